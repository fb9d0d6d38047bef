/*
 * Backs a ListView of followed users: each row shows the user's head image cropped to a circle,
 * the enterprise full name, the user's position and name, and a follow button. Follow state lives
 * in map, keyed by user id, and ids absent from it render as not followed, so every row starts
 * with the 关注 label. A tap reads the button label and calls goToGuanzhu or cancelGuanzhu, which
 * send the request on an io thread and handle the reply on the main thread. A reply whose "no"
 * field is 1 writes the map and calls notifyDataSetChanged, and getView then relabels the button
 * through showGuanzhu.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.GuanzhuU;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的关注下的子关注用户
 */
public class SyridexGuanzhuUAdapter extends BaseAdapter {
	private Context context;

	private List<GuanzhuU.DetailsBean> mData;
	/**
	 * Follow state per user id, written only by the two request callbacks after a successful
	 * reply; a missing key counts as not followed.
	 */
	private Map<Integer,Boolean> map = new HashMap<>();
	private Map<Integer,Integer> selectedMap = new HashMap<>();
	private int type;
	/**
	 * Read once at construction; picks fromType "2" when true and "1" otherwise in both requests.
	 */
	private final boolean isCompany;

	public SyridexGuanzhuUAdapter(Context context, List<GuanzhuU.DetailsBean> data) {
		this.context = context;
		// A null list is swapped for an empty ArrayList so mData needs no null checks later; a
		// non-null list is kept as the same object, so getmData hands back the caller's list.
		if(data == null) {
			mData = new ArrayList<>();
		} else {
			mData = data;
		}
		isCompany = SyridexUtil.checkIsCompany(context);
	}

	public List<GuanzhuU.DetailsBean> getmData(){
		return mData;
	}

	@Override
	public int getCount() {

		return mData == null ? 0 : mData.size();
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	/**
	 * Appends after the current rows and redraws; unlike updateData it has no null check on data.
	 */
	public void addData(List<GuanzhuU.DetailsBean> data){
		mData.addAll(data);
		notifyDataSetChanged();
	}

	/**
	 * A null argument leaves the rows unchanged; otherwise the list is cleared and refilled in
	 * place, so the object returned by getmData stays the same.
	 */
	public void updateData(List<GuanzhuU.DetailsBean> data){
		if(data!=null){
			mData.clear();
			mData.addAll(data);
			notifyDataSetChanged();
		}
	}



	public void setSelect(int pos){


		notifyDataSetChanged();
	}
	public Map getSelected(){
		return selectedMap;

	}


	@Override
	public GuanzhuU.DetailsBean getItem(int position) {
		return mData.get(position);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Rows are recycled: child views are looked up once when a view is inflated, and the
		// ViewHolder is kept as the view's tag for when convertView comes back.
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_guanzhu_u, null);
			holder=new ViewHolder();
			holder.positionHead = (ImageView) convertView.findViewById(R.id.img_position_head);
			holder.tv_user_pos = (TextView) convertView.findViewById(R.id.tv_user_pos);
			holder.tv_company_short_name = (TextView) convertView.findViewById(R.id.tv_company_short_name);
			holder.tv_company_info = (TextView) convertView.findViewById(R.id.tv_company_info);
			holder.talk = (TextView) convertView.findViewById(R.id.tv_company_talk);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();

		}

		RequestOptions options = new RequestOptions()
				.transform(new CircleCrop())
				.placeholder(R.drawable.img_no_head);
		Glide.with(context).load(mData.get(position).getUser().getHead()).apply(options).into(holder.positionHead);
		String shortName = mData.get(position).getEnterprise().getFullName();
		holder.tv_company_short_name.setText(shortName);
		String pos = mData.get(position).getUser().getEnterprisePosition();
		String desc = mData.get(position).getUser().getName();
		// An empty name or position skips setText, so a recycled row keeps the text it showed for
		// its previous row.
		if(!TextUtils.isEmpty(desc)){
			holder.tv_company_info.setText(desc);
		}

		if(!TextUtils.isEmpty(pos)){
			holder.tv_user_pos.setText(pos);
		}

		final ViewHolder finalHolder = holder;
		// A user id never written to map gives null here, which is shown as not followed.
		Boolean followed = map.get(mData.get(position).getUser().getId());
		showGuanzhu(holder.talk, followed != null && followed);
		// The action is chosen from the button's current label, which is set above from the
		// follow state kept per user id. Any non-empty label other than the two known ones takes
		// the cancel path.
		holder.talk.setOnClickListener(v -> {
			// When SyridexUtil.isFastDoubleClick() returns true the tap is dropped and no request
			// is sent.
			if(SyridexUtil.isFastDoubleClick()){
				return;
			}
			String text = finalHolder.talk.getText().toString();
			if(!TextUtils.isEmpty(text)){
				switch (text) {
					case "已关注":
						cancelGuanzhu(mData.get(position).getUser().getId(), finalHolder);
						break;
					case "关注":
						goToGuanzhu(mData.get(position).getUser().getId(), finalHolder);
						break;
					default:
						cancelGuanzhu(mData.get(position).getUser().getId(), finalHolder);
				}
			}
		});

		return convertView;
	}

	class ViewHolder {
		ImageView positionHead;
		ImageView img_distance;
		TextView tv_user_pos,tv_company_short_name,tv_company_info,talk;
	}

	/**
	 * The two label strings set here are the ones the click listener in getView switches on, so
	 * changing one needs the other changed too.
	 */
	private void showGuanzhu(TextView talk, boolean followed){
		if(followed){
			talk.setText("已关注");
			talk.setTextColor(Color.parseColor("#666666"));
			talk.setBackgroundResource(R.drawable.guanzhu);
		}else{
			talk.setText("关注");
			talk.setTextColor(Color.parseColor("#fb6749"));
			talk.setBackgroundResource(R.drawable.biaoqian_tv_shape10);
		}
	}

	//加关注操作
	private void goToGuanzhu(int uId,final ViewHolder holder){
		OkRequestParams params = new OkRequestParams();
		params.put("fromType", isCompany?"2":"1");
		params.put("fromUId", SyridexUtil.getEid(context));
		params.put("toType", "2");
		params.put("toUId", uId+"");
		RetrofitHelper.getServer().userAttention(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
			@Override
			public void onSubscribe(Disposable d) {
			}

			@Override
			public void onNext(ResponseBody responseBody) {
				try {
					String resOK = responseBody.string();
					JSONObject jsonObject = new JSONObject(resOK);
					// optInt gives 0 when "no" is missing or not a number, so such a reply counts
					// as a failure.
					int no = jsonObject.optInt("no");
					if(no==1){
						map.put(uId, true);
						notifyDataSetChanged();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onError(Throwable e) {

			}

			@Override
			public void onComplete() {

			}
		});

	}

	//取消关注操作
	private void cancelGuanzhu(int uId,final ViewHolder holder){
		OkRequestParams params = new OkRequestParams();
		params.put("fromType", isCompany?"2":"1");
		params.put("fromUId", SyridexUtil.getEid(context));
		params.put("toType", "2");
		params.put("toUId", uId+"");

		RetrofitHelper.getServer().cancelUserAttention(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
			@Override
			public void onSubscribe(Disposable d) {

			}

			@Override
			public void onNext(ResponseBody responseBody) {
				try {
					String resOK = responseBody.string();
					JSONObject jsonObject = new JSONObject(resOK);
					int no = jsonObject.optInt("no");

					if(no==1){
						map.put(uId, false);
						notifyDataSetChanged();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onError(Throwable e) {

			}

			@Override
			public void onComplete() {

			}
		});
	}


}
