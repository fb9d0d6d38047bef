/*
 * Shows the job groups in a RecyclerView. The row whose group id is 9999 is an "all" checkbox row,
 * and every other row is a collapsible group with its own checkbox and a flow of tappable job
 * tags. All selection state lives in the model beans: check flags on groups and jobs, and a pull
 * flag for expanded groups. The click handlers change those flags and then redraw rows with
 * notifyItemChanged or notifyDataSetChanged. Handlers find their row and job again through Integer
 * tags stored during binding. The code treats index 0 as the "all" row: checking it clears every
 * other group, while checking any group or job clears it.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.syridex.zhaopin.models.UserPartTimeJobModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;
import com.syridex.zhaopin.utils.SyridexUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 想要的兼职岗位选择
 */
public class UserPartTimeJobAdapter extends RecyclerView.Adapter<UserPartTimeJobAdapter.ViewHolder> implements View.OnClickListener, TextWatcher
{
    private Context context;
    /**
     * Kept by reference when the caller passes a list, so updateRes and clear also empty or refill
     * the caller's list.
     */
    private List<UserPartTimeJobModel.PartTimeJobsBean> datas;
    private OnItemClickListener onItemClickListener;
    private LayoutInflater layoutInflater;
    /**
     * Used only to reach its item animator, which is cast to DefaultItemAnimator to switch change
     * animations on and off before redraws.
     */
    private RecyclerView recyclerView;
    TextView tv_number;
    private String phone;

