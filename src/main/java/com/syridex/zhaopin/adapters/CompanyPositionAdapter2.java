/*
 * Binds the company's part-time job postings to list rows and turns taps on each row into server
 * calls, screen launches and share dialogs. The constructor copies quota and prop-card counters
 * out of the PartTimePositionModel. getView binds each job and attaches one MyListener per
 * tappable area. MyListener.onClick rebuilds the share payload for its job, then acts on the id of
 * the tapped view. updatedStatus and refreshPosition call the server through RetrofitHelper on an
 * io thread, handle the reply on the main thread and post EventBus events on success, while the
 * Handler drives the two-step refresh indicator and updataUsePropResult lets the host push new
 * refresh counters back in.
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
import android.view.animation.Animation;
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
import com.syridex.zhaopin.models.CompanyPositionRoot;
import com.syridex.zhaopin.models.PartTimePositionModel;
import com.syridex.zhaopin.partactivity.OperateHourActivity;
import com.syridex.zhaopin.partactivity.PostPartJobActivity;
import com.syridex.zhaopin.partactivity.R;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Extends SyridexBaseAdapter, which supplies the context field and the toast helper used
 * throughout; getItem and getItemId defer to it.
 */
public class CompanyPositionAdapter2 extends SyridexBaseAdapter {

    /**
     * Refresh prop cards left and whether the refresh share task is done (1 means done); both come
     * from refreshjobProps in the constructor and are replaced by updataUsePropResult.
     */
    private int refreshPropCount;
    private int refreshShareTaskCompleted;
    /**
     * Counters for taking a job back online come from releasejobProps; releasePropCount decides
     * whether the prop-card prompt is offered when the online quota is 0.
     */
    private int releaseShareTaskCompleted;
    private int releasePropCount;
    private int releasePropNum;
    private int releaseScore;
    /**
     * Free refreshes left; while above zero a refresh tap sends useProp=0 without asking about
     * prop cards.
     */
    private int refreshJobCount;
    private int onLineJobCount;
    private int memberShipLevel;
    /**
     * Each dialog is created on first need and then reused; buyPropCardDialog is type 1 for
     * refreshing, buyPropCardDialog2 is type 4 for going online.
     */
    private BuyPropCardDialog buyPropCardDialog;
    private BuyPropCardDialog buyPropCardDialog2;
    private int releasePropPrize;
    /**
     * Copied from status1 when a status change succeeds, then picks which row buttons to show.
     */
    private int intStatus;
    /**
     * Scratch value overwritten by getView for each bound row and by updatedStatus; it does not
     * remember any one job.
     */
    private int partTimeStatus;
    private PartTimePositionModel partTimePositionModel;
    private PartTimePositionModel.EnterpriseBean enterpriseBean;
    private CompanyPositionRoot.UsePropResultsBean usePropResults;
    private ShareGetDialog dialogProp;
    /**
     * Job ids listed in releasejobProps; a job whose id is here may go online even when the online
     * quota is 0.
     */
    private List<Integer> jobIds;
    /**
     * Job of the last tapped row, set at the top of MyListener.onClick and serialised by
     * onBuildPicture.
     */
    private PartTimePositionModel.PartTimeJobsBean positionResults;
    private int shareType;
    private SharePictureAndPosterDialog dialog2;
    /**
     * web, umMin, title, content, url and shareId are rebuilt by every MyListener click and then
     * read by showPicChoseDialog and umShareListener, so they describe the last tapped job.
     */
    private UMWeb web;
    private UMImage image = null;
    private String title;
    private String content;
    private String url;
    private UMMin umMin;
    private String shareId;
    /**
     * Written by MyListener.onClick with the job link and by showPicChosePropDialog with the
     * company link; statistics callbacks read whichever was written last.
     */
    String shareUrl;
    /**
     * Message codes for handler: REFRESHANIM ends the slide and shows the indicator, REFRESHHANDER
     * hides both views.
     */
    private static final int REFRESHANIM = 200;
    private static final int REFRESHHANDER = 100;
    /**
     * Holder of the row most recently bound in getView; the updatedStatus reply handler and
     * MyListener.onClick write through this field.
     */
    private ViewHolder holder;

    /**
     * Requires a model with a non-null enterprise, since getEnterprise() is dereferenced here.
     * When getUsePropResults() or either props bean is null, the matching counters keep their
     * default 0 and jobIds stays null, so with no free refreshes a refresh goes straight to the
     * share-or-buy branch.
     */
    public CompanyPositionAdapter2(Context context, PartTimePositionModel partTimePositionModel) {
        this.context = context;
        this.partTimePositionModel = partTimePositionModel;
        refreshJobCount = this.partTimePositionModel.getRefreshJobCount();
        usePropResults = this.partTimePositionModel.getUsePropResults();
        memberShipLevel = this.partTimePositionModel.getEnterprise().getMembershipLevel();
        enterpriseBean = this.partTimePositionModel.getEnterprise();
        if (usePropResults != null) {
            CompanyPositionRoot.UsePropResultsBean.RefreshjobPropsBean refreshjobProps = usePropResults.getRefreshjobProps();
            if (refreshjobProps != null) {
                refreshShareTaskCompleted = refreshjobProps.getShareTaskCompleted();
                refreshPropCount = refreshjobProps.getPropCount();
            }
            CompanyPositionRoot.UsePropResultsBean.ReleasejobPropsBean releasejobProps = usePropResults.getReleasejobProps();
            if (releasejobProps != null) {
                releaseShareTaskCompleted = releasejobProps.getShareTaskCompleted();
                jobIds = releasejobProps.getPartTimeJobIds();
                releasePropCount = releasejobProps.getPropCount();
                releasePropNum = releasejobProps.getPropNum();
                releaseScore = releasejobProps.getScore();
                releasePropPrize = releasejobProps.getPropPrize();
            }
        }
    }

