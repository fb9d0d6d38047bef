/*
 * Shows the signed-in account's fans in a paged list with pull-to-refresh and load-on-scroll.
 * onCreate binds views, builds the adapter, wires listeners and requests page 1. A refresh reloads
 * page 1 and replaces the list. A load-more, triggered by the footer or by scrolling near the end,
 * requests the next page and appends it. The loading, isNoMoreData and pageIndex fields are shared
 * by the scroll listener, onLoadMore and the request callbacks to stop overlapping requests and
 * requests past the last page. Tapping a fan opens a resume or a video page.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.SyridexFansAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.models.SyridexMyFansModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.MaterialHeader;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 我的粉丝
 */
public class SyridexMyFansActivity extends SyridexBaseActivity implements OnRefreshListener, OnLoadMoreListener, SyridexFansAdapter.OnItemClickListener {

	@BindView(R.id.img_title_backup)
	ImageView img_title_backup;

	@BindView(R.id.text_top_title)
	TextView text_top_title;

	@BindView(R.id.text_top_regist)
	TextView text_top_regist;

	@BindView(R.id.refresh_fans)
	SmartRefreshLayout refresh_fans;

	@BindView(R.id.recycler_fans)
	RecyclerView recycler_fans;

	@BindView(R.id.rel_empty)
	View rel_empty;

	private LinearLayoutManager linearLayoutManager;

	private SyridexFansAdapter fansAdapter;

	/**
	 * True while a page request is in flight. onLoadMore returns early while it is set, and both
	 * request callbacks clear it.
	 */
	private boolean loading;

	/**
	 * Set once a load-more returns no rows while the list already has items; cleared only by a
	 * page-1 reload.
	 */
	private boolean isNoMoreData;

