/*
 * Lists commodity results as rows, each with a name and a tag flow layout. Every bind creates a
 * new WelfareGridAdapter over the whole data list, so each row's tag layout shows a tag for every
 * item. The items' select flags decide which tags start highlighted. The adapter registers itself
 * as the selection listener but does nothing when a selection happens.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syridex.zhaopin.models.SyridexGetCommodityModel;
import com.syridex.zhaopin.partactivity.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WelfareListAdapter extends RecyclerView.Adapter<WelfareListAdapter.WelfareViewHolder> implements TagFlowLayout.OnSelectListener {
	private Context context;
	/**
	 * Never null, because a null argument becomes an empty list. A non-null list is shared with
	 * the caller and with every grid adapter created in onBindViewHolder.
	 */
	private List<SyridexGetCommodityModel.ResultsBean> datas;

	public WelfareListAdapter(Context context, List<SyridexGetCommodityModel.ResultsBean> datas, RecyclerView recyclerView) {
		this.context = context;
		if (datas != null) {
			this.datas = datas;
		} else {
			this.datas = new ArrayList<>();
		}
	}


	@Override
	public WelfareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_welfare, parent, false);
		return new WelfareViewHolder(view);
	}

	@Override
	public void onBindViewHolder(WelfareViewHolder holder, int position) {
		TextView tv_name = (TextView) holder.getView(R.id.tv_name);
		TagFlowLayout tagFlowLayout = (TagFlowLayout) holder.getView(R.id.tag_flowLayout);
		tv_name.setText(datas.get(position).getName());
		// Built on the full list rather than this row's item, and rebuilt on every bind.
		WelfareGridAdapter gridAdapter = new WelfareGridAdapter(context, datas);
		tagFlowLayout.setAdapter(gridAdapter);
		tagFlowLayout.setOnSelectListener(this);
		// No fixed positions: the tags start selected where their items are marked selected
		// (WelfareGridAdapter.setSelected).
		gridAdapter.setSelectedList();
	}

	@Override
	public int getItemCount() {
		return datas == null ? 0 : datas.size();
	}
	/**
	 * Clears and refills the list in place, then refreshes all rows; null input is ignored.
	 */
	public void updateRes(List<SyridexGetCommodityModel.ResultsBean> datas) {
		if (datas != null) {
			this.datas.clear();
			this.datas.addAll(datas);
			notifyDataSetChanged();
		}
	}

	/**
	 * Appends the new items and redraws everything, so every row rebuilds its grid adapter over
	 * the longer list.
	 */
	public void addRes(List<SyridexGetCommodityModel.ResultsBean> datas) {
		if (datas != null) {
			this.datas.addAll(datas);
			notifyDataSetChanged();
		}
	}

	@Override
	public void onSelected(Set<Integer> selectPosSet) {

	}

	public class WelfareViewHolder extends RecyclerView.ViewHolder {

		private Map<Integer, View> mCacheView = new HashMap<>();

		public WelfareViewHolder(View itemView) {
			super(itemView);
		}

		/**
		 * Caches views by id, so findViewById runs once per id for this holder.
		 */
		public View getView(int id) {
			if (mCacheView.containsKey(id)) {
				return mCacheView.get(id);
			} else {
				View view = itemView.findViewById(id);
				mCacheView.put(id, view);
				return view;
			}
		}
	}
}
