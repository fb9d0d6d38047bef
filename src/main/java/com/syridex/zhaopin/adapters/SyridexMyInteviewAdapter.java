/*
 * Shows a list of interview records from one shared model and turns each row's buttons into server
 * updates, video calls, phone calls, map navigation or chat sessions. The adapter runs in one of
 * three modes, chosen by the flag string passed to the constructor: "mianshiyaoqing", "daimianshi"
 * or "zanbukaolv". getView binds the text and picks labels and visibility for that mode, and
 * initView then sets colors and the navigation icon. Agreeing to or refusing an interview goes
 * through getDataByPost. On success it removes the row from the model's result list, redraws the
 * list and posts EventBus events so other screens refresh.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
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
import com.syridex.zhaopin.models.SyridexMyInteviewResultsModel;
import com.syridex.zhaopin.models.SyridexMyInteviewRootModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexAMapActivity;
import com.syridex.zhaopin.partactivity.SyridexDailyLoginActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.yunxin.session.SessionHelper;
import com.syridex.zhaopin.yunxin.session.extension.VideoInterviewAgreeAttachment;
import com.syridex.zhaopin.yunxin.session.extension.VideoInterviewRefusedAttachment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows are recycled through a ViewHolder stored as the view tag. Click handlers are re-attached on
 * every bind, so each one captures the position it was bound with.
 */
public class SyridexMyInteviewAdapter extends SyridexBaseAdapter {

    /**
     * Holds the holder of the row most recently bound in getView. initView writes only through
     * this field, so getView must assign it before calling initView.
     */
    private ViewHolder holder;
    /**
     * This is the row source for getCount and getView. getDataByPost removes items from its result
     * list after a successful status update.
     */
    private SyridexMyInteviewRootModel inteviewModel;
    /**
     * These are the user's own coordinates, read once in the constructor and passed unchanged as
     * strings to the map screen.
     */
    private String myLat;
    private String myLng;
    /**
     * Selects the row layout mode. getView compares it with equals, so it must not be null.
     */
    private String flag;
    /**
     * Set by initView and by the navigation click. It is true only when the row has a positive
     * latitude and a positive longitude, and it decides whether the map screen opens.
     */
    private boolean isClickable = true;
    AbsListView.LayoutParams lp;

    /**
     * The context is stored on the inherited field; later calls use it for inflating views,
     * loading images, starting activities and calling the IM SDK.
     */
    public SyridexMyInteviewAdapter(Context context, SyridexMyInteviewRootModel inteviewModel, String flag) {
        this.context = context;
        this.inteviewModel = inteviewModel;
        this.flag = flag;
        lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        myLat = SyridexPreferenceManager.getInstance().getMyLat();
        myLng = SyridexPreferenceManager.getInstance().getMyLng();
    }

