/*
 * Shows welfare tags as a grid, built from maps that carry "fuli_name" and "fuli_id". A
 * position-to-boolean map holds the selection. Each tap toggles a cell, up to a limit that depends
 * on the user role. It then rebuilds the selected names, ids and 1-based positions in position
 * order and passes all three to the callback. The second constructor preselects cells from 1-based
 * positions given by the caller.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SyridexFuliGridViewAdapter extends BaseAdapter {
	private List<Map<String, Object>> fuli;
	private Context context;
	private LayoutInflater inflater;// 动态布局映射
	private ViewHolder holder;
	CallBackPosition callBackPosition;
	/**
	 * arrayList holds the names of the selected tags and arrayList_int their fuli_id values, both
	 * in grid order.
	 */
	ArrayList<String> arrayList = new ArrayList<String>();
	ArrayList<Integer> arrayList_int = new ArrayList<Integer>();
	/**
	 * Maps each grid position to its selection state. Each constructor fills it with false for
	 * every position, so map.get never returns null for a valid position.
	 */
	private Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();

	/**
	 * Holds the 1-based positions of the selected tags. In the second constructor this becomes the
	 * caller's own list, which each tap clears and refills.
	 */
	private ArrayList<Integer> fuli_selected = new ArrayList<Integer>();

	public SyridexFuliGridViewAdapter(List<Map<String, Object>> fuli,
										  Context context, CallBackPosition callBackPosition) {
		this.fuli = fuli;
		this.context = context;
		this.callBackPosition = callBackPosition;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		for (int i = 0; i < fuli.size(); i++) {
			map.put(i, false);
		}

	}

	// 根据已选中的id把对应的item设置成被选择状态
	public SyridexFuliGridViewAdapter(List<Map<String, Object>> fuli,
										  Context context, CallBackPosition callBackPosition, ArrayList<Integer> list) {
		this.fuli = fuli;
		this.context = context;
		this.callBackPosition = callBackPosition;
		this.fuli_selected = list;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		for (int i = 0; i < fuli.size(); i++) {
			map.put(i, false);
		}

		for (int i = 0; i < list.size(); i++) {
			// The incoming positions are 1-based: a value of 3 marks the cell at index 2.
			map.put(list.get(i) - 1, true);
		}

		// Builds the initial name and id lists, so the selection limit counts the preselected tags
		// from the start.
		for (int i = 0; i < map.size(); i++) {
			if (map.get(i)) {
				arrayList.add(fuli.get(i).get("fuli_name").toString()); // 这个是选中的福利标签的名字的集合便于提交
				arrayList_int.add((Integer) fuli.get(i).get("fuli_id")); // 选中标签的id
			}
		}

	}

	@Override
	public int getCount() {
		int count = 0;
		try {
			count = fuli.size();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the map; callers read the data through fuli.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_tv, null);
			holder = new ViewHolder();
			holder.textView = (TextView) convertView
					.findViewById(R.id.item_gridview_tv);
			convertView.setTag(holder);
		} else {

			holder = (ViewHolder) convertView.getTag();
		}
		holder.textView.setText(fuli.get(position).get("fuli_name").toString());
		if (map.get(position)) {
			if (arrayList.size() < 7) {
				holder.textView.setBackgroundResource(R.drawable.fuli_select);
				holder.textView.setTextColor(Color.WHITE);
			}

		} else {
			// Unselected cells are reset to the grey style because a recycled convertView may come
			// from a selected cell.
			holder.textView
					.setBackgroundResource(R.drawable.biaoqian_comment_shape);
			holder.textView.setTextColor(Color.parseColor("#999999"));
		}
		// The limit is 6 for the role "来招人" and 5 for any other role. Example: with 5 tags
		// selected and a limit of 5, tapping an unselected cell shows 最多选择5条哦 and leaves the map
		// as it was.
		int limit = SyridexUtil.checkUserRole(context).equals("来招人") ? 6 : 5;
		// The listener is set again on every bind, so it captures the position currently shown by
		// this recycled view.
		holder.textView.setOnClickListener(v -> {
			if (map.get(position)) {
				map.put(position, false);
			} else {
				if (arrayList.size() < limit) {
					map.put(position, true);
				} else {
					ToastUtil.showCenter(context, "最多选择" + limit + "条哦");
				}
			}
			// The three lists are rebuilt from the map in position order, and the callback fires
			// even when the tap was refused at the limit.
			arrayList.clear();
			arrayList_int.clear();
			fuli_selected.clear();

			try {
				for (int i = 0; i < map.size(); i++) {
					if (map.get(i)) {
						arrayList.add(fuli.get(i).get("fuli_name").toString()); // 这个是选中的福利标签的名字的集合便于提交
						arrayList_int.add((Integer) fuli.get(i).get("fuli_id")); // 选中标签的id

						// Stored 1-based, matching the form the second constructor accepts.
						fuli_selected.add(i + 1);
					}
				}

				callBackPosition.callback(arrayList, arrayList_int,
						fuli_selected);

			} catch (Exception e) {
				e.printStackTrace();
			}
		});

		return convertView;
	}

	static class ViewHolder {
		TextView textView;
	}

	// 回调选中的福利标签
	public interface CallBackPosition {
		void callback(ArrayList<String> s_list, ArrayList<Integer> s_id,
					  ArrayList<Integer> position_list);
	}

}
