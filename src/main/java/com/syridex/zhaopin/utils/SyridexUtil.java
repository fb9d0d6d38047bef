/*
 * Shared static helpers grouped under the banner comments below: current-user data, login state,
 * prompts and navigation, server reports, device info, text and date formatting, views and images,
 * and the id/phone cipher. Each user getter reads row 1 of UserData again through userData() and
 * turns a missing row or a null field into "" or 0. Writes go through updateSingleUserData. The
 * role lives separately in the "role_data" preferences, and clearLoginState resets both stores
 * before errorPage opens the login screen. Most prompts share confirm, which shows the
 * publish_dialog layout and runs a Runnable when OK is tapped. Reports go through fire, which
 * subscribes on the io scheduler and discards the answer.
 */
package com.syridex.zhaopin.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.syridex.dbflow.UserData;
import com.syridex.dbflow.UserData_Table;
import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.event.WelcomGoToEvent;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.interfacessb.PromptDialogInterface;
import com.syridex.zhaopin.models.CompanyPositionRoot;
import com.syridex.zhaopin.models.ReleasePartTimeJobsModel;
import com.syridex.zhaopin.models.SyridexCompanyReleaseModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.yunxin.session.SessionHelper;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

/**
 * 公共工具: the signed-in user's data (DBFlow UserData row 1 and the role preference), prompts and
 * navigation shared by the screens, the small reports sent to the server, the share statistics,
 * formatting helpers and the client side of the id/phone encryption.
 */
public class SyridexUtil {

    private static final String TAG = "SyridexUtil";

    /** 角色保存位置: "role_data" / "role" ("来找活", "来招人", "已退出" or ""). */
    private static final String ROLE_PREFS = "role_data";
    private static final String ROLE_KEY = "role";

    /** Paths the helpers below report to that have no constant in SyridexInterfaceUrl. */
    private static final String INSTALL_COUNT_URL = "common/saveInstallCount.do";
    private static final String SEARCH_POSITION_LOG_URL = "api/user/saveSearchPositionLog.do";
    private static final String SHARE_ADD_PROP_URL = "api/user/shareAddProp.do";

    /*
     * The screens the helpers open, named rather than imported: this utility sits below every
     * screen, so it is kept free of compile-time ties to them.
     */
    private static final String LOGIN_SCREEN = "com.syridex.zhaopin.partactivity.SyridexLoginActivity";
    private static final String PRIVACY_SETTING_SCREEN = "com.syridex.zhaopin.partactivity.PrivacySettingActivity";
    private static final String SELECT_PART_JOB_SCREEN = "com.syridex.zhaopin.partactivity.SelectPartJobActivity";
    private static final String SELECT_JOB_SCREEN = "com.syridex.zhaopin.partactivity.SyridexHaveDoneActivity";
    private static final String WEB_SCREEN = "com.syridex.zhaopin.partactivity.SyridexWebviewActivity";
    private static final String VIDEO_RECORD_SCREEN = "com.syridex.zhaopin.tencentvideo.TCVideoRecordActivity";

    /**
     * Time of the last tap that isFastDoubleClick let through. A rejected tap does not move it, so
     * each new tap is measured against the last accepted one.
     */
    private static long lastClickTime;
    /**
     * True from an accepted tap until the main looper runs the posted reset. Further checks made
     * during the same click event therefore return false instead of rejecting their own tap.
     */
    private static boolean inAcceptedTap;
    /**
     * Used only by isDoubleClick, which keeps its own timestamp independent of isFastDoubleClick.
     */
    private static long lastDoubleClickTime;

    // =====================================================================================
    // 当前用户 (UserData id 1)
    // =====================================================================================

    private static UserData userData() {
        // querySingle gives null when row 1 does not exist, which is the case before anyone logs
        // in. A database error is logged and also mapped to null, so every getter falls back to
        // its default value and never throws.
        try {
            return SQLite.select().from(UserData.class).where(UserData_Table.id.eq(1)).querySingle();
        } catch (Exception e) {
            Log.e(TAG, "userData: " + e);
            return null;
        }
    }

    /**
     * Maps null to the empty string, so the string getters never hand null to callers that compare
     * or concatenate their results.
     */
    private static String nn(String s) {
        return s == null ? "" : s;
    }

