/*
 * Shows one card per grade rule in a RecyclerView, with sizing and padding applied through
 * CardAdapterHelper. Each card compares its rule's grade with the user's grade mGrade: lower
 * grades read as reached, the equal grade is marked current with the mRank percentage, and higher
 * grades are locked and list their conditions. Backgrounds and text colors come from two parallel
 * nine-entry arrays, picked by position modulo 9. setmGrade changes grade and rank without
 * notifying, so new values appear only on the next bind, while updateRes swaps the rules and
 * redraws.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.CardAdapterHelper;
import com.syridex.zhaopin.views.CustomTextView;
import com.syridex.zhaopin.views.UserGradeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GradeInfoAdapter extends RecyclerView.Adapter<GradeInfoAdapter.ViewHolder> {

    /**
     * Never null, because the constructor substitutes an empty list for null. Otherwise it keeps
     * the caller's list object, which updateRes then clears and refills.
     */
    private List<UserGradeModel.RuleBean> datas;
    private int mGrade;//我的等级
    private Context mContext;
    private LayoutInflater inflater;
    private CardAdapterHelper mCardAdapterHelper;
    /**
     * Stays 0 until setmGrade is called.
     */
    private int mRank;//打败了百分之多少的人
    private String[] textColors;
    private int[] bgResources;


    public GradeInfoAdapter(Context context, List<UserGradeModel.RuleBean> list, int grade) {
        mContext = context;
        if (list == null) {
            datas = new ArrayList<>();
        } else
            datas = list;
        mGrade = grade;
        inflater = LayoutInflater.from(mContext);
        mCardAdapterHelper = new CardAdapterHelper();
        mCardAdapterHelper.setPagePadding(10);
        mCardAdapterHelper.setShowLeftCardWidth(15);

        // Both arrays hold nine entries in the same order, so one index selects a matching
        // background and text color.
        textColors = new String[]{"#70757f", "#46537e", "#456879", "#4b6590", "#7f5336", "#7f6144", "#936033", "#8c324a", "#473074"};

        bgResources = new int[]{R.drawable.qzdj_kp_v1_n, R.drawable.qzdj_kp_v2_n, R.drawable.qzdj_kp_v3_n, R.drawable.qzdj_kp_v4_n,
                R.drawable.qzdj_kp_v5_n, R.drawable.qzdj_kp_v6_n, R.drawable.qzdj_kp_v7_n, R.drawable.qzdj_kp_v8_n, R.drawable.qzdj_kp_v9_n};
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_grade_info, parent, false);
        mCardAdapterHelper.onCreateViewHolder(parent, view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The helper receives the position and item count before the card content is bound.
        mCardAdapterHelper.onBindViewHolder(holder.itemView, position, getItemCount());
        RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.rel_grade);
        TextView tv_mark = (TextView) holder.getView(R.id.tv_mark);
        CustomTextView tv_grade = (CustomTextView) holder.getView(R.id.tv_grade);
        TextView tv_grade_name = (TextView) holder.getView(R.id.tv_grade_name);
        TextView tv_grade_info = (TextView) holder.getView(R.id.tv_grade_info);

        UserGradeModel.RuleBean item = getItem(position);
        if (item != null) {
            // Cards repeat the palette every nine positions. For example, position 10 uses index
            // 1, which gives the second background and #46537e.
            int curPosition = position % 9;
            relativeLayout.setBackgroundResource(bgResources[curPosition]);
            int color = Color.parseColor(textColors[curPosition]);
            tv_grade_info.setTextColor(color);//描述文字颜色
            int grade = item.getGrade();
            // With mGrade 3, a grade-2 card hides the mark, a grade-3 card shows 当前 with the rank,
            // and a grade-5 card shows 未解锁 with its conditions.
            if (mGrade > grade) {//大于当前列表的等级
                tv_mark.setVisibility(View.GONE);
                tv_grade_info.setText("已达成该等级");
            } else if (mGrade == grade) {
                tv_mark.setVisibility(View.VISIBLE);
                tv_mark.setBackgroundResource(R.drawable.bg_user_grade_info_top);
                tv_mark.setText("当前");
                tv_mark.setTextColor(Color.parseColor("#653d09"));
                String rankInfo = "已达成该等级\n你真棒！已打败了" + mRank + "%的用户了";
                tv_grade_info.setText(rankInfo);
            } else {
                tv_mark.setVisibility(View.VISIBLE);
                tv_mark.setBackgroundResource(R.drawable.bg_user_grade_info_top2);
                tv_mark.setText("未解锁");
                tv_mark.setTextColor(Color.parseColor("#666666"));
                // Conditions are joined with & and no trailing separator, so [a, b, c] gives
                // a&b&c. With a null or empty list, this branch sets no info text.
                StringBuffer stringBuffer = new StringBuffer();
                List<String> list = item.getGradeConditions();
                if (list != null && list.size() > 0) {
                    int max = list.size();
                    for (int i = 0; i < max; i++) {
                        stringBuffer.append(list.get(i));
                        if (i != max - 1) {
                            stringBuffer.append("&");
                        }
                    }
                    tv_grade_info.setText("升级条件：\n" + stringBuffer.toString());
                }
            }

            // The grade number is shown as V followed by the value, for example V3.
            tv_grade.setText("V" + grade);
            tv_grade.setTextColor(color);
            tv_grade_name.setText(item.getName());
            tv_grade_name.setTextColor(color);
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public UserGradeModel.RuleBean getItem(int position) {
        return datas.get(position);
    }

    /**
     * Only stores the values; nothing here calls notifyDataSetChanged.
     */
    public void setmGrade(int mGrade, int mRank) {
        this.mGrade = mGrade;
        this.mRank = mRank;
    }

    /**
     * A null list is ignored and the current cards stay.
     */
    public void updateRes(List<UserGradeModel.RuleBean> list) {
        if (list != null) {
            datas.clear();
            datas.addAll(list);
            notifyDataSetChanged();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views looked up by id for this holder, so findViewById runs once per id per holder. A
         * null result is cached as well.
         */
        private Map<Integer, View> mCatchView = new HashMap<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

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
