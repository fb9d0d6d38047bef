/*
 * Shows a RecyclerView of bubble thumbnails and reports taps through OnItemClickListener. Binding
 * picks a background and a thumbnail drawable for each row from two parallel arrays by position,
 * writes those ids into the row's BubbleModel, and loads the thumbnail with Glide. The row stores
 * its position as a tag so onClick can pass it on. setAllText copies one string onto every model.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.videorecord.model.BubbleModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SsbBubbleListAdapter extends RecyclerView.Adapter<SsbBubbleListAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private ArrayList<BubbleModel> datas;
    private OnItemClickListener onItemClickListener;
    private LayoutInflater layoutInflater;
    /**
     * Parallel arrays of nine drawables each: position 0 gets background1 and thumbnail1, and
     * position 2 gets background4 and thumbnail4. Binding indexes both arrays by adapter position,
     * so it expects positions 0 to 8.
     */
    private int[] bubbleBackground = {R.drawable.img_bubble_background1, R.drawable.img_bubble_background2, R.drawable.img_bubble_background4, R.drawable.img_bubble_background5, R.drawable.img_bubble_background6, R.drawable.img_bubble_background7, R.drawable.img_bubble_background8, R.drawable.img_bubble_background9, R.drawable.img_bubble_background10};
    private int[] bubbleThumbnail = {R.drawable.img_bubble_thumbnail1, R.drawable.img_bubble_thumbnail2, R.drawable.img_bubble_thumbnail4, R.drawable.img_bubble_thumbnail5, R.drawable.img_bubble_thumbnail6, R.drawable.img_bubble_thumbnail7, R.drawable.img_bubble_thumbnail8, R.drawable.img_bubble_thumbnail9, R.drawable.img_bubble_thumbnail10};

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the caller's list itself rather than a copy; a null list becomes an empty one, so the
     * other methods need no null check.
     */
    public SsbBubbleListAdapter(Context context, ArrayList<BubbleModel> datas) {
        this.context = context;
        if (datas == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = datas;
        }
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public SsbBubbleListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_bubble_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SsbBubbleListAdapter.ViewHolder holder, int position) {
        View relBubble = holder.getView(R.id.rel_bubble);
        ImageView imgBubble = (ImageView) holder.getView(R.id.img_bubble);
        BubbleModel bubbleModel = datas.get(position);
        // Writes the drawable ids into the model as a side effect of binding, so a model read
        // through getItem after its row was shown carries that row's background and thumbnail ids.
        bubbleModel.setBubbleBackground(bubbleBackground[position]);
        bubbleModel.setBubbleThumbnail(bubbleThumbnail[position]);
        // Glide loads the drawable resource id into the ImageView and uses context to manage the
        // request.
        Glide.with(context).load(bubbleThumbnail[position]).into(imgBubble);
        relBubble.setTag(position);
        relBubble.setOnClickListener(this);
    }

    public ArrayList<BubbleModel> getData() {
        return datas;
    }

    public BubbleModel getItem(int position) {
        return datas.get(position);
    }

    public void updateRes(List<BubbleModel> list) {
        if (list != null) {
            this.datas.clear();
            this.datas.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void addRes(List<BubbleModel> list) {
        if (list != null) {
            this.datas.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Changes only the models and does not notify the adapter, so no row is rebound by this call;
     * an empty list is skipped.
     */
    public void setAllText(String text) {
        if (datas != null && datas.size() > 0) {
            int dataSize = datas.size();
            for (int i = 0; i < dataSize; i++) {
                datas.get(i).setText(text);
            }
        }
    }

    public void clear() {
        this.datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the default, so every row has the same view type and uses the single layout
        // inflated in onCreateViewHolder.
        return super.getItemViewType(position);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_bubble:
                int position = (int) view.getTag();
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position);
                break;
            default:
                break;
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private Map<Integer, View> mCatchView = new HashMap<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Caches each child view by id after the first findViewById, so later binds on a recycled
         * holder reuse it.
         */
        public View getView(int viewId) {
            View view;
            if (mCatchView.containsKey(viewId)) {
                view = mCatchView.get(viewId);
            } else {
                view = itemView.findViewById(viewId);
                mCatchView.put(viewId, view);
            }
            return view;
        }
    }
}
