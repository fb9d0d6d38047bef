/*
 * Runs the first-launch guide: three image pages in a ViewPager, with a row of dot indicators kept
 * in step through currentIndex, plus push start-up and an install report in onCreate. Each page
 * has a role radio group. The work button, visible only on the third page, sends a user who is not
 * logged in to the error page. For a logged-in user it routes by the stored role, using cached
 * data from SyridexPreferenceManager or RetrofitHelper requests to choose the main, select or
 * want-do screen. Any other checked id stores the recruiter role and opens the main screen. The
 * activity stays registered with EventBus from onCreate to onDestroy, so a FinishSplashEvent can
 * close it.
 */
package com.syridex.zhaopin.bases;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import anet.channel.util.Utils;

import com.syridex.zhaopin.adapters.ViewPagerAdapter;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.FinishSplashEvent;
import com.syridex.zhaopin.models.CompanyRecruitPosition;
import com.syridex.zhaopin.models.SyridexCompanyReleaseModel;
import com.syridex.zhaopin.models.SyridexMyResumeModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexMainActivity2;
import com.syridex.zhaopin.partactivity.SyridexStartSelectActivity;
import com.syridex.zhaopin.partactivity.SyridexStartWantDoActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexGson;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.SyridexFixedSpeedScroller;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class SyridexSplashActivity extends Activity implements View.OnClickListener,ViewPager.OnPageChangeListener {
	 private ViewPager viewPager;
	 private ViewPagerAdapter vpAdapter;
	 /**
	  * Holds the page views in pager order. The same list is handed to the adapter in initView and
	  * filled in initData.
	  */
	 private ArrayList<View> views;
	   /**
	    * These fields are reassigned for every inflated page, so after initData they hold the
	    * third page's group and buttons.
	    */
	   private RadioGroup radiogroup_role;
	    private RadioButton radio_search_work,radio_search_person;
	 private ImageView[] points;
	 /**
	  * These are the "role_data" preferences and their editor. They are opened in onCreate before
	  * the pages are built, because the role listener writes through editor.
	  */
	 SharedPreferences sp = null;
	 SharedPreferences.Editor editor = null;
	   /**
	    * Set by onNext of the release-positions request and read in its onComplete. It stays null
	    * if the stream completes without emitting a value.
	    */
	   SyridexCompanyReleaseModel companyReleaseModel;
	 /**
	  * 记录当前选中位置
	  */
	 private int currentIndex;
	 /**
	  * The guide images. Their length of three sets the page count, the dot count, and the bounds
	  * used by setCurView and setCurDot.
	  */
	 private static final int[] pics = { R.drawable.icon_page_1,R.drawable.icon_page_2,R.drawable.icon_page_3};

	 @Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			  setContentView(R.layout.activity_syridex_welcome);
			// Registers the app start with the Umeng push agent before the install report is sent.
			PushAgent mPushAgent = PushAgent.getInstance(Utils.context);
			mPushAgent.onAppStart();
			// Version, channel, device model and Android ID go into an install record. Any
			// exception from these lookups or from the report is printed, and start-up continues.
			try {
				String version = SyridexUtil.getVersionName(getApplicationContext()); //获取软件的版本号
				int channel = SyridexUtil.getUmengChannel(getApplicationContext()); //渠道

				String phoneModel = SyridexDensityUtil.getPhoneDevice();//获取手机型号

				SyridexUtil.getInstallCounts(version,"1",String.valueOf(channel),phoneModel,SyridexUtil.getAndroid_Id(SyridexSplashActivity.this));

			} catch (Exception e) {
				e.printStackTrace();
			}
			sp = getSharedPreferences("role_data", Context.MODE_PRIVATE);
			editor = sp.edit();
			 // initView must run before initData, because initData fills views and then attaches
			 // vpAdapter to viewPager.
			 initView();
			 initData();
		// Registration happens only after the pages are built, and onDestroy removes it.
		EventBus.getDefault().register(this);



	 }

	 private void initView() {
			views = new ArrayList<View>();

		 viewPager = (ViewPager) findViewById(R.id.viewpager);
		 // The adapter is built over the list while it is still empty. initData adds the pages
		 // before the adapter is set on the pager.
		 vpAdapter = new ViewPagerAdapter(views);

			 }


		 private void initData() {

			// Builds one page per image, and each page's radio group gets its own listener.
			for(int i = 0 ; i < pics.length ; i ++){
				View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_welcome_pager, null);

				ImageView img_welcome = (ImageView) view.findViewById(R.id.img_welcome);
				img_welcome.setImageResource(pics[i]);
				radiogroup_role = (RadioGroup)view.findViewById(R.id.radiogroup_role);
				radio_search_work = (RadioButton)view.findViewById(R.id.radio_search_work);
				radio_search_person = (RadioButton)view.findViewById(R.id.radio_search_person);
				views.add(view);
				// The first two pages hide both role buttons. The third shows the work button and
				// leaves the person button as the layout defines it.
				if(i==0){
					radio_search_work.setVisibility(View.GONE);
					radio_search_person.setVisibility(View.GONE);
				}
				else if(i==1){
					radio_search_work.setVisibility(View.GONE);
					radio_search_person.setVisibility(View.GONE);
				}else if(i==2){
					radio_search_work.setVisibility(View.VISIBLE);

				}
				// radio_search_work leads to role routing. Any other checked id falls to the
				// default branch.
				radiogroup_role.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
									@Override
									public void onCheckedChanged(RadioGroup radioGroup, int id) {
										switch (id) {
											case R.id.radio_search_work:
												SharedPreferences sp = getSharedPreferences("isfirst", Context.MODE_PRIVATE);
												Boolean isFirst = sp.getBoolean("FIRST", true);

													// A user who is not logged in takes the else branch
													// further down. A logged-in user is routed by the
													// role string.
													if(SyridexUtil.checkLogin(getApplicationContext())){
														Log.e("song", "已经登录");
														String role = SyridexUtil.checkUserRole(SyridexSplashActivity.this);

														// An empty role opens SyridexStartSelectActivity. A
														// role matching none of the three checks leaves the
														// splash showing.
														if(role.equals("")){
															SyridexJumpUtils.doJumpToActivity(SyridexSplashActivity.this,SyridexStartSelectActivity.class);

															finish();
															// Passing 0 means the next screen gets no enter
															// animation, while the splash leaves with
															// base_slide_right_out.
															overridePendingTransition(0, R.anim.base_slide_right_out);
														}
														else if(role.equals("来找活")){
															// The cached resume is used only when it lists at
															// least one expected position. Otherwise the resume
															// is fetched from the server by its id.
															SyridexMyResumeModel resumeModel = SyridexPreferenceManager.getInstance().getUserAllExpectJobs();
															if(resumeModel!=null&&resumeModel.getDetail()!=null&&resumeModel.getDetail().getResumeExpectPositions()!=null&&resumeModel.getDetail().getResumeExpectPositions().size()>0){
																SyridexJumpUtils.doJumpToActivity(SyridexSplashActivity.this, SyridexMainActivity2.class);
																finish();
																overridePendingTransition(0, R.anim.base_slide_right_out);
															}
															else {
																OkRequestParams params = new OkRequestParams();
																params.put("id", SyridexUtil.getResumeId(SyridexSplashActivity.this));
																// The request runs on the io scheduler and its
																// callbacks run on the main thread, so the toasts
																// and activity starts below happen on the UI thread.
																RetrofitHelper.getServer().getResumeInfo(params)
																		.subscribeOn(Schedulers.io())
																		.observeOn(AndroidSchedulers.mainThread())
																		.subscribe(new Observer<SyridexMyResumeModel>() {
																			@Override
																			public void onSubscribe(Disposable d) {

																			}

																			@Override
																			public void onNext(SyridexMyResumeModel syridexMyResumeModel) {
																				try{
																					// This is wrapped because the model may be null or
																					// may lack a status. A failure here is printed, and
																					// routing still goes on.
																					SyridexUtil.checkLoginIsSuccess(syridexMyResumeModel.getStatus(), SyridexSplashActivity.this);
																				}
																				catch (Exception e){
																					e.printStackTrace();
																				}
																				// A resume with expected positions is stored in
																				// SyridexPreferenceManager and opens the main
																				// screen. Anything else, including a null response,
																				// goes to SyridexStartWantDoActivity.
																				if(syridexMyResumeModel!=null&&syridexMyResumeModel.getDetail()!=null&&syridexMyResumeModel.getDetail().getResumeExpectPositions()!=null&&syridexMyResumeModel.getDetail().getResumeExpectPositions().size()>0){
																					SyridexPreferenceManager.getInstance().setUserAllExpextJobs(syridexMyResumeModel);
																					SyridexJumpUtils.doJumpToActivity(SyridexSplashActivity.this, SyridexMainActivity2.class);
																				}
																				else {
																					SyridexJumpUtils.doJumpToActivity(SyridexSplashActivity.this, SyridexStartWantDoActivity.class);
																				}


																				finish();
																				overridePendingTransition(0, R.anim.base_slide_right_out);
																			}

																			@Override
																			public void onError(Throwable e) {
																				Log.e("TAAAAAAAAAAAA", "onError: " );
																				// A failed request still takes the user to the main
																				// screen, after a network warning.
																				Toast.makeText(getApplicationContext(), "请检查网络", Toast.LENGTH_SHORT).show();
																				SyridexJumpUtils.doJumpToActivity(SyridexSplashActivity.this, SyridexMainActivity2.class);
																			}

																			@Override
																			public void onComplete() {

																			}
																		});
															}
														}else if(role.equals("来招人")){
															// Cached enterprise positions with at least one
															// result go straight to the main screen. Otherwise
															// the released positions are requested by eid.
															SyridexCompanyReleaseModel enterpriseAllJobs = SyridexPreferenceManager.getInstance().getEnterpriseAllJobs();
															if(enterpriseAllJobs!=null&&enterpriseAllJobs.getResults()!=null&&enterpriseAllJobs.getResults().size()>0){
																SyridexJumpUtils.doJumpToActivity(SyridexSplashActivity.this, SyridexMainActivity2.class);
															}
															else {
																RetrofitHelper.getServer().getReleasePositions(SyridexUtil.getEid(SyridexSplashActivity.this)).subscribeOn(Schedulers.io())
																		.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SyridexCompanyReleaseModel>() {
																	@Override
																	public void onSubscribe(Disposable d) {

																	}

																	@Override
																	public void onNext(SyridexCompanyReleaseModel syridexCompanyReleaseModel) {
																		// The value is only stored here. Routing waits for
																		// onComplete, so it runs after the response has
																		// arrived.
																		companyReleaseModel = syridexCompanyReleaseModel;
																	}

																	@Override
																	public void onError(Throwable e) {
																		Toast.makeText(SyridexSplashActivity.this, "请检查网络", Toast.LENGTH_SHORT).show();
																		SyridexJumpUtils.doJumpToActivity(SyridexSplashActivity.this, SyridexMainActivity2.class);
																	}

																	@Override
																	public void onComplete() {
																		try{
																			// If the stream completed without a value,
																			// companyReleaseModel is null. The exception that
																			// follows is caught, and the check below then falls
																			// through to the recruit-position request.
																			SyridexUtil.checkLoginIsSuccess(companyReleaseModel.getStatus(), SyridexSplashActivity.this);
																		}
																		catch (Exception e){
																			e.printStackTrace();
																		}
																		// With at least one result, the model is stored and
																		// the main screen opens. Otherwise the company's
																		// recruit position is fetched from
																		// GETRECRUITPOSITION with the same eid.
																		if(companyReleaseModel!=null&&companyReleaseModel.getResults()!=null&&companyReleaseModel.getResults().size()>0){
																			SyridexPreferenceManager.getInstance().setEnterpriseAllJobs(companyReleaseModel);
																			SyridexJumpUtils.doJumpToActivity(SyridexSplashActivity.this, SyridexMainActivity2.class);
																			finish();
																			overridePendingTransition(0, R.anim.base_slide_right_out);
																		}
																		else {
																			OkRequestParams params3 = new OkRequestParams();
																			String eid = SyridexUtil.getEid(SyridexSplashActivity.this);
																			params3.put("id", eid);
																			RetrofitHelper.getServer().getResponseBody(SyridexInterfaceUrl.GETRECRUITPOSITION,params3)
																					.subscribeOn(Schedulers.io())
																					.observeOn(AndroidSchedulers.mainThread())
																					.subscribe(new Observer<ResponseBody>() {
																						@Override
																						public void onSubscribe(Disposable d) {

																						}

																						@Override
																						public void onNext(ResponseBody responseBody) {
																							// The body is read as text and parsed by hand, so
																							// the status can be checked before Gson mapping. If
																							// reading or parsing throws, jsonObject stays null.
																							String result = "";
																							JSONObject jsonObject=null;

																							try {
																								result = responseBody.string();
																								jsonObject = new JSONObject(result);
																							}catch (Exception e){
																								e.printStackTrace();
																							}
																							// Status -3 opens the error page and returns without
																							// finishing the splash and without opening the main
																							// screen.
																							if (jsonObject != null && jsonObject.optInt("status") == -3) {
																								SyridexUtil.errorPage(SyridexSplashActivity.this);
																								return;
																							}
																							// Gson mapping runs only when the text parsed as
																							// JSON. For example, a non-JSON body leaves
																							// jsonObject null, so companyRecruitPosition is null
																							// and the user goes to SyridexStartWantDoActivity.
																							CompanyRecruitPosition companyRecruitPosition = jsonObject == null ? null : SyridexGson.fromJson(result, CompanyRecruitPosition.class);
																							if(companyRecruitPosition!=null&&companyRecruitPosition.getDetail()!=null){
																								String positionTypeMain = companyRecruitPosition.getDetail().getPosition();
																								String position = companyRecruitPosition.getDetail().getPosition1();
																								// Both position strings from the detail are stored
																								// as guide values before the main screen opens.
																								SyridexPreferenceManager.getInstance().setJobPositionGuide(positionTypeMain);
																								SyridexPreferenceManager.getInstance().setJobPosition1Guide(position);
																								SyridexJumpUtils.doJumpToActivity(SyridexSplashActivity.this, SyridexMainActivity2.class);
																							}
																							else {
																								SyridexJumpUtils.doJumpToActivity(SyridexSplashActivity.this, SyridexStartWantDoActivity.class);
																							}
																							finish();
																							overridePendingTransition(0, R.anim.base_slide_right_out);
																						}

																						@Override
																						public void onError(Throwable e) {
																							Toast.makeText(SyridexSplashActivity.this, "请检查网络", Toast.LENGTH_SHORT).show();
																							SyridexJumpUtils.doJumpToActivity(SyridexSplashActivity.this, SyridexMainActivity2.class);
																						}

																						@Override
																						public void onComplete() {

																						}
																					});
																		}


																	}
																});
															}

														}
													}
													else {
														Log.e("song", "没有登录");
														// Without a login, the error page is shown and the
														// splash closes.
														SyridexUtil.errorPage(SyridexSplashActivity.this);
														finish();
														overridePendingTransition(0, R.anim.base_slide_right_out);
													}


												break;
											default:
												// Shows the person button as checked and the work
												// button as unchecked by swapping their backgrounds
												// and text colours. These buttons are the third
												// page's, through the fields.
												radio_search_person.setBackgroundResource(R.drawable.radio_checked);
												radio_search_person.setTextColor(Color.parseColor("#FFFFFF"));
												radio_search_work.setBackgroundResource(R.drawable.radio_unchecked);
												radio_search_work.setTextColor(Color.parseColor("#FB6749"));
												// Stores the recruiter role under the key "role" in
												// role_data.
												editor.putString("role","来招人");
												editor.commit();
												// commit writes synchronously and returns false on
												// failure, and only in that case is apply tried.
												if (!editor.commit()) {
													editor.apply();
												}
												SyridexJumpUtils.doJumpToActivity(SyridexSplashActivity.this, SyridexMainActivity2.class);
												finish();
												overridePendingTransition(0, R.anim.base_slide_right_out);

												break;
										}
									}
								});

			}
			 try {
				 	// The pager is set up only after all pages are added. An exception here is
				 	// printed, and initPoint still runs.
				 	viewPager.setAdapter(vpAdapter);
					viewPager.setOnPageChangeListener(this);
			 }catch (Exception e)
			 {
				 e.printStackTrace();
			 }

		   //初始化底部小点
	   initPoint();
  }
	 	/**
	 	 * Swaps ViewPager's private mScroller, by reflection, for a SyridexFixedSpeedScroller with
	 	 * an accelerating interpolator and an 80 ms duration. If the field is missing or cannot be
	 	 * set, the error is printed and the default scroller stays.
	 	 */
	 	private void controlViewPagerSpeed()
        {
                try
                {
                        Field field= ViewPager.class.getDeclaredField("mScroller");
                        field.setAccessible(true);

                        SyridexFixedSpeedScroller scroller= new SyridexFixedSpeedScroller(viewPager.getContext(),new AccelerateInterpolator());
                        scroller.setmDuration(80);//设置时间
                        field.set(viewPager, scroller);

                } catch (Exception e)
                {
                        e.printStackTrace();
                }

        }

	 /**
	  * 初始化底部小点
	  */
	private void initPoint() {
		// 装ViewPager 的 点位的ll
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll);
		 // One dot per image: the first n children of the layout with id ll are taken as the dots.
		 int n=pics.length;
		points = new ImageView[n];

		// If the layout has fewer children than images, getChildAt returns null and the next call
		// throws. The catch then ends the loop and leaves the remaining entries of points null.
		try {
		for(int i = 0 ; i < pics.length ; i ++){

			points[i] = (ImageView)linearLayout.getChildAt(i);

			points[i].setEnabled(true);
			points[i].setOnClickListener(this);
			// The tag holds the dot's page index, which onClick reads back as an Integer.
			points[i].setTag(i);
			// currentIndex is reset on every pass, so after the loop dot 0 is the only disabled
			// dot. A disabled dot marks the current page.
			currentIndex = 0;
			points[currentIndex].setEnabled(false);
		}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	 @Override
	 public void onPageScrollStateChanged(int state) {
	 }
	 @Override
	 public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	 }
	 @Override
	 public void onPageSelected(int pos) {
		 // Keeps the dots in step when the user swipes between pages.
		 setCurDot(pos);
	 }
	 @Override
		public void onClick(View v) {
			// Clicking a dot moves the pager to its page. If the pager has already reported the
			// change through onPageSelected, the setCurDot call returns early because currentIndex
			// already matches.
			int position = (Integer)v.getTag();
			setCurView(position);
			setCurDot(position);
		}
	/**
	 * 设置当前页面
	 */
	private void setCurView(int position){
		// Positions outside the range 0 to pics.length - 1 are ignored.
		if (position < 0 || position >= pics.length) {
			return;
		}

		viewPager.setCurrentItem(position);
	}

	/**
	 * 设置小点位
	 */
	private void  setCurDot(int positon){
		// Worked case: with currentIndex 0 and positon 2, dot 2 is disabled, dot 0 is enabled and
		// currentIndex becomes 2. Another call with 2 then returns here without any change.
		if (positon < 0 || positon > pics.length - 1 || currentIndex == positon) {
			return;
		}
		points[positon].setEnabled(false);
		points[currentIndex].setEnabled(true);

		currentIndex = positon;
	}
	 @Subscribe
	 public void onEvent(FinishSplashEvent event){
		 // Lets another screen close the splash by posting FinishSplashEvent. The default
		 // @Subscribe thread mode delivers it on the posting thread.
		 finish();
	 }

	@Override
	protected void onDestroy() {

		super.onDestroy();
		// Pairs with the register call in onCreate, so the bus stops delivering events to the
		// destroyed activity.
		EventBus.getDefault().unregister(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Umeng's analytics calls are paired across onResume and onPause.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
 }
