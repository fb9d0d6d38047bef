/*
 * Edits a free text of up to 2000 characters whose title, starting text and save mode all come
 * from the launching intent's extras. setTitle fills the editor and wires the buttons, and the
 * save button either hands the text back as result code 21 or, when tab is 1, posts it with
 * pustData and closes once the server answers. A global layout listener measures the soft keyboard
 * and floats a popup with a second counter and template link above it, and the TextWatcher keeps
 * both counters in step. The template links and onActivityResult swap in text picked on
 * JobDescriptionTemplateActivity.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.ScollerEditText;
import com.syridex.zhaopin.views.ScreenUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

//职位描述
public class JobDescriptionActivity extends SyridexSwipeCloseActivity {
    @BindView(R.id.img_title_backup)
    ImageView img_back;
    @BindView(R.id.text_top_title)
    TextView tv_title;
    @BindView(R.id.text_top_regist)
    TextView save;
    @BindView(R.id.ed_change_com_home_introduce)
    ScollerEditText ed_body;
    @BindView(R.id.tv_change_name_num)
    TextView tv_change_name_num;
    @BindView(R.id.container)
    LinearLayout container;
    /**
     * Starting text from the "content" extra; the save listener declares its own local holding the
     * current editor text, so this field is only read inside setTitle.
     */
    private String content;
    @BindView(R.id.tv_look)
    TextView tv_look;
    /**
     * Only checked for emptiness in onCreate: when the extra is missing or empty,
     * getJobProfileTemplate asks the server whether templates exist.
     */
    private String source;
    private String title;
    /**
     * Sent as the "id" parameter by pustData; like url, it is only read from the extras when the
     * title is "企业简介" and stays null otherwise.
     */
    private String id;
    private int positionId1;
    private String positionName;
    private String url;
    /**
     * Save mode: 1 posts the text through pustData, any other value returns it to the caller as
     * result code 21; a missing extra reads as 0.
     */
    private int tab=0;
    /**
     * Popup floated above the soft keyboard; created together with view on the first layout pass
     * that finds the keyboard open, then reused.
     */
    private PopupWindow mSoftKeyboardTopPopupWindow;
    /**
     * Content of that popup; null until the keyboard first opens, which is why onResume and the
     * hide branch check it before use.
     */
    private View view;
    /**
     * Found inside the popup when it is inflated rather than bound by ButterKnife, so both stay
     * null until the keyboard has opened once; the watcher and getJobProfileTemplate check them.
     */
    TextView tv_look2;
    TextView tv_change_name_num2;
    /**
     * Last status from getJobProfileTemplate, where 1 shows the template links; kept so a popup
     * built after the answer arrives still gets the right visibility.
     */
    private int statusShow;

    public JobDescriptionActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_description);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Eyes.setStatusBarLightMode(this);  //状态栏字体颜色需要白色或者深色
        // Binding must come before setTitle, which reads and writes the bound views.
        ButterKnife.bind(this);
        setTitle();
        // Attached after setTitle has filled the editor and set the counter itself, so the watcher
        // only reacts to later edits.
        ed_body.addTextChangedListener(watcher);
        // source is set inside setTitle, so this check must follow that call.
        if (TextUtils.isEmpty(source)) {
            getJobProfileTemplate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the popup's content on return, for example from the template screen; the next
        // layout pass with the keyboard open makes it visible again.
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * init title
     */
    private void setTitle() {
        Bundle bundle = JobDescriptionActivity.this.getIntent().getExtras();
        content = bundle.getString("content");
        source = bundle.getString("source");
        title = bundle.getString("title");
        tab = bundle.getInt("tab");
        positionId1 = bundle.getInt("positionId1");
        positionName = bundle.getString("positionName");
        if ("企业简介".equals(title)) {
            url = bundle.getString("url");
            id = bundle.getString("id");
        }

        tv_title.setText(title);
        save.setText("保存");
        // The counter starts at the given length, e.g. 350 characters shows "350/2000", and the
        // caret goes to the end of the text.
        if (!TextUtils.isEmpty(content)) {
            tv_change_name_num.setText(content.length() + "/2000");
            ed_body.setText(content);
            ed_body.setSelection(content.length());
        } else {
            tv_change_name_num.setText("0/2000");
        }
        if (TextUtils.equals(title, "公司介绍")) {
            ed_body.setHint("80%的求职者都想看的信息，可以描述公司简介、企业文化、企业愿景等...");
        } else {
            ed_body.setHint("您可以从以下几个方面进行描述：\n" +
                    "1.该职位的主要工作内容\n" + "2.对于求职者的要求\n" + "请勿输入QQ、微信，特殊符号的字样。");
        }

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(0, R.anim.base_slide_right_out);
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = ed_body.getText().toString();
                // Over 2000 characters is always refused; empty text is refused only when the
                // title is "职位描述" and is otherwise saved without the emoji check.
                if (content.length() > 2000) {
                    if (TextUtils.equals(title, "职位描述")) {
                        toast("请输入2000字以内的职位描述");
                    } else {
                        toast("请输入2000字的企业介绍");
                    }
                } else if (content.length() == 0) {
                    if (TextUtils.equals(title, "职位描述")) {
                        toast("请输入2000字以内的职位描述");
                    } else {
                        // With tab 1 the text is posted and the screen closes once the server
                        // answers.
                        if (tab == 1){
                            pustData(content);
                            return;
                        }else {
                            Intent intent = new Intent();
                            intent.putExtra("content", content);
                            // The caller reads result code 21 with the "content" extra; the screen
                            // then closes with the slide-out animation.
                            JobDescriptionActivity.this.setResult(21, intent);
                         }
                         finish();
                        overridePendingTransition(0, R.anim.base_slide_right_out);
                    }
                } else {
                    // Saving happens when SyridexUtil.noContainsEmoji returns false; a true result
                    // shows the emoji toast and keeps the screen open.
                    if (!SyridexUtil.noContainsEmoji(content)) {
                        if (tab == 1){
                            pustData(content);
                            // Returns before finish so the screen stays until pustData's answer
                            // arrives.
                            return;
                        }else {
                            Intent intent = new Intent();
                            intent.putExtra("content", content);
                            JobDescriptionActivity.this.setResult(21, intent);
                        }
                        finish();
                        overridePendingTransition(0, R.anim.base_slide_right_out);
                    } else {
                        toast("不能包含表情");
                    }
                }
            }
        });

        tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JobDescriptionActivity.this, JobDescriptionTemplateActivity.class);
                intent.putExtra("positionName", positionName);
                intent.putExtra("positionId1", positionId1);
                // onActivityResult does not check this request code and reacts to result code 102
                // only.
                startActivityForResult(intent, 101);
            }
        });
        // Runs on every layout change of the window, so the popup is shown, moved or hidden
        // whenever the keyboard opens, resizes or closes.
        ed_body.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前界面可视部分
                JobDescriptionActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = JobDescriptionActivity.this.getWindow().getDecorView().getRootView().getHeight();
                int screenWidth = JobDescriptionActivity.this.getWindow().getDecorView().getRootView().getWidth();
                int actionBarHeight = ScreenUtils.getActionBarHeight(JobDescriptionActivity.this);
                // A visible frame top of 72 pixels or less counts as 0; above that the top offset
                // is added back into the height.
                int notificationBar = !(r.top > 72) ? 0 : r.top;

                //计算键盘高度
                int keyboardHeight = (screenHeight + notificationBar - actionBarHeight) - (r.bottom);

                // heightDiff is positive only when the gap exceeds one action bar height, so small
                // layout shifts do not count as an open keyboard; bottomY lifts the
                // bottom-anchored popup by the keyboard height plus one action bar.
                int heightDiff = keyboardHeight - actionBarHeight;
                int bottomY = keyboardHeight + actionBarHeight;

                showAViewOverKeyBoard(screenWidth, bottomY, heightDiff);

            }
        });
    }

    private void showAViewOverKeyBoard(int width, int bottomY, int heightDiff) {

        if (heightDiff > 0) {
            // First open only: inflate the popup layout, look up its two views and create the
            // window.
            if (view == null) {
                view = View.inflate(JobDescriptionActivity.this, R.layout.dialog_position_description, null);
                tv_look2 = (TextView) view.findViewById(R.id.tv_look2);
                tv_change_name_num2 = (TextView) view.findViewById(R.id.tv_change_name_num2);

                ed_body.requestFocus();
                ed_body.setFocusable(true);

                // Built focusable, then switched to non-focusable so the editor keeps input focus
                // while the popup stays touchable for its link.
                mSoftKeyboardTopPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                mSoftKeyboardTopPopupWindow.setTouchable(true);
                mSoftKeyboardTopPopupWindow.setOutsideTouchable(false);
                mSoftKeyboardTopPopupWindow.setFocusable(false);
                //不遮挡键盘
                mSoftKeyboardTopPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                mSoftKeyboardTopPopupWindow.showAtLocation(container, Gravity.BOTTOM, width / 2, bottomY);

            }
            // Runs on every call, undoing the GONE set by onResume or the hide branch.
            view.setVisibility(View.VISIBLE);
            //显示或者更新
            try {
                // Called again on each layout pass to show or reposition the popup; any exception
                // thrown here is printed and ignored.
                mSoftKeyboardTopPopupWindow.showAtLocation(container, Gravity.BOTTOM, width / 2, bottomY);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The listener is replaced on every call; it opens the same template screen as tv_look
            // with request code 101.
            tv_look2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (view != null) {
                        Intent intent = new Intent(JobDescriptionActivity.this, JobDescriptionTemplateActivity.class);
                        intent.putExtra("positionName", positionName);
                        intent.putExtra("positionId1", positionId1);
                        startActivityForResult(intent, 101);
                    }
                }
            });
            if (statusShow==1){
                tv_look2.setVisibility(View.VISIBLE);
            }else {
                tv_look2.setVisibility(View.GONE);
            }
            String contentS = ed_body.getText().toString();
            // The popup counter is only refreshed here for non-empty text; the watcher keeps it
            // current on later edits.
            if (!TextUtils.isEmpty(contentS)) {
                if (tv_change_name_num2 != null) {
                    tv_change_name_num2.setText(contentS.length() + "/2000");
                }
            }

        } else {
            // Keyboard closed: hide and dismiss, but keep view and the window so the next open
            // reuses them.
            if (view != null) {
                view.setVisibility(View.GONE);
                try {
                    mSoftKeyboardTopPopupWindow.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Posts the text to the url passed in the extras. Status -3 opens the error page; any other
     * JSON answer closes the screen. A network error shows a toast and keeps the screen and its
     * text.
     */
    private void pustData(String content) {
        OkRequestParams okRequestParams = new OkRequestParams();
        // The text is sent as "intro"; id and url are null unless the title was "企业简介".
        okRequestParams.put("id",id);
        okRequestParams.put("intro",content);
        RetrofitHelper.getServer().getResponseBody(url, okRequestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // An unreadable or non-JSON body leaves jsonObject null and returns
                        // silently, so the screen stays open with its text.
                        JSONObject jsonObject = null;
                        try {
                            String data = responseBody.string();
                            jsonObject = new JSONObject(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (jsonObject == null) {
                            return;
                        }
                        // A missing status reads as 0 and counts as success.
                        int status = jsonObject.optInt("status");
                        if (status == -3) {
                            SyridexUtil.errorPage(JobDescriptionActivity.this);
                            return;
                        }
                        // Unlike the tab 0 path, no result is set before closing, so the caller
                        // gets no result code 21.
                        finish();
                        overridePendingTransition(0, R.anim.base_slide_right_out);
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("保存失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void getJobProfileTemplate() {
        OkRequestParams okRequestParams = new OkRequestParams();
        // A missing extra reads as 0, so no positionId is sent then.
        if(positionId1 > 0){
            okRequestParams.put("positionId",String.valueOf(positionId1));
        }
        RetrofitHelper.getServer().getResponseBody(SyridexInterfaceUrl.GETJOBPROFILETEMPLATE,okRequestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();
                            JSONObject jsonObject = new JSONObject(data);
                            // Status 1 shows both template links; any other value, a missing
                            // status included as 0, hides them; tv_look2 is only updated if the
                            // popup already exists.
                            statusShow = jsonObject.optInt("status");
                            if (statusShow==1){
                                tv_look.setVisibility(View.VISIBLE);
                                if (tv_look2!=null){
                                    tv_look2.setVisibility(View.VISIBLE);
                                }
                            }else{
                                tv_look.setVisibility(View.GONE);
                                if (tv_look2!=null){
                                    tv_look2.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            // Parse failures are printed and leave the links as they were.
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
     * Keeps both counters at the current length; the popup counter is skipped until the popup
     * exists.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(final Editable editable) {
            final String numtext = editable.length() + "/2000";
            // Past 2000 characters only the number before the slash turns #FB6749, e.g. 2005
            // characters gives "2005/2000" with its first four characters colored.
            if (editable.length() > 2000) {
                final SpannableString ss = new SpannableString(numtext);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FB6749"));
                ss.setSpan(span, 0, numtext.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // afterTextChanged already runs on the UI thread, so runOnUiThread runs the update
                // at once.
                JobDescriptionActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_change_name_num.setText(ss);
                        if (tv_change_name_num2 != null) {
                            tv_change_name_num2.setText(ss);
                        }
                    }
                });

            } else {
                JobDescriptionActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_change_name_num.setText(numtext);
                        if (tv_change_name_num2 != null) {
                            tv_change_name_num2.setText(numtext);
                        }
                    }
                });

            }

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 102 with a non-empty "description" replaces the text; setText fires the
        // watcher, which updates the counters, and the caret moves to the end.
        if (resultCode == 102) {
            if (data != null) {
                String description = data.getStringExtra("description");
                if (!TextUtils.isEmpty(description)) {
                    ed_body.setText(description);
                    ed_body.setSelection(description.length());
                }
            }
        }
    }

}
