package com.syridex.zhaopin.yunxin.session.viewholder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.syridex.zhaopin.event.AddScoreEvent;
import com.syridex.zhaopin.event.InvitationAgreeEvent;
import com.syridex.zhaopin.event.InvitationRefusedEvent;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexAMapActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.yunxin.session.activity.P2PMessageActivity;
import com.syridex.zhaopin.yunxin.session.extension.InterviewAttachment;
import com.syridex.zhaopin.yunxin.uikit.MsgViewHolderBase;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chat row for an interview invitation. The receiver sees a card with the interview details and
 * agree/refuse buttons. The sender sees only a fixed waiting notice. Binding also keeps the
 * locally stored interview state for the session up to date.
 */
public class MsgViewHolderInterview extends MsgViewHolderBase {
    private TextView tv_name_invitation;
    private TextView tv_phone_invitation;
    private TextView tv_location_invitation;
    private TextView tv_time_invitation;
    private InterviewAttachment attachment;
    private LinearLayout ll_btns_invitation;
    private TextView tv_refuse_invitation;
    private TextView tv_agree_invitation;
    private View view_line;
    private View lin_position_name;
    private TextView tv_interview_position_name;
    private View lin_company_name;
    private TextView tv_interview_company_name;
    private TextView tv_agree_date;
    private View img_interview_location;

