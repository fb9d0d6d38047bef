/*
 * Binds a list of credit records to ListView rows. Each row shows the record's time, its source
 * text and a signed score colored by sign, and shows an extra source line only when the flag is 1.
 * A row reuses its inflated view through a ViewHolder kept as the view's tag, and the shared
 * holder field is rewritten on every getView call. Any exception while reading a record is
 * printed, and the row is returned filled as far as it got.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syridex.zhaopin.bases.SyridexBaseAdapter;
import com.syridex.zhaopin.models.SyridexCreditsRecordModel;
import com.syridex.zhaopin.partactivity.R;

import java.util.List;

/**
 * 积分明细列表适配器.
 */
public class AccountDetailsAdapter extends SyridexBaseAdapter {
    /**
     * The caller's list is kept, not copied, so later changes to it show after
     * notifyDataSetChanged.
     */
    private List<SyridexCreditsRecordModel.ResultsBean> mList;
    /**
     * Holds the holder of the row currently being bound, so it is meaningful only inside getView.
     */
    private AccountDetailsAdapter.ViewHolder holder;

    public AccountDetailsAdapter(Context context, List<SyridexCreditsRecordModel.ResultsBean> list) {
        this.context = context;
        this.mList = list;
    }

    /**
     * A null list makes size() throw, and the catch leaves size at 0, so the list shows no rows.
     */
    @Override
    public int getCount() {
        int size = 0;
        try {
            size = mList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public View getView(final int position, View converView, ViewGroup parent) {

        if (converView == null) {
            // Inflating with a null parent means the root layout params of the item are not
            // measured against the list.
            converView = LayoutInflater.from(context).inflate(R.layout.item_account_details, null);
            holder = new AccountDetailsAdapter.ViewHolder();

            holder.credit_title = (TextView) converView.findViewById(R.id.credit_title);
            holder.credit_time = (TextView) converView.findViewById(R.id.credit_time);
            holder.credit_score = (TextView) converView.findViewById(R.id.credit_score);
            holder.operation_source = (TextView) converView.findViewById(R.id.operation_source);
            converView.setTag(holder);
        } else {
            holder = (AccountDetailsAdapter.ViewHolder) converView.getTag();
        }

        if (mList != null) {
            // Errors are caught per row, so one bad record doesn't stop the rest of the list from
            // drawing.
            try {
                String createTime = mList.get(position).getCreateTime();
                holder.credit_time.setText(createTime);



                String fromStr = mList.get(position).getFromStr();
                int score = mList.get(position).getScore();


                if (!TextUtils.isEmpty(fromStr)) {
                    holder.credit_title.setText(fromStr);
                }



                // Zero counts as a gain, so a score of 0 shows "+0" in the accent color. A score
                // of -5 shows "-5" in dark grey, because String.valueOf keeps the minus sign.
                if (score>=0){
                    holder.credit_score.setTextColor(Color.parseColor("#FB6749"));
                    holder.credit_score.setText("+" + score);
                }else {
                    holder.credit_score.setTextColor(Color.parseColor("#333333"));
                   holder. credit_score.setText(String.valueOf(score));
                }


                int flag = mList.get(position).getFlag();
                // Only flag 1 shows the source line; 0, 2 and any other value hide it, so a
                // recycled row never keeps a line left from a flag-1 record.
                switch (flag) {
                    case 0:

                        holder.operation_source.setVisibility(View.GONE);


                        break;
                    case 1:

                        holder.operation_source.setVisibility(View.VISIBLE);
                        holder.operation_source.setText("通过IOS系统操作");

                        break;
                    case 2:

                        holder.operation_source.setVisibility(View.GONE);

                        break;
                    default:
                        holder.operation_source.setVisibility(View.GONE);

                        break;


                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return converView;
    }

    /**
     * Caches the four text views found once per inflated row, so later rebinds skip findViewById.
     */
    class ViewHolder {

        private TextView credit_title;
        private TextView credit_time;
        private TextView credit_score;
        private TextView operation_source;

    }
}
