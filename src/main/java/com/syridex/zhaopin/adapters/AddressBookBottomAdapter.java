/*
 * Shows contacts to invite, each row with a name, a label and either a checkbox or, when
 * inviteType is 1, an invited mark. Selection lives in two places. map and selectedMap are keyed
 * by row position and toggled together by setSelect, while checkedList holds contact ids and is
 * toggled by setChecked; getView ticks a row when either one holds it. Checking a contact posts
 * the last digit of its phone over EventBus, and getCurrentPrice passes that digit to
 * SyridexUtil.getPrice. The holder field points at the row last bound by getView, so setInvited,
 * setUnInvited, getFocous and setUncheckedAll act on that row only.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.event.GetLastPhoneNumberEvent;
import com.syridex.zhaopin.models.BookInviteModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * 通讯录邀请好友列表适配器.
 */
public class AddressBookBottomAdapter extends BaseAdapter {

    /**
     * Maps a position to true for rows picked through setSelect; only whether the key is present
     * is checked.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    private List<BookInviteModel.ObjBean> dataList;  // 通讯录数据
    private List<String> labelList; // 标签数据
    private Context context;
    private ViewHolder holder;
    /**
     * Maps a position to a contact id, kept in step with map by setSelect and clear.
     */
    private Map<Integer, Integer> selectedMap = new HashMap<>();
    /**
     * Raw list of boxed contact ids.
     */
    private List checkedList = new ArrayList();

    /**
     * The caller's list is kept, not copied, so addData appends into that same list.
     */
    public AddressBookBottomAdapter(Context context, List<BookInviteModel.ObjBean> dataList, List<String> labelList) {
        this.context = context;
        this.dataList = dataList;
        this.labelList = labelList;

    }

    @Override
    public int getCount() {

        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; reach a row's contact through getmData instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is the contact id.
        return dataList.get(position).getId();
    }


    /**
     * Toggles a position, so a second call with the same position removes it from both maps. Keys
     * are positions, so they refer to whichever contact sits at that index when read.
     */
    public void setSelect(int positon) {
        if (map.containsKey(positon)) {
            map.remove(positon);
            selectedMap.remove(positon);
        } else {
            map.put(positon, true);
            selectedMap.put(positon, dataList.get(positon).getId());
        }

    }

    /**
     * Clears only the two position maps; checkedList keeps its ids.
     */
    public void clear() {
        map.clear();
        selectedMap.clear();
    }

