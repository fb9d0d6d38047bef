/*
 * Edits one resume honor or certificate entry. The screen is prefilled from Intent extras, the
 * name comes back from a separate text-editing activity, the date comes from a time-selection
 * dialog, and the description is typed with a live count against a 100-character limit. Saving
 * checks the inputs and posts them to an add or update endpoint, which initLayoutViews picks from
 * honer_id. Deleting asks for confirmation in a custom dialog and then posts to a delete endpoint.
 * Both requests run on the IO scheduler, and their results arrive on the main thread.
 */
package com.syridex.zhaopin.partactivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.DateChooseBirthdayView;
import com.syridex.zhaopin.views.dialog.TimeSelectionDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class SyridexHonerActivity extends SyridexBaseActivity{
    /**
     * Endpoint used by postHoner, set once in initLayoutViews: the update endpoint when honer_id
     * is positive, the add endpoint otherwise.
     */
    private String url;
    @BindView(R.id.text_top_title)
    TextView textTopTitle;
    @BindView(R.id.text_top_regist)
    TextView textTopRegist;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.img_title_backup)
    ImageView imgTitleBackup;
    @BindView(R.id.tv_honer_name)
    TextView tvHonerName;
    @BindView(R.id.rl_honer_name)
    RelativeLayout rlHonerName;
    @BindView(R.id.tv_honer_time)
    TextView tvHonerTime;
    @BindView(R.id.rl_honer_time)
    RelativeLayout rlHonerTime;
    @BindView(R.id.et_honer_content)
    EditText etHonerContent;
    @BindView(R.id.tv_honer_content_num)
    TextView tvHonerContentNum;
    @BindView(R.id.btn_delete_honer)
    Button btnDeleteHoner;
    @BindView(R.id.btn_save_honer)
    Button btnSaveHoner;
    @BindView(R.id.ll_preview_resume)
    LinearLayout llPreviewResume;
    /**
     * Id of the entry being edited, or 0 when the Intent carries none; a positive value shows the
     * preview area, picks the update endpoint and is sent as the id of a delete.
     */
    private int honer_id;

    /**
     * Created on the first click of the time row and reused after that, so its listener is
     * attached only once.
     */
    private TimeSelectionDialog timeDialog;
    private DateChooseBirthdayView dateChooseBirthdayView;
    /**
     * Last picked date in the form "a.b", written by the time dialog's listener.
     */
    private String birthday;
    /**
     * dialogExpericen holds the delete confirmation so its cancel row and the delete response can
     * close it.
     */
    private Dialog dialogExpericen,dialog;
    /**
     * Read from the separate "id" extra; postHoner sends it as the record id only when it is
     * positive.
     */
    private int id;
    private String honorExplain;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_honer);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        initLayoutViews();
    }

    @Override
    public void initLayoutViews() {
        super.initLayoutViews();
        textTopRegist.setText("保存");
        textTopTitle.setText("荣誉/证书");
        dateChooseBirthdayView = DateChooseBirthdayView.create(this,48,0,48);

        etHonerContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Runs on every edit, including the setText done below in initLayoutViews, and updates
            // both isHonerContent and the counter; e.g. 105 characters give "105/100" with "105"
            // (span 0 to indexOf("/") = 3) colored, while 40 characters give plain "40/100".
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length()>0){
                    isHonerContent = true;
                }else{
                    isHonerContent = false;
                }
                String content = s.length() + "/100";
                if (s.length()>100){
                    SpannableString spannableString = new SpannableString(content);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FB6749"));
                    spannableString.setSpan(foregroundColorSpan,0,content.indexOf("/"),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvHonerContentNum.setText(spannableString);
                }else{
                    tvHonerContentNum.setText(content);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //修改时传递过来的值
        honer_id = getIntent().getIntExtra("honer_id",0);
        String honer_name = getIntent().getStringExtra("honer_name");
        String honer_time = getIntent().getStringExtra("honer_time");
        String honer_content = getIntent().getStringExtra("honer_content");

        //荣誉证书id
        id = getIntent().getIntExtra("id",0);
        honorExplain = getIntent().getStringExtra("honorExplain");

        if (!TextUtils.isEmpty(honer_name)) {
            tvHonerName.setText(honer_name);
            isHonerName = true;
        }
        if (!TextUtils.isEmpty(honer_time)) {
            tvHonerTime.setText(honer_time);
            isHonerTime = true;
        }
        if (!TextUtils.isEmpty(honer_content)) {
            etHonerContent.setText(honer_content);
            // Puts the cursor after the loaded text.
            etHonerContent.setSelection(honer_content.length());
            isHonerContent = true;
            tvHonerContentNum.setText(honer_content.length()+"/100");
        }
        // A positive honer_id means editing an existing entry.
        if (honer_id > 0){
            llPreviewResume.setVisibility(View.VISIBLE);
            url = SyridexInterfaceUrl.UPDATERESUMEHONORS;
        }else{
            llPreviewResume.setVisibility(View.GONE);
            url = SyridexInterfaceUrl.ADDRESUMEHONORS;
        }
    }
    /**
     * One handler serves all six clickable views; the title-bar save text and the save button
     * share one branch.
     */
    @OnClick({R.id.img_title_backup, R.id.rl_honer_name, R.id.rl_honer_time, R.id.text_top_regist, R.id.btn_delete_honer, R.id.btn_save_honer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_title_backup:
                finish();
                break;
            case R.id.rl_honer_name:
                //荣誉名称
                Intent intent = new Intent(this, SyridexBianjiInfoActivity.class);
                intent.putExtra("enterprisename", tvHonerName.getText().toString());
                intent.putExtra("title", "荣誉/证书名称");
                intent.putExtra("number", 100);
                startActivityForResult(intent, 10);
                break;
            case R.id.rl_honer_time:
                //荣誉时间
                if (timeDialog == null){
                    // The listener joins the first two picked values with a dot, e.g. 7 and 3 give
                    // "7.3"; time2 is not used.
                    timeDialog = new TimeSelectionDialog(this,R.style.transparentFrameWindowStyle, 48,
                            0,false);
                    timeDialog.setOnItemClickListener(new TimeSelectionDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int time, int time1, int time2) {
                            birthday = time+"."+time1;
                            tvHonerTime.setText(birthday);
                            tvHonerTime.setTextColor(Color.parseColor("#333333"));
                            isHonerTime = true;
                        }
                    });
                }
                timeDialog.show();
                break;
            case R.id.btn_delete_honer:
                //删除荣誉
                showDeleteExperience("是否删除该荣誉","取消","删除");
                break;
            case R.id.btn_save_honer:
            case R.id.text_top_regist:
                //保存荣誉
                if (SyridexUtil.isFastDoubleClick()){
                    return;
                }
                // Checks run in order: name, time, description length, emoji; the first failure
                // shows a toast and stops, so each tap shows one message at most.
                if (TextUtils.isEmpty(tvHonerName.getText().toString())){
                    toast("请输入荣誉/证书名称");
                    return;
                }
                if (TextUtils.isEmpty(tvHonerTime.getText().toString())){
                    toast("请选择获得时间");
                    return;
                }
                // The description is optional; only text longer than 100 characters is rejected,
                // the same limit at which the counter turns colored.
                if (!TextUtils.isEmpty(etHonerContent.getText().toString())&& etHonerContent.getText().toString().length()>100){
                    toast("请输入100字以内的荣誉描述");
                    return;
                }
                // The save is blocked when noContainsEmoji returns true.
                if (SyridexUtil.noContainsEmoji(etHonerContent.getText().toString())){
                    toast(getResources().getString(R.string.emoji));
                    return;
                }
                if (SyridexUtil.isFastDoubleClick()){
                    return;
                }
                postHoner();
                break;
        }
    }

    /**
     * Builds form parameters from the current views: resume id, name and time only when non-empty,
     * description always (possibly empty); the time has dots replaced by dashes, so "7.3" is sent
     * as "7-3".
     */
    private void postHoner(){
        OkRequestParams params = new OkRequestParams();
        if (!TextUtils.isEmpty(SyridexUtil.getResumeId())) {
            params.put("resumeId", SyridexUtil.getResumeId());
        }
        if (!TextUtils.isEmpty(tvHonerName.getText().toString())){
            params.put("name",tvHonerName.getText().toString());
        }
        if (!TextUtils.isEmpty(tvHonerTime.getText().toString())) {
            params.put("appGetTime", tvHonerTime.getText().toString().replace(".", "-"));
        }
        params.put("honorExplain",etHonerContent.getText().toString());

        //荣誉证书id
        if (id > 0){
            params.put("id",""+id);
        }

        // The request runs on an IO thread and its callbacks run on the main thread, so finish and
        // the views can be touched there.
        RetrofitHelper.getServer().getResponseBody(url,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String result;
                        try {
                            result = responseBody.string();
                            JSONObject object = new JSONObject(result);
                            // Only status 1 closes the screen; other statuses, parse failures and
                            // network errors leave it open without a message.
                            if (object.getInt("status") == 1){
                                SyridexHonerActivity.this.finish();
                            }
                        } catch (Exception  e) {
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
     * Builds a non-cancelable dialog from dialog_default and fills its title and both button
     * labels from the arguments; the layout is set after show() so that it replaces the content
     * AlertDialog sets up when first shown.
     */
    public void showDeleteExperience(String title,String cancelContent,String confirmContent){

        dialogExpericen = new AlertDialog.Builder(this, R.style.dialog).create();
        dialogExpericen.setCancelable(false);
        dialogExpericen.show();
        Window window = dialogExpericen.getWindow();
        window.setContentView(R.layout.dialog_default);

        RelativeLayout rel_cancel = window.findViewById(R.id.rel_cancel);
        RelativeLayout rel_goto_shenhe = window.findViewById(R.id.rel_goto_shenhe);
        TextView tv_not_login= window.findViewById(R.id.text_not_login);
        TextView tv_goto_login = window.findViewById(R.id.text_goto_login);
        TextView tv_state_title = window.findViewById(R.id.text_state_title);
        tv_state_title.setText(title);
        tv_not_login.setText(cancelContent);
        tv_goto_login.setText(confirmContent);
        rel_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExpericen.dismiss();
            }
        });
        // The confirm row starts the delete; the dialog stays up until the response closes it.
        rel_goto_shenhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteExperience();
            }
        });
    }

    /**
     * Sends honer_id only when it is positive, plus the resume id. Status 1 shows a success toast,
     * closes the dialog and finishes; any other status shows a failure toast and closes the
     * dialog; a network error does the same; a parse exception leaves the dialog open.
     */
    private void deleteExperience(){
        OkRequestParams params = new OkRequestParams();
        if (honer_id > 0){
            params.put("id",String.valueOf(honer_id));
        }
        params.put("resumeId",SyridexUtil.getResumeId());
        System.out.println("----params===="+params.toString());
        RetrofitHelper.getServer().getResponseBody(SyridexInterfaceUrl.DELETERESUMEHONORS,params)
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
                            String string = responseBody.string();
                            object = new JSONObject(string);
                            if (object.optInt("status") == 1){
                                toast("删除成功");
                                dialogExpericen.cancel();
                                finish();
                            }else{
                                toast("删除失败");
                                dialogExpericen.cancel();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Checked after the try block, so status -3 first takes the failure branch
                        // above and then also opens the error page.
                        if (object != null && object.optInt("status") == -3){
                            SyridexUtil.errorPage(SyridexHonerActivity.this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("删除失败");
                        dialogExpericen.cancel();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only resultCode 14 is handled, and a missing Intent is ignored; empty content clears the
     * name flag but leaves the shown name unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 14){
            if (data == null){
                return;
            }
            if (!TextUtils.isEmpty(data.getStringExtra("content"))){
                    tvHonerName.setText(data.getStringExtra("content"));
                    isHonerName = true;
            }else {
                isHonerName = false;
            }
        }
    }
    /**
     * Each flag is true while its input has a value; they are set by the prefill, the text
     * watcher, the time dialog and onActivityResult.
     */
    private boolean isHonerName,isHonerTime,isHonerContent;
    /**
     * On any message, enables the title save text in white when all three flags are set, and
     * otherwise disables it in semi-transparent white; the weak reference lets it skip the update
     * once the activity is gone.
     */
    static class MyHandler extends Handler {
        WeakReference<SyridexHonerActivity> mActivityReference;
        Activity mActivity = null;
        MyHandler(SyridexHonerActivity activity) {
            mActivityReference = new WeakReference<>(activity);
            mActivity = activity;
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final SyridexHonerActivity activity = mActivityReference.get();
            if (activity != null) {
                if (activity. isHonerName && activity.isHonerTime && activity.isHonerContent){
                    activity.textTopRegist.setEnabled(true);
                    activity.textTopRegist.setTextColor(Color.parseColor("#ffffff"));
                }else {
                    activity.textTopRegist.setEnabled(false);
                    activity.textTopRegist.setTextColor(Color.parseColor("#80ffffff"));
                }
            }
        }
    }
}
