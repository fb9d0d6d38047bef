/*
 * RecyclerView adapter for like notifications. Each row shows the liker's round avatar, a sentence
 * with the liker's name colored #333333 and the like count, a relative time, and a video cover.
 * The cover is taken from the enterprise video or the user video depending on
 * SyridexUtil.checkIsCompany, which is read once in the constructor. Tapping a row's container
 * reports its index to an optional OnItemClickListener. The list passed in is shared by reference,
 * and the update methods mutate it.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.PraiseListModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Des:  赞适配器
 */
public class SyridexPraiseAdapter extends RecyclerView.Adapter<SyridexPraiseAdapter.ViewHolder> implements View.OnClickListener {
    private OnItemClickListener onItemClickListener;
    private List<PraiseListModel.PraiseListBean> datas;
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Fixed when the adapter is built. It decides on every bind whether the cover comes from
     * getEnterpriseVideo or getUserVideo.
     */
    private final boolean isCompany;

    public SyridexPraiseAdapter(Context context, List<PraiseListModel.PraiseListBean> res) {
        this.context = context;
        // A null list becomes an empty ArrayList so updateRes, addRes and clear can mutate it. A
        // non-null list is used directly, not copied.
        if (res == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = res;
        }
        layoutInflater = LayoutInflater.from(context);
        isCompany = SyridexUtil.checkIsCompany(context);
    }


    public void setOnItemClickListener(SyridexPraiseAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_praise_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // The row index is stored as the tag so the shared onClick knows which item was tapped.
        View itemView = viewHolder.getView(R.id.rel_praise_item);
        itemView.setTag(i);
        itemView.setOnClickListener(this);

        //头像
        ImageView imgHead = (ImageView) viewHolder.getView(R.id.img_head);
        //名字
        TextView tvName = (TextView) viewHolder.getView(R.id.tv_content);
        //时间
        TextView tvTime = (TextView) viewHolder.getView(R.id.tv_date_time);
        // 封面
        ImageView imgCover = (ImageView) viewHolder.getView(R.id.img_video_cover);
        PraiseListModel.PraiseListBean item = this.getItem(i);
        PraiseListModel.PraiseListBean.UserBeanX userBean = item.getUser();
        // The head image and the text are set when the item has a user, and cleared otherwise.
        if (userBean != null) {
            // 头像
            Glide.with(context).load(userBean.getHead())
                    .apply(new RequestOptions().transforms(new CircleCrop()))
                    .into(imgHead);
            //名字
            int count = item.getCount();
            String name = userBean.getName();
            // Example: a two-character name with count 3 gives name + "等3人赞了你的作品"; with count 1 it
            // gives name + "赞了你的作品".
            String content = (count == 1) ? name + "赞了你的作品" : name + "等" + count + "人赞了你的作品";
            SpannableString spanContent = new SpannableString(content);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
            // The color span covers indices 0 to name.length(), so only the name is darkened. For
            // a two-character name that is indices 0 to 2.
            spanContent.setSpan(colorSpan, 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvName.setText(spanContent);
        } else {
            // Clearing cancels any pending avatar load on this recycled ImageView, so a previous
            // row's avatar does not appear.
            Glide.with(context).clear(imgHead);
            tvName.setText("");
        }

        // Parses and formats the item's time string; tvTime is left unchanged if parsing fails.
        setTime(item.getTime(), tvTime);

        //封面
        String photo = isCompany ? item.getEnterpriseVideo().getPhoto() : item.getUserVideo().getPhoto();
        // A bitmap1 color placeholder is shown while the cover loads.
        Glide.with(context).load(photo)
                .apply(new RequestOptions().placeholder(R.color.bitmap1))
                .into(imgCover);

    }


    /**
     * Parses timeStr as "yyyy-MM-dd HH:mm" and asks SyridexUtil.differentDays for the day count
     * between it and now. That count picks the label: 0 gives only HH:mm, 1 and 2 prefix 昨天 or 前天,
     * -1 prefixes 去年 to MM-dd HH:mm, and any other value gives plain MM-dd HH:mm. Example: dayNum
     * 1 at 08:30 shows "昨天 08:30".
     */
    private void setTime(String timeStr, TextView tvTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        SimpleDateFormat timesdf = new SimpleDateFormat("HH:mm");
        try {
            Date date = format.parse(timeStr);
            // 与今天相差的天数
            int dayNum = SyridexUtil.differentDays(date, new Date(System.currentTimeMillis()));
            // Visibility is set only after a successful parse, so a failed parse never changes
            // tvTime's visibility.
            tvTime.setVisibility(View.VISIBLE);
            if (dayNum == 0) {
                tvTime.setText(timesdf.format(date));
            } else if (dayNum == 1) {
                tvTime.setText("昨天 " + timesdf.format(date));
            } else if (dayNum == 2) {
                tvTime.setText("前天 " + timesdf.format(date));
            } else if (dayNum == -1) {
                // Unlike the 昨天 and 前天 labels, no space is placed between 去年 and the date.
                tvTime.setText("去年" + sdf.format(date).toString());
            } else {
                String time = sdf.format(date).toString();
                tvTime.setText(time);
            }

        } catch (ParseException e) {
            // A parse failure only prints the stack trace; tvTime keeps whatever text and
            // visibility it had.
            e.printStackTrace();
        }
    }

    public List<PraiseListModel.PraiseListBean> getData() {
        // Returns the live backing list; changes through it appear only after a notify call.
        return datas;
    }

    public PraiseListModel.PraiseListBean getItem(int position) {
        // Throws IndexOutOfBoundsException for an index outside 0..size-1.
        return datas.get(position);
    }

    //更新view
    public void updateRes(List<PraiseListModel.PraiseListBean> res) {
        if (res != null) {
            // datas is cleared before the copy, so res must not be the same object as datas. A
            // null res is ignored.
            this.datas.clear();
            this.datas.addAll(res);
            this.notifyDataSetChanged();
        }
    }

    public void addRes(List<PraiseListModel.PraiseListBean> datas) {
        // The parameter shadows the field; this.datas is the adapter's list and datas is the batch
        // being appended.
        if (datas != null) {
            this.datas.addAll(datas);
            this.notifyDataSetChanged();
        }
    }

    public void clear() {
        // Empties the shared list, which also empties the caller's list when one was passed to the
        // constructor.
        this.datas.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onClick(View v) {
        // Only clicks from the row container are handled, and a missing listener makes the tap a
        // no-op.
        if (v.getId() == R.id.rel_praise_item) {
            int position = (int) v.getTag();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Caches child views by id after the first findViewById. A missing id is cached and
         * returned as null.
         */
        private Map<Integer, View> mCatchView = new HashMap<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public View getView(int id) {
            View v = null;
            if (mCatchView.containsKey(id)) {
                v = mCatchView.get(id);
            } else {
                v = itemView.findViewById(id);
                mCatchView.put(id, v);
            }
            return v;
        }
    }
}
