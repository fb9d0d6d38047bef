/*
 * Builds a scrolling list of company video topics. A row whose id is -2 becomes a header holding a
 * three-column grid from CompanyVideoRemindGridAdapter. Every other row shows the topic title plus
 * either a nested three-column video grid or, when the topic has no videos, a reminder panel with
 * avatars and record controls. Each nested grid gets a fresh SsbCompanyVideoAdapter that knows its
 * row position. Clicks from the nested adapters, the title, the avatars and the record controls
 * all come back through this adapter to the single OnItemClickListener set by the owner. Click
 * targets carry their row position as a view tag that onClick reads back, so rows must be rebound
 * whenever positions shift.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.CompanyTopicVideosModel;
import com.syridex.zhaopin.models.VideoListPLayModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.ACache;
import com.syridex.zhaopin.utils.SyridexDensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SsbCompanyTopicVideoAdapter extends RecyclerView.Adapter<SsbCompanyTopicVideoAdapter.ViewHolder> implements View.OnClickListener, SsbCompanyVideoAdapter.OnItemClickListener, CompanyVideoRemindGridAdapter.OnItemClickListener
{

    private Context context;
    /**
     * Backing list. The constructor keeps the caller's list instead of copying it, so updateRes,
     * addRes and clear also change the caller's list; a null argument is replaced by an empty
     * list.
     */
    private ArrayList<CompanyTopicVideosModel.DetailsBean> datas;
    private OnItemClickListener onItemClickListener;
    private ACache aCache;
    private LayoutInflater layoutInflater;
    /**
     * Spacing in pixels for 15 dp, computed once and used as both the horizontal and the vertical
     * gap by the two item decorations.
     */
    private final int distance;

    public SsbCompanyTopicVideoAdapter(Context context, ArrayList<CompanyTopicVideosModel.DetailsBean> datas){
        this.context = context;
        if(datas == null){
            this.datas = new ArrayList<>();
        }else{
            this.datas = datas;
        }
        aCache = ACache.get(context);
        layoutInflater = LayoutInflater.from(context);
        distance = SyridexDensityUtil.dip2px(context,15);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Type 0, which getItemViewType returns for the header row, inflates the header layout; any
     * other type inflates the topic layout that onBindViewHolder fills for type 1.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view;
        if(viewType == 0){
            view = layoutInflater.inflate(R.layout.item_see_company_video_header,parent,false);
        }else{
            view = layoutInflater.inflate(R.layout.item_company_videos, parent, false);
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        int viewType = getItemViewType(position);
        // Type 1 rows are topics; the else branch binds the header row.
        if(viewType == 1){
            View relTitle = holder.getView(R.id.rel_title);
            View imgRight = holder.getView(R.id.img_right);
            TextView tvTitleName = (TextView) holder.getView(R.id.tv_title_name);
            RecyclerView recyclerVideos = (RecyclerView) holder.getView(R.id.recycler_videos);
            RelativeLayout relRemind = (RelativeLayout) holder.getView(R.id.rel_remind);
            RelativeLayout relRecordVideo = (RelativeLayout) holder.getView(R.id.rel_record_video);
            LinearLayout linReminderHead = (LinearLayout) holder.getView(R.id.lin_reminder_head);
            TextView tvReminderNum = (TextView) holder.getView(R.id.tv_reminder_num);
            TextView tvSeeOtherRecord = (TextView) holder.getView(R.id.tv_see_other_record);

            CompanyTopicVideosModel.DetailsBean item = getItem(position);
            if(item != null){
                // With show type false, the title becomes clickable, and its tag holds the row
                // position that onClick reads back. With show type true it is not clickable, also
                // when the row was bound to a clickable topic before.
                if(item.getShowType()){
                    imgRight.setVisibility(View.GONE);
                    relTitle.setOnClickListener(null);
                    relTitle.setClickable(false);
                }else{
                    imgRight.setVisibility(View.VISIBLE);
                    relTitle.setTag(position);
                    relTitle.setOnClickListener(this);
                }
                String name = item.getName();
                tvTitleName.setText(name);
                List<VideoListPLayModel.DetailsBean> videoList = item.getVideoList();
                // A topic with at least one video shows the nested grid and hides the reminder
                // panel; an empty or null list does the opposite.
                if(videoList != null && videoList.size() > 0){
                    recyclerVideos.setVisibility(View.VISIBLE);
                    relRemind.setVisibility(View.GONE);
                    // A new layout manager and a new SsbCompanyVideoAdapter are made on every
                    // bind, so the nested grid always reflects this row's list and carries this
                    // row's position, which comes back as topicPosition in onItemClick.
                    GridLayoutManager layoutManager = new GridLayoutManager(context,3, GridLayoutManager.VERTICAL,false);
                    recyclerVideos.setLayoutManager(layoutManager);
                    SsbCompanyVideoAdapter companyVideoAdapter = new SsbCompanyVideoAdapter(context,videoList,position);
                    // Recycled rows keep their decorations, so the spacing is added only when none
                    // is present; adding it on every bind would stack the gaps.
                    if(recyclerVideos.getItemDecorationCount() <= 0) {
                        recyclerVideos.addItemDecoration(new SpaceItemDecoration(distance, distance));
                    }
                    companyVideoAdapter.setOnItemClickListener(this);
                    recyclerVideos.setAdapter(companyVideoAdapter);
                }else{
                    // Both reminder controls carry the row position as a tag, because onClick
                    // casts the tag of each clicked view to int.
                    relRecordVideo.setTag(position);
                    relRecordVideo.setOnClickListener(this);
                    tvSeeOtherRecord.setTag(position);
                    tvSeeOtherRecord.setOnClickListener(this);
                    recyclerVideos.setVisibility(View.GONE);
                    relRemind.setVisibility(View.VISIBLE);
                    int noticeUserHeadCount = item.getNoticeUserHeadCount();
                    // The avatar strip needs a non-null avatar list whenever the count is above
                    // zero, because its size is read without a check.
                    if(noticeUserHeadCount > 0){
                        linReminderHead.setTag(position);
                        linReminderHead.setOnClickListener(this);
                        linReminderHead.setVisibility(View.VISIBLE);
                        tvReminderNum.setVisibility(View.VISIBLE);
                        List<String> noticeUserHead = item.getNoticeUserHead();
                        int size = noticeUserHead.size();
                        // Cleared first because a recycled row may still hold avatars from the
                        // topic it showed before.
                        linReminderHead.removeAllViews();
                        ImageView imageView;
                        // One 25 dp square layout with a 5 dp right margin is shared by every
                        // avatar and by the trailing ellipsis image.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(SyridexDensityUtil.dip2px(context,25),SyridexDensityUtil.dip2px(context,25));
                        layoutParams.setMargins(0,0,SyridexDensityUtil.dip2px(context,5),0);
                        for (int i = 0; i < size; i++){
                            imageView = new ImageView(context);
                            imageView.setLayoutParams(layoutParams);
                            Glide.with(context).load(noticeUserHead.get(i)).apply(RequestOptions.circleCropTransform()).into(imageView);
                            linReminderHead.addView(imageView);
                        }
                        String noticeUserHeadStr = "已有"+noticeUserHeadCount+"人期待看到您的"+name;
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(noticeUserHeadStr);
                        int color = Color.parseColor("#FB6749");
                        // The colored span starts at offset 2, right after the two-character
                        // prefix, and runs for the digits of the count; for a count of 128 it
                        // covers offsets 2 to 5.
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(color),2,2+String.valueOf(noticeUserHeadCount).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        tvReminderNum.setText(spannableStringBuilder);
                        // When the count is larger than the number of avatar URLs supplied, an
                        // ellipsis image is added after the avatars. For example, 12 people with 5
                        // avatar URLs gives five avatars and one ellipsis.
                        if(noticeUserHeadCount > size){
                            imageView = new ImageView(context);
                            imageView.setLayoutParams(layoutParams);
                            Glide.with(context).load(R.drawable.img_reminder_ellipsis).apply(RequestOptions.circleCropTransform()).into(imageView);
                            linReminderHead.addView(imageView);
                        }
                    }else{
                        linReminderHead.setVisibility(View.GONE);
                        tvReminderNum.setVisibility(View.GONE);
                    }

                    SpannableStringBuilder recordBuilder = new SpannableStringBuilder("看看别人怎么拍");
                    // The underline covers all seven characters of the text.
                    recordBuilder.setSpan(new UnderlineSpan(),0,7,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    tvSeeOtherRecord.setText(recordBuilder);
                }
            }
        }else{
            // The header row gets a three-column grid whose adapter is built from this row's topic
            // name and topic id; its clicks come back through onItemClick(int).
            RecyclerView recyclerList = (RecyclerView) holder.getView(R.id.recycler_list);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL,false);
            recyclerList.setLayoutManager(gridLayoutManager);
            CompanyVideoRemindGridAdapter companyVideoRemindGridAdapter = new CompanyVideoRemindGridAdapter(context,getItem(position).getTopicName(),getItem(position).getTopicId());
            recyclerList.setAdapter(companyVideoRemindGridAdapter);
            companyVideoRemindGridAdapter.setOnItemClickListener(this);
            // Added only on the first bind of this RecyclerView, for the same reason as the
            // spacing on the topic grid.
            if(recyclerList.getItemDecorationCount() == 0){
                recyclerList.addItemDecoration(new SpaceItemDecoration2(distance,distance));
            }
        }

    }

    /**
     * Returns the live backing list, not a copy.
     */
    public ArrayList<CompanyTopicVideosModel.DetailsBean> getData(){
        return datas;
    }

    public CompanyTopicVideosModel.DetailsBean getItem(int position){
        return datas.get(position);
    }

    @Override
    public int getItemViewType(int position){
        CompanyTopicVideosModel.DetailsBean item = getItem(position);
        // An id of -2 marks the header row; every other id is a topic row.
        if(item.getId() == -2){
            return 0;
        }else{
            return 1;
        }
    }

    /**
     * Replaces the whole list and redraws every row; a null argument leaves both the list and the
     * display unchanged.
     */
    public void updateRes(List<CompanyTopicVideosModel.DetailsBean> list){
        if(list != null){
            datas.clear();
            datas.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void addRes(List<CompanyTopicVideosModel.DetailsBean> list){
        if(list != null){
            datas.addAll(list);
            // New items are appended, so the inserted range starts at the old size. With 10 rows
            // and 4 new ones it reports positions 10 to 13, and existing rows keep their positions
            // and tags.
            notifyItemRangeInserted(datas.size() - list.size(),list.size());
        }
    }

    public void clear(){
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Caches each looked-up child view by id, so repeated binds of a recycled row skip
     * findViewById; a lookup that finds nothing is cached as null too.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private Map<Integer, View> mCatchView;

        public ViewHolder(View itemView)
        {
            super(itemView);
            mCatchView = new HashMap<Integer, View>();
        }

        public View getView(int id)
        {
            View v;
            if (mCatchView.containsKey(id))
            {
                v = mCatchView.get(id);
            } else
            {
                v = itemView.findViewById(id);
                mCatchView.put(id, v);
            }

            return v;
        }
    }

    /**
     * Callbacks raised by onClick and by the two forwarding onItemClick methods below.
     */
    public interface OnItemClickListener
    {
        void onItemClick(int topicPosition, int videoPosition);
        void onItemClickInfo(int position);
        void onItemClickRemind(int position);
        void onItemClickReminderList(int position);
        void onItemClickRecord(int position);
        void onItemClickTopicList(int position);
    }

    @Override
    public void onClick(View view) {
        // Every view given this listener also got an Integer row tag at bind time; the tag is
        // unboxed before the id is checked.
        int position = (int) view.getTag();
        switch (view.getId()){
            case R.id.rel_title:
                if(onItemClickListener != null){
                    onItemClickListener.onItemClickInfo(position);
                }
                break;
            case R.id.lin_reminder_head:
                if(onItemClickListener != null){
                    onItemClickListener.onItemClickReminderList(position);
                }
                break;
            case R.id.rel_record_video:
                if(onItemClickListener != null){
                    onItemClickListener.onItemClickRecord(position);
                }
                break;
            case R.id.tv_see_other_record:
                if(onItemClickListener != null){
                    onItemClickListener.onItemClickTopicList(position);
                }
                break;
        }
    }

    /**
     * Callback from a topic's nested video grid, passed on unchanged with the topic row and the
     * video position within it.
     */
    @Override
    public void onItemClick(int topicPosition, int videoPosition) {
        if(onItemClickListener != null){
            onItemClickListener.onItemClick(topicPosition,videoPosition);
        }
    }

    /**
     * Callback from the header grid's CompanyVideoRemindGridAdapter, passed on as
     * onItemClickRemind with the position that adapter reports.
     */
    @Override
    public void onItemClick(int position) {
        if(onItemClickListener != null){
            onItemClickListener.onItemClickRemind(position);
        }
    }

    /**
     * Gives every cell a bottom gap, and a right gap to every cell except the third in each row of
     * three. With a distance of 45 pixels, adapter positions 0 and 1 get 45 on the right and
     * position 2 gets 0.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int rightDistance,bottomDistance;

        public SpaceItemDecoration(int rightDistance, int bottomDistance) {
            this.rightDistance = rightDistance;
            this.bottomDistance = bottomDistance;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            outRect.left = 0;
            if(parent.getChildAdapterPosition(view)%3 == 2){
                outRect.right = 0;
            }else{
                outRect.right = rightDistance;
            }
            outRect.top = 0;
            outRect.bottom = bottomDistance;
        }
    }

    public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {

        private int rightDistance,bottomDistance;

        public SpaceItemDecoration2(int rightDistance, int bottomDistance) {
            this.rightDistance = rightDistance;
            this.bottomDistance = bottomDistance;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            outRect.right = 0;
            // Left insets step down across the three columns while the right inset stays zero;
            // with a distance of 45 pixels, columns 0, 1 and 2 get 45, 30 and 15.
            int msg = parent.getChildAdapterPosition(view)%3;
            if(msg == 0){
                outRect.left = rightDistance;
            }else if(msg == 1){
                outRect.left = rightDistance*2/3;
            }else{
                outRect.left = rightDistance/3;
            }

            // Only the first three positions, the top row, get a top gap, so rows below it are
            // separated by the bottom gap alone.
            if(parent.getChildAdapterPosition(view) < 3){
                outRect.top = bottomDistance;
            }else{
                outRect.top = 0;
            }
            outRect.bottom = bottomDistance;
        }
    }
}
