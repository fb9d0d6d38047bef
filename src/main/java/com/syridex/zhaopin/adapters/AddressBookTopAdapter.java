/*
 * Lists contacts not yet followed, one row per NoAttentionListBean, with an avatar, a name, a role
 * label chosen by the contact's type and the contact's phone-book name. Rows are recycled through
 * a ViewHolder kept as the row view's tag, and the holder field always points at the row bound
 * most recently. setChecked and the server reply in doGuanzhu write to that shared holder.
 * updataView instead finds the row for a given position among the visible children and marks its
 * follow button as followed.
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
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.BookUnAttentionModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 通讯录列表adapter
 */
public class AddressBookTopAdapter extends BaseAdapter {

    /**
     * May be null, in which case getCount reports no rows; the other methods index it directly.
     */
    private   List<BookUnAttentionModel.ObjBean.NoAttentionListBean> dataList;
    private Context context;
    /**
     * Replaced on every getView call, so it holds the holder of the last row bound, not of any
     * chosen position.
     */
    private ViewHolder holder;

    public AddressBookTopAdapter(Context context,List<BookUnAttentionModel.ObjBean.NoAttentionListBean> dataList) {
        this.context=context;
        this.dataList=dataList;
    }

    @Override
    public int getCount() {
        return dataList==null?0:dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row's user id serves as the item id.
        return dataList.get(position).getUserId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView==null){
            // A new row is inflated only when there is none to reuse, and its holder is tagged on
            // the view so later binds skip the lookups.
            convertView= LayoutInflater.from(context).inflate(R.layout.item_friend,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();

        }
        // Clearing the pending Glide load before setting the default image stops a recycled row
        // from later showing an avatar that was loaded for an earlier position.
        if (!TextUtils.isEmpty(dataList.get(position).getHead())) {
            Glide.with(context).load(dataList.get(position).getHead()).apply(new RequestOptions().transform(new CircleCrop())).into(holder.ivHead);
        } else {
            Glide.with(context).clear(holder.ivHead);
            holder.ivHead.setImageResource(R.drawable.img_no_head);
        }
        // Only types 1 and 2 fill the name and role label; other types clear them. Type 2 appends the enterprise position,
        // e.g. name "A" and position "B" give "A·B".
        switch (dataList.get(position).getType()){
            case 1:
                holder.tvName.setText(dataList.get(position).getName());
                holder.tvRole.setText("求职者");
                holder.tvRole.setTextColor(Color.parseColor("#25d085"));
                holder.tvRole.setBackgroundResource(R.drawable.bg_role_green);
                break;
            case 2:
                holder.tvName.setText(dataList.get(position).getName()+"·"+dataList.get(position).getEnterprise_position());
                holder.tvRole.setText("招聘者");
                holder.tvRole.setTextColor(Color.parseColor("#fb6749"));
                holder.tvRole.setBackgroundResource(R.drawable.bg_role_red);
                break;
            default:
                holder.tvName.setText("");
                holder.tvRole.setText("");
                holder.tvRole.setBackgroundResource(0);
                break;
        }
        // Clearing the text otherwise stops a recycled row from keeping an earlier contact's
        // phone-book name.
        if (!TextUtils.isEmpty(dataList.get(position).getPhone_name())) {
            holder.tvContent.setText("通讯录好友：" + dataList.get(position).getPhone_name());
        } else {
            holder.tvContent.setText("");
        }
        return convertView;
    }
    static class ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_role)
        TextView tvRole;
        @BindView(R.id.btn_guanzhu)
        TextView btnGuanzhu;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sends the current user's id, a user type of "2" for a company account or "1" otherwise, and
     * the follow list only when it is non-empty. The request runs on an IO thread and the reply is
     * handled on the main thread.
     */
    private void doGuanzhu(final String attentionList){
        OkRequestParams params=new OkRequestParams();
        params.put("userId",SyridexUtil.getEid(context));
        params.put("userType",SyridexUtil.checkIsCompany(context)?"2":"1");
        if(!TextUtils.isEmpty(attentionList)){
            params.put("attentionList",attentionList);
        }
        RetrofitHelper.getServer().attentionAddressList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result=responseBody.string();
                            JSONObject object=new JSONObject(result);
                            // A "no" of 1 marks the follow as done and styles the button grey. Any
                            // other value, including the 0 that optInt returns when the field is
                            // missing, leaves the button reading "关注". Read or parse errors are
                            // only printed.
                            int no=object.optInt("no");
                           if(no==1){
                               holder.btnGuanzhu.setText("已关注");
                               holder.btnGuanzhu.setTextColor(Color.parseColor("#666666"));
                               holder.btnGuanzhu.setBackgroundResource(R.drawable.guanzhu);
                           }else{
                               holder.btnGuanzhu.setText("关注");
                           }
                        }catch (Exception e){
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
     * Changes only the text, not the colour or background. It acts only on the last bound row, and
     * only while that row still reads "关注".
     */
    public void setChecked(){
        if(holder.btnGuanzhu.getText().toString().equals("关注")){
            holder.btnGuanzhu.setText("已关注");
        }
    }


    /**
     * Maps an adapter position to a child index by subtracting the first visible position: with
     * rows 5 to 9 on screen, position 7 is child 2. Positions off screen are left alone, and a
     * button that no longer reads "关注" keeps its look.
     */
    public void updataView(int position, ListView listView) {
        int visiblePosition = listView.getFirstVisiblePosition();
        int lastVisiblePosition = listView.getLastVisiblePosition();
        if (position >= visiblePosition && position <= lastVisiblePosition) {

            View view = listView.getChildAt(position - visiblePosition);
            ViewHolder itemHolder = (ViewHolder) view.getTag();
            if("关注".equals(itemHolder.btnGuanzhu.getText().toString())){
                itemHolder.btnGuanzhu.setText("已关注");
                itemHolder.btnGuanzhu.setTextColor(Color.parseColor("#666666"));
                itemHolder.btnGuanzhu.setBackgroundResource(R.drawable.guanzhu);
            }
        }
    }
}
