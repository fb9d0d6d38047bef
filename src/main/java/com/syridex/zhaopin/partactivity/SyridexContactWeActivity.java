/*
 * Shows a contact page with rows for phone, QQ, a QQ group, WeChat and Weibo. onCreate sets the
 * layout, lets ButterKnife fill the @BindView fields, then sets the title and registers click
 * listeners. The activity itself is the listener, so every tap reaches onClick and is dispatched
 * by view id. The phone row goes through the CALL_PHONE runtime permission check, and its answer
 * returns in onRequestPermissionsResult under request code 100. The QQ, QQ group and WeChat rows
 * copy the text shown in each row to the clipboard. The Weibo row opens the Weibo app if it is
 * installed, and a web page otherwise.
 */
package com.syridex.zhaopin.partactivity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.SyridexUtil;

public class SyridexContactWeActivity extends SyridexBaseActivity {
    @BindView(R.id.img_title_backup)
    ImageView img_title_backup;
    @BindView(R.id.text_top_title)
    TextView text_top_title;
    @BindView(R.id.rel_service_tel)
    RelativeLayout rel_service_tel;
    @BindView(R.id.tv_service_tel_content)
    TextView tv_service_tel_content;
    @BindView(R.id.rel_service_qq)
    RelativeLayout rel_service_qq;
    @BindView(R.id.tv_service_qq_content)
    TextView tv_service_qq_content;
    @BindView(R.id.rel_service_wechat)
    RelativeLayout rel_service_wechat;
    @BindView(R.id.tv_service_wechat_content)
    TextView tv_service_wechat_content;
    @BindView(R.id.rel_service_sina)
    RelativeLayout rel_service_sina;
    @BindView(R.id.text_top_regist)
    TextView text_top_regist;
    @BindView(R.id.rel_service_qq_qun)
    RelativeLayout rel_service_qq_qun;
    @BindView(R.id.tv_service_qq_content_qun)
    TextView tv_service_qq_content_qun;