    /**
     * shareType values 0 to 3 each map to one analytics event in the lin_share branch; any other
     * value logs no event, but the share dialog still opens.
     */
    public void setShareType(int type) {
        this.shareType = type;
    }

    @Override
    public int getCount() {
        // A missing job list makes size() throw; the exception is caught and the list shows as
        // empty instead of crashing.
        int count = 0;
        try {
            count = partTimePositionModel.getPartTimeJobs().size();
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is reused when given; otherwise a row is inflated, its views are looked up
        // once and the ViewHolder is stored on the view's tag. Either way the holder field points
        // at this row's holder before binding starts.
        View view = null;
        if (convertView == null) {
            // Inflated with a null parent, so the root's layout_ attributes in the XML are not
            // resolved against the list.
            view = LayoutInflater.from(context).inflate(R.layout.item_company_position, null);
            holder = new ViewHolder();
            holder.text_com_jobname = view.findViewById(R.id.text_com_jobname);
            holder.tv_salary = view.findViewById(R.id.tv_salary);
            holder.tv_offline_tip = view.findViewById(R.id.tv_offline_tip);
            holder.tv_extension = view.findViewById(R.id.tv_extension);
            holder.text_com_salary = view.findViewById(R.id.text_com_salary);
            holder.com_job_id = view.findViewById(R.id.com_job_id);
            holder.icon_com_stop = view.findViewById(R.id.icon_com_stop);
            holder.rel_post_body = view.findViewById(R.id.rel_post_body);
            holder.rl_partjob_offline = view.findViewById(R.id.rl_partjob_offline);
            holder.linRefresh = view.findViewById(R.id.lin_refresh);
            holder.tv_refresh = view.findViewById(R.id.tv_refresh);
            holder.linUpdate = view.findViewById(R.id.lin_update);
            holder.tv_post_position = view.findViewById(R.id.tv_post_position);
            holder.tv_resume_count = view.findViewById(R.id.tv_resume_count);
            holder.tv_resume_count_tip = view.findViewById(R.id.tv_resume_count_tip);
            holder.linOffline = view.findViewById(R.id.lin_offline);
            holder.linShare = view.findViewById(R.id.lin_share);
            holder.linPart = view.findViewById(R.id.lin_part);
            holder.linOnline = view.findViewById(R.id.lin_online);
            holder.linUpdate2 = view.findViewById(R.id.lin_update2);
            holder.linAll = view.findViewById(R.id.lin_all);
            holder.lin_toudi = view.findViewById(R.id.lin_toudi);
            holder.lin_delete = view.findViewById(R.id.lin_delete);
            holder.lin_delete2 = view.findViewById(R.id.lin_delete2);
            holder.view_refresh = view.findViewById(R.id.view_refresh);
            holder.img_refresh_indicate = view.findViewById(R.id.img_refresh_indicate);
            holder.lin_share_whole = view.findViewById(R.id.lin_share_whole);
            holder.tv_position_share = view.findViewById(R.id.tv_position_share);
            holder.tv_money = view.findViewById(R.id.tv_money);
            holder.tv_base_money = view.findViewById(R.id.tv_base_money);
            holder.tv_city_more = view.findViewById(R.id.tv_city_more);
            holder.iv_head = view.findViewById(R.id.iv_head);
            holder.tv_company_name = view.findViewById(R.id.tv_company_name);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // Binding runs only with a model; with a null model a recycled row keeps whatever it last
        // showed.
        if (partTimePositionModel != null) {
            List<PartTimePositionModel.PartTimeJobsBean> partTimeJobs = partTimePositionModel.getPartTimeJobs();

            // The job name is limited to 8 ems wide.
            holder.text_com_jobname.setMaxEms(8);
            holder.text_com_jobname.setText(partTimeJobs.get(position).getJobName());
            double salary = partTimeJobs.get(position).getSalary();
            // Whole-number salaries drop the decimal: 150.0 gives isint 150 and shows "150元/…",
            // while 12.5 leaves isint 0 and shows "12.5元/…". A salary of 0.0 also leaves isint 0,
            // so it prints as "0.0元/…".
            int isint = 0;
            if (salary % 1.0 == 0) {
                isint = (int) salary;
            }
            String salaryTypeStr = partTimeJobs.get(position).getSalaryTypeStr();
            String settlementCycleStr = partTimeJobs.get(position).getSettlementCycleStr();
            if (isint > 0) {
                holder.tv_salary.setText(isint + "元/" + salaryTypeStr + "-" + settlementCycleStr);
            } else {
                holder.tv_salary.setText(salary + "元/" + salaryTypeStr + "-" + settlementCycleStr);
            }
            String workHoursBegin = partTimeJobs.get(position).getWorkHoursBegin();
            String workHoursEnd = partTimeJobs.get(position).getWorkHoursEnd();
            String workCycleTypeStr = partTimeJobs.get(position).getWorkCycleTypeStr();
            String customCycle = partTimeJobs.get(position).getCustomCycle();
            int workCycleType = partTimeJobs.get(position).getWorkCycleType();
            int partTimeType = partTimeJobs.get(position).getPartTimeType();
            String shortWorkBeginTime = partTimeJobs.get(position).getShortWorkBeginTime();
            String shortWorkEndTime = partTimeJobs.get(position).getShortWorkEndTime();
            // Work time text is written by SyridexUtil.setPartJobWorkTime, which receives every
            // schedule field read above.
            SyridexUtil.setPartJobWorkTime(holder.text_com_salary, workCycleType, partTimeType, shortWorkBeginTime, shortWorkEndTime, workHoursBegin, workHoursEnd, workCycleTypeStr, customCycle);

            //短期岗位当结束日期距离岗位过期还有3天时，显示岗位即将过期提示
            if (partTimeType == 0) {
                if (!TextUtils.isEmpty(shortWorkEndTime)) {//当短期岗位的结束日期不为空时
                    // Today is formatted and parsed back with the same pattern, so both dates sit
                    // at midnight and the day difference ignores the time of day. A result of 3 or
                    // less shows the banner; an end date that fails to parse hides it.
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String today1 = sdf.format(new Date(System.currentTimeMillis()));
                        Date date1 = sdf.parse(today1);//当前日期
                        Date date2 = sdf.parse(shortWorkEndTime);//结束日期
                        int i = SyridexUtil.differentDays(date1, date2);
                        if (i <= 3) {
                            holder.rl_partjob_offline.setVisibility(View.VISIBLE);
                        } else {
                            holder.rl_partjob_offline.setVisibility(View.GONE);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        holder.rl_partjob_offline.setVisibility(View.GONE);
                    }

                }
            } else {
                holder.rl_partjob_offline.setVisibility(View.GONE);
            }
            // The lambda captures this row's schedule values and position; the result returns to
            // the hosting Activity under request code 23, so context must be an Activity.
            holder.tv_extension.setOnClickListener(v -> {
                Intent intent = new Intent(context, OperateHourActivity.class);
                intent.putExtra("jobId", partTimePositionModel.getPartTimeJobs().get(position).getId());
                intent.putExtra("userId", partTimePositionModel.getPartTimeJobs().get(position).getUserId());
                intent.putExtra("enterpriseId", partTimePositionModel.getPartTimeJobs().get(position).getEnterpriseId());
                intent.putExtra("partTimeType", partTimeType);
                intent.putExtra("workCycleType", workCycleType);
                intent.putExtra("workHoursBegin", workHoursBegin);
                intent.putExtra("workHoursEnd", workHoursEnd);
                intent.putExtra("customCycle", customCycle);
                intent.putExtra("shortWorkBeginTime", shortWorkBeginTime);
                intent.putExtra("shortWorkEndTime", shortWorkEndTime);
                intent.putExtra("isOneKey", "isOneKey");
                ((Activity) context).startActivityForResult(intent, 23);
            });
            // A new MyListener per view on every bind, each holding this position; onClick tells
            // the buttons apart by view id.
            holder.rel_post_body.setOnClickListener(new MyListener(position));
            holder.lin_toudi.setOnClickListener(new MyListener(position));
            holder.linOffline.setOnClickListener(new MyListener(position));
            holder.linUpdate.setOnClickListener(new MyListener(position));
            holder.linUpdate2.setOnClickListener(new MyListener(position));
            holder.linShare.setOnClickListener(new MyListener(position));
            holder.linRefresh.setOnClickListener(new MyListener(position));
            // The refresh button carries its slide stripe and indicator image as keyed tags, so
            // refreshPosition and handler can reach them from the clicked view alone.
            holder.linRefresh.setTag(R.id.tag_post_first, holder.view_refresh);
            holder.linRefresh.setTag(R.id.tag_post_second, holder.img_refresh_indicate);
            holder.linOnline.setOnClickListener(new MyListener(position));
            holder.lin_delete2.setOnClickListener(new MyListener(position));

            partTimeStatus = partTimePositionModel.getPartTimeJobs().get(position).getStatus();
            // Status 1 styles the row as online. Every other status, including 0 and 2, gets the
            // greyed styling with the republish label, so a recycled row never keeps the styling
            // of the job it showed before.
            switch (partTimeStatus) {
                case 1: {
                    holder.linAll.setVisibility(View.VISIBLE);
                    holder.linRefresh.setVisibility(View.VISIBLE);
                    holder.linShare.setVisibility(View.VISIBLE);
                    holder.tv_post_position.setText("下线");
                    holder.text_com_jobname.setTextColor(Color.parseColor("#333333"));
                    holder.tv_salary.setTextColor(Color.parseColor("#333333"));
                    holder.tv_resume_count.setTextColor(Color.parseColor("#333333"));
                    holder.tv_resume_count_tip.setTextColor(Color.parseColor("#333333"));
                    holder.text_com_salary.setTextColor(Color.parseColor("#999999"));
                    break;
                }
                case 2:
                default: {
                    holder.linRefresh.setVisibility(View.GONE);
                    holder.linShare.setVisibility(View.GONE);
                    holder.tv_post_position.setText("重新发布");
                    holder.text_com_jobname.setTextColor(Color.parseColor("#cccccc"));
                    holder.tv_salary.setTextColor(Color.parseColor("#cccccc"));
                    holder.tv_resume_count.setTextColor(Color.parseColor("#cccccc"));
                    holder.tv_resume_count_tip.setTextColor(Color.parseColor("#cccccc"));
                    holder.text_com_salary.setTextColor(Color.parseColor("#cccccc"));
                    break;
                }
            }
        }
        return view;
    }

    /**
     * Status requested by the latest updatedStatus call; it is written before the request and read
     * when the reply arrives, so overlapping calls share it.
     */
    int status1 = 0;

    /**
     * Offered when free refreshes and refresh cards are both used up and the share task is not
     * done: it shares the company's own page rather than a job. The link is SHAREENTERPRISE plus
     * the encrypted enterprise id and type=2, and the title replaces the placeholder company in
     * the string resource with the short name.
     */
    private void showPicChosePropDialog() {
        String name = SyridexUtil.getShortName();
        String propUrl = SyridexUtil.getUserHead();
        String propId = SyridexUtil.getEid(context);
        String propTitle = context.getResources().getString(R.string.share_copywriting_company1);
        String propContent = context.getResources().getString(R.string.share_copywriting_company2);
        String propTitle2 = propTitle.replace("company", name);
        String propKey = SyridexUtil.ssbEncription(String.valueOf(propId));
        shareUrl = SyridexInterfaceUrl.SHAREENTERPRISE + propKey + "&type=2";
        UMImage image2 = null;
        try {
            // Uses the stored avatar URL as thumbnail when there is one, otherwise the SHAREURL
            // image; if building the image throws, image2 stays null and null is passed to
            // setThumb.
            if (!TextUtils.isEmpty(propUrl)) {
                image2 = new UMImage(context, propUrl);
            } else {
                image2 = new UMImage(context, SyridexInterfaceUrl.SHAREURL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(propTitle2);
        web.setThumb(image2);
        web.setDescription(propContent);
        dialogProp = new ShareGetDialog(context, R.style.transparentFrameWindowStyle);
        dialogProp.setOnClickShareListener(new ShareGetDialog.OnClickShareListener() {
            @Override
            public void onWxCircleClick() {
                // Statistics for this dialog use codes 15 and 4, with 2 for the circle button and
                // 4 for the space button.
                SyridexUtil.shareStatistics(context,
                        15, 4, 2, shareUrl);
            }

            @Override
            public void onQQSpaceClick() {
                SyridexUtil.shareStatistics(context,
                        15, 4, 4, shareUrl);

            }

            @Override
            public void onDissmissClick() {

            }
        });
        // umShareListener2 records points against the enterprise id and calls shareAddProp when a
        // share succeeds.
        dialogProp.setUMShareListener(umShareListener2);
        dialogProp.setShareData("剩余刷新次数不足", "分享企业主页即可获得2张职位刷新卡", web);
        dialogProp.show();
    }

    /**
     * Switches one job between offline and online on the server. useProp tells the server whether
     * a prop card pays for going online; every call in this class passes 0.
     */
    public void updatedStatus(final int position, final int useProp) {
        OkRequestParams params = new OkRequestParams();
        partTimeStatus = partTimePositionModel.getPartTimeJobs().get(position).getStatus();
        // Only an offline job (0) is sent online, and only then is useProp sent. Any other
        // status is sent offline.
        if (partTimeStatus == 0) {
            status1 = 1;
            params.put("useProp", String.valueOf(useProp));
        } else {
            status1 = 0;
        }
        params.put("status", String.valueOf(status1));
        params.put("id", String.valueOf(partTimePositionModel.getPartTimeJobs().get(position).getId()));
        params.put("userId", SyridexUtil.getEid(null));
        // The request runs on the io scheduler and the reply is handled on the main thread, so the
        // reply handler may touch views. onError does nothing, so a network failure leaves the row
        // unchanged and shows no message.
        RetrofitHelper.getServer().updateStatusPartTimeJob(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            JSONObject jsonObject = new JSONObject(string);
                            // Reply codes: -3 opens the error page, 0 shows the server's msg, 1 is
                            // success; any other code is ignored, and a body that is not JSON is
                            // caught and ignored.
                            int no = jsonObject.optInt("no");
                            if (no == -3) {
                                SyridexUtil.errorPage(context);
                            } else if (no == 0) {
                                String msg = jsonObject.optString("msg");
                                toast(msg);
                            } else if (no == 1) {
                                // On success the change is announced with a PositionManageEvent
                                // and the company_part_time_job_update broadcast, the refresh and
                                // share buttons are toggled to match, and notifyDataSetChanged
                                // rebinds the visible rows.
                                intStatus = status1;
                                PositionManageEvent manageEvent = new PositionManageEvent();
                                EventBus.getDefault().post(manageEvent);
                                if (intStatus == 0) {
                                    toast("下线成功");
                                    holder.linRefresh.setVisibility(View.GONE);
                                    holder.linShare.setVisibility(View.GONE);
                                } else if (intStatus == 1) {
                                    toast("上线成功");
                                    holder.linRefresh.setVisibility(View.VISIBLE);
                                    holder.linShare.setVisibility(View.VISIBLE);
                                }
                                notifyDataSetChanged();
                                SyridexUtil.sendBroadcast(context, "company_part_time_job_update");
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

    /**
     * Refreshes one job on the server; useProp is 1 when a refresh card pays for it. view must be
     * the refresh button prepared in getView, because its keyed tags supply the views animated on
     * success.
     */
    public void refreshPosition(View view, int position, int useProp) {
        // Disabled until a reply or error arrives so repeated taps cannot send a second refresh;
        // onNext and onError both re-enable it.
        view.setEnabled(false);
        view.setClickable(false);
        OkRequestParams params = new OkRequestParams();
        params.put("id", partTimePositionModel.getPartTimeJobs().get(position).getId() + "");
        params.put("userId", SyridexUtil.getEid(null));
        params.put("useProp", String.valueOf(useProp));
        RetrofitHelper.getServer().refreshPartTimeJob(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // Re-enabled before parsing, so a reply that fails to parse still
                            // leaves the button usable.
                            view.setEnabled(true);
                            view.setClickable(true);
                            String string = responseBody.string();
                            JSONObject jsonObject = new JSONObject(string);
                            int no = jsonObject.optInt("no");
                            if (no == -3) {
                                SyridexUtil.errorPage(context);
                            } else if (1 == jsonObject.optInt("no")) {
                                toast("刷新成功");
                                View first = (View) view.getTag(R.id.tag_post_first);
                                // Slides the stripe in from one parent width to the left over 400
                                // ms; the REFRESHANIM message below is delayed by the same 400 ms
                                // to fire as the slide ends.
                                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 0f,
                                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
                                translateAnimation.setDuration(400);
                                translateAnimation.setFillAfter(false);
                                first.setVisibility(View.VISIBLE);
                                first.startAnimation(translateAnimation);
                                // Message.obtain takes a pooled message; obj carries the refresh
                                // button so the handler can find its tags.
                                Message message = Message.obtain();
                                message.what = REFRESHANIM;
                                message.obj = view;
                                handler.sendMessageDelayed(message, 400);
                                // If the reply lacks usePropResult, optJSONObject returns null and
                                // the next line throws; the catch then skips posting
                                // RefreshCountEvent, after the toast and animation have already
                                // run.
                                RefreshCountEvent countEvent = new RefreshCountEvent();
                                countEvent.setCount(jsonObject.optInt("refreshJobCount"));
                                countEvent.setPropCount(jsonObject.optJSONObject("usePropResult").optInt("propCount"));
                                countEvent.setJsonObject(jsonObject);
                                EventBus.getDefault().post(countEvent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setEnabled(true);
                        view.setClickable(true);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Views of one row, looked up once per inflated row and kept on its tag.
     */
    class ViewHolder {
        private TextView text_com_jobname;
        private TextView com_job_id;
        private TextView text_com_salary;
        private TextView tv_extension;
        private TextView tv_salary;
        private ImageView icon_com_stop;
        private RelativeLayout rel_post_body;
        private RelativeLayout rl_partjob_offline;
        private LinearLayout linRefresh, linOnline;
        private TextView tv_refresh;
        private LinearLayout linUpdate;
        private TextView tv_post_position;
        private TextView tv_resume_count;
        private TextView tv_resume_count_tip;
        private LinearLayout linOffline;
        private LinearLayout linShare;
        private LinearLayout linPart;
        private LinearLayout lin_toudi;
        private LinearLayout lin_delete;
        private LinearLayout lin_delete2;
        private LinearLayout linAll;
        private LinearLayout linUpdate2;
        private View view_refresh;
        private ImageView img_refresh_indicate;
        private LinearLayout lin_share_whole;
        private TextView tv_position_share;
        private TextView tv_money;
        private TextView tv_base_money;
        private TextView tv_city_more;
        private ImageView iv_head;
        private TextView tv_company_name;
        private TextView tv_offline_tip;
    }

    /**
     * Click handler for one row's buttons; its position is fixed when getView attaches it.
     */
    class MyListener implements View.OnClickListener {
        private int mPosition;

        public MyListener(int position) {
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            // Every click, whatever the button, first rebuilds the share payload for this job: it
            // fills the share card, renders it to a bitmap for the UMMin thumbnail, and rebuilds
            // url, title, content, web and umMin.
            positionResults = partTimePositionModel.getPartTimeJobs().get(mPosition);
            List<PartTimePositionModel.PartTimeJobsBean> partTimeJobs = partTimePositionModel.getPartTimeJobs();
            holder.tv_position_share.setText(partTimeJobs.get(mPosition).getJobName());
            Glide.with(context)
                    .load(SyridexUtil.getUserHead())
                    .apply(new RequestOptions().optionalTransform(new CircleCrop()))
                    .into(holder.iv_head);
            if (!TextUtils.isEmpty(SyridexUtil.getFullName())) {
                holder.tv_company_name.setText(SyridexUtil.getFullName());
            }
            // Both ids are encrypted with ssbEncription before going into the link, giving
            // COMPANYSHAREJOB + jobKey + "&eid=" + eidKey + "&objstatus=2".
            shareId = String.valueOf(partTimeJobs.get(mPosition).getId());
            String shareKey = "";
            if (!TextUtils.isEmpty(shareId)) {
                shareKey = SyridexUtil.ssbEncription(shareId);
            }
            String eid = positionResults.getEnterpriseId() + "";
            String eidKey = "";
            if (!TextUtils.isEmpty(eid)) {
                eidKey = SyridexUtil.ssbEncription(eid);
            }
            url = SyridexInterfaceUrl.COMPANYSHAREJOB + shareKey + "&eid=" + eidKey + "&objstatus=2";
            shareUrl = url;
            String title1 = context.getResources().getString(R.string.share_copywriting_position1);
            // Placeholders in the string resource are replaced in order company, position, money;
            // for salary 80.0 and settlement cycle 1 the money text is "80.0-1元". Because company
            // is replaced first, a short name containing position or money is rewritten by the
            // later replacements.
            title = title1.replace("company", SyridexUtil.getShortName()).replace("position", partTimeJobs.get(mPosition).getJobName()).replace("money", partTimeJobs.get(mPosition).getSalary() + "-" + partTimeJobs.get(mPosition).getSettlementCycle() + "元");
            content = context.getResources().getString(R.string.share_copywriting_position2);
            // layoutView gives the share card a measured size so loadBitmapFromView has something
            // to draw.
            layoutView(holder.lin_share_whole);
            umMin = new UMMin(url);
            Bitmap bitmap = loadBitmapFromView(holder.lin_share_whole);
            UMImage umImage = new UMImage(context, bitmap);
            umMin.setThumb(umImage);
            umMin.setTitle(partTimeJobs.get(mPosition).getJobName());
            umMin.setDescription("小程序描述");
            // The path carries the plain job id, while the web link carries the encrypted key.
            umMin.setPath("pages/positionDetail/positionDetail?id=" + partTimeJobs.get(mPosition).getId() + "&page=share&objstatus=2");
            umMin.setUserName("gh_000000000000");
            web = new UMWeb(url);
            web.setTitle(title);
            web.setThumb(image);
            web.setDescription(content);
            switch (v.getId()) {
                case R.id.lin_delete2:
                    toast("删除");
                    break;
                // Both edit buttons open PostPartJobActivity in edit mode with the job id and its
                // two position category ids and names.
                case R.id.lin_update:
                case R.id.lin_update2:
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("posId", partTimePositionModel.getPartTimeJobs().get(mPosition).getPositionFirst());
                    bundle.putInt("posId1", partTimePositionModel.getPartTimeJobs().get(mPosition).getPositionSecond());
                    bundle.putString("pos", partTimePositionModel.getPartTimeJobs().get(mPosition).getPositionFirstName());
                    bundle.putString("pos1", partTimePositionModel.getPartTimeJobs().get(mPosition).getPositionSecondName());
                    bundle.putInt("jobId", partTimePositionModel.getPartTimeJobs().get(mPosition).getId());
                    bundle.putInt("isEdit", 1);
                    intent.putExtras(bundle);
                    intent.setClass(context, PostPartJobActivity.class);
                    context.startActivity(intent);
                    break;
                case R.id.rel_post_body:
                    //若是这里点击很快，会重复压栈
                    if (SyridexUtil.isFastDoubleClick()) {
                        return;
                    }
                    // Opens the detail screen, then posts a sticky PropDetailEvent with the online
                    // quota, prop results as JSON, membership level and job status; being sticky,
                    // it still reaches a subscriber that registers after the screen has started.
                    int id = partTimePositionModel.getPartTimeJobs().get(mPosition).getId();
                    SyridexJumpUtils.doJumpToActivityJobDetail(context, id, "singlePage", 1);
                    PropDetailEvent propDetailEvent = new PropDetailEvent();
                    propDetailEvent.setOnLineJobCount(partTimePositionModel.getOnLineJobCount());
                    propDetailEvent.setUsePropResults(new Gson().toJson(usePropResults));
                    propDetailEvent.setMemberShipLevel(memberShipLevel);
                    propDetailEvent.setStatus(partTimePositionModel.getPartTimeJobs().get(mPosition).getStatus());
                    EventBus.getDefault().postSticky(propDetailEvent);
                    break;
                case R.id.lin_online:
                    onlinePosition(v);
                    break;
                case R.id.lin_refresh:
                    refreshPsoition(v);
                    break;
                case R.id.lin_share:
                    switch (shareType) {
                        case 1:
                            MobclickAgent.onEvent(context, "enterprise_chat_none");
                            break;
                        case 2:
                            MobclickAgent.onEvent(context, "enterprise_phone_none");
                            break;
                        case 3:
                            MobclickAgent.onEvent(context, "enterprise_refresh_none");
                            break;
                        case 0:
                            MobclickAgent.onEvent(context, "enterprise_postmanage_share");
                            break;
                    }
                    // Opens the share dialog with the web and umMin built at the top of this
                    // click.
                    showPicChoseDialog(mPosition);
                    break;

                case R.id.lin_offline:
                    // An offline job (status 0) needs room in the online quota; any other status
                    // goes straight to updatedStatus, which takes it offline. Example:
                    // onLineJobCount 0, releasePropCount 2 and the job not in jobIds shows the
                    // prop-card info with code 20; with releasePropCount 0 instead, the type 4 buy
                    // dialog opens.
                    if (partTimePositionModel.getPartTimeJobs().get(mPosition).getStatus() == 0) {
                        //-1 表示上线职位数量没有限制
                        int onLineJobCount = partTimePositionModel.getOnLineJobCount();
                        int jobId = partTimePositionModel.getPartTimeJobs().get(mPosition).getId();
                        if (onLineJobCount > 0 || onLineJobCount == -1 || (jobIds != null && jobIds.contains(jobId))) {
                            updatedStatus(mPosition, 0);
                        } else if (onLineJobCount == 0 && releasePropCount > 0) {
                            // The row position is stored on the clicked view before the view is
                            // handed to showCompanyMemberPropInfo.
                            v.setTag(mPosition);
                            SyridexUtil.showCompanyMemberPropInfo(context, 20, usePropResults, memberShipLevel, v);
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
            }
        }

        private void onlinePosition(View v) {
            v.setTag(mPosition);

        }

        /**
         * Picks how a refresh is paid for, in this order: a free refresh with useProp 0, then a
         * refresh card, then, with neither left, the buy dialog if the share task is done or the
         * company-share offer if not.
         */
        private void refreshPsoition(View v) {
            if (SyridexUtil.isFastDoubleClick()) {
                return;
            }
            // The unkeyed tag is separate from the keyed tags set in getView, so storing the
            // position here keeps the stripe and indicator reachable.
            v.setTag(mPosition);
            if (refreshJobCount > 0) {
                refreshPosition(v, mPosition, 0);
            } else if (refreshPropCount > 0) {
                // Prefs UseProp hold todayUse and a saved date. With todayUse false the card
                // prompt (code 19) appears. With todayUse true and the saved date equal to today,
                // a card is used at once without a prompt. On any other day the prompt appears
                // again and today's date is saved with todayUse reset to false.
                SharedPreferences spf = context.getSharedPreferences("UseProp", Context.MODE_PRIVATE);
                if (!spf.getBoolean("todayUse", false)) {
                    SyridexUtil.showCompanyMemberPropInfo(context, 19, usePropResults, memberShipLevel, v);
                } else {
                    String data = spf.getString("data", "");
                    boolean isToday = SyridexUtil.isToday(data);
                    if (isToday) {
                        refreshPosition(v, mPosition, 1);
                    } else {
                        SyridexUtil.showCompanyMemberPropInfo(context, 19, usePropResults, memberShipLevel, v);
                        SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String date = mDateFormat.format(Calendar.getInstance().getTime());
                        // The date is stored as yyyy-MM-dd text, the form later passed to
                        // SyridexUtil.isToday; apply() writes it in the background.
                        spf.edit().putString("data", date).putBoolean("todayUse", false).apply();
                    }
                }
            } else {
                // refreshShareTaskCompleted 1 opens the type 1 buy dialog; any other value opens
                // the company-share offer.
                if (refreshShareTaskCompleted == 1) {
                    if (buyPropCardDialog == null) {
                        buyPropCardDialog = new BuyPropCardDialog(context, R.style.dialog, 1);
                    }
                    buyPropCardDialog.show();
                } else {
                    showPicChosePropDialog();
                }
            }
        }
    }

    /**
     * Built with the constructor that takes no Looper, so it runs on the Looper of the thread that
     * creates the adapter. Each message carries the refresh button, whose tags give the stripe
     * (tag_post_first) and the indicator (tag_post_second).
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESHHANDER:
                    View obj = (View) msg.obj;
                    View viewById = (View) obj.getTag(R.id.tag_post_first);
                    View second = (View) obj.getTag(R.id.tag_post_second);
                    viewById.setVisibility(View.GONE);
                    second.setVisibility(View.GONE);
                    break;
                // Timeline after a successful refresh: at 0 ms the stripe starts sliding, at 400
                // ms it is hidden and the indicator shown, and at 5400 ms the indicator is hidden.
                case REFRESHANIM:
                    View obj1 = (View) msg.obj;
                    View first = (View) obj1.getTag(R.id.tag_post_first);
                    View second2 = (View) obj1.getTag(R.id.tag_post_second);
                    first.setVisibility(View.GONE);
                    second2.setVisibility(View.VISIBLE);
                    Message message = Message.obtain();
                    message.obj = obj1;
                    message.what = REFRESHHANDER;
                    handler.sendMessageDelayed(message, 5000);
                    break;
            }

            // Returning false lets Handler.handleMessage run afterwards, which does nothing by
            // default.
            return false;
        }
    });
    /**
     * Listener for the job share dialog: on success it reports points for the shared job with type
     * "2" and shareId; start, error and cancel are ignored.
     */
    UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            SyridexUtil.postPoints(context, platform + "", "2", shareId + "");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
    /**
     * Listener for the company-share dialog: on success it reports points with type "3" against
     * the enterprise id and calls shareAddProp with 3.
     */
    UMShareListener umShareListener2 = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            SyridexUtil.postPoints(context, platform + "", "3", SyridexUtil.getEid(context));
            SyridexUtil.shareAddProp(context, 3);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Pushes a fresh refresh reply into the adapter: the counters read by refreshPsoition are
     * replaced, and the refreshjobProps bean inside usePropResults is updated so later
     * PropDetailEvents carry the new values. Missing numeric keys become 0 and missing strings
     * become empty. Requires usePropResult in the JSON and a non-null usePropResults with refresh
     * props, else a NullPointerException is thrown.
     */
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
        CompanyPositionRoot.UsePropResultsBean.RefreshjobPropsBean refreshjobProps = usePropResults.getRefreshjobProps();
        refreshjobProps.setShareTaskCompleted(refreshShareTaskCompleted);
        refreshjobProps.setPropCount(refreshPropCount);
        refreshjobProps.setGoodsID(goodsID);
        refreshjobProps.setName(name);
        refreshjobProps.setDescription(description);
        refreshjobProps.setSpecifications(specifications);
        refreshjobProps.setUnit(unit);
    }

    /**
     * Must run after MyListener.onClick, which builds the web, umMin, url and positionResults this
     * dialog shares. Statistics use codes 8 and 13 with channels 1 to 4; the friend button reports
     * url and the other three report shareUrl, which holds the same job link until
     * showPicChosePropDialog overwrites it.
     */
    private void showPicChoseDialog(final int position) {
        dialog2 = new SharePictureAndPosterDialog(context, R.style.transparentFrameWindowStyle, false);
        dialog2.setUMShareListener(umShareListener);
        dialog2.setOnClickShareListener(new SharePictureAndPosterDialog.OnClickShareListener() {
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

            @Override
            public void onBuildPicture() {
                Intent toPicture = new Intent(context, SyridexJobDetailSharePictureActivity.class);
                Gson gson = new Gson();
                String json = gson.toJson(positionResults);
                toPicture.putExtra("from", "myPosition");
                toPicture.putExtra("content", json);
                context.startActivity(toPicture);
                ((Activity) context).overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.base_slide_stay);
            }

            @Override
            public void onBuildPoster() {
                Intent intentPoster = null;
                intentPoster = new Intent(context, SyridexSharePosterActivity.class);
                intentPoster.putExtra("from", "position");
                // The poster screen gets the whole model as JSON plus the row index, while the
                // picture screen gets only the one job.
                intentPoster.putExtra("content", new Gson().toJson(partTimePositionModel));
                intentPoster.putExtra("position", position);
                intentPoster.putExtra("isPartJob", "partJob");
                context.startActivity(intentPoster);

                ((Activity) context).overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.base_slide_stay);
            }
        });
        dialog2.setShareData(web);
        dialog2.setShareData(umMin);
        dialog2.show();
    }

    /**
     * Sets the view's bounds to the full screen, measures it at exactly the screen width with a
     * height of at most 10000 px, then lays it out at its measured size.
     */
    private void layoutView(View v) {
        // 测量使用特定大小和父View的约束
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        v.layout(0, 0, width, height);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST);
        v.measure(measuredWidth, measuredHeight);

        //    布局位于（0，0）
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

    }

    /**
     * Draws the view onto a white 250 x 200 dp ARGB_8888 bitmap, laying it out again at exactly
     * that size first, so the card fills that frame whatever layoutView measured. ARGB_8888 takes
     * 4 bytes per pixel, so a 500 x 400 px bitmap uses 800,000 bytes.
     */
    private Bitmap loadBitmapFromView(View v) {
        int width = SyridexDensityUtil.dip2px(context, 250);
        int height = SyridexDensityUtil.dip2px(context, 200);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        c.drawColor(Color.WHITE);
        v.layout(0, 0, width, height);
        v.draw(c);
        return bitmap;
    }
}
