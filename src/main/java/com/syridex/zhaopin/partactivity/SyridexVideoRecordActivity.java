/*
 * Loads recording guides for the user's role into a grid and tracks which one is checked. Once a
 * guide is checked, the go button leads through the permission step to the recorder. onCreate
 * reads the origin extra and the role first, because the skip button, the adapter and the guide
 * request all depend on them. The list that arrives from the server becomes datas, which the
 * adapter shows and which onItemClick and onClick change in place. jumpRecordActivity and
 * onRequestPermissionsResult are linked by request code 100, and both can end in
 * startVideoRecordActivity. The floating-window helpers lead through requestPermission and
 * openSetting back to the same permission step.
 */
package com.syridex.zhaopin.partactivity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.RecordItemAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.models.VideoRecordChoice;
import com.syridex.zhaopin.models.VideoRecordChoiceModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Screen where the user picks one recording guide from a three-column grid and then asks for the
 * camera, storage, audio and phone-state permissions needed to record; once they are granted, the
 * recorder opens.
 */
public class SyridexVideoRecordActivity extends SyridexBaseActivity implements RecordItemAdapter.OnItemClickListener{

    @BindView(R.id.recycler_record_item)
    RecyclerView mItemRecord;
    /**
     * Receives its highlighted background and is set clickable in onItemClick, once a guide has
     * been chosen.
     */
    @BindView(R.id.tv_video_record_go)
    TextView mRecordGo;
    @BindView(R.id.tv_video_record_other)
    TextView tv_video_record_other;
    @BindView(R.id.img_video_record_back)
    ImageView img_video_record_back;
    @BindView(R.id.img_video_record_hint)
    ImageView img_video_record_hint;
    @BindView(R.id.rel_video_record_background)
    RelativeLayout rel_video_record_background;
    @BindView(R.id.img_video_record_hint2)
    ImageView img_video_record_hint2;
    @BindView(R.id.tv_video_record_jump)
    TextView tv_video_record_jump;
    @BindView(R.id.tv_video_record_hint4)
    TextView tv_video_record_hint4;

