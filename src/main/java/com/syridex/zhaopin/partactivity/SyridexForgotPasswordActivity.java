/*
 * Lets a user set a new password with a phone number and verification code handed in by the
 * starting intent, then treats the server's reply as a full sign-in. Both password fields share
 * one rule: the submit button is enabled only while both hold more than five characters, and
 * disallowed characters are stripped as the user types. On submit, matching passwords go to
 * updatePassword1. Its reply is stored in loginModel and processed in onComplete, which writes
 * preferences and the single UserData row with id 1, signs into the IM service through
 * loginYunXin, and then lets jumpToActivity pick the next screen from the saved role.
 */
package com.syridex.zhaopin.partactivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import anet.channel.util.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.syridex.dbflow.UserData;
import com.syridex.dbflow.UserData_Table;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.DemoApplication;
import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.event.LoginEvent;
import com.syridex.zhaopin.models.SayHelloModelList;
import com.syridex.zhaopin.models.SyridexLoginModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.RegularPreference;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceCityManager;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.yunxin.DemoCache;
import com.syridex.zhaopin.yunxin.config.preference.Preferences;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * A swipe-to-close activity that handles its own clicks on the back area and the submit button.
 */
public class SyridexForgotPasswordActivity extends SyridexSwipeCloseActivity implements View.OnClickListener {

	@BindView(R.id.password_change)
	RelativeLayout password_change;
	@BindView(R.id.edit_password_login)
	EditText edit_password_login;
	@BindView(R.id.img_login_password)
	ImageView img_login_password;
	@BindView(R.id.edit_password_login2)
	EditText edit_password_login2;
	@BindView(R.id.img_login_password2)
	ImageView img_login_password2;
	@BindView(R.id.btn_submit_password)
	Button btn_submit_password;

	/**
	 * Set by onNext of the password request and read only in onComplete, so the reply is handled
	 * once after the stream ends.
	 */
	private SyridexLoginModel loginModel;
	private String phonenumber;
	private ProgressDialog progressDialog;
	private String code;
	/**
	 * The IM account and password picked in onComplete from either the user pair or the company
	 * pair, depending on identities in the reply.
	 */
	private String loginCount;
	private String loginPass;
	private String uEaseMobName;

