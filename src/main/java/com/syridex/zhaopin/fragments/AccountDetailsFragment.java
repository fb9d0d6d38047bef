/*
 * Shows a paged list of credit records for the current user, filtered by a flag. onCreate reads
 * the flag from the arguments, and onCreateView builds the views once, reuses them afterwards and
 * starts a first-page load. getNewInfo builds the request parameters, runs the call on an IO
 * thread and handles the result on the main thread: refreshType 0 replaces the rows and the
 * adapter, while 1 appends a page. cLists is the list the adapter shows, and the id of its last
 * row is the cursor for the next page.
 */
package com.syridex.zhaopin.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.syridex.zhaopin.adapters.AccountDetailsAdapter;
import com.syridex.zhaopin.models.SyridexCreditsRecordModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.AutoRefreshLayout2;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AccountDetailsFragment extends Fragment
{
	/**
	 * Re-read from SyridexUtil.getEid on every request and sent as uid.
	 */
	private String eid;
	/**
	 * Holds only the latest page; it is emptied and then pointed at the response's list on each
	 * completed load.
	 */
	private List<SyridexCreditsRecordModel.ResultsBean> cList;
	/**
	 * Last response stored by onNext and read by onComplete and the load-more listener; an error
	 * does not clear it.
	 */
	private SyridexCreditsRecordModel companyModel;
	private AccountDetailsAdapter adapter;
	/**
	 * Sent as the flag parameter, except when it is 0, where the parameter is left out.
	 */
	private int type;//默认0 查询全部
	private int orderBy = 0;
	/*动态修改flag
	* 0、查询全部
	* 1、充值获得积分
	* 2、任务获得积分
	* 3、每日消耗积分
	* */

	private View rootView;

	private AutoRefreshLayout2 refaLay;
	private ListView listview_com_interview;
	private LinearLayout line_loading_data2;
	private LinearLayout img_no_inteview;
	private TextView tv_seek_no_data;
	/**
	 * Rows bound to the adapter. It is cleared only by a successful refreshType 0 load with
	 * results, so a failed refresh keeps the old rows on screen.
	 */
	List<SyridexCreditsRecordModel.ResultsBean> cLists = new ArrayList<SyridexCreditsRecordModel.ResultsBean>();
	/**
	 * String form of the last row's id, sent as last to fetch the following page.
	 */
	private String last_Id;

	private boolean loading;


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If getArguments() returns null, the exception is caught and type stays 0, so the
		// fragment loads all records.
		try{
			type=getArguments().getInt("type");

		}catch (Exception e){
			e.printStackTrace();
		}

	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Views are inflated only on the first call; later calls reuse them together with their
		// state, which is why cList is created here once.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.frag_account_details, null);
			refaLay = (AutoRefreshLayout2)rootView.findViewById(R.id.refresh_lay);
			listview_com_interview = (ListView)rootView.findViewById(R.id.listview_credits);
			line_loading_data2 = (LinearLayout)rootView.findViewById(R.id.line_loading_data_credits);
			img_no_inteview = (LinearLayout)rootView.findViewById(R.id.img_no_inteview);
			tv_seek_no_data = (TextView)rootView.findViewById(R.id.tv_seek_no_data);

			refaLay.setColorSchemeResources(R.color.bg_red, R.color.bang_gray,R.color.bg_red_deep, R.color.tomato);
			cList=new ArrayList<SyridexCreditsRecordModel.ResultsBean>();
		}

		// A reused rootView may still be attached to its old container, and adding a view that has
		// a parent throws, so it is detached first.
		ViewGroup p = (ViewGroup) rootView.getParent();
		if (p != null) {
			p.removeView(rootView);
		}
		// Every onCreateView call starts a fresh first-page load, even when the views were reused.
		getNewInfo(type, "", 0);

		setRefreshListener();
		return rootView;
	}

	private void setRefreshListener()
	{
		refaLay.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refresh();
			}
		});

		refaLay.setOnLoadListener(new AutoRefreshLayout2.OnLoadListener() {
			@Override
			public void onLoad() {
				// Load-more runs only after some response with results exists and at least one row
				// is shown. For example, with 20 rows, cLists.get(19).getId() becomes the cursor.
				if(companyModel != null){
					if (companyModel.getResults() != null){
						int last_num = cLists.size();
						Log.e("song","last_num用户板-->" + last_num);
						if(last_num>0){
							last_Id= cLists.get(last_num-1).getId()+"";
							getNewInfo(type,last_Id, 1);
						}

					}
				}

			}
		});
	}

