/*
 * Robolectric tests drive the settings screens a signed-in user reaches. Each test signs in a
 * phone number of its own through Account.signInAs, opens settings with Account.settings(), clicks
 * views by id and then checks labels, toasts, dialog buttons and the activity each click starts,
 * read through AppHost. AppHost.server() is called once before any test. A child screen's result
 * is handed back by hand with shadowOf(...).receiveResult, because the test fakes that step. The
 * greeting test reaches its list through greetings() and custom(), which expect the list to be
 * scrolled to its top.
 */
package com.syridex.zhaopin.account;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.partactivity.SyridexAboutUsActivity;
import com.syridex.zhaopin.photoselected.SyridexTencentPhotosActivity;
import com.syridex.zhaopin.partactivity.SyridexContactWeActivity;
import com.syridex.zhaopin.partactivity.SyridexCreateResumeActivity;
import com.syridex.zhaopin.partactivity.SyridexWebviewActivity;
import com.syridex.zhaopin.partactivity.SyridexYijianFankui;
import com.syridex.zhaopin.utils.SyridexUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings hub, phone change and social binding, feedback, contact and agreements. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * Runs once for the whole class before any test, so every test works against the same
     * AppHost.server() backend; the distinct phone numbers keep one test's accounts out of
     * another's.
     */
    @BeforeClass
    public static void backend() {
        AppHost.server();
    }

    /**
     * Reads the label's current text by id; if the screen has no such view the cast passes on null
     * and getText() throws, and a non-TextView id fails the cast.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsHubSwitchesPhoneClearsCacheAndShowsAbout() {
        // The second argument is a view id passed to sign-in; this test uses rel_search_work,
        // while the SMS-switch test uses rel_search_person and sees a different set of rows.
        Account.signInAs("13814000031", R.id.rel_search_work);
        Activity settings = Account.settings();
        List<String> rows = AppHost.texts(settings.getWindow().getDecorView());
        // All seven rows must be present, and neither of the two rows checked on the next line may
        // appear for this sign-in.
        assertTrue(rows.containsAll(Arrays.asList("账号与安全", "隐私设置", "清除缓存", "意见反馈", "联系我们", "关于我们", "切换至企业版")));
        assertFalse(rows.contains("离线回复语") || rows.contains("自动沟通设置"));
        // The label must flip from "已隐藏" to "已展示" within the same click that raises the toast, so
        // it is read straight away without waitFor.
        assertEquals("已隐藏", text(settings, R.id.tv_phone_state));
        settings.findViewById(R.id.switch_phone).performClick();
        assertTrue(AppHost.toasted("公开电话成功"));
        assertEquals("已展示", text(settings, R.id.tv_phone_state));

        settings.findViewById(R.id.rel_clear_cache).performClick();
        // Clearing happens only after the confirmation dialog's rel_goto_shenhe button is clicked,
        // so the toast is checked after this second click.
        AppHost.dialog().findViewById(R.id.rel_goto_shenhe).performClick();
        assertTrue(AppHost.toasted("清除缓存成功"));

        settings.findViewById(R.id.rel_about_syridex).performClick();
        Activity about = AppHost.followNext();
        assertEquals(SyridexAboutUsActivity.class, about.getClass());
        assertEquals("版本 1.0", text(about, R.id.tv_version));
    }

    @Test
    public void employerResumeSmsSwitchIsKeptForTheNextVisit() {
        Account.signInAs("13814000037", R.id.rel_search_person);
        Activity settings = Account.settings();
        assertEquals("已拒绝", text(settings, R.id.tv_message_state));
        settings.findViewById(R.id.switch_message).performClick();
        // The label changes only after asynchronous work, so the test polls for it; the next line
        // opens a new settings screen, so the value must come from stored state and not from this
        // view.
        assertTrue(AppHost.waitFor(() -> "已接收".equals(text(settings, R.id.tv_message_state))));
        assertEquals("已接收", text(Account.settings(), R.id.tv_message_state));
    }

    @Test
    public void accountSecurityMovesToANewPhoneAfterAWrongCode() {
        String phone = "13814000032";
        String newPhone = "13814000033";
        Account.signInAs(phone, R.id.rel_search_work);
        Activity settings = Account.settings();
        settings.findViewById(R.id.rel_update_company).performClick();
        Activity security = AppHost.followNext();
        // The result is ignored: this only gives the screen time to show the current number before
        // the WeChat row is tapped.
        AppHost.waitFor(() -> phone.equals(text(security, R.id.tip_phone)));
        security.findViewById(R.id.rl_wechat).performClick();
        // With no WeChat app in the test environment, tapping the row only toasts and starts
        // nothing.
        assertTrue(AppHost.toasted("请安装微信"));

        Account.tap(security, R.id.rel_update_phone);
        Activity change = AppHost.followNext();
        Account.type(change, R.id.edit_phonenumber, newPhone);
        // The condition never holds, so this call only lets time pass for as long as waitFor
        // allows; its result is not used.
        AppHost.waitFor(() -> false);
        change.findViewById(R.id.btn_post_code).performClick();
        // The wrong code is whichever of "111111" and "000000" differs from the one sent, so it
        // can never match by chance: if the code sent is "000000" the test types "111111",
        // otherwise "000000".
        String code = Account.code(newPhone, null);
        Account.type(change, R.id.edit_code, code.equals("000000") ? "111111" : "000000");
        change.findViewById(R.id.btn_next_step).performClick();
        assertTrue(AppHost.toasted("验证码错误"));
        Account.type(change, R.id.edit_code, code);
        change.findViewById(R.id.btn_next_step).performClick();
        // Robolectric does not pass a finished activity's result to its caller, so the change
        // screen's result code and intent are delivered to the security screen by hand, with the
        // change screen's starting intent as the request.
        assertTrue(AppHost.waitFor(change::isFinishing));
        shadowOf(security).receiveResult(change.getIntent(), shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        assertEquals(newPhone, text(security, R.id.tip_phone));

        Account.logOut(settings);
        // After logging out, signing in with the new number must open SyridexCreateResumeActivity.
        assertEquals(SyridexCreateResumeActivity.class, Account.signIn(newPhone).getClass());
    }

    @Test
    public void accountSecurityUnbindsAQqAccountBoundElsewhere() {
        Account.signInAs("13814000038", R.id.rel_search_work);
        // The QQ binding is made on the backend for the id SyridexUtil.getEid returns, before the
        // security screen opens, so the screen loads it as already bound; type "3" and the OpenID
        // are what that call is given.
        String uid = SyridexUtil.getEid(RuntimeEnvironment.getApplication());
        Account.post("api/user/thirdPartyBinding.do", "UID", uid, "type", "3", "OpenID", "qq-13814000038", "nickName", "小明的QQ");
        Account.settings().findViewById(R.id.rel_update_company).performClick();
        Activity security = AppHost.followNext();
        assertTrue(AppHost.waitFor(() -> "小明的QQ".equals(text(security, R.id.tip_qq))));
        assertEquals("点击绑定", text(security, R.id.tip_sina));

        Account.tap(security, R.id.rl_qq);
        // The confirmation dialog must contain a text starting with "解绑QQ账号后" before its
        // rel_goto_shenhe button is clicked.
        assertTrue(AppHost.texts(AppHost.dialog().getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("解绑QQ账号后")));
        AppHost.dialog().findViewById(R.id.rel_goto_shenhe).performClick();
        assertTrue(AppHost.toasted("解绑成功"));
        // After unbinding, the QQ row shows the same "点击绑定" label as the Sina row, which was never
        // bound.
        assertEquals("点击绑定", text(security, R.id.tip_qq));
    }

    @Test
    public void feedbackRejectsBlankTextThenIsSentWithTwoScreenshots() throws Exception {
        Account.signInAs("13814000034", R.id.rel_search_person);
        Account.settings().findViewById(R.id.rel_fankui).performClick();
        Activity feedback = AppHost.followNext();
        assertEquals(SyridexYijianFankui.class, feedback.getClass());
        // Three spaces count as blank: sending must be refused for input made only of whitespace.
        Account.type(feedback, R.id.edit_feedback, "   ");
        feedback.findViewById(R.id.text_top_regist).performClick();
        assertTrue(AppHost.toasted("输入内容不能为空"));
        // Storage permissions are granted before the add button is tapped, so choosing the gallery
        // starts the picker rather than asking for permission, as the refused-permission test
        // does.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        feedback.findViewById(R.id.img_fankui_add1).performClick();
        AppHost.dialog().findViewById(R.id.txt_choose_gallary1).performClick();
        // The picker is never run; its intent is only checked, and its result is faked below.
        Intent picker = AppHost.nextStarted();
        assertEquals(SyridexTencentPhotosActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> shots = new ArrayList<>();
        // Two real 8x8 JPEG files are written to the cache directory, so the screen gets files it
        // can decode; their paths are then handed back as the picker's EXTRA_PHOTOS list.
        for (String name : new String[]{"shot1.jpg", "shot2.jpg"}) {
            File shot = new File(feedback.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(shot)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            shots.add(shot.getPath());
        }
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(SyridexTencentPhotosActivity.EXTRA_PHOTOS, shots));
        assertTrue(feedback.findViewById(R.id.img_fankui_delete3).isShown() && !feedback.findViewById(R.id.img_fankui_delete4).isShown());
        // The uploads finish asynchronously, so the test polls until the send button is enabled
        // before typing the real text.
        assertTrue(AppHost.waitFor(() -> feedback.findViewById(R.id.text_top_regist).isEnabled()));

        Account.type(feedback, R.id.edit_feedback, "职位列表能按距离排序就好了");
        Account.tap(feedback, R.id.text_top_regist);
        assertTrue(AppHost.toasted("感谢您的反馈"));
        assertTrue(feedback.isFinishing());
    }

    /** Deleting a screenshot whose upload failed keeps the address of the one uploaded after it. */
    @Test
    public void deletingAFailedFeedbackScreenshotKeepsTheUploadedOne() throws Exception {
        Account.signInAs("13814000042", R.id.rel_search_person);
        Account.settings().findViewById(R.id.rel_fankui).performClick();
        Activity feedback = AppHost.followNext();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The first pass writes an empty file (size 0 skips compress), whose upload must fail with
        // a toast; the second writes a valid 8x8 JPEG, whose upload must enable sending, so the
        // uploaded shot comes after the failed one.
        for (int size : new int[]{0, 8}) {
            File shot = new File(feedback.getCacheDir(), "shot" + size + ".jpg");
            try (FileOutputStream out = new FileOutputStream(shot)) {
                if (size > 0) Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            feedback.findViewById(R.id.img_fankui_add1).performClick();
            AppHost.dialog().findViewById(R.id.txt_choose_gallary1).performClick();
            shadowOf(feedback).receiveResult(AppHost.nextStarted(), Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra(SyridexTencentPhotosActivity.EXTRA_PHOTOS, new ArrayList<>(Arrays.asList(shot.getPath()))));
            // The ternary picks the expected outcome for each pass: waiting for the enabled send
            // button for the real image, the failure toast for the empty file.
            assertTrue(size > 0 ? AppHost.waitFor(() -> feedback.findViewById(R.id.text_top_regist).isEnabled()) : AppHost.toasted("上传失败，请重新上传"));
        }
        Account.tap(feedback, R.id.img_fankui_delete2);
        feedback.findViewById(R.id.img_fankui_add1).performClick();
        AppHost.dialog().findViewById(R.id.txt_choose_gallary1).performClick();
        // After the deletion the picker must be told that one photo is already held; -1 is
        // returned only if the photoSize extra is missing.
        assertEquals(1, AppHost.nextStarted().getIntExtra("photoSize", -1));
    }

    /** Refusing the album permission for a feedback screenshot starts nothing: no dialler. */
    @Test
    public void feedbackScreenshotWithTheAlbumRefusedDialsNobody() {
        Account.signInAs("13814000036", R.id.rel_search_work);
        Account.settings().findViewById(R.id.rel_fankui).performClick();
        Activity feedback = AppHost.followNext();
        feedback.findViewById(R.id.img_fankui_add1).performClick();
        AppHost.dialog().findViewById(R.id.txt_choose_gallary1).performClick();
        // No permission was granted here, so choosing the gallery leaves a permission request,
        // which the test answers itself below.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(feedback).getLastRequestedPermission();
        // The array has one entry per requested permission and every entry is denied, matching
        // what onRequestPermissionsResult expects.
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, android.content.pm.PackageManager.PERMISSION_DENIED);
        feedback.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        // Every started activity is drained and none may be a dial intent; the intent's text is
        // the failure message.
        for (Intent started; (started = shadowOf(feedback).getNextStartedActivity()) != null; ) {
            assertFalse(started.toString(), Intent.ACTION_DIAL.equals(started.getAction()));
        }
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void contactUsCopiesTheWeChatIdAndDialsAndAboutOpensTheAgreement() {
        Account.signInAs("13814000035", R.id.rel_search_work);
        Activity settings = Account.settings();
        settings.findViewById(R.id.rel_contact_we).performClick();
        Activity contact = AppHost.followNext();
        assertEquals(SyridexContactWeActivity.class, contact.getClass());
        contact.findViewById(R.id.rel_service_wechat).performClick();
        assertTrue(AppHost.toasted("已将微信号码复制至剪贴板"));
        ClipboardManager clip = (ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item is compared with the WeChat id the screen shows, so the id
        // itself is not written into the test.
        assertEquals(text(contact, R.id.tv_service_wechat_content), clip.getPrimaryClip().getItemAt(0).getText().toString());
        // CALL_PHONE is granted first, so confirming the dialog through tv_sure_publish starts the
        // dial intent rather than a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        contact.findViewById(R.id.rel_service_tel).performClick();
        AppHost.dialog().findViewById(R.id.tv_sure_publish).performClick();
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI is "tel:" followed by the number shown on the contact screen.
        assertEquals("tel:" + text(contact, R.id.tv_service_tel_content), dial.getDataString());

        // The settings screen opened at the start is still used here, after the contact screen was
        // opened from it.
        settings.findViewById(R.id.rel_about_syridex).performClick();
        AppHost.followNext().findViewById(R.id.rel_protocol).performClick();
        Activity agreement = AppHost.followNext();
        assertEquals(SyridexWebviewActivity.class, agreement.getClass());
        assertEquals("用户协议", text(agreement, R.id.text_top_title));
    }

    /** A custom greeting typed once is still there after a preset greeting was chosen and saved. */
    @Test
    public void customGreetingIsKeptAfterAPresetIsChosen() {
        Account.signInAs("13814000039", R.id.rel_search_work);
        Activity hello = greetings();
        RecyclerView list = hello.findViewById(R.id.listview_say_hello);
        // Clicking the first row reveals the custom greeting box, which shows only after the click
        // is handled, hence the wait.
        list.getChildAt(0).findViewById(R.id.rel_click).performClick();
        assertTrue(AppHost.waitFor(() -> custom(list).isShown()));
        custom(list).setText("您好，我想了解一下这个岗位");
        Account.tap(hello, R.id.text_top_regist);
        assertTrue(AppHost.waitFor(hello::isFinishing));

        Activity again = greetings();
        RecyclerView presets = again.findViewById(R.id.listview_say_hello);
        // The second visit picks the preset in row 1 and saves; this is the step that must not
        // wipe the custom text saved before it.
        presets.getChildAt(1).findViewById(R.id.rel_click).performClick();
        Account.tap(again, R.id.text_top_regist);
        assertTrue(AppHost.waitFor(again::isFinishing));

        Activity last = greetings();
        RecyclerView rows = last.findViewById(R.id.listview_say_hello);
        rows.getChildAt(0).findViewById(R.id.rel_click).performClick();
        // The result is ignored; if the box never fills, the assertEquals below reports it.
        AppHost.waitFor(() -> custom(rows).isShown() && custom(rows).getText().length() > 0);
        assertEquals("您好，我想了解一下这个岗位", custom(rows).getText().toString());
    }

    /** The custom greeting's box, in the list's first row. */
    private static EditText custom(RecyclerView list) {
        // getChildAt(0) is the first child view currently laid out, not adapter position 0, so
        // this holds only while the list is scrolled to its top.
        return list.getChildAt(0).findViewById(R.id.edit_offline_reply_custom);
    }

    /** Settings' greeting row, switched on, once its list has loaded. */
    private static Activity greetings() {
        // Waits until the adapter holds more than one greeting, turns switch_resume on only if it
        // is off (a click when it is on would turn it off), then waits for at least two rows to be
        // laid out, as callers use getChildAt(0) and getChildAt(1).
        Account.settings().findViewById(R.id.rel_hello_setting).performClick();
        Activity hello = AppHost.followNext();
        RecyclerView list = hello.findViewById(R.id.listview_say_hello);
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() > 1));
        if (!((CompoundButton) hello.findViewById(R.id.switch_resume)).isChecked()) {
            hello.findViewById(R.id.switch_resume).performClick();
        }
        assertTrue(AppHost.waitFor(() -> list.getChildCount() > 1));
        return hello;
    }

    /** Unbinding the company: the change-account row lists the company's users, and picking a colleague shows their phone. */
    @Test
    public void unbindingCompanyPicksAColleaguesAccount() throws Exception {
        String phone = "13814000040";
        String mate = "13814000041";
        Account.signInAs(phone, R.id.rel_search_person);
        // A second user is made by sending a code to the colleague's number and logging in with
        // the code the backend recorded; the user's id is read from the JSON reply.
        Account.post("verifycode/sendCode.do", "phone", mate);
        String mateId = Account.post("api/user/verifyCodeLoginV351.do", "phone", mate, "code", AppHost.server().lastCode(mate))
                .getJSONObject("user").getString("id");
        String uid = SyridexUtil.getEid(RuntimeEnvironment.getApplication());
        // The company is created for the signed-in user with a name unique to the phone, such as
        // "成都13814000040餐饮有限公司", and the colleague is then bound to it by its enterpriseId.
        String company = Account.post("api/enterprise/enterpriseEntryProcess.do", "uid", uid, "name", "王经理",
                "fullName", "成都" + phone + "餐饮有限公司").getString("enterpriseId");
        Account.post("api/enterprise/bindEnterprise.do", "id", mateId, "bindId", company);
        Account.settings().findViewById(R.id.rel_logout_company).performClick();
        Activity unbind = AppHost.followNext();
        assertTrue(AppHost.waitFor(() -> text(unbind, R.id.tv_identify_name).length() > 0));
        // The condition never holds, so this only lets time pass for as long as waitFor allows
        // before the change-account row is tapped.
        AppHost.waitFor(() -> false);
        Account.tap(unbind, R.id.lin_change_identify);
        ListView users = AppHost.dialog().findViewById(R.id.list_dialog);
        // The dialog's list must hold exactly three entries; the view for position 2 is built from
        // the adapter and clicked with id 2, and the screen must then show the colleague's phone.
        assertEquals(3, users.getAdapter().getCount());
        View row = users.getAdapter().getView(2, null, users);
        users.performItemClick(row, 2, 2);
        assertEquals(mate, text(unbind, R.id.tv_identify_phone));
    }
}
