/*
 * Edits one long text, such as a company or job introduction of at most 2000 characters, and hands
 * it either back to the calling screen or straight to the server. onCreate binds the views and
 * then calls setTitle. setTitle reads the intent extras, fills the editor and wires every click
 * handler; only after that are the counter watcher attached and the template request sent. The
 * template reply fills stringList, which the change button cycles through and the use button
 * copies into the editor. Saving checks the length, emptiness and emoji, then either posts through
 * pustData or returns result code 21 with the text under "content".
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.models.JobProfileTemplateModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexGson;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.ScollerEditText;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * toast and TAG are used below but not declared here, so they come from SyridexSwipeCloseActivity.
 */
public class SyridexChangeIntroduceActivity extends SyridexSwipeCloseActivity {
    @BindView(R.id.ed_change_com_home_introduce)
    ScollerEditText ed_body;
    private ImageView img_back;
    private TextView tv_title, save;
    private String content, title;
    @BindView(R.id.tv_change_name_num)
    TextView tv_change_name_num;
    @BindView(R.id.txt_into)
    TextView txt_into;
    @BindView(R.id.lin_change)
    LinearLayout lin_change;
    @BindView(R.id.tv_change)
    TextView tv_change;
    @BindView(R.id.lin_xuanyong)
    LinearLayout lin_xuanyong;
    private JobProfileTemplateModel jobProfileTemplateModel;
    @BindView(R.id.rel_tip)
    RelativeLayout rel_tip;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_huan)
    TextView tv_huan;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    /**
     * Three fixed sample introductions shown in tv_tip. getRandomCount must stay within their
     * count, so adding or removing entries needs its bound changed too.
     */
    private String[] tipData = {
            "蓝鲸信息公司成立于2015年8月，公司现有员工100余人，已开设青岛、北京、上海等多家分公司。蓝鲸深耕基础岗位招聘行业，致力于打造一个真实、高效、有趣的短视频招聘平台，服务4亿基础岗位求职者，让求职变得更简单、更快乐。",
            "汇账通公司成立于2017年，目前已经有员工近百人，主要经营公司注册、代理记账、工商登记和报税等业务，能够为员工提供销售、财务方面领域的专业培训。",
            "李记餐饮集团创立于1998年，二十多年坚持用心做，真实料，放心吃。目前已经发展成为旗下拥有“李记面汤 · 私家菜馆”、“李记面汤 · 快捷厨房”、“巷口食堂”、“福满饺子铺”等四个品牌30多家分店的全国餐饮连锁企业。"};

    /**
     * Returns 0, 1 or 2 from a new Random on each call, one index into tipData. The same text can
     * come up twice in a row.
     */
    public int getRandomCount() {
        Random random = new Random();
        return random.nextInt(3);
    }

    /**
     * With tab == 1, save posts the text to the server through pustData. Any other value,
     * including the default 0 when the extra is absent, returns the text to the caller.
     */
    private int tab = 0;
    private String id;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_introduce);
        Eyes.setStatusBarLightMode(this);
        // Keeps the keyboard hidden on entry, even though setTitle fills the editor and places the
        // cursor.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Must run after setContentView and before setTitle, which writes to the bound views
        // tv_change_name_num, ed_body and ll_bottom.
        ButterKnife.bind(this);
        setTitle();
        // Attached after setTitle, so the first setText of the existing content does not pass
        // through the watcher. setTitle writes the starting counter itself.
        ed_body.addTextChangedListener(watcher);
        // Sent after setTitle because it reads positionId1, which setTitle takes from the extras.
        getJobProfileTemplate();
    }


    /**
     * Starts empty, so the change button does nothing until the template reply replaces this list.
     */
    private List<JobProfileTemplateModel.ResultBean> stringList = new ArrayList<>();


    private void setTitle() {
        img_back = (ImageView) findViewById(R.id.img_title_backup);
        tv_title = (TextView) findViewById(R.id.text_top_title);
        save = (TextView) findViewById(R.id.text_top_regist);
        // getExtras is used at once without a check, so the screen must be started with extras.
        Bundle extras = getIntent().getExtras();
        content = extras.getString("content");
        title = extras.getString("title");
        tab = extras.getInt("tab");
        positionId1 = extras.getInt("positionId1");
        // id and url are read only for this title. For any other title they stay null, and
        // pustData uses them as they are.
        if ("企业简介".equals(title)) {
            url = extras.getString("url");
            id = extras.getString("id");
        }
        tv_title.setText(title);
        save.setText("保存");
        if (!TextUtils.isEmpty(content)) {
            // Example: content of 150 characters shows "150/2000". Content over 2000 is shown here
            // without colour, because the watcher is not attached yet.
            tv_change_name_num.setText(content.length() + "/2000");
            ed_body.setText(content);
            ed_body.setSelection(content.length());
        } else {
            tv_change_name_num.setText("0/2000");
        }
        //80%的求职者都想看的信息，可以描述公司简介、企业文化、企业愿景等...
        if (TextUtils.equals(title, "公司介绍")) {
            ed_body.setHint("80%的求职者都想看的信息，可以描述公司简介、企业文化、企业愿景等...");
            ll_bottom.setVisibility(View.VISIBLE);
        } else {
            ed_body.setHint("");
            ll_bottom.setVisibility(View.GONE);
        }
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Called right after finish, so the screen leaves with the slide-right animation
                // instead of the default one.
                overridePendingTransition(0, R.anim.base_slide_right_out);
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order: over 2000 characters, then empty, then emoji. Only
                // text that passes them reaches the two save paths.
                String s = ed_body.getText().toString();
                if (s.length() > 2000) {
                    if (TextUtils.equals(title, "职位描述")) {
                        toast("请输入2000字以内的职位描述");
                    } else {
                        toast("请输入2000字的企业介绍");
                    }
                } else if (s.length() == 0) {
                    if (TextUtils.equals(title, "职位描述")) {
                        toast("请输入2000字以内的职位描述");
                    } else {
                        // With tab 1 the text is posted straight to the server and the screen
                        // closes once the server replies. Otherwise it goes back to the caller
                        // under result code 21 and the screen closes at once.
                        if (tab == 1) {
                            pustData(s);
                            return;
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("content", s);
                            setResult(21, intent);
                        }
                        finish();
                        overridePendingTransition(0, R.anim.base_slide_right_out);
                    }
                } else {
                    // The text is saved when SyridexUtil.noContainsEmoji returns false. When it
                    // returns true, the emoji toast is shown and nothing is saved.
                    if (!SyridexUtil.noContainsEmoji(s)) {
                        if (tab == 1) {
                            pustData(s);
                            return;
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("content", s);
                            setResult(21, intent);
                        }
                        finish();
                        overridePendingTransition(0, R.anim.base_slide_right_out);
                    } else {
                        toast("不能包含表情");
                    }
                }
            }
        });
        tv_huan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_tip.setText(tipData[getRandomCount()]);
            }
        });
        tv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles the template list from index 1, since index 0 is already shown when the
                // templates load. Example with three templates: start goes 1, 2, 3, 4, and start %
                // 3 gives items 1, 2, 0, 1.
                int size = stringList.size();
                // With one template the same item is shown on every tap. With none nothing
                // changes, but start still grows.
                if (size == 1) {
                    txt_into.setText(stringList.get(0).getContent());
                } else if (size < 1) {
                } else {
                    txt_into.setText(stringList.get(start % size).getContent());
                }
                start++;
            }
        });
        /**
         * 选用
         */
        lin_xuanyong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editor text that is not empty is not overwritten here. SyridexUtil.showIntoTip
                // gets the editor, the prompt, both button labels and the template text.
                if (!TextUtils.isEmpty(ed_body.getText().toString())) {
                    SyridexUtil.showIntoTip(SyridexChangeIntroduceActivity.this, ed_body, "您已填写过职位描述，是否全部替换", "取消", "确认替换", txt_into.getText().toString());
                } else {
                    ed_body.setText(txt_into.getText().toString());
                    // Puts the cursor after the copied text.
                    ed_body.setSelection(txt_into.getText().toString().length());
                }
            }
        });
    }

    /**
     * Next template index for the change button. It begins at 1 because the first template is
     * already on screen after loading.
     */
    private int start = 1;
    /**
     * Template category sent to the server. Zero or less, which is also the default when the extra
     * is missing, sends no positionId at all.
     */
    private int positionId1;

    /**
     * Posts id and intro to the url from the extras. A reply with status -3 opens the error page.
     * Other replies close the screen. A request error shows a toast and keeps the screen open.
     */
    private void pustData(String s) {
        // id and url come from the extras and are set only when the title is 企业简介.
        OkRequestParams okRequestParams = new OkRequestParams();
        okRequestParams.put("id", id);
        okRequestParams.put("intro", s);
        // The request runs on the io scheduler and the callbacks run on the main thread, so
        // finish, toast and the error page all run on the UI thread.
        RetrofitHelper.getServer().getResponseBody(url, okRequestParams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程更显UI
                .subscribe(new Observer<ResponseBody>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                               }

                               //请求成功
                               public void onNext(ResponseBody value) {
                                   JSONObject obj = null;
                                   try {
                                       // value.string() reads the whole body once. A read or JSON
                                       // error is only printed.
                                       String result = value.string();
                                       obj = new JSONObject(result);
                                   } catch (Exception e) {
                                       e.printStackTrace();
                                   }
                                   // obj stays null when the body cannot be read or is not JSON.
                                   // In that case the screen closes as for any reply but -3.
                                   if (obj != null && obj.optInt("status") == -3) {
                                       SyridexUtil.errorPage(SyridexChangeIntroduceActivity.this);
                                       return;
                                   }
                                   finish();
                                   overridePendingTransition(0, R.anim.base_slide_right_out);
                               }

                               //请求失败
                               public void onError(Throwable e) {
                                   toast("保存失败，请重试");
                               }

                               @Override
                               public void onComplete() {
                               }
                           }
                );
    }

    /*
    获取模板数据
     */
    private void getJobProfileTemplate() {
        // A fixed endpoint, unlike pustData, which posts to the url taken from the extras.
        String url = SyridexInterfaceUrl.GETJOBPROFILETEMPLATE;
        OkRequestParams okRequestParams = new OkRequestParams();
        // Only a positive positionId1 narrows the templates. Otherwise the request carries no
        // parameters.
        if (positionId1 > 0) {
            okRequestParams.put("positionId", String.valueOf(positionId1));
        }
        RetrofitHelper.getServer().getResponseBody(url, okRequestParams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程更显UI
                .subscribe(new Observer<ResponseBody>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                               }

                               //请求成功
                               public void onNext(ResponseBody value) {
                                   try {
                                       String result = value.string();
                                       // A null model, a null result list or an empty one hides
                                       // both the template text and the tip area.
                                       jobProfileTemplateModel = SyridexGson.fromJson(result, JobProfileTemplateModel.class);
                                       if (jobProfileTemplateModel == null || jobProfileTemplateModel.getResult() == null
                                               || jobProfileTemplateModel.getResult().size() <= 0) {
                                           txt_into.setVisibility(View.GONE);
                                           rel_tip.setVisibility(View.GONE);
                                       } else {
                                           // Only the first template decides visibility. If its
                                           // content is empty, both views stay hidden, but the
                                           // whole list is still stored, so the change button can
                                           // show later items.
                                           String textString = jobProfileTemplateModel.getResult().get(0).getContent();
                                           if (!TextUtils.isEmpty(textString)) {
                                               txt_into.setVisibility(View.VISIBLE);
                                               rel_tip.setVisibility(View.VISIBLE);
                                               txt_into.setText(textString);
                                           } else {
                                               txt_into.setVisibility(View.GONE);
                                               rel_tip.setVisibility(View.GONE);
                                           }
                                           // Replaces the empty starting list. start is not reset,
                                           // so cycling goes on from its current value.
                                           stringList = jobProfileTemplateModel.getResult();
                                       }
                                   } catch (IOException e) {
                                       e.printStackTrace();
                                   }
                               }

                               //请求失败
                               public void onError(Throwable e) {
                               }

                               @Override
                               public void onComplete() {
                               }
                           }
                );
    }


    /**
     * Keeps the counter under the editor in step with every edit, in the form length/2000.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            int number = s.length();
            String trim = s.length() + "/2000";
            // Example: 2015 characters give "2015/2000". indexOf("/") is 4, so the span colours
            // "2015" and leaves "/2000" in the default colour.
            if (s.length() > 2000) {
                //超过2000之后改变输入框字数颜色
                SpannableString sp = new SpannableString(trim);
                //截取开始位置
                int start = trim.indexOf("/");
                Log.e(TAG, "afterTextChanged: " + trim.indexOf("/"));
                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FB6749")),
                        0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_change_name_num.setText(sp);
            } else {
                // Within the limit the counter is set as plain text. This also removes the colour
                // once the text drops back to 2000 characters or fewer.
                tv_change_name_num.setText(trim);
            }
        }
    };
}