    @Override
    public int getCount() {
        int size = 0;
        try {
            size = inteviewModel.getResults().size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // New rows are inflated only when there is no recycled view. Otherwise the holder
            // saved with setTag is reused, which avoids running findViewById again.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_myinteview_list2, null);
            holder = new ViewHolder();
            holder.txt_company_name = convertView.findViewById(R.id.txt_company_name);
            holder.txt_zhiwei = convertView.findViewById(R.id.txt_zhiwei);
            holder.txt_xinzi = convertView.findViewById(R.id.txt_xinzi);
            holder.txt_mianshishijian = convertView.findViewById(R.id.txt_mianshishijian);
            holder.txt_mianshididian = convertView.findViewById(R.id.txt_mianshididian);
            holder.rel_bottom_inteview = convertView.findViewById(R.id.rel_bottom_inteview);
            holder.btn_accept = convertView.findViewById(R.id.btn_accept);
            holder.btn_unconsider = convertView.findViewById(R.id.btn_unconsider);
            holder.btn_lianxihr = convertView.findViewById(R.id.btn_lianxihr);
            holder.tv_line = convertView.findViewById(R.id.tv_line);
            holder.tv_flag_video = convertView.findViewById(R.id.tv_flag_video);
            holder.tv_refuse = convertView.findViewById(R.id.tv_refuse);
            holder.tv_agree = convertView.findViewById(R.id.tv_agree);
            holder.ll_address = convertView.findViewById(R.id.ll_address);
            holder.img_status = convertView.findViewById(R.id.img_status);
            holder.iv_navigation = convertView.findViewById(R.id.iv_navigation);
            holder.rel_call = convertView.findViewById(R.id.rel_call);
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();

        // If the enterprise or job is missing, or the time string is too short, an exception skips
        // the rest of the text binding for this row. The row still gets its buttons.
        try {
            holder.txt_company_name.setText(inteviewModel.getResults().get(position).getEnterprise().getName());
            holder.txt_zhiwei.setText(inteviewModel.getResults().get(position).getJob().getJobName());

            // Joins the two salary bounds with a dash and a monthly unit. A minimum of 3000 and a
            // maximum of 5000 gives "3000-5000元/月".
            holder.txt_xinzi.setText(inteviewModel.getResults().get(position).getJob().getSalaryMinimum() + "-" + inteviewModel.getResults().get(position).getJob().getSalaryHighest() + "元/月");
            String interviewTime = inteviewModel.getResults().get(position).getInterviewTime();
            // substring(11, 16) takes the five characters starting at index 11, meant to be the
            // hour and minute part of a "date time" string. Today and tomorrow get a word prefix;
            // any other day shows the first 16 characters unchanged.
            if (SyridexUtil.isToday2(interviewTime)) {
                holder.txt_mianshishijian.setText("今天 " + interviewTime.substring(11, 16));
            } else if (SyridexUtil.isTomorrow(interviewTime)) {
                holder.txt_mianshishijian.setText("明天 " + interviewTime.substring(11, 16));
            } else {
                holder.txt_mianshishijian.setText(interviewTime.substring(0, 16));
            }

            holder.txt_mianshididian.setText(inteviewModel.getResults().get(position).getAddress());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // As the comments further down show, interviewStatus 1 marks a video interview and any
        // other value an on-site one. It decides labels, the video badge, the address block and
        // which phone number is used.
        int interviewStatus = inteviewModel.getResults().get(position).getInterviewStatus();
        //公司面试邀请
        if (flag.equals("mianshiyaoqing")) {
            holder.rel_bottom_inteview.setVisibility(View.VISIBLE);
            holder.rel_call.setVisibility(View.GONE);
            holder.btn_lianxihr.setVisibility(View.VISIBLE);
            holder.tv_line.setVisibility(View.VISIBLE);
            holder.tv_refuse.setText("拒绝");
            holder.tv_agree.setText("同意");
            initView(interviewStatus, false, position, flag);
            //待面试
        } else if (flag.equals("daimianshi")) {
            holder.rel_bottom_inteview.setVisibility(View.VISIBLE);
            holder.rel_call.setVisibility(View.GONE);
            holder.btn_lianxihr.setVisibility(View.VISIBLE);
            holder.tv_line.setVisibility(View.VISIBLE);
            // A video interview gets the "开始面试" action (start the video call) and an on-site one
            // gets "查看导航" (open navigation), matching states 1 and 2 in the refuse-button handler.
            if (interviewStatus == 1) {
                holder.tv_refuse.setText("开始面试");
            } else {
                holder.tv_refuse.setText("查看导航");
            }
            // This label makes the accept button take the phone-call branch instead of sending a
            // status update.
            holder.tv_agree.setText("拨打电话");

            initView(interviewStatus, false, position, flag);
            //暂不考虑
        } else if (flag.equals("zanbukaolv")) {
            holder.rel_bottom_inteview.setVisibility(View.GONE);
            holder.btn_lianxihr.setVisibility(View.GONE);
            holder.tv_line.setVisibility(View.GONE);
            holder.rel_call.setVisibility(View.GONE);
            initView(interviewStatus, true, position, flag);
            //4-已拒绝 5-已过期
            String status = inteviewModel.getResults().get(position).getStatus();
            // An empty status leaves the badge's visibility as it was set on an earlier bind of
            // this recycled view. Status "3" hides the badge, while "4" and "5" load the refused
            // or expired icon.
            if (!TextUtils.isEmpty(status)) {
                if (TextUtils.equals("3", status)) {
                    holder.img_status.setVisibility(View.GONE);
                } else if (TextUtils.equals("4", status)) {
                    holder.img_status.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.icon_refused).into(holder.img_status);
                } else if (TextUtils.equals("5", status)) {
                    holder.img_status.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.icon_overdued).into(holder.img_status);
                }
            }
        }


        holder.btn_unconsider.setOnClickListener(view -> {
            // isFastDoubleClick drops rapid repeat taps, so the server update or call is not
            // triggered twice.
            if (SyridexUtil.isFastDoubleClick()) return;
            int interviewStatus1 = inteviewModel.getResults().get(position).getInterviewStatus();
            int state = 0;//0-拒绝邀请 1-开始面试 2-查看导航
            // Every flag other than "mianshiyaoqing" falls into the video/on-site split. The
            // "zanbukaolv" mode hides this button, so in practice this means "daimianshi".
            if (TextUtils.equals(flag, "mianshiyaoqing")) {//面试邀请
                state = 0;
            } else {//待面试
                if (interviewStatus1 == 1) {//视频面试，去拨打视频
                    state = 1;
                } else {//现场面试，查看导航
                    state = 2;
                }
            }

            switch (state) {
                case 0:
                    // Status "4" is the refuse value. getDataByPost also treats it as the refusal
                    // case when telling the other side about a video interview.
                    getDataByPost(inteviewModel.getResults().get(position).getId(), "4", position);
                    break;
                case 1:
                    String imName = inteviewModel.getResults().get(position).getEnterprise().getcImName();
                    // Places an outgoing video call to the enterprise's IM account, passing the
                    // user's display name.
                    AVChatKit.outgoingCall(context, imName, inteviewModel.getResults().get(position).getUser().getName(), AVChatType.VIDEO.getValue(), 1);
                    break;
                case 2:
                    // Navigation availability is recomputed at click time from the row's
                    // coordinates. Both must be strictly positive; a row at 0,0 counts as having
                    // no address.
                    if (inteviewModel.getResults().get(position).getLat() > 0 && inteviewModel.getResults().get(position).getLng() > 0) {
                        holder.iv_navigation.setVisibility(View.VISIBLE);
                        isClickable = true;
                    } else {
                        holder.iv_navigation.setVisibility(View.GONE);
                        isClickable = false;
                    }
                    if (isClickable) {
                        // The map screen receives the company coordinates as doubles and the
                        // user's own coordinates as the strings read at construction, along with
                        // the job name and address for display.
                        Intent intent = new Intent(context, SyridexAMapActivity.class);
                        double lng = inteviewModel.getResults().get(position).getLng();
                        double lat = inteviewModel.getResults().get(position).getLat();
                        Bundle bundle = new Bundle();
                        bundle.putString("c_name", inteviewModel.getResults().get(position).getJob().getJobName());
                        bundle.putString("c_address", inteviewModel.getResults().get(position).getAddress());
                        bundle.putDouble("lng_company", lng);
                        bundle.putDouble("lat_company", lat);
                        bundle.putString("lng_my", myLng);
                        bundle.putString("lat_my", myLat);
                        intent.putExtras(bundle);

                        context.startActivity(intent);
                    } else {
                        toast("当前地址暂时无法导航");
                    }
                    break;
            }
        });

        //0-同意面试  1-拨打电话
        holder.btn_accept.setOnClickListener(view -> {
            if (SyridexUtil.isFastDoubleClick()) return;
            int finalState = -1;
            // The action comes from the label's current text, not from the flag. Any text other
            // than the two labels leaves finalState at -1, and neither case runs.
            String textState = holder.tv_agree.getText().toString();
            switch (textState) {
                case "同意":
                    finalState = 0;
                    break;
                case "拨打电话":
                    finalState = 1;
                    break;
            }
            switch (finalState) {
                case 0:
                    // Status "2" is the agree value. It also triggers RefreshInterviewEvent and
                    // the agree IM notice in getDataByPost.
                    getDataByPost(inteviewModel.getResults().get(position).getId(), "2", position);
                    break;
                case 1:

                    String phone;
                    // interviewStatus here is the value captured when the row was bound, not
                    // re-read at click time. On-site rows (0) use the record's phone number; all
                    // other rows use the user's phone number.
                    if (interviewStatus == 0) {
                        phone = inteviewModel.getResults().get(position).getPhone();
                    } else {
                        phone = inteviewModel.getResults().get(position).getUser().getPhone();
                    }

                    // Dials only after confirmation, through SyridexUtil.callNow. An empty number
                    // shows a toast instead.
                    if (!TextUtils.isEmpty(phone)) {
                        SyridexUtil.callNow(context, "您确定给对方打电话吗？", "取消", "确定", phone);
                    } else {
                        toast("无法获取该手机号");
                    }
                    break;
            }
        });

        holder.btn_lianxihr.setOnClickListener(view -> {
            // The chat partner is the enterprise's IM account. The three numeric ids below are
            // parsed from strings, and an empty string becomes 0.
            String zhaopinId = inteviewModel.getResults().get(position).getEnterprise().getcImName();//招聘者id
            int uid = !TextUtils.isEmpty(inteviewModel.getResults().get(position).getUid()) ? Integer.valueOf(inteviewModel.getResults().get(position).getUid()): 0;
            int enterpriseId = !TextUtils.isEmpty(inteviewModel.getResults().get(position).getEnterpriseId()) ? Integer.valueOf(inteviewModel.getResults().get(position).getEnterpriseId()): 0;
            int jobId = !TextUtils.isEmpty(inteviewModel.getResults().get(position).getJobId()) ? Integer.valueOf(inteviewModel.getResults().get(position).getJobId()): 0;
            // If any of uid, enterpriseId or jobId is 0, the handler returns without opening a
            // session. The session needs all three to link the chat to the job.
            if (uid == 0 || enterpriseId == 0 || jobId == 0) return;
            SessionHelper.startP2PSession(context, zhaopinId, null, 1, uid, enterpriseId, jobId, inteviewModel.getResults().get(position).getInterviewer());
        });


        holder.rel_call.setOnClickListener(view -> {
            // Calls the record's own phone number through the same confirmation dialog as the
            // accept button.
            SyridexUtil.callNow(context, "您确定给对方打电话吗？", "取消", "确定", inteviewModel.getResults().get(position).getPhone());
        });

        return convertView;
    }

