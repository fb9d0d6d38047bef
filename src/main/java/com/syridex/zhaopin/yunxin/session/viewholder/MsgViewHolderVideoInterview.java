/*
 * Chat row for a video-interview invitation. The receiving side shows the position, the time and
 * agree/refuse buttons, while the sender sees a middle-item notice. On inflate, the message time
 * is compared with an interview time kept in the local chat store, and a status is saved once that
 * time is reached. On bind, the interview time and the stored status decide which labels and
 * button states appear. Agree or refuse sends the decision to the server; on success it writes a
 * new local status and posts an EventBus event.
 */
package com.syridex.zhaopin.yunxin.session.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.syridex.zhaopin.event.VideoInvitationAgreeEvent;
import com.syridex.zhaopin.event.VideoInvitationRefusedEvent;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexChatDbUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.yunxin.uikit.MsgViewHolderBase;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频邀请消息显示ViewHolder
 */
public class MsgViewHolderVideoInterview extends MsgViewHolderBase {


    private TextView tv_chatcontent;
    private ImageView img_icon;
    private TextView tv_position_name;
    private TextView tv_position_time;
    private TextView tv_refuse_exchange_phone;
    private TextView tv_agree_exchange_phone;
    private TextView tv_already_agree;
    /**
     * Server id read from the remote extension in inflateContentView and sent with each
     * agree/refuse request. A missing videoInterviewId leaves it unchanged.
     */
    private String invitationId;

    public MsgViewHolderVideoInterview(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        // Received invitations get the layout whose buttons bindContentView wires; sent ones get a
        // layout whose text is set in inflateContentView.
        if (isReceivedMessage()) {
            return R.layout.nim_video_interview;
        } else {
            return R.layout.nim_exchange_phone_sent;
        }

    }