    /**
     * The raw List accepts any element type, but each element must be an ObjBean or reading rows
     * later throws ClassCastException.
     */
    public void addData(List list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so the caller's changes show in the adapter.
     */
    public List<BookInviteModel.ObjBean> getmData() {
        List<BookInviteModel.ObjBean> mDataList = dataList;
        return mDataList;
    }

    /**
     * Toggles the contact's id in checkedList whatever checked is, and redraws the list either
     * way. checked only decides whether the phone-digit event is posted.
     */
    public void setChecked(int position, boolean checked) {
        if (!checkedList.contains((dataList.get(position).getId()))) {
            checkedList.add(dataList.get(position).getId());
            notifyDataSetChanged();
        } else {
            // The cast selects remove(Object), so the id itself is removed rather than the element
            // at that index.
            checkedList.remove((Integer) dataList.get(position).getId());
            notifyDataSetChanged();
        }

        if (checked) {
            String phone = dataList.get(position).getPhone();
            if (!TextUtils.isEmpty(phone)){
                // Takes the last character of the phone, so a phone ending in "45" posts 5. A
                // non-digit last character throws NumberFormatException out of the method.
                int phoneNumber = Integer.parseInt(phone.substring(phone.length() - 1, phone.length()));

                EventBus.getDefault().post(new GetLastPhoneNumberEvent(phoneNumber));
            }


        }
    }

    /**
     * An absent id is added and the bound holder's checkbox is ticked. A present id empties the
     * whole checkedList, not just that id, and unticks the checkbox.
     */
    public void setUncheckedAll(int position) {
        if (!checkedList.contains((dataList.get(position).getId()))) {
            checkedList.add(dataList.get(position).getId());
            holder.cbCheckFriend.setChecked(true);
        } else {
            checkedList.clear();
            holder.cbCheckFriend.setChecked(false);
        }

    }
    /**
     * Returns the internal map itself, keyed by position with ids as values.
     */
    public Map getSelected() {
        return selectedMap;
    }

    public List getChecded() {
        return checkedList;

    }

    /**
     * An empty or null phone uses digit 0. A phone ending in 3 gives SyridexUtil.getPrice(3).
     */
    public int getCurrentPrice(int position) {
        String phone = dataList.get(position).getPhone();
        int phoneNumber = 0;
        if (!TextUtils.isEmpty(phone)) {
             phoneNumber = Integer.parseInt(phone.substring(phone.length() - 1, phone.length()));
        }

        int currentPrice = SyridexUtil.getPrice(phoneNumber);
        return currentPrice;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_friend_invite, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (!TextUtils.isEmpty(dataList.get(position).getPhoneName())) {
            holder.tvName.setText(dataList.get(position).getPhoneName());
        }
        // setInvited and setUnInvited write through the holder field, so they work only after the
        // holder for this row has been assigned above.
        if (dataList.get(position).getInviteType() == 1) {
            setInvited();
        } else {
            setUnInvited();
        }
        // The screen selects rows through setSelect (map), so a row is checked when map or
        // checkedList holds it.
        holder.cbCheckFriend.setChecked(map.containsKey(position) || checkedList.contains(dataList.get(position).getId()));
        return convertView;
    }

    /**
     * Acts on the row last bound by getView.
     */
    public void getFocous() {
        holder.ll_bottom.requestFocus();
        holder.ll_bottom.setFocusable(true);
    }

    /**
     * Hides the checkbox, so an invited contact can't be selected from its row.
     */
    public void setInvited() {
        holder.iv_is_friend.setVisibility(View.VISIBLE);
        holder.cbCheckFriend.setVisibility(View.GONE);
        holder.tvBeizhu.setText("已邀请，待加入");
        holder.tvBeizhu.setTextColor(Color.parseColor("#999999"));
        holder.tvBeizhu.setBackground(null);
    }

    public void setUnInvited() {
        holder.iv_is_friend.setVisibility(View.GONE);
        holder.cbCheckFriend.setVisibility(View.VISIBLE);
        // Picks a new random label each time the row is bound. With no labels, the fixed default
        // text is used.
        if (labelList != null && labelList.size() > 0) {
            int size = labelList.size();
            Random r = new Random();
            // nextInt(size) returns a value from 0 to size-1, and the check above ensures size is
            // above 0.
            int label = r.nextInt(size);
            try {
                holder.tvBeizhu.setText(labelList.get(label));
            } catch (Exception e) {
                e.printStackTrace();
                holder.tvBeizhu.setText("完美主义者");
            }
        } else {
            holder.tvBeizhu.setText("完美主义者");
        }
        // Parsed as ARGB: alpha fc over grey 666666.
        holder.tvBeizhu.setTextColor(Color.parseColor("#fc666666"));
        holder.tvBeizhu.setBackgroundResource(R.drawable.bg_huise);
    }

    /**
     * 指定可见的Item进行刷新
     *
     * @param position             当前选择的item
     * @param listView             listView
     * @param isChecked            是否选中
     */
    public void updataView(int position, ListView listView, boolean isChecked) {
        // Only on-screen rows have views, and getChildAt takes the index relative to the first
        // visible row. Position 12 with first visible 10 is child 2.
        int visibleFirstPosi = listView.getFirstVisiblePosition();
        int visibleLastPosi = listView.getLastVisiblePosition();
        if (position >= visibleFirstPosi && position <= visibleLastPosi) {
            // 得到要更新的item的view
            View view = listView.getChildAt(position - visibleFirstPosi);
            // 调用adapter更新界面
            ViewHolder holder = (ViewHolder) view.getTag();
            // Sets only the checkbox, without notifyDataSetChanged. The maps and checkedList are
            // left untouched, so the next getView redraws the box from them.
            holder.cbCheckFriend.setChecked(isChecked);
        }
    }

    /**
     * 指定可见的Item进行刷新
     *
     * @param position             当前选择的item
     * @param listView             listView
     */
    public void updataView2(int position, ListView listView) {
        // Gives an on-screen row the same invited look as setInvited. getView redraws from
        // inviteType, so the data must also change for this look to survive rebinding.
        int visibleFirstPosi = listView.getFirstVisiblePosition();
        int visibleLastPosi = listView.getLastVisiblePosition();
        if (position >= visibleFirstPosi && position <= visibleLastPosi) {
            // 得到要更新的item的view
            View view = listView.getChildAt(position - visibleFirstPosi);
            // 调用adapter更新界面
            ViewHolder holder = (ViewHolder) view.getTag();
            holder.iv_is_friend.setVisibility(View.VISIBLE);
            holder.cbCheckFriend.setVisibility(View.GONE);
            holder.tvBeizhu.setText("已邀请，待加入");
            holder.tvBeizhu.setTextColor(Color.parseColor("#999999"));
            holder.tvBeizhu.setBackground(null);
        }
    }

    /**
     * ButterKnife fills these package-private fields through the generated ViewBinding when the
     * holder is built.
     */
    static class ViewHolder {
        @BindView(R.id.cb_check_friend)
        CheckBox cbCheckFriend;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_beizhu)
        TextView tvBeizhu;
        @BindView(R.id.bottom)
        View bottom;
        @BindView(R.id.iv_is_friend)
        ImageView iv_is_friend;
        @BindView(R.id.ll_bottom)
        LinearLayout ll_bottom;

        ViewHolder(View view) {
            // The Unbinder that bind returns is not kept.
            ButterKnife.bind(this, view);
        }
    }
}
