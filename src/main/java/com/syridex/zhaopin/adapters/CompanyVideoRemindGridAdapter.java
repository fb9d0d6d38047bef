/*
 * Shows a grid of video type labels, each with a remind button. Cells are sized to a third of the
 * screen width less 60dp, with a 3:2 width-to-height ratio. A tap on the button goes through only
 * when checkIsCompany is false and either getResumeIsOpen or getPartTimeResumeIsOpen is true. In
 * that case the button takes the reminded look, its position is added to remindedPositions, and
 * the listener is told. Otherwise a toast asks the user to show their resume first.
 * remindedPositions outlives rebinds, so a reused cell shows either the reminded look or the
 * default look captured when its holder was created.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CompanyVideoRemindGridAdapter extends RecyclerView.Adapter<CompanyVideoRemindGridAdapter.ViewHolder> implements View
        .OnClickListener {

    private Context           context;
    private LayoutInflater    layoutInflater;
    private List<String>      datas;
    private List<Integer>     id;
    private int               width;
    private final int height;
    private       OnItemClickListener onItemClickListener;
    /**
     * Positions, not items, whose button has been tapped. They are keyed by index, so updateRes
     * and clear empty the set, while addRes keeps it because appending leaves earlier positions in
     * place.
     */
    private final Set<Integer>        remindedPositions = new HashSet<>();
    private final int[]               backgroundIndex = {
            R.color.bitmap1,
            R.color.bitmap2,
            R.color.bitmap3,
            R.color.bitmap4,
            R.color.bitmap5,
            R.color.bitmap6,
            R.color.bitmap7
    };

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public CompanyVideoRemindGridAdapter(Context context, List<String> datas, List<Integer> id) {
        this.context = context;
        if (datas == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = datas;
        }
        this.id = id;
        layoutInflater = LayoutInflater.from(context);
        // Integer division. If the screen is 1080px wide and dip2px returns 180, width is (1080 -
        // 180) / 3 = 300 and height is 300 * 2 / 3 = 200.
        width = (SyridexDensityUtil.getScreenWidthSize(context) - SyridexDensityUtil.dip2px(context, 60)) / 3;
        height = width*2/3;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = layoutInflater.inflate(R.layout.item_see_company_video_header_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The cell size is written on every bind so that every reused card gets the size computed
        // at construction.
        View cv = holder.getView(R.id.card_view);
        ViewGroup.LayoutParams layoutParams = cv.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        cv.setLayoutParams(layoutParams);
        TextView tv_video_type = (TextView) holder.getView(R.id.tv_video_type);
        TextView tv_video_type_want = (TextView) holder.getView(R.id.tv_video_type_want);
        String item = getItem(position);
        tv_video_type.setText(item);
        tv_video_type_want.setTag(position);
        // setOnClickListener makes the view clickable again. For that reason showReminded, which
        // turns clickability off, must run after this line.
        tv_video_type_want.setOnClickListener(this);
        // Both branches are needed because holders are reused. Without the else branch, a reminded
        // look would carry over to another position.
        if (remindedPositions.contains(position)) {
            showReminded(tv_video_type_want);
        } else {
            tv_video_type_want.setText(holder.defaultWantText);
            tv_video_type_want.setTextColor(holder.defaultWantColors);
            tv_video_type_want.setBackgroundDrawable(holder.defaultWantBackground);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * 获取数据
     */
    public List<String> getData() {
        return datas;
    }

    /**
     * 获取数据  position
     *
     * @param position 位置
     */
    public String getItem(int position) {
        return datas.get(position);
    }

    /**
     * 更新数据
     */
    public void updateRes(List<String> res) {
        if (res != null) {
            remindedPositions.clear();
            datas.clear();
            datas.addAll(res);
            notifyDataSetChanged();
        }
    }

    /**
     * 添加多item数据
     */
    public void addRes(List<String> res) {
        if (res != null) {
            datas.addAll(res);
            notifyDataSetChanged();
        }
    }
    /**
     * 清除数据
     */
    public void clear() {
        remindedPositions.clear();
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * 获取列表元素数量
     */
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_video_type_want) {
            // Only when this check passes is the tap recorded and reported. Otherwise the button
            // stays unchanged and still tappable.
            if(!SyridexUtil.checkIsCompany(context) && (SyridexUtil.getResumeIsOpen() || SyridexUtil.getPartTimeResumeIsOpen())){
                int pos = (int) view.getTag();
                TextView tv_video_type_want = (TextView) view;
                // The view is updated right away for feedback, and the position is recorded so
                // that later rebinds show the same state.
                showReminded(tv_video_type_want);
                remindedPositions.add(pos);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(pos);
                }
            }else{
                ToastUtil.show(context, "您的简历已隐藏，请在展示简历后进行提醒拍摄");
            }
        }
    }

    /** The reminded look: 已提醒 on the clicked style, no longer tappable. */
    private static void showReminded(TextView tv_video_type_want) {
        // Turning clickability off blocks repeat taps until the view is rebound without the
        // reminded state.
        tv_video_type_want.setClickable(false);
        tv_video_type_want.setText("已提醒");
        tv_video_type_want.setTextColor(Color.parseColor("#FFFFFF"));
        tv_video_type_want.setBackgroundResource(R.drawable.bg_btn_clicked);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Caches findViewById results by id. Because of the containsKey check, an id missing from
         * the layout caches null and is never looked up again.
         */
        private Map<Integer, View> mCatchView;
        private final CharSequence   defaultWantText;
        private final ColorStateList defaultWantColors;
        private final Drawable       defaultWantBackground;
        public ViewHolder(View itemView) {
            super(itemView);
            mCatchView = new HashMap<>();
            // The defaults are read from the freshly inflated layout before any bind changes them.
            // onBindViewHolder uses them to restore an unreminded button.
            TextView want = (TextView) getView(R.id.tv_video_type_want);
            defaultWantText = want.getText();
            defaultWantColors = want.getTextColors();
            defaultWantBackground = want.getBackground();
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
