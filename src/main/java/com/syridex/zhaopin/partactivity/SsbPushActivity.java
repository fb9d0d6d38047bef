/*
 * Handles a tapped push notification. onMessage first opens the main screen, then parses the JSON
 * in the intent's "body" extra into a PushModel and picks a target screen from the extra's view
 * value. Many targets depend on whether the user is on the company side, which
 * SyridexUtil.checkIsCompany reports; a message meant for the other side shows a toast asking the
 * user to switch and falls back to the main screen. Webview messages are also filtered by the
 * identities number, and setPushData then fills in the target from type and url. The chosen intent
 * is started only if some branch set a class on it.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.PushModel;
import com.syridex.zhaopin.utils.SyridexGson;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.umeng.message.UmengNotifyClickActivity;

public class SsbPushActivity extends UmengNotifyClickActivity {


    private static final String TAG = SsbPushActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only shows a layout; all routing is done in onMessage.
        setContentView(R.layout.activity_mipush_test);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // The main screen is started for every message, before the body is read, so an empty or
        // unusable body still leaves the user there.
        Intent ssb = new Intent(this, SyridexMainActivity2.class);
        startActivity(ssb);
        String body = intent.getStringExtra("body");
        Log.e(TAG, "onMessage: " + body);

        // Starts with no component; each branch below may set one, and the intent is started at
        // the end only if one was set.
        Intent intent_push = new Intent();

        if (!TextUtils.isEmpty(body)) {

            // When parsing yields null, all routing is skipped and intent_push keeps no component,
            // so nothing beyond the main screen opens.
            PushModel pushModel = SyridexGson.fromJson(body, PushModel.class);
            if (pushModel != null) {

                String view = pushModel.getExtra().getView();//这里是针对各种不同类型消息进行跳转

                // Only 0, 1 and 2 are handled below; any other value leaves a webview message with
                // no target.
                int identities = pushModel.getExtra().getIdentities();//判断跳转的身份

                String type = pushModel.getExtra().getType();//在身份和类型都对的时候进行跳转

                String pushUrl = pushModel.getExtra().getUrl();//推送消息跳转链接


                if (!TextUtils.isEmpty(view)) {
                    if ("webview".equals(view)) {//webview 链接跳转  banner   special
                        // With identities 0, setPushData runs for every user; a type other than
                        // banner or special sets no class, so no page opens.
                        if (identities == 0) {//所有身份都可以跳转

                            setPushData(this,intent_push,type,pushUrl);

                        } else if (1 == identities) {//求职者才可以跳转 0-所有 1-求职者 2-企业

                            // A job seeker with an empty type gets no target here, while the
                            // identities 0 and 2 paths leave that check to setPushData.
                            if (!SyridexUtil.checkIsCompany(this)) {
                                if (!TextUtils.isEmpty(type)) {

                                    setPushData(this,intent_push,type,pushUrl);

                                }
                            } else {
                                // A company user gets the main screen again, without the toast
                                // that other wrong-side cases show.
                                intent_push.setClass(this, SyridexMainActivity2.class);
                            }

                        } else if (2 == identities) {//企业可以跳转

                            if (SyridexUtil.checkIsCompany(this)) {

                                setPushData(this,intent_push,type,pushUrl);

                            } else {
                                intent_push.setClass(this, SyridexMainActivity2.class);
                            }

                        }

                    } else if ("enterprise_message".equals(view) || "user_message".equals(view)) {
                        // Both message views open the same secretary page on either side.
                        intent_push.setClass(this, SyridexLittleSecretaryActivity.class);
                    } else if ("user_notice".equals(view) || "enterprise_notice".equals(view)) {
                        intent_push.setClass(this, WhoSawMeActivity.class);
                    } else if (TextUtils.equals("resume_info", view)) {//简历详情

                        if (SyridexUtil.checkIsCompany(this)) {

                            // The resume and job detail cases open their page through
                            // SyridexJumpUtils and return here, so intent_push is never
                            // started for them.
                            SyridexJumpUtils.doJumpToActivityResume(this, pushModel.getExtra().getId(), 0,"singlePage");//简历详情

                            return;

                        } else {
                            ToastUtil.showCenter(this, "请切换至企业端查看该消息");
                            intent_push.setClass(this, SyridexMainActivity2.class);
                        }

                    } else if (TextUtils.equals("enterprise_info", view)) {//企业详情

                        // This is the reverse of the resume case: company details are only for the
                        // job seeker side, and a company user is told to switch.
                        if (SyridexUtil.checkIsCompany(this)) {
                            ToastUtil.showCenter(this, "请切换至求职端查看该消息");
                            intent_push.setClass(this, SyridexMainActivity2.class);
                        } else {
                            intent_push.setClass(this, SyridexCompanyDetailNewActivity.class);
                            // The push id is passed on as enterpriseId for the detail page.
                            intent_push.putExtra("enterpriseId", pushModel.getExtra().getId());
                        }

                    } else if (TextUtils.equals("enterprise_deliver_log", view)) {//企业投递日志
                        intent_push.setClass(this, DeliveryRecordCActivity.class);
                    } else if (TextUtils.equals("user_deliver_log", view)) {//个人投递日志
                        intent_push.setClass(this, DeliveryRecordActivity.class);
                    } else if (TextUtils.equals("job_info", view)) {//兼职/职位详情

                        if (!SyridexUtil.checkIsCompany(this)) {

                            SyridexJumpUtils.doJumpToActivityJobDetail(this,pushModel.getExtra().getId(),"singlePage");//职位详情

                            return;

                        } else {
                            ToastUtil.showCenter(this, "请切换至求职端查看该消息");
                            intent_push.setClass(this, SyridexMainActivity2.class);
                        }

                    } else if (TextUtils.equals("service_view", view)) {//我的活跃度
                        intent_push.setClass(this, SyridexHuoyueActivity.class);
                    } else if (TextUtils.equals("enterpriseVideoCommentList", view) || TextUtils.equals("userVideoCommentListV2", view)) {
                        if (SyridexUtil.checkIsCompany(this)) {//企业端
                            intent_push.setClass(this, SyridexCommentActivity.class);
                        } else {//求职端
                            ToastUtil.showCenter(this, "请切换至企业端查看该消息");
                            intent_push.setClass(this, SyridexMainActivity2.class);
                        }
                    } else if (TextUtils.equals("enterpriseVideoCommentListV2", view) || TextUtils.equals("userVideoCommentList", view)) {
                        if (SyridexUtil.checkIsCompany(this)) {//企业端
                            ToastUtil.showCenter(this, "请切换至求职端查看该消息");
                            intent_push.setClass(this, SyridexMainActivity2.class);
                        } else {//求职端
                            intent_push.setClass(this, SyridexCommentActivity.class);
                        }
                    } else if (TextUtils.equals("myPraiseList", view)) {

                        // The praise and fans views follow the same pattern: the plain name is for
                        // the company side and the name with User is for the job seeker side, and
                        // both open the same activity.
                        if (SyridexUtil.checkIsCompany(this)) {//企业端
                            intent_push.setClass(this, SyridexComPraiseListActivity.class);
                        } else {//求职端
                            ToastUtil.showCenter(this, "请切换至企业端查看该消息");
                            intent_push.setClass(this, SyridexMainActivity2.class);
                        }
                    } else if (TextUtils.equals("myUserPraiseList", view)) {
                        if (SyridexUtil.checkIsCompany(this)) {//企业端
                            ToastUtil.showCenter(this, "请切换至求职端查看该消息");
                            intent_push.setClass(this, SyridexMainActivity2.class);
                        } else {//求职端
                            intent_push.setClass(this, SyridexComPraiseListActivity.class);
                        }
                    } else if (TextUtils.equals("myFans", view)) {
                        if (SyridexUtil.checkIsCompany(this)) {//企业端
                            intent_push.setClass(this, SyridexMyFansActivity.class);
                        } else {//求职端
                            ToastUtil.showCenter(this, "请切换至企业端查看该消息");
                            intent_push.setClass(this, SyridexMainActivity2.class);
                        }
                    } else if (TextUtils.equals("myUserFans", view)) {
                        if (SyridexUtil.checkIsCompany(this)) {//企业端
                            ToastUtil.showCenter(this, "请切换至求职端查看该消息");
                            intent_push.setClass(this, SyridexMainActivity2.class);
                        } else {//求职端
                            intent_push.setClass(this, SyridexMyFansActivity.class);
                        }
                    } else {
                        // An unknown view falls back to the main screen, but an empty view sets
                        // nothing at all.
                        intent_push.setClass(this, SyridexMainActivity2.class);
                    }
                }
            }
            // The flag is set on every path that reaches here, including a null model; in that
            // case it changes nothing, because no class was set and the intent is not started.
            intent_push.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Skips intents that no branch filled in, such as an unmatched webview type or an
            // empty view.
            if (intent_push.getComponent() != null) {
                startActivity(intent_push);
            }
        }
    }

    //公共方法 webview

    private void setPushData(Context context,Intent intent,String type,String pushUrl) {

        // Fills the caller's intent in place rather than returning one; an empty or unknown type
        // leaves it untouched, so the component check in onMessage then skips starting it.
        if (!TextUtils.isEmpty(type)){

            if ("banner".equals(type)) {
                intent.setClass(context, SyridexBannerActivity.class);
                intent.putExtra("url", pushUrl);
                intent.putExtra("flag", "show");
            } else if ("special".equals(type)) {
                // Special pages also get a getFromHtml marker and the latitude and longitude
                // stored in SyridexPreferenceManager.
                intent.setClass(context, SyridexThemeAreaWebActivity.class);
                intent.putExtra("url", pushUrl);
                intent.putExtra("flag", "show");
                intent.putExtra("getFromHtml","getFromHtml");
                intent.putExtra("lat", SyridexPreferenceManager.getInstance().getMyLat());
                intent.putExtra("lng", SyridexPreferenceManager.getInstance().getMyLng());
            }

        }


    }
}
