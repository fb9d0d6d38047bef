/*
 * Lets the user turn automatic greetings on or off, pick which greeting is sent, and save that
 * choice to the server and to local storage. onCreate binds the views. initLayoutViews reads the
 * cached "open|index" switch string and sets up the switch, hint text and list. addSayHelloWord
 * then loads the greeting list from a local cache or from the server, and initData marks the
 * chosen entry. Tapping a list item updates the shared index field; the save button checks a
 * custom greeting and calls saveGreetState, which posts status, defaultID and word and, on
 * success, writes the results back to the user record and preferences. Across all these steps
 * index -1 means the custom first row and 0 means no choice yet, so one is picked at random.
 */
package com.syridex.zhaopin.partactivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.syridex.dbflow.UserData_Table;
import com.syridex.zhaopin.adapters.OfflineReplyAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.SayHelloModelList;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexPositionUtil;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Random;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * The activity itself is the switch listener, the list item listener and the click listener for
 * the title views; onClick is an override, so the base class already supplies
 * View.OnClickListener.
 */
public class SyridexSayHelloSettingActivity extends SyridexBaseActivity implements CompoundButton.OnCheckedChangeListener, OfflineReplyAdapter.OnItemClickListener {

	@BindView(R.id.img_title_backup)
	ImageView img_title_backup;
	@BindView(R.id.text_top_title)
	TextView text_top_title;
	@BindView(R.id.text_top_regist)
	TextView text_top_regist;
	@BindView(R.id.switch_resume)
	SwitchButton switch_resume;
	@BindView(R.id.tv_say_hello_remind)
	TextView tv_say_hello_remind;
	@BindView(R.id.listview_say_hello)
	RecyclerView listview_say_hello;

	public OfflineReplyAdapter mSayHelloAdapter;
	/**
	 * Holds the server's greetings with one custom entry inserted at position 0 by initData.
	 */
	public List<SayHelloModelList.SayHelloModel> mSayHelloModels;
	private LinearLayoutManager linearLayoutManager;

	/**
	 * Sent as the uid parameter in both the word-bank request and the settings update.
	 */
	private String eid;
	/**
	 * 2 when checkIsCompany is true, otherwise 1; sent as the type parameter and used to choose
	 * between the user and company preference keys and database columns.
	 */
	private int type;
	private String[] say_hello = {"赵健（示例姓名），您的简历很适合我司设计师（示例职位名）的职位，有时间聊聊吗？",
			"赵健（示例姓名），看过了您的简历，希望可以继续沟通一下",
			"赵健（示例姓名），请问在考虑新的工作机会吗？",
			"赵健（示例姓名），您好，现在方便沟通一下吗？",
			"星河科技（示例公司名）正在招贤纳士，可否邀您聊聊呢？",
			"星河科技（示例公司名）正在诚招设计师（示例职位名），有没有兴趣了解一下？",
			"您好，请问有没有兴趣加入星河科技（示例公司名）呢？",
			"赵健（示例姓名），您好，请问有意向加入星河科技（示例公司名）吗？",
			"赵健（示例姓名），请问有没有兴趣来星河科技（示例公司名）做设计师（示例职位名）呢？"};
	private String[] helloText = {"您好，我最近在找销售代表（示例职位）的工作，方便聊聊吗？",
			"您好，我感觉自己比较适合贵公司的销售代表（示例职位）职位，请问您有时间聊一下吗？",
			"您好，很喜欢贵公司销售代表（示例职位）的职位，请问具体有什么要求呢？",
			"您好，我很有信心能胜任您发布的销售代表（示例职位）一职，希望可以深入沟通一下。",
			"请问贵公司销售代表（示例职位名）还在招聘吗？",
			"您好，我关注贵公司很久了，请问还在招人吗？",
			"您好，我很想成为星河科技（示例公司名）的一员，希望可以跟您沟通下。",
			"您好，很希望能加入您的团队，期待与您有进一步的交流。",
			"您好，我很希望能够加入星河科技（示例公司名），方便沟通下吗？"};
	/**
	 * Id of the selected greeting: -1 is the custom row, 0 means nothing is stored yet, so
	 * initData picks one at random.
	 */
	private int index;
	/**
	 * "1" means greetings are on; any other value, including the default "0", leaves the switch
	 * off.
	 */
	private String isOpen = "0";
	private boolean isCompany;
	/**
	 * Filled only when saving with the custom row selected, then sent as word and stored in
	 * preferences on success.
	 */
	private String sayHelloStr;
	private ProgressDialog progressDialog;
	/**
	 * Set when initData saves a random pick on its own, so that the success handler stays on this
	 * page instead of finishing, and clears the flag afterwards.
	 */
	private boolean isRandom;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//进入页面时隐藏软键盘
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		setContentView(R.layout.activity_say_hello_setting);
		Eyes.setStatusBarLightMode(this);

