/*
 * Binds a list of job-application interview rows for a company-side list screen, in one of three
 * modes fixed by the constructor's type: 0 shows decline and agree buttons, 1 shows start-video
 * and phone buttons, and 2 shows a greyed-out finished row with a status icon. getView fills a
 * ViewHolder for each row, stores that row's interview status in a field and then calls init,
 * which reads that field to style the row. Button taps act on the label that init wrote. Decline
 * and agree go through getDataByPost, which updates the server, sends the other side a message for
 * video interviews, removes the row and posts EventBus refresh events.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.syridex.zhaopin.bases.SyridexBaseAdapter;
import com.syridex.zhaopin.event.RefreshInterviewEvent;
import com.syridex.zhaopin.event.RefreshListEvent;
import com.syridex.zhaopin.models.CompanyInterviewModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexDailyLoginActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.yunxin.session.SessionHelper;
import com.syridex.zhaopin.yunxin.session.extension.VideoInterviewAgreeAttachment;
import com.syridex.zhaopin.yunxin.session.extension.VideoInterviewRefusedAttachment;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanyInteviewFragmentAdapter extends SyridexBaseAdapter {
    /**
     * Rows being shown. This is the caller's own list reference, so getDataByPost's removals on
     * success shrink the caller's list too.
     */
    private List<CompanyInterviewModel.UserApplyToJobsBean> mList;

    /**
     * Holder of the row most recently bound by getView; init and the click listeners work through
     * this shared field rather than a local variable.
     */
    private ViewHolder holder;

    private int totalSize = 0;
    /**
     * Interview status of the row currently being bound, where 1 marks a video interview. getView
     * sets it before init reads it.
     */
    int interviewStatus;

    /**
     * type selects the row mode that init applies. init gives labels or icons only for 0, 1 and 2;
     * any other value gets only the colour styling.
     */
    public CompanyInteviewFragmentAdapter(Context context, List<CompanyInterviewModel.UserApplyToJobsBean> mList, int type) {
        this.context = context;
        this.mList = mList;
        this.type = type;
    }

    @Override
    public int getCount() {
        int count = 0;
        try {
            count = mList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    @Override
    public Object getItem(int i) {
        return super.getItem(i);
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    /**
     * Mode set once in the constructor; see init for what 0, 1 and 2 do.
     */
    private int type = 0;

    @Override
    public View getView(final int position, View contentView, ViewGroup viewGroup) {

        // Inflated with no parent, so the root element's layout params are not applied against the
        // list.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.item_company_inteview_new, null);
            holder = new ViewHolder();
            holder.text_date = (TextView) contentView.findViewById(R.id.text_date);
            holder.text_zhaopin_jobname = contentView.findViewById(R.id.text_zhaopin_jobname);
            holder.tv_tip = (TextView) contentView.findViewById(R.id.tv_tip);

            holder.img_inteview_photo = (ImageView) contentView.findViewById(R.id.img_inteview_photo);
            holder.text_inteview_name = (TextView) contentView.findViewById(R.id.text_inteview_name);
            holder.text_sex = (TextView) contentView.findViewById(R.id.text_sex);
            holder.text_age = (TextView) contentView.findViewById(R.id.text_age);
            holder.text_jingyan = (TextView) contentView.findViewById(R.id.text_jingyan);
            holder.text_address = (TextView) contentView.findViewById(R.id.text_address);
            holder.tv_refuse_interview = contentView.findViewById(R.id.tv_refuse_interview);
            holder.tv_agree = contentView.findViewById(R.id.tv_agree);
            holder.ll_bottom = contentView.findViewById(R.id.ll_bottom);

            holder.img_status = contentView.findViewById(R.id.img_status);
            holder.tv_xueli = contentView.findViewById(R.id.tv_xueli);
            holder.tv_flag_video = contentView.findViewById(R.id.tv_flag_video);
            holder.rel_com_sendmessage = (TextView) contentView.findViewById(R.id.lin_com_sendmessage);
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }
        if (null != mList) {

            try {

                // Must run before init, which reads this field to decide whether to hide the
                // start-interview button.
                interviewStatus = mList.get(position).getInterviewStatus();
                init(type, mList.get(position).getStatus());

                //面试时间格式：去掉月、日、时的前导0
                String interviewTime = mList.get(position).getInterviewTime();
                // Expects a fixed layout with the month at characters 5-6, the day at 8-9 and
                // hour:minute at 11-15. A shorter string throws, and the outer catch then skips
                // the rest of the row. An empty time leaves the date view with whatever a reused
                // row showed.
                if (!TextUtils.isEmpty(interviewTime)) {
                    String moth_str = interviewTime.substring(5, 7);
                    // A month of "03" becomes "3". The day "05" and the time "09:30" are trimmed
                    // the same way, to "5" and "9:30".
                    if (moth_str.startsWith("0")) {
                        moth_str = interviewTime.substring(6, 7);
                    }
                    String timeFormat = moth_str + "月";
                    String day_str = "" + interviewTime.substring(8, 10);
                    if (day_str.startsWith("0")) {
                        day_str = interviewTime.substring(9, 10);
                    }
                    timeFormat = timeFormat + day_str + "日" + " ";
                    String shifen_str = interviewTime.substring(11, 16);
                    if (shifen_str.startsWith("0")) {
                        shifen_str = interviewTime.substring(12, 16);
                    }
                    timeFormat = timeFormat + shifen_str;
                    holder.text_date.setText(timeFormat);
                }

                // Only interview status 1 shows the video tag.
                if (interviewStatus == 1) {
                    holder.tv_flag_video.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_flag_video.setVisibility(View.GONE);
                }
                // Loads the head image cropped to a circle. A null resume throws here, so binding
                // of the rest of the row is skipped.
                Glide.with(context).load(mList.get(position)
                        .getResume().getHead())
                        .apply(new RequestOptions().transform(new CircleCrop())).into(holder.img_inteview_photo);
                holder.text_inteview_name.setText(mList.get(position).getResume().getName());
                // When the degree text is empty, the view keeps the text from the reused row or
                // from the layout.
                if(!TextUtils.isEmpty(mList.get(position).getResume().getDegreeStr())){
                    holder.tv_xueli.setText(mList.get(position).getResume().getDegreeStr());
                }
                int gender = mList.get(position).getResume().getGender();
                // Gender 0 maps to the male label, and any other value maps to the female one.
                String sex = gender == 0 ? "帅哥" : "美女";
                holder.text_sex.setText(sex);
                holder.text_age.setText(mList.get(position).getResume().getAge() + "岁");
                holder.text_jingyan.setText(mList.get(position).getResume().getExpStr() + "经验");
                holder.text_address.setText(mList.get(position).getAddress());
                holder.text_zhaopin_jobname.setText(mList.get(position).getJob().getJobName());
                //发消息
                holder.rel_com_sendmessage.setOnClickListener(v -> {
                    //在网易云中打开会话框
                    SessionHelper.startP2PSession(context, mList.get(position).getUser().getUImName(), null, 1,
                            mList.get(position).getUid(),mList.get(position).getEnterpriseId(),
                            mList.get(position).getJobId(), mList.get(position).getResume().getName());
                });

                /**
                 * 拒绝面试(发送给后台,然后重新刷新)、开始视频面试
                 */
                holder.tv_refuse_interview.setOnClickListener(v -> {
                    // The action depends on the label that init set for this mode. Type 0 gives
                    // the decline label and type 1 gives the start-interview label.
                    final String t = holder.tv_refuse_interview.getText().toString();
                    switch (t) {
                        case "暂不考虑": //拒绝面试(userStatus=4)
                            // Declining sends status 4. The position lets getDataByPost capture
                            // the item before the request goes out.
                            getDataByPost(mList.get(position).getId() + "", "4", position);

                            break;
                        case "开始面试": //开始面试
                            String uImName = mList.get(position).getUser().getUImName();
                            // Places an outgoing video call to the applicant's IM account,
                            // labelled with the resume name.
                            AVChatKit.outgoingCall(context, uImName,mList.get(position).getResume().getName(), AVChatType.VIDEO.getValue(), 1);
                            break;
                    }
                });

                /**
                 * 同意面试、打电话沟通(同意面试userStatus=2)
                 */
                holder.tv_agree.setOnClickListener(v -> {
                    // Type 0 labels this button for agreeing, and type 1 labels it for a phone
                    // call.
                    final String t = holder.tv_agree.getText().toString();
                    switch (t) {
                        case "同意面试": //同意面试
                            // Agreeing sends status 2.
                            getDataByPost(mList.get(position).getId() + "", "2", position);
                            break;
                        case "电话沟通": //打电话沟通
                            String phone = mList.get(position).getUser().getPhone();
                            // An empty number only shows a toast. Otherwise the prompt, the two
                            // button labels and the number are passed to SyridexUtil.callNow.
                            if (!TextUtils.isEmpty(phone)) {
                                SyridexUtil.callNow(context, "您确定给对方打电话吗？", "取消", "确定", phone);
                            } else {
                                toast("无法获取该手机号");
                            }
                            break;
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        return contentView;
    }


    //同意面试 拒绝面试
    private void getDataByPost(String id, String userStatus, int position) {
        OkRequestParams params = new OkRequestParams();
        final CompanyInterviewModel.UserApplyToJobsBean item = mList.get(position);
        boolean isCompany = SyridexUtil.checkIsCompany(context);
        // from is 1 for a company account and 2 otherwise, and the status is sent under
        // enterpriseStatus or userStatus to match.
        params.put("from", isCompany ? "1" : "2");
        params.put("id", id);
        if (isCompany) {
            params.put("enterpriseStatus", String.valueOf(userStatus));
        } else {
            params.put("userStatus", String.valueOf(userStatus));
        }
        RetrofitHelper.getServer().updateUserStatus(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // An agree posts RefreshInterviewEvent as soon as any reply arrives,
                        // before the body is checked.
                        if (userStatus.equals("2")) {
                            EventBus.getDefault().post(new RefreshInterviewEvent());
                        }
                        try {
                            // string() consumes the body, so it is read once and parsed from that
                            // copy.
                            String str = responseBody.string();
                            JSONObject jsonObject = new JSONObject(str);
                            // A no of -3 opens the error page and skips every later step.
                            if (jsonObject.optInt("no") == -3) {
                                SyridexUtil.errorPage(context);
                                return;
                            }
                            String no = jsonObject.optString("no");
                            if (no.equals("1")) {
                                //视频面试时，向对方发送同意或拒绝面试的消息
                                if (item.getInterviewStatus() == 1) {
                                    if (TextUtils.equals(userStatus, "2")) { //同意视频面试
                                        VideoInterviewAgreeAttachment attachment = new VideoInterviewAgreeAttachment();
                                        IMMessage customMessage = MessageBuilder.createCustomMessage(item.getUser().getUImName(),
                                                SessionTypeEnum.P2P, attachment);
                                        NIMClient.getService(MsgService.class).sendMessage(customMessage, false);
                                    } else if (TextUtils.equals(userStatus, "4")) { //拒绝面试
                                        VideoInterviewRefusedAttachment attachment = new VideoInterviewRefusedAttachment();
                                        IMMessage customMessage = MessageBuilder.createCustomMessage(item.getUser().getUImName(),
                                                SessionTypeEnum.P2P, attachment);
                                        NIMClient.getService(MsgService.class).sendMessage(customMessage, false);
                                    }
                                }

                                // Removes the row by object, not by index, and then redraws the
                                // list.
                                mList.remove(item);
                                notifyDataSetChanged();

                                // A non-empty addScoreMsg opens the daily-login activity with a
                                // 50-point award for booking an interview.
                                if (!TextUtils.isEmpty(jsonObject.optString("addScoreMsg"))) {
                                    //预约面试 50分
                                    SyridexJumpUtils.doJumpToActivityScore(context,
                                            SyridexDailyLoginActivity.class, "other", "成功预约面试", 50);
                                }

                                // Once the last row is gone, RefreshListEvent asks listeners to
                                // reload the screen.
                                if (mList == null || mList.size() == 0) {
                                    //列表已空，执行完面试操作后就立即刷新界面
                                    EventBus.getDefault().post(new RefreshListEvent());
                                }
                            }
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

    /**
     * Sets the current holder's button labels, status icon and colours for the given mode. In mode
     * 2, userStatus values other than 3, 4 and 5 leave the icon's visibility and image as the
     * reused row had them.
     */
    void init(int type, int userStatus) {
        switch (type) {
            case 0:
                holder.tv_refuse_interview.setText("暂不考虑");
                holder.tv_agree.setText("同意面试");
                holder.img_status.setVisibility(View.GONE);
                break;
            case 1: //待跟进
                holder.tv_refuse_interview.setText("开始面试");
                holder.tv_agree.setText("电话沟通");
                holder.img_status.setVisibility(View.GONE);
                break;
            case 2: //已结束
                switch (userStatus) {
                    case 4: //拒绝面试
                        holder.img_status.setVisibility(View.VISIBLE);
                        Glide.with(context).load(R.drawable.icon_refused).into(holder.img_status);
                        break;
                    case 5: //过期
                        holder.img_status.setVisibility(View.VISIBLE);
                        Glide.with(context).load(R.drawable.icon_overdued).into(holder.img_status);
                        break;
                    case 3: //已完成，无图标
                        holder.img_status.setVisibility(View.GONE);
                        break;
                }
                break;
        }


        // In follow-up mode, a non-video interview (status 0) hides the start button and leaves
        // only the phone button.
        if (interviewStatus == 0 && type == 1) { //非视频面试时隐藏开始面试按钮
            holder.tv_refuse_interview.setVisibility(View.GONE);
        } else {
            holder.tv_refuse_interview.setVisibility(View.VISIBLE);
        }

        // Finished rows hide the action bar and turn every text grey (#999999). The other modes
        // use the normal palette and the orange outline for the video tag.
        holder.ll_bottom.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
        holder.text_inteview_name.setTextColor(Color.parseColor(type == 2 ? "#999999" : "#333333"));
        holder.text_sex.setTextColor(Color.parseColor(type == 2 ? "#999999" : "#484848"));
        holder.text_age.setTextColor(Color.parseColor(type == 2 ? "#999999" : "#484848"));
        holder.tv_xueli.setTextColor(Color.parseColor(type == 2 ? "#999999" : "#484848"));
        holder.text_jingyan.setTextColor(Color.parseColor(type == 2 ? "#999999" : "#484848"));
        holder.tv_tip.setTextColor(Color.parseColor(type == 2 ? "#999999" : "#666666"));
        holder.text_zhaopin_jobname.setTextColor(Color.parseColor(type == 2 ? "#999999" : "#666666"));
        holder.text_date.setTextColor(Color.parseColor(type == 2 ? "#999999" : "#fb6749"));
        holder.tv_flag_video.setBackgroundResource(type == 2 ? R.drawable.bg_circle_c2_1dp : R.drawable.bg_circle_fb6749_1dp);
    }

    /**
     * Child views of one inflated row, stored as the row's tag so that reused rows skip
     * findViewById.
     */
    class ViewHolder {
        private TextView text_date;
        private TextView text_zhaopin_jobname;
        private TextView tv_tip;
        private ImageView img_inteview_photo;
        private TextView text_inteview_name;
        private TextView text_sex;
        private TextView text_age;
        private TextView text_jingyan;
        private TextView text_address;
        private TextView tv_refuse_interview;
        private TextView tv_agree;
        private LinearLayout ll_bottom;
        private ImageView img_status;
        private TextView tv_xueli;
        private TextView rel_com_sendmessage;
        private TextView tv_flag_video;
    }

}