    private static int toInt(String s) {
        try {
            // A blank value gives 0, and surrounding spaces are trimmed before parsing, so " 12 "
            // gives 12. Text like "12a", or a number beyond the int range, falls to the catch and
            // also gives 0.
            return TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 更新当前用户的一个字段, 例如 UserData_Table.name.eq(name). */
    public static void updateSingleUserData(SQLOperator operator) {
        try {
            // Only the row with id 1 is targeted, so when that row is missing no row changes.
            // Errors are logged rather than thrown, so a failed write goes unnoticed by the
            // caller.
            SQLite.update(UserData.class).set(operator).where(UserData_Table.id.eq(1)).execute();
        } catch (Exception e) {
            Log.e(TAG, "updateSingleUserData: " + e);
        }
    }

    /** 当前用户id (两种身份共用). */
    public static String getEid(Context context) {
        // The context argument is not read; the id comes straight from row 1.
        UserData u = userData();
        return u == null ? "" : nn(u.uid);
    }

    /** 企业id. */
    public static String getEnterpriseId() {
        UserData u = userData();
        return u == null ? "" : nn(u.spare6);
    }

    public static String getResumeId(Context context) {
        // Delegates to the no-argument form; the context plays no part.
        return getResumeId();
    }

    public static String getResumeId() {
        UserData u = userData();
        return u == null ? "" : nn(u.resumeId);
    }

    /** 兼职简历id. */
    public static String getPartTimeResumeId() {
        UserData u = userData();
        return u == null ? "" : nn(u.spare18);
    }

    public static String getPhone(Context context) {
        UserData u = userData();
        return u == null ? "" : nn(u.phone);
    }

    public static String getUserName() {
        UserData u = userData();
        return u == null ? "" : nn(u.name);
    }

    public static String getUserHead() {
        UserData u = userData();
        return u == null ? "" : nn(u.head);
    }

    public static String getToken(Context context) {
        UserData u = userData();
        return u == null ? "" : nn(u.token);
    }

    /** 企业全称. */
    public static String getFullName() {
        UserData u = userData();
        return u == null ? "" : nn(u.spare15);
    }

    /** 企业简称. */
    public static String getShortName() {
        UserData u = userData();
        return u == null ? "" : nn(u.spare12);
    }

    /** 企业所在城市. */
    public static String getCompanyCityName() {
        UserData u = userData();
        return u == null ? "" : nn(u.city);
    }

    /** 求职者身份的云信账号. */
    public static String getUserYunxinCount() {
        UserData u = userData();
        return u == null ? "" : nn(u.ueasemobname);
    }

    public static String getUserYunxinPass() {
        UserData u = userData();
        if (u == null) {
            return "";
        }
        // spare1 wins whenever it is non-empty. Only an empty spare1 falls back to spare3, and a
        // null spare3 then gives "".
        return !TextUtils.isEmpty(u.spare1) ? u.spare1 : nn(u.spare3);
    }

    /** 招聘者身份的云信账号. */
    public static String getComYunxinCount() {
        UserData u = userData();
        return u == null ? "" : nn(u.ceasemobname);
    }

    public static String getComYunxinPass() {
        UserData u = userData();
        if (u == null) {
            return "";
        }
        // Same fallback as the job-seeker password, but from spare2 to spare4.
        return !TextUtils.isEmpty(u.spare2) ? u.spare2 : nn(u.spare4);
    }

    public static String getCEaseMobName(Context context) {
        return getComYunxinCount();
    }

    /** 由用户id得到聊天账号名 (不带身份前缀). */
    public static String getEaseMobName(Object id) {
        // String.valueOf gives the decimal text of a numeric id, so Integer 42 becomes "42". null
        // gives "" rather than the text "null".
        return id == null ? "" : String.valueOf(id);
    }

    /** 企业认证/完善状态: 0 未完善, 1 已完善, 2 冻结. */
    public static int getEnterpriseCompleted(Context context) {
        UserData u = userData();
        // Returned as stored, so a missing row reads as 0, the same as "not completed".
        return u == null ? 0 : u.enterprisecompleted;
    }

    /** 企业信息是否已完善. */
    public static boolean getEnterpriseInfoIsCompleted(Context context) {
        // Any non-zero status counts, so frozen (2) reads as completed just as 1 does.
        return getEnterpriseCompleted(context) != 0;
    }

    /** 审核状态 (login 的 auth). */
    public static String getAuthmsgState(Context context) {
        UserData u = userData();
        return u == null ? "" : nn(u.authmsg);
    }

    /** 上线的全职职位数. */
    public static int getJobCount(Context context) {
        UserData u = userData();
        return u == null ? 0 : u.jobcount;
    }

    /** 全部全职职位数. */
    public static int getAllJobCount() {
        UserData u = userData();
        // spare5 holds the count as text. toInt turns a blank or malformed value into 0.
        return u == null ? 0 : toInt(u.spare5);
    }

    public static int getPartTimeJobCount() {
        UserData u = userData();
        return u == null ? 0 : u.partTimeJobCount;
    }

    public static int getAllPartTimeJobCount() {
        UserData u = userData();
        return u == null ? 0 : u.allPartTimeJobCount;
    }

    /** 兼职简历是否完善: 1 已完善. */
    public static int getPartTimeResumeCompleted() {
        UserData u = userData();
        return u == null ? 0 : u.ptrIsCompleted;
    }

    /**
     * 简历状态 "完善-视频简历-已创建", each part "1" or "0": the first part allows calling and
     * chatting, the third one tells whether a resume exists at all.
     */
    public static String getResumeState(Context context) {
        UserData u = userData();
        if (u == null) {
            // With no stored user, all three flags are off.
            return "0-0-0";
        }
        // Each part falls back to "0" when empty. For example, completed "1", video null and
        // created "1" give "1-0-1". Callers split on "-" and read the parts by position.
        return flag(u.resumeiscompleted) + "-" + flag(u.resumevideoiscreated) + "-" + flag(u.resumeiscreated);
    }

    private static String flag(String s) {
        return TextUtils.isEmpty(s) ? "0" : s;
    }

    /** 全职简历是否公开. */
    public static boolean getResumeIsOpen() {
        UserData u = userData();
        // Only an explicit "0" means hidden. A missing row, an empty field or any other value
        // counts as open.
        return u == null || !"0".equals(u.spare13);
    }

    /** 兼职简历是否公开. */
    public static boolean getPartTimeResumeIsOpen() {
        UserData u = userData();
        return u == null || !"0".equals(u.spare19);
    }

    /** 手机号是否对企业公开. */
    public static boolean getPhoneIsOpen() {
        UserData u = userData();
        return u == null || !"0".equals(u.spare14);
    }

    /** 是否接收简历短信通知 (resumeIsSMS: 0 接收, 1 拒绝). */
    public static Boolean getResumeIsSMS() {
        UserData u = userData();
        // Receiving means spare17 equals 0. A missing row gives false, so no SMS setting is
        // assumed for a logged-out user.
        return u != null && u.spare17 == 0;
    }

    /** 打招呼设置 "开关|默认话术序号"; type 1 求职者, 2 企业. */
    public static String getGreetSwitch(Context context, int type) {
        UserData u = userData();
        if (u == null) {
            return "";
        }
        if (type == 1) {
            // Type 1 joins spare8 and spare10; every other type joins spare9 and spare11. Each
            // side may be empty, so a missing switch gives "|2" and a missing row gives "" with no
            // separator at all.
            return nn(u.spare8) + "|" + nn(u.spare10);
        }
        return nn(u.spare9) + "|" + nn(u.spare11);
    }

    public static boolean checkLogin(Context context) {
        UserData u = userData();
        // All three conditions are needed: the row exists, isLogin is set and uid is non-empty.
        // clearLoginState clears both isLogin and uid, so either one alone already reads as logged
        // out.
        return u != null && u.isLogin && !TextUtils.isEmpty(u.uid);
    }

    public static void saveUserRole(Context context, String role) {
        // apply writes to disk in the background, but the in-memory value changes at once. A
        // checkUserRole call that follows straight away already sees the new role.
        context.getSharedPreferences(ROLE_PREFS, Context.MODE_PRIVATE).edit().putString(ROLE_KEY, role).apply();
    }

    /** 当前身份: "来找活", "来招人", "已退出" or "". */
    public static String checkUserRole(Context context) {
        // Returns "" when no role has ever been saved.
        return context.getSharedPreferences(ROLE_PREFS, Context.MODE_PRIVATE).getString(ROLE_KEY, "");
    }

    public static boolean checkIsCompany(Context context) {
        // An exact text match, so "已退出" and "" both read as not a company.
        return "来招人".equals(checkUserRole(context));
    }

    /** 身份编号: "1" 求职者, "2" 企业, "0" 未选择. */
    public static String getUserRole(Context context) {
        String role = checkUserRole(context);
        // Any other stored text, including "已退出" and "", maps to "0". Requests that send this code
        // as type or identities therefore send "0" after logout.
        if ("来找活".equals(role)) {
            return "1";
        } else if ("来招人".equals(role)) {
            return "2";
        }
        return "0";
    }

    /** 保存昵称. */
    public static void update(String name, Context context) {
        if (name == null) {
            return;
        }
        // The name is written to row 1 and copied into SyridexConstants.USERNAME, so code reading
        // the constant sees it without a new query. A null name changes neither.
        updateSingleUserData(UserData_Table.name.eq(name));
        SyridexConstants.USERNAME = name;
    }

    /** 保存头像. */
    public static void updateAvatar(String head, Context context) {
        if (head == null) {
            return;
        }
        // Only the stored row changes; unlike update, no constant is refreshed.
        updateSingleUserData(UserData_Table.head.eq(head));
    }

    // =====================================================================================
    // 登录状态
    // =====================================================================================

    /** 接口返回 -3 (登录失效或账号被封) 时回到登录页. */
    public static void checkLoginIsSuccess(int status, Context context) {
        // Only -3 acts; every other status, including errors, leaves the session alone.
        if (status == -3) {
            errorPage(context);
        }
    }

    /** 登录失效: 清除本地登录状态并打开登录页. */
    public static void errorPage(Context context) {
        // A null context returns before clearing anything, so the local session then stays as it
        // was.
        if (context == null) {
            return;
        }
        // Clearing comes first so the login screen starts with the user already logged out.
        clearLoginState(context);
        Intent intent = screen(context, LOGIN_SCREEN);
        // NEW_TASK lets a non-Activity context start the screen. CLEAR_TASK removes every screen
        // of the old session from the task, so Back cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    private static void clearLoginState(Context context) {
        try {
            // Row 1 is rewritten from a new UserData carrying id 1 and the cleared session fields,
            // not edited field by field. With no row present nothing is written, and failures are
            // logged so the role and chat names below are still cleared.
            UserData u = userData();
            if (u != null) {
                UserData empty = new UserData();
                empty.id = 1;
                empty.isLogin = false;
                empty.uid = "";
                empty.phone = "";
                empty.token = "";
                empty.resumeId = "";
                empty.spare18 = "";
                empty.ueasemobname = "";
                empty.ceasemobname = "";
                empty.update();
            }
        } catch (Exception e) {
            Log.e(TAG, "clearLoginState: " + e);
        }
        // "已退出" makes getUserRole return "0" and checkIsCompany return false until a role is saved
        // again.
        saveUserRole(context, "已退出");
        // The chat account names kept in PreferenceManager are emptied as well, for both
        // identities.
        PreferenceManager.setuEaseMobName("");
        PreferenceManager.setcEaseMobName("");
    }

    /** 退出登录 (服务器, 云信, 本地), 然后打开登录页. */
    public static void signOutSystem(final Activity activity, final ProgressDialog progressDialog) {
        // The dialog is optional; with null, sign-out runs without visible progress.
        if (progressDialog != null) {
            progressDialog.setMessage("正在退出...");
            progressDialog.show();
        }
        OkRequestParams params = new OkRequestParams();
        // The uid is read before anything local is cleared, so the server learns which user is
        // leaving.
        params.put("uid", getEid(activity));
        // onError and onComplete both lead to finishSignOut, so a failed or offline logout request
        // still signs the user out locally. The body of onNext is never read.
        RetrofitHelper.getServer().logout(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        finishSignOut(activity, progressDialog);
                    }

                    @Override
                    public void onComplete() {
                        finishSignOut(activity, progressDialog);
                    }
                });
    }

    private static void finishSignOut(Activity activity, ProgressDialog progressDialog) {
        try {
            // A dismiss failure is caught so the IM logout and the local sign-out still run.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // An exception from the chat logout is only logged, so local sign-out goes on
            // regardless.
            com.netease.nimlib.sdk.NIMClient.getService(com.netease.nimlib.sdk.auth.AuthService.class).logout();
        } catch (Exception e) {
            Log.e(TAG, "IM logout: " + e);
        }
        // isAllPosition is set back to true before the login screen opens.
        SyridexConstants.isAllPosition = true;
        // errorPage clears the local state and opens login with CLEAR_TASK; finish also ends the
        // calling activity directly.
        errorPage(activity);
        activity.finish();
    }

    // =====================================================================================
    // 弹窗与跳转
    // =====================================================================================

    private static void startActivity(Context context, Class<?> target) {
        // Goes through start, so the NEW_TASK rule below applies to class targets too.
        start(context, new Intent(context, target));
    }

    private static Intent screen(Context context, String className) {
        // An explicit intent built from a class-name string. A wrong name only fails when the
        // intent is started, with ActivityNotFoundException.
        return new Intent().setClassName(context, className);
    }

    private static void startScreen(Context context, String className) {
        start(context, screen(context, className));
    }

