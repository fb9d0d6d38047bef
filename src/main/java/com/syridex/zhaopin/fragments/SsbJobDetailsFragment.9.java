package com.syridex.zhaopin.fragments;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.DetailsOnlinePositionDialogEvent;
import com.syridex.zhaopin.event.ErrorJobDetailsEvent;
import com.syridex.zhaopin.event.JustRefreshJobDetailEvent;
import com.syridex.zhaopin.event.PositionManageEvent;
import com.syridex.zhaopin.event.PropDetailEvent;
import com.syridex.zhaopin.event.PropPayAddDetailEvent;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.CompanyPositionRoot;
import com.syridex.zhaopin.models.JobDetailModel;
import com.syridex.zhaopin.models.PartJobDetailModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexAMapActivity;
import com.syridex.zhaopin.partactivity.SyridexChangePartTimeJobResumeActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.ObservableScrollView;
import com.syridex.zhaopin.views.dialog.SharePictureAndPosterDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class SsbJobDetailsFragment extends Fragment implements SharePictureAndPosterDialog.OnClickShareListener, View.OnClickListener, ObservableScrollView.ScrollViewListener {



    /**
     * Button
     */
    @BindView(R.id.tv_com_position_stop)
    TextView tv_com_position_stop;
    @BindView(R.id.tv_toujianli)
    TextView tv_toujianli;
    @BindView(R.id.iv_toujianli)
    ImageView iv_toujianli;

    private String eid;

    private JobDetailModel positionModel;

    private PartJobDetailModel partJobDetailModel;


    /**
     * Set from the resume-submission reply: true only when the server returned 1.
     */
    private boolean isTouji;
    private boolean isDeletePosition;//职位是否被删除

    private String phone;
    private String from;
    private int flag;
    private int position;

    private AlertDialog dialog;


    /**
     * 获取当前经纬度
     */
    private String myLat, myLng;



    /**
     * 滑动监听的状态值
     */
    private int SCROLL_STATE;



    /**
     * 收藏状态
     */

    private boolean isCollected;

    /**
     * 当前职位是否可见(全职和兼职使用同一个Fragment)
     */

    private boolean isVisibleToUser;

    private int status;
    private int partTimeStatus;
    private boolean isEdit = false;

    public void updatedStatusPartJob(int jobId, int usePropId) {
        OkRequestParams params = new OkRequestParams();
        partTimeStatus = partJobDetailModel.getDetail().getStatus();
        if (isEdit) {
            if (status1 == 1) {
                status1 = 0;
            } else {
                status1 = 1;
            }
        } else {
            if (partTimeStatus == 0) {
                status1 = 1;
                params.put("useProp", String.valueOf(usePropId));
            } else if (partTimeStatus == 1) {
                status1 = 0;
            }
        }
        params.put("status", String.valueOf(status1));
        params.put("id", String.valueOf(partJobDetailModel.getDetail().getId()));
        params.put("userId", SyridexUtil.getEid(null));

        RetrofitHelper.getServer().updateStatusPartTimeJob(params)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String result = null;
                        try {
                            result = responseBody.string();
                            JSONObject object = new JSONObject(result);

                            int no = object.optInt("no");

                            // -3 opens the error page and stops. 0 shows the server message. 1
                            // applies the change. Any other value is ignored.
                            if (no == -3) {
                                SyridexUtil.errorPage(getActivity());
                                return;
                            } else if (no == 0) {
                                String msg = object.optString("msg");
                                ToastUtil.show(getActivity(), msg);
                            } else if (no == 1) {
                                // intStatus and status change only on success, while status1 was
                                // already set before the request.
                                intStatus = status1;
                                status = status1;
                                JSONObject usePropResult = object.optJSONObject("usePropResult");
                                releasePropCount = usePropResult.optInt("propCount");
                                onLineJobCount = object.optInt("onLineJobCount");
                                PositionManageEvent event = new PositionManageEvent();
                                EventBus.getDefault().post(event);
                                SyridexUtil.sendBroadcast(getActivity(), "action_enterprise_job_updated");
                                if (intStatus == 0) {

                                    ToastUtil.show(getActivity(), "下线成功");
                                    tv_com_position_stop.setText("开始招聘");
                                    isEdit = true;
                                } else if (intStatus == 1) {

                                    ToastUtil.show(getActivity(), "上线成功");
                                    tv_com_position_stop.setText("暂停招聘");
                                    isEdit = true;
                                    // jobIds is assigned only from a PropDetailEvent, so that
                                    // event must have set it before a part-time job goes online
                                    // here.
                                    jobIds.add(partJobDetailModel.getDetail().getId());
                                }
                                SyridexUtil.sendBroadcast(getActivity(),"company_part_time_job_update");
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
     * status1 holds the status last requested for the part-time job, and intStatus the last one
     * the server confirmed.
     */
    int status1 = 0;
    int intStatus = 0;


    /**
     * 点击地图
     */
    private void clickToAMap(int clickIndex) {
        // Any failure in the nested getters is swallowed, and then no map is opened.
        try {
            double lng, lat;
            Bundle bundle;
            // flag 0 reads the full-time model, which uses getNewLng/getNewLat. Otherwise the
            // part-time model is used, with getLng/getLat. Deleted positions never open the map.
            if (flag == 0) {
                if (positionModel != null) {
                    if (!isDeletePosition) {
                        Intent intent = new Intent(getActivity(), SyridexAMapActivity.class);
                        lng = positionModel.getDetail().getNewLng();
                        lat = positionModel.getDetail().getNewLat();
                        bundle = new Bundle();
                        bundle.putString("c_name", positionModel.getDetail().getEnterprise().getFullName());
                        bundle.putString("c_address", positionModel.getDetail().getShowJobAddress());
                        bundle.putDouble("lng_company", lng);
                        bundle.putDouble("lat_company", lat);
                        bundle.putString("lng_my", myLng);
                        bundle.putString("lat_my", myLat);
                        bundle.putInt("clickIndex", clickIndex);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }


                }
            } else {
                if (partJobDetailModel != null) {
                    if (!isDeletePosition) {
                        Intent intent = new Intent(getActivity(), SyridexAMapActivity.class);
                        lng = partJobDetailModel.getDetail().getLng();
                        lat = partJobDetailModel.getDetail().getLat();
                        bundle = new Bundle();
                        bundle.putString("c_name", partJobDetailModel.getDetail().getEnterprise().getFullName());
                        String workProvinceStr = partJobDetailModel.getDetail().getWorkProvinceStr();
                        String workCityStr = partJobDetailModel.getDetail().getWorkCityStr();
                        String workDistrictStr = partJobDetailModel.getDetail().getWorkDistrictStr();
                        String street = partJobDetailModel.getDetail().getStreet();
                        // Province, city and district are joined without separators, and the
                        // street is added only when non-empty.
                        bundle.putString("c_address", workProvinceStr + workCityStr + workDistrictStr + (TextUtils.isEmpty(street) ? "" : (street)));
                        bundle.putDouble("lng_company", lng);
                        bundle.putDouble("lat_company", lat);
                        bundle.putString("lng_my", myLng);
                        bundle.putString("lat_my", myLat);
                        bundle.putInt("clickIndex", clickIndex);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击拨打电话
     */
    private void callPhone() {
        // 0 is PackageManager.PERMISSION_GRANTED, so this branch runs while CALL_PHONE is not
        // granted.
        if (ContextCompat.checkSelfPermission(getContext(), "android.permission.CALL_PHONE") != 0) {// 检查是否有相应的权限
            // This is false both on the first request and after the user asked not to be asked
            // again. In the second case the request below is denied at once. When true, the number
            // is passed on without the confirmation dialog.
            if (shouldShowRequestPermissionRationale("android.permission.CALL_PHONE")) {// 没有权限，判断是不是第一次申请权限
                if (flag == 0) {
                    // flag 0 requires positionModel and its detail to be loaded.
                    String to = String.valueOf(positionModel.getDetail().getEnterpriseId());
                    String jobId = String.valueOf(positionModel.getDetail().getId());
                    postCallPhoneUser(eid, to, jobId, phone, false);//拨号，并统计拨号次数
                } else {
                    SyridexUtil.callPhone(getContext(), phone);
                }
            } else {// 第一次
                // The result comes back to this fragment's onRequestPermissionsResult with request
                // code 10086.
                requestPermissions(new String[]{"android.permission.CALL_PHONE"}, 10086);// 申请权限
            }
        } else {// 已有权限
            // callNow's confirm button uses ACTION_CALL, so it is reached only once CALL_PHONE is
            // granted.
            callNow("您确定给对方打电话吗？", "取消", "确定", phone);
        }

    }

    /**
     * 打电话的弹窗
     *
     * @param unLogin    内容
     * @param notLogin   取消
     * @param gotoLogin  确定
     * @param finalPhone 电话号码
     */
    public void callNow(String unLogin, String notLogin, String gotoLogin, String finalPhone) {
        // Stored in the field, so each call replaces the previous reference. Because it is not
        // cancelable, only the two buttons close it.
        dialog = new AlertDialog.Builder(getContext(), R.style.dialog).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_call_phone);

        RelativeLayout rel_not_login = (RelativeLayout) window.findViewById(R.id.rel_not_login);
        RelativeLayout rel_goto_login = (RelativeLayout) window.findViewById(R.id.rel_goto_login);
        TextView text_un_login = (TextView) window.findViewById(R.id.text_un_login);
        TextView text_not_login = (TextView) window.findViewById(R.id.text_not_login);
        TextView text_goto_login = (TextView) window.findViewById(R.id.text_goto_login);
        text_un_login.setText(unLogin);
        text_not_login.setText(notLogin);
        text_goto_login.setText(gotoLogin);

        rel_not_login.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // Full-time jobs record the call first and dial finalPhone only after the server accepts.
        // Part-time jobs dial the phone field at once.
        rel_goto_login.setOnClickListener(v -> {
            if (flag == 0) {
                String finalTo = String.valueOf(positionModel.getDetail().getEnterpriseId());
                String jobId = String.valueOf(positionModel.getDetail().getId());
                postCallPhoneUser(eid, finalTo, jobId, finalPhone, true);//拨号，并统计拨号次数
            } else {
                Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phone));
                getActivity().startActivity(phoneIntent);
            }
            dialog.cancel();
        });
    }

    /**
     * Records the call on the server before dialing. The call is placed only when the response
     * status is not "0". from, to and jobId are left out when empty, and the number itself is
     * never sent. callPhone true dials with ACTION_CALL; false hands the number to
     * SyridexUtil.callPhone.
     */
    private void postCallPhoneUser(String from, String to, String jobId, String finalPhone, boolean callPhone) {
        OkRequestParams params = new OkRequestParams();
        params.put("type", "1");
        if (!TextUtils.isEmpty(from))
            params.put("from", from);
        if (!TextUtils.isEmpty(to))
            params.put("to", to);
        if (!TextUtils.isEmpty(jobId))
            params.put("jobId", jobId);


        RetrofitHelper.getServer().addCallPhoneRecord(SyridexInterfaceUrl.ADDCALLENTERPRISERECORD, params)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String result = null;
                        JSONObject jsonObject;
                        try {
                            result = responseBody.string();

                            jsonObject = new JSONObject(result);
                            String status = jsonObject.optString("status");
                            // optString returns "" when status is missing. So only an explicit "0"
                            // blocks the call; any other or absent status dials.
                            if (status.equals("0")) {
                                String msg = jsonObject.optString("msg");
                                if (!TextUtils.isEmpty(msg))
                                    ToastUtil.showCenter(getContext(), msg);
                            } else {
                                if (callPhone) {
                                    Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + finalPhone));
                                    getActivity().startActivity(phoneIntent);
                                } else {
                                    SyridexUtil.callPhone(getContext(), finalPhone);
                                }
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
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
     * 是否投简历
     */
    private void insertResumeMailing() {
        // Full-time jobs send the enterprise user as toUserId along with jobId. Part-time jobs
        // send the job's userId, jobId "0" and partTimeJobId. If the model or its detail is null,
        // only fromUserId is sent.
        OkRequestParams params = new OkRequestParams();
        params.put("fromUserId", eid);
        if (flag == 0) {
            if (positionModel != null) {
                if (positionModel.getDetail() != null) {
                    params.put("toUserId", positionModel.getDetail().getEnterpriseId() + "");
                    params.put("enterpriseId", positionModel.getDetail().getEnterprise().getId() + "");
                    params.put("jobId", positionModel.getDetail().getId() + "");
                }
            }
        } else {
            if (partJobDetailModel != null) {
                if (partJobDetailModel.getDetail() != null) {
                    params.put("toUserId", partJobDetailModel.getDetail().getUserId() + "");
                    params.put("enterpriseId", partJobDetailModel.getDetail().getEnterprise().getId() + "");
                    params.put("jobId", "0");
                    params.put("partTimeJobId", partJobDetailModel.getDetail().getId() + "");
                }
            }

        }


        RetrofitHelper.getServer().insertResumeMailing(params)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String result = null;

                        try {
                            result = responseBody.string();
                            JSONObject object = new JSONObject(result);
                            int status = object.optInt("no");
                            // Any reply other than 1 is reported as an earlier application to this
                            // job.
                            if (status == 1) {
                                isTouji = true;
                                ToastUtil.showCenter(getContext(), "投递成功");
                                tv_toujianli.setText("已投递");
                                Glide.with(getContext()).load(R.drawable.ic_yitouji).into(iv_toujianli);
                            } else {
                                isTouji = false;
                                ToastUtil.showCenter(getContext(), "您已经投递过这个职位了哦");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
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
     * 企业认证
     *
     * @param title
     * @param gotoLogin
     */
    public void showCompanyVerb(String title, String gotoLogin) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.dialog).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_interview_status);

        TextView text_interview_title = (TextView) window.findViewById(R.id.text_interview_title);
        TextView text_goto_login = (TextView) window.findViewById(R.id.text_goto_login);
        RelativeLayout rel_interview_position = (RelativeLayout) window.findViewById(R.id.rel_interview_position);
        text_interview_title.setText(title);
        text_goto_login.setText(gotoLogin);
        // Posts the page position so the host can act on this job after the user confirms.
        rel_interview_position.setOnClickListener(v -> {
            dialog.dismiss();
            ErrorJobDetailsEvent event = new ErrorJobDetailsEvent();
            event.setPosition(position);
            EventBus.getDefault().post(event);
        });
    }

    /**
     * 自定义弹窗
     */
    public void cancelSubmitDialog(Context context, String unLogin, String notLogin, String gotoLogin) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_cancel_submit);

        RelativeLayout rel_not_login = (RelativeLayout) window.findViewById(R.id.rel_not_login);
        RelativeLayout rel_goto_login = (RelativeLayout) window.findViewById(R.id.rel_goto_login);
        TextView text_un_login = (TextView) window.findViewById(R.id.text_un_login);
        TextView text_not_login = (TextView) window.findViewById(R.id.text_not_login);
        TextView text_goto_login = (TextView) window.findViewById(R.id.text_goto_login);
        text_un_login.setText(unLogin);
        text_not_login.setText(notLogin);
        text_goto_login.setText(gotoLogin);
        rel_not_login.setOnClickListener(v -> dialog.dismiss());
        // Opens the part-time resume screen with an empty bundle.
        rel_goto_login.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(getContext(), SyridexChangePartTimeJobResumeActivity.class);
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    private OnFragmentInteractionListener mListener;

    //滚动监听
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        //滚动距离
        final int scrolledDist = y;
        int distDiff = 200;
        if (scrolledDist <= distDiff)
        {
            if (mListener != null) {
                mListener.onTitleBackByScroll(y);
            }

            // SCROLL_STATE starts at 0, so the first scroll event near the top also fires the menu
            // callback, passing 0.
            if (SCROLL_STATE != 1) {
                if (mListener != null) {
                    mListener.onTitleMenuByScroll(SCROLL_STATE, isCollected, from);
                }
            }
            SCROLL_STATE = 1;

        } else {

            if (SCROLL_STATE != 2) {
                if (mListener != null) {
                    mListener.onTitleBackByScroll(255);
                    mListener.onTitleMenuByScroll(SCROLL_STATE, isCollected, from);
                }
            }
            SCROLL_STATE = 2;
        }

    }


    /*****************************************************************************************************
     * 事件总线
     **/

    /**
     * 刷新全职或者兼职数据
     *
     * @param obj
     */
    @Subscribe
    public void onEvent(JustRefreshJobDetailEvent obj) {
        // Full-time and part-time pages share this fragment, so only the visible instance reloads.
        if (isVisibleToUser) {
            if (obj != null) {
                if (obj.isFullTimeJob()) {
                    getData();
                } else {
                    getPartJobData();
                }
            }
        }

    }


    /**
     * releasePropCount comes from the prop event, from the server reply after a status change, and
     * from each PropPayAddDetailEvent.
     */
    private int releasePropCount, onLineJobCount, releaseShareTaskCompleted, memberShipLevel;
    private List<Integer> jobIds;

    private CompanyPositionRoot.UsePropResultsBean usePropResults;

    private CompanyPositionRoot.UsePropResultsBean.ReleasejobPropsBean releasejobProps;

    /**
     * 刷新上线职位
     *
     * @param obj
     */
    @Subscribe(sticky = true)
    public void onEvent(PropDetailEvent obj) {
        if (isVisibleToUser) {
            if (obj != null) {
                onLineJobCount = obj.getOnLineJobCount();
                memberShipLevel = obj.getMemberShipLevel();
                status = obj.getStatus();


                //道具回调信息
                String usePropResults = obj.getUsePropResults();
                Gson gson = new Gson();
                // Gson returns null for a null string, so the usePropResults null check covers a
                // missing payload.
                this.usePropResults = gson.fromJson(usePropResults, CompanyPositionRoot.UsePropResultsBean.class);
                if (this.usePropResults != null) {
                    releasejobProps = this.usePropResults.getReleasejobProps();
                }
                // releasejobProps is not cleared when the new result lacks it, so values from an
                // earlier event are applied again.
                if (releasejobProps != null) {
                    releaseShareTaskCompleted = releasejobProps.getShareTaskCompleted();
                    releasePropCount = releasejobProps.getPropCount();
                    jobIds = releasejobProps.getJobIds();
                }
            }
        }
    }

    /**
     * 将职位修改为上线状态
     * @param positionEvent
     */
    @Subscribe
    public void onEvent(DetailsOnlinePositionDialogEvent positionEvent) {
        // Full-time jobs go through updatedStatus(1). Part-time jobs pass usePropId 1, which is
        // sent only when the loaded status is 0 and nothing has been toggled yet.
        if (isVisibleToUser) {
            if (positionEvent != null) {
                if (flag == 0) {
                    updatedStatus(1);
                } else {
                    updatedStatusPartJob(0, 1);
                }

            }
        }
    }



    /**
     * 道具数量加一
     *
     * @param event
     */
    @Subscribe(sticky = true)
    public void onEvent(PropPayAddDetailEvent event) {
        if (isVisibleToUser) {
            if (event != null) {
                releasePropCount++;
            }
        }
    }




    /*****************************************************************************************************
     * 接口
     **/

    private void getBeforeData() {
    }

    public interface OnFragmentInteractionListener {
        /**
         * state is the scroll state before the change: 0 initially, 1 near the top, 2 past the
         * threshold.
         */
        void onTitleMenuByScroll(int state, boolean isCollected, String from);

        void onTitleBackByScroll(int collapsingToolbar);

        void onTitleSetName(String label_name);

        void onIsShow(boolean show);
    }
}
