/*
 * Lets an employer pick an interview time for a candidate and send the invitation to the server,
 * in one of two modes chosen by the "fromWhere" intent extra. When that extra is non-empty, the
 * contact, phone and address rows are shown and sendInvitation validates them before
 * postInvitation sends the full request. Otherwise those rows are hidden and postVideoInvitation
 * sends only the time with ids taken from the intent. On creation, preferences prefill the contact
 * and address, then two asynchronous lookups (job info and enterprise info) fill or overwrite form
 * fields on the main thread. A successful send is reported to other screens through an EventBus
 * event rather than an activity result.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.event.InvitationDetailEvent;
import com.syridex.zhaopin.event.VideoInvitationDetailEvent;
import com.syridex.zhaopin.models.FamousCompanydetailModel;
import com.syridex.zhaopin.models.InterviewJobModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes3;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.dialog.InterviewTimeSelectionDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SyridexCompanyInvitationActivity extends SyridexSwipeCloseActivity {


    @BindView(R.id.tv_job_name)
    TextView tv_job_name;
    @BindView(R.id.tv_time_invitation)
    TextView tv_time_invitation;

    @BindView(R.id.tv_phone_invitation)
    EditText tv_phone_invitation;
    @BindView(R.id.et_myname_invitation)
    EditText et_myname_invitation;
    @BindView(R.id.btn_send_invitation)
    Button btn_send_invitation;
    @BindView(R.id.tv_name_send_invitation)
    TextView tv_name_send_invitation;
    @BindView(R.id.tv_location_invitation)
    TextView tv_location_invitation;
    @BindView(R.id.iv_avatar_invitation)
    ImageView iv_avatar_invitation;

    @BindView(R.id.tv_position_invitation)
    EditText tv_position_invitation;

    @BindView(R.id.img_title_backup)
    ImageView img_title_backup;
    @BindView(R.id.text_top_title)
    TextView text_top_title;
    @BindView(R.id.text_top_regist)
    TextView text_top_regist;
    @BindView(R.id.line_top_title)
    TextView line_top_title;
    @BindView(R.id.ll_lxfs)
    LinearLayout ll_lxfs;
    @BindView(R.id.ll_lxr)
    LinearLayout ll_lxr;
    @BindView(R.id.ll_msdz)
    LinearLayout ll_msdz;

    @BindView(R.id.line1)
    View line1;

    @BindView(R.id.line2)
    View line2;

    @BindView(R.id.line3)
    View line3;

    @BindView(R.id.ll_location_invitation)
    LinearLayout ll_location_invitation;

    /**
     * Request code for the address-picking screen; onActivityResult matches it to copy the
     * returned "address" into the location field.
     */
    protected static final int REQUEST_CODE_MAP = 1;

    String TAG = this.getClass().getSimpleName();
    /**
     * Created lazily by initDialog and reused, so the listener is attached once and later clicks
     * only show it again.
     */
    private InterviewTimeSelectionDialog timeDialog;
    /**
     * Sent as "jobId" both to the job-info lookup and to both invitation requests.
     */
    String jobId;
    String nickname;
    private String userHead;
    private InterviewJobModel interviewJobModel;
    private String jobNameHttp;
    private String companyName;
    /**
     * Filled from the job-info response and sent with the full invitation and its event; they stay
     * 0.0 if that response never arrives or has no job.
     */
    private double lng;
    private double lat;
    String fromWhere;
    /**
     * Holds the interview time text built by the time dialog, in the form "<date part>
     * <hour>:<minutes>".
     */
    private String birthday;
    /**
     * These four come straight from the intent; uid, from and enterpriseId are sent by
     * postVideoInvitation, and uid also by postInvitation.
     */
    String uid;
    String from;
    String interviewStatus;
    String enterpriseId;


    /**
     * Wheel adapter for numbers that draws one chosen entry in a highlight colour, identified by
     * its zero-based index in currentValue.
     */
    private class DateNumericAdapter extends NumericWheelAdapter {
        int currentItem;
        int currentValue;

        public DateNumericAdapter(Context context, int minValue, int maxValue, int current) {
            super(context, minValue, maxValue);
            this.currentValue = current;
            setTextSize(16);
        }

        /**
         * currentItem was set by getItem just before the base class builds the view, so the
         * comparison tells whether the view being configured is the highlighted index.
         */
        protected void configureTextView(TextView view) {
            super.configureTextView(view);
            if (this.currentItem == this.currentValue) {
                view.setTextColor(Color.parseColor("#fb6749"));
            }
            view.setTypeface(Typeface.SANS_SERIF);
        }

        /**
         * Records the index before delegating, because the base adapter configures the text view
         * during this call and configureTextView needs to know which item it is.
         */
        public View getItem(int index, View cachedView, ViewGroup parent) {
            this.currentItem = index;
            return super.getItem(index, cachedView, parent);
        }
    }

    /**
     * Same highlighting scheme as DateNumericAdapter, but for a fixed array of labels instead of a
     * numeric range.
     */
    private class DateArrayAdapter extends ArrayWheelAdapter<String> {
        int currentItem;
        int currentValue;

        public DateArrayAdapter(Context context, String[] items, int current) {
            super(context, items);
            this.currentValue = current;
            setTextSize(16);
        }

        protected void configureTextView(TextView view) {
            super.configureTextView(view);
            if (this.currentItem == this.currentValue) {
                view.setTextColor(Color.parseColor("#fb6749"));
            }
            view.setTypeface(Typeface.SANS_SERIF);

        }

        /**
         * Index is stored before super.getItem for the same reason as in DateNumericAdapter.
         */
        public View getItem(int index, View cachedView, ViewGroup parent) {
            this.currentItem = index;
            return super.getItem(index, cachedView, parent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_invitation);
        Eyes3.setStatusBarLightMode(this);

        ButterKnife.bind(this);

        // The title-bar back arrow just closes the screen; nothing is saved.
        img_title_backup.setOnClickListener(v -> {
            finish();

        });
        Intent intent = getIntent();
        // Only logged below; the job name is shown at once and may later be replaced by the
        // server's job name.
        String username = intent.getStringExtra("easeMobName");
        String jobName = intent.getStringExtra("jobName");
        jobId = intent.getStringExtra("jobId");
        nickname = intent.getStringExtra("nickname");
        userHead = getIntent().getStringExtra("userHead");
        fromWhere = getIntent().getStringExtra("fromWhere");

        uid = getIntent().getStringExtra("uid");
        from = getIntent().getStringExtra("from");
        interviewStatus = getIntent().getStringExtra("interviewStatus");
        enterpriseId = getIntent().getStringExtra("enterpriseId");

        tv_job_name.setText(jobName);
        Log.i(TAG, "onCreate: username=" + username + ",jobName=" + jobName);

        // Both requests deliver on the main thread, so their callbacks can only run after onCreate
        // returns, that is after the preference prefill below has already been applied.
        getEmployeeInfo();
        getMyInfo();

        // Pressing the keyboard's send action on the phone field runs the same validation and send
        // as the full-mode button; returning false leaves the default editor handling in place.
        tv_phone_invitation.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendInvitation();
                }
                return false;
            }
        });

        // Prefills from values saved by a previous successful sendInvitation; getEmployeeInfo may
        // overwrite them with non-empty server values, while getMyInfo only fills them if still
        // empty.
        et_myname_invitation.setText(SyridexPreferenceManager.getInstance().getEnterpriseContact());
        tv_location_invitation.setText(SyridexPreferenceManager.getInstance().getEnterpriseInviteAddress());

        // Must run after fromWhere is read, since it decides which rows are visible.
        initViewBase();

        // The branch test matches initViewBase: the full form is sent only when the contact rows
        // were shown.
        btn_send_invitation.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(fromWhere)) {
                sendInvitation();
            } else {
                postVideoInvitation();
            }
        });

        final Calendar c = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        c.add(Calendar.DATE, 1);
        sdf.format(c.getTime());

        tv_time_invitation.setOnClickListener(v -> {
            initDialog();
        });

        SyridexUtil.controlInvitationButtonColor(tv_job_name, tv_time_invitation, tv_phone_invitation, et_myname_invitation, tv_location_invitation, btn_send_invitation);

        // Opens the address screen with type 3 and a title; the chosen address comes back through
        // onActivityResult under REQUEST_CODE_MAP.
        ll_location_invitation.setOnClickListener(view -> {

            Intent i = new Intent(this, SyridexChangeAddressActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            bundle.putString("name", "面试地址");
            i.putExtras(bundle);

            startActivityForResult(i, REQUEST_CODE_MAP);
        });

        // Shows the time picker immediately when the screen opens, in addition to when the time
        // field is tapped.
        initDialog();


    }

    /**
     * Builds the time dialog once and shows it on every call; the selection only updates the time
     * text and birthday, nothing is sent.
     */
    void initDialog() {
        if (null == timeDialog) {
            timeDialog = new InterviewTimeSelectionDialog(this, R.style.transparentFrameWindowStyle,
                    Gravity.BOTTOM, -16);
            timeDialog
                    .setOnItemClickListener((endM, starH, starM) -> {
                        // Minutes arrive as an int, so single-digit values need a leading zero: 0
                        // becomes "00" and 5 becomes "05"; any other value is appended as is, e.g.
                        // hour 14 and minute 30 give "<date> 14:30". The hour itself is not
                        // padded.
                        if (starM == 0) {
                            birthday = endM + " " + (starH)
                                    + ":" + starM + "0";

                        } else if (starM == 5) {
                            birthday = endM + " " + (starH)
                                    + ":" + "05";

                        } else {
                            birthday = endM + " " + (starH)
                                    + ":" + starM;

                        }
                        tv_time_invitation.setText(birthday);
                        // Switches the text from its hint colour to the normal text colour once a
                        // real time is chosen.
                        tv_time_invitation.setTextColor(getResources().getColor(R.color.text));
                    });
        }

        timeDialog.show();
    }


    /**
     * Validates in a fixed order and stops at the first failure with a toast: time chosen, time
     * not in the past, contact name, address, phone, then name made only of Chinese characters.
     */
    public void sendInvitation() {


        String myName = et_myname_invitation.getText().toString().trim();
        String myAddress = tv_location_invitation.getText().toString().trim();
        String inviteTime = tv_time_invitation.getText().toString().trim();
        String myPhone = tv_phone_invitation.getText().toString().trim();

        if (inviteTime.equals("")) {
            Toast.makeText(this, "请选择面试时间", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog produces minutes precision, so ":00" is appended to match the seconds field
        // of the parse pattern.
        String fullTime = inviteTime + ":00";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // A time earlier than now is rejected; if the text cannot be parsed the exception is
            // only printed and validation carries on to the next checks.
            if (sdf.parse(fullTime).before(new Date(System.currentTimeMillis()))) {
                toast("请不要选择过去的时间");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (myName.equals("")) {
            Toast.makeText(this, "请输入联系人姓名", Toast.LENGTH_SHORT).show();
            return;
        }

        if (myAddress.equals("")) {
            Toast.makeText(this, "请输入联系地址", Toast.LENGTH_SHORT).show();
            return;
        }

        if (myPhone.equals("")) {
            Toast.makeText(this, "请输入联系电话", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!SyridexUtil.isChinese(myName)) {
            toast("联系人只能是汉字");
            return;
        }
        // The request is only started here; its outcome is reported later through
        // InvitationDetailEvent from postInvitation's callback.
        postInvitation(myAddress, myPhone, myName, inviteTime);

        // Saving the contact and address here is what lets onCreate prefill them on the next
        // invitation.
        SyridexPreferenceManager.getInstance().setEnterpriseContact(myName);
        SyridexPreferenceManager.getInstance().setEnterpriseInviteAddress(myAddress);

        // Closes the screen right after starting the request, without waiting for the server's
        // reply.
        finish();


    }


    /**
     * Fetches job, candidate and enterprise details for this job; onNext only stores the model and
     * all form updates happen in onComplete.
     */
    private void getEmployeeInfo() {

        OkRequestParams params = new OkRequestParams();
        params.put("eUserId", SyridexUtil.getEid(null));
        params.put("jobId", jobId);
        RetrofitHelper.getServer()
                .getInterviewJobInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InterviewJobModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(InterviewJobModel model) {
                        interviewJobModel = model;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Nothing is applied if onNext never delivered a model.
                        if (interviewJobModel == null) {
                            return;
                        }
                        if (!TextUtils.isEmpty(nickname)) {
                            tv_name_send_invitation.setText(nickname);
                        }

                        if (!TextUtils.isEmpty(userHead)) {
                            Glide.with(getApplicationContext())
                                    .load(userHead)
                                    .apply(new RequestOptions()
                                            .transform(new CircleCrop())
                                            .placeholder(R.drawable.icon_default_head))
                                    .into(iv_avatar_invitation);
                        }


                        // Each server value replaces the current text only when it is non-empty,
                        // so blank server fields never erase a prefilled value.
                        if (interviewJobModel.getUser() != null) {
                            String userName = interviewJobModel.getUser().getName();
                            if (!TextUtils.isEmpty(userName)) {
                                et_myname_invitation.setText(userName);
                            }
                            String phone = interviewJobModel.getUser().getPhone();
                            if (!TextUtils.isEmpty(phone)) {
                                tv_phone_invitation.setText(phone);
                            }
                        }


                        if (interviewJobModel.getJob() != null) {
                            jobNameHttp = interviewJobModel.getJob().getJobName();
                            if (!TextUtils.isEmpty(jobNameHttp)) {
                                tv_job_name.setText(jobNameHttp);
                            }
                            String showJobAddress = interviewJobModel.getJob().getShowJobAddress();
                            if (!TextUtils.isEmpty(showJobAddress)) {
                                tv_location_invitation.setText(showJobAddress);
                            }
                            // Kept for postInvitation and its event; not shown on screen.
                            lng = interviewJobModel.getJob().getLng();
                            lat = interviewJobModel.getJob().getLat();
                            // Applied after the user phone above, so when both are present the
                            // job's phone is the one left in the field.
                            String phone = interviewJobModel.getJob().getPhone();
                            if (!TextUtils.isEmpty(phone)) {
                                tv_phone_invitation.setText(phone);
                            }
                        }

                        if (interviewJobModel.getEnterprise() != null) {
                            // Used only in InvitationDetailEvent after a successful full
                            // invitation.
                            companyName = interviewJobModel.getEnterprise().getFullName();

                        }
                    }


                });
    }

    /**
     * Loads the employer's own enterprise record as a fallback source for the address and contact
     * name.
     */
    private void getMyInfo() {
        OkRequestParams params = new OkRequestParams();
        params.put("id", SyridexUtil.getEid(this));
        RetrofitHelper.getServer()
                .getEnterpriseInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FamousCompanydetailModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FamousCompanydetailModel famousCompanydetailModel) {
                        if (famousCompanydetailModel == null) {
                            return;
                        }
                        int status = famousCompanydetailModel.getStatus();

                        // The status is handed to the shared login check before the switch; only
                        // status 1 fills the form.
                        SyridexUtil.checkLoginIsSuccess(status, SyridexCompanyInvitationActivity.this);
                        switch (status) {
                            case 1:

                                // Fills only empty fields, so values from preferences or from
                                // getEmployeeInfo are never replaced here.
                                if (TextUtils.isEmpty(tv_location_invitation.getText().toString())) {
                                    tv_location_invitation.setText(famousCompanydetailModel.getDetail().getShowAddress());

                                }
                                if (TextUtils.isEmpty(et_myname_invitation.getText().toString())) {

                                    et_myname_invitation.setText(famousCompanydetailModel.getDetail().getName());
                                }
                                break;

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

    @Override
    public void initViewBase() {
        super.initViewBase();
        text_top_title.setText("面试邀请");
        text_top_regist.setVisibility(View.INVISIBLE);
        // A non-empty fromWhere shows the contact, contact-person and address rows with their
        // dividers; otherwise they are gone and only job and time remain, matching the
        // video-invitation request.
        if (!TextUtils.isEmpty(fromWhere)) {
            ll_lxfs.setVisibility(View.VISIBLE);
            ll_lxr.setVisibility(View.VISIBLE);
            ll_msdz.setVisibility(View.VISIBLE);

            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
        } else {
            ll_lxfs.setVisibility(View.GONE);
            ll_lxr.setVisibility(View.GONE);
            ll_msdz.setVisibility(View.GONE);

            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Add “0” before minute less than 10
     */
    private String addZero(int minute) {
        // For example 7 gives "07", while 10 gives "10".
        if (minute < 10)
            return "0" + minute;
        else return minute + "";
    }

    /**
     * Updates day wheel. Sets max days according to selected month and year
     */
    void updateDays(WheelView year, WheelView month, WheelView day) {
        // The year wheel's item is an offset from the current year and the month wheel's item is a
        // zero-based month, as Calendar expects.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + year.getCurrentItem());
        calendar.set(Calendar.MONTH, month.getCurrentItem());

        int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Rebuilds the day wheel for the new month length and highlights the index of the
        // calendar's day of month minus one.
        day.setViewAdapter(new DateNumericAdapter(this, 1, maxDays, calendar.get(Calendar.DAY_OF_MONTH) - 1));
        // Keeps the selected day within the new month: if maxDays is 28 and the wheel was on item
        // 30 (day 31), curDay = min(28, 31) = 28, so item 27 is selected.
        int curDay = Math.min(maxDays, day.getCurrentItem() + 1);
        day.setCurrentItem(curDay - 1, true);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the address text only changes when the address screen
        // returns RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_MAP:
                    String address = data.getStringExtra("address");
                    tv_location_invitation.setText(address);
                    break;
            }
        }
    }


    /**
     * Sends the short invitation used when fromWhere is empty: only the time is validated and the
     * other values come from the intent.
     */
    private void postVideoInvitation() {

        String inviteTime = tv_time_invitation.getText().toString().trim();
        // An empty time skips the request entirely and falls to the toast at the end.
        if (!TextUtils.isEmpty(inviteTime)) {

            inviteTime = inviteTime + ":00";
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // A past time stops the send; an unparsable time only prints the exception and the
                // request still goes out.
                if (sdf.parse(inviteTime).before(new Date(System.currentTimeMillis()))) {
                    toast("请不要选择过去的时间");
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            OkRequestParams params = new OkRequestParams();
            params.put("from", from);
            // This request always sends interviewStatus "1", whereas postInvitation sends "0".
            params.put("interviewStatus", "1");
            params.put("enterpriseId", enterpriseId);
            params.put("uid", uid);
            params.put("jobId", jobId);


            params.put("interviewTime", tv_time_invitation.getText().toString().trim() + ":00");
            // Disabled while the request is in flight to stop repeat taps from sending duplicate
            // invitations; re-enabled on a non-1 status or on an error.
            btn_send_invitation.setClickable(false);
            RetrofitHelper.getServer()
                    .invitedToTheInterview(params)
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

                                int status = jsonObject.optInt("status");

                                // On status 1 the screen closes and the server's "id" is posted
                                // together with the job name and the time with seconds appended.
                                if (status == 1) {
                                    finish();
                                    int id = jsonObject.optInt("id");
                                    EventBus.getDefault().post(new VideoInvitationDetailEvent(id, tv_job_name.getText().toString(), tv_time_invitation.getText().toString().trim() + ":00"));
                                } else {
                                    btn_send_invitation.setClickable(true);
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }

                        @Override
                        public void onError(Throwable e) {
                            btn_send_invitation.setClickable(true);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            toast("请选择面试时间");
        }


    }

    /**
     * Builds and sends the full invitation; on success it posts InvitationDetailEvent carrying the
     * form values plus the job name, company name and coordinates saved by getEmployeeInfo.
     */
    private void postInvitation(String myAddress, String myPhone, String myName, String inviteTime) {

        OkRequestParams params = new OkRequestParams();
        // The full invitation always sends "from" as "2" and interviewStatus as "0". Its
        // enterprise id comes from SyridexUtil.getEid, not the intent.
        params.put("from", "2");
        params.put("interviewStatus", "0");
        params.put("enterpriseId", SyridexUtil.getEid(this));

        params.put("uid", uid);
        params.put("jobId", jobId);

        params.put("interviewer", myName);
        params.put("address", myAddress);
        // The caller passes the time without seconds, so ":00" is appended here, while the event
        // below carries the time exactly as passed in.
        params.put("interviewTime", inviteTime + ":00");
        params.put("phone", myPhone);

        // Concatenation with "" turns the doubles into text, for example 0.0 becomes "0.0" when no
        // job info arrived.
        params.put("lng", lng + "");
        params.put("lat", lat + "");

        RetrofitHelper.getServer()
                .invitedToTheInterview(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // A body that cannot be read or parsed leaves jsonObject null, and the
                        // method returns without posting anything.
                        JSONObject jsonObject = null;
                        String body = "";
                        try {
                            body = responseBody.string();
                            jsonObject = new JSONObject(body);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (jsonObject == null) {
                            return;
                        }
                        // Status -3 opens the error page and posts nothing. Any other status
                        // except 1 also posts nothing; status 1 falls through to id extraction.
                        if (jsonObject.optInt("status") == -3) {
                            SyridexUtil.errorPage(SyridexCompanyInvitationActivity.this);
                            return;
                        }
                        if (jsonObject.optInt("status") != 1) {
                            return;
                        }


                        // the invitation id is the last value in the response body
                        int i1 = body.lastIndexOf(":");
                        // For a body {"status":1,"id":42}, i1 is the index of the last colon and
                        // i2 the index of the first "}", so the substring is "42", kept as a
                        // String.
                        int i2 = body.indexOf("}");

                        String id = body.substring(i1 + 1, i2);


                        // The address, phone, name and time are the values captured when
                        // sendInvitation was called, not the current field contents.
                        EventBus.getDefault().post(new InvitationDetailEvent(myAddress, myPhone, myName, inviteTime, id, jobNameHttp, companyName, lng, lat));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
