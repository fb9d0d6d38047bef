/*
 * Backs a list of one enterprise's posted jobs from the CompanyPositionRoot given to the
 * constructor. getView binds each CompanyPositionResults row and attaches a MyListener to each
 * clickable area. Every click first rebuilds the share payloads for that row: a web link, and a
 * mini-program card whose thumbnail is rendered from the hidden share layout. It then dispatches
 * by view id to the detail, edit, online/offline, refresh or share flows. Status changes and
 * refreshes go through RetrofitHelper on the io scheduler, are handled on the main thread, and
 * post EventBus events. Quota and prop counters copied in the constructor decide whether an action
 * runs at once, offers a prop, or opens a buy or share dialog.
 */
package com.syridex.zhaopin.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.syridex.zhaopin.bases.SyridexBaseAdapter;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.PositionManageEvent;
import com.syridex.zhaopin.event.PropDetailEvent;
import com.syridex.zhaopin.event.RefreshCountEvent;
import com.syridex.zhaopin.models.CompanyPositionResults;
import com.syridex.zhaopin.models.CompanyPositionRoot;
import com.syridex.zhaopin.partactivity.DeliveryRecordCActivity;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexChangeCompanyPositionActivity2;
import com.syridex.zhaopin.partactivity.SyridexJobDetailSharePictureActivity;
import com.syridex.zhaopin.partactivity.SyridexSharePosterActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.dialog.BuyPropCardDialog;
import com.syridex.zhaopin.views.dialog.ShareGetDialog;
import com.syridex.zhaopin.views.dialog.SharePictureAndPosterDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The shared share fields (title, url, shareId, web, umMin, positionResults) are overwritten on
 * each bind and each click, so they always describe the row handled most recently.
 */
