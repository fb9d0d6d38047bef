/*
 * Screen for editing a short text of at most 50 characters, with a live counter and a sample text
 * board the user can cycle through. onCreate binds the views, attaches the watcher, then calls
 * setTitle, which reads the intent extras and fills the editor. The sample set is then picked from
 * the checkIsCompany result and the title. Saving validates the text, then either hands it back to
 * the caller as result code 29 or sends it to the server through postData, whose reply decides
 * whether the screen closes.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class SyridexHighLightActivity extends SyridexSwipeCloseActivity {
    @BindView(R.id.ed_change_com_home_introduce)
    EditText ed_body;
    @BindView(R.id.tv_count_left)
    TextView countLeft;
    @BindView(R.id.bt_change_text)
    TextView btChangeText;
    @BindView(R.id.tv_black_board)
    TextView tv_black_board;
    private ImageView img_back;
    private TextView tv_title;
    private TextView save;
    private String content;
    private String title;
    private int tab = 0;
    private String from;
    private String url;
    private String id;
    /**
     * Index of the next sample to show; it starts at 1 because onCreate already shows entry 0 of
     * the chosen array, and it grows without bound while each use takes it modulo the array
     * length.
     */
    int highlightIndex = 1;

    String[] companyHighlight = {"免费住宿（衣柜，家具齐全，空调，热水器，洗衣机），不定期团队活动（员工生日会、旅游，聚餐，K歌，体育运动等）",
            "底薪+高额提成，月收入4500以上，有能力者上不封顶，免费礼仪培训，有主管一对一帮带，每年两次国内旅游机会",
            "3500-3800/月+房补500+五险一金+双休+餐补400，每月5号准时发放工资绝不克扣，包食宿，不住宿有补贴"};

    String[] personHighlight = {"本人对待工作认真负责，待人热情、真诚；积极主动，能吃苦耐劳，能承受压力，具有较强的适应能力；纪律性强，工作积极配合；意志坚强，具有较强的奉献精神，适应能力强，注重团队精神",
            "1、对淘宝交易和流程熟悉\n" +
                    "2、为人诚信开朗，具备良好的沟通能力和团队协作能力，文字精通，理解能力强\n" +
                    "3、团队意识强，讲究效率，注重时间观念，虽然资历不高，但愿意学习。",
            "做过两年服务员，饭店里面传菜、配菜基本都做过，能吃苦，对人热情，要求不高，但是希望能找个包吃包住的工作",
            "本人退伍军人，想找份工作，驾龄10年，天天开车无碰撞、无事故，工作辛苦没事，也会电工，只想工资高点，能吃苦，不怕累，让我们一起奋斗。",
            "本人熟悉Office、Excel等办公软件的操作，有基本的英语口语能力，适应能力强，能在压力环境下完成挑战性工作，工作态度认真负责，具有团队合作精神。",
            "有3年销售经验，在公司期间得过2次月度销冠，销售业绩基本保持在团队前30%。对待客户耐心负责，熟悉销售工作中的各种套路。",
            "热爱设计这份工作，对制作图片有一定经验，对网站，淘宝，天猫，电商类有一定了解，作图速度快，了解作图中的各种套路，分配的任务完成率接近100%。",
            "在校期间，一直在外兼职，干过服务业，房地产，保险，地铁等行业，幽默风趣、口齿伶俐，在校期间任院社团联合会主席一职。",
            "本人性格热情开朗，待人友好。在平时学校生活中，做过很多兼职，例如：家教、电话访问员、派传单、问卷调查，亲身体会了各种工作的不同运作程序和处事方法，锻炼成了吃苦耐劳的精神，并从工作中体会到乐趣，做事尽心尽力。"
    };

    String[] personHope = {"希望找到一家互联网公司从事销售工作，底薪最好在2500以上，提成合理，能够给缴纳五险一金，出差或者见客户能够有补贴",
            "希望找到一份市北区的工作，公司工作氛围和工作环境好，周末双休，薪资3000元以上，最好和人力资源专业相关",
            "希望找一个包吃住的工作，长期稳定，年假能够稍微长一点，按期发工资，有保险，希望能够有老员工"};

    /**
     * Keeps the counter below the editor in step with the text; because it is attached before
     * setTitle, the initial content from the extras also updates the counter.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.length() > 0 && editable.length() < 51) {
                save.setTextColor(Color.parseColor("#FB6749"));
            } else {
                save.setTextColor(Color.parseColor("#FB6749"));
            }
            SyridexUtil.checkIsCompany(getApplicationContext());
            // The counter always shows the length over the fixed limit of 50, even when the text
            // is longer than that.
            String strCountLeft = editable.length() + "/" + 50;
            // Past the limit only the count is colored: for 53 characters the text is "53/50",
            // indexOf returns 2, so the span covers characters 0 and 1.
            if (editable.length() > 50) {
                SpannableString ss = new SpannableString(strCountLeft);
                Log.e(TAG, "afterTextChanged: " + strCountLeft.indexOf("/"));
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FB6749")),
                        0, strCountLeft.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                countLeft.setText(ss);
            } else {
                countLeft.setText(strCountLeft);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_highlight);
        //沉浸式状态栏
        Eyes.setStatusBarLightMode(this);
        // Binding must come before addTextChangedListener and setTitle, since both use ed_body,
        // which is null until bound.
        ButterKnife.bind(this);
        ed_body.addTextChangedListener(watcher);
        setTitle();
        // The first sample is chosen in the same way as in the click handler: the company set,
        // else the expectation set when title matches that literal, else the personal highlight
        // set; the title extra must be present because equals is called on it.
        if (SyridexUtil.checkIsCompany(this)) {
            tv_black_board.setText(companyHighlight[0]);
            ed_body.setHint("80%的求职者都想看的信息，可以描述福利待遇，\n发展前景等。");
        } else {
            if (title.equals("我的期望")) {
                tv_black_board.setText(personHope[0]);
            } else {
                tv_black_board.setText(personHighlight[0]);
                ed_body.setHint("描述一下你的特长、能力和成就，可以更快的找到工作哦。");
            }
        }
        btChangeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SyridexUtil.checkIsCompany(SyridexHighLightActivity.this)) {
                    // Modulo keeps the index in range: with three company samples, clicks at
                    // indices 1, 2 and 3 show entries 1, 2 and 0, and then the cycle repeats.
                    tv_black_board.setText(companyHighlight[highlightIndex % 3]);

                } else {
                    if (title.equals("我的期望")) {
                        tv_black_board.setText(personHope[highlightIndex % 3]);
                    } else {
                        // The personal highlight set has nine entries, hence modulo 9.
                        tv_black_board.setText(personHighlight[highlightIndex % 9]);
                    }
                }
                highlightIndex++;
            }
        });
    }

    /**
     * Looks up the header views, copies the intent extras into fields and installs the back and
     * save handlers; getExtras must return a bundle, since getString is called on it without a
     * check.
     */
    private void setTitle() {
        img_back = findViewById(R.id.img_title_backup1);
        tv_title = findViewById(R.id.text_top_title1);
        save = findViewById(R.id.text_top_right1);
        Bundle mBundle = getIntent().getExtras();
        content = mBundle.getString("content");
        title = mBundle.getString("title");
        tab = mBundle.getInt("tab");
        from = mBundle.getString("from");
        // url and id are read only for this title; for any other title they stay null.
        if ("企业简介".equals(title)) {
            url = mBundle.getString("url");
            id = mBundle.getString("id");
        }
        // Null or empty content leaves the editor empty; otherwise the cursor is placed after the
        // last character so typing continues at the end.
        if (!TextUtils.isEmpty(content)) {
            ed_body.setText(content);
            ed_body.setSelection(content.length());
        }
        tv_title.setText(title);
        save.setText("保存");
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before finishing, then plays only an exit slide with no enter
                // animation.
                SyridexUtil.hideInput(SyridexHighLightActivity.this, ed_body);
                finish();
                overridePendingTransition(0,R.anim.base_slide_right_out);
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: blank or whitespace-only text, then length over 50, then
                // the emoji test; only text that passes all three is delivered.
                String body = ed_body.getText().toString();
                SyridexUtil.checkIsCompany(getApplicationContext());
                if (TextUtils.isEmpty(body.trim())) {
                    toast("输入内容不能为空");
                } else {
                    if (TextUtils.isEmpty(body) || body.length() > 50) {
                        ToastUtil.showCenter(SyridexHighLightActivity.this, "请输入" + 50 + "字以内的职位亮点");
                    } else {
                        // A true return from noContainsEmoji is what triggers the emoji message
                        // here.
                        if (SyridexUtil.noContainsEmoji(body)) {
                            toast(getResources().getString(R.string.emoji));
                        } else {
                            // Delivery depends on the from extra: a null or empty value delivers
                            // nothing, "company" returns the text to the caller, and any other
                            // value posts it to the server.
                            if (!TextUtils.isEmpty(from)) {
                                if (TextUtils.equals(from, "company")) {
                                    if (tab == 1) {
                                        System.out.println("----tab--" + tab);
                                    } else {
                                        // Outside tab 1, the text is returned under the content
                                        // key with result code 29, which the caller must check
                                        // for.
                                        Intent intent = new Intent();
                                        intent.putExtra("content", body);
                                        setResult(29, intent);
                                        finish();
                                    }

                                } else {
                                    postData(body);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends the text as highlights together with the stored resume id and eid, running the request
     * on the io scheduler and handling the reply on the main thread.
     */
    private void postData(String body) {

        // Same emoji test as the save handler, so a true result stops the request before any
        // network call.
        if (SyridexUtil.noContainsEmoji(body)) {
            toast(getResources().getString(R.string.emoji));
        } else {
            OkRequestParams params = new OkRequestParams();
            params.put("id", SyridexUtil.getResumeId(this));
            params.put("uid", SyridexUtil.getEid(this));
            params.put("highlights", body);
            RetrofitHelper
                    .getServer()
                    .updateResumeInfo(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                String result = responseBody.string();
                                JSONObject obj = new JSONObject(result);
                                // optInt yields 0 when status is absent, so such a reply falls
                                // through to the failure branch below.
                                int status = obj.optInt("status");
                                // Status -3 sends the user to the error page and skips all other
                                // handling.
                                if (status == -3) {
                                    SyridexUtil.errorPage(SyridexHighLightActivity.this);
                                    return;
                                }
                                if (status == 1) {
                                    SyridexHighLightActivity.this.finish();
                                } else {
                                    // A words array in a failed reply triggers the
                                    // sensitive-content prompt instead of showing the msg text.
                                    JSONArray words = obj.optJSONArray("words");
                                    if (words != null) {
                                        SyridexUtil.showSensitivePrompt(SyridexHighLightActivity.this);
                                    } else {
                                        toast(obj.optString("msg"));
                                    }
                                }
                            } catch (Exception e) {
                                // Read or JSON parse failures are only printed, leaving the screen
                                // open without a message.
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

}