//下拉刷新
	public void refresh()
	{
		//复位列表
		if(listview_com_interview!=null){
			// Scrolls back to the top because the reload that follows replaces every row.
			listview_com_interview.smoothScrollToPosition(0);
		}
		getNewInfo(type,"", 0);
	}

//	1、充值获得积分
//	2、任务获得积分
//	3、每日消耗积分
	/**
	 * Retrofit + Rxjava 请求积分明细
	 */
	public void getNewInfo(final int flag, final String lastId,final int refreshType) {
		eid = SyridexUtil.getEid(getActivity());
		boolean isCompany = SyridexUtil.checkIsCompany(getActivity());
		int etype;
		// The type parameter is 2 for a company account and 1 otherwise.
		if(isCompany){
			etype=2;
		}else{
			etype=1;
		}
		OkRequestParams params = new OkRequestParams();
		params.put("uid",eid);
		if(flag>0){
			params.put("flag",""+flag);
		}
		params.put("type",String.valueOf(etype));//类型 【必填】 1为求职者， 2为企业
		// last is sent only for page loads with a non-empty id, so a refresh always starts from
		// the first page.
		if((refreshType==1)&&(!TextUtils.isEmpty(lastId))){
			params.put("last",lastId);
		}
		// The empty-state text is set before the request so it matches the filter; a flag outside
		// 0 to 3 keeps the previous text.
		switch (flag){
			case 0:
				tv_seek_no_data.setText("没有账户明细记录哦～");
				break;
			case 1:
				tv_seek_no_data.setText("没有充值获得记录哦～");
				break;
			case 2:
				tv_seek_no_data.setText("没有任务获得记录哦～");
				break;
			case 3:
				tv_seek_no_data.setText("没有日常消耗记录哦～");
				break;
		}

		RetrofitHelper.getServer()
				.getScoreLogs(params)
				.subscribeOn(Schedulers.io())//请求在新的线程中执行
				.observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
				.subscribe(new io.reactivex.Observer<SyridexCreditsRecordModel>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(SyridexCreditsRecordModel creditsRecordModel) {

						// Only stores the response; all view updates wait for onComplete.
						companyModel = creditsRecordModel;

					}

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
						// Both loading indicators stop, and the empty placeholder appears only
						// when no rows are shown, so existing rows stay visible.
						refaLay.setRefreshing(false);
						refaLay.setLoading(false);
						line_loading_data2.setVisibility(View.GONE);
						if (cLists.isEmpty()) {
							img_no_inteview.setVisibility(View.VISIBLE);
						}

					}

					@Override
					public void onComplete() {
						refaLay.setRefreshing(false);
						refaLay.setLoading(false);
						line_loading_data2.setVisibility(View.GONE);
						// cLists holds its own references through addAll, so clearing cList does
						// not remove shown rows.
						cList.clear();
						try{
							if(companyModel != null && companyModel.getResults() != null){

								cList = companyModel.getResults();
								// A first load or refresh replaces every row and builds a new
								// adapter; any other refreshType appends the page to the current
								// rows.
								if (refreshType == 0) {//第一次加载或刷新
									cLists.clear();
									cLists.addAll(cList);
									adapter = new AccountDetailsAdapter(getActivity(),
											cLists);
									listview_com_interview.setAdapter(adapter);
									if(companyModel.getResults().size()>0){
										img_no_inteview.setVisibility(View.GONE);
									}else{
										img_no_inteview.setVisibility(View.VISIBLE);
									}

								} else {//分页操作
									cLists.addAll(cList);
									// adapter is non-null here because cLists can only be
									// non-empty after a refreshType 0 load has created it.
									adapter.notifyDataSetChanged();
								}


							} else {
								// Without results, the placeholder is shown whether this was a
								// first load or a page load.
								if (refreshType == 0) {
									img_no_inteview.setVisibility(View.VISIBLE);
								} else {
									img_no_inteview.setVisibility(View.VISIBLE);
								}
							}
						}catch (NumberFormatException e){
							e.printStackTrace();
						}

					}
				});
	}

}
