/*
 * Binds a list of followers (DetailsBean) into two row layouts, choosing the layout from each
 * entry's type. Each row loads a circular avatar with Glide and shows a follow button whose label
 * and colours depend on isAttention. A tap on the row goes to the registered listener with the
 * row's position. A tap on the button sends a follow or cancel request through RetrofitHelper on
 * an io thread and handles the answer on the main thread. On success the callback flips the bean's
 * isAttention and restyles the row if the LinearLayoutManager still has it on screen. The backing
 * list is shared with callers through the constructor and getData.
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
import com.syridex.zhaopin.models.SyridexMyFansModel.DetailsBean;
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
 * The adapter is its own click listener for both the row and the follow button; onClick tells them
 * apart by view id and reads the bound position from the view tag.
 */
public class SyridexFansAdapter extends RecyclerView.Adapter<SyridexFansAdapter.ViewHolder>
        implements View.OnClickListener {

    private Context context;
    /**
     * Not null after construction. A list passed by the caller is kept as the same object, so
     * updateRes, addRes and clear also change the caller's list.
     */
    private ArrayList<DetailsBean> datas;
    private OnItemClickListener onItemClickListener;
    private LayoutInflater layoutInflater;
    /**
     * Used only by the request callbacks, to find the on-screen row of an entry after the server
     * answers.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Read once in the constructor; it picks the fromType sent with each follow or cancel request:
     * 2 when true, 1 otherwise.
     */
    private final boolean isCompany;

    public SyridexFansAdapter(Context context, ArrayList<DetailsBean> datas, LinearLayoutManager linearLayoutManager) {
        this.context = context;
        if (datas == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = datas;
        }
        layoutInflater = LayoutInflater.from(context);
        this.linearLayoutManager = linearLayoutManager;
        isCompany = SyridexUtil.checkIsCompany(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // View type 1 gets the layout with the sex, age, education and experience fields; every
        // other type gets the layout with a single content line.
        if (viewType == 1) {
            view = layoutInflater.inflate(R.layout.item_fans_user, parent, false);
        } else {
            view = layoutInflater.inflate(R.layout.item_fans_company, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        View relItem = holder.getView(R.id.rel_item);
        ImageView ivHead = (ImageView) holder.getView(R.id.iv_head);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);

        // Only the fields of the inflated layout are looked up and the others stay null, which is
        // why each setText below is guarded.
        int itemViewType = getItemViewType(position);
        TextView tvCompanySex = null;
        TextView tvCompanyAge = null;
        TextView tvCompanyEducation = null;
        TextView tvCompanyExperience = null;
        TextView tvContent = null;
        if (itemViewType == 1) {
            tvCompanySex = (TextView) holder.getView(R.id.tv_company_sex);
            tvCompanyAge = (TextView) holder.getView(R.id.tv_company_age);
            tvCompanyEducation = (TextView) holder.getView(R.id.tv_company_education);
            tvCompanyExperience = (TextView) holder.getView(R.id.tv_company_experience);
        } else {
            tvContent = (TextView) holder.getView(R.id.tv_content);
        }
        TextView btnGuanzhu = (TextView) holder.getView(R.id.btn_guanzhu);

        // onClick reads this tag back to know which entry was tapped.
        relItem.setTag(position);
        relItem.setOnClickListener(this);

        DetailsBean detailsBean = getItem(position);
        if (detailsBean != null) {
            // Shows img_no_head while the avatar loads and crops the loaded image into a circle.
            RequestOptions ro = new RequestOptions()
                    .placeholder(R.drawable.img_no_head)
                    .transform(new CircleCrop()); // 转成圆形的;
            Glide.with(context)
                    .load(detailsBean.getHead())
                    .apply(ro)
                    .into(ivHead);
            tvName.setText(detailsBean.getName());


            // This tests the same type value that getItemViewType returned, so the branch matches
            // the layout inflated for this holder.
            if (detailsBean.getType() == 1) {
                if (tvCompanySex != null) {
                    tvCompanySex.setText(detailsBean.getGenderStr());
                }
                if (tvCompanyAge != null) {
                    // String.valueOf is needed here because TextView.setText(int) would treat a
                    // bare int as a string resource id.
                    tvCompanyAge.setText(String.valueOf(detailsBean.getAge()));
                }
                if (tvCompanyEducation != null) {
                    tvCompanyEducation.setText(detailsBean.getDegreeStr());
                }
                if (tvCompanyExperience != null) {
                    tvCompanyExperience.setText(detailsBean.getExpStr());
                }
            } else {
                if (tvContent != null) {
                    tvContent.setText(detailsBean.getFullName());
                }
            }

            // When isAttention is 1 the button offers 关注 in orange on biaoqian_tv_shape10, and a
            // tap follows. Any other value shows 相互关注 in grey on guanzhu, and a tap cancels.
            if (detailsBean.getIsAttention() == 1) {
                btnGuanzhu.setText("关注");
                btnGuanzhu.setTextColor(Color.parseColor("#FB6749"));
                btnGuanzhu.setBackgroundResource(R.drawable.biaoqian_tv_shape10);
            } else {
                btnGuanzhu.setText("相互关注");
                btnGuanzhu.setTextColor(Color.parseColor("#666666"));
                btnGuanzhu.setBackgroundResource(R.drawable.guanzhu);
            }
            btnGuanzhu.setTag(position);
            btnGuanzhu.setOnClickListener(this);
        }
    }

    public ArrayList<DetailsBean> getData() {
        return datas;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside datas.
     */
    public DetailsBean getItem(int position) {
        return datas.get(position);
    }


    /**
     * Replaces all entries. A null list leaves the data unchanged, while an empty list clears it.
     */
    public void updateRes(List<DetailsBean> list) {
        if (list != null) {
            datas.clear();
            datas.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends the entries; notifyDataSetChanged rebinds every row, not only the new ones.
     */
    public void addRes(List<DetailsBean> list) {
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
    public int getItemViewType(int position) {
        // The entry's type doubles as the view type, so both onCreateViewHolder and
        // onBindViewHolder key on the value 1.
        return getItem(position).getType();
    }

    @Override
    public void onClick(View view) {
        // Both clickable views get an Integer position tag in onBindViewHolder, and this cast
        // unboxes it.
        int position = (int) view.getTag();
        switch (view.getId()) {
            case R.id.rel_item:
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
                break;
            case R.id.btn_guanzhu:
                // The choice reads the model rather than the button text, so it follows
                // isAttention as the request callbacks last set it.
                if (getItem(position).getIsAttention() == 1) {
                    // 关注
                    goToGuanzhu(getItem(position).getUid(), position);
                } else {
                    // 相互关注
                    cancelGuanzhu(getItem(position).getUid(), position);
                }
                break;
        }
    }


    /**
     * 关注
     *
     * @param uid      用户or企业id
     * @param position 对应的item
     */
    private void goToGuanzhu(int uid, int position) {
        // The bean is captured before the request so that the callback updates this entry even if
        // the list changes while the request runs.
        final DetailsBean bean = getItem(position);
        OkRequestParams rp = new OkRequestParams();
        rp.put("fromType", isCompany ? "2" : "1"); // (关注者)用户类型 1普通用户  2企业用户
        rp.put("fromUId", SyridexUtil.getEid(context)); // (关注者) 用户 id 或 企业 id
        rp.put("toType", String.valueOf(getItem(position).getType())); // （被关注者） 用户类型 1普通用户 2企业用户
        rp.put("toUId", String.valueOf(uid)); // （被关注者）  用户 id 或 企业 id
        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // onNext may touch views directly.
        RetrofitHelper.getServer().userAttention(rp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            // Success is a JSON body whose integer field "no" is 1. optInt returns
                            // 0 when the key is missing or not numeric, so such bodies change
                            // nothing.
                            if (new JSONObject(string).optInt("no") == 1) {
                                // 操作成功
                                int current = datas.indexOf(bean);
                                // findViewByPosition returns null for a position that is not laid
                                // out, for example after the row scrolled away.
                                View itemView = current == -1 ? null : linearLayoutManager.findViewByPosition(current);
                                // The model is updated even when the row is off screen, so a later
                                // bind shows the new state. The value 2 falls in the 相互关注 branch
                                // of the bind rule. The callback writes to the item that was
                                // clicked and finds its row by its current position.
                                bean.setIsAttention(2); // 相互关注
                                // 条目已滑出屏幕时不更新按钮
                                if (itemView != null) {
                                    TextView tvGuanzhu = itemView.findViewById(R.id.btn_guanzhu);
                                    tvGuanzhu.setText("相互关注");
                                    tvGuanzhu.setTextColor(Color.parseColor("#666666"));
                                    tvGuanzhu.setBackgroundResource(R.drawable.guanzhu);
                                }
                            }
                        } catch (JSONException e) {
                            // Parse and read failures are only logged; the bean and the button
                            // keep their previous state.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // A network error leaves the bean and the button unchanged and shows nothing
                    // to the user.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 取消关注
     *
     * @param uid      用户or企业id
     * @param position 对应的item
     */
    private void cancelGuanzhu(int uid, int position) {
        // Mirrors goToGuanzhu with cancelUserAttention. On success the bean goes back to 1 and a
        // visible button returns to the orange 关注 style.
        final DetailsBean bean = getItem(position);
        OkRequestParams rp = new OkRequestParams();
        rp.put("fromType", isCompany ? "2" : "1"); // (关注者)用户类型 1普通用户  2企业用户
        rp.put("fromUId", SyridexUtil.getEid(context)); // (关注者) 用户 id 或 企业 id
        rp.put("toType", String.valueOf(getItem(position).getType())); // （被关注者） 用户类型 1普通用户 2企业用户
        rp.put("toUId", String.valueOf(uid)); // （被关注者）  用户 id 或 企业 id
        RetrofitHelper.getServer().cancelUserAttention(rp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            // Same success test as the follow request: the integer "no" must be 1.
                            if (new JSONObject(string).optInt("no") == 1) {
                                // 操作成功
                                int current = datas.indexOf(bean);
                                View itemView = current == -1 ? null : linearLayoutManager.findViewByPosition(current);
                                bean.setIsAttention(1); // 关注
                                // 条目已滑出屏幕时不更新按钮
                                if (itemView != null) {
                                    TextView tvGuanzhu = itemView.findViewById(R.id.btn_guanzhu);
                                    tvGuanzhu.setText("关注");
                                    tvGuanzhu.setTextColor(Color.parseColor("#fb6749"));
                                    tvGuanzhu.setBackgroundResource(R.drawable.biaoqian_tv_shape10);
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

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Caches findViewById results for this row by id, so each id is searched at most once per
         * holder.
         */
        private Map<Integer, View> mCatchView;

        public ViewHolder(View itemView) {
            super(itemView);
            mCatchView = new HashMap<>();
        }

        //该方法找到布局中相应的view
        public View getView(int id) {

            View view = null;
            //如果map集合里面没有相对应的view,就找到它,然后put到集合中
            if (mCatchView.containsKey(id)) {
                view = mCatchView.get(id);
            } else {
                //如果找到了就返回,如果找不到就会返回空
                view = itemView.findViewById(id);
                // A null result is cached as well, so an id missing from this layout keeps
                // returning null without another search.
                mCatchView.put(id, view);
            }
            return view;
        }
    }


    /**
     * Receives the position that was tagged on the row at its last bind.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
