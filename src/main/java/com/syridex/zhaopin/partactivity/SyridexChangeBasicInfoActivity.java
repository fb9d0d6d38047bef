/*
 * Edits the basic fields of one résumé and sends them to the server. The starting values arrive as
 * string extras on the launching Intent, and getBeforData puts them into the views. After that,
 * experience, education and current status are picked from list dialogs, birth from a date dialog
 * and sex from radio buttons, while name and WeChat are typed or come back from child activities
 * through onActivityResult. Listeners keep haveName, isName, birth and sex up to date. postData
 * reads them, checks them, turns the shown labels into numeric codes and posts the map with
 * Retrofit, handling the reply on the main thread.
 */
package com.syridex.zhaopin.partactivity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.SyridexDialogAdapter;
import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexToastUtil;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.DateChooseBirthdayView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class SyridexChangeBasicInfoActivity extends SyridexSwipeCloseActivity {

    @BindView(R.id.tv_change_name_body)
    EditText tv_name;

    @BindView(R.id.img_word_clear_name)
    ImageView img_word_clear_name;

    @BindView(R.id.img_word_clear_name2)
    ImageView img_word_clear_name2;

    @BindView(R.id.tv_change_superior_body)
    EditText tv_change_superior_body;

    @BindView(R.id.tv_change_experience_body)
    TextView tv_experience;

    @BindView(R.id.tv_change_education_body)
    TextView tv_education;

    @BindView(R.id.tv_change_brith_body)
    TextView tv_birth;

    @BindView(R.id.tv_change_now_body)
    TextView tv_now;

    @BindView(R.id.btn_submit_save)
	Button btn_submit_save;

    @BindView(R.id.group_sex)
    RadioGroup group_sex;

    @BindView(R.id.radio_man)
    RadioButton radio_man;

    @BindView(R.id.radio_woman)
    RadioButton radio_woman;

    private TextView tv_bas_info;
    private ImageView img_back;
    private Dialog dialog;
    private ListView list_dialog;
    private View view;
    /**
     * Experience code sent as "exp": "0" for a new graduate, "11" for more than ten years,
     * otherwise the number before 年, so "3年" gives "3".
     */
    private String exp;
    /**
     * Education code 0 to 6 sent as "degree", set in postData from the education label; if the
     * label matches none, it keeps its previous value, which starts at 0.
     */
    private int degree;
    /**
     * Birth date sent with " 00:00:00" appended; it stays null until the extras or the picker
     * supply one, and postData refuses to submit while it is null.
     */
    private String birth;
    DateChooseBirthdayView dateChooseView;
    private PopupWindow popupWindow;
    private TextView tv_save;
    private int workStatus;
    /**
     * 0 for man and 1 for woman, set by the radio group listener; if neither button is checked it
     * stays 0 and is sent as "0".
     */
    private int sex;
    /**
     * Résumé id taken from the extras and sent as "id".
     */
    private String resume;
    /**
     * True while the name field is non-empty; postData refuses to submit while it is false.
     */
    private boolean haveName = false;
    /**
     * True when the name has 2 to 6 characters and SyridexUtil.isChinese accepts it; only
     * consulted while haveName is true.
     */
    private boolean isName = false;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changebasicinfo);
        ButterKnife.bind(this);
        tv_bas_info = (TextView)findViewById(R.id.text_top_title);
        tv_save = (TextView)findViewById(R.id.text_top_regist);
        img_back = (ImageView)findViewById(R.id.img_title_backup);
        tv_bas_info.setText("个人资料编辑");
        tv_save.setText("保存");

        group_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.radio_man:
                        sex = 0;
                        break;
                    case R.id.radio_woman:
                        sex = 1;
                        break;
                }
            }
        });

        // Fills the views from the extras and installs their listeners. It runs after the sex
        // listener is set, so checking a radio button in there also records sex.
        getBeforData();
        // The single picker view created here is reused by every getDatePopup call.
        dateChooseView = DateChooseBirthdayView.create(this,80,-16,60);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SyridexChangeBasicInfoActivity.this.finish();
                SyridexChangeBasicInfoActivity.this.overridePendingTransition(0, R.anim.base_slide_right_out);
            }
        });

		tv_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
            // A second tap that SyridexUtil.isFastDoubleClick reports as too quick is ignored, so
            // one double tap does not post twice.
            if (SyridexUtil.isFastDoubleClick()) {
                    return;
                }
                Log.e(TAG, "onClick:1234 ");
				postData();
			}
		});
    }


    /**
     * Reads the extras name, resume, sex, exp, education, birth, now and wechat. name, sex, exp
     * and birth are dereferenced without null checks, so it expects them to be present.
     */
    private void getBeforData() {
		SyridexChangeBasicInfoActivity.super.onResume();
		Bundle bundle = this.getIntent().getExtras();
		String name = bundle.getString("name");
		resume = bundle.getString("resume");
		tv_name.setText(name);
		// Puts the cursor after the last character of the name.
		tv_name.setSelection(name.length());

		// Sets the starting flags, e.g. a two-character Chinese name gives haveName and isName
		// true, while a one-character name gives haveName false.
		if (TextUtils.isEmpty(name)||name.length()<=1) {
			haveName = false;
		} else {
			haveName = true;
			if (name.length()>=2&&name.length()<=6&&SyridexUtil.isChinese(name)) {
				isName = true;
			} else{
				isName = false;
			}
		}

		String sex = bundle.getString("sex");
		// Only these two labels check a radio button; any other value leaves both unchecked and
		// sex at 0.
		if (sex.equals("帅哥")) {
			radio_man.setChecked(true);
		} else if (sex.equals("美女")) {
			radio_woman.setChecked(true);
		}
		String exp = bundle.getString("exp");
		if (exp.equals("应届生")) {
			tv_experience.setText("应届生");
		}
		// Keeps the text before 经, so "3年经验" shows as "3年"; a value without 经, such as "应届生", is
		// shown whole.
		String[] exps = exp.split("经");
		tv_experience.setText(exps[0]);

		String education = bundle.getString("education");
		tv_education.setText(education);

		String birth = bundle.getString("birth");
		// Birth arrives as a date and a time separated by a space. Only when that split yields
		// more than one part is the date shown and stored; otherwise birth stays null until a date
		// is picked.
		String[] birthTimes = birth.split(" ");
		if (birthTimes.length > 1) {
			tv_birth.setText(birthTimes[0]);
			this.birth = birthTimes[0];
		}
		String now = bundle.getString("now");
		tv_now.setText(now);

		String weixin = bundle.getString("wechat");
		// An empty WeChat extra leaves the field as laid out.
		if (!TextUtils.isEmpty(weixin)) {
			tv_change_superior_body.setText(weixin);
		}

		SyridexUtil.setEditTextInhibitInputSpace(tv_name);

		//名字
		tv_name.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Keeps the clear icon and the flags in step with the text. Unlike getBeforData, a
				// single character sets haveName true here, so postData then rejects it through
				// isName.
				int len = s.length();
				if(len > 0){
					img_word_clear_name.setVisibility(View.VISIBLE);
					haveName = true;
					if (len>=2&&len<=6&&SyridexUtil.isChinese(s.toString())) {
						isName = true;
					} else{
						isName = false;
					}
				}else{
					img_word_clear_name.setVisibility(View.GONE);
					haveName = false;
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		//微信
		tv_change_superior_body.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				int len = s.length();
				if(len > 0){
					img_word_clear_name2.setVisibility(View.VISIBLE);
				}else{
					img_word_clear_name2.setVisibility(View.GONE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				String str1 = s.length() + "/" + "20";
				if (s.length()>20) {
					SpannableString spannableString = new SpannableString(str1);
					Log.e(TAG, "afterTextChanged: " + str1.indexOf("/"));
					spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FB6749")),0,str1.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		});

		//监听光标消失事件
		tv_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					if (tv_name.getText().toString().length()>0) {
						img_word_clear_name.setVisibility(View.VISIBLE);
					}else {
						img_word_clear_name.setVisibility(View.GONE);
					}
				}else {
					// Leaving the field only warns; blocking happens in onClick_change and
					// postData.
					if (tv_name.getText().toString().length() < 1 || tv_name.getText().toString().length() > 20) {
						toast("请输入2-6个汉字");
					}
				}
			}
		});
		//监听光标消失事件
		tv_change_superior_body.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					if (tv_name.getText().toString().length()>0) {
						img_word_clear_name2.setVisibility(View.VISIBLE);
					}else {
						img_word_clear_name2.setVisibility(View.GONE);
					}
				}else {
					// Warns on leaving the field; the real 6 to 20 length rule is enforced in
					// postData.
					if (tv_change_superior_body.getText().toString().length() < 1 || tv_change_superior_body.getText().toString().length() > 20) {
						toast("请输入6-20位微信号");
					}
				}
			}
		});


		img_word_clear_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the text fires the watcher, which hides the icon and sets haveName to
				// false.
				tv_name.setText("");
			}
		});
		img_word_clear_name2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tv_change_superior_body.setText("");
			}
		});
	}

    /**
     * Handles taps on the editable rows. Before any row acts, a non-empty name that fails the 2 to
     * 6 Chinese-character check takes focus back and blocks the tap. Request codes 1002 and 1010
     * pair with the checks in onActivityResult.
     */
    public void onClick_change(View view) {
		if (view == null) {
			return;
		}
		//姓名输入不正确，请重新输入
		if (haveName) {
			if (!isName) {
				tv_name.requestFocus();
				toast("请输入2~6个汉字");
				return;
			}
		}
		switch (view.getId()) {
			case R.id.rel_change_name:
				Intent intent0 = new Intent();
				intent0.setClass(this, SyridexChangeNameActivity.class);
				intent0.putExtra("name", tv_name.getText());
				startActivityForResult(intent0, 1002);
				break;
			case R.id.rel_change_experience:
				// Index 0 of each array is a heading; the item listener in showPicChoseDialog
				// ignores position 0, so only later entries can be chosen.
				showPicChoseDialog(new String[]{"工作经验", "应届生", "1年及以下", "2年", "3年", "4年", "5年", "6年", "7年", "8年", "9年", "10年", "10年以上"}, tv_experience);
				break;

			case R.id.rel_change_education:
				showPicChoseDialog(new String[]{"最高学历", "初中及以下", "高中", "中专/技校", "大专", "本科", "硕士及以上"}, tv_education);
				break;

			case R.id.rel_change_brith:
				getDatePopup();
				break;

			case R.id.rel_change_now:
				showPicChoseDialog(new String[]{"目前状况", "离职，立刻到岗", "在职，寻求机会", "我已找到工作"}, tv_now);
				break;
			case R.id.rel_change_superior:
				Intent intent1 = new Intent();
				intent1.setClass(this, SyridexChangeWeChatActivity.class);
				intent1.putExtra("wechat", tv_change_superior_body.getText());
				startActivityForResult(intent1, 1010);
				break;
		}
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 名字返回内容
        if (requestCode == 1002 && resultCode == 1003) {
            String name = intent.getStringExtra("name");
            tv_name.setText(name);
        }
        //微信返回内容
        if (requestCode == 1010 && resultCode == 1011) {
            String wechat = intent.getStringExtra("wechat");
            tv_change_superior_body.setText(wechat);
        }

        // Result code 29 writes "content" into the WeChat field whatever the request code was; a
        // null intent throws inside the try and is only logged.
        if (resultCode == 29) {
            try {
                String text = intent.getStringExtra("content");
				tv_change_superior_body.setText(text);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks the name, then the WeChat length, maps the labels, then checks birth. Each failure
     * shows a toast and returns before any request is made.
     */
    private void postData(){
		if (!haveName) {
			toast("请输入2~6个汉字");
			return;
		} else {
			if (!isName) {
				toast("请输入2~6个汉字");
				return;
			}
		}

		int wxLenght = tv_change_superior_body.getText().toString().length();
		// WeChat may be empty, in which case it is left out of the map, or 6 to 20 characters
		// long; a length of 5 or 21 is rejected.
		if ((wxLenght > 0 && wxLenght < 6) || wxLenght > 20) {
			toast("请输入6~20位微信号");
			return;
		}

		if (tv_experience.getText().equals("应届生")) {
            exp = "0";
        }else {
            String a = tv_experience.getText().toString();
            // Checked before the split, because splitting "10年以上" on 年 would give "10" rather than
            // the code 11.
            if(a.contains("10年以上")){
                exp = "11";
            }else {
                // Takes the text before the first 年, e.g. "1年及以下" gives "1" and "7年" gives "7".
                String[] tt1 = a.split("年");
                exp = tt1[0];
            }
        }

        String edu = tv_education.getText().toString();
        // Codes follow the order of the education dialog, with "初中及以下" as 1 up to "硕士及以上" as 6,
        // and "不限" as 0.
        if (edu.equals("不限")) {
            degree = 0;
        }else if (edu.equals("初中及以下")) {
            degree = 1;
        }else if (edu.equals("高中")) {
            degree = 2;
        }else if (edu.equals("中专/技校")) {
            degree = 3;
        }else if (edu.equals("大专")) {
            degree = 4;
        }else if (edu.equals("本科")) {
            degree = 5;
        }else if (edu.equals("硕士及以上")) {
            degree = 6;
        }

        tv_now.getText().toString();

		Map<String, String> map = new HashMap<String, String>();
		// uid comes from SyridexUtil.getEid and id from the résumé extra.
		map.put("uid", SyridexUtil.getEid(this));
		map.put("id", resume);
		map.put("name", tv_name.getText().toString());
		map.put("gender", sex + "");
		map.put("exp", exp);
		map.put("degree", degree + "");

		if (!TextUtils.isEmpty(tv_change_superior_body.getText().toString())) {
			map.put("weixin", tv_change_superior_body.getText().toString());
		}

		// A bad pick sets the label to the error text but keeps the earlier birth value, so the
		// label is checked as well. A date d is sent as d followed by " 00:00:00".
		if (birth != null) {
			if (!tv_birth.getText().toString().equals("请选择正确的出生年月")) {
				map.put("birthday", birth + " 00:00:00");
			}else {
				toast("请选择正确的出生年月");
				return;
			}
		}else {
			toast("请选择正确的出生年月");
			return;
		}

		// The request runs on an IO thread and the observer runs on the main thread, because its
		// callbacks touch views and finish the activity.
		RetrofitHelper.getServer().updateResumeInfo(map)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<ResponseBody>() {
					@Override
					public void onSubscribe(Disposable d) {
					}

					@Override
					public void onNext(ResponseBody body) {
						// If the body cannot be read or parsed, obj stays null and the failure
						// toast is shown.
						JSONObject obj = null;
						try {
							String json = body.string();
							obj = new JSONObject(json);
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (obj == null) {
							SyridexToastUtil.toast(SyridexChangeBasicInfoActivity.this,"修改个人信息失败");
							return;
						}
						// optInt gives 0 when "status" is missing. -3 opens SyridexUtil.errorPage
						// and 1 means success. Any other status shows the sensitive-word prompt
						// when a "words" array is present, and the server's "msg" otherwise.
						int status = obj.optInt("status");
						if (status == -3) {
							SyridexUtil.errorPage(SyridexChangeBasicInfoActivity.this);
						}else if (status == 1) {
							toast("修改成功");
							// Passes the trimmed name to SyridexUtil.update before the screen
							// closes.
							SyridexUtil.update(tv_name.getText().toString().trim(),SyridexChangeBasicInfoActivity.this);
							SyridexChangeBasicInfoActivity.this.finish();
							SyridexChangeBasicInfoActivity.this.overridePendingTransition(0, R.anim.base_slide_right_out);
						} else if(obj.optJSONArray("words")!=null){
							SyridexUtil.showSensitivePrompt(SyridexChangeBasicInfoActivity.this);
						}else {
							toast(obj.optString("msg"));
						}
					}

					@Override
					public void onError(Throwable e) {
						// Network and stream errors end up here with the same message as an
						// unparsable reply.
						SyridexToastUtil.toast(SyridexChangeBasicInfoActivity.this,"修改个人信息失败");
					}

					@Override
					public void onComplete() {
					}
				});


    }

    /**
     * Shows title as a list in a dialog pinned to the bottom and copies the tapped row's text into
     * textView, which postData later reads. Each call replaces the dialog field.
     */
    private void showPicChoseDialog(String[] title, final TextView textView) {

        LayoutInflater factrory = getLayoutInflater();
        final View URLDialog = factrory.inflate(R.layout.dialog_push, null);
        dialog = new Dialog(SyridexChangeBasicInfoActivity.this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(URLDialog, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
        Window windowPush = dialog.getWindow();

        windowPush.getDecorView().setPadding(0, 0, 0, 0);
        windowPush.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lpPush = windowPush.getAttributes();
        lpPush.x = 0;
        // Setting y to the screen height pushes the window to the bottom edge.
        lpPush.y = getWindowManager().getDefaultDisplay().getHeight();
        lpPush.width = android.app.ActionBar.LayoutParams.MATCH_PARENT;
        // Lists of more than 7 entries, such as the 13 experience items, get a fixed 360dp height
        // and scroll; the 7 education and 4 status items wrap their content.
        if (title.length > 7) {
            lpPush.height = SyridexDensityUtil.dip2px(getApplicationContext(), 360);
        } else {
            lpPush.height = android.app.ActionBar.LayoutParams.WRAP_CONTENT;
        }
        windowPush.setAttributes(lpPush);
        list_dialog = (ListView)URLDialog.findViewById(R.id.list_dialog);
        SyridexDialogAdapter adapter = new SyridexDialogAdapter(SyridexChangeBasicInfoActivity.this, title, dialog);
        list_dialog.setAdapter(adapter);
        list_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (SyridexUtil.isFastDoubleClick()) {
                    return;
                }
                if(position!=0){
                    TextView t = (TextView)view.findViewById(R.id.txt_dialog_title);
                    textView.setText(t.getText().toString());
                    dialog.dismiss();
                }
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Shows the reused picker in a 300dp dialog at the bottom and handles the chosen date.
     */
    private void getDatePopup() {

        if (dateChooseView != null) {
            // The shared view may still sit in an earlier dialog's hierarchy; Android throws when
            // a view that already has a parent is added again, so it is detached first.
            if (dateChooseView.getParent()!=null) {
                ((ViewGroup)dateChooseView.getParent()).removeView(dateChooseView);
            }
        }

        dialog = new Dialog(this,R.style.transparentFrameWindowStyle);
        dialog.setContentView(dateChooseView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = SyridexDensityUtil.dip2px(getApplicationContext(),300);
        // 设置显示位置
        window.setAttributes(wl);

        dateChooseView.setTimeChooseCallback(new DateChooseBirthdayView.TimeChooseCallback() {

            @Override
            public void onDetermine(String year, String month, String day) {
                String date = year + "-" + month + "-" + day;
                Log.d("wfc", "date " + date);
                String yearNow = Calendar.getInstance().get(Calendar.YEAR) +"";
                Log.e("song", "yearNow" + yearNow);
                // Age counts years only, e.g. current year minus a picked year. A difference of 16
                // or more is accepted and 15 is rejected, whatever the month and day.
                int age = Integer.parseInt(yearNow) - Integer.parseInt(year);
                if (age > 15) {
                    tv_birth.setText(date);
                    birth = date;
                }else{
                    // On rejection, birth keeps its previous value, and the label shows the error
                    // text that postData checks for.
                    toast("请选择正确的出生年月");
                    tv_birth.setText("请选择正确的出生年月");
                }
                // The dialog closes whether the date was accepted or not.
                dialog.cancel();
            }

            @Override
            public void onDismiss() {
                dialog.cancel();
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
