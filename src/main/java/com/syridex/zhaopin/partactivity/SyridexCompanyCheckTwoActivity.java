/*
 * Drives a company-verification screen where an employer photographs or picks a business licence
 * or card image, uploads it and submits it for review. On creation it reads launch extras, asks
 * the server for the current verification state and shows any refusal reasons, then wires an
 * UploadImageHelper whose callbacks keep the chosen image and the returned URL in fields. The
 * chooser dialog, permission checks and the helper's camera or album actions run in sequence, and
 * onActivityResult hands the picked image back to the helper. The submit button posts the stored
 * URLs and the chosen proof kind, then updates local user data and leaves the screen.
 */
package com.syridex.zhaopin.partactivity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syridex.dbflow.UserData_Table;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.LoginEvent;
import com.syridex.zhaopin.models.SyridexCompanyGetMeModel;
import com.syridex.zhaopin.models.SyridexCompanyHomeInfoModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.RegularPreference;
import com.syridex.zhaopin.utils.SyridexGson;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexPreferenceManagerIsFirst;
import com.syridex.zhaopin.utils.SyridexToastUtil;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.utils.UploadImageHelper;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Activity fields hold state shared between click handlers, upload callbacks and the submit
 * request, so a value set by one handler is read later by another.
 */
public class SyridexCompanyCheckTwoActivity extends SyridexSwipeCloseActivity {