    public MsgViewHolderInterview(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * The layout depends on message direction. inflateContentView looks up the card views only for
     * received messages, so both methods must branch on isReceivedMessage the same way.
     */
    @Override
    protected int getContentResId() {
        if (isReceivedMessage()) {
            return R.layout.nim_received_message_invitation;
        } else {
            return R.layout.nim_exchange_phone_sent;
        }
    }

    @Override
    protected void inflateContentView() {
        if (isReceivedMessage()) {
            ll_btns_invitation = view.findViewById(R.id.ll_btns_invitation);
            tv_refuse_invitation = view.findViewById(R.id.tv_refuse_invitation);
            view_line = view.findViewById(R.id.view_line);
            tv_agree_invitation = view.findViewById(R.id.tv_agree_invitation);
            lin_position_name = view.findViewById(R.id.lin_position_name);
            tv_interview_position_name = view.findViewById(R.id.tv_interview_position_name);
            tv_time_invitation = view.findViewById(R.id.tv_time_invitation);
            tv_location_invitation = view.findViewById(R.id.tv_location_invitation);
            img_interview_location = view.findViewById(R.id.img_interview_location);
            lin_company_name = view.findViewById(R.id.lin_company_name);
            tv_interview_company_name = view.findViewById(R.id.tv_interview_company_name);
            tv_name_invitation = view.findViewById(R.id.tv_name_invitation);
            tv_phone_invitation = view.findViewById(R.id.tv_phone_invitation);
            tv_agree_date = (TextView) findViewById(R.id.tv_agree_date);
        } else {
            // On the sender side the text never changes, so it is set once at inflate time rather
            // than on every bind.
            TextView tv_chatcontent = view.findViewById(R.id.tv_chatcontent);
            tv_chatcontent.setText("面试邀请已发送，等待对方回应");
        }
    }

    @Override
    protected void bindContentView() {
        // ParseException and NullPointerException are caught for the whole body, so a bad time
        // string leaves the row partly bound instead of ending the bind with an exception.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            if (isReceivedMessage()) {
                // A received message of this type is expected to carry an InterviewAttachment. The
                // cast is not checked.
                attachment = (InterviewAttachment) message.getAttachment();

                tv_name_invitation.setText(attachment.getName());
                tv_phone_invitation.setText(attachment.getPhone());
                tv_location_invitation.setText(attachment.getAddress());
                tv_time_invitation.setText(attachment.getTime());
                final String invitationJobName = attachment.getInvitationJobName();
                // An empty position or company name hides the whole row, label included.
                if (TextUtils.isEmpty(invitationJobName)) {
                    lin_position_name.setVisibility(View.GONE);
                } else {
                    lin_position_name.setVisibility(View.VISIBLE);
                    tv_interview_position_name.setText(invitationJobName);
                }
                final String invitationCompanyName = attachment.getInvitationCompanyName();
                if (TextUtils.isEmpty(invitationCompanyName)) {
                    lin_company_name.setVisibility(View.GONE);
                } else {
                    lin_company_name.setVisibility(View.VISIBLE);
                    tv_interview_company_name.setText(invitationCompanyName);
                }

                final String invitationLat = attachment.getInvitationLat();
                final String invitationLng = attachment.getInvitationLng();
                // The map icon's visibility depends only on the latitude string being non-empty.
                if(TextUtils.isEmpty(invitationLat)) {
                    img_interview_location.setVisibility(View.GONE);
                }else {
                    img_interview_location.setVisibility(View.VISIBLE);
                    img_interview_location.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent mapIntent = new Intent(context, SyridexAMapActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("c_name", message.getFromNick());
                            bundle.putString("c_address", attachment.getAddress());
                            bundle.putDouble("lng_company", Double.valueOf(invitationLng));
                            bundle.putDouble("lat_company", Double.valueOf(invitationLat));
                            bundle.putString("lng_my", "0");
                            bundle.putString("lat_my", "0");
                            mapIntent.putExtras(bundle);
                            context.startActivity(mapIntent);
                        }
                    });
                }
                // Clickability is switched off before the request is sent, so repeated taps cannot
                // send more refusals. The button stays visible, greyed and relabelled.
                tv_refuse_invitation.setOnClickListener((v) -> {
                    tv_refuse_invitation.setClickable(false);
                    EventBus.getDefault().post(new InvitationRefusedEvent());
                    // userStatus 4 refuses and 2 agrees, as passed to acceptOrRejectInvitation.
                    acceptOrRejectInvitation(4);
                    tv_refuse_invitation.setTextColor(context.getResources().getColor(R.color.text9));
                    tv_refuse_invitation.setText("已拒绝");
                });
                tv_agree_invitation.setOnClickListener((v) -> {
                    EventBus.getDefault().post(new InvitationAgreeEvent());
                    acceptOrRejectInvitation(2);
                    // Stores status "3", the value the bind logic below reads back as agreed.
                    // "2"/"1" is the company/non-company side flag used by every preference call
                    // here.
                    SyridexPreferenceManager.getInstance().saveExchangedInterview(message.getFromAccount(), SyridexUtil.getEid(context), SyridexUtil.checkIsCompany(context) ? "2" : "1", null, null, "3", null);
                    // After agreeing, both buttons are hidden and only the status label stays.
                    tv_agree_date.setVisibility(View.VISIBLE);
                    tv_refuse_invitation.setVisibility(View.GONE);
                    view_line.setVisibility(View.GONE);
                    tv_agree_invitation.setVisibility(View.GONE);
                });
                // The interview time is parsed to the minute, unlike sdf, which includes seconds.
                // A time of "10:30" parses to 10:30:00, so once the clock reaches 10:30, j <= 0
                // and the card counts as expired.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                int j = format.parse(attachment.getTime()).compareTo(new Date());
                // Stored status "3" means agreed and "2" means refused. Any other value, including
                // none, means undecided.
                String interviewStatusByNameFromSP = SyridexPreferenceManager.getInstance().getinterviewStatusByNameFromSP(message.getSessionId(), SyridexUtil.getEid(context), SyridexUtil.checkIsCompany(context) ? "2" : "1");
                // Expiry takes priority over any stored agree/refuse state.
                if (j <= 0) {
                    tv_agree_date.setText("已过期");
                    tv_agree_date.setVisibility(View.VISIBLE);
                    tv_refuse_invitation.setVisibility(View.GONE);
                    view_line.setVisibility(View.GONE);
                    tv_agree_invitation.setVisibility(View.GONE);
                } else {
                    // Without a position, the buttons are shown but both are made unclickable.
                    if (P2PMessageActivity.isHavePosition) {
                        if (TextUtils.equals(interviewStatusByNameFromSP, "3")) {
                            //已同意
                            tv_agree_date.setText("已同意");
                            tv_agree_date.setVisibility(View.VISIBLE);
                            tv_refuse_invitation.setVisibility(View.GONE);
                            view_line.setVisibility(View.GONE);
                            tv_agree_invitation.setVisibility(View.GONE);
                        } else if (TextUtils.equals(interviewStatusByNameFromSP, "2")) {
                            //已拒绝
                            tv_refuse_invitation.setTextColor(context.getResources().getColor(R.color.text9));
                            tv_refuse_invitation.setText("已拒绝");
                            tv_agree_date.setVisibility(View.GONE);
                            tv_refuse_invitation.setVisibility(View.VISIBLE);
                            view_line.setVisibility(View.VISIBLE);
                            tv_agree_invitation.setVisibility(View.VISIBLE);
                            // In the refused state both buttons stay visible, but only refuse is
                            // made unclickable.
                            tv_refuse_invitation.setClickable(false);
                        } else {
                            tv_agree_date.setVisibility(View.GONE);
                            tv_refuse_invitation.setVisibility(View.VISIBLE);
                            view_line.setVisibility(View.VISIBLE);
                            tv_agree_invitation.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tv_agree_date.setVisibility(View.GONE);
                        tv_refuse_invitation.setVisibility(View.VISIBLE);
                        view_line.setVisibility(View.VISIBLE);
                        tv_agree_invitation.setVisibility(View.VISIBLE);
                        tv_refuse_invitation.setClickable(false);
                        tv_agree_invitation.setClickable(false);
                    }
                }
            } else {
                Date date = new Date(message.getTime());
                String time = SyridexPreferenceManager.getInstance().getTimeByNameFromSP(message.getSessionId(), SyridexUtil.getEid(context), SyridexUtil.checkIsCompany(context) ? "2" : "1");
                Date date2 = sdf.parse(time);
                // Only a message at or after the stored time may write. This way, rebinding older
                // rows while scrolling cannot overwrite a newer state. Status "1" records the
                // invitation as sent, and this message's time becomes the new reference.
                if (date.compareTo(date2) >= 0) {
                    SyridexPreferenceManager.getInstance().saveExchangedInterview(message.getSessionId(), SyridexUtil.getEid(context), SyridexUtil.checkIsCompany(context) ? "2" : "1", String.valueOf(false), null, "1", sdf.format(date));
                }

            }
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the user's answer for this invitation, with i as userStatus (4 refuse, 2 agree as
     * called above). The request runs on the io scheduler and the result arrives on the main
     * thread. The UI has already changed before the call, and errors are ignored.
     */
    public void acceptOrRejectInvitation(int i) {
        String id = attachment.getInvitationId();
        OkRequestParams okRequestParams = new OkRequestParams();
        okRequestParams.put("from", "2");
        okRequestParams.put("id", id);
        okRequestParams.put("userStatus", String.valueOf(i));
        RetrofitHelper.getServer().updateUserStatus(okRequestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            JSONObject jsonObject = new JSONObject(result);
                            // AddScoreEvent is posted only when status is 1 and addScoreMsg is
                            // non-empty.
                            if (jsonObject.optInt("status") == 1) {
                                if (!TextUtils.isEmpty(jsonObject.optString("addScoreMsg"))) {
                                    EventBus.getDefault().post(new AddScoreEvent());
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
     * Drawn as a centred row with no bubble and no avatar.
     */
    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }
}
