/*
 * Lists enterprise users in a RecyclerView, each row with an avatar loaded by Glide with rounded
 * corners, a name and a masked phone number. The adapter itself is the click listener on every row
 * root. onBindViewHolder stores the row position in the root's tag, and onClick reads that tag and
 * passes the position to the OnItemClickListener.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.EnterpriseUsersInfo;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.views.GlideRoundTransform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UsersInfoAdapter extends RecyclerView.Adapter<UsersInfoAdapter.ViewHolder> implements View.OnClickListener
{
    private Context context;
    private List<EnterpriseUsersInfo.ResultsBean> datas;
    private OnItemClickListener mOnItemClickListener;
    private LayoutInflater mInflater;
    private RecyclerView mRecyclerView;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * A null list becomes a new empty ArrayList. A non-null list is kept by reference, so
     * updateRes later clears and refills the caller's list too.
     */
    public UsersInfoAdapter(Context context, List<EnterpriseUsersInfo.ResultsBean> datas, RecyclerView recyclerView)
    {
        this.context = context;
        if (datas != null)
        {
            this.datas = datas;
        } else
        {
            this.datas = new ArrayList<>();
        }
        mInflater = LayoutInflater.from(context);
        mRecyclerView = recyclerView;
    }

    @Override
    public UsersInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = mInflater.inflate(R.layout.item_users_info, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        // One listener instance serves all rows, and the row is told apart only by the tag set in
        // onBindViewHolder.
        itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(UsersInfoAdapter.ViewHolder holder, int position)
    {
        ImageView img_head = (ImageView) holder.getView(R.id.img_head);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_phone = (TextView) holder.getView(R.id.tv_phone);
        // The corner radius is 10dp converted to pixels for the current screen density, and the
        // options are rebuilt on every bind.
        RequestOptions mOptions = new RequestOptions()
                .transform(new GlideRoundTransform(context, SyridexDensityUtil.dip2px(context,10f))).placeholder(R.drawable.img_no_head5);
        Glide.with(context)
                .load(datas.get(position).getHead())
                .apply(mOptions)
                .into(img_head);
        tv_name.setText(datas.get(position).getName());
        // The tag is refreshed on every bind because a recycled holder may now show a different
        // position.
        holder.itemView.setTag(position);
        String phone = datas.get(position).getPhone();
        // Masks characters 4 to 7: "12345678901" becomes "123****8901". A phone shorter than 7
        // characters, or a null phone, is shown unmasked.
        if (phone != null && phone.length() >= 7)
        {
            tv_phone.setText(phone.substring(0,3)+"****"+phone.substring(7,phone.length()));
        } else
        {
            tv_phone.setText(phone);
        }

    }

    public EnterpriseUsersInfo.ResultsBean getItem(int position)
    {
        return datas.get(position);
    }

    @Override
    public int getItemCount()
    {
        return datas.size();
    }

    /**
     * A null argument is ignored and the current rows stay. Otherwise the list is replaced and
     * fully redrawn.
     */
    public void updateRes(List<EnterpriseUsersInfo.ResultsBean> datas)
    {
        if (datas != null)
        {
            this.datas.clear();
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }
    }
    /**
     * Appends after the existing rows and redraws the whole list rather than only the inserted
     * range.
     */
    public void addRes(List<EnterpriseUsersInfo.ResultsBean> datas)
    {
        if (datas != null)
        {
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener
    {
        void onItemClick(int position);
    }

    @Override
    public void onClick(View v)
    {
        // Expects the view's tag to be an Integer position; clicks are ignored while no
        // listener is set.
        int index = (int) v.getTag();
        Log.e("周期4", "onClick: ");
        if (mOnItemClickListener != null)
        {
            mOnItemClickListener.onItemClick(index);
        }

    }

    /**
     * Caches findViewById results by id, so each view id is looked up once per holder. A null
     * result is cached and returned as well.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        private Map<Integer, View> mCatchView = new HashMap<>();

        public ViewHolder(View itemView)
        {
            super(itemView);
        }

        public View getView(int resId)
        {
            View itemView;
            if (mCatchView.containsKey(resId))
            {
                itemView = mCatchView.get(resId);
            } else
            {
                itemView = this.itemView.findViewById(resId);
                mCatchView.put(resId, itemView);
            }
            return itemView;
        }
    }
}