		ButterKnife.bind(this);
		// Order matters: initLayoutViews creates the adapter, and the cached branch of
		// addSayHelloWord calls initData at once, which calls updateRes on it.
		initLayoutViews();
		bindViewListeners();
		addSayHelloWord();
	}

	@Override
	public void initLayoutViews() {

		text_top_title.setText("打招呼设置");
		text_top_regist.setText("保存");
		text_top_regist.setTextColor(getResources().getColor(R.color.bg_red));

		eid = SyridexUtil.getEid(this);

		if (SyridexUtil.checkIsCompany(getApplicationContext())) {
			type = 2;
			isCompany = true;
		} else {
			type = 1;
			isCompany = false;
		}

		//1|1/0|1
		String response = SyridexUtil.getGreetSwitch(this, type);
		// Splits on a literal pipe; for example "1|5" gives isOpen "1" and index 5, so the
		// greeting with id 5 is preselected, while an empty string leaves isOpen "0" and index 0.
		if (!TextUtils.isEmpty(response)) {
			String[] resArray = response.split("\\|");
			if (!TextUtils.isEmpty(resArray[0])) {
				isOpen = resArray[0];
			}
			if (!TextUtils.isEmpty(resArray[1])) {
				index = Integer.parseInt(resArray[1]);
			}
		}

		// setChecked runs here before bindViewListeners attaches onCheckedChanged, so the hint
		// text and list visibility must be set by hand in this block.
		if (TextUtils.equals("1", isOpen)) {
			// 打招呼设置为“开”时，打开开关
			switch_resume.setChecked(true);
			if (type == 1) {
				tv_say_hello_remind.setText("您选择的招呼语将在与企业沟通时自动发出");
			} else {
				tv_say_hello_remind.setText("您选择的招呼语将在与求职者沟通时自动发出");
			}
		} else {
			// 打招呼设置为“关”时，关闭开关并隐藏招呼语列表
			switch_resume.setChecked(false);
			listview_say_hello.setVisibility(View.GONE);
			if (type == 1) {
				tv_say_hello_remind.setText("关闭默认打招呼后您将不会主动向企业发送打招呼消息");
			} else {
				tv_say_hello_remind.setText("关闭默认打招呼后您将不会主动向求职者发送打招呼消息");
			}
		}

		// Starts with no data; initData fills it through updateRes once the greetings are loaded.
		mSayHelloAdapter = new OfflineReplyAdapter(this, null);
		mSayHelloAdapter.setFlags(1);
		mSayHelloAdapter.setOnItemClickListener(this);
		linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		listview_say_hello.setLayoutManager(linearLayoutManager);
		listview_say_hello.setAdapter(mSayHelloAdapter);
	}

	@Override
	public void bindViewListeners() {
		img_title_backup.setOnClickListener(this);
		switch_resume.setOnCheckedChangeListener(this);
		text_top_regist.setOnClickListener(this);
	}

	private void addSayHelloWord() {
		// With cached data the list is shown at once from the cache and a server refresh is
		// started; without it, the request sends the stored version (0 if none) and the response
		// fills both the cache and the list.
		String sayHelloData = SyridexPositionUtil.readSayHelloData(this, isCompany);
		if (!TextUtils.isEmpty(sayHelloData)) {
			initData(sayHelloData);
			SyridexPositionUtil.getSayHelloDataFromHttp(this, isCompany);
		} else {
			SharedPreferences sharedPreferences = getSharedPreferences("isfirstSayHello", Context.MODE_PRIVATE);
			int version;
			if (isCompany) {
				version = sharedPreferences.getInt("versionCompany", 0);
			} else {
				version = sharedPreferences.getInt("versionUser", 0);
			}

			OkRequestParams params = new OkRequestParams();
			params.put("type", String.valueOf(type));
			params.put("version", String.valueOf(version));
			params.put("uid", eid);
			RetrofitHelper.getServer()
					.getGreetingWordBank(params)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Observer<ResponseBody>() {

						@Override
						public void onSubscribe(Disposable d) {

						}

						@Override
						public void onNext(ResponseBody body) {
							try {
								String response = body.string();
								JSONObject jsonObject = new JSONObject(response);

								// A status of -3 opens the error page and returns before anything
								// is cached or shown.
								int status = jsonObject.optInt("status");
								if (status == -3) {
									SyridexUtil.errorPage(SyridexSayHelloSettingActivity.this);
									return;
								}
								SyridexPositionUtil.writeSayHelloData(response, SyridexSayHelloSettingActivity.this, isCompany);
								SayHelloModelList sayHelloModelList = new Gson().fromJson(response, SayHelloModelList.class);
								// The user's saved custom greeting goes into preferences before
								// initData runs, because initData reads it back from there to
								// build row 0.
								SayHelloModelList.GreetingWord greetingWordUser = sayHelloModelList.getGreetingWordUser();
								String word = "";
								if (greetingWordUser != null) {
									word = greetingWordUser.getWord();
								}
								int newVersion = jsonObject.optInt("version");
								if (isCompany) {
									sharedPreferences.edit().putInt("versionCompany", newVersion).apply();
									if (!TextUtils.isEmpty(word)) SyridexPreferenceManager.getInstance().setComCustomSayHello(word);
								} else {
									sharedPreferences.edit().putInt("versionUser", newVersion).apply();
									if (!TextUtils.isEmpty(word)) SyridexPreferenceManager.getInstance().setUserCustomSayHello(word);
								}

								initData(response);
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

	private void initData(String response) {
		try {
			SayHelloModelList sayHelloModelList = new Gson().fromJson(response, SayHelloModelList.class);
			mSayHelloModels = sayHelloModelList.getWords();

			String word = "";
			if (type == 1) {
				word = SyridexPreferenceManager.getInstance().getUserCustomSayHello();
			} else {
				word = SyridexPreferenceManager.getInstance().getComCustomSayHello();
			}
			// Adds a row with id -1 holding the custom greeting; onItemClick maps position 0 to
			// index -1, and onClick reads this row's EditText when saving.
			SayHelloModelList.SayHelloModel wordFirst = new SayHelloModelList.SayHelloModel();
			wordFirst.setId(-1);
			wordFirst.setContent(word);
			wordFirst.setType(type);
			mSayHelloModels.add(0, wordFirst);
			/*
			如果等于 0 证明是 随机，那么此时应该获取招呼语其中的一个ID 直接调用修改招呼语API 来对其进行设置
			 */
			if (index == 0) {
				isRandom = true;
				// Picks only among the server entries, never the custom row: with 9 server words
				// the size is 10, so nextInt(9) gives 0 to 8 and current is 1 to 9. The pick is
				// then saved at once, with isRandom set.
				int listSize = mSayHelloModels.size() - 1;
				int current = new Random().nextInt(listSize) + 1;
				mSayHelloModels.get(current).setChoose(true);
				index = mSayHelloModels.get(current).getId();
				saveGreetState();
			} else {
				// Marks only the entry whose id equals index (index -1 matches the custom row); if
				// no id matches, nothing is selected.
				for (int i = 0, len = mSayHelloModels.size(); i < len; i++) {
					int ids = mSayHelloModels.get(i).getId();
					if (index == ids) {
						mSayHelloModels.get(i).setChoose(true);
					} else {
						mSayHelloModels.get(i).setChoose(false);
					}
				}
			}

			mSayHelloAdapter.updateRes(mSayHelloModels);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_title_backup:
				finish();
				break;
			case R.id.text_top_regist:
				// Checking applies only when greetings are on and the custom row is selected; in
				// every other case the save goes ahead directly.
				if (switch_resume.isChecked()) {
					if (index == -1) {
						// The custom text can only be read from the row's view while it is laid
						// out; if it has scrolled away, the list scrolls back to it and the user
						// must tap save again.
						View customView = linearLayoutManager.findViewByPosition(0);
						if (customView == null) {
							listview_say_hello.scrollToPosition(0);
							return;
						}
						EditText edit_offline_reply_custom = (EditText) customView.findViewById(R.id.edit_offline_reply_custom);
						sayHelloStr = edit_offline_reply_custom.getText().toString();
						if (TextUtils.isEmpty(sayHelloStr)) {
							ToastUtil.showCenter(this, "请输入离线回复内容");
							return;
						}
						// Custom greetings are limited to 100 characters; both empty and longer
						// text stop the save with a toast.
						if (sayHelloStr.length() > 100) {
							ToastUtil.showCenter(this, "请输入100字以内的离线回复");
							return;
						}
					}
				}
				saveGreetState();
				break;
		}
	}

	/**
	 * When greetings are on it sends status 1, defaultID and, for the custom row, the word; when
	 * off it sends only status 0, with no defaultID.
	 */
	private void saveGreetState() {
		initProgress();

		OkRequestParams params = new OkRequestParams();
		params.put("uid", eid);
		params.put("type", String.valueOf(type));
		if (switch_resume.isChecked()) {
			params.put("status", "1");
			params.put("defaultID", String.valueOf(index));
			if (index == -1) {
				params.put("word", sayHelloStr);
			}
		} else {
			params.put("status", "0");
		}

		RetrofitHelper.getServer()
				.updateGreetingSettings(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<ResponseBody>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(ResponseBody body) {
						// Closed before parsing, so the dialog goes away even if the body cannot
						// be read.
						progressDialog.dismiss();
						try {
							String response = body.string();
							JSONObject jsonObject = new JSONObject(response);

							int status = jsonObject.optInt("status");
							// Local state changes only on status 1: spare8 and spare10 hold the
							// on/off flag and index for job seekers, spare9 and spare11 the same
							// for companies. The index is stored even when greetings are off.
							if (status == 1) {
								// 更新本地数据库的值
								if (switch_resume.isChecked()) {
									// status 0：代表关闭   1代表开启
									if (type == 1) {
										SyridexUtil.updateSingleUserData(UserData_Table.spare8.eq("1"));
									} else {
										SyridexUtil.updateSingleUserData(UserData_Table.spare9.eq("1"));
									}
								} else {
									if (type == 1) {
										SyridexUtil.updateSingleUserData(UserData_Table.spare8.eq("0"));
									} else {
										SyridexUtil.updateSingleUserData(UserData_Table.spare9.eq("0"));
									}
								}
								if (type == 1) {
									SyridexUtil.updateSingleUserData(UserData_Table.spare10.eq(index + ""));
									if (switch_resume.isChecked() && index == -1) {
										SyridexPreferenceManager.getInstance().setUserCustomSayHello(sayHelloStr);
									}
								} else {
									SyridexUtil.updateSingleUserData(UserData_Table.spare11.eq(index + ""));
									if (switch_resume.isChecked() && index == -1) {
										SyridexPreferenceManager.getInstance().setComCustomSayHello(sayHelloStr);
									}
								}

								// A save from the save button closes the page; the automatic
								// random save keeps it open and resets the flag for the next save.
								if (!isRandom) {
									finish();
								} else {
									isRandom = false;
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onError(Throwable e) {
						progressDialog.dismiss();
					}

					@Override
					public void onComplete() {

					}
				});
	}

	/**
	 * The dialog is built once and reused on each later save.
	 */
	private void initProgress() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage("保存中...");
			progressDialog.setCancelable(true);
		}
		progressDialog.show();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checks the company status again rather than reading type, and shows the same texts as
		// initLayoutViews; the list is shown only while the switch is on.
		if(isChecked){
			if (SyridexUtil.checkIsCompany(getApplicationContext())) {
				tv_say_hello_remind.setText("您选择的招呼语将在与求职者沟通时自动发出");
			} else {
				tv_say_hello_remind.setText("您选择的招呼语将在与企业沟通时自动发出");
			}
			listview_say_hello.setVisibility(View.VISIBLE);
		}else{
			if (SyridexUtil.checkIsCompany(getApplicationContext())) {
				tv_say_hello_remind.setText("关闭默认打招呼后您将不会主动向求职者发送打招呼消息");
			} else {
				tv_say_hello_remind.setText("关闭默认打招呼后您将不会主动向企业发送打招呼消息");
			}
			listview_say_hello.setVisibility(View.GONE);
		}
	}

	@Override
	public void onItemClick(int position) {
		// Reads the adapter's own list, so the choose flags set here are the ones the adapter
		// draws.
		List<SayHelloModelList.SayHelloModel> mDatas = mSayHelloAdapter.getData();

		if (position == 0) {
			index = -1;
		} else {
			index = mDatas.get(position).getId();
		}

		// Tapping the entry that is already chosen changes index but skips the redraw, since the
		// marks are already correct.
		if (!mDatas.get(position).isChoose()) {
			for (int i = 0, len = mDatas.size(); i < len; i++) {
				if (i == position) {
					mDatas.get(i).setChoose(true);
				} else {
					mDatas.get(i).setChoose(false);
				}
			}

			mSayHelloAdapter.notifyDataSetChanged();
		}
	}
}