    /**
     * Applies the styling that depends on the mode and on interviewStatus to the holder field: the
     * video badge, text colors, the address block, the navigation icon and isClickable. isGrayed
     * is true only for the "zanbukaolv" mode.
     */
    private void initView(int interviewStatus, boolean isGrayed, int position, String statusFlag) {
        if (interviewStatus == 1) {
            holder.tv_flag_video.setVisibility(View.VISIBLE);
        } else {
            holder.tv_flag_video.setVisibility(View.GONE);
        }
        // Greyed rows use the lighter text color and the grey badge background, and always hide
        // the address block.
        if (isGrayed) {
            holder.txt_zhiwei.setTextColor(Color.parseColor("#999999"));
            holder.txt_xinzi.setTextColor(Color.parseColor("#999999"));
            holder.txt_mianshishijian.setTextColor(Color.parseColor("#999999"));
            holder.txt_company_name.setTextColor(Color.parseColor("#999999"));
            holder.tv_flag_video.setBackgroundResource(R.drawable.bg_circle_c2_1dp);
            holder.ll_address.setVisibility(View.GONE);
        } else {
            holder.txt_zhiwei.setTextColor(Color.parseColor("#333333"));
            holder.txt_xinzi.setTextColor(Color.parseColor("#333333"));
            holder.txt_mianshishijian.setTextColor(Color.parseColor("#333333"));
            holder.txt_company_name.setTextColor(Color.parseColor("#333333"));
            holder.tv_flag_video.setBackgroundResource(R.drawable.bg_circle_fb6749_1dp);
            // Video interviews have no venue, so the address block is hidden. For on-site rows the
            // navigation icon appears only when both coordinates are positive.
            if (interviewStatus == 1) {
                holder.ll_address.setVisibility(View.GONE);
            } else {
                holder.ll_address.setVisibility(View.VISIBLE);
                //可能无法获取地址
                if (inteviewModel.getResults().get(position).getLat() > 0 && inteviewModel.getResults().get(position).getLng() > 0) {
                    holder.iv_navigation.setVisibility(View.VISIBLE);
                    isClickable = true;
                } else {
                    holder.iv_navigation.setVisibility(View.GONE);
                    isClickable = false;
                }
            }

            // In "daimianshi" mode, the left action text is dark when its action can run: an
            // on-site row with valid coordinates, or a video row. It is grey when navigation is
            // not possible. In "mianshiyaoqing" mode it is blue, as the refuse action.
            switch (statusFlag) {
                case "daimianshi":
                    if (interviewStatus == 0 && inteviewModel.getResults().get(position).getLat() > 0 && inteviewModel.getResults().get(position).getLng() > 0) {
                        holder.tv_refuse.setTextColor(Color.parseColor("#333333"));
                    } else if (interviewStatus == 1) {
                        holder.tv_refuse.setTextColor(Color.parseColor("#333333"));
                    } else {
                        holder.tv_refuse.setTextColor(Color.parseColor("#999999"));
                    }
                    break;
                case "mianshiyaoqing":
                    holder.tv_refuse.setTextColor(Color.parseColor("#438dff"));
                    break;
            }
        }
    }

