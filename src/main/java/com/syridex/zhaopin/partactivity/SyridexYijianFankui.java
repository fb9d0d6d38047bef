/*
 * Runs a feedback screen where the user types up to 200 characters and attaches up to three
 * images, each uploaded through UploadImageHelper as soon as it is picked. The camera or gallery
 * option in a bottom dialog leads, after permission checks, to helper callbacks that append local
 * paths to myLoadingImage, redraw the preview slots and start the upload. Successful uploads
 * append to myUpLoadUrlFiles and myUpLoadPaths together, and delete buttons remove matching
 * entries from all three lists. The title-bar submit action is switched on or off by message 0 to
 * MyHandler, which reads the isContent and isPhoto flags. Submitting posts text, device data and
 * the comma-joined image URLs, then closes the screen on status 1.
 */
package com.syridex.zhaopin.partactivity;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.photoselected.SyridexTencentPhotosActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.utils.UploadImageHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 简述:意见反馈页面
 * 功能:发布反馈
 */

public class SyridexYijianFankui extends SyridexBaseActivity {
    @BindView(R.id.line_top_title)
    TextView line_top_title;//顶部条
    @BindView(R.id.text_top_regist)
    TextView text_top_regist;//顶部的'提交'
    @BindView(R.id.text_top_title)
    TextView text_top_title;//顶部的'吐槽不爽'
    @BindView(R.id.img_title_backup)
    ImageView img_title_backup;//顶部的返回按钮
    @BindView(R.id.edit_feedback)
    EditText edit_feedback;//输入反馈内容

    @BindView(R.id.text_input_count)
    TextView text_input_count;//字数

    @BindView(R.id.img_fankui_add1)
    ImageView img_fankui_add1;//第一张图，显示加号
    @BindView(R.id.img_fankui_add2)
    ImageView img_fankui_add2;//第2-4张图，显示实际图片
    @BindView(R.id.img_fankui_add3)
    ImageView img_fankui_add3;
    @BindView(R.id.img_fankui_add4)
    ImageView img_fankui_add4;

    @BindView(R.id.img_fankui_delete2)
    ImageView img_fankui_delete2;//第2张删除按钮
    @BindView(R.id.img_fankui_delete3)
    ImageView img_fankui_delete3;
    @BindView(R.id.img_fankui_delete4)
    ImageView img_fankui_delete4;

    @BindView(R.id.btn_feedback)
    Button btn_feedback;//意见反馈
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;//微信
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;//QQ号