	private String identities = "1";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgot_password);
		Eyes.setStatusBarLightMode(this);
		// Must run before bindListener, which dereferences the bound views; with the order
		// reversed those fields would still be null.
		ButterKnife.bind(this);
		bindListener();

		// The extras are read without defaults, so the starting intent must carry both keys;
		// phonenumber and code are sent unchanged on submit.
		Bundle extras = getIntent().getExtras();
		phonenumber = extras.getString("phonenumber");
		code = extras.getString("code");
	}

	@Override
	public void bindListener() {
		super.bindListener();
		// Swaps the lock icon between the checked and unchecked drawables as the field gains or
		// loses focus.
		edit_password_login.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus) {
					Glide.with(SyridexForgotPasswordActivity.this).load(R.drawable.login_password_check).into(img_login_password);
				}else{
					Glide.with(SyridexForgotPasswordActivity.this).load(R.drawable.login_password_uncheck).into(img_login_password);
				}
			}
		});
		edit_password_login.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// More than five means at least six: "abc123" enables the button in full white,
				// while "abc12" disables it in semi-transparent white. Either field alone being
				// short is enough to disable it.
				if (edit_password_login.getText().toString().length() > 5 && edit_password_login2.getText().toString().length() > 5) {
					btn_submit_password.setBackgroundResource(R.drawable.bg_btn_normal);
					btn_submit_password.setTextColor(Color.parseColor("#FFFFFF"));
					btn_submit_password.setEnabled(true);
				} else{
					btn_submit_password.setBackgroundResource(R.drawable.btn_login_black);
					btn_submit_password.setTextColor(Color.parseColor("#80FFFFFF"));
					btn_submit_password.setEnabled(false);
				}
				//过滤不允许的字符
				String s2 = edit_password_login.getText().toString();
				// Writing the filtered text back fires this watcher again. If the filter returns
				// its own output unchanged, that second pass skips the setText branch and the
				// re-entry stops.
				String s3 = SyridexUtil.setStringFilter(s2);
				if(!s2.equals(s3)){
					edit_password_login.setText(s3);
					// setText leaves the cursor at the start, so it is moved back to the end of
					// the filtered text.
					edit_password_login.setSelection(s3.length());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		edit_password_login2.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus) {
					Glide.with(SyridexForgotPasswordActivity.this).load(R.drawable.login_password_check).into(img_login_password2);
				}else{
					Glide.with(SyridexForgotPasswordActivity.this).load(R.drawable.login_password_uncheck).into(img_login_password2);
				}
			}
		});
		edit_password_login2.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Repeats the first field's rule from this side, so the button follows edits made
				// in either box.
				if (edit_password_login.getText().toString().length() > 5 && edit_password_login2.getText().toString().length() > 5) {
					btn_submit_password.setBackgroundResource(R.drawable.bg_btn_normal);
					btn_submit_password.setTextColor(Color.parseColor("#FFFFFF"));
					btn_submit_password.setEnabled(true);
				} else{
					btn_submit_password.setBackgroundResource(R.drawable.btn_login_black);
					btn_submit_password.setTextColor(Color.parseColor("#80FFFFFF"));
					btn_submit_password.setEnabled(false);
				}
				//过滤不允许的字符
				String s2 = edit_password_login2.getText().toString();
				String s3 = SyridexUtil.setStringFilter(s2);
				if(!s2.equals(s3)){
					edit_password_login2.setText(s3);
					edit_password_login2.setSelection(s3.length());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		password_change.setOnClickListener(this);
		btn_submit_password.setOnClickListener(this);
	}

	/**
	 * Sends the new password together with device details. A status of 1 stores the whole session
	 * and navigates; any other status closes the dialog and shows the server's message.
	 */
	private void updatePassword1(String phone,String password,String verificationCode) {
		progressDialog = new ProgressDialog(SyridexForgotPasswordActivity.this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("登录中...");
		progressDialog.setCancelable(true);
		progressDialog.show();
		OkRequestParams params = new OkRequestParams();
		params.put("phone", phone);
		params.put("password", password);
		params.put("code", verificationCode);
		params.put("deviceType", "2");
		String versionName = SyridexUtil.getVersionName(SyridexForgotPasswordActivity.this);
		// The version and the Build values are added only when non-empty, so a blank value leaves
		// its key out instead of sending an empty string.
		if (!TextUtils.isEmpty(versionName)) {
			params.put("appVersion", versionName);
		}
		String phone_manufacturer = Build.MANUFACTURER;
		String phone_model = Build.MODEL;
		String phone_version = Build.VERSION.RELEASE;
		if (!TextUtils.isEmpty(phone_manufacturer)) {
			params.put("phoneFirm", phone_manufacturer);
		}
		if (!TextUtils.isEmpty(phone_model)) {
			params.put("phoneVersion", phone_model);
		}
		if (!TextUtils.isEmpty(phone_version)) {
			params.put("phoneSystemVersion", phone_version);
		}
		// The request runs on the IO scheduler and callbacks arrive on the main thread, which the
		// dialog, toast and view work in onComplete relies on.
		RetrofitHelper.getServer().forgotPassword(params)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Observer<SyridexLoginModel>() {
				@Override
				public void onSubscribe(Disposable d) {

				}

				@Override
				public void onNext(SyridexLoginModel loginModel1) {
					loginModel = loginModel1;
				}

				@Override
				public void onError(Throwable e) {
					// A network or parsing failure arrives here instead of onComplete, so the
					// dialog is closed and a generic retry message is shown.
					progressDialog.dismiss();
					toast("网络异常，请稍后重试");

				}

				@Override
				public void onComplete() {
					// Any exception while storing the reply is caught and printed, and no
					// navigation happens.
					try{
						if (null!=loginModel){
							int status = loginModel.getStatus();
							SyridexUtil.checkLoginIsSuccess(status,SyridexForgotPasswordActivity.this);
							if (status == 1) {
								SyridexConstants.isAllPosition = false;
								InputMethodManager manager1 = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
								manager1.hideSoftInputFromWindow(btn_submit_password.getWindowToken(), 0);
								// Sets the isComUpdate flag in the private info preferences; sp2
								// is kept as a field.
								sp2 = getSharedPreferences("info", MODE_PRIVATE);
								SharedPreferences.Editor edit_sp2 = sp2.edit();
								edit_sp2.putBoolean("isComUpdate", true);
								edit_sp2.apply();

								uEaseMobName = loginModel.getuIMName();
								final String cEaseMobName = loginModel.getcIMName();

								String userImPassword = loginModel.getuIMPassword();
								String companyImPassword = loginModel.getcIMPassword();
								int auth = loginModel.getAuth();
								// Which broadcast is sent depends on whether SyridexUtil treats
								// the current context as a company.
								if (SyridexUtil.checkIsCompany(SyridexForgotPasswordActivity.this.getApplicationContext())) {
									SyridexUtil.sendBroadcast(SyridexForgotPasswordActivity.this, "action_enterprise_job_updated");
								} else {
									SyridexUtil.sendBroadcast(SyridexForgotPasswordActivity.this, "action_expected_job_position_updated");
								}
								final String uid = String.valueOf(loginModel.getUser().getId());
								String userPhone = loginModel.getUser().getPhone();
								String token = loginModel.getToken();
								// Registers this device for the uid in parallel; its outcome does
								// not feed back into this flow.
								getTuisong(uid);
								String resumeIsCreated = loginModel.getResumeIsCreated();
								int enterpriseCompleted = loginModel.getEnterpriseCompleted();
								int jobCount = loginModel.getJobCount();
								int allJobsCount = loginModel.getAllJobsCount();
								int identities = loginModel.getUser().getIdentities();

								int resumeId = loginModel.getResumeId();
								int ptrId = loginModel.getPtrId();
								int enterpriseId = loginModel.getEnterpriseId();
								SyridexLoginModel.EnterpriseAddressBean enterpriseAddressBean = loginModel.getEnterpriseAddress();
								String cityEnterprise = "";
								// The address is stored only when the reply has one; otherwise
								// cityEnterprise stays empty, and that empty value is what
								// UserData.city receives. The full address is plain concatenation:
								// province A, city B, district C and street D are saved as ABCD.
								if (enterpriseAddressBean != null) {
									cityEnterprise = enterpriseAddressBean.getCityStr();
									SyridexPreferenceCityManager.getInstance().setCityNameCompany(cityEnterprise);
									SyridexPreferenceCityManager.getInstance().setPartCityNameCompany(cityEnterprise);
									String provinceStr = enterpriseAddressBean.getProvinceStr();
									String districtStr = enterpriseAddressBean.getDistrictStr();
									String street = enterpriseAddressBean.getStreet();
									RegularPreference.getInstance().saveEnterpriseAddress(provinceStr + cityEnterprise + districtStr + street);
									RegularPreference.getInstance().saveProvinceEnterprise(provinceStr);
									RegularPreference.getInstance().saveCityEnterprise(cityEnterprise);
									RegularPreference.getInstance().saveDistrictEnterprise(districtStr);
									RegularPreference.getInstance().saveStreetEnterprise(street);
								}

								// This local identities comes from the user record and hides the
								// field of the same name. 0 saves an empty role; 1 logs into IM
								// with the user pair and saves 来找活; 2 uses the company pair and
								// saves 来招人. Any other value saves no role and skips the IM login.
								// jumpToActivity reads the role back later.
								if (identities == 0) {
									SyridexUtil.saveUserRole(SyridexForgotPasswordActivity.this, "");
								} else if (identities == 1) {
									loginCount = uEaseMobName;
									loginPass = userImPassword;
									loginYunXin(loginCount, loginPass);
									SyridexUtil.saveUserRole(SyridexForgotPasswordActivity.this, "来找活");
								} else if (identities == 2) {
									loginCount = cEaseMobName;
									loginPass = companyImPassword;
									loginYunXin(loginCount, loginPass);
									SyridexUtil.saveUserRole(SyridexForgotPasswordActivity.this, "来招人");
								}
								SyridexUtil.updateAvatar(loginModel.getUser().getHead(), SyridexForgotPasswordActivity.this);
								SyridexUtil.update(loginModel.getUser().getName(), SyridexForgotPasswordActivity.this);
								// isGraphic is true when the text has at least one visible
								// character, so parseInt only runs on a non-blank uid. The
								// LoginEvent carries that number.
								boolean aNumber = !TextUtils.isEmpty(uid) && TextUtils.isGraphic(uid);
								if (aNumber) {
									EventBus.getDefault().post(LoginEvent.create(Integer.parseInt(uid)));
								}

								// Local account data lives in one UserData row with id 1. It is
								// inserted when missing and overwritten otherwise.
								UserData userData = SQLite.select().from(UserData.class).where(UserData_Table.id.eq(1)).querySingle();
								SyridexLoginModel.UserGreetingSettingsBean userGreetingSettings = loginModel.getUserGreetingSettings();

								// Both branches fill a new UserData the same way and differ only
								// in insert versus update, so a column added to one branch must be
								// added to the other.
								if (userData == null) {
									UserData data = new UserData();
									data.id = 1;
									data.ueasemobname = uEaseMobName;
									data.ceasemobname = cEaseMobName;
									data.spare3 = userImPassword;//用户登录环信密码
									data.spare4 = companyImPassword;//公司登录环信密码
									data.uid = uid;
									data.spare6 = String.valueOf(enterpriseId);
									data.phone = userPhone;
									if (!TextUtils.isEmpty(loginModel.getUser().getName())) {
										data.name = loginModel.getUser().getName();
									}
									data.token = token;
									data.resumeId = String.valueOf(resumeId);
									data.spare18 = String.valueOf(ptrId);
									data.isLogin = true;//是否登录
									data.enterprisecompleted = enterpriseCompleted;
									data.jobcount = jobCount;
									data.spare5 = String.valueOf(allJobsCount);
									data.authmsg = String.valueOf(auth);
									// An empty resumeIsCreated is stored as "0".
									if (!TextUtils.isEmpty(resumeIsCreated)) {
										data.resumeiscreated = resumeIsCreated;
									} else {
										data.resumeiscreated = "0";
									}
									data.city = cityEnterprise;
									// The greeting settings are copied only when present. A custom
									// greeting word is saved to preferences only when it is
									// non-empty, so an empty word keeps the earlier one.
									if (userGreetingSettings != null) {
										//学生的问候语设置
										data.spare8 = String.valueOf(userGreetingSettings.getUserSet());
										//企业问候语设置
										data.spare9 = String.valueOf(userGreetingSettings.getEnterpriseSet());
										//对公司的默认招呼ID(spare10)
										data.spare10 = String.valueOf(userGreetingSettings.getuDefaultIDSet());
										//对人的默认招呼ID(spare11)
										data.spare11 = String.valueOf(userGreetingSettings.geteDefaultIDSet());
										//学生通用招呼语
										SayHelloModelList.GreetingWord greetingWordUser = userGreetingSettings.getGreetingWordUser();
										if (greetingWordUser != null) {
											String word = greetingWordUser.getWord();
											if (!TextUtils.isEmpty(word)) {
												//设置自定义招呼语
												SyridexPreferenceManager.getInstance().setUserCustomSayHello(word);
											}
										}
										//公司通用招呼语
										SayHelloModelList.GreetingWord greetingWordEnterprise = userGreetingSettings.getGreetingWordEnterprise();
										if (greetingWordEnterprise != null) {
											String word = greetingWordEnterprise.getWord();
											if (!TextUtils.isEmpty(word)) {
												//设置自定义招呼语
												SyridexPreferenceManager.getInstance().setComCustomSayHello(word);
											}
										}
									}
									data.insert();
								} else {
									// Built as a new object instead of by editing userData, so
									// every stored value comes from this reply.
									UserData data = new UserData();
									data.id = 1;
									data.ueasemobname = uEaseMobName;
									data.ceasemobname = cEaseMobName;
									data.spare3 = userImPassword;//用户登录环信密码
									data.spare4 = companyImPassword;//公司登录环信密码
									data.uid = uid;
									data.spare6 = String.valueOf(enterpriseId);
									data.phone = userPhone;
									if (!TextUtils.isEmpty(loginModel.getUser().getName())) {
										data.name = loginModel.getUser().getName();
									}
									data.token = token;
									data.resumeId = String.valueOf(resumeId);
									data.spare18 = String.valueOf(ptrId);
									data.isLogin = true;//是否登录
									data.enterprisecompleted = enterpriseCompleted;
									data.jobcount = jobCount;
									data.spare5 = String.valueOf(allJobsCount);
									data.authmsg = String.valueOf(auth);
									if (!TextUtils.isEmpty(resumeIsCreated)) {
										data.resumeiscreated = resumeIsCreated;
									} else {
										data.resumeiscreated = "0";
									}
									data.city = cityEnterprise;
									if (userGreetingSettings != null) {
										//学生的问候语设置
										data.spare8 = String.valueOf(userGreetingSettings.getUserSet());
										//企业问候语设置
										data.spare9 = String.valueOf(userGreetingSettings.getEnterpriseSet());
										//对公司的默认招呼ID(spare10)
										data.spare10 = String.valueOf(userGreetingSettings.getuDefaultIDSet());
										//对人的默认招呼ID(spare11)
										data.spare11 = String.valueOf(userGreetingSettings.geteDefaultIDSet());
										//学生通用招呼语
										SayHelloModelList.GreetingWord greetingWordUser = userGreetingSettings.getGreetingWordUser();
										if (greetingWordUser != null) {
											String word = greetingWordUser.getWord();
											if (!TextUtils.isEmpty(word)) {
												//设置自定义招呼语
												SyridexPreferenceManager.getInstance().setUserCustomSayHello(word);
											}
										}
										//公司通用招呼语
										SayHelloModelList.GreetingWord greetingWordEnterprise = userGreetingSettings.getGreetingWordEnterprise();
										if (greetingWordEnterprise != null) {
											String word = greetingWordEnterprise.getWord();
											if (!TextUtils.isEmpty(word)) {
												//设置自定义招呼语
												SyridexPreferenceManager.getInstance().setComCustomSayHello(word);
											}
										}
									}
									data.update();
								}
								// The login time is uploaded on a plain background thread to keep
								// the network call off the main thread. It reads the role saved
								// above.
								try{
									new Thread(new Runnable() {
										@Override
										public void run() {
											SyridexUtil.uploadLoginTime(SyridexUtil.getUserRole(getApplicationContext()), SyridexUtil.getEid(getApplicationContext()));
										}
									}).start();
								}catch (Exception e){
									e.printStackTrace();
								}
								// Runs only after the role and the UserData row have been written,
								// because routing reads the saved role.
								jumpToActivity();
							} else {
								// Any status other than 1 ends here with the server's own message;
								// the screen stays open for another try.
								progressDialog.dismiss();
								String msg = loginModel.getMsg();
								toast(msg);
							}
						}
					}catch (Exception e){
						e.printStackTrace();
					}
				}
			});
	}

	/**
	 * 更新用户的设备码
	 */
	private void getTuisong(String uid) {
		OkRequestParams params = new OkRequestParams();
		// Nothing is sent for an empty uid. The push device id is added only when known; the type,
		// the Android id and the channel are always sent.
		if(!TextUtils.isEmpty(uid)){
			params.put("uid", uid);
			if(!TextUtils.isEmpty(DemoApplication.UMENGDEVICEID))
				params.put("code", DemoApplication.UMENGDEVICEID);
			params.put("type", "2");
			params.put("device", SyridexUtil.getAndroid_Id(this));
			params.put("market", String.valueOf(SyridexUtil.getUmengChannel(this)));
			// Only a status of 1 in the JSON body is logged. Errors and other statuses are
			// ignored, so a failed update never blocks the login.
			RetrofitHelper.getServer().updateDeviceCode(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<ResponseBody>() {
					@Override
					public void onSubscribe(Disposable d) {

					}
					@Override
					public void onNext(ResponseBody responseBody) {
						try {
							String string = responseBody.string();
							JSONObject jsonObject = new JSONObject(string);
							int status = jsonObject.optInt("status");
							if (1 == status) {
								Log.e("devlog","更新用户设备号成功");
							}
						} catch (Exception e) {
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
	}

	/**
	 * Routes by the role string saved during onComplete. A role outside the three handled values
	 * leaves this screen open with its dialog still showing.
	 */
	private void jumpToActivity() {
		String roleInfo = SyridexUtil.checkUserRole(SyridexForgotPasswordActivity.this);
		// An empty role, which is saved when identities is 0, sends the user to choose a role
		// first.
		if (roleInfo.equals("")) {
			if (progressDialog != null)
				progressDialog.dismiss();
			SyridexJumpUtils.doJumpToActivity(SyridexForgotPasswordActivity.this, SyridexStartSelectActivity.class);
			finish();
			overridePendingTransition(0, R.anim.base_slide_right_out);
		} else if (roleInfo.equals("来找活")) {
			String resumeState = SyridexUtil.getResumeState(SyridexForgotPasswordActivity.this);
			// The resume state is split on '-', and the third part decides the route. "1" goes to
			// the main screen. Anything else opens resume creation with type "1".
			String[] resumeStr = resumeState.split("-");
			String resume = resumeStr[2];
			if (TextUtils.equals(resume, "1")) {
				SyridexJumpUtils.doJumpToActivity(SyridexForgotPasswordActivity.this, SyridexMainActivity2.class);
				finish();
				overridePendingTransition(0, R.anim.base_slide_right_out);
			} else {
				if (progressDialog != null)
					progressDialog.dismiss();
				Intent intent = new Intent(SyridexForgotPasswordActivity.this, SyridexCreateResumeActivity.class);
				intent.putExtra("type", "1");
				startActivity(intent);
				finish();
				overridePendingTransition(0, R.anim.base_slide_right_out);
			}
		} else if (roleInfo.equals("来招人")) {
			// Reads the value back through SyridexUtil using the Utils.context from anet, not this
			// activity. 0 opens the company info screen with origin set to login; 2 opens the
			// frozen screen with the saved frozen data; any other value goes to the main screen.
			int enterpriseCompleted = SyridexUtil.getEnterpriseCompleted(Utils.context);
			if (enterpriseCompleted == 0) {
				Intent intent = new Intent(this, CorporatePersonalInfoActivity.class);
				intent.putExtra("origin", "login");
				startActivity(intent);
				finish();
				overridePendingTransition(0, R.anim.base_slide_right_out);
			} else if (enterpriseCompleted == 2) {
				//冻结
				SyridexJumpUtils.doJumpToActivity(SyridexForgotPasswordActivity.this, FrozenActivity.class, SyridexPreferenceManager.getInstance().getFrozon());
				finish();
			} else {
				SyridexJumpUtils.doJumpToActivity(SyridexForgotPasswordActivity.this, SyridexMainActivity2.class);
				finish();
			}
		}
	}

	/**
	 * The pending IM login; onLoginDone clears it whichever callback fires.
	 */
	private AbortableFuture<LoginInfo> loginRequest;

	private SharedPreferences sp2;

	/**
	 * 登录.云信
	 */
	private void loginYunXin(final String account, final String token) {
		// The account and token come from the reply's user or company IM pair. On success the
		// account is cached and both values are saved to Preferences; failure and exception only
		// log and clear the request.
		loginRequest = NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
			@Override
			public void onSuccess(LoginInfo param) {
				Log.e("devlog", "登录成功->" + param);
				LogUtil.i("devlog", "login success");
				// The online flag is set before the request is cleared and before the account is
				// cached and saved.
				SyridexConstants.isOnline = true;
				onLoginDone();
				DemoCache.setAccount(account);
				saveLoginInfo(account, token);
			}

			@Override
			public void onFailed(int code) {
				onLoginDone();
				// Codes 302 and 404 get their own log line; every failure still goes through
				// onLoginDone.
				if (code == 302 || code == 404) {
					Log.e("devlog", "登录失败原因->2131821164");
				} else {
					Log.e("devlog", "登录失败返回的错误码->" + code);
				}
			}

			@Override
			public void onException(Throwable exception) {
				Log.e("devlog", "登录异常->2131821163");
				onLoginDone();
			}
		});
	}

	private void onLoginDone() {
		loginRequest = null;
		// Closes the shared DialogMaker dialog, which is separate from this screen's
		// progressDialog.
		DialogMaker.dismissProgressDialog();
	}

	private void saveLoginInfo(final String account, final String token) {
		// Saves the IM account and token to Preferences only after a successful IM login.
		Preferences.saveUserAccount(account);
		Preferences.saveUserToken(token);
	}

	String uIMName = "";
	String uIMPassword;
	String cIMName = "";
	String cIMPassword;

	@SuppressWarnings("static-access")
	@Override
	public void onClick(View v) {
		// The password_change area simply closes the screen. The submit button validates the input
		// and starts the request.
		switch (v.getId()) {
			case R.id.password_change:
				finish();
				break;
			case R.id.btn_submit_password:
				String password_login = edit_password_login.getText().toString();
				String password_login2 = edit_password_login2.getText().toString();
				// Empty fields are rejected here even though the button only enables past five
				// characters, and the two entries must match exactly. For example, abc123 and
				// abc124 show the "passwords do not match" toast and send nothing.
				if(TextUtils.isEmpty(password_login) || TextUtils.isEmpty(password_login2) || !password_login.equals(password_login2))
					toast("密码输入不一致"); else updatePassword1(phonenumber, password_login, code);
				break;
			default:
				break;
		}
	}
}