public class CompanyPositionAdapter extends SyridexBaseAdapter {
    /**
     * Share title. getView builds it by concatenation, and MyListener.onClick rebuilds it from a
     * string resource template before any share happens.
     */
    private String title;
    /**
     * Enterprise home page link. It is set only by showPicChosePropDialog and is passed to the
     * statistics calls of both share dialogs.
     */
    String shareUrl;
    /**
     * Reassigned on every getView call, so it points to the ViewHolder bound most recently; click
     * handlers and network callbacks read it through this field.
     */
    private ViewHolder holder;
    /**
     * Job share link, e.g. job 42 of enterprise 7 gives COMPANYSHAREJOB + ssbEncription("42") +
     * "&eid=" + ssbEncription("7") + "&objstatus=1".
     */
    private String url;
    private String content;
    /**
     * Job id as text. umShareListener sends it with the points request after a successful share.
     */
    private String shareId;
    /**
     * Row object of the last click. It is assigned at the start of MyListener.onClick and
     * serialized by the picture and poster callbacks.
     */
    private CompanyPositionResults positionResults;
    private ShareGetDialog dialogProp;//刷新道具获取弹窗,包含微信分享,QQ分享
    /**
     * Created anew on each share click in showPicChoseDialog, so it never keeps the listeners of
     * an earlier row.
     */
    private SharePictureAndPosterDialog dialog2;
    private UMWeb web;//网页分享的数据model
    private UMMin umMin;//小程序分享的model
    /**
     * Web share thumbnail: the user head URL if there is one, otherwise SHAREURL. getView builds
     * it and onClick hands it to web.setThumb.
     */
    private UMImage image = null;
    private CompanyPositionResults.EnterpriseBean enterpriseBean;//企业信息,生成分享图片和海报时使用
    /**
     * Listener for job shares. Only onResult acts: it credits points with type "2" and the current
     * shareId.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            //分享成功刷新积分
            SyridexUtil.postPoints(context, "" + platform, "2", "" + shareId);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            //分享失败的回调
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            //分享取消的回调
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            //分享开始的回调
        }
    };
    /**
     * Listener for the enterprise page share opened when refreshes run out. On success it credits
     * points with type "3" and the enterprise id, then calls shareAddProp.
     */
    UMShareListener umShareListener2 = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            //分享成功刷新积分
            SyridexUtil.postPoints(context, "" + platform, "3", SyridexUtil.getEid(context));
            SyridexUtil.shareAddProp(context, 3);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            //分享失败的回调
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            //分享取消的回调
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            //分享开始的回调
        }
    };
    /**
     * Holds the status parsed before the request. On success it is replaced by jobStatus from the
     * response, which chooses the toast and button visibility.
     */
    private int intStatus;
    /**
     * Source of every row and of the live online quota. onClick reads getOnLineJobCount from here
     * rather than from the cached copy below.
     */
    private CompanyPositionRoot positionRoot;
    /**
     * Passed to showCompanyMemberPropInfo and serialized into PropDetailEvent. updataUsePropResult
     * writes the new refresh prop data into its refresh bean.
     */
    private CompanyPositionRoot.UsePropResultsBean usePropResults;
    /**
     * Buy dialog of kind 4, used when going online with no quota and no release prop. It is
     * created lazily once and then reused.
     */
    private BuyPropCardDialog buyPropCardDialog2;
    private int memberShipLevel;
    /**
     * Buy dialog of kind 1, used by the refresh flow. It is created lazily once and then reused.
     */
    private BuyPropCardDialog buyPropCardDialog;
    /**
     * Only the value 1 sends an exhausted refresh to the buy dialog. Any other value opens the
     * enterprise share dialog instead.
     */
    private int refreshShareTaskCompleted;
    /**
     * Checked after the refresh quota: a positive count leads to the prop prompt or to a prop
     * refresh.
     */
    private int refreshPropCount;//刷新道具剩余数量
    private int releaseShareTaskCompleted;
    /**
     * Ids of jobs that may go online even when the online quota is 0. Stays null when the root has
     * no release prop bean.
     */
    private List<Integer> jobIds;
    /**
     * A positive value with an online quota of 0 makes the online flow offer the prop instead of
     * the buy dialog.
     */
    private int releasePropCount;
    private int releasePropNum;
    private int releaseScore;
    private int releasePropPrize;
    private int releaseJobCount;
    private int onLineJobCount;
    /**
     * Values above 0, or exactly -1, let refreshPsoition refresh without a prop. It is updated by
     * updataUsePropResult.
     */
    private int refreshJobCount;//刷新剩余次数
    /**
     * Chooses which Umeng analytics event is logged on a share click. Values 0 to 3 each map to
     * one event, and any other value logs nothing.
     */
    private int shareType;

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }


    /**
     * companyPositionRoot must be non-null because it is dereferenced at once. The counters are
     * snapshots taken here and change only through updataUsePropResult.
     */
    public CompanyPositionAdapter(Context context, CompanyPositionRoot companyPositionRoot) {
        this.context = context;
        this.positionRoot = companyPositionRoot;
        usePropResults = companyPositionRoot.getUsePropResults();
        memberShipLevel = companyPositionRoot.getMemberShipLevel();
        enterpriseBean = companyPositionRoot.getEnterprise();
        // When the root has no prop results, every prop counter stays 0 and jobIds stays null.
        // Refresh then falls through to the share-task branches, and going online needs a positive
        // or -1 quota.
        if (usePropResults != null) {
            CompanyPositionRoot.UsePropResultsBean.RefreshjobPropsBean refreshjobProps = usePropResults.getRefreshjobProps();
            if (refreshjobProps != null) {
                refreshShareTaskCompleted = refreshjobProps.getShareTaskCompleted();
                refreshPropCount = refreshjobProps.getPropCount();
            }
            CompanyPositionRoot.UsePropResultsBean.ReleasejobPropsBean releasejobProps = usePropResults.getReleasejobProps();
            if (releasejobProps != null) {
                releaseShareTaskCompleted = releasejobProps.getShareTaskCompleted();//发布任务是否完成
                jobIds = releasejobProps.getJobIds();
                releasePropCount = releasejobProps.getPropCount();
                releasePropNum = releasejobProps.getPropNum();
                releaseScore = releasejobProps.getScore();
                releasePropPrize = releasejobProps.getPropPrize();
            }
        }
        releaseJobCount = companyPositionRoot.getReleaseJobCount();
        onLineJobCount = companyPositionRoot.getOnLineJobCount();//职位可以上线的次数
        refreshJobCount = companyPositionRoot.getRefreshJobCount();//刷新职位可以使用的次数
    }

    /**
     * A null root or null results list throws inside the try, which is caught, so the list simply
     * shows no rows.
     */
    @Override
    public int getCount() {
        int count = 0;
        try {
            count = positionRoot.getResults().size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Uses the ViewHolder pattern: views are looked up once per inflated row and kept in the tag,
     * and recycled rows only rebind their data.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null parent means the root layout params of item_company_position
            // are not applied from the ListView.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_company_position, null);
            holder = new ViewHolder();
            holder.text_com_jobname = convertView.findViewById(R.id.text_com_jobname);
            holder.tv_salary = convertView.findViewById(R.id.tv_salary);
            holder.tv_offline_tip = convertView.findViewById(R.id.tv_offline_tip);
            holder.tv_extension = convertView.findViewById(R.id.tv_extension);
            holder.text_com_salary = convertView.findViewById(R.id.text_com_salary);
            holder.com_job_id = convertView.findViewById(R.id.com_job_id);
            holder.icon_com_stop = convertView.findViewById(R.id.icon_com_stop);
            holder.rel_post_body = convertView.findViewById(R.id.rel_post_body);
            holder.rl_partjob_offline = convertView.findViewById(R.id.rl_partjob_offline);
            holder.linRefresh = convertView.findViewById(R.id.lin_refresh);
            holder.tv_refresh = convertView.findViewById(R.id.tv_refresh);
            holder.linUpdate = convertView.findViewById(R.id.lin_update);
            holder.tv_post_position = convertView.findViewById(R.id.tv_post_position);
            holder.tv_resume_count = convertView.findViewById(R.id.tv_resume_count);
            holder.tv_resume_count_tip = convertView.findViewById(R.id.tv_resume_count_tip);
            holder.linOffline = convertView.findViewById(R.id.lin_offline);
            holder.linShare = convertView.findViewById(R.id.lin_share);
            holder.linPart = convertView.findViewById(R.id.lin_part);
            holder.linOnline = convertView.findViewById(R.id.lin_online);
            holder.linUpdate2 = convertView.findViewById(R.id.lin_update2);
            holder.linAll = convertView.findViewById(R.id.lin_all);
            holder.lin_toudi = convertView.findViewById(R.id.lin_toudi);
            holder.lin_delete = convertView.findViewById(R.id.lin_delete);
            holder.lin_delete2 = convertView.findViewById(R.id.lin_delete2);
            holder.view_refresh = convertView.findViewById(R.id.view_refresh);
            holder.img_refresh_indicate = convertView.findViewById(R.id.img_refresh_indicate);
            holder.lin_share_whole = convertView.findViewById(R.id.lin_share_whole);
            holder.tv_position_share = convertView.findViewById(R.id.tv_position_share);
            holder.tv_money = convertView.findViewById(R.id.tv_money);
            holder.tv_base_money = convertView.findViewById(R.id.tv_base_money);
            holder.tv_city_more = convertView.findViewById(R.id.tv_city_more);
            holder.iv_head = convertView.findViewById(R.id.iv_head);
            holder.tv_company_name = convertView.findViewById(R.id.tv_company_name);
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        // Every value below is read from the row at this position. For each share field, a later
        // bind or click replaces what is set here.
        if (positionRoot != null) {
            holder.text_com_jobname.setText(positionRoot.getResults().get(position).getJobName());
            String city = positionRoot.getResults().get(position).getWorkCityStr();
            String exp = positionRoot.getResults().get(position).getExperienceStr();
            // The experience and education literals get a prefixed label so the joined line stays
            // readable. For example, city C, the unrestricted experience value and education E
            // become "C/" + the experience label + "/E".
            if (TextUtils.equals(positionRoot.getResults().get(position).getExperienceStr(), "不限")) {
                exp = "经验不限";
            }
            String edu = positionRoot.getResults().get(position).getEducationStr();
            if (TextUtils.equals(positionRoot.getResults().get(position).getEducationStr(), "不限")) {
                edu = "学历不限";
            }
            holder.text_com_salary.setText(city + "/" + exp + "/" + edu);
            int sl = positionRoot.getResults().get(position).getSalaryMinimum();
            int sh = positionRoot.getResults().get(position).getSalaryHighest();
            // Shows the range with the currency suffix, e.g. minimum 3000 and maximum 5000 give
            // "3000-5000元".
            holder.tv_salary.setText(sl + "-" + sh + "元");
            holder.com_job_id.setText(String.valueOf(positionRoot.getResults().get(position).getId()));//职位id
            String status = positionRoot.getResults().get(position).getStatus();
            // title, content, shareId and url are fields, so after a full bind they hold the
            // values of whichever row was bound last. MyListener.onClick builds them again for the
            // clicked row.
            title = SyridexUtil.getShortName() + "正在找" + positionRoot.getResults().get(position).getJobName() + "人才,待遇,喜欢就联系我吧！";
            content = "视频找工作，就来上啥班！真实企业环境视频，与HR直接开聊，比朋友推荐更靠谱！";
            shareId = String.valueOf(positionRoot.getResults().get(position).getId());
            // String.valueOf on an int is never empty, so the encrypted form is always used here.
            // The same holds for the enterprise id below.
            String s1 = !TextUtils.isEmpty(shareId)?SyridexUtil.ssbEncription(shareId):"";
            String s2 = "" + positionRoot.getResults().get(position).getEnterpriseId();
            String s3 = !TextUtils.isEmpty(s2)?SyridexUtil.ssbEncription(s2):"";
            url = SyridexInterfaceUrl.COMPANYSHAREJOB + s1 + "&eid=" + s3+"&objstatus=1";
            // A failure while building the UMImage is caught and printed, and image keeps its
            // previous value.
            String userHead = SyridexUtil.getUserHead();
            try {
                if (!TextUtils.isEmpty(userHead)) {
                    image = new UMImage(context, userHead);
                } else {
                    image = new UMImage(context, SyridexInterfaceUrl.SHAREURL);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.tv_resume_count.setText("" + positionRoot.getResults().get(position).getResumeMailingCount());
            // A new listener is created on every bind so a recycled view carries the position it
            // now shows, not the one it was inflated for.
            holder.rel_post_body.setOnClickListener(new MyListener(position));
            holder.lin_toudi.setOnClickListener(new MyListener(position));
            holder.linOffline.setOnClickListener(new MyListener(position));
            holder.linUpdate.setOnClickListener(new MyListener(position));
            holder.linUpdate2.setOnClickListener(new MyListener(position));
            holder.linShare.setOnClickListener(new MyListener(position));
            holder.linRefresh.setOnClickListener(new MyListener(position));
            // The sweep view and the indicator are stored on the refresh button itself.
            // refreshPosition and the Handler can then reach them from the clicked view alone,
            // with no position lookup.
            holder.linRefresh.setTag(R.id.tag_post_first, holder.view_refresh);
            holder.linRefresh.setTag(R.id.tag_post_second, holder.img_refresh_indicate);
            holder.linOnline.setOnClickListener(new MyListener(position));
            holder.lin_delete2.setOnClickListener(new MyListener(position));
            // A null status would throw here. A status of "1" shows the refresh and share actions
            // and uses the dark text colours.
            if (status.equals("1")) {//在线
                holder.linAll.setVisibility(View.VISIBLE);
                holder.linRefresh.setVisibility(View.VISIBLE);
                holder.linShare.setVisibility(View.VISIBLE);
                holder.tv_post_position.setText("下线");
                holder.text_com_jobname.setTextColor(Color.parseColor("#333333"));
                holder.tv_resume_count.setTextColor(Color.parseColor("#333333"));
                holder.tv_resume_count_tip.setTextColor(Color.parseColor("#333333"));
                holder.text_com_salary.setTextColor(Color.parseColor("#999999"));
            } else if (!status.equals("2")) {//下线
                holder.linRefresh.setVisibility(View.GONE);
                holder.linShare.setVisibility(View.GONE);
                holder.tv_post_position.setText("重新发布");
                holder.text_com_jobname.setTextColor(Color.parseColor("#cccccc"));
                holder.tv_resume_count.setTextColor(Color.parseColor("#cccccc"));
                holder.tv_resume_count_tip.setTextColor(Color.parseColor("#cccccc"));
                holder.text_com_salary.setTextColor(Color.parseColor("#cccccc"));
            }
        }
        // The offline overlay is hidden on every bind, whatever the status.
        holder.rl_partjob_offline.setVisibility(View.GONE);
        return convertView;
    }

    //更改职位的上线和下线状态，useProp是否使用道具
    public void updatedStatus(int position, int useProp) {
        // The status must be numeric, or parseInt throws before any request is sent.
        intStatus = Integer.parseInt(positionRoot.getResults().get(position).getStatus());
        OkRequestParams okRequestParams = new OkRequestParams();
        okRequestParams.put("id", String.valueOf(positionRoot.getResults().get(position).getId()));
        // Trace: current status 0 sends status 1 with useProp. Any other current status sends
        // status 0 and leaves useProp out, so a caller's useProp only matters when bringing a job
        // online.
        int status = 0;
        if (intStatus == 0) {//下线
            okRequestParams.put("useProp", String.valueOf(useProp));
            status = 1;
        }
        okRequestParams.put("status", String.valueOf(status));
        // The request runs on the io scheduler and its results are delivered on the main thread,
        // so the callbacks below may touch views.
        RetrofitHelper.getServer().updateJobStatus(okRequestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String string = body.string();
                    JSONObject jsonObject = new JSONObject(string);
                    int status1 = jsonObject.optInt("status");
                    // Status -3 opens the error page and skips all other handling.
                    if (status1 == -3) {
                        SyridexUtil.errorPage(context);
                        return;
                    }
                    status1 = jsonObject.optInt("status");
                    // Status 0 shows the server's msg text. Status 1 is success, and any other
                    // value is ignored.
                    if (status1 == 0) {
                        String msg = jsonObject.optString("msg");
                        toast(msg);
                    } else if (status1 == 1) {
                        intStatus = jsonObject.optInt("jobStatus");
                        // The event and the broadcast tell other screens about the change. The
                        // toggle below acts on the holder field, which is the row bound last.
                        EventBus.getDefault().post(new PositionManageEvent());
                        SyridexUtil.sendBroadcast(context, "action_enterprise_job_updated");//发广播通知职位已更新
                        if (intStatus == 0) {//下线成功
                            toast("下线成功");
                            holder.linRefresh.setVisibility(View.GONE);
                            holder.linShare.setVisibility(View.GONE);
                        } else if (intStatus == 1) {//上线成功
                            toast("上线成功");
                            holder.linRefresh.setVisibility(View.VISIBLE);
                            holder.linShare.setVisibility(View.VISIBLE);
                        }
                        // Rebinds the visible rows from positionRoot. This call does not change
                        // the status stored in positionRoot.
                        notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // A body or JSON parse failure is printed only, with no message to the user.
                    e.printStackTrace();
                }
            }

            // A network error has no visible effect here.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    //刷新职位
    public void refreshPosition(View view, int position, int useProp) {
        // The button is disabled until a response or error arrives, which blocks repeat refresh
        // requests. Both callbacks below enable it again.
        view.setEnabled(false);
        view.setClickable(false);
        OkRequestParams okRequestParams = new OkRequestParams();
        okRequestParams.put("id", String.valueOf(positionRoot.getResults().get(position).getId()));
        okRequestParams.put("useProp", String.valueOf(useProp));
        RetrofitHelper.getServer().getResponseBody(SyridexInterfaceUrl.REFRESH_POSITION, okRequestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    // The button is enabled again before parsing, so a -3 reply or a broken body
                    // still leaves it usable.
                    view.setEnabled(true);
                    view.setClickable(true);
                    String string = body.string();
                    JSONObject jsonObject = new JSONObject(string);
                    int status = jsonObject.optInt("status");
                    if (status == -3) {
                        SyridexUtil.errorPage(context);
                        return;
                    }
                    if (1 == jsonObject.optInt("status")) {
                        toast("刷新成功");
                        // view is the refresh button, and the tag set in getView returns its
                        // view_refresh child.
                        View fistChild = (View) view.getTag(R.id.tag_post_first);
                        // Moves from one parent width to the left into place, so the sweep slides
                        // in from the left edge.
                        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, -1.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f
                                , TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
                        animation.setDuration(400);
                        // With fillAfter false the view returns to its layout position when the
                        // animation ends. The Handler then hides it.
                        animation.setFillAfter(false);
                        fistChild.setVisibility(View.VISIBLE);
                        fistChild.startAnimation(animation);
                        Message msg = Message.obtain();
                        msg.what = REFRESHANIM;
                        msg.obj = view;
                        // The 400 ms delay matches the animation duration, so REFRESHANIM arrives
                        // as the slide ends.
                        handler.sendMessageDelayed(msg, 400);
                        // Carries the new refresh count, prop count, share task flag and the whole
                        // reply to subscribers. If usePropResult is missing, optJSONObject returns
                        // null, the exception is caught below, and no event is posted.
                        RefreshCountEvent refreshCountEvent = new RefreshCountEvent();
                        refreshCountEvent.setCount(jsonObject.optInt("refreshJobCount"));
                        JSONObject usePropResult = jsonObject.optJSONObject("usePropResult");
                        refreshCountEvent.setPropCount(usePropResult.optInt("propCount"));
                        refreshCountEvent.setShareTaskCompleted(usePropResult.optInt("shareTaskCompleted"));
                        refreshCountEvent.setJsonObject(jsonObject);
                        EventBus.getDefault().post(refreshCountEvent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Shows a failure toast and enables the button again, which the disable above
                // needs.
                toast("刷新失败");
                view.setEnabled(true);
                view.setClickable(true);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Message id for the second stage, which hides both the sweep and the indicator.
     */
    private static final int REFRESHHANDER = 100;
    /**
     * Message id for the first stage, which runs when the slide animation ends.
     */
    private static final int REFRESHANIM = 200;
    /**
     * Created during adapter construction, so it uses that thread's looper. Each message carries
     * the refresh button as obj, and the button's tags give both child views.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Stage one: hide the sweep, show the indicator, and schedule stage two on the
                // same button.
                case REFRESHANIM:
                    View convertView = (View) msg.obj;
                    View fistChild = (View) convertView.getTag(R.id.tag_post_first);
                    View secondChild = (View) convertView.getTag(R.id.tag_post_second);
                    fistChild.setVisibility(View.GONE);
                    secondChild.setVisibility(View.VISIBLE);
                    Message msg1 = Message.obtain();
                    msg1.obj = convertView;
                    msg1.what = REFRESHHANDER;
                    // The indicator stays visible for 5000 ms, then REFRESHHANDER hides it.
                    handler.sendMessageDelayed(msg1, 5000);
                    break;
                // Stage two: hide both views, so the row returns to its idle look about 5.4 s
                // after a successful refresh.
                case REFRESHHANDER:
                    View convertView1 = (View) msg.obj;
                    View fistChild1 = (View) convertView1.getTag(R.id.tag_post_first);
                    View secondChild1 = (View) convertView1.getTag(R.id.tag_post_second);
                    fistChild1.setVisibility(View.GONE);
                    secondChild1.setVisibility(View.GONE);
                    break;
            }
            // Returning false also lets Handler.handleMessage run; the base Handler does nothing
            // with these messages.
            return false;
        }
    });

    //修改职位,当前页面的所有职位信息都已经缓存在CompanyPositionRoot中
    private void updatePosition(int position) {
        // Passes every editable field of the row as extras, so the edit screen is filled without
        // another request. type 0 is sent with each call.
        int jid = positionRoot.getResults().get(position).getId();
        List<CompanyPositionResults> list = positionRoot.getResults();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        bundle.putInt("jid", jid);
        bundle.putString("position_name", list.get(position).getJobName());
        bundle.putString("exp", list.get(position).getExperienceStr());
        bundle.putString("education", list.get(position).getEducationStr());
        bundle.putString("youhuo", list.get(position).getTemptation());
        bundle.putString("base_salary", String.valueOf(list.get(position).getBaseSalary()));
        bundle.putString("buzhu", list.get(position).getSubsidies());
        bundle.putString("ticheng", list.get(position).getCommission());
        bundle.putString("quanqin", list.get(position).getFullTime());
        bundle.putString("jixiao", list.get(position).getIncomeItem1());
        bundle.putString("jiaban", list.get(position).getIncomeItem2());
        bundle.putString("guojie", list.get(position).getIncomeItem3());
        bundle.putString("gongling", list.get(position).getIncomeItem4());
        bundle.putString("other", list.get(position).getOther());
        bundle.putString("pos", list.get(position).getPosition());
        bundle.putString("pos1", list.get(position).getPosition1());
        bundle.putInt("posId", list.get(position).getPositionId());
        bundle.putInt("posId1", list.get(position).getPositionId1());
        // A stored recruit number of 0 is sent as 1, while any other value is passed unchanged.
        bundle.putInt("recruitNum", list.get(position).getRecruitNum() == 0 ? 1 : list.get(position).getRecruitNum());
        int sl = positionRoot.getResults().get(position).getSalaryMinimum();
        int sh = positionRoot.getResults().get(position).getSalaryHighest();
        bundle.putString("get1", String.valueOf(sl));
        bundle.putString("get2", String.valueOf(sh));
        bundle.putString("describe", list.get(position).getDescription());
        bundle.putString("workProvince", list.get(position).getWorkProvinceStr());
        bundle.putString("workCity", list.get(position).getWorkCityStr());
        bundle.putString("workDistrict", list.get(position).getWorkDistrictStr());
        bundle.putString("highlight", list.get(position).getHighlights());
        intent.setClass(context, SyridexChangeCompanyPositionActivity2.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    //分享dialog
    private void showPicChoseDialog(int position) {
        // Relies on onClick having just built web, umMin and positionResults for this row. Calling
        // it from anywhere else would share stale or null data.
        dialog2 = new SharePictureAndPosterDialog(context, R.style.transparentFrameWindowStyle);
        dialog2.setUMShareListener(umShareListener);
        dialog2.setOnClickShareListener(new SharePictureAndPosterDialog.OnClickShareListener() {

            @Override
            public void onBuildPicture() {
                // Attaches the enterprise data to the row object before it is serialized, so the
                // picture and poster screens can show company details. This changes the shared row
                // instance itself.
                positionResults.setEnterprise(enterpriseBean);
                Intent intent = new Intent(context, SyridexJobDetailSharePictureActivity.class);
                Gson gson = new Gson();
                String jsonString = gson.toJson(positionResults);
                intent.putExtra("from", "myPosition");
                intent.putExtra("content", jsonString);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.base_slide_stay);
            }

            @Override
            public void onBuildPoster() {
                positionResults.setEnterprise(enterpriseBean);
                Intent intent = new Intent(context, SyridexSharePosterActivity.class);
                intent.putExtra("from", "position");
                String json = new Gson().toJson(positionResults);
                intent.putExtra("content", json);
                intent.putExtra("position", position);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.base_slide_stay);
            }

            // Each channel button reports a statistics call with its own fourth argument, 1 to 4.
            // This button passes the job url, and the other three pass shareUrl.
            @Override
            public void onWxFriendClick() {
                SyridexUtil.shareStatistics(context, 8, 13, 1, url);
            }

            @Override
            public void onWxCircleClick() {
                SyridexUtil.shareStatistics(context, 8, 13, 2, shareUrl);
            }

            @Override
            public void onQQFriendClick() {
                SyridexUtil.shareStatistics(context, 8, 13, 3, shareUrl);
            }

            @Override
            public void onQQSpaceClick() {
                SyridexUtil.shareStatistics(context, 8, 13, 4, shareUrl);
            }
        });
        // setShareData is called once with the web link and once with the mini-program card, both
        // built in onClick just before.
        dialog2.setShareData(web);
        dialog2.setShareData(umMin);
        dialog2.show();
    }

    /**
     * Shown when refreshes, refresh props and the share task are all used up. It shares the
     * enterprise home page, and umShareListener2 then grants props.
     */
    private void showPicChosePropDialog() {
        String name = SyridexUtil.getShortName();
        String icon = SyridexUtil.getUserHead();
        String eid = SyridexUtil.getEid(context);
        String title = context.getResources().getString(R.string.share_copywriting_company1);
        String content = context.getResources().getString(R.string.share_copywriting_company2);
        // The resource title holds the placeholder word "company", which is replaced with the
        // enterprise short name.
        title = title.replace("company", name);
        String encrypt = SyridexUtil.ssbEncription(String.valueOf(eid));
        // The only place that sets shareUrl. The share dialog statistics callbacks read it as
        // well.
        shareUrl = SyridexInterfaceUrl.SHAREENTERPRISE + encrypt + "&type=2";
        // This local image and the web built below hide the fields of the same name, so this
        // dialog leaves the job share data unchanged.
        UMImage image = null;
        try {
            if (!TextUtils.isEmpty(icon)) {
                image = new UMImage(context, icon);
            } else {
                image = new UMImage(context, SyridexInterfaceUrl.SHAREURL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(content);//描述
        dialogProp = new ShareGetDialog(context, R.style.transparentFrameWindowStyle);
        dialogProp.setOnClickShareListener(new ShareGetDialog.OnClickShareListener() {


            @Override
            public void onWxCircleClick() {
                SyridexUtil.shareStatistics(context, 15, 4, 2, shareUrl);
            }

            @Override
            public void onQQSpaceClick() {
                SyridexUtil.shareStatistics(context, 15, 4, 4, shareUrl);
            }

            @Override
            public void onDissmissClick() {

            }
        });
        // Uses the enterprise listener, so points are credited with type "3" and shareAddProp runs
        // on success.
        dialogProp.setUMShareListener(umShareListener2);
        dialogProp.setShareData("剩余刷新次数不足", "分享企业主页即可获得2张职位刷新卡", web);
        dialogProp.show();
    }

    /**
     * Lays out and measures a view that may never have been attached or drawn. Without this its
     * size would be 0 and the captured bitmap blank.
     */
    private void layoutView(View v) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;
        v.layout(0, 0, mScreenWidth, dm.heightPixels);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(mScreenWidth, View.MeasureSpec.EXACTLY);
        // Width is fixed to the screen, and height may grow up to 10000 px to fit the content.
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST);
        // 测量后设置布局的尺寸和位置
        v.measure(widthMeasureSpec, heightMeasureSpec);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    //将规定区域的视图加载成bitmap
    private Bitmap loadBitmapFromView(View v) {
        // Fixed 250 x 200 dp capture. At density 3 that is 750 x 600 px, and ARGB_8888 takes 750 *
        // 600 * 4 = 1,800,000 bytes per click.
        int width = SyridexDensityUtil.dip2px(context, 250);
        int height = SyridexDensityUtil.dip2px(context, 200);
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        // 如果不设置canvas画布为白色，则生成透明
        v.layout(0, 0, width, height);
        v.draw(canvas);
        return bmp;
    }

    /**
     * Caches the row's views. The share-card views (lin_share_whole and its texts and head image)
     * are filled only in onClick, for rendering the thumbnail.
     */
    class ViewHolder {
        private TextView text_com_jobname;
        private TextView text_com_salary;
        private TextView tv_salary;
        private TextView tv_offline_tip;
        private TextView com_job_id;
        private ImageView icon_com_stop;
        private RelativeLayout rel_post_body;
        private RelativeLayout rl_partjob_offline;
        private TextView tv_refresh;
        private LinearLayout linRefresh;
        private LinearLayout linUpdate;
        private TextView tv_extension;
        private TextView tv_post_position;
        private TextView tv_resume_count;
        private TextView tv_resume_count_tip;
        private LinearLayout linOffline;
        private LinearLayout linShare;
        private LinearLayout linPart;
        private LinearLayout linOnline;
        private LinearLayout linUpdate2;
        private LinearLayout linAll;
        private LinearLayout lin_toudi;
        private LinearLayout lin_delete;
        private LinearLayout lin_delete2;
        private View view_refresh;
        private ImageView img_refresh_indicate;
        private LinearLayout lin_share_whole;
        private TextView tv_position_share;
        private TextView tv_money;
        private TextView tv_base_money;
        private TextView tv_city_more;
        private ImageView iv_head;
        private TextView tv_company_name;
    }

    //刷新道具数量或次数更新的时候,同时更新适配器中保存的道具信息
    public void updataUsePropResult(JSONObject jsonObject) {
        JSONObject usePropResult = jsonObject.optJSONObject("usePropResult");
        refreshShareTaskCompleted = usePropResult.optInt("shareTaskCompleted");
        refreshPropCount = usePropResult.optInt("propCount");
        refreshJobCount = jsonObject.optInt("refreshJobCount");
        int goodsID = usePropResult.optInt("goodsID");
        String name = usePropResult.optString("name");
        String description = usePropResult.optString("description");
        String specifications = usePropResult.optString("specifications");
        String unit = usePropResult.optString("unit");
        CompanyPositionRoot.UsePropResultsBean.RefreshjobPropsBean refreshjobPropsBean = usePropResults.getRefreshjobProps();
        refreshjobPropsBean.setShareTaskCompleted(refreshShareTaskCompleted);
        refreshjobPropsBean.setPropCount(refreshPropCount);
        refreshjobPropsBean.setGoodsID(goodsID);
        refreshjobPropsBean.setName(name);
        refreshjobPropsBean.setDescription(description);
        refreshjobPropsBean.setSpecifications(specifications);
        refreshjobPropsBean.setUnit(unit);
    }

    //ListView中Item上的点击事件
    class MyListener implements View.OnClickListener {
        private int mPosition;

        public MyListener(int position) {
            this.mPosition = position;
        }

        @Override
        public void onClick(View v) {
            // Every click, whatever the button, first rebuilds the share card and payloads for
            // this row and only then reaches the switch.
            positionResults = positionRoot.getResults().get(mPosition);
            // Writes into the share layout of the holder field, which belongs to the row bound
            // most recently.
            holder.tv_position_share.setText(positionResults.getJobName());
            holder.tv_money.setText(positionResults.getSalaryMinimum()+"-"+positionResults.getSalaryHighest()+"元");
            holder.tv_base_money.setText(positionResults.getBaseSalary()+"元");
            String condition=positionResults.getWorkCityStr()+" | "+positionResults.getExperienceStr()+
                    " | "+positionResults.getEducationStr();
            holder.tv_city_more.setText(condition);
            // Glide loads the head image asynchronously, so the bitmap captured below may be drawn
            // before the image arrives.
            Glide.with(context).load(SyridexUtil.getUserHead()).apply(new RequestOptions().optionalTransform(new CircleCrop())).into(holder.iv_head);
            String fullName = SyridexUtil.getFullName();
            if(!TextUtils.isEmpty(fullName)){
                holder.tv_company_name.setText(fullName);
            }
            shareId = String.valueOf(positionResults.getId());
            String s1 = !TextUtils.isEmpty(shareId) ? SyridexUtil.ssbEncription(shareId) : "";
            String s2 = "" + positionResults.getEnterpriseId();
            String s3 = !TextUtils.isEmpty(s2) ? SyridexUtil.ssbEncription(s2) : "";
            url = SyridexInterfaceUrl.COMPANYSHAREJOB + s1 + "&eid=" + s3+"&objstatus=1";
            String titleTemplate = context.getResources().getString(R.string.share_copywriting_position1);
            // A null short name or job name makes replace throw. The exception is caught, and
            // title keeps its earlier value.
            try {
                 title = titleTemplate.replace("company", SyridexUtil.getShortName()).replace("position", positionResults.getJobName()).replace("money", positionResults.getSalaryMinimum() + "-" + positionResults.getSalaryHighest() + "元");
            }catch (NullPointerException e){
                e.printStackTrace();
            }
            content = context.getResources().getString(R.string.share_copywriting_position2);
            // Measuring must come before the capture, because the share layout is not laid out on
            // screen.
            layoutView(holder.lin_share_whole);
            umMin = new UMMin(url);
            Bitmap bitmap = loadBitmapFromView(holder.lin_share_whole);
            UMImage image = new UMImage(context, bitmap);
            umMin.setThumb(image);
            umMin.setTitle(positionResults.getJobName());
            umMin.setDescription("小程序描述");
            // The mini-program path opens the detail page for this job id and marks the visit as a
            // share.
            umMin.setPath("pages/positionDetail/positionDetail?id=" + positionResults.getId() + "&page=share&objstatus=1");
            umMin.setUserName("gh_xxxxxxxxxxxx");
            web = new UMWeb(url);
            web.setTitle(title);
            web.setThumb(CompanyPositionAdapter.this.image);
            web.setDescription(content);
            switch (v.getId()) {
                case R.id.rel_post_body:
                    // A fast second tap is ignored, so the detail page and the event are not sent
                    // twice.
                    if (SyridexUtil.isFastDoubleClick()) {
                        return;
                    } else {
                        int id = positionRoot.getResults().get(mPosition).getId();
                        SyridexJumpUtils.doJumpToActivityJobDetail(context, id, "singlePage");
                        PropDetailEvent propDetailEvent = new PropDetailEvent();
                        propDetailEvent.setOnLineJobCount(positionRoot.getOnLineJobCount());
                        propDetailEvent.setUsePropResults(new Gson().toJson(usePropResults));
                        propDetailEvent.setMemberShipLevel(memberShipLevel);
                        propDetailEvent.setStatus(Integer.valueOf(positionRoot.getResults().get(mPosition).getStatus()));
                        // Posted sticky so the detail screen just started can still receive it
                        // after it registers with EventBus.
                        EventBus.getDefault().postSticky(propDetailEvent);
                    }
                    break;
                case R.id.lin_online://上线
                    onlinePosition(v);
                    break;
                case R.id.lin_toudi: //投递企业
                    SyridexJumpUtils.doJumpToActivityInteger(context, DeliveryRecordCActivity.class, positionRoot.getResults().get(mPosition).getId());
                    break;
                case R.id.lin_refresh://刷新
                    refreshPsoition(v);
                    break;
                case R.id.lin_update://编辑
                case R.id.lin_update2://重新编辑
                    updatePosition(mPosition);
                    break;
                case R.id.lin_share://分享
                    // Only logs analytics. The share dialog opens for every shareType.
                    switch (shareType) {
                        case 0:
                            MobclickAgent.onEvent(context, "enterprise_postmanage_share");
                            break;
                        case 1:
                            MobclickAgent.onEvent(context, "enterprise_chat_none");
                            break;
                        case 2:
                            MobclickAgent.onEvent(context, "enterprise_phone_none");
                            break;
                        case 3:
                            MobclickAgent.onEvent(context, "enterprise_refresh_none");
                            break;
                    }
                    showPicChoseDialog( mPosition);
                    break;
                case R.id.lin_offline://下线
                    // Going online from status 0 uses the same quota checks as onlinePosition. Any
                    // other status goes offline directly, and the useProp value 0 is then not
                    // sent.
                    int status1 = Integer.parseInt(positionRoot.getResults().get(mPosition).getStatus());
                    if (status1 == 0) {//已下线
                        int onLineJobCount = positionRoot.getOnLineJobCount();
                        int id = positionRoot.getResults().get(mPosition).getId();
                        // Trace: quota 0, job not in jobIds, releasePropCount 2 leads to the prop
                        // prompt of kind 12. Quota 0 with no release props opens the kind 4 buy
                        // dialog.
                        if (onLineJobCount > 0 || onLineJobCount == -1 || (jobIds != null && jobIds.contains(id))) {
                            updatedStatus(mPosition, 0);
                        } else if (onLineJobCount == 0 && releasePropCount > 0) {//提示用户使用道具
                            // Stores the row position on the view handed to the prop prompt.
                            v.setTag(mPosition);
                            SyridexUtil.showCompanyMemberPropInfo(context, 12, usePropResults, memberShipLevel, v);
                        } else {
                            if (buyPropCardDialog2 == null) {
                                buyPropCardDialog2 = new BuyPropCardDialog(context, R.style.dialog, 4);
                            }
                            buyPropCardDialog2.show();
                        }
                    } else {
                        updatedStatus(mPosition, 0);
                    }
                    break;
                case R.id.lin_delete2://删除
                    toast("删除");
                    break;
            }
        }

        //上线职位
        private void onlinePosition(View v) {
            // Unlike the offline branch above, the position tag is set before the checks, so every
            // path receives a tagged view.
            v.setTag(mPosition);
            int onLineJobCount = positionRoot.getOnLineJobCount();
            int id = positionRoot.getResults().get(mPosition).getId();
            if (onLineJobCount > 0 || onLineJobCount == -1 || (jobIds != null && jobIds.contains(id))) {
                updatedStatus(mPosition, 0);
            } else if (onLineJobCount == 0 && releasePropCount > 0) {//提示用户使用道具
                SyridexUtil.showCompanyMemberPropInfo(context, 12, usePropResults, memberShipLevel, v);
            } else {
                if (buyPropCardDialog2 == null) {
                    buyPropCardDialog2 = new BuyPropCardDialog(context, R.style.dialog, 4);
                }
                buyPropCardDialog2.show();
            }
        }

        //刷新职位
        private void refreshPsoition(View v) {
            // The double-click guard returns before the tag or any dialog is touched.
            if (SyridexUtil.isFastDoubleClick()) {
                return;
            }
            v.setTag(mPosition);
            // Checked in order: quota left or -1, then refresh props, then the share task flag,
            // then the share dialog. Trace: quota 0, props 3, share flag 1 leads to the prop
            // branch; quota 0, props 0, flag 1 opens the buy dialog.
            if (refreshJobCount > 0 || refreshJobCount == -1) {
                refreshPosition(v, mPosition, 0);
            } else if (refreshPropCount > 0) {//刷新次数已用完但还有刷新道具，提示用户使用道具
                // The private "UseProp" preferences keep a todayUse flag and a "data" date string.
                // Only todayUse true with a date that counts as today skips the prompt and
                // refreshes with useProp 1.
                SharedPreferences userProp = context.getSharedPreferences("UseProp", Context.MODE_PRIVATE);
                if (!userProp.getBoolean("todayUse", false)) {//用户当天还没使用过道具
                    //提示用户可以使用道具
                    SyridexUtil.showCompanyMemberPropInfo(context, 1, usePropResults, memberShipLevel, v);
                } else {
                    String time = userProp.getString("data", "");
                    boolean today = SyridexUtil.isToday(time);
                    if (today) {//今天已经使用过道具
                        refreshPosition(v, mPosition, 1);
                    } else {
                        //提示用户可以使用道具
                        SyridexUtil.showCompanyMemberPropInfo(context, 1, usePropResults, memberShipLevel, v);
                        // When the stored date is not today, this writes today's date in
                        // yyyy-MM-dd form and resets todayUse to false. The next tap then goes to
                        // the first prompt branch.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        Calendar instance = Calendar.getInstance();
                        String format = simpleDateFormat.format(instance.getTime());
                        userProp.edit().putString("data", format).putBoolean("todayUse", false).apply();
                    }
                }
            } else if (refreshShareTaskCompleted == 1) {//刷新次数和道具都已用完，并且分享任务已完成，弹出购买道具卡
                // Reached only with no quota and no props but a completed share task, so sharing
                // again cannot earn more cards.
                if (buyPropCardDialog == null) {
                    buyPropCardDialog = new BuyPropCardDialog(context, R.style.dialog, 1);
                }
                buyPropCardDialog.show();
            } else {//没有道具，分享获得
                // Share task not yet done: offers the enterprise page share, which grants refresh
                // cards on success.
                showPicChosePropDialog();
            }
        }
    }
}
