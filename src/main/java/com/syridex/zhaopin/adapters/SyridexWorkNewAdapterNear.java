/*
 * Binds one job posting into a list row: enterprise avatar, certification or membership badge,
 * video marker, job name, salary range, formatted distance, district, up to five label views,
 * company names and base salary. bindData overrides SingleBaseAdapter and receives the row's
 * holder and posting. Each row's chat button checks for a fast double tap, then login, then resume
 * state, before opening a one-to-one chat with the posting's enterprise. The first tap on any row
 * registers an online-status observer with the NIM SDK. That observer is held in this adapter and
 * shared by all rows.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.SyridexWorkListRootModel.ResultsBean;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexCreateResumeActivity;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.yunxin.session.SessionHelper;

import java.util.ArrayList;
import java.util.List;

public class SyridexWorkNewAdapterNear extends SingleBaseAdapter<ResultsBean> {
    private Context context;
    private AbortableFuture<LoginInfo> loginRequest;
    private boolean isOnline = false;
    /**
     * Created on the first chat tap of any row and kept for the adapter's lifetime, so later taps
     * do not register it again.
     */
    private Observer<StatusCode> onlineStatusObserver;

    public SyridexWorkNewAdapterNear(Context context, List<ResultsBean> resultsBeans, int resId) {
        super(context, resultsBeans, resId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, final ResultsBean item) {
        RelativeLayout rel_head = (RelativeLayout) holder.getView(R.id.rel_head);
        ImageView img_head = (ImageView) holder.getView(R.id.img_position_head);
        ImageView img_ident = (ImageView) holder.getView(R.id.img_identification);
        ImageView img_video = (ImageView) holder.getView(R.id.img_position_video_play);
        TextView tv_worker_working = (TextView) holder.getView(R.id.tv_position_name);
        TextView tv_work_money = (TextView) holder.getView(R.id.tv_position_money);
        TextView tv_work_distance = (TextView) holder.getView(R.id.tv_position_distance);
        TextView tv_work_address = (TextView) holder.getView(R.id.tv_com_position_area);
        TextView tv_user_pos = (TextView) holder.getView(R.id.tv_user_pos);
        TextView tv_salary = (TextView) holder.getView(R.id.tv_salary_dixin);
        SyridexFlowlayoutUtils tv_item_flagLayout = (SyridexFlowlayoutUtils) holder.getView(R.id.flow_item_label);
        TextView tv_company_short = (TextView) holder.getView(R.id.tv_company_short_name);
        TextView tv_company_info = (TextView) holder.getView(R.id.tv_company_info);
        TextView tv_company_talk = (TextView) holder.getView(R.id.tv_company_talk);
        RequestOptions option = new RequestOptions().placeholder(R.drawable.img_no_head);
        RequestOptions optionsheadicon = RequestOptions.bitmapTransform(new CircleCrop());
        // The avatar URL gets an image-resize query appended and is cropped to a circle. The tap
        // handler below opens the URL without that query.
        Glide.with(context).load(item.getEnterprise().getHead() + "?x-oss-process=image/resize,p_50").apply(optionsheadicon).into(img_head);
        try {
            img_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SyridexUtil.showBigImage(context, item.getEnterprise().getHead());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        //认证信息： 显示认证图标 或者 null
        if (item.getEnterprise().getAuth() == 1) {
            if (!TextUtils.isEmpty(item.getEnterprise().getLicense())) {
                if (item.getEnterprise().getMembershipLevel() == 0) {
                    rel_head.setBackground(null);
                    img_ident.setVisibility(View.VISIBLE);
                } else {
                    rel_head.setBackgroundResource(R.drawable.member_mark);
                    img_ident.setVisibility(View.GONE);
                }
            } else {
                rel_head.setBackground(null);
                img_ident.setVisibility(View.GONE);
            }
        } else {
            rel_head.setBackground(null);
            img_ident.setVisibility(View.GONE);
        }
        // The video marker shows when the enterprise has any video or its video auth flag is 1.
        if (item.getEnterprise().getVideoCount() > 0 || item.getEnterpriseVideoAuth() == 1) {
            img_video.setVisibility(View.VISIBLE);
        } else {
            img_video.setVisibility(View.GONE);
        }
        tv_worker_working.setText(item.getJobName());
        tv_work_money.setText(item.getSalaryMinimum() + "-" + item.getSalaryHighest());
        double distance = item.getDistance();
        String str = "";
        // Distance is in metres; 0 or more than 500 km leaves the text empty. For example, 850
        // gives "850m", and 2345 gives round(234.5) = 235, divided by 100, so "2.35km". Likewise
        // 23456 gives "23.5km" and 123456 gives "123km".
        if (distance != 0 && !(distance > 1000 * 500d)) {
            if (distance < 1000 * 1d) {
                tv_work_distance.setVisibility(View.VISIBLE);
                str = (int) distance + "m";

            } else if (distance >= 1000 * 1d && distance < 1000 * 10d) {
                tv_work_distance.setVisibility(View.VISIBLE);
                double num = (double) Math.round(distance / 1000 * 100) / 100;
                str = num + "km";
            } else if (distance >= 1000 * 10d && distance < 1000 * 100d) {
                tv_work_distance.setVisibility(View.VISIBLE);
                double num = (double) Math.round(distance / 1000 * 10.0) / 10;
                str = num + "km";
            } else {
                tv_work_distance.setVisibility(View.VISIBLE);
                str = Math.round(distance / 1000) + "km";
            }
        }
        // Only a non-empty distance gets the trailing "-".
        if (TextUtils.isEmpty(str)) {
            tv_work_distance.setText(str);
        } else {
            tv_work_distance.setText(str + "-");
        }
        tv_work_address.setText(item.getWorkDistrictStr());
        tv_work_distance.setTextColor(Color.parseColor("#FB6749"));
        tv_work_address.setTextColor(Color.parseColor("#FB6749"));
        /*
         * 清除所有标签View
         * */
        tv_item_flagLayout.removeAllViews();
        LayoutInflater inflate = LayoutInflater.from(context);
        // The nearby-praise label appears for distances above 0 up to 3000 m, and it counts toward
        // the label limit below.
        if (distance > 0 && distance <= 3000) {
            /*
             * 附近点赞标签
             * */
            RelativeLayout inflaterTips = (RelativeLayout) inflate.inflate(R.layout.biaoqian_tv_near_praise, tv_item_flagLayout, false);
            tv_item_flagLayout.addView(inflaterTips);
        }
        if (item.getEnterprise().getEnterpriseCommodities() != null) {
            // Null commodity names are skipped before any label is built.
            List<String> strings = new ArrayList<>();
            int size = item.getEnterprise().getEnterpriseCommodities().size();
            for (int i = 0; i < size; i++) {
                if (item.getEnterprise().getEnterpriseCommodities().get(i).getName() != null) {
                    strings.add(item.getEnterprise().getEnterpriseCommodities().get(i).getName());
                }
            }
            int stringssize = strings.size();
            for (int i = 0; i < stringssize; i++) {
                TextView flagTips = (TextView) inflate.inflate(R.layout.biaoqian_tv_1a999999_1dp, tv_item_flagLayout, false);
                // The current child count decides each label. Under four children a text label is
                // added, at exactly four a text-less ellipsis icon is added, and beyond that the
                // loop stops. With the nearby label and six names, three names plus the ellipsis
                // show; without it, four names plus the ellipsis. Exactly four names and no nearby
                // label show no ellipsis.
                int childcount = tv_item_flagLayout.getChildCount();
                if (childcount < 4) {
                    flagTips.setText(strings.get(i));
                    flagTips.setTextColor(Color.parseColor("#999999"));
                } else if (childcount == 4) {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.icon_welfare_ellipsis);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    flagTips.setCompoundDrawables(drawable, null, null, null);
                    flagTips.setBackgroundColor(Color.parseColor("#00000000"));
                    flagTips.setPadding(0, 0, 0, 0);
                    flagTips.setText("");
                } else {
                    break;
                }
                tv_item_flagLayout.addView(flagTips);
            }
        }
        String shortName = item.getEnterprise().getShortName();
        tv_company_short.setText(item.getEnterprise().getFullName());
        String qiyeTag = item.getEnterprise().getEnterprisePosition();//岗位
        String phone = item.getEnterprise().getName();      //公司名称
        tv_salary.setText("底薪：" + item.getBaseSalary() + "元");
        // Company info and position are written only when non-empty; otherwise those views keep
        // the text they already had.
        if (!TextUtils.isEmpty(phone)) {
            tv_company_info.setText(phone);
        }
        if (!TextUtils.isEmpty(qiyeTag)) {
            tv_user_pos.setText(qiyeTag);
        }
        tv_company_talk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeat taps are dropped before any SDK or login work.
                if (SyridexUtil.isFastDoubleClick()) {
                    return;
                }
                try {
                    // The first click registers one online-status observer; the handler only ever sets
                    // isOnline to false.
                    if (onlineStatusObserver == null) {
                        onlineStatusObserver = new Observer<StatusCode>() {
                            public void onEvent(StatusCode status) {
                                Log.i("tag", "User status changed to: " + status);
                                if (status.wontAutoLogin()) {
                                    isOnline = false;
                                }
                                if (status.shouldReLogin()) {
                                    isOnline = false;
                                }
                            }
                        };
                        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, true);
                    }
                    // A user who is not logged in gets the login dialog instead of a chat.
                    if (SyridexUtil.checkLogin(context)) {
                        //聊工作
                        Log.e("wfc", "聊工作click");
                        // A stored id that is not a number throws NumberFormatException here. The
                        // surrounding catch only prints it, so the tap then does nothing.
                        int fromC_id = Integer.parseInt(SyridexUtil.getEid(context));
                        int fromE_id = item.getEnterpriseId();
                        String fromEname = SyridexUtil.getEaseMobName(fromE_id);
                        String toee = item.getEnterprise().getcImName();
                        Log.e("song", "简历状态-->" + SyridexUtil.getResumeState(context));
                        // Chat is allowed only when the resume state's part before the first "-"
                        // is "1", as in "1-0". Any other state shows a dialog that leads to
                        // SyridexCreateResumeActivity.
                        if (SyridexUtil.getResumeState(context).split("-")[0].equals("1")) {
                            // Chat is refused when the enterprise's chat account equals the user's
                            // own account name.
                            if (!TextUtils.isEmpty(toee) && toee.equals(SyridexUtil.getCEaseMobName(context))) {
                                ToastUtil.showCenter(context, "请不要和自己聊天");
                            } else {
                                // startP2PSession receives the target account together with the
                                // user's id, the enterprise id, the posting id and the enterprise
                                // name.
                                SessionHelper.startP2PSession(context, toee, null,
                                        1, fromC_id, fromE_id, item.getId(), item.getEnterprise().getName());
                            }
                        } else {
                            SyridexUtil.showPublishDialog(context, context.getResources().getString(R.string.publish_content), "取消", "确定", SyridexCreateResumeActivity.class);
                        }
                    } else {
                        SyridexUtil.showLoginDialog(context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
