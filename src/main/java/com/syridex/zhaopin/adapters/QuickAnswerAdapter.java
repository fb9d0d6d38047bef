/*
 * Shows quick-answer cards. Each card has a question title, a subtitle, the answer text, a count
 * of job seekers who want to know, and up to three round avatar images loaded through Glide.
 * CardAdapterHelper2 is configured once in the constructor from the screen width. It is then given
 * every row's view, position and item count at bind time to lay out the cards. The view fields are
 * reassigned on every bind and afterwards point at the most recently bound row only.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.CompanyPositionResults;
import com.syridex.zhaopin.models.JobDetailModel;
import com.syridex.zhaopin.models.PartJobDetailModel;
import com.syridex.zhaopin.models.PartTimePositionModel;
import com.syridex.zhaopin.models.QuickAnswerModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.CardAdapterHelper2;
import com.syridex.zhaopin.utils.SyridexDensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuickAnswerAdapter extends RecyclerView.Adapter<QuickAnswerAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Never null after construction. When the caller supplies a list, that list is kept and
     * changed in place by updateRes.
     */
    private List<QuickAnswerModel.DetailBean> datas;
    private LayoutInflater layoutInflater;
    private Context context;
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    private CardAdapterHelper2 mCardAdapterHelper;
    private JobDetailModel jobDetailModel;
    private String jobId;
    private String shortName, district, di, dixin, gao, isPartJob, workTime, salary, get_edu;
    private String expString;
    private String finalPositionName;
    private String finalProvince;
    /**
     * References to the current row's views. They are overwritten by every onBindViewHolder call,
     * so they refer to the last bound row rather than to a fixed one.
     */
    ImageView iv_1;
    ImageView iv_2;
    ImageView iv_3;
    ImageView img_QR_code;
    LinearLayout lin_company_info;
    String qrUrl;
    TextView tv_question;
    TextView tv_question_content;
    TextView tv_question_tip;
    TextView tv_want_know;

    private String city;
    private String phone;
    private String jiesuanzhouqi;
    private String positionStr;
    private CompanyPositionResults positionResults;
    int partJobPosition;
    private Bitmap bitmap;
    private PartJobDetailModel partJobDetail;
    private PartTimePositionModel partTimeJobsBean;

    public QuickAnswerAdapter(Context context, List<QuickAnswerModel.DetailBean> datas) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        // scale card sizes relative to the screen width in dp
        double halfSpace = (SyridexDensityUtil.px2dip(context, SyridexDensityUtil.getScreenWidthSize(context)) - 209) / 2;
        // 58 is the reference half space. A 325 dp wide screen gives (325 - 209) / 2 = 58 and
        // scale 1.0, hence values of 24 and 34 below, and wider screens raise both in proportion.
        double scale = halfSpace / 58.0;
        mCardAdapterHelper = new CardAdapterHelper2();
        mCardAdapterHelper.setShowLeftCardWidth((int) (24.0 * scale));
        // Both values are truncated to int, so scale 1.5 gives 36 and 51.
        mCardAdapterHelper.setPagePadding((int) (scale * 34.0));
        if (datas == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = datas;
        }
    }

    public void updateRes(List<QuickAnswerModel.DetailBean> list) {
        if (list != null) {
            datas.clear();
            datas.addAll(list);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_quick_answer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Passes the item view, its position and the total count to the helper before the content
        // is filled in.
        mCardAdapterHelper.onBindViewHolder(holder.itemView, position, getItemCount());
        tv_question = (TextView) holder.getView(R.id.tv_question);
        iv_1 = (ImageView) holder.getView(R.id.iv_1);
        iv_2 = (ImageView) holder.getView(R.id.iv_2);
        iv_3 = (ImageView) holder.getView(R.id.iv_3);
        tv_question_content = (TextView) holder.getView(R.id.tv_question_content);
        tv_want_know = (TextView) holder.getView(R.id.tv_want_know);
        tv_question_tip = (TextView) holder.getView(R.id.tv_question_tip);
        if (datas != null && datas.size() > 0) {
            tv_question.setText(datas.get(position).getTitle());
            tv_question_tip.setText(datas.get(position).getSubtitle());
            tv_question_content.setText(datas.get(position).getAnswer());
            // The number from getSee() is placed before the fixed "位求职者想知道" text.
            tv_want_know.setText(datas.get(position).getSee() + "位求职者想知道");
            List<String> photos = datas.get(position).getPhotos();
            if (photos != null && photos.size() > 0) {
                // The three avatars load in order. With fewer than three photos, get(1) or get(2)
                // throws IndexOutOfBoundsException and the catch logs it, so the remaining
                // ImageViews keep what they showed before.
                try {
                    Glide.with(context).load(datas.get(position).getPhotos().get(0))
                            .apply(new RequestOptions().transform(new CircleCrop())).into(iv_1);
                    Glide.with(context).load(datas.get(position).getPhotos().get(1))
                            .apply(new RequestOptions().transform(new CircleCrop())).into(iv_2);
                    Glide.with(context).load(datas.get(position).getPhotos().get(2))
                            .apply(new RequestOptions().transform(new CircleCrop())).into(iv_3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position and each card keeps its own holder.
        return position;
    }

    @Override
    public void onClick(View v) {
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Caches findViewById results by id so repeated lookups on the same card skip the search;
         * an id that is not found is cached as null.
         */
        private Map<Integer, View> mCatchView = new HashMap<>();

        public ViewHolder(View view) {
            super(view);
        }

        public View getView(int id) {
            View view;
            if (mCatchView.containsKey(id)) {
                view = mCatchView.get(id);
            } else {
                view = itemView.findViewById(id);
                mCatchView.put(id, view);
            }
            return view;
        }
    }

}