	private int pageIndex;
	private boolean isCompany;
	private String eid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_syridex_my_fans);
		Eyes.setStatusBarLightMode(this);
		// Binding must come after setContentView and before initLayoutViews, since the views are
		// looked up in the content layout.
		ButterKnife.bind(this);

		initLayoutViews();

		// Runs after initLayoutViews because it registers the item listener on fansAdapter, which
		// is created there.
		bindViewListeners();

		setupListViewData(0);
	}

	@Override
	public void initLayoutViews() {
		text_top_title.setText("我的粉丝");
		text_top_regist.setVisibility(View.GONE);
		eid = SyridexUtil.getEid(this);
		isCompany = SyridexUtil.checkIsCompany(this);
		// The cast requires the layout's refresh header to be a MaterialHeader; any other header
		// throws ClassCastException.
		MaterialHeader header = (MaterialHeader) refresh_fans.getRefreshHeader();
		header.setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);

		refresh_fans.setEnableFooterFollowWhenNoMoreData(true);

		linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
		recycler_fans.setLayoutManager(linearLayoutManager);

		// The adapter starts with no data; rows arrive later through updateRes or addRes.
		fansAdapter = new SyridexFansAdapter(this, null, linearLayoutManager);
		recycler_fans.setAdapter(fansAdapter);
	}

	@Override
	public void bindViewListeners() {
		img_title_backup.setOnClickListener(this);
		refresh_fans.setOnRefreshListener(this);
		refresh_fans.setOnLoadMoreListener(this);
		fansAdapter.setOnItemClickListener(this);
		recycler_fans.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Loads more when two or fewer items lie past the last visible one. For example,
				// 20 items with position 18 visible gives 2. This check runs on every scroll step,
				// so the loading and isNoMoreData checks in onLoadMore keep it to one request. The
				// null argument is never read.
				if (fansAdapter.getItemCount() - linearLayoutManager.findLastVisibleItemPosition() <= 2) {
					onLoadMore(null);
				}
			}
		});
	}

	SyridexMyFansModel myFansModel;

	/**
	 * @param type 1 加载下一页 0 初始化
	 */
	private void setupListViewData(final int type) {
		// A reload restarts at page 1. A next-page call (type 1) uses the pageIndex already
		// advanced by onLoadMore.
		if (type == 0) {
			pageIndex = 1;
			isNoMoreData = false;
		}
		loading = true;
		OkRequestParams params = new OkRequestParams();
		params.put("uid", eid);
		params.put("type", isCompany ? "2" : "1");
		params.put("p", String.valueOf(pageIndex));
		RetrofitHelper.getServer()
				.getMyFans(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<SyridexMyFansModel>() {
					@Override
					public void onSubscribe(Disposable d) {
					}
					@Override
					public void onNext(SyridexMyFansModel value) {
						// The response is only stored here; the list is updated in onComplete once
						// the stream ends.
						myFansModel = value;
					}
					@Override
					public void onError(Throwable e) {
						refresh_fans.finishRefresh();
						refresh_fans.finishLoadMore();
						loading = false;
						// Undoes the increment from onLoadMore so the same page is requested
						// again. For example, page 3 is moved to 4, the request fails, and it goes
						// back to 3.
						if (type == 1) {
							pageIndex--;
						}
					}
					@Override
					public void onComplete() {
						loading = false;
						refresh_fans.finishRefresh();
						refresh_fans.finishLoadMore();
						// The response is applied only when getNo() is 1; otherwise the list is
						// left unchanged.
						if (myFansModel != null && myFansModel.getNo() == 1) {
							List<SyridexMyFansModel.DetailsBean> details = myFansModel.getDetails();
							if (details != null && details.size() > 0) {
								if (type == 0) {
									fansAdapter.updateRes(details);
								} else {
									fansAdapter.addRes(details);
								}
							} else {
								// An empty page while rows are already shown means the end was
								// reached, so the footer switches to its no-more-data state. With
								// no rows at all, the empty view is shown instead.
								if (fansAdapter.getItemCount() > 0) {
									refresh_fans.setNoMoreData(true);
									isNoMoreData = true;
								} else {
									rel_empty.setVisibility(View.VISIBLE);
								}
							}
						}
					}
				});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.img_title_backup) {
			finish();
		}
	}

	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		setupListViewData(0);
	}

	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		// Skips while a request is running or after the last page, which also absorbs the repeated
		// calls from the scroll listener.
		if (loading || isNoMoreData) {
			return;
		}
		loading = true;
		pageIndex++;
		setupListViewData(1);
	}

	@Override
	public void onItemClick(int position) {
		SyridexMyFansModel.DetailsBean detailsBean = fansAdapter.getItem(position);
		// The local eid is the tapped fan's uid and hides the field of the same name; the
		// signed-in id is read as this.eid below.
		int videoPlayType = detailsBean.getType();
		int eid = detailsBean.getUid();
		// Type 1 opens the fan's resume when a company is signed in, and the enterprise video home
		// page otherwise.
		if (videoPlayType == 1) {
			if (isCompany) {//公司登录
				SyridexJumpUtils.doJumpToActivityResume(this, eid, 0, "singlePage");
			} else {
				Intent intent = new Intent(this, SyridexEnterpriseHomeVideoActivity.class);
				intent.putExtra("eid", eid);
				intent.putExtra("videoPlayType", videoPlayType);
				startActivity(intent);
			}
		} else {
			final Intent intent = new Intent();
			intent.putExtra("eid", eid);
			// Compares the signed-in id string with the uid as text (for example, "57" and 57
			// match) so that users tapping themselves go to their own video page.
			if (TextUtils.equals(this.eid, String.valueOf(eid))) {//当前登录用户为当前点击者
				intent.setClass(this, SyridexMyVideoActivity.class);
			} else {
				intent.putExtra("videoPlayType", videoPlayType);
				intent.setClass(this, SyridexEnterpriseHomeVideoActivity.class);
			}
			startActivity(intent);
		}
	}
}
