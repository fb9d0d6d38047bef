/*
 * Shows the announcement list for the signed-in account, in one of two modes picked in initView
 * from the stored role: job-seeker (type 1) or recruiter (type 2). Each mode has its own adapter,
 * request and rendering path. Requests go through RetrofitHelper on an io thread. onNext stores
 * the response in fields, and onComplete then either replaces the list or appends to it, depending
 * on the isLoad flag. When the fragment becomes visible after its first onResume, it posts an
 * event to clear the tab dot, reports the view time to the server, and refetches. Pull-up loading
 * sends the id of the last listed item as the "last" parameter.
 */
package com.syridex.zhaopin.yunxin.main.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.adapters.SyridexCompanyAnnouncementAdapter;
import com.syridex.zhaopin.adapters.SyridexUserAnnouncementAdapter;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.AnnouncementPointEvent;
import com.syridex.zhaopin.event.MessageCountMainEvent;
import com.syridex.zhaopin.event.SelectTabEvent;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.SyridexCompanyAnnouncement;
import com.syridex.zhaopin.models.SyridexUserAnnouncement2;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexMainActivity2;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.ACache;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.AutoRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SyridexAnnouncementFragment extends MainTabFragment implements View.OnClickListener {
	// 通知的view
	@BindView(R.id.refresh_lay)
	AutoRefreshLayout refaLay;  // 自动刷新
	@BindView(R.id.list_v)
	ListView list_v;
	@BindView(R.id.rel_img_fragment_no_data)
	RelativeLayout rel_img_fragment_no_data;
	@BindView(R.id.btn_refresh)
	TextView btn_refresh;
	@BindView(R.id.tv_fragment_no_data)
	TextView tv_fragment_no_data;
	@BindView(R.id.tv_fragment_no_data2)
	TextView tv_fragment_no_data2;
	@BindView(R.id.tv_seek_no_data)
	TextView tv_seek_no_data;
	@BindView(R.id.btn_goto)
	TextView btn_goto;
	@BindView(R.id.rel_seek_no_data)
	RelativeLayout rel_seek_no_data;
	@BindView(R.id.animation_view)
	LottieAnimationView animationView;//加载动画
	@BindView(R.id.lin_loading)
	LinearLayout lin_loading;

	/**
	 * Created in onActivityCreated before the listeners are bound; item clicks store "clicked"
	 * under a key built from the item's create time and id.
	 */
	private ACache aCache;

	/**
	 * Id of the last item on the most recent page, sent as "last" to fetch the next page; for
	 * example, results with ids 10, 7, 3 give "3".
	 */
	private String last_id;     // 最后一条的id，用于上拉加载
	//通知列表
	private SyridexUserAnnouncement2 announcementUser;
	/**
	 * Every enterprise response, first page or later, is assigned here and to
	 * companyAnnouncementMore in the same onNext, so both hold the latest response.
	 */
	private SyridexCompanyAnnouncement companyAnnouncement;

	//加载更多
	SyridexUserAnnouncement2 moreUserAnnouncement;
	/**
	 * Read by setNoticeELoad after a load-more request; onNext sets it to the same object as
	 * companyAnnouncement.
	 */
	SyridexCompanyAnnouncement companyAnnouncementMore;

	// 通知
	private int type;   // 身份：1求职者 2招聘方
	/**
	 * Read from SyridexUtil.getEid in initView and sent as the "uid" or "eid" request value in
	 * both modes.
	 */
	private String eid;
	private SyridexUserAnnouncementAdapter userAnnouncementAdapter;
	private SyridexCompanyAnnouncementAdapter companyAnnouncementAdapter;

	/**
	 * Stays false until the first onResume, so setUserVisibleHint does nothing before the views
	 * are bound and the role type is set.
	 */
	private boolean isLoadViewFinish;        // 用于更新懒加载
	/**
	 * The body matches the visible branch of onResume: clear the dot, report the view time for the
	 * current role, then refetch the first page.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);   // 先调用父类
		if (isVisibleToUser && isLoadViewFinish) {   // 切换到此Fragment，并且界面控件加载完毕
			EventBus.getDefault().post(new AnnouncementPointEvent(0, 0, true));   // 立即隐去红点
			if (type == 1) {
				updateAnnounceTime("uid", SyridexInterfaceUrl.UPDATE_ANNOUCEMENT_USER);
				getAnnouncementUser();
			} else {
				updateAnnounceTime("eid", SyridexInterfaceUrl.UPDATE_ANNOUCEMENT_COMPANY);
				getAnnouncementCompany();
			}
		}
	}

	@Override
	protected void onInit() {
	}

	@Override
	public void onCurrent() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_annoucement, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	/**
	 * initAnimation runs first because initView already starts a request, and both its offline and
	 * completion paths call releaseAnimation on the animation view.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initAnimation();
		aCache = ACache.get(getContext());
		initView();
		bindViewListener();
	}

	/**
	 * Loops the loading animation until releaseAnimation hides its container after a response, an
	 * error or a missing network.
	 */
	protected void initAnimation() {//加载动画
		animationView.setImageAssetsFolder("peter/");
		animationView.setAnimation("data.json");
		animationView.loop(true);
		animationView.playAnimation();
	}

	/**
	 * Hides the loading container as well as stopping the animation, so one call removes the whole
	 * loading state.
	 */
	protected void releaseAnimation() {
		lin_loading.setVisibility(View.GONE);
		animationView.cancelAnimation();
		animationView.clearAnimation();
	}

	/**
	 * Sets isLoadViewFinish here rather than in onActivityCreated, so later visibility changes can
	 * refresh; a visible resume also refetches even though initView already fetched once.
	 */
	@Override
	public void onResume() {
		super.onResume();
		boolean visibleHint = getUserVisibleHint();
		isLoadViewFinish = true;

		if (visibleHint) {
			EventBus.getDefault().post(new AnnouncementPointEvent(0, 0, true));   // 立即隐去红点
			if (type == 1) {
				updateAnnounceTime("uid", SyridexInterfaceUrl.UPDATE_ANNOUCEMENT_USER);
				getAnnouncementUser();
			} else {
				updateAnnounceTime("eid", SyridexInterfaceUrl.UPDATE_ANNOUCEMENT_COMPANY);
				getAnnouncementCompany();
			}
		}
	}

	// 初始化view，根据身份显示界面
	private void initView() {
		 {
			eid = SyridexUtil.getEid(getContext());
			refaLay.setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep,
					R.color.tomato);
			if (SyridexUtil.checkUserRole(getContext()).equals("来招人")) {
				type = 2;
				tv_seek_no_data.setText("还没有求职者查看过你，主动出击吧～");
				btn_goto.setText("去看人才");
				companyAnnouncementAdapter = new SyridexCompanyAnnouncementAdapter(getContext(), null, R.layout
						.item_annoucement_company);
				list_v.setAdapter(companyAnnouncementAdapter);
				getAnnouncementCompany();
			} else {
				type = 1;
				tv_seek_no_data.setText("还没有企业查看过你，主动出击吧～");
				btn_goto.setText("去看职位");
				userAnnouncementAdapter = new SyridexUserAnnouncementAdapter(getContext(), null, R.layout
						.item_annoucement_user2);
				list_v.setAdapter(userAnnouncementAdapter);
				getAnnouncementUser();
			}
		}
	}

	/**
	 * Wires item taps, pull-down refresh, pull-up load and the two empty-state buttons; it relies
	 * on type and the adapters already being set by initView.
	 */
	private void bindViewListener() {
		list_v.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Repeated taps in quick succession are dropped so one tap does not open the
				// detail screen twice.
				if (SyridexUtil.isFastDoubleClick()) {
					return;
				}
				// Recruiters (type 2) open the tapped applicant's resume; job-seekers open the
				// tapped job's detail page.
				if (type == 2) {
					jumpToUserResume(position);
				} else {
					jumpToCompany(position);
				}
			}
		});
		refaLay.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Refresh checks the role again instead of reading type, then reloads the first
				// page for that role.
				if (SyridexUtil.checkUserRole(getContext()).equals("来招人")) {
					getAnnouncementCompany();
				} else {
					getAnnouncementUser();
				}
			}
		});

		refaLay.setOnLoadListener(new AutoRefreshLayout.OnLoadListener() {
			@Override
			public void onLoad() {
				// Waits 1000 ms before loading, then always clears the loading state at the end of
				// the runnable, whether or not a request was sent.
				refaLay.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (SyridexUtil.checkUserRole(getContext()).equals("来招人")) {
							// Only a non-empty current result list has a last id to page from; an
							// empty or missing list sends nothing.
							if(companyAnnouncement!=null&&companyAnnouncement.getResults()!=null&&!companyAnnouncement.getResults().isEmpty()) {
								int size = companyAnnouncement.getResults().size();
								if (size != 0) {
									last_id = String.valueOf(companyAnnouncement.getResults().get(size - 1).getId());
									getAnnouncementCompany(last_id);
								}
							}

						} else {
							if(announcementUser!=null&&announcementUser.getResults()!=null&&!announcementUser.getResults().isEmpty()) {
								int size = announcementUser.getResults().size();
								if (size != 0) {
									last_id = String.valueOf(announcementUser.getResults().get(size - 1).getId());
									getAnnouncementUser(last_id);
								}
							}else {
								// Only the job-seeker branch shows a "no more" toast when there is
								// nothing to page from.
								ToastUtil.showCenter(getContext(),"没有更多了");
							}
						}
						refaLay.setLoading(false);
					}
				}, 1000);
			}
		});

		btn_goto.setOnClickListener(this);
		btn_refresh.setOnClickListener(this);

	}

	// 获取通知的个人列表
	private void getAnnouncementUser() {
		// Without a network, no request is sent; the offline panel (state 0) replaces the
		// empty-list panel.
		if (SyridexNetUtils.isNetworkAvailable(getContext())) {
			setNoNetShow(0, View.GONE);
			// Clears the base line flag before a fresh first-page request; setNoticeELoad and
			// setNoticeULoad set it to true when a page brings nothing more to add.
			refaLay.setBaseLine(false);
			OkRequestParams params = new OkRequestParams();
			params.put("uid", eid);
			String lng = "";
			String lat = "";
			lat = SyridexPreferenceManager.getInstance().getMyLat();
			lng = SyridexPreferenceManager.getInstance().getMyLng();
			// Coordinates are sent only when lat is not "0" and neither string contains "E"; a
			// value written like "1.0E-4" is left out.
			if (!TextUtils.equals(lat, "0") && !lat.contains("E") && !lng.contains("E")) {
				params.put("lat", lat);
				params.put("lng", lng);
			}
			getNoticesUser(params, false);
		} else {
			releaseAnimation();
			setNoNetShow(0, View.VISIBLE);
			rel_seek_no_data.setVisibility(View.GONE);
		}
	}

	/**
	 * Page request for job-seekers; unlike the first-page version, it checks only lat against "0"
	 * before adding the coordinates.
	 */
	private void getAnnouncementUser(String last_id) {
		if (SyridexNetUtils.isNetworkAvailable(getContext())) {
			setNoNetShow(0, View.GONE);
			rel_seek_no_data.setVisibility(View.GONE);
			refaLay.setBaseLine(false);
			OkRequestParams params = new OkRequestParams();
			params.put("uid", eid);
			String my_lat = SyridexPreferenceManager.getInstance().getMyLat();
			String my_lng = SyridexPreferenceManager.getInstance().getMyLng();
			if (!TextUtils.equals(my_lat, "0")) {
				params.put("lat", my_lat);
				params.put("lng", my_lng);
			}
			// The server gets the last seen id and returns the items after it.
			params.put("last", last_id);

			getNoticesUser(params, true);
		} else {
			rel_seek_no_data.setVisibility(View.GONE);
			releaseAnimation();
			setNoNetShow(0, View.VISIBLE);
		}
	}

	// 获取通知的企业列表
	private void getAnnouncementCompany() {
		if (SyridexNetUtils.isNetworkAvailable(getContext())) {
			setNoNetShow(0, View.GONE);
			refaLay.setBaseLine(false);
			OkRequestParams params = new OkRequestParams();
			params.put("uid", eid);
			String my_lat = SyridexPreferenceManager.getInstance().getMyLat();
			String my_lng = SyridexPreferenceManager.getInstance().getMyLng();
			if (!TextUtils.equals(my_lat, "0")) {
				params.put("lat", my_lat);
				params.put("lng", my_lng);
			}
			// false selects setNoticeE, which replaces the adapter's data instead of appending.
			getNoticesEnterprise(params, false);
		} else {
			releaseAnimation();
			setNoNetShow(0, View.VISIBLE);
			rel_seek_no_data.setVisibility(View.GONE);
		}
	}

	/**
	 * isLoad picks the renderer in onComplete: true appends through setNoticeELoad, false replaces
	 * through setNoticeE. The response itself is only stored in onNext.
	 */
	void getNoticesEnterprise(OkRequestParams params, final boolean isLoad) {
		RetrofitHelper.getServer().getNoticesE(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<SyridexCompanyAnnouncement>() {
					@Override
					public void onSubscribe(Disposable d) {
					}

					@Override
					public void onComplete() {
						if (isLoad) {
							setNoticeELoad();
						} else {
							setNoticeE();
						}
					}

					@Override
					public void onError(Throwable e) {
						refaLay.setRefreshing(false);
						releaseAnimation();
						// With no adapter or no rows, the full panel shows the server message
						// (state 1); when rows exist, a toast leaves them on screen.
						if (companyAnnouncementAdapter == null || companyAnnouncementAdapter.getCount() == 0) {
							// This shows the "server" variant of the error panel. That panel
							// appears only when nothing is listed yet; otherwise a toast keeps the
							// existing items on screen.
							setNoNetShow(1, View.VISIBLE);
						} else {
							ToastUtil.showCenter(getContext(), "请检查网络~");
						}
					}

					@Override
					public void onNext(SyridexCompanyAnnouncement companyAnnouncement) {
						SyridexAnnouncementFragment.this.companyAnnouncement = companyAnnouncement;
						SyridexAnnouncementFragment.this.companyAnnouncementMore = companyAnnouncement;
					}
				});
	}

	/**
	 * Same flow as getNoticesEnterprise for the job-seeker list: onNext stores the response and
	 * onComplete renders it, appending or replacing according to isLoad.
	 */
	void getNoticesUser(OkRequestParams params, final boolean isLoad) {
		RetrofitHelper.getServer().getNoticesU(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<SyridexUserAnnouncement2>() {
					@Override
					public void onSubscribe(Disposable d) {
					}

					@Override
					public void onComplete() {
						if (isLoad) {
							setNoticeULoad();
						} else {
							setNoticeU();
						}
					}

					@Override
					public void onError(Throwable e) {
						refaLay.setRefreshing(false);
						releaseAnimation();
						if (userAnnouncementAdapter == null || userAnnouncementAdapter.getCount() == 0) {
							// The full error panel appears only while the list is empty; otherwise
							// only a toast.
							setNoNetShow(1, View.VISIBLE);
						} else {
							ToastUtil.showCenter(getContext(), "请检查网络~");
						}
					}

					@Override
					public void onNext(SyridexUserAnnouncement2 moreUserAnnouncement) {
						// Each user response, including a load-more page, replaces
						// announcementUser as well as moreUserAnnouncement.
						announcementUser = moreUserAnnouncement;
						SyridexAnnouncementFragment.this.moreUserAnnouncement = moreUserAnnouncement;
					}
				});
	}

	/**
	 * The spinner and offline panel are cleared before the activity check, so a detached fragment
	 * still stops loading. A null body, null results, status 0 or zero results show the
	 * empty-state panel.
	 */
	void setNoticeE() {
		refaLay.setRefreshing(false);
		releaseAnimation();
		setNoNetShow(0, View.GONE);
		if (getActivity() == null) {
			return;
		}
		if (companyAnnouncement == null || companyAnnouncement.getResults() == null
				|| companyAnnouncement.getStatus() == 0 || companyAnnouncement.getResults().size() == 0) {
			rel_seek_no_data.setVisibility(View.VISIBLE);
		} else {
			rel_seek_no_data.setVisibility(View.GONE);
			if (companyAnnouncement.getResults() != null && !companyAnnouncement.getResults().isEmpty()) {
				// Records the id of the final item; for results with ids 21 and 18, last_id
				// becomes "18".
				last_id = String.valueOf(companyAnnouncement.getResults().
						get((companyAnnouncement.getResults().size() - 1)).getId());
			}
			companyAnnouncementAdapter.updateData(companyAnnouncement.getResults());
		}
	}

	/**
	 * Does nothing when the page is missing or has status 0. Otherwise it appends the page to the
	 * stored list and the adapter and moves last_id to the page's final id. An empty page, or null
	 * results on either side, sets the base line flag.
	 */
	void setNoticeELoad() {
		if (companyAnnouncementMore != null && companyAnnouncementMore.getStatus() != 0) {
			if (companyAnnouncement.getResults() != null && companyAnnouncementMore.getResults() != null) {
				companyAnnouncement.getResults().addAll(companyAnnouncementMore.getResults());
				companyAnnouncementAdapter.addData(companyAnnouncementMore.getResults());
				if (companyAnnouncementMore.getResults().size() > 0) {
					last_id = String.valueOf(companyAnnouncementMore.getResults()
							.get(companyAnnouncementMore.getResults().size() - 1).getId());
				} else {
					refaLay.setBaseLine(true);
				}
			} else {
				refaLay.setBaseLine(true);
			}
		}
	}

	/**
	 * Same rules as setNoticeE for the job-seeker list; any exception while rendering is printed
	 * and the screen is left as it is.
	 */
	void setNoticeU() {
		try {
			refaLay.setRefreshing(false);
			releaseAnimation();
			setNoNetShow(0, View.GONE);
			refaLay.setRefreshing(false);
			if (announcementUser == null || announcementUser.getResults() == null
					|| announcementUser.getStatus() == 0 || announcementUser.getResults().size() == 0) {
				rel_seek_no_data.setVisibility(View.VISIBLE);
			} else {
				rel_seek_no_data.setVisibility(View.GONE);
				if (announcementUser.getResults() != null && !announcementUser.getResults().isEmpty()) {
					last_id = String.valueOf(announcementUser.getResults().
							get((announcementUser.getResults().size() - 1)).getId());
				}
				userAnnouncementAdapter.updateData(announcementUser.getResults());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Appends a page only when the stored results are non-empty; empty stored results or null
	 * results set the base line flag. A status 0 page changes nothing beyond stopping the refresh
	 * spinner, and last_id is not updated here.
	 */
	void setNoticeULoad() {
		refaLay.setRefreshing(false);
		if (moreUserAnnouncement != null && moreUserAnnouncement.getStatus() != 0) {
			if (announcementUser.getResults() != null && moreUserAnnouncement.getResults() != null) {
				if (announcementUser.getResults().size() > 0) {
					userAnnouncementAdapter.addData(moreUserAnnouncement.getResults());
					announcementUser.getResults().addAll(moreUserAnnouncement.getResults());
				} else {
					refaLay.setBaseLine(true);
				}
			} else {
				refaLay.setBaseLine(true);
			}
		}
	}

	// 上拉加载更多
	private void getAnnouncementCompany(String last_id) {
		OkRequestParams params = new OkRequestParams();
		params.put("eid", eid);
		String my_lat = SyridexPreferenceManager.getInstance().getMyLat();
		String my_lng = SyridexPreferenceManager.getInstance().getMyLng();
		if (!TextUtils.equals(my_lat, "0")) {
			params.put("lat", my_lat);
			params.put("lng", my_lng);
		}
		params.put("last", last_id);
		getNoticesEnterprise(params, true);
	}

	// state : 0无网络 1服务器挂了
	// visibility : 是否可见
	private void setNoNetShow(int state, int visibility) {
		if (visibility == View.VISIBLE) {
			if (state == 0) {
				tv_fragment_no_data.setText("网络无法连接");
				tv_fragment_no_data2.setText("请检查您的手机是否联网后重新加载");
			} else {
				tv_fragment_no_data.setText("你的手机网络不太给力");
				tv_fragment_no_data2.setText("网络太调皮了，换个姿势刷新试一试吧～");
			}
			rel_img_fragment_no_data.setVisibility(View.VISIBLE);
		} else {
			rel_img_fragment_no_data.setVisibility(View.GONE);
		}
	}

	// 更新时间：key="uid"代表个人，key="eid"代表企业
	private void updateAnnounceTime(String key, String url) {
		OkRequestParams params = new OkRequestParams();
		params.put(key, eid);
		RetrofitHelper.getServer().getChatInfoV1(url, params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<ResponseBody>() {
					@Override
					public void onSubscribe(Disposable d) {
					}

					@Override
					public void onNext(ResponseBody responseBody) {
						JSONObject object = null;
						try {
							// string() reads the body once; a read or parse failure leaves object
							// null.
							String response = responseBody.string();
							object = new JSONObject(response);
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (object != null && object.optInt("status") == -3) {
							SyridexUtil.errorPage(getActivity());
							return;
						}
						// Tab栏消除未读通知数
						EventBus.getDefault().post(new MessageCountMainEvent());
					}

					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onComplete() {
					}
				});
	}

	//跳转公司详情页面
	private void jumpToCompany(int position) {
		if (userAnnouncementAdapter == null) {
			return;
		}
		if (userAnnouncementAdapter.getmData() != null && userAnnouncementAdapter.getmData().size() > 0) {
			SyridexUserAnnouncement2.ResultsBean data = userAnnouncementAdapter.getItem(position);
			if (data != null) {
				int job_type = data.getJobType();
				// job_type 1 uses the full-time job id and any other value uses the part-time id;
				// the detail screen gets job_type - 1, so type 2 passes index 1.
				int jobId = job_type == 1 ? data.getJobId() : data.getPartTimeJobId();
				SyridexJumpUtils.doJumpToActivityJobDetail(getActivity(), jobId, "singlePage", job_type - 1);
				aCache.put(data.getCreateTime() + data.getId(), "clicked");
			}
		}
	}

	//跳转简历页面
	private void jumpToUserResume(int position) {
		SyridexCompanyAnnouncement.ResultsBean data = companyAnnouncementAdapter.getItem(position);
		if (data == null) {
			return;
		}
		int uid = data.getUid();
		int job_type = data.getJobType();
		aCache.put(data.getCreateTime() + data.getId(), "clicked");
		SyridexJumpUtils.doJumpToActivityResume(getActivity(), uid, 0, "singlePage", job_type - 1);
	}

	/**
	 * btn_refresh reloads the first page for the current role; btn_goto posts a tab event
	 * selecting the home tab, then starts the main activity.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_refresh:
				//加载数据
				if (SyridexUtil.checkUserRole(getContext()).equals("来招人")) {
					getAnnouncementCompany();
				} else {
					getAnnouncementUser();
				}
				break;
			case R.id.btn_goto:
				// 切换到主页标签并跳转到主页
				EventBus.getDefault().post(new SelectTabEvent(SyridexMainActivity2.TAB_HOME));
				SyridexJumpUtils.doJumpToActivity(getContext(), SyridexMainActivity2.class);
		}
	}
}
