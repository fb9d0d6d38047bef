/*
 * Binds a RecyclerView list of an enterprise's fans, showing each fan's circle-cropped avatar,
 * name, enterprise position, company full name and a follow button. The button's text and style
 * depend on the record's mutualConcern: 0 shows "关注", and any other value shows "相互关注". The
 * adapter is itself the click listener for rows and buttons, and each clicked view's tag carries
 * its row index. Row clicks go to OnItemClickListener. Button clicks call the follow or unfollow
 * endpoint on an io thread and handle the reply on the main thread. If the reply's "no" is 1, the
 * record's mutualConcern is flipped and the button on the row, if it is on screen, is restyled
 * through the LinearLayoutManager.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.MyEnterpriseFansModel;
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
 * 企业版我的粉丝的适配器
 */
public class SyridexEnterpriseFansAdapter extends RecyclerView.Adapter<SyridexEnterpriseFansAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Never null after construction; the caller's list is stored as-is, so the caller and this
     * adapter share it, and updateRes, addRes and clear change it in place.
     */
    private ArrayList<MyEnterpriseFansModel.DetailsBean> datas;
    private SyridexEnterpriseFansAdapter.OnItemClickListener onItemClickListener;
    /**
     * Used only to find the on-screen view of a row after a follow or unfollow reply arrives.
     */
    private LinearLayoutManager linearLayoutManager;

    public void setOnItemClickListener(SyridexEnterpriseFansAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A null list is replaced by an empty one so the count, getItem and the add methods can rely
     * on datas.
     */
    public SyridexEnterpriseFansAdapter(Context context, ArrayList<MyEnterpriseFansModel.DetailsBean> datas, LinearLayoutManager linearLayoutManager) {
        this.context = context;
        if (datas == null)
            this.datas = new ArrayList<>();
        else
            this.datas = datas;
        this.layoutInflater = LayoutInflater.from(context);
        this.linearLayoutManager = linearLayoutManager;
    }

    @Override
    public SyridexEnterpriseFansAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params are resolved.
        return new ViewHolder(layoutInflater.inflate(R.layout.item_guanzhu_u, parent, false));
    }

    @Override
    public void onBindViewHolder(SyridexEnterpriseFansAdapter.ViewHolder holder, int position) {
        // Child views come through the holder's cache, so each id is searched once per holder.
        View lin_item = holder.getView(R.id.lin_item);
        ImageView img_position_head = (ImageView) holder.getView(R.id.img_position_head);  //粉丝头像
        TextView tv_company_info = (TextView) holder.getView(R.id.tv_company_info);   //粉丝名称
        TextView tv_user_pos = (TextView) holder.getView(R.id.tv_user_pos);  //粉丝职位
        TextView tv_company_short_name = (TextView) holder.getView(R.id.tv_company_short_name); //公司全称
        TextView tv_company_talk = (TextView) holder.getView(R.id.tv_company_talk); //关注按钮
        // 把数据设置到控件上
        MyEnterpriseFansModel.DetailsBean detailsBean = getItem(position);
        if (null != detailsBean) {
            /**
             * 用户个人信息
             */
            MyEnterpriseFansModel.DetailsBean.UserBean userBean = detailsBean.getUser();
            if (null != userBean) {
                /**
                 * 头像
                 */
                String head = userBean.getHead();
                Glide.with(context)
                        .load(head)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.img_no_head)
                                .transform(new CircleCrop()))
                        .into(img_position_head);
                /**
                 * 粉丝名字
                 */
                tv_company_info.setText(userBean.getName());
                /**
                 * 粉丝职位
                 */
                tv_user_pos.setText(userBean.getEnterprisePosition());
            }

            /**
             * 企业信息
             */
            MyEnterpriseFansModel.DetailsBean.EnterpriseBean enterpriseBean = detailsBean.getEnterprise();
            if (null != enterpriseBean) {
                /**
                 * 公司全称
                 */
                tv_company_short_name.setText(enterpriseBean.getFullName());
            }

            /**关注*/
            if (detailsBean.getMutualConcern() == 0) {
                tv_company_talk.setText("关注");
                tv_company_talk.setTextColor(Color.parseColor("#FB6749"));
                tv_company_talk.setBackgroundResource(R.drawable.biaoqian_tv_shape10);
            } else {
                tv_company_talk.setText("相互关注");
                tv_company_talk.setTextColor(Color.parseColor("#666666"));
                tv_company_talk.setBackgroundResource(R.drawable.guanzhu);
            }
            // Tags are rewritten on each bind because holders are reused, so onClick always gets
            // the position this view was last bound to.
            lin_item.setTag(position);
            lin_item.setOnClickListener(this);
            tv_company_talk.setTag(position);
            tv_company_talk.setOnClickListener(this);
        }
    }

    public ArrayList<MyEnterpriseFansModel.DetailsBean> getData() {
        return datas;
    }

    public MyEnterpriseFansModel.DetailsBean getItem(int position) {
        return datas.get(position);
    }

    /**
     * Replaces the contents in place and redraws; a null list is ignored and the current rows
     * stay.
     */
    public void updateRes(List<MyEnterpriseFansModel.DetailsBean> list) {
        if (list != null) {
            datas.clear();
            datas.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends, for example for a next page, and redraws every row; a null list is ignored.
     */
    public void addRes(List<MyEnterpriseFansModel.DetailsBean> list) {
        if (list != null) {
            datas.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer set in onBindViewHolder, unboxed to the row index.
        int position = (int) v.getTag();
        switch (v.getId()) {
            case R.id.lin_item:   //条目
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
                break;
            case R.id.tv_company_talk:  //相互关注
                // The model's current mutualConcern decides between following and unfollowing, so
                // the action always matches what the button shows.
                if (getItem(position).getMutualConcern() == 0) {
                    goToGuanzhu(getItem(position).getUser().getId(), position);
                } else {
                    cancelGuanzhu(getItem(position).getUser().getId(), position);
                }


                break;
        }

    }

    /**
     * 点击关注对人(个人)
     */
    private void goToGuanzhu(int id, final int position) {
        /**接口加参数*/
        OkRequestParams params = new OkRequestParams();
        // The model object is captured rather than the index, so the reply can find the row again
        // by identity if the list changes meanwhile.
        final MyEnterpriseFansModel.DetailsBean detailsBean = getItem(position);
        // The from side is the current enterprise id from SyridexUtil.getEid and the to side is
        // the fan's user id; both sides send type "2".
        params.put("fromType", "2");
        params.put("fromUId", SyridexUtil.getEid(context));
        params.put("toType", "2");
        params.put("toUId", id + "");
        // Subscribing on io and observing on the main thread lets onNext touch views directly.
        RetrofitHelper.getServer().userAttention(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String res = responseBody.string();
                            // optInt gives 0 when "no" is missing, so only an explicit 1 counts as
                            // success and changes the model or the view.
                            int no = new JSONObject(res).optInt("no");
                            if (no == 1) {
                                // 条目可能已滑出屏幕，此时只更新数据
                                int currentPosition = datas.indexOf(detailsBean);
                                View itemView = currentPosition < 0 ? null : linearLayoutManager.findViewByPosition(currentPosition);

                                // The model is updated first so a later rebind shows the new
                                // state. The visible view is patched directly because
                                // findViewByPosition returns null for rows that are off screen.
                                // The row is looked up by its current index in the list.
                                detailsBean.setMutualConcern(1);
                                if (itemView != null) {
                                    TextView textViewItem = itemView.findViewById(R.id.tv_company_talk);
                                    textViewItem.setText("相互关注");
                                    textViewItem.setTextColor(Color.parseColor("#666666"));
                                    textViewItem.setBackgroundResource(R.drawable.guanzhu);
                                }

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

    /**
     * 点击取消关注（个人）
     */
    private void cancelGuanzhu(int id, final int position) {
        /**接口加参数*/
        OkRequestParams params = new OkRequestParams();
        // Captured for the same reason as in goToGuanzhu: the reply finds the row by the object,
        // not the old index.
        final MyEnterpriseFansModel.DetailsBean detailsBean = getItem(position);
        // Same parameters as the follow call; only the endpoint differs.
        params.put("fromType", "2");
        params.put("fromUId", SyridexUtil.getEid(context));
        params.put("toType", "2");
        params.put("toUId", id + "");
        RetrofitHelper.getServer().cancelUserAttention(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String res = responseBody.string();
                            int no = new JSONObject(res).optInt("no");
                            if (no == 1) {
                                // 条目可能已滑出屏幕，此时只更新数据
                                int currentPosition = datas.indexOf(detailsBean);
                                View itemView = currentPosition < 0 ? null : linearLayoutManager.findViewByPosition(currentPosition);

                                // Success sets the model back to 0, so a later rebind shows "关注"
                                // again.
                                detailsBean.setMutualConcern(0);
                                if (itemView != null) {
                                    TextView textViewItem = itemView.findViewById(R.id.tv_company_talk);
                                    textViewItem.setText("关注");
                                    // Same orange as the bind code; parseColor accepts the
                                    // lowercase hex.
                                    textViewItem.setTextColor(Color.parseColor("#fb6749"));
                                    textViewItem.setBackgroundResource(R.drawable.biaoqian_tv_shape10);
                                }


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

    /**
     * Receives the row's adapter position, taken from the clicked view's tag.
     */
    public interface OnItemClickListener {
        void onItemClick(int postion);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Per-holder cache from view id to view; whatever findViewById returns for an id, null
         * included, is stored and reused.
         */
        private Map<Integer, View> mCatchView = new HashMap<>();

        public ViewHolder(View view) {
            super(view);
        }

        /**
         * The first call for an id searches itemView and later calls return the cached entry, so
         * repeated binds avoid new searches.
         */
        public View getView(int resId) {
            View view;
            if (mCatchView.containsKey(resId)) {
                view = mCatchView.get(resId);
            } else {
                view = itemView.findViewById(resId);
                mCatchView.put(resId, view);
            }
            return view;
        }
    }

}
