/*
 * Shows the profile header of the enterprise user behind a video: avatar, blurred background, name
 * and position, company, address, counts, a follow button, and a tabbed ViewPager below.
 * onViewCreated reads a full-time detail or, failing that, a part-time detail from the arguments.
 * It fills what it can from the full-time detail, wires clicks and the collapsing-title listener,
 * then asks the server for the user's info and repaints the header from the reply. The follow
 * state lives in isAttention, which decides which request a tap on the follow button sends. The
 * initial detail, the server reply, the follow and unfollow requests and
 * AttentionTogetherUpdataEvent can all write it, and follow changes are broadcast over EventBus.
 */
package com.syridex.zhaopin.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.adapters.VideoListHomepagePagerAdapter;
import com.syridex.zhaopin.bases.SyridexBaseFragment;
import com.syridex.zhaopin.event.AttentionTogetherUpdataEvent;
import com.syridex.zhaopin.event.ChangeCurrentPageEvent;
import com.syridex.zhaopin.models.MyVideoUserInfoModel;
import com.syridex.zhaopin.models.PartJobDetailModel;
import com.syridex.zhaopin.models.VideoListPLayModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.PagerSlidingTabStrip;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class SyridexHomePageFragment extends SyridexBaseFragment implements View.OnClickListener {
	///////////////////////////////////////////////////////////////////////////
	// 视频页面的HomePage
	///////////////////////////////////////////////////////////////////////////
	// region - View
	@BindView(R.id.appbar_layout)
	AppBarLayout appbar_layout;
	@BindView(R.id.img_back)
	ImageView img_back;
	@BindView(R.id.tv_title)
	TextView tv_title;
	
	@BindView(R.id.img_head_background)
	ImageView img_head_background;
	@BindView(R.id.img_head)
	ImageView img_head;
	@BindView(R.id.tv_name_position_title)
	TextView tv_name_position_title; //  名称 - 职位
	@BindView(R.id.tv_company_full_name)
	TextView tv_company_full_name; // 企业全称 - 全职兼职
	@BindView(R.id.tv_company_address)
	TextView tv_company_address; // 公司地址 - 全职兼职
	
	@BindView(R.id.lin_attention)
	LinearLayout lin_attention;
	@BindView(R.id.img_attention)
	ImageView img_attention;
	@BindView(R.id.tv_attention)
	TextView tv_attention;
	@BindView(R.id.tv_fans_count)
	TextView tv_fans_count;
	@BindView(R.id.tv_attention_count)
	TextView tv_attention_count;
	@BindView(R.id.tv_praise_count)
	TextView tv_praise_count;
	@BindView(R.id.tabStrip_video_position)
	PagerSlidingTabStrip tabStrip_video_position;
	@BindView(R.id.vp_video_position)
	ViewPager vp_video_position;
	// end region
	
	private final static String TAG = "SyridexHomePageFragment";
	// -----
	private VideoListPLayModel.DetailsBean videoDetail;
	/**
	 * Part-time detail, read only when no full-time detail is found; its uid is used wherever
	 * videoDetail is null.
	 */
	private PartJobDetailModel.DetailBean.EnterpriseBeanXX.VideosBean videoDetailPart;
	/**
	 * True only when reading "videoDetail" yields a detail.
	 */
	private boolean isFulltimeJob = true; // 是否是全职
	
	// 当前用户是否为企业用户
	private boolean isCompany;
	/**
	 * Created only for a full-time detail, so with a part-time detail the ViewPager gets no
	 * adapter.
	 */
	private VideoListHomepagePagerAdapter pagerAdapter;
	/**
	 * Uid of the full-time detail, set in initView only when that detail has a user, otherwise
	 * left at 0; cancelGuanzhu sends it as toUId unless only the part-time detail is present.
	 */
	private int eid;
	/**
	 * Follow flag: 0 means not followed, any other value means followed; onClick reads it to
	 * choose between following and unfollowing.
	 */
	private int isAttention;
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_video_play_list_homepage, container, false);
		// Fills the @BindView fields from this layout; they are usable only after this call, which
		// is why onViewCreated can touch them.
		ButterKnife.bind(this, view);
		// Registration happens here but removal only in onDestroy; onCreateView can run again for
		// the same instance, and EventBus throws on a second register of the same subscriber, so
		// the check is needed.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		return view;
	}
	
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Order matters: the details must be read before initView and setupUserInfo use them, and
		// initView sets isCompany, which setupUserInfo sends as type.
		getBeforeData();
		initView();
		bindViewListener();
		setupUserInfo();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
	// -----------------------------------------------------------------
	// 从arguments中拿到数据
	private void getBeforeData() {
		Bundle arguments = getArguments();
		try {
			// The part-time detail is read if this call throws or yields null.
			videoDetail = arguments.getParcelable("videoDetail");
			isFulltimeJob = true;
			if (videoDetail == null) {
				videoDetailPart = arguments.getParcelable("videoDetailPart");
				isFulltimeJob = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Reached when the first read throws; the fragment falls back to the part-time detail
			// and isFulltimeJob ends false.
			videoDetailPart = arguments.getParcelable("videoDetailPart");
			isFulltimeJob = false;
		}
	}
	
	private void initView() {
		// Decides whether requests identify the current user as a company ("2") or not ("1").
		isCompany = SyridexUtil.checkIsCompany(getActivity());
		// 初始化一些赋值的操作
		if (videoDetail != null) {
			// 先数据，再视图，全职类型
			isAttention = videoDetail.getIsAttention();
			// 是否关注
			if (isAttention == 0) {
				// Same look as in setupUserInfo and onEvent: icon shown, "关注" and the first
				// background when not followed; icon hidden, "已关注" and the second background when
				// followed.
				img_attention.setVisibility(View.VISIBLE);
				tv_attention.setText("关注");
				lin_attention.setBackgroundResource(R.drawable.bg_privacy_tip);
			} else {
				img_attention.setVisibility(View.GONE);
				tv_attention.setText("已关注");
				lin_attention.setBackgroundResource(R.drawable.bg_privacy_tip2);
			}
			// 全局双头像 - 用户
			if (videoDetail.getUser() != null) {
				// Kept for cancelGuanzhu; read here before the server reply arrives.
				eid = videoDetail.getUid();
				String head = videoDetail.getUser().getHead();
				// Circle-cropped avatar with a default-head placeholder; the same URL also feeds
				// the background below, blurred with radius 100 and sampling 1.
				Glide.with(this).load(head).apply(new RequestOptions().placeholder(R.drawable.img_no_head).transforms(new CircleCrop())).into(img_head);
				Glide.with(this).load(head).apply(new RequestOptions().placeholder(com.netease.nim.avchatkit.R.color.color_gray_alpha40).transforms(new BlurTransformation(100, 1))).into(img_head_background);
				String name = videoDetail.getUser().getName();
				String enterprisePosition = videoDetail.getUser().getEnterprisePosition();
				// The position is appended after "· " only when non-empty: name A with position B
				// gives "A· B", with an empty position just "A".
				tv_name_position_title.setText(name + (TextUtils.isEmpty(enterprisePosition) ? "" : ("· " + enterprisePosition)));
				
				// The collapsed title always joins name and position with "·", without the empty
				// check used above.
				tv_title.setText(name + "·" + enterprisePosition);
			}
			// 企业全称
			if (videoDetail.getEnterprise() != null) {
				String fullName = videoDetail.getEnterprise().getFullName();
				tv_company_full_name.setText(fullName);
			}
			// 设置ViewPager
			pagerAdapter = new VideoListHomepagePagerAdapter(getChildFragmentManager(), getActivity(), videoDetail);
			// Keeps one page on each side of the current one alive.
			vp_video_position.setOffscreenPageLimit(1);
			vp_video_position.setAdapter(pagerAdapter);
			// setupUserInfo later renames tabs 0 and 1 of this strip with counts from the server.
			tabStrip_video_position.setViewPager(vp_video_position);
		}
	}
	
	private void bindViewListener() {
		img_back.setOnClickListener(this);
		appbar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
				// abs(verticalOffset/428)
				// 0 -> 428, 0->1
				float alpha = verticalOffset / (-428f);
				tv_title.setAlpha(alpha);
			}
		});
		lin_attention.setOnClickListener(this);
	}
	// -----------------------------------------------------------------
	
	// 获取企业用户的信息并刷新顶部视图
	private void setupUserInfo() {
		// Builds the query for the enterprise user's info; euid comes from whichever detail is
		// present.
		OkRequestParams params = new OkRequestParams();
		if (videoDetail != null) {
			params.put("euid", String.valueOf(videoDetail.getUid()));
		}
		if (videoDetailPart != null) {
			params.put("euid", String.valueOf(videoDetailPart.getUid()));
		}
		params.put("uid", SyridexUtil.getEid(getContext()));
		// type is "2" for a company user and "1" otherwise, the same rule as fromType in the
		// follow requests.
		params.put("type", isCompany ? "2" : "1");
		params.put("toType", "2");
		params.put("status", "1");
		// Subscribes on the IO scheduler and delivers on the main thread, so onNext can touch
		// views directly.
		RetrofitHelper.getServer().getEnterpriseUserInfo(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<MyVideoUserInfoModel>() {
					@Override
					public void onSubscribe(Disposable d) {
					}
					
					@Override
					public void onNext(MyVideoUserInfoModel myVideoUserInfoModel) {
						if (myVideoUserInfoModel != null) {
							// Any exception while reading the model or filling views ends the
							// update where it happened and is dropped here, so onError is not
							// reached.
							try {
								int no = myVideoUserInfoModel.getNo();
								// no == 1 fills the header, -3 opens the error page, and any other
								// value changes nothing.
								if (no == 1) {
									MyVideoUserInfoModel.DetailBean user_detail_bean = myVideoUserInfoModel.getDetail();
									if (user_detail_bean != null) {
										String head = user_detail_bean.getHead();
										String name = user_detail_bean.getName();
										String enterprisePosition = user_detail_bean.getEnterprisePosition();
										String fullName = user_detail_bean.getFullName();
										String provinceStr = user_detail_bean.getProvinceStr();
										String cityStr = user_detail_bean.getCityStr();
										String districtStr = user_detail_bean.getDistrictStr();
										isAttention = myVideoUserInfoModel.getIsAttention();
										int fansCount = myVideoUserInfoModel.getFansCount();
										int attentionCount = myVideoUserInfoModel.getAttentionCount();
										int praise = myVideoUserInfoModel.getPraise();
										int videoCount = myVideoUserInfoModel.getVideoCount();
										int jobCount = myVideoUserInfoModel.getJobCount();
										int partTimeJobCount = myVideoUserInfoModel.getPartTimeJobCount();
										// 更新上部tab栏
										tabStrip_video_position.updataTabText(0, "作品(" + videoCount + ")");
										// The second tab counts both job kinds: 3 full-time and 2
										// part-time jobs give "在招职位(5)".
										tabStrip_video_position.updataTabText(1, "在招职位(" + (jobCount + partTimeJobCount) + ")");
										//  更新上半部分图像和数据
										if (SyridexHomePageFragment.this != null) {
											RequestOptions options = new RequestOptions().placeholder(com.netease.nim.avchatkit.R.color.color_gray_alpha40);
											options = RequestOptions.bitmapTransform(new BlurTransformation(100, 1));
											// Reloads both images from the server's head URL,
											// replacing what initView loaded.
											Glide.with(SyridexHomePageFragment.this).load(head).apply(options).into(img_head_background);
											options = new RequestOptions().placeholder(R.drawable.img_no_head);
											options = RequestOptions.bitmapTransform(new CircleCrop());
											Glide.with(SyridexHomePageFragment.this).load(head).apply(options).into(img_head);
										}
										tv_name_position_title.setText(name + "·" + enterprisePosition);
										tv_company_full_name.setText(fullName);
										// 直辖市只显示市和区
										if (!TextUtils.isEmpty(provinceStr) && !TextUtils.equals(provinceStr, "北京") &&
												!TextUtils.equals(provinceStr, "上海") &&
												!TextUtils.equals(provinceStr, "天津") &&
												!TextUtils.equals(provinceStr, "重庆")) {
											// Outside the four municipalities the address is
											// province, city and, when present, district ("P C D"
											// or "P C"); for a municipality or an empty province
											// it is city and district only.
											if (!TextUtils.isEmpty(districtStr)) {
												tv_company_address.setText(provinceStr + " " + cityStr + " " + districtStr);
											} else {
												tv_company_address.setText(provinceStr + " " + cityStr);
											}
										} else {
											tv_company_address.setText(cityStr + " " + districtStr);
										}
										
										// 是否关注
										if (isAttention == 0) {
											img_attention.setVisibility(View.VISIBLE);
											tv_attention.setText("关注");
											lin_attention.setBackgroundResource(R.drawable.bg_privacy_tip);
										} else {
											img_attention.setVisibility(View.GONE);
											tv_attention.setText("已关注");
											lin_attention.setBackgroundResource(R.drawable.bg_privacy_tip2);
										}
										tv_fans_count.setText(String.valueOf(fansCount));
										tv_attention_count.setText(String.valueOf(attentionCount));
										tv_praise_count.setText(String.valueOf(praise));
									}
								} else if (no == -3) {
									SyridexUtil.errorPage(getActivity());
								}
							} catch (Exception e) {
							}
						}
					}
					
					@Override
					public void onError(Throwable e) {
						// Any failure of the request only shows a toast; the header keeps what
						// initView put there.
						toast("请检查网络");
					}
					
					@Override
					public void onComplete() {
					}
				});
		
	}
	
	// -----------------------------------------------------------------
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_back:
				// 返回到Parent当中之后调整Tab的position
				EventBus.getDefault().post(new ChangeCurrentPageEvent(0));
				break;
			
			case R.id.lin_attention:
				// The flag flips only after the server answers with no == 1, so a second tap
				// before that sends the same request again.
				if (isAttention == 0) {
					goToGuanzhu();
				} else {
					cancelGuanzhu();
				}
				break;
		}
	}
	
	/**
	 * Asks the server to make the current user (fromType, fromUId) follow the enterprise user
	 * (toType "2", toUId); the target is the full-time detail's uid when present, else the
	 * part-time one's.
	 */
	private void goToGuanzhu() {
		OkRequestParams params = new OkRequestParams();
		params.put("fromType", isCompany ? "2" : "1");
		params.put("fromUId", SyridexUtil.getEid(getContext()));
		params.put("toType", "2");
		if (videoDetail != null) {
			params.put("toUId", "" + videoDetail.getUid());
		} else {
			params.put("toUId", "" + videoDetailPart.getUid());
		}
		RetrofitHelper.getServer().userAttention(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<ResponseBody>() {
					@Override
					public void onSubscribe(Disposable d) {
					}
					
					@Override
					public void onNext(ResponseBody responseBody) {
						try {
							// Only the integer "no" is read; optInt gives 0 when it is absent,
							// which counts as failure.
							String response = responseBody.string();
							JSONObject jsonObject = new JSONObject(response);
							int no = jsonObject.optInt("no");
							if (no == 1) {
								// 关注成功
								isAttention = 1;
								img_attention.setVisibility(View.GONE);
								tv_attention.setText("已关注");
								lin_attention.setBackgroundResource(R.drawable.bg_privacy_tip2);
								// Broadcasts the new state with the target uid; onEvent, here and
								// in any other registered subscriber, applies it when the uid
								// matches.
								if (videoDetail != null) {
									// 全职类型
									EventBus.getDefault().post(new AttentionTogetherUpdataEvent(isAttention, videoDetail.getUid()));
								} else {
									// 兼职类型
									EventBus.getDefault().post(new AttentionTogetherUpdataEvent(isAttention, videoDetailPart.getUid()));
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					
					// A failed request is ignored: isAttention and the button stay as they were.
					@Override
					public void onError(Throwable e) {
					}
					
					@Override
					public void onComplete() {
					}
				});
	}
	
	/**
	 * Same as goToGuanzhu but unfollows; the target uid comes from the part-time detail only when
	 * no full-time detail exists, otherwise from eid.
	 */
	private void cancelGuanzhu() {
		OkRequestParams params = new OkRequestParams();
		params.put("fromType", isCompany ? "2" : "1");
		params.put("fromUId", SyridexUtil.getEid(getContext()));
		params.put("toType", "2");
		if (videoDetail == null && videoDetailPart != null) {
			params.put("toUId", "" + videoDetailPart.getUid());
		} else {
			params.put("toUId", "" + eid);
		}
		RetrofitHelper.getServer().cancelUserAttention(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<ResponseBody>() {
					@Override
					public void onSubscribe(Disposable d) {
					}
					
					@Override
					public void onNext(ResponseBody responseBody) {
						try {
							String response = responseBody.string();
							JSONObject jsonObject = new JSONObject(response);
							int no = jsonObject.optInt("no");
							if (no == 1) {
								// 取消关注成功
								isAttention = 0;
								img_attention.setVisibility(View.VISIBLE);
								tv_attention.setText("关注");
								lin_attention.setBackgroundResource(R.drawable.bg_privacy_tip);
								if (videoDetail != null) {
									// 全职类型
									EventBus.getDefault().post(new AttentionTogetherUpdataEvent(isAttention, videoDetail.getUid()));
								} else {
									// 兼职类型
									EventBus.getDefault().post(new AttentionTogetherUpdataEvent(isAttention, videoDetailPart.getUid()));
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					
					@Override
					public void onError(Throwable e) {
					}
					
					@Override
					public void onComplete() {
					}
				});
	}
	
	/**
	 * EventBus's default mode calls this on the posting thread; goToGuanzhu and cancelGuanzhu post
	 * from the main thread, so for their events the view updates here run on it.
	 */
	@Subscribe
	public void onEvent(AttentionTogetherUpdataEvent attentionTogetherUpdataEvent) {
		int attention = attentionTogetherUpdataEvent.getIsAttention();
		int euid = attentionTogetherUpdataEvent.getEuid();
		// Only an event for the user shown here is applied, matched by the full-time uid when
		// present, else the part-time uid; events for other users are ignored.
		if (videoDetail != null) {
			if (euid == videoDetail.getUid()) {
				isAttention = attention;
				// 是否关注
				if (isAttention == 0) {
					img_attention.setVisibility(View.VISIBLE);
					tv_attention.setText("关注");
					lin_attention.setBackgroundResource(R.drawable.bg_privacy_tip);
				} else {
					img_attention.setVisibility(View.GONE);
					tv_attention.setText("已关注");
					lin_attention.setBackgroundResource(R.drawable.bg_privacy_tip2);
				}
			}
		} else {
			if (euid == videoDetailPart.getUid()) {
				isAttention = attention;
				// 兼职类型
				// 是否关注
				if (isAttention == 0) {
					img_attention.setVisibility(View.VISIBLE);
					tv_attention.setText("关注");
					lin_attention.setBackgroundResource(R.drawable.bg_privacy_tip);
				} else {
					img_attention.setVisibility(View.GONE);
					tv_attention.setText("已关注");
					lin_attention.setBackgroundResource(R.drawable.bg_privacy_tip2);
				}
			}
		}
		
	}
	
	
}