    @BindView(R.id.img_title_backup1)
    ImageView img_back;
    @BindView(R.id.text_top_title1)
    TextView tv_title;
    @BindView(R.id.text_top_right1)
    TextView tv_right;
    @BindView(R.id.img_business_license)
    ImageView img_business_license;
    @BindView(R.id.img_business_card)
    ImageView img_business_card;
    @BindView(R.id.btn_com_check_two)
    Button btn_check;
    @BindView(R.id.btn_business_licence)
    TextView btn_business_licence;
    @BindView(R.id.btn_business_card)
    TextView btn_business_card;
    @BindView(R.id.btn_incumbency_certification)
    TextView btn_incumbency_certification;
    @BindView(R.id.btn_work_card)
    RelativeLayout btn_work_card;
    @BindView(R.id.lin_auth_refused)
    RelativeLayout lin_auth_refused;
    @BindView(R.id.txt_refused_yuanyin)
    TextView txt_refused_yuanyin;
    @BindView(R.id.img_check_back)
    ImageView img_check_back;
    @BindView(R.id.rel_business_licence)
    RelativeLayout rel_business_licence;
    @BindView(R.id.rel_business_card)
    RelativeLayout rel_business_card;
    @BindView(R.id.rel_work_card)
    RelativeLayout rel_work_card;
    @BindView(R.id.rel_incumbency_certification)
    RelativeLayout rel_incumbency_certification;
    @BindView(R.id.rel_unupload_img)
    RelativeLayout rel_unupload_img;
    @BindView(R.id.rel_upload_img)
    RelativeLayout rel_upload_img;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    /**
     * Chosen proof kind from onClick_putCheck: 0 licence, 1 incumbency certification, 2 work card,
     * 3 business card. It picks the notice text after upload and is sent as authContent.
     */
    private int flag;
    /**
     * Enterprise id from SyridexUtil.getEid, sent as "eid" when loading state and as "id" on
     * submit; empty means no state request is made.
     */
    private String id;
    /**
     * Which image slot the next picked image fills: 0 licence, 1 business card. onClick_check_two
     * sets it and the upload callbacks read it to choose the target view and URL field.
     */
    private int type = 0;
    /**
     * Uploaded URL for the licence slot. It stays null until an upload succeeds, and submit is
     * only allowed once it is non-empty.
     */
    private String url_license = null;
    private String url_card = null;
    private SyridexCompanyHomeInfoModel infoModel;
    private SyridexCompanyGetMeModel getMeModel;
    /**
     * Request codes passed to requestPermissions so onRequestPermissionsResult can tell a camera
     * request from an album request.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 100;
    private static final int MY_PERMISSIONS_REQUEST_STORAGE = 200;
    private Dialog dialog;
    private Intent imageIntent = null;
    private TextView txt_choose_camera;
    private TextView txt_choose_gallary;
    private TextView txt_choose_cancel;
    /**
     * Result code of the most recent onActivityResult, stored even when it is not RESULT_OK;
     * onClick_check_two only opens the large image when it equals RESULT_OK.
     */
    private int resultCodePic;
    private int page_size;
    private UploadImageHelper uploadImageHelper;
    private String from;
    /**
     * Launch extra read in setTitle; "login" and "welcome" enable the skip button and send the
     * give-up confirmation to the main screen, "createResume" triggers a score jump in onCreate.
     */
    public String origin;
    private String intentFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before setTitle, because setTitle writes to the bound views
        // and would get null fields otherwise.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_com_check_new);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        setTitle();
        id = SyridexUtil.getEid(getApplicationContext());
        getCheckState();
        initUploadImageHelper();
        // origin is only filled in by setTitle, so this check depends on setTitle having run
        // first.
        if (TextUtils.equals(origin, "createResume")) {
            SyridexJumpUtils.doJumpToActivityScore(this, SyridexDailyLoginActivity.class, "other", "成功发布首个职位", 50);
        }
    }

    /**
     * Creates the image helper and its callback. The helper owns camera, album and crop handling
     * and the upload; this activity only routes results to views and fields by type.
     */
    void initUploadImageHelper() {
        uploadImageHelper = new UploadImageHelper(this, "auth");
        uploadImageHelper.setCallback(new UploadImageHelper.Callback() {
            @Override
            public void onActionImageResult(Uri uri, String path) {
                // A directly picked image is shown in the licence view and uploaded from its file
                // path, whatever the current type.
                Glide.with(getApplicationContext()).load(uri).into(img_business_license);
                uploadImageHelper.doOSSSetting(path, SyridexCompanyCheckTwoActivity.this);
            }

            @Override
            public void onResults(List<String> formatedPaths) {
            }

            @Override
            public void onCropResult(Uri uri) {
                // A cropped image goes to the licence view when type is 0 and to the card view
                // when type is 1; any other type value shows and uploads nothing.
                if (type == 0) {
                    Glide.with(getApplicationContext()).load(uri).into(img_business_license);
                    uploadImageHelper.doOSSSetting(uri.getEncodedPath(), SyridexCompanyCheckTwoActivity.this);
                } else if (type == 1) {
                    Glide.with(getApplicationContext()).load(uri).into(img_business_card);
                    uploadImageHelper.doOSSSetting(uri.getEncodedPath(), SyridexCompanyCheckTwoActivity.this);
                }
            }

            @Override
            public void onUploadSuccess(final String url) {
                // The returned URL is stored in the field matching type, so a later submit sends
                // it as license or businessCard.
                if (type == 0) {
                    url_license = url;
                } else if (type == 1) {
                    url_card = url;
                }
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        // View changes must run on the main thread, so they are posted with
                        // runOnUiThread from the helper thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Swaps the empty-upload panel for the uploaded one and sets the
                                // notice text for the proof kind held in flag; a flag outside 0 to
                                // 3 leaves the notice unchanged.
                                rel_unupload_img.setVisibility(View.GONE);
                                rel_upload_img.setVisibility(View.VISIBLE);
                                if (flag == 0) {
                                    tv_notice.setText("请确保营业执照完整、清晰，执照公司名称与填写的名称一致");
                                } else if (flag == 1) {
                                    tv_notice.setText("请确保工牌加盖公章");
                                } else if (flag == 2) {
                                    tv_notice.setText("请确保在职证明加盖公章");
                                } else if (flag == 3) {
                                    tv_notice.setText("名片中需展示公司名称且与填写的公司名相关");
                                }
                                btn_check.setBackgroundResource(R.drawable.btn_resume_red_select);
                                // Labels the submit button "提交审核" and switches the right title
                                // text to "重拍", which makes the tv_right handler in setTitle open
                                // the picker instead of skipping.
                                btn_check.setText("提交审核");
                                tv_right.setVisibility(View.VISIBLE);
                                tv_right.setText("重拍");
                                img_business_license.setBackgroundResource(R.color.white);
                                //执照，名片上传成功
                                Glide.with(getApplicationContext()).load(url).into(img_business_license);
                            }
                        });
                    }
                }.start();
            }

            @Override
            public void onUploadSuccess(List<String> urls) {

            }

            @Override
            public void onUploadError(Throwable error) {

            }
        });
    }

    /**
     * Reads the launch extras into fields, sets the placeholder images and title, and decides
     * whether the right title button is shown as a skip option.
     */
    private void setTitle() {
        Intent intent = getIntent();
        origin = intent.getStringExtra("origin");
        from = intent.getStringExtra("from");
        intentFlag = intent.getStringExtra("intentFlag");
        //设置初始值
        Glide.with(getApplicationContext()).load(R.drawable.icon_check_one).into(img_business_license);
        Glide.with(getApplicationContext()).load(R.drawable.icon_check_two).into(img_business_card);
        tv_title.setText("企业认证");
        // The skip button appears only when the screen is opened from login or welcome and
        // RegularPreference.getisJumpAuth() is not 1; every other case hides it.
        if (TextUtils.equals(origin, "login") || TextUtils.equals(origin, "welcome")) {
            if (1 == (RegularPreference.getInstance().getisJumpAuth())) {
                tv_right.setVisibility(View.GONE);
            } else {
                tv_right.setVisibility(View.VISIBLE);
                tv_right.setText("跳过");
            }
        } else {
            tv_right.setVisibility(View.GONE);
        }
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back arrow and hardware back share the same give-up confirmation.
                showUnPassed("是否放弃认证？", "取消", "放弃认证");
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳过认证
                if (tv_right.getText().toString().equals("跳过")) {
                    // Records the enterprise auth preference as 1 before moving to
                    // SyridexHuanjingAuthActivity and finishing, so this screen is not left on the
                    // back stack.
                    SyridexPreferenceManagerIsFirst.getInstance().setenterpriseAuth(1);
                    Intent intent = new Intent(SyridexCompanyCheckTwoActivity.this, SyridexHuanjingAuthActivity.class);
                    intent.putExtra("origin", "ShangshabanCompanyEditActivity2");
                    startActivity(intent);
                    finish();
                } else {
                    showPicChoseDialog("拍照", "相册", "取消");
                }
            }
        });
    }

    /**
     * Shows a two-button confirmation built from the dialog_default layout with the given title
     * and button labels. setCancelable(false) means only the two buttons close it.
     */
    public void showUnPassed(String title, String text_not_login, String text_goto_login) {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        dialog.setCancelable(false);
        dialog.show();
        // The window content is replaced after show(), so the lookups below find views in
        // dialog_default rather than in the builder's default layout.
        Window window = dialog.getWindow();
        // 设置窗口的内容页面
        window.setContentView(R.layout.dialog_default);
        RelativeLayout cancelBtn = (RelativeLayout) window.findViewById(R.id.rel_cancel);
        RelativeLayout sheheBtn = (RelativeLayout) window.findViewById(R.id.rel_goto_shenhe);
        TextView text_not_login_tv = (TextView) window.findViewById(R.id.text_not_login);
        TextView text_goto_login_tv = (TextView) window.findViewById(R.id.text_goto_login);
        TextView text_title = (TextView) window.findViewById(R.id.text_state_title);
        text_title.setText(title);
        text_not_login_tv.setText(text_not_login);
        text_goto_login_tv.setText(text_goto_login);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sheheBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //从登录过来 去主页
                if (TextUtils.equals(origin, "login") || TextUtils.equals(origin, "welcome")) {
                    SyridexJumpUtils.doJumpToActivity(SyridexCompanyCheckTwoActivity.this, SyridexMainActivity2.class);
                } else {
                    finish();
                    overridePendingTransition(0, R.anim.base_slide_right_out);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Loads the licence and business card URLs from infoModel into their image views; each URL is
     * only loaded when non-null, and nothing happens when the detail is null.
     */
    private void setData() {
        if (infoModel.getDetail() != null) {
            if (infoModel.getDetail().getLicense() != null) {
                Glide.with(this).load(infoModel.getDetail().getLicense()).into(img_business_license);
            }
            if (infoModel.getDetail().getBusinessCard() != null) {
                Glide.with(this).load(infoModel.getDetail().getBusinessCard()).into(img_business_card);
            }
        }
    }


    //获取认证信息
    private void getCheckState() {
        // The id is read again here instead of reusing the field, and an empty id ends the method
        // before any request is sent.
        id = SyridexUtil.getEid(this);
        if (TextUtils.isEmpty(id)) {
            return;
        }
        OkRequestParams params = new OkRequestParams();
        params.put("eid", id);
        // Runs the request on the io scheduler and delivers the body on the main thread, so onNext
        // can touch views directly. Errors are ignored, leaving the default visibility in place.
        RetrofitHelper.getServer().getMeUtil("api/enterprise/getMeV2.do", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        JSONObject jsonObject = null;
                        String entString = "";
                        try {
                            // Any read or parse failure leaves jsonObject null, and the null check
                            // below then drops the response without changing the screen.
                            entString = responseBody.string();
                            jsonObject = new JSONObject(entString);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (jsonObject == null) {
                            return;
                        }
                        // Status -3 sends the user to the shared error page, and the body is not
                        // mapped into a model.
                        if (jsonObject.optInt("status") == -3) {
                            SyridexUtil.errorPage(SyridexCompanyCheckTwoActivity.this);
                            return;
                        }
                        getMeModel = SyridexGson.fromJson(entString, SyridexCompanyGetMeModel.class);
                        // With an intentFlag extra only enterpriseAuth 4 is checked, and it shows
                        // the refusal block with the server message. Any other value leaves the
                        // views unchanged, and the refuses branch is skipped.
                        if (!TextUtils.isEmpty(intentFlag)) {
                            if (getMeModel != null && getMeModel.getEnterpriseAuth() == 4) {
                                img_check_back.setVisibility(View.GONE);
                                lin_auth_refused.setVisibility(View.VISIBLE);
                                String msg = getMeModel.getMsg();
                                if (!TextUtils.isEmpty(msg)) {
                                    txt_refused_yuanyin.setText(getMeModel.getMsg());
                                }
                            }
                        } else if (getMeModel != null && null != getMeModel.getRefuses()
                                && getMeModel.getRefuses().size() > 0 && getMeModel.getAuth() == 4) {
                            img_check_back.setVisibility(View.GONE);
                            lin_auth_refused.setVisibility(View.VISIBLE);
                            // Reason strings are joined with no separator, e.g. entries "A" and
                            // "B" give "AB". An empty result at any step becomes the "not
                            // submitted" text, and a total exactly equal to "其他" is replaced by
                            // that entry's other text.
                            page_size = getMeModel.getRefuses().size();
                            String value_refuses = "";
                            for (int i = 0; i < page_size; i++) {
                                value_refuses = value_refuses + getMeModel.getRefuses().get(i).getReasonStr();
                                if (TextUtils.isEmpty(value_refuses)) {
                                    value_refuses = "未提交营业执照认证";
                                } else if ("其他".equals(value_refuses)) {
                                    value_refuses = getMeModel.getRefuses().get(i).getOther();
                                }
                            }
                            //已冻结
                            if (getMeModel.getEnterpriseCompleted() == 2) {
                                SyridexPreferenceManager.getInstance().setFrozon(getMeModel.getFrozenReason());
                                SyridexJumpUtils.doJumpToActivity(SyridexCompanyCheckTwoActivity.this, FrozenActivity.class, getMeModel.getFrozenReason());
                                return;
                            }
                            //展示拒绝原因
                            txt_refused_yuanyin.setText(value_refuses);
                        } else {
                            //通过
                            img_check_back.setVisibility(View.VISIBLE);
                            lin_auth_refused.setVisibility(View.GONE);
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
     * Image click handler. Tapping the licence opens the large-image view only when a licence URL
     * exists and the last activity result was RESULT_OK; otherwise it opens the chooser. The card
     * always opens the chooser. The type set here decides where the result lands.
     */
    public void onClick_check_two(View v) {
        if (v == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_business_license:
                type = 0;
                //如果点击查看大图
                if (!TextUtils.isEmpty(url_license) && resultCodePic == RESULT_OK) {
                    SyridexJumpUtils.doJumpToActivityFlag(this, SyridexBigImageActivity.class, url_license);
                } else {
                    showPicChoseDialog("拍照", "相册", "取消");
                }
                break;
            case R.id.img_business_card:
                type = 1;
                showPicChoseDialog("拍照", "相册", "取消");
                break;
            default:
                break;
        }
    }

    /**
     * Stores the intent and result code, and only passes a RESULT_OK result on to the helper,
     * which then calls back through onCropResult or onActionImageResult.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imageIntent = data;
        resultCodePic = resultCode;
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (resultCode) {
            case RESULT_OK:
                uploadImageHelper.onActivityResult(requestCode, resultCode, data);
                break;
            case RESULT_CANCELED:
                break;
        }
    }

    /**
     * Builds the bottom sheet chooser. lp.y is set to the display height so the window sits at the
     * bottom, and MATCH_PARENT width with zero decor padding makes it span the screen.
     */
    @Override
    public void showPicChoseDialog(String name1, String name2, String name3) {
        super.showPicChoseDialog(name1, name2, name3);
        View v = getLayoutInflater().inflate(R.layout.dialog_camera2, null);// 得到加载view
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);// 创建自定义样式dialog
        dialog.setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));// 设置布局
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        // 设置窗口弹出动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // 以下这两句是为了保证按钮可以水平满屏
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置显示位置
        lp.x = 0;
        lp.y = getWindowManager().getDefaultDisplay().getHeight();
        // 设置宽度
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        txt_choose_camera = (TextView) v.findViewById(R.id.txt_dialog_camera1);
        txt_choose_gallary = (TextView) v.findViewById(R.id.txt_choose_gallary1);
        txt_choose_cancel = (TextView) v.findViewById(R.id.txt_choose_cancel);
        // All three options use this activity as listener, so their clicks are handled in onClick
        // below by view id.
        txt_choose_camera.setOnClickListener(this);
        txt_choose_gallary.setOnClickListener(this);
        txt_choose_cancel.setOnClickListener(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // A temporary photo path is generated each time the chooser opens, so a camera capture has
        // a fresh file target before the user picks an option.
        uploadImageHelper.genTemPhotoPath();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.txt_dialog_camera1:
                try {
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        uploadImageHelper.openCameraCut();
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                MY_PERMISSIONS_REQUEST_CAMERA);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The chooser closes whether the action started, a permission request was made, or
                // an exception was caught.
                dialog.dismiss();

                break;
            case R.id.txt_choose_gallary1:
                try {
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        uploadImageHelper.openPhotoAlbum();
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                MY_PERMISSIONS_REQUEST_STORAGE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                break;
            case R.id.txt_choose_cancel://取消
                dialog.dismiss();
                break;
            case R.id.img_close_dialog:
                dialog.dismiss();
                break;
        }
    }

    /**
     * Records the proof kind in flag before opening the chooser, and a fast double click is
     * ignored. An id not listed leaves flag at its previous value.
     */
    public void onClick_putCheck(View v) {
        if (SyridexUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.rel_business_licence:
                flag = 0;
                break;
            case R.id.rel_incumbency_certification:
                flag = 1;
                break;
            case R.id.rel_work_card:
                flag = 2;
                break;
            case R.id.rel_business_card:
                flag = 3;
                break;
            default:
                break;
        }
        showPicChoseDialog("拍照", "相册", "取消");
    }

    //提交认证
    public void onClick_putCheck1(View v) {
        if (SyridexUtil.isFastDoubleClick()) {
            return;
        }
        //营业执照必须上传
        if (!TextUtils.isEmpty(url_license)) {
            postCheck();
        }
    }

    //提交认证
    private void postCheck() {
        OkRequestParams params = new OkRequestParams();
        params.put("id", id);
        if (url_license != null) {
            params.put("license", url_license);
        }
        params.put("authContent", String.valueOf(flag));
        if (url_card != null) {
            params.put("businessCard", url_card);
        }
        Log.e(TAG, "postCheck: " + params.toString());
        RetrofitHelper.getServer().getResponseBody(SyridexInterfaceUrl.SUBMITAUDIT, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        JSONObject jsonObject = null;
                        try {
                            String entString = responseBody.string();
                            jsonObject = new JSONObject(entString);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (jsonObject == null) {
                            return;
                        }
                        if (jsonObject.optInt("status") == -3) {
                            SyridexUtil.errorPage(SyridexCompanyCheckTwoActivity.this);
                            return;
                        }
                        //更新主页认证状态为认证中
                        SyridexUtil.updateSingleUserData(UserData_Table.authmsg.eq("3"));
                        MobclickAgent.onEvent(SyridexCompanyCheckTwoActivity.this, "new_job");
                        id = SyridexUtil.getEid(SyridexCompanyCheckTwoActivity.this);
                        if (!TextUtils.isEmpty(id)) {
                            EventBus.getDefault().post(LoginEvent.create(Integer.parseInt(id)));
                        }
                        SyridexUtil.getCompanyData(SyridexCompanyCheckTwoActivity.this);
                        // When opened with from "checktwo" the flow goes on to
                        // SyridexHuanjingAuthActivity with the same preference and extra as the
                        // skip button; otherwise the screen just finishes.
                        if (!TextUtils.isEmpty(from) && "checktwo".equals(from)) {
                            SyridexPreferenceManagerIsFirst.getInstance().setenterpriseAuth(1);
                            Intent intent = new Intent(SyridexCompanyCheckTwoActivity.this, SyridexHuanjingAuthActivity.class);
                            intent.putExtra("origin", "ShangshabanCompanyEditActivity2");
                            startActivity(intent);
                            finish();
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a transport error shows the failure toast; an unparsable body
                        // returns silently in onNext.
                        SyridexToastUtil.toast(SyridexCompanyCheckTwoActivity.this, "上传凭证失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A back key press shows the give-up confirmation, and because true is returned for every
     * event the default back handling never runs.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showUnPassed("是否放弃认证？", "取消", "放弃认证");
        }
        return true;
    }

    /**
     * 请求权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The grant state is checked again with PermissionChecker rather than read from
        // grantResults, and the deferred camera or album action opens only when every needed
        // permission is now granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA && PermissionChecker.checkSelfPermission(SyridexCompanyCheckTwoActivity.this,
                    Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED && PermissionChecker.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                toast("授权成功");
                uploadImageHelper.openCameraCut();
                dialog.dismiss();
            } else if (requestCode == MY_PERMISSIONS_REQUEST_STORAGE && PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                //读写存储卡
                toast("授权成功");
                uploadImageHelper.openPhotoAlbum();
                dialog.dismiss();
            } else {
                //拒绝授权
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    toast("权限已被禁止");
                } else {
                    toast("授权失败");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // When SyridexConstants.OSSFLAG is false, each resume asks
            // SyridexUtil.getAppConfigRepeat to refresh the app config, passing the versionConfig
            // value stored in the "isfirst" preferences or 0 when none is stored.
            if (!SyridexConstants.OSSFLAG) {
                SyridexUtil.getAppConfigRepeat(this, getSharedPreferences("isfirst", MODE_PRIVATE).getInt("versionConfig", 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
