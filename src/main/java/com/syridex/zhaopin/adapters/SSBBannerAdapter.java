/*
 * Feeds a RecyclerView banner carousel that repeats its list of BannerResult items endlessly. Once
 * there are two or more items, getItemCount reports Integer.MAX_VALUE, and getItem and onClick map
 * any adapter position back into the list with a modulo. Each bound card loads the item's cover
 * through Glide with a placeholder. The card stores its raw adapter position as its view tag,
 * which onClick reduces to a list index before passing it to the registered OnItemClickListener.
 * updateRes and addRes change the same list in place and then refresh all bound views.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.BannerResult;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.CardAdapterHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SSBBannerAdapter extends RecyclerView.Adapter<SSBBannerAdapter.ViewHolder> implements View.OnClickListener{
    private Context context;
    private List<BannerResult> datas;
    private LayoutInflater layoutInflater;
    /**
     * Set up in the constructor with page padding 10 and left-card width 10; nothing else in this
     * adapter calls it.
     */
    private CardAdapterHelper mCardAdapterHelper;
    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public SSBBannerAdapter(Context context, List<BannerResult> data) {
        this.context = context;
        // A null list is replaced with an empty ArrayList so updateRes and addRes always have a
        // list to clear or append to. A non-null list is kept as given, not copied, so later
        // changes by the caller show up here.
        if (data == null) {
            datas = new ArrayList<>();
        } else {
            datas = data;
        }
        layoutInflater = LayoutInflater.from(context);
        mCardAdapterHelper = new CardAdapterHelper();
        mCardAdapterHelper.setPagePadding(10);
        mCardAdapterHelper.setShowLeftCardWidth(10);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(
                R.layout.layout_image,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.img_background);
        CardView carView = (CardView) holder.getView(R.id.card_banner);

        // Loads with the application context, so the Glide request follows the application's
        // lifecycle rather than the given context's.
        Glide.with(context.getApplicationContext()).load(getItem(position).getCover())
                .apply(new RequestOptions().
                        placeholder(R.drawable.banner_dafault)).into(imageView);
        // The tag holds the unreduced adapter position. For example, position 7 with three items
        // is stored as 7, and onClick turns it into 7 % 3 = 1.
        carView.setTag(position);
        carView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        int size;
        // Zero or one item gives a plain count, so a single banner is shown once rather than
        // repeated through the virtual range.
        if (datas == null || datas.size() == 0) {
            size = 0;
        } else if (datas.size() == 1) {
            size = 1;
        } else {
            //能走到这里说明size>1
            size = Integer.MAX_VALUE;
        }
        return size;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Caches findViewById results per view id for this holder. An id that is not found caches
         * null, and later lookups return that null without searching again.
         */
        private Map<Integer, View> mCatchView = new HashMap<>();

        public ViewHolder(View itemView) {
            super(itemView);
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

    public List<BannerResult> getData() {
        return datas;
    }

    /**
     * Maps a virtual carousel position to a list index, so it expects a non-empty list. For
     * example, position 5 with 2 items reads index 1.
     */
    public BannerResult getItem(int position) {
        int realPosition = position % datas.size();
        return datas.get(realPosition);
    }

    /**
     * Ignores null. Otherwise it replaces the contents of the held list, which may be the same
     * list object the caller passed to the constructor.
     */
    public void updateRes(List<BannerResult> resList) {
        if (resList != null) {
            datas.clear();
            datas.addAll(resList);
            notifyDataSetChanged();
        }
    }

    public void addRes(List<BannerResult> resList) {
        if (resList != null) {
            datas.addAll(resList);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer stored in onBindViewHolder and is unboxed here.
        int position = (int) v.getTag();
        if (datas != null && datas.size() > 0) {
            itemClickListener.onItemClick(position % datas.size());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