    /**
     * Sent with requestPermissions in onClick and compared in onRequestPermissionsResult, so the
     * callback can recognise its own request.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 100;//返回码


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps run in a fixed order: ButterKnife.bind needs the inflated layout, and
        // initLayoutViews and bindViewListeners need the bound fields, which are null before bind
        // runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_we);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        initLayoutViews();
        bindViewListeners();
    }

    @Override
    public void initLayoutViews() {
        text_top_title.setText("联系我们");
    }

    @Override
    public void bindViewListeners() {
        // The shared title bar has a right-side register text that this page hides.
        text_top_regist.setVisibility(View.GONE);
        // Passing this sends every tap on these rows to onClick below.
        img_title_backup.setOnClickListener(this);
        rel_service_tel.setOnClickListener(this);
        rel_service_qq.setOnClickListener(this);
        rel_service_qq_qun.setOnClickListener(this);
        rel_service_wechat.setOnClickListener(this);
        rel_service_sina.setOnClickListener(this);
        // The QQ group number shown, and later copied, depends on whether
        // SyridexUtil.checkIsCompany reports a company account for this context.
        if (SyridexUtil.checkIsCompany(getApplicationContext())) {
            tv_service_qq_content_qun.setText("100000001");
        } else {
            tv_service_qq_content_qun.setText("100000002");
        }
    }

    @Override
    public void onClick(View v) {
        // Cases are matched by view id, and ids with no case fall through to default and do
        // nothing.
        switch (v.getId()) {
            case R.id.img_title_backup:
                SyridexContactWeActivity.this.finish();
                break;
            case R.id.rel_service_tel:
                //检测是否有拨打电话的权限
                int permissionCheck = ContextCompat.checkSelfPermission(SyridexContactWeActivity.this, Manifest.permission.CALL_PHONE);
                //PackageManager.PERMISSION_GRANTED 有权限  PackageManager.PERMISSION_DENIED  无权限
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {

                    //无拨打电话权限，需要向用户申请
                    //检测用户是否拒绝了权限的请求
                    if (ActivityCompat.shouldShowRequestPermissionRationale(SyridexContactWeActivity.this, Manifest.permission.CALL_PHONE)) {
                        // When the system says a rationale should be shown, the number is handed
                        // straight to SyridexUtil.callPhone without asking for the permission
                        // again.
                        SyridexUtil.callPhone(SyridexContactWeActivity.this, tv_service_tel_content.getText().toString());
                    } else { //无权限,向用户申请授权
                        // Otherwise the system permission dialog is shown, and the user's answer
                        // arrives in onRequestPermissionsResult with request code 100.
                        ActivityCompat.requestPermissions(SyridexContactWeActivity.this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    }
                } else {
                    //有拨打电话权限
                    SyridexUtil.callNowOld(SyridexContactWeActivity.this, "您确定给对方打电话吗？", "取消", "确定", tv_service_tel_content.getText().toString());
                }
                break;
            case R.id.rel_service_qq:
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Whatever the QQ text view shows at tap time is copied under the clip label
                // "text", so a changed label text changes what is copied.
                cmb.setPrimaryClip(ClipData.newPlainText("text", tv_service_qq_content.getText().toString()));
                toast("已将QQ号码复制至剪贴板");
                break;
            case R.id.rel_service_qq_qun:
                ClipboardManager cmb2 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the group number chosen in bindViewListeners.
                cmb2.setPrimaryClip(ClipData.newPlainText("text", tv_service_qq_content_qun.getText().toString()));
                toast("已将QQ交流群号码复制至剪贴板");
                break;
            case R.id.rel_service_wechat:
                ClipboardManager cmba = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmba.setPrimaryClip(ClipData.newPlainText("text", tv_service_wechat_content.getText().toString()));
                toast("已将微信号码复制至剪贴板");
                break;
            case R.id.rel_service_sina:
                Uri uri;
                // The installed-app check picks a URI that opens the Weibo app directly; without
                // the app, the same account's web page is used instead.
                if (isPkgInstalled("com.sina.weibo")) {
                    uri = Uri.parse("sinaweibo://userinfo?uid=1000000001");
                } else {
                    uri = Uri.parse("http://weibo.cn/u/1000000001");
                }
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // FLAG_ACTIVITY_NEW_TASK starts the Weibo app or browser in its own task rather
                // than this activity's task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    //判断微博是否安装
    private boolean isPkgInstalled(String pkgName) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed; pi then
        // stays null, so the method returns false. Flags of 0 request no extra package details.
        PackageInfo pi = null;
        try {
            PackageManager pm = getPackageManager();
            pi = pm.getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi != null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the superclass; this screen starts nothing for a result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    //申请权限的回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The first branch checks the live permission state rather than grantResults. For example,
        // if the user grants under code 100, the toast ("authorization succeeded") and the
        // confirmation call run.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If request is cancelled, the result arrays are empty.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE
                && PermissionChecker.checkSelfPermission(SyridexContactWeActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) { // Permission Granted
            toast("授权成功");
            // callNowOld receives the prompt "Are you sure you want to call the other party?" and
            // the cancel and confirm labels together with the number.
            SyridexUtil.callNowOld(SyridexContactWeActivity.this, "您确定给对方打电话吗？", "取消", "确定", tv_service_tel_content.getText().toString());
        } else if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) { // Permission Denied
            // A denial under code 100 leads here, and the number is still passed to
            // SyridexUtil.callPhone.
            SyridexUtil.callPhone(SyridexContactWeActivity.this, tv_service_tel_content.getText().toString());
        } else {
            // A cancelled request (empty arrays) or any other request code also ends in
            // SyridexUtil.callPhone.
            SyridexUtil.callPhone(SyridexContactWeActivity.this, tv_service_tel_content.getText().toString());
        }
    }
}