    private UploadImageHelper uploadImageHelper;
    private Dialog dialog;
    /**
     * Request codes for the permission prompts; 200 is also the request code for the gallery
     * picker, whose result reaches onActivityResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 100;
    private static final int MY_PERMISSIONS_REQUEST_STORAGE = 200;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 300;
    /**
     * Stays null until the first image comes back; its order is the order of the preview slots, so
     * index 0 is drawn in img_fankui_add2.
     */
    private List<String> myLoadingImage;//选择的图片 需要用此集合
    /**
     * Stays null until the first upload succeeds; its size is what the three-image cap and the
     * picker's photoSize extra count.
     */
    private List<String> myUpLoadUrlFiles;//上传成功的图片
    private List<String> myUpLoadPaths = new ArrayList<>();//上传成功的图片的本地路径, 与 myUpLoadUrlFiles 一一对应
    /**
     * Set true by an upload success and false only when the preview list becomes empty; read by
     * MyHandler.
     */
    private boolean isPhoto;//是否有图片
    private boolean isContent;//是否有输入内容
    /**
     * Every change to isPhoto or isContent is followed by message 0 to this handler so the submit
     * state is recomputed on the main thread.
     */
    private MyHandler myHandler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yijianfankui);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because the bound views are still null before it.
        initViewBase();
        bindListener();
        // The helper must exist before any dialog opens, since showPicChoseDialog calls into it.
        initUploadImageHelper(img_fankui_add1);
    }

    //初始化数据
    public void initViewBase() {
        line_top_title.setVisibility(View.VISIBLE);
        text_top_regist.setText("提交");
        text_top_regist.setTextColor(Color.parseColor("#FB6749"));
        text_top_title.setText("吐槽不爽");
        // Submit starts grey and disabled; it turns on only when MyHandler sees text or an
        // uploaded image.
        text_top_regist.setTextColor(Color.parseColor("#cccccc"));
        text_top_regist.setEnabled(false);
        text_top_regist.setClickable(false);
    }

    //绑定点击事件
    public void bindListener() {
        // Every listener here is this activity, so all taps go through onClick and are told apart
        // by view id.
        img_title_backup.setOnClickListener(this);
        btn_feedback.setOnClickListener(this);
        text_top_regist.setOnClickListener(this);
        img_fankui_add1.setOnClickListener(this);
        img_fankui_delete2.setOnClickListener(this);
        img_fankui_delete3.setOnClickListener(this);
        img_fankui_delete4.setOnClickListener(this);
        llPhone.setOnClickListener(this);
        llWechat.setOnClickListener(this);
        edit_feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both branches post message 0 so that deleting the last character disables submit
                // again unless an image was uploaded.
                if (s.length() > 0) {
                    isContent = true;
                    myHandler.sendEmptyMessage(0);
                } else {
                    isContent = false;
                    myHandler.sendEmptyMessage(0);
                }
                // The counter shows the raw length over the limit, so 45 characters read "45/200"
                // and 230 read "230/200".
                String content = s.length() + "/200";
                // Over the limit only the part before the slash is coloured; for "205/200"
                // indexOf("/") is 3, so the span covers "205".
                if (s.length() > 200) {
                    SpannableString spannableString = new SpannableString(content);
                    Log.e(TAG, "afterTextChanged: " + content.indexOf("/"));
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FB6749")), 0, content.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    text_input_count.setText(spannableString);
                } else {
                    text_input_count.setText(content);
                }
            }
        });
    }

    //展示弹窗
    public void showPicChoseDialog(String title, String message, String cancel) {
        View view = getLayoutInflater().inflate(R.layout.dialog_camera2, null);
        // The dialog is styled as a bottom sheet: full width, and a y offset equal to the display
        // height puts it at the bottom of the screen.
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        TextView tv_one = (TextView) view.findViewById(R.id.txt_dialog_camera1);
        TextView tv_two = (TextView) view.findViewById(R.id.txt_choose_gallary1);
        TextView tv_three = (TextView) view.findViewById(R.id.txt_choose_cancel);
        // The three options route back to onClick under the ids txt_dialog_camera1,
        // txt_choose_gallary1 and txt_choose_cancel.
        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
        tv_three.setOnClickListener(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // genTemPhotoPath runs each time the dialog opens, so it has run before openCameraCut is
        // reached from the camera option.
        uploadImageHelper.genTemPhotoPath();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_backup:
                finish();
                break;
            case R.id.text_top_regist:
                // Rapid repeated taps are dropped before any validation runs.
                if (SyridexUtil.isFastDoubleClick())
                    return;
                Editable ednt = edit_feedback.getText();
                // Only whitespace-only text is rejected; empty text passes, because submit can be
                // enabled by an uploaded image alone.
                if (ednt.length() > 0 && TextUtils.isEmpty(ednt.toString().trim())) {
                    toast("输入内容不能为空");
                    return;
                }
                // The field itself is not capped here, so this check enforces the same 200 limit
                // the counter shows.
                if (ednt.length() > 200) {
                    toast("请输入200字以内的意见或建议");
                    return;
                }
                // When SyridexUtil.noContainsEmoji returns true for non-empty text, submission
                // stops with the R.string.emoji message.
                if (ednt.length() > 0 && SyridexUtil.noContainsEmoji(ednt.toString())) {
                    toast(getResources().getString(R.string.emoji));
                    return;
                }
                if (SyridexUtil.isFastDoubleClick())
                    return;
                postYijianData();
                break;
            case R.id.img_fankui_add1:
                // The cap counts uploaded URLs, so a preview whose upload has failed or not yet
                // finished does not count toward the three.
                if (myUpLoadUrlFiles != null && myUpLoadUrlFiles.size() >= 3) {
                    toast("最多上传三张");
                    return;
                }
                showPicChoseDialog("上传头像", "拍照", "从相册选取");
                break;
            // Each delete clears all three previews, removes one entry and the URL uploaded from
            // it, then redraws from the list. The remaining images shift left into the earlier
            // slots.
            case R.id.img_fankui_delete2:
                img_fankui_add2.setImageDrawable(null);
                img_fankui_add3.setImageDrawable(null);
                img_fankui_add4.setImageDrawable(null);
                // delete2 is visible only when myLoadingImage has an item, so index 0 exists here.
                // The URL is found by the preview's path, since uploads can fail or finish out of
                // order.
                removeUpLoaded(myLoadingImage.remove(0));
                // Redrawing also hides every delete icon first and, if the list is now empty,
                // clears isPhoto so submit can turn off.
                initUpLoadImage();
                break;
            case R.id.img_fankui_delete3:
                // Example: with previews [a, b, c], delete3 removes b, leaving [a, c]; c is
                // redrawn in the second preview and the third preview stays cleared.
                img_fankui_add2.setImageDrawable(null);
                img_fankui_add3.setImageDrawable(null);
                img_fankui_add4.setImageDrawable(null);
                // The size guard keeps a delete from throwing when the list is shorter than its
                // slot.
                if (myLoadingImage.size() > 1) {
                    removeUpLoaded(myLoadingImage.remove(1));
                }
                initUpLoadImage();
                break;
            case R.id.img_fankui_delete4:
                img_fankui_add2.setImageDrawable(null);
                img_fankui_add3.setImageDrawable(null);
                img_fankui_add4.setImageDrawable(null);
                // Guarded like delete3, so a tap on a slot past the end of the list only redraws.
                if (myLoadingImage.size() > 2) {
                    removeUpLoaded(myLoadingImage.remove(2));
                }
                initUpLoadImage();
                break;
            case R.id.txt_dialog_camera1:
                try {
                    // The camera path needs all three permissions; if any one is missing, all
                    // three are requested under code 100 and onRequestPermissionsResult opens the
                    // camera once they are granted.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(SyridexYijianFankui.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        uploadImageHelper.openCameraCut();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The dialog is dismissed whether the camera opened or a permission prompt was
                // shown instead.
                dialog.dismiss();
                break;
            case R.id.txt_choose_gallary1:
                try {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(SyridexYijianFankui.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_STORAGE);
                    } else {
                        Intent intent = new Intent(SyridexYijianFankui.this, SyridexTencentPhotosActivity.class);
                        // photoSize tells the picker how many images are already uploaded and
                        // totalSize gives the overall cap of 3.
                        intent.putExtra("photoSize", myUpLoadUrlFiles != null ? myUpLoadUrlFiles.size() : 0);
                        intent.putExtra("totalSize", 3);
                        // The picker's result comes back through onActivityResult, which hands it
                        // to uploadImageHelper and so to onResults.
                        startActivityForResult(intent, MY_PERMISSIONS_REQUEST_STORAGE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                break;
            case R.id.txt_choose_cancel:
                dialog.dismiss();
                break;
            case R.id.ll_phone:
                // 将QQ号复制到剪贴板
                ClipboardManager cm1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData clip1 = ClipData.newPlainText("text", "1000000001");
                // The copied text is a fixed literal; only the toast tells the user what it is.
                cm1.setPrimaryClip(clip1);
                toast("已将QQ号码复制至剪贴板");
                break;
            case R.id.ll_wechat:
                // 将微信复制到剪贴板
                ClipboardManager cm2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData clip2 = ClipData.newPlainText("text", "1000000001");
                cm2.setPrimaryClip(clip2);
                toast("已将微信号码复制至剪贴板");
                break;
            default:
                break;
        }
    }

    //初始化图片助手
    void initUploadImageHelper(ImageView img_fankui_add1) {
        // The helper is given this activity; picked photos, crop results and upload outcomes all
        // come back through the callback set below.
        uploadImageHelper = new UploadImageHelper(this);
        uploadImageHelper.setCallback(new UploadImageHelper.Callback() {
            @Override
            public void onResults(List<String> photos) {
                Log.e("wfc", "myUpLoadUrl:122 ");
                if (myLoadingImage == null) {
                    myLoadingImage = new ArrayList<>();
                }
                // Gallery picks are appended as a batch and previewed at once, then the whole
                // batch is uploaded; results arrive in the list form of onUploadSuccess.
                myLoadingImage.addAll(photos);
                initUpLoadImage();
                uploadImageHelper.doOSSSetting2(photos);
            }

            @Override
            public void onCropResult(Uri uri) {
                if (myLoadingImage == null) {
                    myLoadingImage = new ArrayList<>();
                }
                // A camera image is cropped first; the same uri.getPath() string is stored as the
                // preview and given to the upload, so removeUpLoaded can match it later.
                myLoadingImage.add(uri.getPath());
                initUpLoadImage();
                uploadImageHelper.doOSSSetting(uri.getPath(), SyridexYijianFankui.this);
            }

            @Override
            public void onActionImageResult(Uri uri, String filePath) {
            }

            @Override
            public void onUploadSuccess(String path, String url) {
                if (myUpLoadUrlFiles == null) {
                    myUpLoadUrlFiles = new ArrayList<>();
                }
                // URL and path are appended in the same step, keeping index i of both lists on the
                // same image.
                myUpLoadUrlFiles.add(url);
                myUpLoadPaths.add(path);
                isPhoto = true;
                Log.e("wfc", "myUpLoadUrl " + url);
                myHandler.sendEmptyMessage(0);
            }

            @Override
            public void onUploadSuccess(List<String> paths, List<String> urls) {
                if (myUpLoadUrlFiles == null) {
                    myUpLoadUrlFiles = new ArrayList<>();
                }
                // Alignment with myUpLoadPaths holds only if the helper reports paths and urls of
                // equal length in matching order.
                myUpLoadUrlFiles.addAll(urls);
                myUpLoadPaths.addAll(paths);
                isPhoto = true;
                myHandler.sendEmptyMessage(0);
            }

            @Override
            public void onUploadError(Throwable e) {
                // A failed image stays in myLoadingImage with no URL; deleting it later finds
                // nothing in myUpLoadPaths and removes only the preview.
                toast("上传失败，请重新上传");
            }

        });
    }

    //删除一张预览图上传得到的地址; a preview whose upload failed or is still running has none
    private void removeUpLoaded(String path) {
        // indexOf returns the first equal path, so if the same file was added twice, the first
        // copy's URL is dropped. Example: paths [p1, p2], URLs [u1, u2]; removing p2 gives at = 1,
        // leaving [p1] and [u1].
        int at = myUpLoadPaths.indexOf(path);
        if (at >= 0) {
            myUpLoadPaths.remove(at);
            myUpLoadUrlFiles.remove(at);
        }
    }

    //展示图片
    public void initUpLoadImage() {
        // Delete icons are hidden up front so slots beyond the list length end with none; the
        // delete branches clear the preview images themselves.
        img_fankui_delete2.setVisibility(View.GONE);
        img_fankui_delete3.setVisibility(View.GONE);
        img_fankui_delete4.setVisibility(View.GONE);
        // With nothing to show, isPhoto is cleared even if URLs were uploaded earlier, and message
        // 0 re-evaluates the submit button.
        if (myLoadingImage == null || myLoadingImage.size() <= 0) {
            isPhoto = false;
            myHandler.sendEmptyMessage(0);
            return;
        }
        // Entry i is drawn into preview i + 2 with its delete icon shown; entries from index 3 on
        // are not drawn.
        for (int i = 0; i < myLoadingImage.size(); i++) {
            switch (i) {
                case 0:
                    Log.e(TAG, "initUpLoadImage: " + myLoadingImage.get(0));
                    Glide.with(this).load(myLoadingImage.get(0)).into(img_fankui_add2);
                    img_fankui_delete2.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    Glide.with(this).load(myLoadingImage.get(1)).into(img_fankui_add3);
                    img_fankui_delete3.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    Glide.with(this).load(myLoadingImage.get(2)).into(img_fankui_add4);
                    img_fankui_delete4.setVisibility(View.VISIBLE);
                    break;
            }

        }
    }

    //发送反馈信息
    private void postYijianData() {
        Map<String, String> options = new HashMap<>();
        // An empty id ends the method before any request is built, with no message to the user.
        String id = SyridexUtil.getEid(this);//id
        String content = edit_feedback.getText().toString();
        // The client type is 2 when SyridexUtil.checkIsCompany is true, otherwise 1.
        int clientType = SyridexUtil.checkIsCompany(this) ? 2 : 1;
        if (TextUtils.isEmpty(id)) return;
        options.put("uid", id);
        // Content is left out when empty, which is the image-only case that validation lets
        // through.
        if (!TextUtils.isEmpty(content))
            options.put("content", content);
        options.put("clientType", String.valueOf(clientType));//用户类型
        options.put("deviceType", "2");//设备类型
        String veriosnName = SyridexUtil.getVersionName(this);
        if (!TextUtils.isEmpty(veriosnName))
            options.put("appVersion", veriosnName);//app的版本号
        String phone_firm = android.os.Build.MANUFACTURER;//手机厂商
        String phone_version = android.os.Build.MODEL;//手机型号
        String systemVersion = Build.VERSION.RELEASE;//手机系统版本
        if (!TextUtils.isEmpty(phone_firm))
            options.put("phoneFirm", phone_firm);
        if (!TextUtils.isEmpty(phone_version))
            options.put("phoneVersion", phone_version);
        if (!TextUtils.isEmpty(systemVersion))
            options.put("phoneSystemVersion", systemVersion);

        // The URLs are joined without a trailing comma, so [u1, u2, u3] becomes "u1,u2,u3"; with
        // no uploads the covers key is absent.
        if (myUpLoadUrlFiles != null && myUpLoadUrlFiles.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < myUpLoadUrlFiles.size(); i++) {
                sb.append(myUpLoadUrlFiles.get(i));
                if (i != myUpLoadUrlFiles.size() - 1) {
                    sb.append(",");
                }
            }
            options.put("covers", sb.toString());
        }

        // The request runs on the io scheduler and its result is observed on the main thread, so
        // the toasts and finish() below run on the UI thread.
        RetrofitHelper.getServer().insertFeedback(options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    JSONObject jsonObject = new JSONObject(string);
                    JSONObject json = new JSONObject(string);
                    // A status of -3 hands off to SyridexUtil.errorPage and the screen stays open.
                    if (json.optInt("status") == -3) {
                        SyridexUtil.errorPage(SyridexYijianFankui.this);
                        return;
                    }
                    Log.e(TAG, "onResponse: " + string);
                    // On status 1 the screen closes in both branches; one exact message instead
                    // opens SyridexDailyLoginActivity through doJumpToActivityScore with a value
                    // of 10.
                    if (jsonObject.optInt("status") == 1) {
                        String result = jsonObject.optString("msg");
                        if (TextUtils.equals(result, "今日首次反馈，班币+10")) {
                            SyridexJumpUtils.doJumpToActivityScore(SyridexYijianFankui.this, SyridexDailyLoginActivity.class, "other", "今日首次反馈", 10);
                        } else {
                            toast(result);
                        }
                        finish();
                    } else {
                        toast("提交失败");
                    }
                } catch (Exception e) {
                    // A body that is not valid JSON lands here and is only printed, so the user
                    // sees no toast.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures and HTTP errors raised by the call end here with a generic
                // toast.
                toast("服务器开小差了");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are dropped; every other result, from the camera or from the gallery
        // request 200, goes to the helper, which drives the callbacks above.
        if (resultCode != RESULT_CANCELED) {
            uploadImageHelper.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Each branch re-reads the current permission state instead of grantResults, so a
            // branch runs only when every permission it needs is now held.
            if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA
                    && PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                toast("授权成功");
                uploadImageHelper.openCameraCut();
                // The dialog is dismissed here as well as in onClick before the prompt appeared.
                dialog.dismiss();
            } else if (requestCode == MY_PERMISSIONS_REQUEST_STORAGE
                    && PermissionChecker.checkSelfPermission(SyridexYijianFankui.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                toast("授权成功");
                Intent intent = new Intent(this, SyridexTencentPhotosActivity.class);
                // Matches the extras of the direct gallery path in onClick, so both routes open
                // the picker the same way.
                intent.putExtra("photoSize", myUpLoadUrlFiles != null ? myUpLoadUrlFiles.size() : 0);

                intent.putExtra("totalSize", 3);
                startActivityForResult(intent, MY_PERMISSIONS_REQUEST_STORAGE);
                dialog.dismiss();
            } else if ((requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE && PermissionChecker.checkSelfPermission(SyridexYijianFankui.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)) {
                toast("授权成功");
                SyridexUtil.callNowOld(this,
                        "您确定给对方打电话吗？", "取消", "确定",
                        "0000-00000000");
            } else if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
                // grantResults[0] assumes the result array is not empty; an empty array throws and
                // is caught below.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    SyridexUtil.callPhone(SyridexYijianFankui.this, "0000-00000000");
                } else {
                    SyridexUtil.callPhone(SyridexYijianFankui.this, "0000-00000000");
                }
            }
        } catch (Exception e) {
            // Any failure in these branches is printed and the screen stays as it was.
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // While SyridexConstants.OSSFLAG is false, every resume reloads the app config with
            // the stored versionConfig, which defaults to 0.
            if (!SyridexConstants.OSSFLAG) {
                SharedPreferences sp = getSharedPreferences("isfirst", MODE_PRIVATE);
                SyridexUtil.getAppConfigRepeat(this, sp.getInt("versionConfig", 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myHandler != null) {
            // Dropping queued messages stops handleMessage from touching this activity's views
            // after it is destroyed.
            myHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Static, holding the activity only through a weak reference, so queued messages do not keep a
     * finished activity in memory.
     */
    static class MyHandler extends Handler {
        WeakReference<SyridexYijianFankui> mActivity;

        public MyHandler(SyridexYijianFankui activity) {
            mActivity = new WeakReference<SyridexYijianFankui>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final SyridexYijianFankui activity = mActivity.get();
            switch (msg.what) {
                case 0:
                    // Either flag is enough: an uploaded image with empty text enables submit, and
                    // so does text with no images.
                    if (activity.isPhoto || activity.isContent) {
                        activity.text_top_regist.setTextColor(Color.parseColor("#fb6749"));
                        activity.text_top_regist.setEnabled(true);
                        activity.text_top_regist.setClickable(true);
                    } else {
                        activity.text_top_regist.setTextColor(Color.parseColor("#cccccc"));
                        activity.text_top_regist.setEnabled(false);
                        activity.text_top_regist.setClickable(false);
                    }
                    break;
            }
        }
    }
}
