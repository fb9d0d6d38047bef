/*
 * Backs a RecyclerView of attention entries, each either a person (type 1) or an enterprise (type
 * 2) with its own row layout. Each bound row can carry a section title chosen by isShow and a
 * follow button labelled from isAttention. One onClick handles both the whole row, passed on to
 * the OnItemClickListener, and the button, reading the row position from the view's tag. Follow
 * and unfollow requests update the bean and the tapped button directly on success instead of
 * rebinding, and a follow picks mutual or one-way state by comparing the row with the position
 * field that binding records.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.MyAttentionModel;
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

public class SyridexMyAttentionAdapter extends RecyclerView.Adapter<SyridexMyAttentionAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * The caller's list is kept as the same object, or an empty list when null is passed, so datas
     * is never null after construction.
     */
    private ArrayList<MyAttentionModel.DetailsBean> datas;//数据源
    private LayoutInflater layoutInflater;
    private final boolean isCompany;
    /**
     * Written by onBindViewHolder whenever a row with isShow other than 0 and 1 is bound, so it
     * holds the last such row bound, and 0 before any. goToGuanzhu treats rows above it as mutual:
     * with that title at row 5, following row 3 gives state 2 and 相互关注, while row 7 gives 1 and
     * 已关注.
     */
    private int position;//记录显示“已关注”标题的位置


    public SyridexMyAttentionAdapter(Context context, ArrayList<MyAttentionModel.DetailsBean> datas) {
        this.context = context;
        if(datas == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = datas;
        }
        layoutInflater = LayoutInflater.from(context);
        isCompany = SyridexUtil.checkIsCompany(context);
    }

    //定义一个点击监听器的接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    //声明自定义的监听器
    private OnItemClickListener onItemClickListener;

    //定义方法传递自定义监听器对象给当前类
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }



    /**
     * viewType is the bean's type from getItemViewType; 2 inflates the enterprise layout and any
     * other value the person layout.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if(viewType==2){//企业类型
            view = layoutInflater.inflate(R.layout.item_fans_company, parent, false);
        } else {
            view = layoutInflater.inflate(
                    R.layout.item_fans_user, parent, false);
        }
        return new ViewHolder(view);
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);// 状态
        View viewRel =  holder.getView(R.id.rel_item);// 整行item
        // The row and the button carry their adapter position as a tag, because one shared onClick
        // serves all rows.
        viewRel.setTag(position);
        viewRel.setOnClickListener(SyridexMyAttentionAdapter.this);
        ImageView imageHead = (ImageView) holder.getView(R.id.iv_head);// 头像
        TextView tvName = (TextView) holder.getView(R.id.tv_name);// 姓名
        TextView tvAge = null;// 年龄
        TextView tvContent = null;// 内容 企业的显示公司名
        TextView tvSex = null;// 性别
        TextView tvEducation = null;// 学历
        TextView tvExperiance = null;// 经验
        // Only view type 1 looks up the person detail views, and every other type only tv_content;
        // the rest stay null, which is why the setters below check for null.
        if(itemViewType==1){//个人类型
            tvSex = (TextView) holder.getView(R.id.tv_company_sex);
            tvAge = (TextView) holder.getView(R.id.tv_company_age);
            tvEducation = (TextView) holder.getView(R.id.tv_company_education);
            tvExperiance = (TextView) holder.getView(R.id.tv_company_experience);
        } else {//企业
            tvContent = (TextView) holder.getView(R.id.tv_content);
        }
        TextView btnGuanzhu = (TextView) holder.getView(R.id.btn_guanzhu);//关注按钮
        MyAttentionModel.DetailsBean bean = getItem(position);
        if(bean==null){
            return;
        }
        // isShow 0 hides the title, 1 shows 相互关注, and any other value shows 已关注 and records this
        // row in the position field.
        int isShow = bean.getIsShow();
        if (isShow != 0) {
            tvTitle.setVisibility(View.VISIBLE);
            if (isShow == 1) {
                tvTitle.setText("相互关注");
            } else {
                tvTitle.setText("已关注");
                this.position = position;
            }
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        Glide.with(context).load(bean.getHead()).apply(new RequestOptions().placeholder(R.drawable.img_no_head).transform(new CircleCrop())).into(imageHead);
        tvName.setText(bean.getName());
        if (bean.getType() == 1) {
            if(tvSex!=null){
                tvSex.setText(bean.getGenderStr());
            }
            if(tvAge!=null){
                tvAge.setText(String.valueOf(bean.getAge()));
            }
            if(tvEducation!=null) {
                tvEducation.setText(bean.getDegreeStr());
            }

            if(tvExperiance!=null){
                tvExperiance.setText(bean.getExpStr());
            }
        } else {
            if(tvContent!=null){
                tvContent.setText(bean.getFullName());
            }
        }
        // isAttention 1 shows 已关注, 0 shows 关注, and any other value shows 相互关注; only 0 gets the
        // orange text and biaoqian_tv_shape10 background, every other value the grey guanzhu
        // style.
        if(bean.getIsAttention()==1){//已经关注
            btnGuanzhu.setText("已关注");
        } else if(bean.getIsAttention()==0){//已取消关注
            btnGuanzhu.setText("关注");
        } else{
            btnGuanzhu.setText("相互关注");
        }

        btnGuanzhu.setTextColor(Color.parseColor(bean.getIsAttention()==0 ? "#fb6749" : "#666666"));
        btnGuanzhu.setBackgroundResource(bean.getIsAttention()==0 ? R.drawable.biaoqian_tv_shape10 : R.drawable.guanzhu);
        btnGuanzhu.setTag(position);
        btnGuanzhu.setOnClickListener(this);
    }


    //数据获取
    public ArrayList<MyAttentionModel.DetailsBean> getData() {

        return datas;
    }

    /**
     * No bounds check here; a position outside datas throws IndexOutOfBoundsException from the
     * list.
     */
    public MyAttentionModel.DetailsBean getItem(int position) {
        return datas.get(position);
    }

    //更新数据
    public void updateRes(List<MyAttentionModel.DetailsBean> data) {
        if(data!=null){
            datas.clear();
            datas.addAll(data);
            notifyDataSetChanged();
        }

    }

    //添加数据
    public void addRes(List<MyAttentionModel.DetailsBean> data) {
        if(data!=null){
            datas.addAll(data);
            notifyDataSetChanged();
        }

    }

    //清除数据
    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The bean's type is used as the view type directly, so onCreateViewHolder and
        // onBindViewHolder both branch on the same value.
        return getItem(position).getType();
    }

    @Override
    public void onClick(View v) {
        // The tag set in onBindViewHolder holds the row position as an Integer, unboxed here.
        int pos = (int) v.getTag();
        switch (v.getId()) {
            case R.id.rel_item:
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(pos);
                }
                break;
            case R.id.btn_guanzhu:
                TextView btnGuanzhu = (TextView) v;
                int isAttention = getItem(pos).getIsAttention();// 1已关注 2相互关注 0已取消关注
                int type = getItem(pos).getType();//1用户 2企业
                int id = getItem(pos).getUid();
                // isAttention 0 sends a follow; 1, 2 or any other value sends an unfollow.
                if(isAttention==0){
                    goToGuanzhu(id, type, btnGuanzhu, pos);
                } else {
                    cancelGuanzhu(id, type, btnGuanzhu, pos);
                }
                break;

            case R.id.lin_item:
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(pos);
                }
            default:
                break;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views cached per id, so findViewById runs once per id per holder; an id missing from the
         * row caches null, and later calls return that null without searching again.
         */
        private Map<Integer,View> mCatchView = new HashMap<>();

        public ViewHolder(View itemView) {
            super(itemView);

        }
        public View getView(int mId){
            View mView = null;
            if(mCatchView.containsKey(mId)){
                mView = mCatchView.get(mId);
            }else{
                mView = itemView.findViewById(mId);
                mCatchView.put(mId,mView);
            }
            return mView;
        }
    }




    //加关注操作
    private void goToGuanzhu(int uId, int type, final TextView btnGuanzhu, final int position) {
        // The bean is fetched before the request, so the callback updates that object even if the
        // list is replaced while the request is in flight.
        final MyAttentionModel.DetailsBean bean = getItem(position);
        OkRequestParams params = new OkRequestParams();
        params.put("fromType", isCompany ? "2" : "1");
        params.put("fromUId", SyridexUtil.getEid(context));
        params.put("toType", String.valueOf(type));
        params.put("toUId", uId + "");
        RetrofitHelper.getServer().userAttention(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String resOK = responseBody.string();
                    JSONObject jsonObject = new JSONObject(resOK);
                    // optInt returns 0 for a missing or non-numeric "no", which counts as a
                    // failure.
                    int no = jsonObject.optInt("no");
                    if (no == 1) {
                        if (position < SyridexMyAttentionAdapter.this.position) {
                            btnGuanzhu.setText("相互关注");
                            bean.setIsAttention(2);
                        } else {
                            btnGuanzhu.setText("已关注");
                            bean.setIsAttention(1);
                        }

                        // Both follow outcomes share the grey guanzhu style; only the label and
                        // the stored state differ.
                        btnGuanzhu.setTextColor(Color.parseColor("#666666"));
                        btnGuanzhu.setBackgroundResource(R.drawable.guanzhu);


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
    private void cancelGuanzhu(int uId, int type, final TextView btnGuanzhu, final int position) {
        final MyAttentionModel.DetailsBean bean = getItem(position);
        OkRequestParams params = new OkRequestParams();
        params.put("fromType", isCompany ? "2" : "1");
        params.put("fromUId", SyridexUtil.getEid(context));
        params.put("toType", String.valueOf(type));
        params.put("toUId", uId + "");

        RetrofitHelper.getServer().cancelUserAttention(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // string() reads the whole body; a read failure is caught below and only
                    // printed.
                    String resOK = responseBody.string();
                    JSONObject jsonObject = new JSONObject(resOK);
                    int no = jsonObject.optInt("no");

                    if (no == 1) {
                        bean.setIsAttention(0);
                        btnGuanzhu.setText("关注");
                        btnGuanzhu.setTextColor(Color.parseColor("#fb6749"));
                        btnGuanzhu.setBackgroundResource(R.drawable.biaoqian_tv_shape10);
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
