/*
 * Supplies a flow layout with one text tag per commodity result showing its name. A tag is
 * reported as initially selected when its item's select flag is set.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syridex.zhaopin.models.SyridexGetCommodityModel;
import com.syridex.zhaopin.partactivity.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class WelfareGridAdapter extends TagAdapter<SyridexGetCommodityModel.ResultsBean> {
	private final LayoutInflater inflater;
	private Context context;
	List<SyridexGetCommodityModel.ResultsBean> datas;

	/**
	 * The raw list goes to the tag adapter and is also kept here with its element type.
	 */
	public WelfareGridAdapter(Context context, List datas) {
		super(datas);
		this.datas = datas;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(FlowLayout parent, int position, final SyridexGetCommodityModel.ResultsBean resultsBean) {
		// Inflated fresh on every call; the parent is passed only for layout params and the tag is
		// not attached to it.
		TextView sendInfoTag = (TextView) inflater.inflate(R.layout.biaoqian_tv_welfare,
				parent, false);
		sendInfoTag.setText(resultsBean.getName());
		return sendInfoTag;
	}

	/**
	 * A position is highlighted when its item is marked as selected.
	 */
	@Override
	public boolean setSelected(int position, SyridexGetCommodityModel.ResultsBean resultsBean) {
		// 设置高亮显示
		if (resultsBean.isSelect()) {
			return true;
		} else {
			return false;
		}
	}
}
