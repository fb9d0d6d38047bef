/*
 * Shows a vertical list of filter groups. Each row has a title, an expand arrow and a nested
 * three-column grid driven by a ConditionChoiceAdapter built from that row's ScreenCondition list.
 * Clicks in the nested grid come back through onItemMoreClick, which rewrites the choice flags of
 * the parent row's conditions and rebinds only that row. Rows 2 and 7 can be expanded or
 * collapsed: onClick flips isSelectAll1 or isSelectAll2 and rebinds, and onBindViewHolder reads
 * those flags back. When type is 4, the row whose name matches the age label gets a second layout
 * with two inputs, and their text is stored on the row's second condition as a "min-max" range.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.ScreenCondition;
import com.syridex.zhaopin.models.SiftMoreChoiceModel;
import com.syridex.zhaopin.partactivity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreConditionChoiceAdapter extends RecyclerView.Adapter<MoreConditionChoiceAdapter.ViewHolder> implements ConditionChoiceAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Caches findViewById results per view id for one item view, so each id is looked up in the
     * hierarchy once per holder; a null result is cached too, because containsKey is checked
     * rather than the value.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private Map<Integer, View> mCatchView = new HashMap<>();

        public ViewHolder(View view) {
            super(view);
        }

        public View getView(int id) {
            View view = null;
            if (mCatchView.containsKey(id)) {
                view = mCatchView.get(id);
            } else {
                view = itemView.findViewById(id);
                mCatchView.put(id, view);
            }
            return view;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private Context context;
    private LayoutInflater inflater;
    private List<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> data;
    private OnItemClickListener mOnItemClickListener;
    private SpaceItemDecoration decor;
    /**
     * Expanded state for row 2; false at start, so that row starts collapsed until its arrow is
     * clicked.
     */
    private boolean isSelectAll1;
    /**
     * Expanded state for row 7, kept apart from row 2 so the two rows toggle on their own.
     */
    private boolean isSelectAll2;
    /**
     * Set through setType; getItemViewType only returns the custom-input view type while this
     * equals 4.
     */
    private int type;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * A non-null list is kept by reference, not copied, so updateRes and addRes change the
     * caller's list as well; null becomes a new empty list, so getItemCount returns 0.
     */
    public MoreConditionChoiceAdapter(Context context, List<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // View type 1 inflates the layout holding the two custom inputs; every other value
        // inflates the plain layout.
        if (viewType == 0) {
            view = inflater.inflate(R.layout.item_ppw_more_choice, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_ppw_more_choice2, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView tv_title = null;
        View rel_all_choice_show = null;

        tv_title = (TextView) holder.getView(R.id.tv_title);
        rel_all_choice_show = holder.getView(R.id.rel_all_choice_show);
        //把对应的显示全部或者显示部分的id设置成对应的position
        rel_all_choice_show.setTag(Integer.valueOf(position));
        // The adapter itself handles the click and finds the row through the tag set just above.
        rel_all_choice_show.setOnClickListener(this);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_choice);

        // A fresh layout manager and nested adapter are built on every bind, so the nested grid
        // always redraws from the current model flags rather than from any earlier state.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        String title = getItem(position).getName();
        tv_title.setText(title);

        // Rows 2 and 7 show all their conditions only while expanded, with the arrow to match.
        // Every other row always shows all of them and keeps the down arrow.
        boolean isSelectedAll = position == 2 ? isSelectAll1 : position == 7 && isSelectAll2;
        ImageView img_all_or_little = (ImageView) rel_all_choice_show.findViewById(R.id.img_all_or_little);
        img_all_or_little.setImageResource(isSelectedAll ? R.drawable.img_choice_all_up : R.drawable.img_choice_all_down);
        // For example, row 2 while collapsed passes false, row 2 while expanded passes true, and
        // row 5 always passes true through the second operand.
        ConditionChoiceAdapter conditionChoiceAdapter = new ConditionChoiceAdapter(context, getItem(position).getScreenConditionList(), 1, position, isSelectedAll || (position != 2 && position != 7));
        conditionChoiceAdapter.setOnItemClickListener(this);
        // The cast assumes the nested RecyclerView still uses its default DefaultItemAnimator.
        DefaultItemAnimator animator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        //设置此属性，解决在更新UI时闪烁的错位问题
        animator.setSupportsChangeAnimations(false);
        recyclerView.setAdapter(conditionChoiceAdapter);
        int itemViewType = getItemViewType(position);
        // Only the age row in type 4 reaches this branch, so only that layout is asked for the
        // input views.
        if (itemViewType == 1) {
            final View rel_custom_input = holder.getView(R.id.rel_custom_input);
           final EditText edit_input1 = (EditText) holder.getView(R.id.edit_input1);
           final EditText edit_input2 = (EditText) holder.getView(R.id.edit_input2);

            //满足自定义输入的界面展示
            List<ScreenCondition> list = getItem(position).getScreenConditionList();
            int size = list.size();
            // The inputs show only when the row has at least two conditions and the second is
            // chosen; the range is saved at once so the condition matches whatever text the reused
            // inputs already hold.
            if (size>1&&list.get(1).isChoice()) {
                rel_custom_input.setVisibility(View.VISIBLE);
                saveAgeInput(edit_input1, edit_input2, position);
            }else {
                rel_custom_input.setVisibility(View.GONE);
            }
                //重新给他们设置tag和内容改变事件
            boolean watchersAdded = edit_input1.getTag() != null;
            edit_input1.setTag(position);
            edit_input2.setTag(position);
            if (!watchersAdded) {
            edit_input1.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The position is read from the tag when the text changes, not captured at
                    // bind time, so a reused holder updates the row it currently shows.
                    saveAgeInput(edit_input1, edit_input2, (Integer) edit_input1.getTag());
                }
                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
            edit_input2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    saveAgeInput(edit_input1, edit_input2, (Integer) edit_input2.getTag());
                }
                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
            }
        }

    }

    //判断用户的输入年龄是否符合要求
    private void saveAgeInput(EditText edit_input1, EditText edit_input2, int position) {
        String input1 = edit_input1.getText().toString();
        String input2 = edit_input2.getText().toString();
        int min;
        int max;
        if (TextUtils.isEmpty(input1)) {
            input1 = "0";
        }
        if (TextUtils.isEmpty(input2)) {
            input2 = "99";
        }
        min = Integer.parseInt(input1);
        max = Integer.parseInt(input2);

        // The range is always written to the second condition of the row, the same one whose
        // choice flag shows the inputs.
        ScreenCondition screenCondition = getItem(position).getScreenConditionList().get(1);

        if (max >= min) {
            screenCondition.setUpParam(min + "-" + max);
        } else {
            screenCondition.setUpParam("");
        }
    }

    public List<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> getData() {
        return data;
    }

    public SiftMoreChoiceModel.SiftMoreChoiceModelDemo getItem(int position) {
        return data.get(position);
    }

    /**
     * Replaces the contents of the held list in place; a null argument leaves the data and the
     * view unchanged.
     */
    public void updateRes(List<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> datas) {
        if (datas != null) {
            data.clear();
            data.addAll(datas);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to the held list and redraws the whole list; null is ignored.
     */
    public void addRes(List<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> datas) {
        if (datas != null) {
            data.addAll(datas);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    @Override
    public void onItemClick(int position) {

    }

    /**
     * Reads the row name and the current type each time, so calling setType affects layouts picked
     * from then on.
     */
    @Override
    public int getItemViewType(int position) {

        //当前item是年龄,且当前type是第四个type,则赋值为1,其他都赋值为0
        String name = getItem(position).getName();
        if (TextUtils.equals(name, "年龄") && type == 4) {
            return 1;
        }
        return 0;
    }

    public void setType(int type) {

        this.type = type;
    }

    /**
     * position indexes the clicked row's condition list and parentPosition indexes data. For
     * single-choice rows only the clicked condition ends up chosen. For multi-choice rows index 0
     * is the "no limit" option: choosing it clears the rest, and otherwise index 0 is chosen again
     * whenever nothing else is left chosen.
     */
    @Override
    public void onItemMoreClick(int position, int parentPosition) {

        SiftMoreChoiceModel.SiftMoreChoiceModelDemo parentData = data.get(parentPosition);

        List<ScreenCondition> mList = parentData.getScreenConditionList();
        boolean moreChoice = parentData.isMoreChoice();

        //如果不能够多选,则每次点击的都是相应的item
        if (!moreChoice) {

            int size = mList.size();
            for (int i = 0; i < size; i++) {
                mList.get(i).setChoice(i == position);
            }
            notifyItemChanged(parentPosition);
        } else {//相关类型,可以多选

            // A sum of 0 means no cap on how many conditions may be chosen; otherwise it is the
            // cap checked below.
            int sum = parentData.getSum();
            if (position == 0) {//只选择不限

                int size = mList.size();
                for (int i = 0; i < size; i++) {
                    if (i == 0) {
                        mList.get(i).setChoice(true);
                    } else {
                        mList.get(i).setChoice(false);
                    }
                }
                notifyItemChanged(parentPosition);
            } else {//当选择的是不包括第一项时

                //判断选择的数量
                int count = 0;
                int size = mList.size();
                // Counts the chosen conditions before the toggle, skipping index 0, so the cap
                // check compares against the state before this click.
                for (int i = 1; i < size; i++) {
                    ScreenCondition screenCondition1 = mList.get(i);
                    boolean choice = screenCondition1.isChoice();
                    if (choice) {
                        count++;
                    }
                }

                //开始选择,判断如果选择的个数大于等于sum,弹出提示
                boolean flag = false;
                // The toggle and the "anything chosen" check share one pass; the clicked item is
                // toggled before it is read, so flag sees its new state. For example, with sum 3
                // and items 1 to 3 chosen, clicking item 4 shows the toast and leaves it off,
                // while clicking item 2 turns it off.
                for (int i = 1; i < size; i++) {

                    if (i == position) {
                        ScreenCondition screenCondition = mList.get(position);
                        boolean choice = screenCondition.isChoice();
                        if (choice) {
                            screenCondition.setChoice(!choice);
                        } else {//选择状态
                            //当选择的数量大于等于sum时,不再选
                            if (sum == 0) {
                                screenCondition.setChoice(!choice);
                            } else {
                                if (count >= sum) {
                                    ToastUtil.showCenter(context,"不要贪心 最多选3项哦~");
                                } else {
                                    screenCondition.setChoice(!choice);
                                }
                            }
                        }
                    }

                    //判断是否有选中的项
                    ScreenCondition screenCondition1 = mList.get(i);
                    boolean choice = screenCondition1.isChoice();
                    if (choice) {
                        flag = true;
                    }
                }
                //如果该项全部都未选择,那么选择不限
                if (!flag) {
                    mList.get(0).setChoice(true);
                } else {
                    mList.get(0).setChoice(false);
                }
                notifyItemChanged(parentPosition);
            }
        }

    }

    /**
     * The tag is the row position set in onBindViewHolder. Only rows 2 and 7 flip their state; any
     * other row shows the down arrow and is rebound. The arrow is set here at once, and the rebind
     * sets it again from the stored flag.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_all_choice_show:

                int tag = (Integer) view.getTag();
                ImageView img_all_or_little = (ImageView) view.findViewById(R.id.img_all_or_little);

                //记录是否显示全部
                boolean isSelectedAll = false;
                if (tag == 2) {//会有两个地方可以显示全部或者显示部分
                    isSelectAll1 = !isSelectAll1;
                    isSelectedAll = isSelectAll1;
                } else if (tag == 7) {
                    isSelectAll2 = !isSelectAll2;
                    isSelectedAll = isSelectAll2;
                }

                if (isSelectedAll) {
                    img_all_or_little.setImageResource(R.drawable.img_choice_all_up);
                } else {
                    img_all_or_little.setImageResource(R.drawable.img_choice_all_down);

                }
                //刷新这个条目
                notifyItemChanged(tag);

                break;
        }
    }

    /**
     * Sets item spacing by column, taking the column as the layout position modulo 4. Column 0
     * gets only right spacing, column 3 only left spacing, and the columns between get both; every
     * item gets bottomDistance below it. For example position 5 falls in column 1 and gets both
     * sides.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int rightDistance;
        private int bottomDistance;

        public SpaceItemDecoration(int rightDistance, int bottomDistance) {

            this.rightDistance = rightDistance;
            this.bottomDistance = bottomDistance;

        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            //当前位置所在的列
            int currentPosition = parent.getChildLayoutPosition(view) % 4;
            if (currentPosition == 0) {
                outRect.left = 0;
                outRect.right = rightDistance;
            } else if (currentPosition == 3) {
                outRect.right = 0;
                outRect.left = rightDistance;
            } else {
                outRect.left = rightDistance;
                outRect.right = rightDistance;
            }
            outRect.top = 0;
            outRect.bottom = bottomDistance;
        }
    }
}