    /**
     * Rebuilt from empty on each go-button press; it holds the same item objects as datas, so
     * flags set through it also show up in datas.
     */
    private ArrayList<VideoRecordChoice> choiceList;
    //维护录制item的数据源
    private List<VideoRecordChoice> datas;
    private RecordItemAdapter mAdapter;
    //判断用户身份   type == 0 员工   type == 1 雇主
    private int type;
    /**
     * mOrigin is the origin extra: it is compared against createResume and myMessage and forwarded
     * to the recorder. cutToFileName is set per role in onCreate.
     */
    private String identity,mOrigin,cutToFileName;
    private AlertDialog dialog;
    private Dialog chatErrorDialog;
    /**
     * Links the request in jumpRecordActivity to its answer in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 100;

    /**
     * Taken from key 5 of the detail object in the video control response; stays 0 if that request
     * or its parsing fails.
     */
    private int typeVideo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_video_record);
        ButterKnife.bind(this);

        // Read before initLayoutViews, which hides the skip button when the origin is myMessage.
        mOrigin = getIntent().getStringExtra("origin");

        //判断用户身份
        identity = SyridexUtil.checkUserRole(this);
        // The role must be resolved before initLayoutViews and setupRecordData, since the adapter
        // and the guide request both take type.
        if(identity.equals("来找活")){
            type = 0;
            cutToFileName = "edituser";
            tv_video_record_hint4.setText("老板更喜欢有视频的你");
        }else{
            type = 1;
            cutToFileName = "company";
            tv_video_record_hint4.setText("求职者更喜欢有视频的你");
        }
        initLayoutViews();
        bindViewListeners();
        setupRecordData();
        // Coming from resume creation, a score screen for the finished task opens on top of this
        // one, with 50 passed as the score value.
        if(TextUtils.equals(mOrigin,"createResume")){
            SyridexJumpUtils.doJumpToActivityScore(this,SyridexDailyLoginActivity.class,"other","完成创建简历任务",50);
        }
        getVideoRecordStatus();
    }

    private void getVideoRecordStatus() {
        // Fetches the server's video switches on an io thread and reads the body on the main
        // thread. Only the detail entry under key 5 is kept. Parse errors are printed and leave
        // typeVideo as it was; network errors and completion do nothing.
        RetrofitHelper.getServer()
                .getVideoServerControl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String str = responseBody.string();
                            JSONObject object = new JSONObject(str);
                            int status = object.optInt("status");
                            JSONObject jsonObject = object.getJSONObject("detail");
                            typeVideo = jsonObject.getInt("5");
                        }catch (Exception e){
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
     * Creates a non-cancelable dialog, shows it, then puts the error layout and a fixed message
     * into its window; only the close image cancels it. Any exception while building it is
     * printed, and no dialog appears.
     */
    void showChatErrorDialog() {
        try {
            chatErrorDialog = new android.app.AlertDialog.Builder(SyridexVideoRecordActivity.this, R.style.dialog).create();
            if (null == chatErrorDialog) return;
            chatErrorDialog.show();
            chatErrorDialog.setCancelable(false);
            Window window = chatErrorDialog.getWindow();
            window.setContentView(R.layout.dialog_huanxin_error);
            TextView text_login_score2;
            View img_close = window.findViewById(R.id.img_close);
            text_login_score2 = (TextView) window.findViewById(R.id.text_login_score2);
            text_login_score2.setText("攻城狮准备拍摄大礼中~\n敬请期待");

            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chatErrorDialog.cancel();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initLayoutViews() {
        // The skip button is hidden only for the myMessage origin; a null origin keeps it visible.
        if(mOrigin != null && mOrigin.equals("myMessage")){
            tv_video_record_jump.setVisibility(View.GONE);
        }
        mRecordGo.setClickable(false);
        GridLayoutManager manager = new GridLayoutManager(this,3,
                GridLayoutManager.VERTICAL,false);

        mItemRecord.setLayoutManager(manager);

        // The adapter starts with no data; setupRecordData fills it through updateRes when the
        // guides arrive.
        mAdapter = new RecordItemAdapter(this,null,mItemRecord,type);
        mItemRecord.setAdapter(mAdapter);
        // 8 dp becomes the left and right inset of every cell, and 22 dp the bottom inset of
        // first-row cells; see SpaceItemDecoration.
        mItemRecord.addItemDecoration(new SpaceItemDecoration(SyridexDensityUtil.dip2px
                (this,8.0F),SyridexDensityUtil.dip2px(this,22.0F)));
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void bindViewListeners() {
        // All four views go to this activity's onClick, which switches on the view id.
        mRecordGo.setOnClickListener(this);
        tv_video_record_other.setOnClickListener(this);
        img_video_record_back.setOnClickListener(this);
        tv_video_record_jump.setOnClickListener(this);
    }

    private void setupRecordData() {

        // Requests the guides for this role on an io thread. On the main thread, the body is first
        // read as JSON only to check status, then parsed again with Gson into the model. The
        // onError and onComplete handlers do nothing, so a failed request leaves the grid empty.
        RetrofitHelper.getServer()
                .getVideoGuides(String.valueOf(type+1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<ResponseBody>() {
                               @Override
                               public void onSubscribe(Disposable d) {

                               }

                               @Override
                               public void onNext(ResponseBody value) {
                                   JSONObject jsonObject = null;
                                   String string = "";
                                   try {
                                       string = value.string();
                                       jsonObject = new JSONObject(string);
                                   } catch (Exception e) {
                                       e.printStackTrace();
                                   }
                                   // A body that cannot be read or parsed as JSON stops here, with
                                   // datas and the grid unchanged.
                                   if (jsonObject == null) {
                                       return;
                                   }
                                   int status = jsonObject.optInt("status");
                                   // Status -3 sends the user to the shared error page instead of
                                   // filling the grid.
                                   if(status == -3){
                                       SyridexUtil.errorPage(SyridexVideoRecordActivity.this);
                                   }else {
                                       VideoRecordChoiceModel model = new Gson().fromJson(string, VideoRecordChoiceModel.class);
                                       // The results list becomes datas, the same list the adapter
                                       // now shows, so later check changes reach both.
                                       datas = model.getResults();
                                       mAdapter.updateRes(datas);
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                               }

                               @Override
                               public void onComplete() {
                               }
                           }
                );
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_video_record_go:
                // Counts the checked items and sets a click flag on each item: checked items get
                // false, unchecked ones true. Example: with three guides and only the second
                // checked, count is 1 and the flags become true, false, true, so the permission
                // step runs. With none checked, count stays 0 and nothing opens.
                choiceList = new ArrayList<>();
                int count = 0;
                if(datas != null){
                    for(int j = 0;j<datas.size();j++){
                        // choiceList starts empty and is filled in the order of datas, so index j
                        // here is the same object as datas.get(j).
                        choiceList.add(datas.get(j));
                        if(!datas.get(j).isCheck()){
                            choiceList.get(j).setClick(true);
                            Log.e(TAG, "onClick:1111 " +choiceList.get(j).isCheck());
                        }else{
                            count++;
                            Log.e(TAG, "onClick:1111 " +choiceList.get(j).isCheck());
                            choiceList.get(j).setClick(false);
                        }
                    }
                }
                if(count > 0){
                    jumpRecordActivity();
                }
                // The resume-creation analytics event is sent on every press from that origin,
                // whether or not a guide was checked.
                if(mOrigin != null && mOrigin.equals("createResume")){
                    SyridexUtil.updataYouMeng(SyridexVideoRecordActivity.this,"employee_createResume_onceRecord");
                }
                break;
            case R.id.tv_video_record_jump:
                // Sends an analytics event, then opens the main screen without finishing this one.
                SyridexUtil.updataYouMeng(SyridexVideoRecordActivity.this,"employee_createResume_jump");
                Intent intent1 = new Intent(this,SyridexMainActivity2.class);
                startActivity(intent1);
                break;
            case R.id.tv_video_record_other:
                Intent intent = new Intent(this,SyridexVideoDemoActivity.class);
                startActivity(intent);
                break;
            case R.id.img_video_record_back:
                // From resume creation, back opens the main screen instead of finishing;
                // onBackPressed does the same.
                if(TextUtils.equals(mOrigin,"createResume")){
                    Intent intent2 = new Intent(this,SyridexMainActivity2.class);
                    startActivity(intent2);
                }else{
                    finish();
                }
                break;
        }
    }

    /**
     * Requests the five permissions when at least one is missing; the answer arrives in
     * onRequestPermissionsResult under request code 100. If all are already granted, the recorder
     * opens at once.
     */
    public void jumpRecordActivity() {
        try {
            // If any one of the five permissions is missing, all five are requested together.
            if (ContextCompat.checkSelfPermission(SyridexVideoRecordActivity.this,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(SyridexVideoRecordActivity.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(SyridexVideoRecordActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    ||ContextCompat.checkSelfPermission(SyridexVideoRecordActivity.this,
                    Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                    ||ContextCompat.checkSelfPermission(SyridexVideoRecordActivity.this,
                    Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // 没有获取到权限  或者有的没有被允许
                ActivityCompat.requestPermissions(
                        SyridexVideoRecordActivity.this,
                        new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.READ_PHONE_STATE
                        },
                        MY_PERMISSIONS_REQUEST_CAMERA);
            }else{
                startVideoRecordActivity();
            }
        }catch (Exception e){
            // An exception from the checks or the request is printed, and no screen opens.
            e.printStackTrace();
        }

    }

    /**
     * Opens the recorder with the settings SyridexUtil.recordIntent gives the other recording
     * entries. The origin this screen was opened with goes on to the recorder.
     */
    private void startVideoRecordActivity() {
        // The recorder settings come from the shared helper; type is sent as an empty string.
        Intent intent = SyridexUtil.recordIntent(this);
        intent.putExtra("type", "");
        intent.putExtra("origin", mOrigin);
        startActivity(intent);
    }

    @Override
    public void onItemClick(int pos) {
            Log.e(TAG, "onItemClick: 11111111"  );
            // Every item is unchecked before pos is checked, so at most one guide is checked.
            // Example: tapping position 2 after position 0 leaves only item 2 checked.
            // notifyDataSetChanged then redraws every cell, because two cells change.
            for (int i = 0;i<datas.size();i++){
                datas.get(i).setCheck(false);
            }
            datas.get(pos).setCheck(true);
            mAdapter.notifyDataSetChanged();
            mRecordGo.setBackgroundResource(R.drawable.bg_btn);
        mRecordGo.setClickable(true);
    }

    private void showChoiceDialog() {
        // Cancelable dialog, centred in its window; the layout is placed on the window after
        // show().
        dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_record_choice);
        window.setGravity(Gravity.CENTER);
        TextView tv_know_choice = (TextView) window.findViewById(R.id.tv_know_choice);
        //知道了按钮的点击监听
        tv_know_choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 请求 悬浮窗 权限
     */
    private void askForPermission() {
        // For two manufacturer names, requestPermission's app op check decides what happens. On
        // other devices below API 23, the permission step runs directly. From API 23, the overlay
        // settings screen opens with request code 12 unless overlays are already allowed.
        if ("Xiaomi".equals(Build.MANUFACTURER)) {
            Log.e(TAG, "askForPermission: 1" );
            requestPermission();//小米
        } else if ("Meizu".equals(Build.MANUFACTURER)) {
            Log.e(TAG, "askForPermission: 2" );
            requestPermission();//魅族
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                jumpRecordActivity();
            } else {
                if (!Settings.canDrawOverlays(this)) {
                    try {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        startActivityForResult(intent, 12);
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                }else{
                    jumpRecordActivity();
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean isFloatWindowOpAllowed(Context context) {
        // Below API 19 the answer comes from a bit of the application flags; from API 19 the app
        // op check is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return (context.getApplicationInfo().flags & 134217728) == 134217728;
        } else {
            return checkOp(context, 24); // AppOpsManager.OP_SYSTEM_ALERT_WINDOW
        }
    }

    /**
     * 检查 OP_SYSTEM_ALERT_WINDOW 权限是否开启
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean checkOp(Context context, int op) {
        // Calls AppOpsManager.checkOp through reflection, with the calling uid and this package
        // name. It returns true only for MODE_ALLOWED; any other mode, any exception, or an API
        // below 19 gives false.
        final int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                Class.forName(manager.getClass().getName());
                Method method = manager.getClass().getDeclaredMethod("checkOp", int.class, int.class, String.class);
                int property = (Integer) method.invoke(manager, op,
                        Binder.getCallingUid(), context.getPackageName());
                Log.e("399", " property: " + property);
                return AppOpsManager.MODE_ALLOWED == property;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e("399", "Below API 19 cannot invoke!");
        }
        return false;
    }

    public void requestPermission() {
        // If the op is allowed the permission step follows; otherwise the user is asked whether to
        // open the settings.
        if (isFloatWindowOpAllowed(this)) {
            jumpRecordActivity();
        } else {
            Log.e(TAG, "askForPermission: 3" );
            showOpenPermissionDialog();
        }
    }

    private void showOpenPermissionDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("需要开启悬浮窗权限，是否开启");
        // Only the positive button opens the settings; both buttons dismiss the dialog.
        dialog.setPositiveButton("开启", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                openSetting();
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = dialog.create();
        alert.show();
    }

    /**
     * 打开 开启悬浮窗权限设置
     */
    public void openSetting() {
        try {
            Log.e(TAG, "askForPermission: 4" );
            // First tries a vendor permission editor for this package. If that activity is absent,
            // ActivityNotFoundException leads to the standard app details settings screen instead.
            // Both use request code 11.
            Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            localIntent.setClassName("com.miui.securitycenter",
                    "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
            localIntent.putExtra("extra_pkgname", this.getPackageName());
            startActivityForResult(localIntent, 11);

            Log.e(TAG, "openSetting: " );
        } catch (ActivityNotFoundException localActivityNotFoundException) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", this.getPackageName(), null));
            startActivityForResult(intent, 11);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Success is judged by querying all five permissions again, not by reading grantResults,
        // so the recorder opens only if every permission is granted now. Otherwise, a denied first
        // result shows one toast. Any other case, such as an empty result array from an
        // interrupted request or a different request code, shows the failure toast.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 判断权限是否授权成功
        if(requestCode == MY_PERMISSIONS_REQUEST_CAMERA
                &&PermissionChecker.checkSelfPermission(this,Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                &&PermissionChecker.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                &&PermissionChecker.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                &&PermissionChecker.checkSelfPermission(this,Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                &&PermissionChecker.checkSelfPermission(this,Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
        {
            toast("授权成功");
            startVideoRecordActivity();
        }else if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED){
            toast("权限已被禁止");
        }else{
            toast("授权失败");
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super. From resume creation it opens the main screen without finishing
        // this activity; from any other origin it finishes.
        if(TextUtils.equals(mOrigin,"createResume")){
            Intent intent2 = new Intent(this,SyridexMainActivity2.class);
            startActivity(intent2);
        }else{
            finish();
        }
    }



    /**
     * Gives every cell the same left and right inset. Only positions 0 to 2, the first row of the
     * three-column grid, get a bottom inset.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int rightDistance;
        private int bottomDistance;

        public SpaceItemDecoration(int rightDistance, int bottomDistance) {
            this.rightDistance = rightDistance;
            this.bottomDistance = bottomDistance;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Example with 8 dp and 22 dp: position 1 gets 8 dp on both sides and a 22 dp bottom;
            // position 4 gets 8 dp sides and bottom 0. The top inset is never set here.
            outRect.right = outRect.left = rightDistance;
            if (parent.getChildLayoutPosition(view) > 2) {
                outRect.bottom = 0;
            }else {
                outRect.bottom = bottomDistance;
            }

        }
    }
}
