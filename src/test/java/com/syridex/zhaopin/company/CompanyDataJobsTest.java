/*
 * Drives the employer's own-data screens end to end under Robolectric, against the backend that
 * AppHost.server() provides. Each test signs up an employer by phone with AppHost.employer, walks
 * from screen to screen with AppHost.followNext, and checks the outcome by reopening the screen or
 * by posting to the backend directly. Sub-screens that edit one field hand their result back to
 * their parent through AppHost.giveResult. That call comes after the sub-screen's own save button
 * has been clicked, so the parent receives the saved value. The credit test instead sets the
 * licence state on the server before it opens its screen.
 */
package com.syridex.zhaopin.company;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.partactivity.CorporatePersonalInfoActivity;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.partactivity.SyridexStartSelectActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The employer's own data: recruiter profile, company homepage, credit, leaving the company. */
@RunWith(RobolectricTestRunner.class)
public class CompanyDataJobsTest {
    /**
     * Runs once before the class's tests; the value AppHost.server() returns is dropped, so the
     * call is made only for its effect on the backend the screens talk to.
     */
    @BeforeClass
    public static void backend() {
        AppHost.server();
    }

    @Test
    public void editRecruiterNameAndWechat() {
        // The Mine tab of a freshly signed-up employer is the starting point for the profile
        // screens.
        Activity mine = AppHost.tab(AppHost.employer("13818000020", "青岛金沙滩旅行社有限公司"), R.id.ll_tab_mine);
        AppHost.tap(mine.findViewById(R.id.ll_edit_info));
        Activity data = AppHost.followNext();
        data.findViewById(R.id.layout_company_edit_name).performClick();
        Activity name = AppHost.followNext();
        ((EditText) name.findViewById(R.id.ed_com_check_short_name)).setText("Li");
        // The first save uses "Li", two Latin letters, which breaks the 2–6 Chinese character
        // rule; the refusal toast is checked before a valid name is typed.
        name.findViewById(R.id.text_top_right1).performClick();
        assertEquals("请输入2-6个汉字", ShadowToast.getTextOfLatestToast());
        ((EditText) name.findViewById(R.id.ed_com_check_short_name)).setText("李经理");
        name.findViewById(R.id.text_top_right1).performClick();
        // Hands the name screen's result to the profile screen so it holds the new name before the
        // WeChat field is edited on the same screen.
        AppHost.giveResult(data, name);
        data.findViewById(R.id.rel_info_wechat).performClick();
        Activity wechat = AppHost.followNext();
        ((EditText) wechat.findViewById(R.id.tv_change_user_name)).setText("lijingli_qd");
        wechat.findViewById(R.id.text_top_regist).performClick();
        AppHost.giveResult(data, wechat);
        // Saving the whole profile closes the screen; waiting for isFinishing makes sure the save
        // finished before the profile is opened again.
        AppHost.tap(data.findViewById(R.id.btn_update_data));
        assertTrue(AppHost.waitFor(data::isFinishing));

        // A new profile screen opened from Mine must show both the name and the WeChat id, which
        // checks that they were saved.
        AppHost.tap(mine.findViewById(R.id.ll_edit_info));
        Activity again = AppHost.followNext();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(again.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("李经理", "lijingli_qd"))));
    }

    @Test
    public void editCompanyHomepageIntroduction() {
        Activity mine = AppHost.tab(AppHost.employer("13818000021", "青岛栈桥餐饮管理有限公司"), R.id.ll_tab_mine);
        AppHost.tap(mine.findViewById(R.id.lin_enterprise_homepage));
        Activity home = AppHost.followNext();
        // The homepage's top-right button opens its edit screen.
        AppHost.tap(home.findViewById(R.id.text_top_regist));
        Activity edit = AppHost.followNext();
        edit.findViewById(R.id.layout_company_edit_intro).performClick();
        Activity intro = AppHost.followNext();
        ((EditText) intro.findViewById(R.id.ed_change_com_home_introduce)).setText("本店主营海鲜，欢迎加入。");
        intro.findViewById(R.id.text_top_regist).performClick();
        // Hands the introduction back to the edit screen, whose own save then sends it and closes.
        AppHost.giveResult(edit, intro);
        AppHost.tap(edit.findViewById(R.id.text_top_regist));
        assertTrue(AppHost.waitFor(edit::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        AppHost.tap(mine.findViewById(R.id.lin_enterprise_homepage));
        Activity again = AppHost.followNext();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(again.getWindow().getDecorView()).contains("本店主营海鲜，欢迎加入。")));

        // The add-photo button beside 企业相册: the album, whose picker hands back one photo, uploaded to the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The storage permissions granted above let the add-photo tap go on to the dialog instead
        // of stopping to ask for permission.
        AppHost.tap(again.findViewById(R.id.iv_add_photo));
        AppHost.dialog().findViewById(R.id.txt_choose_gallary2).performClick();
        // The album picker is never built; its intent is captured so that a result can be
        // delivered to it by hand.
        Intent picker = AppHost.nextStarted();
        // An 8×8 JPEG in the cache directory gives the upload a real image file to read.
        java.io.File photo = new java.io.File(again.getCacheDir(), "shop.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // The result lists the one path under "photos", as the picker would for a single chosen
        // photo.
        shadowOf(again).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("photos", new java.util.ArrayList<>(java.util.List.of(photo.getPath()))));
        TextView count = again.findViewById(R.id.tv_photo_count);
        // The count label only reads （1张） after the photo has been taken in, so the test waits for
        // it.
        assertTrue(AppHost.waitFor(() -> "（1张）".contentEquals(count.getText())));
    }

    /** The last custom welfare label deleted and saved is gone from the company, as any other deleted label is. */
    @Test
    public void lastCustomWelfareLabelDeletedIsGone() {
        Activity mine = AppHost.tab(AppHost.employer("13818000024", "青岛小鱼山茶社有限公司"), R.id.ll_tab_mine);
        String eid = SyridexUtil.getEid(mine);
        // A custom label is put on the company through the backend, so the welfare screen has one
        // to delete.
        AppHost.post("api/enterprise/update.do", "id", eid, "commodityCustom", "年终奖");
        AppHost.tap(mine.findViewById(R.id.lin_enterprise_homepage));
        AppHost.tap(AppHost.followNext().findViewById(R.id.text_top_regist));
        Activity edit = AppHost.followNext();
        // Waits until the edit screen shows "已选择3项", so the labels have loaded before the welfare
        // screen is opened.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(edit.getWindow().getDecorView()).contains("已选择3项")));
        edit.findViewById(R.id.layout_company_edit_commodity).performClick();
        Activity welfare = AppHost.followNext();
        android.view.ViewGroup tags = welfare.findViewById(R.id.flow_layout);
        // The tag flow is filled asynchronously; clicking before it holds more than one child
        // would act on an empty screen.
        assertTrue(AppHost.waitFor(() -> tags.getChildCount() > 1));
        ((android.view.ViewGroup) welfare.findViewById(R.id.custom_welfare)).getChildAt(0).performClick();
        // Deleting a label asks for confirmation; this button confirms it.
        AppHost.dialog().findViewById(R.id.rel_goto_shenhe).performClick();
        welfare.findViewById(R.id.text_top_right1).performClick();
        // The save closes the screen at once, so isFinishing is asserted without waiting.
        assertTrue(welfare.isFinishing());
        // Polls the company homepage until its commodityCustom array is empty; the JSONException
        // is rethrown as AssertionError because the lambda cannot throw a checked exception.
        assertTrue(AppHost.waitFor(() -> {
            try {
                return AppHost.post("api/enterprise/getEnterprisesHome.do", "id", eid).getJSONObject("detail").getJSONArray("commodityCustom").length() == 0;
            } catch (org.json.JSONException e) {
                throw new AssertionError(e);
            }
        }));
    }

    @Test
    public void leaveCompanyAfterAWrongCode() {
        String phone = "13818000022";
        Activity mine = AppHost.tab(AppHost.employer(phone, "青岛启航教育咨询有限公司"), R.id.ll_tab_mine);
        AppHost.tap(mine.findViewById(R.id.iv_setting));
        Activity settings = AppHost.followNext();
        AppHost.tap(settings.findViewById(R.id.rel_logout_company));
        Activity leave = AppHost.followNext();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(leave.getWindow().getDecorView()).contains(phone)));
        // The code last sent to this phone before asking, so the wait below can tell when a new
        // one has arrived.
        String before = AppHost.server().lastCode(phone);
        AppHost.tap(leave.findViewById(R.id.btn_post_code1));
        // Waits for a new code; the wrong code typed next is whichever of 000000 and 111111
        // differs from it, so the first attempt is certain to fail.
        AppHost.waitFor(() -> !AppHost.server().lastCode(phone).equals(before));
        ((EditText) leave.findViewById(R.id.edit_password)).setText("000000".equals(AppHost.server().lastCode(phone)) ? "111111" : "000000");
        leave.findViewById(R.id.btn_login_in).performClick();
        // Leaving the company asks for confirmation before the code is checked.
        AppHost.dialog().findViewById(R.id.rel_goto_shenhe).performClick();
        assertTrue(AppHost.toasted("验证码错误"));
        ((EditText) leave.findViewById(R.id.edit_password)).setText(AppHost.server().lastCode(phone));
        leave.findViewById(R.id.btn_login_in).performClick();
        AppHost.dialog().findViewById(R.id.rel_goto_shenhe).performClick();
        // After leaving, the app falls back to role selection; picking rel_search_person leads to
        // the personal-info screen.
        Activity roles = AppHost.followNext();
        assertEquals(SyridexStartSelectActivity.class, roles.getClass());
        roles.findViewById(R.id.rel_search_person).performClick();
        assertEquals(CorporatePersonalInfoActivity.class, AppHost.followNext().getClass());
    }

    @Test
    public void creditScoreCountsTheApprovedLicence() {
        Activity main = AppHost.employer("13818000023", "青岛鲁信家政服务有限公司");
        // Marks the licence as approved (state 1) on the server before the credit screen loads.
        AppHost.server().setEnterpriseAuth(Integer.parseInt(SyridexUtil.getEnterpriseId()), 1);
        // Nothing in the app starts the credit screen: it is opened the way the system would.
        Activity credit = AppHost.open(new Intent(main, CompanyEnterpriseCreditActivity.class));
        // The score arrives asynchronously, so the test waits for "40", the value expected with
        // the approved licence.
        assertTrue(AppHost.waitFor(() -> "40".contentEquals(((TextView) credit.findViewById(R.id.text_credit_score)).getText())));
        assertEquals("已完成", ((TextView) credit.findViewById(R.id.text_com_info_renzheng)).getText().toString());
        assertEquals("立即完善", ((TextView) credit.findViewById(R.id.text_com_info_finish)).getText().toString());
    }
}
