/*
 * Compound view for one row listing another position of a company. setUI fills the four text views
 * and stores the position id, coordinates and distance in fields. The click handler set up in
 * setListener reads those fields only when tapped, so it always sends the values from the latest
 * setUI call.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexCompanyPositionActivity;

/**
 * Row for another position of a company. Tapping it opens SyridexCompanyPositionActivity with
 * the position id, distance and coordinates.
 */
public class SyridexCompanyAllWorkView extends LinearLayout
{

	private Context context;

	public SyridexCompanyAllWorkView(Context context, AttributeSet attrs,
                                         int defStyle)
	{
		super(context, attrs, defStyle);
		this.context = context;
		initView();
		initData();
		setListener();
	}

	public SyridexCompanyAllWorkView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		initView();
		initData();
		setListener();
	}

	public SyridexCompanyAllWorkView(Context context)
	{
		super(context);
		this.context = context;
		initView();
		initData();
		setListener();
	}

	TextView position_name, time, money ,positionyh;
	private LinearLayout layout ;

	private void initView()
	{
		// 加载布局
		LayoutInflater.from(context).inflate(R.layout.item_company_other_work_, this);

		//绑定控件
		position_name = (TextView) findViewById(R.id.item_company_other_position) ;
		time = (TextView) findViewById(R.id.item_company_other_time);
		money = (TextView) findViewById(R.id.item_company_other_money) ;
		positionyh = (TextView) findViewById(R.id.item_company_other_positionyh);
		// The click listener goes on this inner layout from the inflated file, so only taps that
		// land inside it open the position.
		layout = findViewById(R.id.lin_itme_company_other_work) ;
	}

	/** 初始化数据 */
	protected void initData()
	{

	}

	/** 设置一个监听器，对控件的响应事件进行处理 */
	protected void setListener()
	{
		layout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent_to_position = new Intent() ;
				Bundle date_bundle = new Bundle() ;
				// The target activity reads these four keys. Before any setUI call, the id is 0
				// and the three strings are null.
				date_bundle.putInt("item_id",pos_id);
				date_bundle.putString("distance",distance);
				date_bundle.putString("lng_my",lng);
				date_bundle.putString("lat_my",lat);
				intent_to_position.setClass(context, SyridexCompanyPositionActivity.class) ;
				intent_to_position.putExtras(date_bundle) ;
				// No FLAG_ACTIVITY_NEW_TASK is added, so the context is expected to be an
				// Activity; Android requires that flag when an activity is started from any other
				// kind of context.
				context.startActivity(intent_to_position);
			}
		});
	}

	private int pos_id ;
	private String lng,lat ;
	private String distance ;
	public void setUI(String mPositionName,String mTime, String mMoney , String mPositionyh , int mPos_id , String mlng , String mlat , String mdistance)
	{
		position_name.setText(mPositionName) ;
		time.setText(mTime);
		money.setText(mMoney);
		positionyh.setText(mPositionyh);
		pos_id = mPos_id ;
		lng = mlng ;
		lat = mlat ;
		distance = mdistance ;
	}
}
