/*
 * Shows a PurchaseRecordModel's results in a ListView. The list is taken from the model once, in
 * the constructor. getView inflates a row or reuses a recycled one through a ViewHolder, and
 * catalogName turns each order's catalogue code into the label on the name line.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syridex.zhaopin.models.PurchaseRecordModel;
import com.syridex.zhaopin.partactivity.R;

import java.util.List;

/**
 * 购买记录: one row per order of api/pay/getPayList.do — what was bought (member, prop card or
 * credits, with the count), the amount paid and the order time.
 */
public class PurchaseRecordAdapter extends BaseAdapter {

    private final Context context;
    private final List<PurchaseRecordModel.ResultsBean> list;

    public PurchaseRecordAdapter(Context context, PurchaseRecordModel model) {
        this.context = context;
        // A null model, or a model whose results are null, leaves the list null, which getCount
        // reports as zero rows.
        this.list = model != null ? model.getResults() : null;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public PurchaseRecordModel.ResultsBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The first time a row is built, its three TextViews are looked up once and stored in the
        // tag; recycled rows read them back without searching again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_purchase_record, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_purchase_name);
            holder.tvMoney = (TextView) convertView.findViewById(R.id.tv_purchase_money);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_purchase_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PurchaseRecordModel.ResultsBean item = getItem(position);
        // Joins the label and the count: catalogue 2 with a count of 3 shows "道具卡 x3".
        holder.tvName.setText(catalogName(item.getOrderCatalog()) + " x" + item.getProductNum());
        // The amount is shown exactly as the model gives it, with only the yuan sign added in
        // front.
        holder.tvMoney.setText("¥" + item.getPayMoney());
        holder.tvTime.setText(item.getCreateTime());
        return convertView;
    }

    /**
     * orderCatalog: 1 member, 2 prop card, 3 credits.
     */
    private static String catalogName(int orderCatalog) {
        switch (orderCatalog) {
            case 1:
                return "会员";
            case 2:
                return "道具卡";
            case 3:
                return "积分";
            // Any code outside 1 to 3 falls back to the generic label instead of failing.
            default:
                return "其他";
        }
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvMoney;
        TextView tvTime;
    }
}