    private static void start(Context context, Intent intent) {
        // Outside an Activity there is no task to start into, so NEW_TASK is needed or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The app's prompt (layout publish_dialog): the message and two buttons, or only the OK button
     * when cancel is null; OK closes it and runs onOk, cancel closes it and runs onCancel.
     */
    private static void confirm(Context context, String message, String cancel, String ok, final Runnable onOk) {
        // A two-button form with no cancel action, so cancel only closes the prompt.
        confirm(context, message, cancel, ok, null, onOk);
    }

    private static void confirm(Context context, String message, String cancel, String ok, final Runnable onCancel, final Runnable onOk) {
        // No prompt is shown for a null context or a finishing activity, because a dialog over a
        // finishing window can fail. In that case neither action ever runs.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        // show comes before setContentView because AlertDialog builds its own content when first
        // shown, and that would replace a layout set earlier. The R.style.dialog theme supplies
        // the look.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.publish_dialog);
        TextView content = window.findViewById(R.id.tv_publish_content);
        TextView cancelView = window.findViewById(R.id.tv_cancel_publish);
        TextView okView = window.findViewById(R.id.tv_sure_publish);
        content.setText(message);
        okView.setText(ok);
        // A null cancel text means a one-button notice: the cancel view is hidden and onCancel can
        // never run.
        if (cancel == null) {
            cancelView.setVisibility(View.GONE);
        } else {
            cancelView.setText(cancel);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (onCancel != null) {
                        onCancel.run();
                    }
                }
            });
        }
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the action runs, so an action that finishes the
                // activity or opens a screen does not leave it attached.
                dialog.dismiss();
                if (onOk != null) {
                    onOk.run();
                }
            }
        });
    }

    /** 未登录时提示去登录. */
    public static void showLoginDialog(final Context context) {
        confirm(context, "您还没有登录，登录后才能继续哦", "取消", "去登录", new Runnable() {
            @Override
            public void run() {
                // Opened by class name through startScreen, which adds NEW_TASK when the context
                // is not an Activity.
                startScreen(context, LOGIN_SCREEN);
            }
        });
    }

    /**
     * 企业未认证时的提示, 确认后打开认证页. Without a target it is the editors' discard prompt:
     * cancel (忍痛舍弃) closes the screen, OK (继续填写) only closes the prompt.
     */
    public static void showUnPassed(final Context context, final Class<?> target, String message, String cancel, String ok) {
        // Without a target, cancel finishes the screen, so context must be an Activity here or the
        // cast fails. OK passes null and only closes the prompt.
        if (target == null) {
            confirm(context, message, cancel, ok, new Runnable() {
                @Override
                public void run() {
                    ((Activity) context).finish();
                }
            }, null);
            return;
        }
        confirm(context, message, cancel, ok, new Runnable() {
            @Override
            public void run() {
                // With a target, OK opens that screen and cancel only closes the prompt.
                startActivity(context, target);
            }
        });
    }

    /** 还没有职位时提示发布职位. */
    public static void showReleasePosition(final Context context, final Class<?> target, String message, String ok) {
        confirm(context, message, "取消", ok, new Runnable() {
            @Override
            public void run() {
                // Opens the target with no extras.
                startActivity(context, target);
            }
        });
    }

    /** 还没有职位时提示发布职位 (先选择职位类型). */
    public static void showReleasePositionNew(final Context context, final Class<?> target, String message, String ok) {
        confirm(context, message, "取消", ok, new Runnable() {
            @Override
            public void run() {
                // selectModel 1, the title and the targetFlag are read by the picker screen.
                // showPublishDialogNew sends the same three values.
                Intent intent = new Intent(context, target);
                intent.putExtra("selectModel", 1);
                intent.putExtra("title", "选择职位");
                intent.putExtra("targetFlag", "SyridexChangeCompanyPositionActivity");
                context.startActivity(intent);
            }
        });
    }

    /** 还没有兼职职位时提示发布兼职. */
    public static void showReleasePartPositionNew(final Context context, final Class<?> target, String message, String ok) {
        confirm(context, message, "取消", ok, new Runnable() {
            @Override
            public void run() {
                // Same extras as the full-time picker except the title. context.startActivity is
                // called directly, so no NEW_TASK is added for non-Activity contexts.
                Intent intent = new Intent(context, target);
                intent.putExtra("selectModel", 1);
                intent.putExtra("title", "兼职职位类型");
                intent.putExtra("targetFlag", "SyridexChangeCompanyPositionActivity");
                context.startActivity(intent);
            }
        });
    }

    /** 还没有简历时提示创建简历. */
    public static void showPublishDialog(final Context context, String message, String cancel, String ok, final Class<?> target) {
        confirm(context, message, cancel, ok, new Runnable() {
            @Override
            public void run() {
                // The target receives type "1".
                Intent intent = new Intent(context, target);
                intent.putExtra("type", "1");
                context.startActivity(intent);
            }
        });
    }

    /** 还没有职位时提示发布 (选择职位). */
    public static void showPublishDialogNew(final Context context, String message, String cancel, String ok, final Class<?> target) {
        confirm(context, message, cancel, ok, new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context, target);
                // Same extras as showReleasePositionNew: selectModel 1, title "选择职位" and the same
                // targetFlag.
                intent.putExtra("selectModel", 1);
                intent.putExtra("title", "选择职位");
                intent.putExtra("targetFlag", "SyridexChangeCompanyPositionActivity");
                context.startActivity(intent);
            }
        });
    }

    /** 企业信息未填写时提示去填写. */
    public static void companyInformation(final Context context, final Class<?> target, String message, String ok) {
        confirm(context, message, "取消", ok, new Runnable() {
            @Override
            public void run() {
                // Opens the target with no extras.
                startActivity(context, target);
            }
        });
    }

    /** 只有一个按钮的提示. */
    public static void showCompanyVerb(Context context, String message, String ok) {
        // A null cancel text gives a single OK button, and the null action means OK only closes
        // the prompt.
        confirm(context, message, null, ok, null);
    }

    /** 全职简历已隐藏: 确认后去隐私设置展示简历. */
    public static void showDeleteDialog(String message, String cancel, String ok, final Context context) {
        confirm(context, message, cancel, ok, new Runnable() {
            @Override
            public void run() {
                // The privacy settings screen, opened by class name.
                startScreen(context, PRIVACY_SETTING_SCREEN);
            }
        });
    }

    /** 兼职简历已隐藏: 确认后去隐私设置展示简历. */
    public static void showPartTimeResumeDialog(String message, String cancel, String ok, final Context context) {
        // Same prompt and target as the full-time case.
        showDeleteDialog(message, cancel, ok, context);
    }

    /**
     * 删除相册中选中的照片. hasCheckedItems is indexed by photo, photoList by grid cell (cell 0 is the
     * add tile); after the server deletes them the screen is rebuilt.
     */
    public static void showDeleteDialog(final Activity activity, String message, String cancel, String ok, final String eid,
                                        final boolean isCompany, final List<Boolean> hasCheckedItems,
                                        final List<HashMap<String, Object>> photoList, final View deleteView) {
        // The selection is read only when OK is tapped, so changes made while the prompt is open
        // still count.
        confirm(activity, message, cancel, ok, new Runnable() {
            @Override
            public void run() {
                // ids and pos grow side by side as comma lists. For example, with hasCheckedItems
                // [true, false, true] and cells 1 and 3 holding pid a/pos 1 and pid c/pos 3, ids
                // becomes "a,c" and pos becomes "1,3".
                StringBuilder ids = new StringBuilder();
                StringBuilder pos = new StringBuilder();
                for (int i = 0; hasCheckedItems != null && i < hasCheckedItems.size(); i++) {
                    // i + 1 skips the add tile in cell 0. The bound check drops a checked index
                    // that has no cell behind it, instead of throwing.
                    if (Boolean.TRUE.equals(hasCheckedItems.get(i)) && photoList != null && i + 1 < photoList.size()) {
                        Map<String, Object> item = photoList.get(i + 1);
                        if (ids.length() > 0) {
                            ids.append(',');
                            pos.append(',');
                        }
                        ids.append(item.get("pid"));
                        pos.append(item.get("pos"));
                    }
                }
                // With nothing selected, no request is sent and the prompt has simply closed.
                if (ids.length() == 0) {
                    return;
                }
                OkRequestParams params = new OkRequestParams();
                // A company delete also sends the stored enterprise id and goes to DELETEPHOTO; a
                // job seeker's goes to DELETEPHOTOUSER.
                if (isCompany) {
                    params.put("enterpriseId", getEnterpriseId());
                }
                params.put("uid", eid);
                params.put("id", ids.toString());
                params.put("pos", pos.toString());
                RetrofitHelper.getServer()
                        .deletePhoto(isCompany ? SyridexInterfaceUrl.DELETEPHOTO : SyridexInterfaceUrl.DELETEPHOTOUSER, params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                try {
                                    // Status -3 sends the user to login and 1 means deleted. Any
                                    // other status shows the server's msg, or "删除失败" when msg is
                                    // missing.
                                    JSONObject json = new JSONObject(responseBody.string());
                                    int status = json.optInt("status");
                                    if (status == -3) {
                                        errorPage(activity);
                                    } else if (status == 1) {
                                        Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
                                        if (deleteView != null) {
                                            deleteView.setVisibility(View.GONE);
                                        }
                                        // recreate rebuilds the activity, so the grid reloads its
                                        // photos instead of being patched here.
                                        activity.recreate();
                                    } else {
                                        Toast.makeText(activity, json.optString("msg", "删除失败"), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(activity, "请检查网络", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        });
    }

    /** 带列表位置的确认弹窗. */
    public static void showPromptDialog(Context context, String message, String cancel, String ok, final int position,
                                        final PromptDialogInterface listener) {
        if (context == null) {
            return;
        }
        // Uses the platform AlertDialog rather than publish_dialog. position is passed back
        // unchanged so the listener knows which list row was confirmed. A null listener still
        // shows the dialog, but the buttons only close it.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onClickCancel(position);
                        }
                    }
                })
                .setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onClickSure(position);
                        }
                    }
                })
                .show();
    }

    /** 内容含敏感词. */
    public static void showSensitivePrompt(Context context) {
        confirm(context, "您填写的内容包含敏感词，请修改后再提交", null, "我知道了", null);
    }

    /** 职位描述模板: 已填写时确认后整体替换. */
    public static void showIntoTip(Context context, final EditText editText, String message, String cancel, String ok, final String text) {
        confirm(context, message, cancel, ok, new Runnable() {
            @Override
            public void run() {
                // The whole text is replaced and the cursor moves to the end of the new text.
                editText.setText(text);
                editText.setSelection(editText.getText().length());
            }
        });
    }

    /** 自动沟通说明. */
    public static void showAutoCommunicatePromptDialog(Context context) {
        confirm(context, "开启自动沟通后，系统会在求职者投递或沟通时自动向其发送您设置的职位信息", null, "我知道了", null);
    }

    /** 信用分说明. */
    public static void showCreditTip(Context context) {
        confirm(context, "信用分由企业认证、职位真实性、沟通及时性等综合计算，分数越高越容易获得求职者信任", null, "我知道了", null);
    }

    /** 开发票说明. */
    public static void showDrawBill(Context context) {
        confirm(context, "如需开具发票，请联系客服微信：" + SyridexConstants.WECHAT_KEFU, null, "我知道了", null);
    }

    /** 邀请码填写成功. */
    public static void showInvitationCodeSuccess(final Activity activity) {
        // OK also finishes the activity, so the user leaves the invitation screen after seeing the
        // reward.
        confirm(activity, "邀请码填写成功，奖励已发放到您的账户", null, "我知道了", new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }

    /** 会员开通提示. */
    public static void showMemberTip(Context context, boolean notOpened) {
        confirm(context, notOpened ? "开通会员后即可享受会员特权" : "您已是会员，续费后有效期顺延", null, "我知道了", null);
    }

    /** 道具说明. */
    public static void openPropIntroduce(Context context, String title, String content) {
        if (context == null) {
            return;
        }
        // A platform dialog; the button with a null listener only closes it.
        new AlertDialog.Builder(context).setTitle(title).setMessage(content).setPositiveButton("我知道了", null).show();
    }

    /** 会员与道具使用结果 (usePropResult) 的说明. */
    public static void showCompanyMemberPropInfo(Context context, int type, CompanyPositionRoot.UsePropResultsBean usePropResults,
                                                 int memberShipLevel, View view) {
        // A membership level above 0 picks the member wording. The remaining count is added only
        // when a result object is given.
        StringBuilder sb = new StringBuilder();
        sb.append(memberShipLevel > 0 ? "您是会员，本次操作已使用会员权益" : "本次操作已使用道具");
        if (usePropResults != null) {
            sb.append("\n剩余道具：").append(usePropResults.getPropCount()).append("张");
        }
        confirm(context, sb.toString(), null, "我知道了", null);
    }

    /** 聊天/查看简历时使用道具的说明, usePropResult 为接口返回的 JSON. */
    public static void showCompanyMemberPropChatInfo(Context context, int type, String usePropResult, int memberShipLevel) {
        StringBuilder sb = new StringBuilder();
        sb.append(memberShipLevel > 0 ? "您是会员，本次操作已使用会员权益" : "本次操作已使用道具");
        try {
            if (!TextUtils.isEmpty(usePropResult)) {
                JSONObject json = new JSONObject(usePropResult);
                // propCount is appended only when the key is present. Malformed JSON is caught,
                // and the base message is still shown.
                if (json.has("propCount")) {
                    sb.append("\n剩余道具：").append(json.optInt("propCount")).append("张");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        confirm(context, sb.toString(), null, "我知道了", null);
    }

    /** 没有发布数量但有发布道具时, 确认后用道具发布. type 1 全职, 2 兼职. */
    public static void releaseJobByProp(final Context context, final int type, int serviceLife, int propCount) {
        // For propCount 2 and serviceLife 30 the message ends "剩余2张，发布后有效期30天".
        String message = "您的发布数量已用完，是否使用发布道具发布职位？\n剩余" + propCount + "张，发布后有效期" + serviceLife + "天";
        confirm(context, message, "取消", "使用道具", new Runnable() {
            @Override
            public void run() {
                // Type 2 opens the part-time picker and every other value the full-time one.
                // useProp 1 is added on top of the usual picker extras. No NEW_TASK is added here,
                // so context must be an Activity.
                Intent intent = screen(context, type == 2 ? SELECT_PART_JOB_SCREEN : SELECT_JOB_SCREEN);
                intent.putExtra("selectModel", 1);
                intent.putExtra("title", type == 2 ? "兼职职位类型" : "选择职位");
                intent.putExtra("targetFlag", "SyridexChangeCompanyPositionActivity");
                intent.putExtra("useProp", 1);
                context.startActivity(intent);
            }
        });
    }

    /** 选择用哪个全职职位和对方沟通. */
    public static void choosePositionDialog(final Context context, SyridexCompanyReleaseModel model, final String account,
                                            final String nickName, final int uid) {
        // Shows no dialog when there are no jobs to choose from.
        if (model == null || model.getResults() == null || model.getResults().isEmpty()) {
            return;
        }
        final List<SyridexCompanyReleaseModel.ResultsBean> jobs = model.getResults();
        // names is kept in the same order as jobs, so which indexes the chosen job directly.
        String[] names = new String[jobs.size()];
        for (int i = 0; i < jobs.size(); i++) {
            names[i] = jobs.get(i).getJobName();
        }
        new AlertDialog.Builder(context).setTitle("选择沟通职位").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The session carries the stored enterprise id, 0 when blank or malformed,
                // together with the chosen job's id.
                SessionHelper.startP2PSession(context, account, null, 1, uid, toInt(getEnterpriseId()),
                        jobs.get(which).getId(), nickName);
            }
        }).show();
    }

    /** 选择用哪个兼职职位和对方沟通. */
    public static void choosePartTimePositionDialog(final Context context, ReleasePartTimeJobsModel model,
                                                    final String account, final String nickName, final int uid) {
        if (model == null || model.getResults() == null || model.getResults().isEmpty()) {
            return;
        }
        final List<ReleasePartTimeJobsModel.ResultsBean> jobs = model.getResults();
        String[] names = new String[jobs.size()];
        for (int i = 0; i < jobs.size(); i++) {
            names[i] = jobs.get(i).getJobName();
        }
        new AlertDialog.Builder(context).setTitle("选择沟通职位").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Same call as the full-time chooser, with one more trailing argument of 1.
                SessionHelper.startP2PSession(context, account, null, 1, uid, toInt(getEnterpriseId()),
                        jobs.get(which).getId(), nickName, 1);
            }
        }).show();
    }

    /**
     * 隐私协议 (first launch): 《用户协议》 and 《隐私政策》 open in the web page screen while the dialog
     * stays; "同意" clears the "FIRSTRIVACY" flag of "isfirst" and lets the welcome screen go on
     * (WelcomGoToEvent), "不同意" closes it.
     */
    public static void showPrivacyAgreement(final Activity activity) {
        String text = "欢迎使用！请您在使用前仔细阅读《用户协议》和《隐私政策》，我们将严格按照协议保护您的个人信息。"
                + "点击“同意”即表示您已阅读并同意上述协议。";
        // The links are attached by position inside this exact text, so each linked word must stay
        // in it.
        SpannableString span = new SpannableString(text);
        // Each title opens the web page screen with its own address and title.
        linkTo(activity, span, text, "《用户协议》", SyridexInterfaceUrl.PROTOCOLURL, "用户协议");
        linkTo(activity, span, text, "《隐私政策》", SyridexInterfaceUrl.PRIVACYPOLICY, "隐私政策");
        TextView message = new TextView(activity);
        int padding = SyridexDensityUtil.dip2px(activity, 20);
        message.setPadding(padding, padding, padding, 0);
        message.setText(span);
        // Without LinkMovementMethod the ClickableSpans would not react to taps.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setView(message)
                .setCancelable(false)
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is written before the event is posted, so a subscriber that
                        // reads it already sees the consent recorded.
                        activity.getSharedPreferences("isfirst", Context.MODE_PRIVATE).edit().putBoolean("FIRSTRIVACY", false).apply();
                        EventBus.getDefault().post(new WelcomGoToEvent());
                    }
                })
                .show();
    }

    private static void linkTo(final Activity activity, SpannableString span, String text, String word, final String url,
                               final String title) {
        // Only the first occurrence of the word is linked. The word must occur in the text,
        // because an index of -1 makes setSpan throw.
        int start = text.indexOf(word);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = screen(activity, WEB_SCREEN);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                activity.startActivity(intent);
            }
        }, start, start + word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** 查看大图. */
    public static void showBigImage(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        // A full-screen black theme with no title; tapping the image closes it.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Glide loads the image asynchronously, so the dialog may appear before the picture does.
        Glide.with(context).load(url).into(imageView);
        dialog.show();
    }

    /** 复制对方微信号. */
    public static void showCopyWeChatDialog(final Context context, String message, String cancel, String ok, final String weChat) {
        confirm(context, message, cancel, ok, new Runnable() {
            @Override
            public void run() {
                copyTexltToClipboard(context, weChat, "微信号已复制到剪贴板");
            }
        });
    }

    public static void copyTexltToClipboard(Context context, String text, String toast) {
        // The clipboard service is null-checked. The toast still shows even when no copy was made.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
        if (!TextUtils.isEmpty(toast)) {
            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
        }
    }

    /** 打开视频录制页. type 为身份编号 ("1"/"2") 或 "" (按当前身份). */
    public static void startVideoRecordActivity(Context context, String type) {
        Intent intent = recordIntent(context);
        // An empty type falls back to the current role code, so a recruiter gets "2" and a
        // logged-out user "0".
        intent.putExtra("type", TextUtils.isEmpty(type) ? getUserRole(context) : type);
        context.startActivity(intent);
    }

    /** 从话题页打开视频录制页. */
    public static void startVideoRecordActivityFromTopic(Context context, String topic, int topicId) {
        Intent intent = recordIntent(context);
        intent.putExtra("type", getUserRole(context));
        intent.putExtra("origin", "topic");
        intent.putExtra("topic", topic);
        intent.putExtra("topicId", topicId);
        context.startActivity(intent);
    }

    /** The recorder's intent with the app's recording settings: 3 s to 15 s, then the editor. */
    public static Intent recordIntent(Context context) {
        Intent intent = screen(context, VIDEO_RECORD_SCREEN);
        // Durations are in milliseconds, 3000 to 15000. The remaining values are passed as they
        // are for the recorder screen to read.
        intent.putExtra("record_config_min_duration", 3 * 1000);
        intent.putExtra("record_config_max_duration", 15 * 1000);
        intent.putExtra("record_config_aspect_ratio", 0);
        intent.putExtra("record_config_recommend_quality", 1);
        intent.putExtra("record_config_home_orientation", 1);
        intent.putExtra("record_config_go_editer", true);
        // The only intent here that adds NEW_TASK itself, because callers start it directly with
        // context.startActivity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /** 打开积分商城. */
    public static void openPointsMall(String url, Activity activity) {
        // An empty address opens nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = screen(activity, WEB_SCREEN);
        intent.putExtra("url", url);
        intent.putExtra("title", "积分商城");
        activity.startActivity(intent);
    }

    /** 获取积分商城免登录地址, kept in the Mine screen's pointsMallUrl that its mall entry opens. */
    public static void getAutoLoginUrl(final Activity activity, String redirect) {
        // Sends the uid and role code. The reply's url is stored on the calling Mine screen, and
        // any other activity ignores it. Network errors are silently dropped, so pointsMallUrl
        // keeps its previous value.
        RetrofitHelper.getServer().getAutoLoginUrl(getEid(activity), getUserRole(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject json = new JSONObject(responseBody.string());
                            // -3 logs out first; the url is only stored for a different status.
                            if (json.optInt("status") == -3) {
                                errorPage(activity);
                            } else if (activity instanceof com.syridex.zhaopin.company.CompanyMyMessageActivity) {
                                ((com.syridex.zhaopin.company.CompanyMyMessageActivity) activity).pointsMallUrl = json.optString("url");
                            } else if (activity instanceof com.syridex.zhaopin.company.UserMyMessageActivity) {
                                ((com.syridex.zhaopin.company.UserMyMessageActivity) activity).pointsMallUrl = json.optString("url");
                            }
                        } catch (Exception e) {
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

    /** 拨号前确认. */
    public static void callNow(final Context context, String message, String cancel, String ok, final String phone) {
        confirm(context, message, cancel, ok, new Runnable() {
            @Override
            public void run() {
                // Dialing goes through callPhone, so an empty phone makes OK only close the
                // prompt.
                callPhone(context, phone);
            }
        });
    }

    /** 拨打客服电话前确认. */
    public static void callNowOld(final Context context, String message, String cancel, String ok, final String phone) {
        callNow(context, message, cancel, ok, phone);
    }

    /** 打开拨号盘. */
    public static void callPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in and places no call, so no call
        // permission is involved.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Whether url is on the host of pageUrl, the page a web screen was opened with. */
    public static boolean isSameHost(String pageUrl, String url) {
        // Only the hosts are compared, ignoring case, so the scheme, port and path do not matter.
        // An empty page address, or one that has no host, never matches.
        String host = TextUtils.isEmpty(pageUrl) ? null : Uri.parse(pageUrl).getHost();
        return host != null && !TextUtils.isEmpty(url) && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    /** Opens url in another app (the browser); nothing happens when no app takes it. */
    public static void openOutside(Context context, String url) {
        try {
            // No NEW_TASK is added, so a non-Activity context makes startActivity throw. The catch
            // swallows that just like a missing browser.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 发广播通知其它页面刷新. */
    public static void sendBroadcast(Context context, String action) {
        // An implicit broadcast carrying only the action, with no extras and no target package.
        context.sendBroadcast(new Intent(action));
    }

    public static void Toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** 申请一项运行时权限. */
    public static void requestPermission(Activity activity, String permission) {
        // The request is made only when the permission is not yet granted. The answer arrives in
        // the activity's onRequestPermissionsResult with request code 1.
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 1);
        }
    }

    // =====================================================================================
    // 上报与数据同步
    // =====================================================================================

    private static void fire(Observable<ResponseBody> call) {
        // There is no observeOn, so these callbacks run on an io thread. That is enough here
        // because they only close the body or log.
        call.subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // The answer is never read, and closing the body releases its connection.
                responseBody.close();
            }

            @Override
            public void onError(Throwable e) {
                // A failed report is only logged; callers get no result and nothing is retried.
                Log.e(TAG, "request failed: " + e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /** 分享成功后上报分享任务 (积分). type: 分享的内容, id: 分享对象. */
    public static void postPoints(Context context, String platform, String type, String id) {
        OkRequestParams params = new OkRequestParams();
        params.put("uid", getEid(context));
        params.put("platform", platform);
        params.put("type", type);
        params.put("id", id);
        // The role code is sent as "identities", so after logout it goes as "0".
        params.put("identities", getUserRole(context));
        fire(RetrofitHelper.getServer().shareTask(params));
    }

    /** 分享荣誉墙后上报. */
    public static void postSharePoints(Context context, String platform, String url) {
        OkRequestParams params = new OkRequestParams();
        params.put("uid", getEid(context));
        params.put("platform", platform);
        // Here the role code travels in "type", and url picks the endpoint.
        params.put("type", getUserRole(context));
        fire(RetrofitHelper.getServer().postSharePoints(url, params));
    }

    /**
     * 分享统计: identity 6 求职者 / 7 企业, page 分享的页面, platform 1 微信 2 朋友圈 3 QQ 4 QQ空间
     * 5 微博, url 分享的链接.
     */
    public static void shareStatistics(Context context, int identity, int page, int platform, String url) {
        OkRequestParams params = new OkRequestParams();
        params.put("uid", getEid(context));
        // Numbers are sent as decimal text, and a null url is sent as "".
        params.put("type", String.valueOf(identity));
        params.put("page", String.valueOf(page));
        params.put("platform", String.valueOf(platform));
        params.put("url", url == null ? "" : url);
        fire(RetrofitHelper.getServer().saveSharePageStatistics(params));
    }

    /** 分享后领取道具. */
    public static void shareAddProp(Context context, int from) {
        OkRequestParams params = new OkRequestParams();
        params.put("uid", getEid(context));
        // from is sent as decimal text to a path that has no constant in SyridexInterfaceUrl.
        params.put("from", String.valueOf(from));
        fire(RetrofitHelper.getServer().getResponseBody(SHARE_ADD_PROP_URL, params));
    }

    /** 企业查看电话 (可用道具). */
    public static void callPhoneHttp(String eid, String uid, int useProp, int type) {
        OkRequestParams params = new OkRequestParams();
        params.put("eid", eid);
        params.put("uid", uid);
        // useProp and type are sent as decimal text.
        params.put("useProp", String.valueOf(useProp));
        params.put("type", String.valueOf(type));
        fire(RetrofitHelper.getServer().saveCallPhoneLogsApply(params));
    }

    /** 记录一次拨打电话. */
    public static void postCallPhone(String eid, String uid) {
        OkRequestParams params = new OkRequestParams();
        params.put("eid", eid);
        params.put("uid", uid);
        fire(RetrofitHelper.getServer().updateCallPhoneNum(params));
    }

    /** 上传最近登录时间. */
    public static void uploadLoginTime(String role, String uid) {
        OkRequestParams params = new OkRequestParams();
        params.put("uid", uid);
        params.put("type", role);
        fire(RetrofitHelper.getServer().updateLastLoginTime(params));
    }

    /** 上传当前位置. */
    public static void uploadLocation(Context context, String lng, String lat) {
        // With nobody logged in there is no uid to attach, so nothing is sent.
        String uid = getEid(context);
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        // Longitude and latitude are passed through as text, unchecked.
        fire(RetrofitHelper.getServer().updateUserLocation(uid, lng, lat));
    }

    /** 统计安装. */
    public static void getInstallCounts(String version, String type, String channel, String phoneModel, String androidId) {
        OkRequestParams params = new OkRequestParams();
        params.put("version", version);
        params.put("type", type);
        // The channel is sent under "market" and the Android id under "device".
        params.put("market", channel);
        params.put("phoneModel", phoneModel);
        params.put("device", androidId);
        fire(RetrofitHelper.getServer().getResponseBody(INSTALL_COUNT_URL, params));
    }

    /** 保存职位搜索记录. */
    public static void saveSearchPositionLog(String uid, List<String> searchHistory, int type) {
        OkRequestParams params = new OkRequestParams();
        params.put("uid", uid);
        params.put("type", String.valueOf(type));
        // Each entry becomes an indexed field, so ["java", "php"] gives searchs[0]=java and
        // searchs[1]=php. A null list sends only uid and type.
        for (int i = 0; searchHistory != null && i < searchHistory.size(); i++) {
            params.put("searchs[" + i + "]", searchHistory.get(i));
        }
        fire(RetrofitHelper.getServer().getResponseBody(SEARCH_POSITION_LOG_URL, params));
    }

    /** 使用简历模板. */
    public static void memberResumeTemplate(String type, String templateType) {
        OkRequestParams params = new OkRequestParams();
        // getEid does not read its context, so null is accepted here.
        params.put("uid", getEid(null));
        params.put("type", type);
        params.put("templateType", templateType);
        fire(RetrofitHelper.getServer().memberResumeTemplate(params));
    }

    /** 友盟自定义事件. */
    public static void updataYouMeng(Context context, String eventId) {
        try {
            // Analytics failures are logged and never reach the caller.
            MobclickAgent.onEvent(context, eventId);
        } catch (Exception e) {
            Log.e(TAG, "updataYouMeng: " + e);
        }
    }

    /** 登录出错时的友盟事件, 带上手机号. */
    public static void updataYouMeng2(String phone, String eventId) {
        Log.e(TAG, eventId + ": " + phone);
    }

    /** 本机信息, 登录等请求会带上. */
    public static void getPhoneCheckData(Context context) {
        // Stored under "isfirst"; nn guards against null Build fields. apply writes in the
        // background.
        context.getSharedPreferences("isfirst", Context.MODE_PRIVATE).edit()
                .putString("phoneFirm", nn(Build.MANUFACTURER))
                .putString("phoneVersion", nn(Build.MODEL))
                .putString("phoneSystemVersion", nn(Build.VERSION.RELEASE))
                .apply();
    }

    /** 获取上传配置 (启动时). */
    public static void getAppConfig(Context context) {
        // Starts from the saved versionConfig, which is 0 when none has been saved.
        getAppConfigRepeat(context, context.getSharedPreferences("isfirst", Context.MODE_PRIVATE).getInt("versionConfig", 0));
    }

    /** 获取上传配置, 带上已保存的版本. */
    public static void getAppConfigRepeat(final Context context, int version) {
        // The saved version goes as text together with "1". With no observeOn, the callback runs
        // on an io thread, which is enough because it only sets a static flag and writes
        // preferences.
        RetrofitHelper.getServer().getInfoEncryptionV1(String.valueOf(version), "1")
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject json = new JSONObject(responseBody.string());
                            // Either status 1 or no 1 counts as success. Only then is OSSFLAG set,
                            // and a returned version replaces the saved one so the next call sends
                            // it.
                            if (json.optInt("status") == 1 || json.optInt("no") == 1) {
                                SyridexConstants.OSSFLAG = true;
                                if (json.has("version")) {
                                    context.getSharedPreferences("isfirst", Context.MODE_PRIVATE).edit()
                                            .putInt("versionConfig", json.optInt("version")).apply();
                                }
                            }
                        } catch (Exception e) {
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

    /** 下载省市区数据并保存. */
    public static void getCityDataFromHttp(final Context context) {
        final SharedPreferences sp = context.getSharedPreferences("isfirst", Context.MODE_PRIVATE);
        // Sends the saved versionCity, 0 at first. On status 1 the whole response text is saved as
        // the city file, and the returned version, 0 when absent, is stored for the next request.
        RetrofitHelper.getServer().getDistrictJSON(sp.getInt("versionCity", 0))
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            JSONObject json = new JSONObject(result);
                            if (json.optInt("status") == 1) {
                                writeCityData(result, context);
                                sp.edit().putInt("versionCity", json.optInt("version")).apply();
                            }
                        } catch (Exception e) {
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

    /** 省市区数据文件 (the city pickers read it from here). */
    static File cityDataFile(Context context) {
        // The path lies under the app-specific external directory "mounted"; writeCityData and
        // readCityData share it.
        return new File(context.getExternalFilesDir("mounted") + File.separator + "newCity.json");
    }

    public static void writeCityData(String data, Context context) {
        writeFile(cityDataFile(context), data);
    }

    public static String readCityData(Context context) {
        return readFile(cityDataFile(context));
    }

    static void writeFile(File file, String data) {
        // Creates the parent directories first, so the first write works on a fresh install.
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // null data writes an empty file. Text is stored as UTF-8, and errors are only
            // printed.
            out.write((data == null ? "" : data).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static String readFile(File file) {
        // A missing file reads as "", the same as an empty one.
        if (!file.exists()) {
            return "";
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // The buffer is sized from file.length(). read may return fewer bytes than asked, so
            // the loop continues until the buffer is full. It stops early at end of stream, and
            // only the off bytes read are decoded.
            byte[] buf = new byte[(int) file.length()];
            int off = 0;
            while (off < buf.length) {
                int n = in.read(buf, off, buf.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return new String(buf, 0, off, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** 刷新企业资料到本地. */
    public static void getCompanyData(final Context context) {
        // Requests the company profile by the stored uid with "0", and handles the reply on the
        // main thread.
        RetrofitHelper.getServer().getMeE(getEid(context), "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<com.syridex.zhaopin.models.CompanyMyMessageModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(com.syridex.zhaopin.models.CompanyMyMessageModel model) {
                        try {
                            // The status is checked first. The names are saved only when present,
                            // and enterprisecompleted is written in every case, each as a separate
                            // update of row 1.
                            checkLoginIsSuccess(model.getStatus(), context);
                            if (model.getFullName() != null) {
                                updateSingleUserData(UserData_Table.spare15.eq(model.getFullName()));
                            }
                            if (model.getShortName() != null) {
                                updateSingleUserData(UserData_Table.spare12.eq(model.getShortName()));
                            }
                            updateSingleUserData(UserData_Table.enterprisecompleted.eq(model.getEnterpriseCompleted()));
                        } catch (Exception e) {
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

    // =====================================================================================
    // 设备与应用信息
    // =====================================================================================

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A package-manager failure or a null versionName both give "".
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** 渠道号 (meta-data UMENG_CHANNEL 为数字时). */
    public static int getUmengChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // The meta-data may hold a number or text, so it goes through String.valueOf and
                // toInt. A non-numeric channel gives 0.
                Object value = info.metaData.get("UMENG_CHANNEL");
                if (value != null) {
                    return toInt(String.valueOf(value));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getAndroid_Id(Context context) {
        try {
            // A null id or any failure gives "".
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 防止连续点击 (1 秒内). A handler may ask again within the same tap (before and after its
     * checks); the tap that was let through stays let through until its event is handled.
     */
    public static boolean isFastDoubleClick() {
        // During the tap already let through, every check passes, so a handler that checks twice
        // is not blocked by its own first call.
        if (inAcceptedTap) {
            return false;
        }
        long now = System.currentTimeMillis();
        // A gap of exactly 0 or a negative gap, as after the clock moves back, is let through. For
        // taps at 5000 and 5600 ms the second is rejected. A third tap at 6200 passes, because it
        // is measured against 5000.
        if (now - lastClickTime > 0 && now - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = now;
        inAcceptedTap = true;
        // The reset runs after the current main-thread message, which is the click that asked.
        // This relies on the method being called on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> inAcceptedTap = false);
        return false;
    }

    /** 防止连续点击 (0.5 秒内). */
    public static boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        // Every accepted call records its time, and a rejected one leaves the time alone. For
        // calls at 1000, 1400 and 1600 ms the second is rejected and the third passes, measured
        // from 1000.
        if (now - lastDoubleClickTime < 500) {
            return true;
        }
        lastDoubleClickTime = now;
        return false;
    }

    // =====================================================================================
    // 输入校验与文本
    // =====================================================================================

    public static boolean checkMobileNumber(String mobile) {
        // Exactly eleven digits, starting with 1 and then 3 to 9. Spaces or a "+86" prefix fail.
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /** 全部为汉字. */
    public static boolean isChinese(String str) {
        // Only the basic CJK range U+4E00 to U+9FA5 counts; punctuation, spaces and digits fail.
        return str != null && !str.isEmpty() && str.matches("^[\\u4e00-\\u9fa5]+$");
    }

    public static boolean isNumeric(String str) {
        // An optional minus, then digits, then an optional fraction. "-3.5" passes, while "3." and
        // "+3" fail.
        return str != null && !str.isEmpty() && str.matches("^-?\\d+(\\.\\d+)?$");
    }

    /** 含表情符号 (true when the text holds an emoji, as every caller reads it). */
    public static boolean noContainsEmoji(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // A char counts when it is any surrogate (characters outside the basic plane, where
            // most emoji sit), falls in the 0x2600 to 0x27BF symbol blocks, or is the 0xFE0F
            // variation selector.
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || c == 0xFE0F) {
                return true;
            }
        }
        return false;
    }

    /** 只保留字母和数字 (密码). */
    public static String setStringFilter(String str) {
        if (str == null) {
            return "";
        }
        // Strips everything but ASCII letters and digits, so "ab c_1" becomes "abc1".
        return str.replaceAll("[^a-zA-Z0-9]", "");
    }

    /** 禁止输入空格. */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only U+0020 spaces are removed from the inserted text. Returning null keeps the
                // input unchanged.
                if (source != null && source.toString().contains(" ")) {
                    return source.toString().replace(" ", "");
                }
                return null;
            }
        };
        // The new filter is appended after the existing ones, so a length limit already set keeps
        // working.
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }

    /** 去掉小数末尾的 0, 例如 "12.50" → "12.5", "12.0" → "12". */
    public static String trimZero(String number) {
        if (number == null || !number.contains(".")) {
            // Text without a dot is left alone, so "100" keeps its zeros.
            return number;
        }
        // Trailing zeros go first, then a dot left at the end, so "12.00" becomes "12." and then
        // "12".
        return number.replaceAll("0+$", "").replaceAll("\\.$", "");
    }

    /** 取出文字中的第一个数字. */
    public static String getNumber(String text) {
        if (text == null) {
            return "";
        }
        Matcher m = Pattern.compile("\\d+").matcher(text);
        // Returns the first run of digits only, so "8000-12000元" gives "8000".
        return m.find() ? m.group() : "";
    }

    /**
     * 邀请通讯录好友的奖励 (班币), by the last digit of the number: 6 and 8 are worth 3, the other
     * digits 2.
     */
    public static int getPrice(int lastDigit) {
        // Any other input, including a value that is not a single digit, gives 2.
        return lastDigit == 6 || lastDigit == 8 ? 3 : 2;
    }

    /** 同上, 号码 (或其末位) 为文字时. */
    public static int getPrice(String number) {
        // Empty text, or text whose last char is not a digit, is priced as digit 0, which gives 2.
        if (TextUtils.isEmpty(number) || !Character.isDigit(number.charAt(number.length() - 1))) {
            return getPrice(0);
        }
        // For "13800001236" the last digit is 6, so the price is 3.
        return getPrice(number.charAt(number.length() - 1) - '0');
    }

    /** 数字超过一万时显示为 "1.2w". */
    public static String getCountStr(long count) {
        if (count >= 10000) {
            // 12345 becomes 1.2345, which shows as "1.2w". 10000 shows as "1w", since "0.#" drops
            // a zero fraction. DecimalFormat rounds half-even.
            return new DecimalFormat("0.#").format(count / 10000.0) + "w";
        }
        return String.valueOf(count);
    }

    public static void FormatCount(long count, TextView textView) {
        textView.setText(getCountStr(count));
    }

    /** 数字超过一万时以 unit 为单位显示. */
    public static void formatCountWithUnit(long count, TextView textView, String unit) {
        if (count >= 10000) {
            // Same arithmetic as getCountStr, with the caller's unit in place of "w".
            textView.setText(new DecimalFormat("0.#").format(count / 10000.0) + unit);
        } else {
            textView.setText(String.valueOf(count));
        }
    }

    /** 距离 (米): 不足 1 公里显示米, 否则显示公里. */
    public static String getShowDistance(double distance) {
        if (distance < 1000) {
            // The cast truncates, so 999.9 shows "999m". At 1000 and above one decimal is kept, so
            // 2340 shows "2.3km".
            return (int) distance + "m";
        }
        return new DecimalFormat("0.0").format(distance / 1000) + "km";
    }

    /** 距离为文字 (米) 时. */
    public static String getShowDistance(String distance) {
        try {
            // null or non-numeric text gives "".
            return getShowDistance(Double.parseDouble(distance));
        } catch (Exception e) {
            return "";
        }
    }

    /** 把文字中的数字标成指定颜色 (可加粗). */
    public static void setTextCustom(String text, TextView textView, boolean bold, int color, int sizeSp) {
        if (text == null) {
            textView.setText("");
            return;
        }
        SpannableString span = new SpannableString(text);
        // Each run of digits gets the color and a size in dp, because the true flag in
        // AbsoluteSizeSpan means dip. "3年经验" styles only "3".
        Matcher m = Pattern.compile("\\d+").matcher(text);
        while (m.find()) {
            span.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(sizeSp, true), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (bold) {
                span.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), m.start(), m.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(span);
    }

    /**
     * 兼职工作时间: workCycleType 1 长期 (按 workCycleTypeStr / customCycle 的周期), 2 短期 (起止日期);
     * partTimeType 决定是否显示每天的工作时段.
     */
    public static void setPartJobWorkTime(TextView textView, int workCycleType, int partTimeType, String shortWorkBeginTime,
                                          String shortWorkEndTime, String workHoursBegin, String workHoursEnd,
                                          String workCycleTypeStr, String customCycle) {
        textView.setText(partJobWorkTime(workCycleType, partTimeType, shortWorkBeginTime, shortWorkEndTime, workHoursBegin,
                workHoursEnd, workCycleTypeStr, customCycle));
    }

    /** 同上, 前面加上工作地点. */
    public static void setPartJobWorkTime(TextView textView, String location, int workCycleType, int partTimeType,
                                          String shortWorkBeginTime, String shortWorkEndTime, String workHoursBegin,
                                          String workHoursEnd, String workCycleTypeStr, String customCycle) {
        String time = partJobWorkTime(workCycleType, partTimeType, shortWorkBeginTime, shortWorkEndTime, workHoursBegin,
                workHoursEnd, workCycleTypeStr, customCycle);
        // An empty location leaves the time alone; otherwise it goes first, joined by " | ".
        textView.setText(TextUtils.isEmpty(location) ? time : location + " | " + time);
    }

    /** 职位详情里的工作时间 (分行显示). */
    public static void setPartJobWorkTimeJobDetail(TextView textView, int workCycleType, int partTimeType,
                                                   String shortWorkBeginTime, String shortWorkEndTime, String workHoursBegin,
                                                   String workHoursEnd, String workCycleTypeStr, String customCycle) {
        // Every " | " becomes a line break, so the period and the hours show on separate lines.
        textView.setText(partJobWorkTime(workCycleType, partTimeType, shortWorkBeginTime, shortWorkEndTime, workHoursBegin,
                workHoursEnd, workCycleTypeStr, customCycle).replace(" | ", "\n"));
    }

    private static String partJobWorkTime(int workCycleType, int partTimeType, String shortWorkBeginTime,
                                          String shortWorkEndTime, String workHoursBegin, String workHoursEnd,
                                          String workCycleTypeStr, String customCycle) {
        StringBuilder sb = new StringBuilder();
        // Type 2 shows begin至end. For any other type a custom cycle wins over the named one, and a
        // null named cycle adds nothing.
        if (workCycleType == 2) {
            sb.append(nn(shortWorkBeginTime)).append("至").append(nn(shortWorkEndTime));
        } else if (!TextUtils.isEmpty(customCycle)) {
            sb.append(customCycle);
        } else {
            sb.append(nn(workCycleTypeStr));
        }
        // Hours are added only when both ends are given, and the separator only when something
        // came before. For example, cycle "周末" with hours "09:00" and "18:00" gives "周末 |
        // 09:00-18:00".
        if (!TextUtils.isEmpty(workHoursBegin) && !TextUtils.isEmpty(workHoursEnd)) {
            if (sb.length() > 0) {
                sb.append(" | ");
            }
            sb.append(workHoursBegin).append("-").append(workHoursEnd);
        }
        return sb.toString();
    }

    // =====================================================================================
    // 日期
    // =====================================================================================

    /** 两个日期相差的天数 (按日历日). */
    public static int differentDays(Date date1, Date date2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        // Both times are moved to midnight first, so 23:59 and 00:01 on the next day are 1 day
        // apart. Rounding absorbs the 23- or 25-hour days around daylight-saving changes.
        c1.set(Calendar.HOUR_OF_DAY, 0);
        c1.set(Calendar.MINUTE, 0);
        c1.set(Calendar.SECOND, 0);
        c1.set(Calendar.MILLISECOND, 0);
        c2.set(Calendar.HOUR_OF_DAY, 0);
        c2.set(Calendar.MINUTE, 0);
        c2.set(Calendar.SECOND, 0);
        c2.set(Calendar.MILLISECOND, 0);
        return (int) Math.round((c2.getTimeInMillis() - c1.getTimeInMillis()) / (24.0 * 3600 * 1000));
    }

    private static Date parseDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        // SimpleDateFormat.parse stops once its pattern is matched and ignores what follows. The
        // fuller patterns come first, because a date-only pattern would accept a date-time and
        // drop its time.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy.MM.dd"};
        for (String p : patterns) {
            try {
                return new SimpleDateFormat(p, Locale.CHINA).parse(time);
            } catch (Exception ignored) {
                // try the next pattern
            }
        }
        // All-digit text that matched no pattern is read as epoch milliseconds.
        if (isNumeric(time)) {
            return new Date(Long.parseLong(time));
        }
        return null;
    }

    private static int daysFromToday(Date date) {
        // Integer.MIN_VALUE for an unparsable time matches neither 0 nor 1, so isToday and
        // isTomorrow give false.
        return date == null ? Integer.MIN_VALUE : differentDays(new Date(), date);
    }

    /** 是否今天 (时间字符串或毫秒). */
    public static boolean isToday(String time) {
        return daysFromToday(parseDate(time)) == 0;
    }

    public static boolean isToday(long millis) {
        return daysFromToday(new Date(millis)) == 0;
    }

    public static boolean isToday(Date date) {
        return daysFromToday(date) == 0;
    }

    /** 面试时间是否今天. */
    public static boolean isToday2(String time) {
        return isToday(time);
    }

    /** 面试时间是否明天. */
    public static boolean isTomorrow(String time) {
        return daysFromToday(parseDate(time)) == 1;
    }

    /**
     * 是否在最近 7 天内 (毫秒时间): true when the time (e.g. when a tip was dismissed) lies within the
     * last seven days; a time never set (0) is not.
     */
    public static boolean isSevenDaysAgo(long time) {
        long elapsed = System.currentTimeMillis() - time;
        // A future time gives a negative elapsed value and is rejected. Seven days are 604,800,000
        // ms.
        return time > 0 && elapsed >= 0 && elapsed < 7L * 24 * 3600 * 1000;
    }

    /** 某月的天数. */
    public static int getMonthOfDay(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear() resets every field, so the day of the month is 1 and the month cannot roll over
        // when set. month is 1-based, so 2 in a leap year gives 29.
        c.clear();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static String getWeek(Calendar calendar) {
        String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, hence the index minus one.
        return weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    // =====================================================================================
    // 视图与图片
    // =====================================================================================

    public static void ShowKeyboard(View view) {
        // Focus is requested first, because showSoftInput has no effect on a view that does not
        // hold focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token is taken from the view, so any view still attached to the window
            // works.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** 按钮可用状态: 两个输入框都有内容时可点. */
    public static void controlGetCodeButtonColor(EditText phone, EditText code, Button button) {
        enableWhenFilled(button, phone, code);
    }

    public static void controlChangePassButtonColor(EditText oldPass, EditText newPass, Button button) {
        enableWhenFilled(button, oldPass, newPass);
    }

    public static void controlSetPassButtonColor(EditText pass, Button button) {
        enableWhenFilled(button, pass);
    }

    public static void controlInvitationButtonColor(TextView job, TextView time, TextView phone, TextView name,
                                                    TextView location, Button button) {
        enableWhenFilled(button, job, time, phone, name, location);
    }

    private static void enableWhenFilled(final Button button, final TextView... fields) {
        final Runnable check = new Runnable() {
            @Override
            public void run() {
                // The button is enabled only when every field is non-null and non-empty. A null
                // field keeps it disabled for as long as the watchers live.
                boolean filled = true;
                for (TextView f : fields) {
                    if (f == null || TextUtils.isEmpty(f.getText())) {
                        filled = false;
                        break;
                    }
                }
                button.setEnabled(filled);
            }
        };
        for (TextView f : fields) {
            if (f != null) {
                // Every watcher reruns the full check, so an edit in any field updates the button.
                f.addTextChangedListener(new android.text.TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(android.text.Editable s) {
                        check.run();
                    }
                });
            }
        }
        // Run once at once so the button matches fields that were already filled in.
        check.run();
    }

    /** 状态栏颜色. */
    public static void setWindowStatusBarColor(Activity activity, int colorResId) {
        Window window = activity.getWindow();
        // The flag must be set for setStatusBarColor to take effect. setStatusBarColor itself
        // needs API 21.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorResId));
    }

    /** 全屏 (隐藏状态栏) 或恢复. */
    public static void conTrolStatus(Activity activity, boolean fullScreen) {
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** 视频横屏全屏或还原. */
    public static void setHorizontation(Activity activity, boolean horizontal, ViewGroup.LayoutParams normalParams, View videoLayout) {
        if (horizontal) {
            activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            conTrolStatus(activity, true);
            // In landscape the video fills its parent; normalParams should be the layout params
            // saved earlier so portrait can restore them.
            videoLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            conTrolStatus(activity, false);
            videoLayout.setLayoutParams(normalParams);
        }
    }

    /** ListView 放在 ScrollView 里时按内容撑开高度. */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int total = 0;
        // Each row is built and measured with 0,0, which is UNSPECIFIED, and dividers add count
        // minus one gaps. Three rows of 100 px with 2 px dividers give 304.
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            total += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = total + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    /** 上下跳动动画. */
    public static void jumpAnim(View view, long duration, int repeat) {
        // Moves 20 px up and back per cycle; repeat counts the extra cycles after the first.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0, -20, 0);
        animator.setDuration(duration);
        animator.setRepeatCount(repeat);
        animator.start();
    }

    /** 打乱列表顺序 (返回新列表). */
    public static <T> List<T> randomList(List<T> list) {
        // The caller's list is never reordered, and null gives an empty list.
        List<T> copy = new ArrayList<>();
        if (list != null) {
            copy.addAll(list);
            Collections.shuffle(copy);
        }
        return copy;
    }

    public static Bitmap loadBitmapFromView(View view) {
        // A view not yet laid out has size 0; using 1 keeps createBitmap from throwing.
        int w = view.getWidth() > 0 ? view.getWidth() : 1;
        int h = view.getHeight() > 0 ? view.getHeight() : 1;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white background fills what the view leaves transparent.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    public static Bitmap getViewBitmap(View view) {
        return loadBitmapFromView(view);
    }

    public static Bitmap getScreenShotBitmap(View view) {
        return loadBitmapFromView(view);
    }

    /** ScrollView 全部内容截图. */
    public static Bitmap getScrollViewBitmap(ScrollView scrollView) {
        int h = 0;
        // The height sums the children, normally just one, so content scrolled out of sight is
        // drawn as well.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, scrollView.getWidth()), Math.max(1, h), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }

    /** 未显示的分享布局截图: 按屏幕宽度测量后绘制. */
    public static Bitmap getScrollViewBitmap2(Context context, View view) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // The width is forced to the screen width (EXACTLY) and the height is left open
        // (UNSPECIFIED), so a view never attached takes its full content height before layout and
        // drawing.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return loadBitmapFromView(view);
    }

    public static Bitmap getScrollViewBitmap3(Context context, View view) {
        return getScrollViewBitmap2(context, view);
    }

    /** 缩放到给定宽高. */
    public static Bitmap scaledBitmapByWidth(Bitmap bitmap, int width, int height) {
        Matrix matrix = new Matrix();
        // x and y are scaled separately, so the aspect ratio changes when the new size is not
        // proportional.
        matrix.postScale(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** 两页简历导出为 PDF (下载目录). */
    public static void createPdf(Context context, View page1, View page2, String name) {
        PdfDocument document = new PdfDocument();
        View[] pages = {page1, page2};
        // A null page is skipped, but page numbers still follow the slot, so only page 2 is
        // numbered 2.
        for (int i = 0; i < pages.length; i++) {
            View v = pages[i];
            if (v == null) {
                continue;
            }
            PdfDocument.PageInfo info = new PdfDocument.PageInfo.Builder(Math.max(1, v.getWidth()),
                    Math.max(1, v.getHeight()), i + 1).create();
            PdfDocument.Page page = document.startPage(info);
            v.draw(page.getCanvas());
            document.finishPage(page);
        }
        // Saved to the public Downloads folder; a file with the same name is overwritten.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        File file = new File(dir, name + ".pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            document.writeTo(out);
            Toast.makeText(context, "已保存到" + file.getPath(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
        } finally {
            // The document is closed in finally whether or not the write succeeded.
            document.close();
        }
    }

    // =====================================================================================
    // 加密 (与服务器约定)
    // =====================================================================================

    /** 手机号加密种子的起点. */
    public static String getSeedAll1() {
        return "syridex-zhaopin";
    }

    /** 种子的一次变换: 反转后接上长度. */
    public static String getSeedAll(String seed) {
        String s = seed == null ? "" : seed;
        // "abc" gives "cba3". The phone key applies this three times, starting from getSeedAll1().
        return new StringBuilder(s).reverse().toString() + s.length();
    }

    /**
     * 加密 (手机号等): UTF-8 bytes XOR the key's bytes (repeated), as upper-case hex. The server
     * reverses it with {@link #decryptToStringNew(String, String)} and the same key, e.g.
     * getSeedAll(getSeedAll(getSeedAll1())) for the phone in sendCode/checkCode/verifyCodeLogin.
     */
    public static String encryptToStringNew(String key, String text) {
        if (text == null) {
            return "";
        }
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        // A null or empty key is replaced by "0". The key's bytes repeat by index modulo their
        // length.
        byte[] k = (key == null || key.isEmpty() ? "0" : key).getBytes(StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (int i = 0; i < data.length; i++) {
            // & 0xff turns the signed XOR into 0 to 255, and each byte becomes two upper-case hex
            // digits. 'A' (0x41) XOR 'B' (0x42) gives 0x03, so "03".
            int b = (data[i] ^ k[i % k.length]) & 0xff;
            sb.append(Character.toUpperCase(Character.forDigit(b >> 4, 16)));
            sb.append(Character.toUpperCase(Character.forDigit(b & 0xf, 16)));
        }
        return sb.toString();
    }

    /** 解密 {@link #encryptToStringNew(String, String)} 的结果. */
    public static String decryptToStringNew(String key, String hex) {
        // An odd length cannot be whole bytes, so it gives "".
        if (hex == null || hex.length() % 2 != 0) {
            return "";
        }
        byte[] k = (key == null || key.isEmpty() ? "0" : key).getBytes(StandardCharsets.UTF_8);
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            // A pair that is not hex makes parseInt throw NumberFormatException, which reaches the
            // caller because nothing here catches it.
            int b = Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
            data[i] = (byte) (b ^ k[i % k.length]);
        }
        return new String(data, StandardCharsets.UTF_8);
    }

    /**
     * 加密放进分享链接/H5 页面的 id, keyed by {@link SyridexConstants#CURRENTKEY} (the key the
     * server's common/getSecretIndex.do index picked). Decoded by {@link #ssbDecription(String, String)}.
     */
    public static String ssbEncription(String id) {
        // CURRENTKEY is read at each call. While it is null or empty, the "0" fallback key of
        // encryptToStringNew applies.
        return encryptToStringNew(SyridexConstants.CURRENTKEY, id);
    }

    /** 解密 {@link #ssbEncription(String)} 的结果. */
    public static String ssbDecription(String key, String text) {
        // The caller passes the key, which must be the one used to encrypt.
        return decryptToStringNew(key, text);
    }
}
