/*
 * Lists filter options as checkboxes, one per ScreenCondition. A type of 1 uses the large row
 * layout and any other type uses the small one. Type 2 also sets the first two rows to 13sp and
 * the rest to 10sp. Each bind sets the checked state and bold text from isChoice. A click does not
 * change the model: it reports the row to the listener through both callbacks, and the second also
 * carries the position given to the constructor. Unless isSelectAll is set, at most eight rows are
 * shown.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.syridex.zhaopin.models.ScreenCondition;
import com.syridex.zhaopin.partactivity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConditionChoiceAdapter extends RecyclerView.Adapter<ConditionChoiceAdapter.ViewHolder> implements View.OnClickListener {

    private Context                  context;
    private LayoutInflater           inflater;
    private List<ScreenCondition>    data;
    private int                      type;
    /**
     * The index passed in at construction and reported back as parentPosition. Inside
     * onBindViewHolder, the parameter of the same name hides this field.
     */
    private int                      position;
    private OnItemClickListener      mOnItemClickListener;
    /**
     * Left false by the four-argument constructor, so an adapter built that way shows at most
     * eight rows.
     */
    private boolean                  isSelectAll;

    public ConditionChoiceAdapter(Context context, List<ScreenCondition> data, int type, int position) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        this.type = type;
        this.position = position;
    }

    public ConditionChoiceAdapter(Context context,
                                  List<ScreenCondition> data,
                                  int type,
                                  int position,
                                  boolean isSelectAll) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
        this.type = type;
        this.position = position;
        this.isSelectAll = isSelectAll;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
        void onItemMoreClick(int position, int parentPosition);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = null;
        if (type == 1) {
            inflate = inflater.inflate(R.layout.item_ppw_choice, parent, false);
        } else {
            inflate = inflater.inflate(R.layout.item_ppw_choice_little, parent, false);
        }
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CheckBox cb_condition_choice = (CheckBox) holder.getView(R.id.cb_condition_choice);
        cb_condition_choice.setTag(position);
        String content = data.get(position).getContent();
        if (type == 2) {
            // Text size is set only for type 2, so other types keep the size from their layout.
            if (position == 0 || position == 1) {
                cb_condition_choice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            } else {
                cb_condition_choice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            }
        }
        cb_condition_choice.setText(content);
        boolean isChoice = data.get(position).isChoice();
        // A tap toggles the CheckBox on screen, but the next bind resets it from isChoice. A
        // choice therefore lasts only if the listener updates the model and refreshes. setChecked
        // does not call the OnClickListener.
        cb_condition_choice.setChecked(isChoice);
        if (isChoice) {
            cb_condition_choice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            cb_condition_choice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        cb_condition_choice.setOnClickListener(this);
    }

    /**
     * 获取数据
     */
    public List<ScreenCondition> getData() {
        return data;
    }

    /**
     * 获取数据  position
     *
     * @param position 位置
     */
    public ScreenCondition getItem(int position) {
        return data.get(position);
    }

    /**
     * 更新数据
     */
    public void updateRes(List<ScreenCondition> res) {
        if (res != null) {
            data.clear();
            data.addAll(res);
            notifyDataSetChanged();
        }
    }

    /**
     * 添加多item数据
     */
    public void addRes(List<ScreenCondition> res) {
        if (res != null) {
            data.addAll(res);
            notifyDataSetChanged();
        }
    }

    /**
     * 获取列表元素数量，未全选时最多显示8个
     */
    public int getItemCount() {
        // With 12 options and isSelectAll false, 8 rows are shown. With 5 options, 5 are shown.
        // With isSelectAll true and 12 options, 12 are shown. getData still returns every option.
        if (!isSelectAll && data.size() > 8) {
            return 8;
        } else {
            return data.size();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cb_condition_choice) {
            int pos = (int) view.getTag();
            // Both callbacks fire on each click, onItemClick first, with the same row position.
            mOnItemClickListener.onItemClick(pos);
            mOnItemClickListener.onItemMoreClick(pos, position);
        }
    }

    /**
     * Looks views up on first use by id and caches them for later binds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        private Map<Integer, View> mCatchView;

        public ViewHolder(View itemView) {
            super(itemView);
            mCatchView = new HashMap<>();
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