    @Override
    protected void inflateContentView() {

        // All views are looked up on both sides. Afterwards the received side uses the position,
        // time and button views, and the sent side only tv_chatcontent.
        img_icon = findViewById(R.id.img_icon);
        tv_chatcontent = findViewById(R.id.tv_chatcontent);
        tv_position_name = findViewById(R.id.tv_position_name);
        tv_position_time = findViewById(R.id.tv_position_time);
        tv_refuse_exchange_phone = findViewById(R.id.tv_refuse_exchange_phone);
        tv_agree_exchange_phone = findViewById(R.id.tv_agree_exchange_phone);
        tv_already_agree = findViewById(R.id.tv_already_agree);

        if (isReceivedMessage()) {
            Map<String, Object> remoteExtension = message.getRemoteExtension();
            String position = (String) remoteExtension.get("videoInterviewPosition");
            // The id is taken as Object and turned into text with String.valueOf, so any value
            // type is accepted.
            Object id = remoteExtension.get("videoInterviewId");
            if (id != null)
                invitationId = String.valueOf(id);
            tv_position_name.setText("面试岗位：" + position);
        } else {
            tv_chatcontent.setText("视频面试邀请已发送，等待对方同意后方可进行面试");
        }
        //比较消息时间和面试时间
        Date currentDate = new Date(message.getTime());
        // Each side looks up its interview time by session id through a different store call. If
        // none is stored, parse(null) throws NullPointerException; like a parse failure, it is
        // only logged and nothing is saved.
        String interviewTime = null;
        try {
            if (isReceivedMessage()) {
                interviewTime = SyridexChatDbUtils.getVideoInterviewByTime(message.getSessionId());
            } else {
                interviewTime = SyridexChatDbUtils.getVideoInterviewTime(message.getSessionId());
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date interviewDate = sdf.parse(interviewTime);
            // Example: a message at 10:00 for an interview at 09:30 gives compareTo ≥ 0. A status
            // is then saved, stamped with the message time rather than the current clock.
            if (currentDate.compareTo(interviewDate) >= 0) {
                if (isReceivedMessage()) {

                    // The two sides pass mirrored arguments: received passes null, -1, 1 and sent
                    // passes false, 1, -1.
                    SyridexChatDbUtils.saveVideoInterviewStatus(message.getSessionId(), null, -1, sdf.format(
                            currentDate), 1, null);
                } else {

                    SyridexChatDbUtils.saveVideoInterviewStatus(message.getSessionId(), false, 1, sdf.format(
                            currentDate), -1, null);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void bindContentView() {

        // Only received invitations get listeners and status handling; sent rows keep what
        // inflateContentView set.
        if (isReceivedMessage()) {
            //同意
            tv_agree_exchange_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Agree sends 2. On success the stored status becomes 3, the value that shows
                    // 已同意 below.
                    updateVideoInterviewStatus(2);
                }
            });
            //拒绝
            tv_refuse_exchange_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Refuse sends 4. On success the stored status becomes 2, the value that shows
                    // 已拒绝 below.
                    updateVideoInterviewStatus(4);
                }
            });
            //面试时间显示处理
            String videoInterviewTime = (String) message.getRemoteExtension().get("videoInterviewTime");
            // The extension time has minute precision, unlike the second-precision stored times.
            // It is reformatted to month, day, hour and minute for display.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                Date date = sdf.parse(videoInterviewTime);
                SimpleDateFormat mdf = new SimpleDateFormat("MM月dd日 HH:mm");
                String ft = mdf.format(date);
                tv_position_time.setText("面试时间：" + ft);
                Date currentDate = new Date();
                //比较当前时间和面试时间
                if (date.compareTo(currentDate) < 0) {
                    tv_already_agree.setText("面试邀请已过期");
                    tv_already_agree.setVisibility(View.VISIBLE);
                    return;
                } else {
                    // 3 reveals 已同意. 2 greys out and locks the refuse button instead of using the
                    // label.
                    int videoInterviewByStatus = SyridexChatDbUtils.getVideoInterviewByStatus(message.getSessionId());
                    if (videoInterviewByStatus == 3) {
                        tv_already_agree.setText("已同意");
                        tv_already_agree.setVisibility(View.VISIBLE);
                    } else if (videoInterviewByStatus == 2) {
                        tv_refuse_exchange_phone.setTextColor(context.getResources().getColor(R.color.text9));
                        tv_refuse_exchange_phone.setText("已拒绝");
                        tv_already_agree.setVisibility(View.GONE);
                        tv_refuse_exchange_phone.setClickable(false);
                    } else {

                        // Any other status, including no recorded decision, hides the label and
                        // makes refuse active and clickable again.
                        tv_already_agree.setVisibility(View.GONE);
                        tv_refuse_exchange_phone.setTextColor(Color.parseColor("#438dff"));
                        tv_refuse_exchange_phone.setClickable(true);


                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 更新视频邀请状态 同意（2）拒绝（4）
     */
    private void updateVideoInterviewStatus(int status) {
        final OkRequestParams okRequestParams = new OkRequestParams();
        // Company accounts send from=1 with enterpriseStatus; others send from=2 with userStatus.
        // For example, a non-company refusal sends from=2, the id and userStatus=4.
        boolean companyUser = SyridexUtil.checkIsCompany(context);
        okRequestParams.put("from", companyUser ? "1" : "2");
        okRequestParams.put("id", invitationId);
        if (companyUser) {
            okRequestParams.put("enterpriseStatus", String.valueOf(status));
        } else {
            okRequestParams.put("userStatus", String.valueOf(status));
        }

        // Refuse is locked while its request runs. A rejected answer or an error unlocks it again.
        if (status == 4) {
            tv_refuse_exchange_phone.setClickable(false);
        }
        // The request runs on the io scheduler, and the answer is handled on the main thread,
        // where the views are touched.
        RetrofitHelper.getServer().updateUserStatus(okRequestParams)
                .subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // An answer other than no 1 is the server turning the request down: its
                        // message is shown and, as after an error, nothing else changes.
                        try {
                            // Body read or JSON failures are routed to onError, so they show the
                            // same network hint.
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            if (jsonObject.optInt("no") != 1) {
                                ToastUtil.showCenter(context, jsonObject.optString("msg"));
                                if (status == 4) {
                                    tv_refuse_exchange_phone.setClickable(true);
                                }
                                return;
                            }
                        } catch (IOException | JSONException e) {
                            onError(e);
                            return;
                        }
                        // Reached only when no is 1. The decision time uses the same
                        // second-precision pattern as the stored interview times.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date currentDate = new Date();
                        if (status == 2) {
                            //同意就更新状态
                            SyridexChatDbUtils.saveVideoInterviewStatus(message.getSessionId(), null, -1, null, 3, sdf.format(
                                    currentDate));
                            EventBus.getDefault().post(new VideoInvitationAgreeEvent());
                            tv_already_agree.setVisibility(View.VISIBLE);
                        } else if (status == 4) {
                            //拒绝就更新状态
                            SyridexChatDbUtils.saveVideoInterviewStatus(message.getSessionId(), null, -1, null, 2, sdf.format(
                                    currentDate));
                            EventBus.getDefault().post(new VideoInvitationRefusedEvent());
                            tv_refuse_exchange_phone.setTextColor(context.getResources().getColor(R.color.text9));
                            tv_refuse_exchange_phone.setClickable(false);
                            tv_refuse_exchange_phone.setText("已拒绝");
                        }


                    }

                    // Errors change neither the stored status nor the views: the user is told, and
                    // the refuse button disabled for the request works again.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showCenter(context, "请检查网络");
                        if (status == 4) {
                            tv_refuse_exchange_phone.setClickable(true);
                        }
                    }

                    @Override
                    public void onComplete() {


                    }
                });

    }


    @Override
    protected boolean onItemLongClick() {

        return super.onItemLongClick();
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
    }

    @Override
    protected boolean isMiddleItem() {
        // Sent invitations are laid out as middle items; received ones are not.
        return !isReceivedMessage();
    }

    @Override
    protected int leftBackground() {
        // Both sides return 0, a resource id that names no drawable, in place of a bubble
        // background.
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