    /**
     * Sends a status change for one interview record. On a success response it notifies the other
     * side for video interviews and drops the record from the list. id is the record id,
     * userStatus is "2" to agree or "4" to refuse, and position locates the record in the list.
     */
    private void getDataByPost(String id, String userStatus, int position) {
        OkRequestParams params = new OkRequestParams();
        // The record is captured before the request. Removal later is by object, so it stays
        // correct even if positions shift while the request is in flight.
        final SyridexMyInteviewResultsModel item = inteviewModel.getResults().get(position);
        // The server is told which side is acting: "1" for a company account, which sends
        // enterpriseStatus, or "2" for a job seeker, which sends userStatus.
        boolean checkIsCompany = SyridexUtil.checkIsCompany(context);
        params.put("from", checkIsCompany ? "1" : "2");
        params.put("id", id);
        if (checkIsCompany) {
            params.put("enterpriseStatus", String.valueOf(userStatus));
        } else {
            params.put("userStatus", String.valueOf(userStatus));
        }

        Observable<ResponseBody> observable = RetrofitHelper.getServer().updateUserStatus(params);
        // The request runs on an io thread and the result is handled on the main thread, because
        // onNext changes the adapter and posts UI events.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ResponseBody responseBody) {
                        // For an agree action, the refresh event is posted as soon as any response
                        // arrives, before the body is checked for success.
                        if (userStatus.equals("2")) {
                            EventBus.getDefault().post(new RefreshInterviewEvent());
                        }
                        try {
                            String string = responseBody.string();
                            JSONObject jsonObject = new JSONObject(string);
                            // optInt gives 0 when "no" is missing or not numeric. Only -3 sends
                            // the user to the error page, and only the string form "1" below
                            // counts as success.
                            int jsonObject_no = jsonObject.optInt("no");

                            if (jsonObject_no == -3) {
                                SyridexUtil.errorPage(context);
                            } else {
                                String jsonObject_no_temp = jsonObject.optString("no");
                                if (jsonObject_no_temp.equals("1")) {
                                    //视频面试需通知对方处理结果
                                    if (item.getInterviewStatus() == 1) {
                                        if (TextUtils.equals(userStatus, "2")) {//同意面试
                                            VideoInterviewAgreeAttachment attachment = new VideoInterviewAgreeAttachment();
                                            IMMessage chatMessage = MessageBuilder.createCustomMessage(item.getEnterprise().getcImName(), SessionTypeEnum.P2P, attachment);
                                            NIMClient.getService(MsgService.class).sendMessage(chatMessage, false);
                                        } else if (TextUtils.equals(userStatus, "4")) {//拒绝面试
                                            VideoInterviewRefusedAttachment attachment = new VideoInterviewRefusedAttachment();
                                            IMMessage chatMessage = MessageBuilder.createCustomMessage(item.getEnterprise().getcImName(), SessionTypeEnum.P2P, attachment);
                                            NIMClient.getService(MsgService.class).sendMessage(chatMessage, false);
                                        }
                                    }

                                    // After the record is removed, notifyDataSetChanged makes
                                    // getCount and getView rebuild the list without it.
                                    inteviewModel.getResults().remove(item);
                                    SyridexMyInteviewAdapter.this.notifyDataSetChanged();

                                    // A non-empty addScoreMsg means points were awarded. The user
                                    // is then sent to the points screen with a fixed value of 50.
                                    if (!TextUtils.isEmpty(jsonObject.optString("addScoreMsg"))) {
                                        // 获取积分提示
                                        SyridexJumpUtils.doJumpToActivityScore(context, SyridexDailyLoginActivity.class, "other", "成功预约面试", 50);
                                    }

                                    // When the last record is removed, RefreshListEvent is posted
                                    // so that the screen's own subscriber can handle the empty
                                    // list.
                                    if (inteviewModel.getResults() == null || inteviewModel.getResults().size() == 0) {
                                        EventBus.getDefault().post(new RefreshListEvent());
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // Network or parsing failures show nothing to the user and leave the record in
                    // the list.
                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Caches the row's child views once per inflated row. The three buttons are layouts, and their
     * labels are the separate tv_agree and tv_refuse text views that getView rewrites for each
     * mode.
     */
    class ViewHolder {
        private TextView txt_company_name, txt_zhiwei, txt_xinzi, txt_mianshishijian, txt_mianshididian,
                tv_flag_video;
        private View rel_bottom_inteview;
        private RelativeLayout btn_accept;
        private RelativeLayout btn_unconsider;
        private TextView btn_lianxihr, tv_line, tv_refuse, tv_agree;
        private ImageView iv_navigation;
        private RelativeLayout rel_call;
        private ImageView img_status;
        private LinearLayout ll_address;
    }
}
