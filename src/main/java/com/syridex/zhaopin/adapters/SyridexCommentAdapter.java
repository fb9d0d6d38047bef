/*
 * Binds video comments into a RecyclerView, with each row showing the commenter and, when the
 * comment is a reply, a second block with the parent comment. Data arrives through the constructor
 * or through updateRes and addRes, and every change calls notifyDataSetChanged so the rows rebind.
 * onBindViewHolder tags the row and the avatar with the adapter position. Their clicks go through
 * the adapter's own onClick, which forwards the position to the registered OnItemClickListener.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.VideoCommentListModel;
import com.syridex.zhaopin.partactivity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SyridexCommentAdapter extends RecyclerView.Adapter<SyridexCommentAdapter.ViewHolder> implements View.OnClickListener {


    private Context context;
    private List<VideoCommentListModel.ResultsBean> datas;
    private OnItemClickListener onItemClickListener;
    private LayoutInflater layoutInflater;

    /**
     * A null list becomes an empty ArrayList, so datas is never null afterwards. A non-null list
     * is kept by reference, so later updateRes, addRes, removeItem and clear calls modify the
     * caller's list too.
     */
    public SyridexCommentAdapter(Context context, List<VideoCommentListModel.ResultsBean> data) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        if (data != null) {
            datas = data;
        } else {
            datas = new ArrayList<>();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_fullscreen_video_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        View comment_view = holder.getView(R.id.rel_comment);
        ImageView head1 = (ImageView) holder.getView(R.id.img_head1);
        TextView name1 = (TextView) holder.getView(R.id.tv_name1);
        TextView tv_content1 = (TextView) holder.getView(R.id.tv_comment1);
        View view_line = holder.getView(R.id.view_vertical_line1);
        RelativeLayout rel_comment2 = (RelativeLayout) holder.getView(R.id.rel_comment2);
        ImageView head2 = (ImageView) holder.getView(R.id.img_head2);
        TextView name2 = (TextView) holder.getView(R.id.tv_name2);
        TextView tv_content2 = (TextView) holder.getView(R.id.tv_comment2);

        // Parity only sets a starting visibility for the reply block. When the item is non-null,
        // the parentId check below replaces it.
        if (position % 2 == 1) {
            view_line.setVisibility(View.VISIBLE);
            rel_comment2.setVisibility(View.VISIBLE);
        } else {
            view_line.setVisibility(View.GONE);
            rel_comment2.setVisibility(View.GONE);
        }

        VideoCommentListModel.ResultsBean resultsBean = getItem(position);
        if (resultsBean != null) {
            // An IllegalArgumentException anywhere in this block is logged, and the remaining
            // steps for this row are skipped, including the click listeners.
            try {
                String head = resultsBean.getHead();
                Glide.with(context).load(head)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.icon_default_head)
                                .transforms(new CircleCrop())).into(head1);

                String name = resultsBean.getName();

                // Type 1 shows the bare name. Any other type appends a middle dot and the
                // enterprise position.
                if (resultsBean.getType() == 1) {
                    name1.setText(name);
                } else {
                    name1.setText(name + "·" + resultsBean.getEnterprisePosition());
                }

                String content = resultsBean.getContent();
                // Uri.decode turns percent-escapes into characters, so stored text such as a%20b
                // displays as a b.
                tv_content1.setText(Uri.decode(content));
                // A parentId of 0 marks a top-level comment with no reply block. Otherwise the
                // parent's avatar, name and content fill the second block.
                if (resultsBean.getParentId() == 0) {
                    rel_comment2.setVisibility(View.GONE);
                    view_line.setVisibility(View.GONE);
                } else {
                    rel_comment2.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.VISIBLE);
                    VideoCommentListModel.ResultsBean.ParentPOJOBean parentPOJO = resultsBean.getParentPOJO();
                    if (parentPOJO != null) {
                        String head2_str = parentPOJO.getHead();
                        Glide.with(context).load(head2_str).apply(new RequestOptions().placeholder(R.drawable.icon_default_head).transforms(new CircleCrop())).into(head2);
                        String name2_str = parentPOJO.getName();
                        String enterprisePosition = parentPOJO.getEnterprisePosition();
                        if (TextUtils.isEmpty(enterprisePosition)) {
                            name2.setText(name2_str);
                        } else {
                            name2.setText(name2_str + "·" + enterprisePosition);
                        }

                        int isDelete = parentPOJO.getIsDelete();
                        // An isDelete of 1 shows a fixed notice in place of the parent's decoded
                        // content.
                        if(isDelete == 1){
                            tv_content2.setText("该评论已删除");
                        }else {
                            String parentContent = parentPOJO.getContent();
                            tv_content2.setText(Uri.decode(parentContent));
                        }

                    }


                }
                // Positions are stored at bind time. The plain tag feeds onItemClick and the keyed
                // tag R.id.tag_comment feeds onItemHeadClick, so onClick can tell the two clicks
                // apart.
                comment_view.setTag(position);
                comment_view.setOnClickListener(this);

                head1.setTag(R.id.tag_comment, position);
                head1.setOnClickListener(this);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }


    }


    public List<VideoCommentListModel.ResultsBean> getData() {
        return datas;
    }

    /**
     * Returns null only for an empty list. For a non-empty list, an out-of-range position still
     * throws from List.get.
     */
    public VideoCommentListModel.ResultsBean getItem(int position) {

        return datas != null && datas.size() > 0 ? datas.get(position) : null;

    }

    /**
     * A null argument is ignored. Otherwise the contents are replaced in place while the same list
     * object is kept.
     */
    public void updateRes(List<VideoCommentListModel.ResultsBean> resultsBeanList) {
        if (resultsBeanList != null) {
            datas.clear();
            datas.addAll(resultsBeanList);
            notifyDataSetChanged();
        }
    }

    public void addRes(List<VideoCommentListModel.ResultsBean> resultsBeanList) {
        if (resultsBeanList != null) {
            datas.addAll(resultsBeanList);
            notifyDataSetChanged();
        }
    }


    /**
     * Positions at or past the end are ignored. The removal is followed by a full rebind, so every
     * remaining row's stored position tag is refreshed.
     */
    public void removeItem(int position) {
        if (datas != null && datas.size() > position) {
            datas.remove(position);
            notifyDataSetChanged();
        }

    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {

        if (position == datas.size()) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dispatch is by view id, so only the row container and the first avatar reach the
        // listener. Clicks are dropped while no listener is set.
        switch (id) {
            case R.id.rel_comment:
                int pos = (int) v.getTag();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(pos);
                }
                break;
            case R.id.img_head1:
                int head_pos = (int) v.getTag(R.id.tag_comment);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemHeadClick(head_pos);
                }
                break;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Caches each findViewById result by id, including a null result, so each id is looked up
         * at most once per holder.
         */
        private Map<Integer, View> mCatchView = new HashMap<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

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

    public interface OnItemClickListener {
        void onItemClick(int postion);

        void onItemHeadClick(int postion);


    }
}
