/*
 * Edits the signed-in user's profile: avatar, name, position or WeChat ID, and home region.
 * getData loads the current profile and setData fills the views, the working fields and the have*
 * flags. Later edits come from the name and WeChat watchers, from sub-screens returning on request
 * code 28, from the region picker, and from the avatar dialog (preset grid, or camera/album crop
 * plus upload). Each edit updates a flag and posts message 0 to the handler, which enables or
 * disables the top-right save text. Saving runs postData, which sends only non-empty values and
 * finishes the screen when the server reports success. Company accounts need a position; other
 * accounts need a WeChat ID and see extra rows.
 */
package com.syridex.zhaopin.partactivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.BaseGridViewAdapter;
import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.SyridexCompanyHomeInfoModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexGetCityArea;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.utils.UploadImageHelper;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 企业个人资料页面
 */

public class SyridexUserDataActivity extends Activity implements View.OnClickListener {

    @BindView(R.id.tv_company_hometown)
    TextView tv_company_hometown;
    @BindView(R.id.tv_info_wechat)
    EditText tv_info_wechat;
    @BindView(R.id.layout_company_hometown)
    RelativeLayout layout_company_hometown;
    @BindView(R.id.rel_info_wechat)
    RelativeLayout rel_info_wechat;
    @BindView(R.id.rel_sex)
    RelativeLayout rel_sex;
    @BindView(R.id.layout_create_resume_brithday)
    RelativeLayout layout_create_resume_brithday;
    @BindView(R.id.layout_create_resume_exp)
    RelativeLayout layout_create_resume_exp;
    @BindView(R.id.layout_create_resume_degree)
    RelativeLayout layout_create_resume_degree;
    @BindView(R.id.img_title_backup1)
    ImageView img_title_backup1;
    @BindView(R.id.text_top_title1)
    TextView text_top_title1;
    @BindView(R.id.text_top_right1)
    TextView text_top_right1;
    @BindView(R.id.iv_company_edit_head)
    ImageView headIv;
    @BindView(R.id.tv_company_edit_name)
    EditText nameTv;
    @BindView(R.id.tv_company_edit_position)
    TextView positionTv;
    @BindView(R.id.layout_company_edit_position)
    RelativeLayout layout_company_edit_position;
    @BindView(R.id.btn_update_data)
    Button btn_update_data;
    @BindView(R.id.img_word_clear_name)
    ImageView img_word_clear_name;
    @BindView(R.id.img_word_clear_name2)
    ImageView img_word_clear_name2;
    /**
     * One spinner serves both the avatar upload and the save request. Each flow sets its own
     * message before showing it.
     */
    private ProgressDialog progressDialog;
    /**
     * These completeness flags are read only by the handler. setData, the name watcher,
     * onActivityResult and the avatar callbacks write them. havePosition counts only for company
     * accounts and havaWechat only for the others.
     */
    private boolean haveHead, haveName,havePosition,havaWechat;
    private UploadImageHelper uploadImageHelper;
    /**
     * head holds one of three values: the server's avatar, a preset grid image address, or an
     * uploaded object key. After a failed upload it holds a random default. postData sends it only
     * when it differs from headBefore.
     */
    private String head, name,enterprisePosition,wechat;//需要上传的头像、名字
    /**
     * setData fills these snapshots. postData compares only headBefore against its working value.
     * onCropResult and the request-10 result also overwrite headBefore.
     */
    private String headBefore, nameBefore,enterprisePositionBefore,wechatBefore;//刚刚进入页面时复制的的头像、名字
    /**
     * The account id from getEid, sent by getData to load the profile.
     */
    private String id;
    private SyridexCompanyHomeInfoModel infoModel;
    private Dialog dialog;
    private SyridexGetCityArea getCityArea;
    BaseGridViewAdapter headView;
    /**
     * Home region ids, seeded from the launching intent and replaced by the region picker. 0 means
     * not chosen, and postData sends the region only when all three are non-zero.
     */
    private int mHomeProvinceId;
    private int mHomeCityId;
    private int mHomeAreaId;
    /**
     * Panels and grid of the avatar dialog, assigned anew each time showPicChoseDialog builds it.
     * onClick reads them when the preset-avatar row is tapped.
     */
    LinearLayout ll_top1,ll_top2;
    GridView gv_head;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // A company account needs head, name and position; other accounts need head, name
                // and WeChat ID. For example, a company account with an avatar and a name but no
                // position leaves the save text disabled.
                if(SyridexUtil.checkIsCompany(getApplicationContext())){
                    if (haveHead && haveName && havePosition) {
                        text_top_right1.setEnabled(true);
                        text_top_right1.setTextColor(Color.parseColor("#FB6749"));
                    } else {
                        text_top_right1.setEnabled(false);
                        text_top_right1.setTextColor(Color.parseColor("#60000000"));
                    }
                }else {
                    if (haveHead && haveName && havaWechat) {
                        text_top_right1.setEnabled(true);
                        text_top_right1.setTextColor(Color.parseColor("#FB6749"));
                    } else {
                        text_top_right1.setEnabled(false);
                        text_top_right1.setTextColor(Color.parseColor("#60000000"));
                    }
                }

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_user_data);
        Eyes.setStatusBarLightMode(this);
        // The views must be bound before getBeforeData and initProgress, because both write to
        // bound views.
        ButterKnife.bind(this);
        // The network check only warns. Loading still proceeds, and getData's onError leaves the
        // views unfilled.
        if (!SyridexNetUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtil.showCenter(this, "请检查网络");
        }
        id = SyridexUtil.getEid(getApplicationContext());
        // The watchers and the upload helper are set up before getData, so setData's setText calls
        // already pass through the name watcher.
        getBeforeData();
        initProgress();
        closeActivity(img_title_backup1);
        initUploadImageHelper();
        getData();
    }

    private void getBeforeData() {
        // getExtras must return a bundle here, because the code calls getString on it without a
        // null check. A missing id key falls back to 0, which means not chosen.
        Bundle bundle=getIntent().getExtras();
        String hometown = bundle.getString("hometown");
        if (!TextUtils.isEmpty(hometown)) {
            tv_company_hometown.setText(hometown);
        }
        mHomeProvinceId = bundle.getInt("provinceId", 0);
        mHomeCityId = bundle.getInt("cityId", 0);
        mHomeAreaId = bundle.getInt("areaId", 0);
    }

    /**
     * 初始化Progress
     */
    private void initProgress() {
        // The spinner cannot be dismissed by the user, so only the upload and save callbacks close
        // it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        // Company accounts see the position row and lose the sex, birthday, experience and degree
        // rows. Other accounts get the reverse.
        if(SyridexUtil.checkIsCompany(getApplicationContext())){
            rel_sex.setVisibility(View.GONE);
            layout_create_resume_brithday.setVisibility(View.GONE);
            layout_create_resume_exp.setVisibility(View.GONE);
            layout_create_resume_degree.setVisibility(View.GONE);
            layout_company_edit_position.setVisibility(View.VISIBLE);
        }else {
            rel_sex.setVisibility(View.VISIBLE);
            layout_create_resume_brithday.setVisibility(View.VISIBLE);
            layout_create_resume_exp.setVisibility(View.VISIBLE);
            layout_create_resume_degree.setVisibility(View.VISIBLE);
            layout_company_edit_position.setVisibility(View.GONE);
        }
    }

    /**
     * 关闭当前页
     * void
     */
    public void closeActivity(View view) {
        // The listener goes on the img_title_backup1 field, whatever view is passed in. The same
        // call also sets the title and the save label.
        img_title_backup1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // The transition override runs after finish so the closing screen slides out to
                // the right instead of using the default animation.
                overridePendingTransition(0, R.anim.base_slide_right_out);
            }
        });
        text_top_title1.setText("个人资料");
        text_top_right1.setText("保存");
    }

    @Override
    public void onClick(View v) {
        // Serves both screen views and the avatar dialog's rows. showPicChoseDialog registers this
        // activity as the listener for the camera, album, preset and cancel rows.
        switch (v.getId()){
            case R.id.layout_company_edit_head://更换头像
                showPicChoseDialog("拍照", "相册", "取消");
                break;
            case R.id.txt_choose_cancel:
                dialog.dismiss();
                break;
            case R.id.ll_choose_head:
                // Swaps the dialog from the source menu to the preset-avatar grid. A new adapter
                // is created on every tap.
                ll_top1.setVisibility(View.GONE);
                ll_top2.setVisibility(View.VISIBLE);
                headView = new BaseGridViewAdapter(this);
                gv_head.setAdapter(headView);
                break;
            case R.id.ll_dialog_camera1:
                try {
                    // The camera needs camera, read-storage and write-storage permissions. If any
                    // is missing, the code requests all three, and onRequestPermissionsResult
                    // opens the camera once they are granted. The dialog is dismissed in both
                    // branches.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)== PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED) {
                        uploadImageHelper.openCameraCut();
                    } else {
                        ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},MY_PERMISSIONS_REQUEST_CAMERA);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                break;
            case R.id.ll_choose_gallary1:
                try {
                    // The album needs only the two storage permissions. A later grant is handled
                    // under MY_PERMISSIONS_REQUEST_STORAGE in onRequestPermissionsResult.
                    if (ContextCompat.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED) {
                        uploadImageHelper.openPhotoAlbum();
                    } else {
                        ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},MY_PERMISSIONS_REQUEST_STORAGE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                break;
            case R.id.img_word_clear_name:
                nameTv.setText("");
                break;
            case R.id.img_word_clear_name2:
                tv_info_wechat.setText("");
                break;
            case R.id.btn_update_data:
                if (SyridexNetUtils.isNetworkAvailable(getApplicationContext())) {
                    // isFastDoubleClick returning true drops a rapid repeat tap, so one save does
                    // not send two requests.
                    if(SyridexUtil.isFastDoubleClick())
                        return;
                    postData();
                }else {
                    ToastUtil.showCenter(this, "请检查网络");
                }
                break;
            case R.id.layout_company_edit_name://名字
                // Name, position and WeChat sub-screens all use request code 28. onActivityResult
                // tells them apart by result code: 23, 31 and 1011.
                Intent i = new Intent(this, SyridexComCheckShortName2Activity.class);
                i.putExtra("type", "name");
                i.putExtra("name", nameTv.getText().toString());
                this.startActivityForResult(i, 28);
                break;
            case R.id.layout_company_hometown://家乡
                // The picker is created once and reused. Its six-argument callback writes the
                // display text and all three region ids that postData later sends.
                if (getCityArea == null) {
                    getCityArea = new SyridexGetCityArea(this, new SyridexGetCityArea.Callback() {
                        @Override
                        public void city(String value) {
                        }
                        @Override
                        public void city(String province,String city,String district,int provinceId,int cityId,int areaId) {
                            Log.e("TAG", "city: "+city+cityId+" "+province+provinceId+" "+district+areaId);
                            tv_company_hometown.setText(province+" "+city+" "+district);
                            mHomeProvinceId = provinceId;
                            mHomeCityId = cityId;
                            mHomeAreaId = areaId;
                        }
                    });
                }
                // Called on every tap, so the picker is shown from cached data or after a fresh
                // download.
                getCityArea();
                break;
            case R.id.layout_company_edit_position://职位
                Intent intent = new Intent(this, SyridexComChangeMyPositionActivity.class);
                this.startActivityForResult(intent, 28);
                break;
            case R.id.rel_info_wechat:
                Intent intent2 = new Intent(this, SyridexChangeWeChatActivity.class);
                intent2.putExtra("wechat", tv_info_wechat.getText().toString());
                this.startActivityForResult(intent2, 28);
                break;
            default:                break;
        }
    }

    private void getCityArea() {
        // With cached region data, the picker opens at once and the cache is then refreshed in the
        // background. Without it, the picker opens only after the district JSON arrives and has
        // been cached.
        if (!TextUtils.isEmpty(SyridexUtil.readCityData(this))) {
            if (getCityArea != null) {
                getCityArea.getCityArea();
            }
            SyridexUtil.getCityDataFromHttp(this);
        } else {
            final SharedPreferences setting = getSharedPreferences("isfirstCity", MODE_PRIVATE);
            setting.getInt("version", 0);
            RetrofitHelper.getServer().getDistrictJSON(0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody value) {
                            try {
                                // the body can only be read once
                                String cityData = value.string();
                                // The text is stored before the picker opens, and the version is
                                // recorded after it. optInt yields 0 when the response has no
                                // version field.
                                SyridexUtil.writeCityData(cityData, SyridexUserDataActivity.this);
                                getCityArea.getCityArea();
                                JSONObject jsonObject = new JSONObject(cityData);
                                int version = jsonObject.optInt("version");
                                setting.edit().putInt("version", version).apply();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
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




    private void postData() {
        // An empty WeChat ID is allowed; lengths 1 to 5, or above 20, are rejected. For example, a
        // 5-character ID shows the toast and moves focus to the field without sending anything.
        int length = tv_info_wechat.getText().toString().length();
        if ((length > 0 && length < 6) || (length > 20)) {
            ToastUtil.showCenter(this, "请输入6~20位微信号");
            tv_info_wechat.requestFocus();
            return;
        }

        // Only non-empty values are added, so clearing a field omits the key rather than sending
        // an empty value.
        Map<String, String> params = new HashMap<String, String>();

        String id1 = SyridexUtil.getEid(this);
        if (!TextUtils.isEmpty(id1))
            params.put("id", id1);
        // TextUtils.equals treats two nulls as equal. An unchanged avatar is therefore left out of
        // the request, while a preset or uploaded avatar is sent.
        if (!TextUtils.equals(headBefore, head))
            params.put("head", head);
        // The name comes from the text field, not from the name field, so typed edits are included
        // even without a sub-screen result.
        if(!TextUtils.isEmpty(nameTv.getText().toString()))
            params.put("name", nameTv.getText().toString());
        if (!TextUtils.isEmpty(enterprisePosition))
            params.put("enterprisePosition", enterprisePosition);
        if(!TextUtils.isEmpty(tv_info_wechat.getText().toString()))
            params.put("weixin", tv_info_wechat.getText().toString());
        // A partly known region, where any id is 0, is left out entirely.
        if (mHomeProvinceId != 0 && mHomeCityId != 0 && mHomeAreaId != 0) {
            params.put("userProvince", String.valueOf(mHomeProvinceId));
            params.put("userCity", String.valueOf(mHomeCityId));
            params.put("userDistrict", String.valueOf(mHomeAreaId));
        }

        progressDialog.setMessage("修改中...");
        progressDialog.show();

        // The request runs on the io scheduler, and its result is delivered on the main thread so
        // the callbacks can touch views and the dialog.
        RetrofitHelper.getServer()
                .updateEnterprise(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            JSONObject jsonObject = new JSONObject(value.string());
                            // Status -3 leaves this callback early through errorPage, skipping the
                            // success and error handling below.
                            if (jsonObject.optInt("status") == -3) {
                                SyridexUtil.errorPage(SyridexUserDataActivity.this);
                                return;
                            }
                            // On status 1, the locally stored name is updated with the trimmed
                            // text and the avatar only when head is non-empty, then the screen
                            // closes.
                            if (jsonObject.optInt("status", 0) == 1) {
                                ToastUtil.showCenter(SyridexUserDataActivity.this, "修改成功");
                                SyridexUtil.update(nameTv.getText().toString().trim(), SyridexUserDataActivity.this);
                                if (!TextUtils.isEmpty(head)) {
                                    SyridexUtil.updateAvatar(head, SyridexUserDataActivity.this);
                                }
                                progressDialog.dismiss();
                                finish();
                            } else {
                                progressDialog.dismiss();
                                // A "words" array in a failed response switches to the
                                // sensitive-word prompt; otherwise the server's msg text is shown.
                                JSONArray errors = jsonObject.optJSONArray("words");
                                if (errors != null) {
                                    SyridexUtil.showSensitivePrompt(SyridexUserDataActivity.this);
                                } else {
                                    ToastUtil.showCenter(SyridexUserDataActivity.this, jsonObject.optString("msg"));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showCenter(SyridexUserDataActivity.this, getResources().getString(R.string.toast_check_network));
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * These request codes tie permission requests in onClick to their branches in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 100;// 申请相机权限的requestCode
    private static final int MY_PERMISSIONS_REQUEST_STORAGE = 200;// 申请存储权限的requestCode
    public void showPicChoseDialog(String one, String two, String cancel) {
        // Builds a new bottom dialog on each call and replaces the dialog field that onClick and
        // onRequestPermissionsResult dismiss. The three text parameters are not read by this code.
        View inflate = getLayoutInflater().inflate(R.layout.dialog_camera1, null);
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting y to the display height, with full width and wrap height, pushes the window to
        // the screen's bottom edge.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        window.setAttributes(wl);
        ll_top1 = (LinearLayout) inflate.findViewById(R.id.ll_top1);
        ll_top2 = (LinearLayout) inflate.findViewById(R.id.ll_top2);
        LinearLayout ll_a = (LinearLayout) inflate.findViewById(R.id.ll_dialog_camera1);
        LinearLayout ll_b = (LinearLayout) inflate.findViewById(R.id.ll_choose_gallary1);
        LinearLayout ll_h = (LinearLayout) inflate.findViewById(R.id.ll_choose_head);
        TextView ca = (TextView) inflate.findViewById(R.id.txt_choose_cancel);
        gv_head = (GridView) inflate.findViewById(R.id.gv_head);
        gv_head.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The first four cells choose women images numbered 1 to 4; later cells choose men
                // images numbered from 1. For example, position 5 gives 5 - 3 = men image 2.
                if (position < 4) {
                    head = "http://images.example/users/defaulthead/enp_v1_women" + (position + 1) + ".png";
                } else {
                    head = "http://images.example/users/defaulthead/enp_v1_men" + (position - 3) + ".png";
                }
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.img_no_head)
                        .transform(new CircleCrop());
                Glide.with(getApplicationContext()).load(head).apply(options).into(headIv);
                // The preset address is kept in head and sent by postData, because it differs from
                // the loaded headBefore.
                haveHead = true;
                dialog.dismiss();
            }
        });
        // The dialog always opens on the source menu; the preset grid is shown only after the
        // preset row is tapped.
        ll_top1.setVisibility(View.VISIBLE);
        ll_top2.setVisibility(View.GONE);
        ll_a.setOnClickListener(this);
        ll_b.setOnClickListener(this);
        ca.setOnClickListener(this);
        ll_h.setOnClickListener(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // 生成临时文件路径
        uploadImageHelper.genTemPhotoPath();
    }



    void initUploadImageHelper() {
        // The top-right text saves the same way as btn_update_data: a network check, the
        // repeat-tap guard, then postData.
        text_top_right1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SyridexNetUtils.isNetworkAvailable(getApplicationContext())) {
                    if (SyridexUtil.isFastDoubleClick()) {
                        return;
                    }
                    postData();
                } else {
                    ToastUtil.showCenter(SyridexUserDataActivity.this, "请检查网络");
                }
            }
        });

        // Spaces are blocked at input, so the length checks below count only non-space characters.
        SyridexUtil.setEditTextInhibitInputSpace(nameTv);

        nameTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A name counts as filled only at 2 to 6 characters that isChinese accepts. For
                // example, one character shows the clear icon but sets haveName to false.
                int length = s.length();
                if (length > 0) {
                    img_word_clear_name.setVisibility(View.VISIBLE);
                    if(length>=2&&length<=6&& SyridexUtil.isChinese(s.toString())){
                        haveName = true;
                        handler.sendEmptyMessage(0);
                    }else {
                        haveName = false;
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    img_word_clear_name.setVisibility(View.GONE);
                    haveName = false;
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tv_info_wechat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This watcher only toggles the clear icon. havaWechat changes only in setData or
                // on result 1011, not while typing.
                if (s.length() > 0) {
                    img_word_clear_name2.setVisibility(View.VISIBLE);
                } else {
                    img_word_clear_name2.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The helper must exist before showPicChoseDialog calls genTemPhotoPath, and before
        // onActivityResult forwards results to it.
        uploadImageHelper = new UploadImageHelper(this, "head");
        uploadImageHelper.setCallback(new UploadImageHelper.Callback() {
            @Override
            public void onActionImageResult(Uri uri, String code) {

            }

            @Override
            public void onCropResult(Uri imageUri) {
                // The cropped image is shown at once, and its upload starts with the spinner
                // shown. head keeps its old value until the upload succeeds.
                Glide.with(getApplicationContext()).load(imageUri).apply(new RequestOptions().transform(new CircleCrop())).into(headIv);
                headBefore = imageUri.toString();
                uploadImageHelper.doOSSSetting(imageUri.getPath(), SyridexUserDataActivity.this);
                progressDialog.setMessage("上传头像中...");
                progressDialog.show();
            }

            @Override
            public void onUploadSuccess(String objectKey) {
                progressDialog.dismiss();
                // The uploaded object key becomes the value postData compares with headBefore and
                // sends.
                head = objectKey;
                haveHead = true;
                handler.obtainMessage(0).sendToTarget();
            }

            @Override
            public void onUploadSuccess(List<String> list) {

            }

            @Override
            public void onUploadError(Throwable throwable) {
                progressDialog.dismiss();
                // A failed upload still leaves a sendable avatar: one of the first five
                // DEFAULT_HEAD entries, picked at random. The error text is reported as an
                // analytics event.
                head = SyridexConstants.DEFAULT_HEAD[getRandomCount()];
                haveHead = true;
                handler.obtainMessage(0).sendToTarget();
                Map<String, String> map = new HashMap<>();
                map.put("errorMessage", throwable.toString());
                MobclickAgent.onEvent(SyridexUserDataActivity.this, "upload_oss_error", map);
            }

            @Override
            public void onResults(List<String> result) {

            }
        });
    }


    public int getRandomCount() {
        // nextInt(5) returns 0 to 4 inclusive, so DEFAULT_HEAD must have at least five entries.
        Random random = new Random();
        return random.nextInt(5);
    }

    private void getData() {
        // Fetches this account's profile by id. The result is stored in onNext and applied in
        // onComplete, which runs after the last item arrives.
        OkRequestParams params = new OkRequestParams();
        params.put("id", id);

        RetrofitHelper.getServer()
                .getCompanyDetailsPersonal(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SyridexCompanyHomeInfoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SyridexCompanyHomeInfoModel value) {
                        infoModel = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // The status is checked against login state before the fields are filled.
                        SyridexUtil.checkLoginIsSuccess(infoModel.getStatus(), SyridexUserDataActivity.this);
                        setData();
                    }
                });
    }

    private void setData() {
        // Without a model or its detail, the views, working fields and flags keep their defaults,
        // so the save text stays disabled.
        if (infoModel == null || infoModel.getDetail() == null) {
            return;
        }
        // Each non-empty server value fills its view, its working field, its snapshot and its
        // flag. Empty values leave all four untouched.
        if (!TextUtils.isEmpty(infoModel.getDetail().getHead())) {
            RequestOptions options = new RequestOptions().transform(new CircleCrop());
            options.placeholder(R.drawable.icon_createresume_default);
            Glide.with(getApplicationContext()).load(infoModel.getDetail().getHead()).apply(options).into(headIv);
            head = infoModel.getDetail().getHead();
            headBefore = head;
            haveHead = true;
        }
        if (!TextUtils.isEmpty(infoModel.getDetail().getName())) {
            // setText triggers the name watcher, which may set haveName to false, for example for
            // a 7-character name. The assignment below then sets it back to true, so a loaded name
            // counts as filled until it is edited.
            nameTv.setText(infoModel.getDetail().getName());
            nameTv.setSelection(infoModel.getDetail().getName().length());
            name = infoModel.getDetail().getName();
            haveName = true;
            nameBefore = name;
        }
        if (!TextUtils.isEmpty(infoModel.getDetail().getEnterprisePosition())) {
            positionTv.setText(infoModel.getDetail().getEnterprisePosition());
            enterprisePosition = infoModel.getDetail().getEnterprisePosition();
            havePosition = true;
            enterprisePositionBefore = enterprisePosition;
        }
        if (!TextUtils.isEmpty(infoModel.getDetail().getWeixin())) {
            tv_info_wechat.setText(infoModel.getDetail().getWeixin());
            wechat = infoModel.getDetail().getWeixin();
            wechatBefore = wechat;
            havaWechat = true;
        }
        // A single refresh after all fields are applied sets the initial state of the save text.
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three sub-screens return on code 28 with the new value. A result code outside 23, 31
        // and 1011 is ignored. These branches read data without a null check.
        if (requestCode == 28) {//更改资料
            switch (resultCode) {
                case 23://名字
                    name = data.getStringExtra("content");
                    // Setting the text also runs the name watcher, but the lines below then set
                    // haveName from emptiness alone.
                    nameTv.setText(name);
                    haveName = !TextUtils.isEmpty(name);
                    handler.obtainMessage(0).sendToTarget();
                    break;
                case 31: // 企业职位
                    enterprisePosition = data.getStringExtra("content");
                    positionTv.setText(enterprisePosition);
                    havePosition = !TextUtils.isEmpty(enterprisePosition);
                    handler.obtainMessage(0).sendToTarget();
                    break;
                case 1011:
                    wechat = data.getStringExtra("wechat");
                    tv_info_wechat.setText(wechat);
                    havaWechat = !TextUtils.isEmpty(wechat);
                    handler.obtainMessage(0).sendToTarget();
                    break;
                default:
                    break;
            }
        }
        // Result code 10 on request 10 carries an image address under "littlephoto", which is
        // shown and stored as headBefore.
        if ((requestCode == 10) && (resultCode == 10)) {
            if (data != null) {
                headBefore = data.getStringExtra("littlephoto");
                Glide.with(getApplicationContext()).load(headBefore).apply(new RequestOptions().transform(new CircleCrop())).into(headIv);
            } else {
                Log.e("CompanyMyMessageAct", "data为空");
            }
        }

        // Any result that is not cancelled is also passed to the upload helper, including the
        // code-28 results handled above. This is how camera, album and crop results reach it.
        if (resultCode != RESULT_CANCELED) {
            uploadImageHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Each branch rechecks the real permission state instead of reading grantResults. A
            // grant then runs the action that was blocked in onClick and closes the dialog.
            if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA && (PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA)== PackageManager.PERMISSION_GRANTED)
                    && PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED
                    && PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED) {
                ToastUtil.showCenter(this, "授权成功");
                uploadImageHelper.openCameraCut();
                dialog.dismiss();
            }else if(requestCode == MY_PERMISSIONS_REQUEST_STORAGE  && PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED
                    && PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED){
                ToastUtil.showCenter(this, "授权成功");
                uploadImageHelper.openPhotoAlbum();
                dialog.dismiss();
            }
            else if(grantResults[0]!=PackageManager.PERMISSION_GRANTED){
                ToastUtil.showCenter(this, "权限已被禁止");
            }
            else {
                ToastUtil.showCenter(this, "授权失败");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // When OSSFLAG is false, the app config is requested again on each resume, using the
            // stored versionConfig, which defaults to 0.
            if (!SyridexConstants.OSSFLAG) {
                SharedPreferences setting = getSharedPreferences("isfirst", MODE_PRIVATE);
                int versionNew = setting.getInt("versionConfig", 0);
                SyridexUtil.getAppConfigRepeat(this, versionNew);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