    /**
     * A null list becomes a new empty ArrayList, so getItemCount never sees null.
     */
    public UserPartTimeJobAdapter(Context context, List<UserPartTimeJobModel.PartTimeJobsBean> datas, RecyclerView recyclerView)
    {
        this.context = context;
        if (datas == null)
        {
            this.datas = new ArrayList<>();
        } else
        {
            this.datas = datas;
        }
        this.recyclerView = recyclerView;
        layoutInflater = LayoutInflater.from(context);
        phone = SyridexUtil.getPhone(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A null argument is ignored and the current rows stay, unlike clear, which always empties the
     * list.
     */
    public void updateRes(List<UserPartTimeJobModel.PartTimeJobsBean> datas)
    {
        if (datas != null)
        {
            this.datas.clear();
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends after the existing rows and redraws the whole list.
     */
    public void addRes(List<UserPartTimeJobModel.PartTimeJobsBean> datas)
    {
        if (datas != null)
        {
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void clear()
    {
        this.datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = null;
        // viewType 0 comes from getItemViewType for the group id 9999, and all other groups use
        // the collapsible group layout.
        if (viewType == 0)
        {
            itemView = layoutInflater.inflate(R.layout.item_user_all_part_time_job, parent, false);
        } else
        {
            itemView = layoutInflater.inflate(R.layout.item_user_part_time_job, parent, false);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(UserPartTimeJobAdapter.ViewHolder holder, final int position)
    {
        final UserPartTimeJobModel.PartTimeJobsBean item = getItem(position);
        int itemViewType = getItemViewType(position);
        if (itemViewType == 0)
        {
            CheckBox cb_all_part_time_job = (CheckBox) holder.getView(R.id.cb_all_part_time_job);
            cb_all_part_time_job.setChecked(item.isCheck());
            // The position tag lets clickAllPartTimeJob find the bean, because the holder may
            // later be bound to another position.
            cb_all_part_time_job.setTag(position);
            cb_all_part_time_job.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
                    // isPressed filters out setChecked calls made while binding. A recycled holder
                    // still has the previous listener when setChecked runs, and without this check
                    // that listener would change the model of another row.
                    if (buttonView.isPressed())
                    {
                        clickAllPartTimeJob(buttonView, isChecked);
                    } else
                    {
                        return;
                    }

                }
            });
        } else
        {
            View rel_title = holder.getView(R.id.rel_title);
            TextView tv_title = (TextView) holder.getView(R.id.tv_title);
            ImageView img_up_down = (ImageView) holder.getView(R.id.img_up_down);
            View rel_all_choice = holder.getView(R.id.rel_all_choice);
            CheckBox cb_all_job = (CheckBox) holder.getView(R.id.cb_all_job);
            SyridexFlowlayoutUtils flow_conditions = (SyridexFlowlayoutUtils) holder.getView(R.id.flow_conditions);
            tv_title.setText(item.getGroupName());
            // The pull flag decides whether the group is expanded, which shows the "select all"
            // bar and the tag flow.
            if (item.isPull())
            {
                img_up_down.setImageResource(R.drawable.img_choice_all_up);
                rel_all_choice.setVisibility(View.VISIBLE);
                flow_conditions.setVisibility(View.VISIBLE);
            } else
            {
                img_up_down.setImageResource(R.drawable.img_choice_all_down);
                rel_all_choice.setVisibility(View.GONE);
                flow_conditions.setVisibility(View.GONE);
            }
            cb_all_job.setChecked(item.isCheck());
            List<UserPartTimeJobModel.PartTimeJobsBean.PartTimeJobOfGroupListBean> partTimeJobOfGroupList = item.getPartTimeJobOfGroupList();
            if (partTimeJobOfGroupList != null && partTimeJobOfGroupList.size() > 0)
            {
                int size = partTimeJobOfGroupList.size();
                // Holders are reused, so old tags are removed before adding new ones; otherwise
                // each rebind would append duplicates.
                flow_conditions.removeAllViews();
                for (int i = 0; i < size; i++)
                {
                    UserPartTimeJobModel.PartTimeJobsBean.PartTimeJobOfGroupListBean partTimeJobOfGroupListBean = partTimeJobOfGroupList.get(i);
                    // onClick reaches the tag branch only when this view's id is
                    // R.id.tv_condition.
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.biaoqian_tv_item3, flow_conditions, false);
                    tv.setText(partTimeJobOfGroupListBean.getJobName());
                    if (partTimeJobOfGroupListBean.isCheck())
                    {
                        tv.setBackgroundResource(R.drawable.biaoqian_tv_shape14);
                        tv.setTextColor(context.getResources().getColor(R.color.bg_red));
                    } else
                    {
                        tv.setBackgroundResource(R.drawable.biaoqian_tv_shape15);
                        tv.setTextColor(context.getResources().getColor(R.color.text));
                    }
                    flow_conditions.addView(tv);
                    // tag_first is the row index and tag_second is the job's index inside that
                    // row's list, and onClick reads both back.
                    tv.setTag(R.id.tag_first, position);
                    tv.setTag(R.id.tag_second, i);
                    tv.setOnClickListener(UserPartTimeJobAdapter.this);
                }
            } else
            {
                flow_conditions.removeAllViews();
            }
            // The row index lets onClick toggle the pull flag of the right bean.
            rel_title.setTag(position);
            rel_title.setOnClickListener(UserPartTimeJobAdapter.this);
            cb_all_job.setTag(position);
            cb_all_job.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
                    if (buttonView.isPressed())
                    {
                        clickItemAllPartTimeJob(buttonView, isChecked);
                    } else
                    {
                        return;
                    }

                }
            });
        }
    }

    /**
     * Stores the "all" row's new state on its bean. When the row is checked, it clears the check
     * flag of every group from index 1 on and of each of their jobs, then redraws the whole list.
     * Unchecking only stores the flag and redraws nothing.
     */
    private void clickAllPartTimeJob(CompoundButton buttonView, boolean isChecked)
    {
        Integer tag = (Integer) buttonView.getTag();
        UserPartTimeJobModel.PartTimeJobsBean item = getItem(tag);
        item.setCheck(isChecked);
        if (isChecked)
        {
            List<UserPartTimeJobModel.PartTimeJobsBean> data = getData();
            if (data != null && data.size() > 0)
            {
                int size = data.size();
                for (int i = 0; i < size; i++)
                {
                    // Index 0 is skipped because it is the "all" row just checked.
                    if (i > 0)
                    {
                        UserPartTimeJobModel.PartTimeJobsBean partTimeJobsBean = data.get(i);
                        partTimeJobsBean.setCheck(false);
                        List<UserPartTimeJobModel.PartTimeJobsBean.PartTimeJobOfGroupListBean> partTimeJobOfGroupList = partTimeJobsBean.getPartTimeJobOfGroupList();
                        if (partTimeJobOfGroupList != null && partTimeJobOfGroupList.size() > 0)
                        {
                            int size1 = partTimeJobOfGroupList.size();
                            for (int j = 0; j < size1; j++)
                            {
                                UserPartTimeJobModel.PartTimeJobsBean.PartTimeJobOfGroupListBean partTimeJobOfGroupListBean = partTimeJobOfGroupList.get(j);
                                partTimeJobOfGroupListBean.setCheck(false);
                            }
                        }
                    }
                }
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Sets the group and every one of its jobs to isChecked. Checking also unchecks the "all" row
     * at index 0. Unchecking clears, in every other group except row 0 and this one, each job
     * whose positionSecond matches a job of this group. Example: this group holds jobs with
     * positionSecond 5 and 7, and row 3 holds 7 and 9; unchecking this group unchecks job 7 in row
     * 3 and redraws row 3.
     */
    private void clickItemAllPartTimeJob(CompoundButton buttonView, boolean isChecked)
    {
        Integer tag = (Integer) buttonView.getTag();
        boolean someMoved = false;
        getItem(tag).setCheck(isChecked);
        List<UserPartTimeJobModel.PartTimeJobsBean.PartTimeJobOfGroupListBean> partTimeJobOfGroupList = getItem(tag).getPartTimeJobOfGroupList();
        if (partTimeJobOfGroupList != null && partTimeJobOfGroupList.size() > 0)
        {
            int size = partTimeJobOfGroupList.size();
            for (int i = 0; i < size; i++)
            {
                partTimeJobOfGroupList.get(i).setCheck(isChecked);
            }
            // The tags of this row are rebuilt on redraw, so they show the new state. A group with
            // no jobs only stores the flag.
            notifyItemChanged(tag);
        }
        if (isChecked)
        {
            if (getItem(0).isCheck())
            {
                getItem(0).setCheck(false);
                notifyItemChanged(0);
            }
        } else
        {
            int size1 = datas.size();
            for (int i = 0; i < size1; i++)
            {
                if (i != tag && i != 0)
                {
                    // Reset for each group so that only rows with a matching job are redrawn.
                    someMoved = false;
                    UserPartTimeJobModel.PartTimeJobsBean partTimeJobsBean = datas.get(i);
                    List<UserPartTimeJobModel.PartTimeJobsBean.PartTimeJobOfGroupListBean> partTimeJobOfGroupList1 = partTimeJobsBean.getPartTimeJobOfGroupList();
                    if (partTimeJobOfGroupList1 != null && partTimeJobOfGroupList1.size() > 0)
                    {
                        int size2 = partTimeJobOfGroupList1.size();
                        for (int j = 0; j < size2; j++)
                        {
                            int positionSecond = partTimeJobOfGroupList1.get(j).getPositionSecond();
                            // Computed inside the loop with a null guard. When this group has no
                            // jobs, the inner loop does not run and nothing else is cleared.
                            int size3 = partTimeJobOfGroupList == null ? 0 : partTimeJobOfGroupList.size();
                            for (int k = 0; k < size3; k++)
                            {
                                int positionSecond1 = partTimeJobOfGroupList.get(k).getPositionSecond();
                                if (positionSecond == positionSecond1)
                                {
                                    UserPartTimeJobModel.PartTimeJobsBean.PartTimeJobOfGroupListBean partTimeJobOfGroupListBean = partTimeJobOfGroupList1.get(j);
                                    partTimeJobOfGroupListBean.setCheck(false);
                                    someMoved = true;
                                    break;
                                }
                            }
                        }
                        if (someMoved)
                        {
                            // Change animations are turned off before these redraws, and a
                            // rel_title click turns them back on for expand and collapse.
                            DefaultItemAnimator itemAnimator = (DefaultItemAnimator) recyclerView.getItemAnimator();
                            itemAnimator.setSupportsChangeAnimations(false);
                            notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount()
    {
        return datas.size();
    }

    // 返回指定位置的条目
    public UserPartTimeJobModel.PartTimeJobsBean getItem(int position)
    {
        return datas.get(position);
    }

    /**
     * Only the sentinel group id 9999 maps to type 0, and the onCreateViewHolder and
     * onBindViewHolder branches depend on this mapping.
     */
    @Override
    public int getItemViewType(int position)
    {
        UserPartTimeJobModel.PartTimeJobsBean item = getItem(position);
        if (item.getGroupId() == 9999)
        {
            return 0;
        } else
        {
            return 1;
        }
    }

    /**
     * Returns the live list, not a copy, so changes made through it affect the adapter without any
     * notify call.
     */
    public List<UserPartTimeJobModel.PartTimeJobsBean> getData()
    {
        return datas;
    }

    public interface OnItemClickListener
    {
        void onItemClick(int position);
    }

    @Override
    public void onClick(View v)
    {
        // The adapter is the click listener for both the group title and the job tags, so it
        // branches on the view id.
        switch (v.getId())
        {
            case R.id.rel_title:
                int position = (Integer) v.getTag();
                UserPartTimeJobModel.PartTimeJobsBean item = getItem(position);
                boolean pull = item.isPull();
                pull = !pull;
                item.setPull(pull);
                DefaultItemAnimator itemAnimator = (DefaultItemAnimator) recyclerView.getItemAnimator();
                // Change animations stay on here so that expand and collapse animate, unlike the
                // check-state redraws.
                itemAnimator.setSupportsChangeAnimations(true);
                notifyItemChanged(position);
                break;
            // Toggles one job tag. If the job is now checked, the group's flag is recomputed and
            // the "all" row is unchecked. If the job is now unchecked, its group is unchecked and,
            // in every other group except row 0, the first job with the same positionSecond is
            // unchecked along with that group.
            case R.id.tv_condition:
                int tag_first = (Integer) v.getTag(R.id.tag_first);
                int tag_second = (Integer) v.getTag(R.id.tag_second);
                UserPartTimeJobModel.PartTimeJobsBean item1 = getItem(tag_first);
                List<UserPartTimeJobModel.PartTimeJobsBean.PartTimeJobOfGroupListBean> partTimeJobOfGroupList = item1.getPartTimeJobOfGroupList();
                if (partTimeJobOfGroupList != null && partTimeJobOfGroupList.size() > 0)
                {
                    UserPartTimeJobModel.PartTimeJobsBean.PartTimeJobOfGroupListBean partTimeJobOfGroupListBean = partTimeJobOfGroupList.get(tag_second);
                    boolean check = partTimeJobOfGroupListBean.isCheck();
                    partTimeJobOfGroupListBean.setCheck(!check);
                    check = partTimeJobOfGroupListBean.isCheck();
                    DefaultItemAnimator itemAnimator1 = (DefaultItemAnimator) recyclerView.getItemAnimator();
                    itemAnimator1.setSupportsChangeAnimations(false);
                    if (check)
                    {
                        int size = partTimeJobOfGroupList.size();
                        // The group becomes checked only when the loop reaches the last job
                        // without finding an unchecked one. Example: with 3 jobs all checked, i
                        // reaches 2 == size - 1 and sets the flag to true; if job 1 is unchecked,
                        // the loop sets false and breaks at i = 1.
                        for (int i = 0; i < size; i++)
                        {
                            if (!partTimeJobOfGroupList.get(i).isCheck())
                            {
                                item1.setCheck(false);
                                break;
                            } else if (i == size - 1)
                            {
                                item1.setCheck(true);
                            }
                        }
                        if (getItem(0).isCheck())
                        {
                            getItem(0).setCheck(false);
                            notifyItemChanged(0);
                        }
                    } else
                    {
                        item1.setCheck(false);
                        // Despite its name, this holds the tapped job's positionSecond, which is
                        // the key used to find the same job in other groups.
                        int position_first = partTimeJobOfGroupListBean.getPositionSecond();
                        int size1 = datas.size();
                        for (int i = 0; i < size1; i++)
                        {
                            if (i != 0 && i != tag_first)
                            {
                                boolean someMoved = false;
                                UserPartTimeJobModel.PartTimeJobsBean partTimeJobsBean = datas.get(i);
                                List<UserPartTimeJobModel.PartTimeJobsBean.PartTimeJobOfGroupListBean> partTimeJobOfGroupList1 = partTimeJobsBean.getPartTimeJobOfGroupList();
                                if (partTimeJobOfGroupList1 != null && partTimeJobOfGroupList1.size() > 0)
                                {
                                    int size2 = partTimeJobOfGroupList1.size();
                                    for (int j = 0; j < size2; j++)
                                    {
                                        int positionSecond = partTimeJobOfGroupList1.get(j).getPositionSecond();
                                        if (positionSecond == position_first)
                                        {
                                            UserPartTimeJobModel.PartTimeJobsBean.PartTimeJobOfGroupListBean listBean = partTimeJobOfGroupList1.get(j);
                                            listBean.setCheck(false);
                                            partTimeJobsBean.setCheck(false);
                                            someMoved = true;
                                            // Only the first matching job in each group is
                                            // cleared.
                                            break;
                                        }
                                    }
                                    if (someMoved)
                                    {
                                        notifyItemChanged(i);
                                    }
                                }
                            }
                        }
                    }
                    // Redraws the tapped row so that its tag colours and group checkbox match the
                    // new flags.
                    notifyItemChanged(tag_first);
                }
        }
    }

    /**
     * Writes a counter of the form "length/100" into tv_number. Past 100 characters, the number
     * before the slash is coloured. Example: 105 characters give "105/100" with the span over
     * indices 0 to 3, which is "105". A null sequence shows "0/100".
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s!=null) {
            int length=s.length();
            String str=length+"/100";
            tv_number.setText(str);
            if (length>100){
                SpannableString spannableString = new SpannableString(str);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FB6749")),0,str.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_number.setText(spannableString);
            }
        }else
        {
            tv_number.setText("0/100");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Caches findViewById results by id, so each id is looked up once per holder. A null result is
     * cached too and returned without a second lookup.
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
