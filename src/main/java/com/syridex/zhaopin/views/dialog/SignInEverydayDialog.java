/*
 * Shows a seven-slot daily sign-in dialog and claims the day's reward from the server. The
 * three-argument constructor sizes the window and stores the streak count. onCreate binds the
 * layout views and calls initView to render the count and slots, and the sign-in button sends a
 * receiveReward request. On a success response the count is updated from the reply, the view is
 * redrawn, this dialog is dismissed and a SignInSuccessDialog is shown. isSignSuccess records that
 * success for callers.
 */
package com.syridex.zhaopin.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class SignInEverydayDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.img_close)
    View img_close;
    @BindView(R.id.tv_sign_in_days)
    TextView tv_sign_in_days;
    @BindView(R.id.img_sign_in_cover1)
    View img_sign_in_cover1;
    @BindView(R.id.img_sign_in_cover2)
    View img_sign_in_cover2;
    @BindView(R.id.img_sign_in_cover3)
    View img_sign_in_cover3;
    @BindView(R.id.img_sign_in_cover4)
    View img_sign_in_cover4;
    @BindView(R.id.img_sign_in_cover5)
    View img_sign_in_cover5;
    @BindView(R.id.img_sign_in_cover6)
    View img_sign_in_cover6;
    @BindView(R.id.img_sign_in_cover7)
    View img_sign_in_cover7;
    @BindView(R.id.btn_sign_in_click)
    TextView btn_sign_in_click;
    /**
     * Cover views in slot order, indexed 0 to 6. The array is filled in onCreate after binding,
     * because the bound fields are still null before that.
     */
    private View[] covers;
    private Context context;
    /**
     * Read from SyridexUtil in onCreate and sent with each receiveReward request.
     */
    private String eid;
    /**
     * Consecutive sign-in count. It is set by the constructor and is replaced or incremented when
     * a sign-in succeeds.
     */
    private int days;
    /**
     * Stays 0 until a response with no equal to 1 arrives, then becomes 1; nothing here sets it
     * back.
     */
    private int isSignSuccess;

    public int getIsSignSuccess() {
        return isSignSuccess;
    }

    public SignInEverydayDialog(@NonNull Context context) {
        super(context);

    }

    /**
     * The window is wrap-content on both axes and centered, with the decor view's padding removed
     * so the layout's own edges meet the window edges.
     */
    public SignInEverydayDialog(@NonNull Context context, int themeResId,int days) {
        super(context, themeResId);
        this.context = context;
        this.days = days;
        //点击Dialog之外的地方取消
        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    protected SignInEverydayDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since the bound views are looked up in
        // the window's decor view.
        setContentView(R.layout.layout_dialog_sign_in_everyday);
        ButterKnife.bind(this);
        eid = SyridexUtil.getEid(context);
        covers = new View[]{img_sign_in_cover1, img_sign_in_cover2, img_sign_in_cover3, img_sign_in_cover4, img_sign_in_cover5, img_sign_in_cover6, img_sign_in_cover7};
        initView();
        bindViewListener();
    }

    private void initView() {
        // Colors the character at index 3, which is the first digit of the count, in opaque red
        // (0xffff0000). For example, days 5 puts the '5' in red, while for a count of 12 only the
        // '1' falls inside the span.
        SpannableString spanText = new SpannableString("已连续" + days + "天签到");
        spanText.setSpan(new ForegroundColorSpan(0xffff0000), 3, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_sign_in_days.setText(spanText);
        // Shows the first days slots and hides the rest. For example, days 3 keeps slots 0 to 2
        // visible and hides 3 to 6; 7 or more shows all, and 0 or less hides all.
        int length = covers.length;
        for (int i = 0; i < length; i++) {
            if (i < days) {
                covers[i].setVisibility(View.VISIBLE);
            } else {
                covers[i].setVisibility(View.GONE);
            }
        }
    }

    private void bindViewListener() {
        btn_sign_in_click.setOnClickListener(this);
        img_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.btn_sign_in_click:
                // The request runs on the IO scheduler and its result is delivered on the main
                // thread, so the view updates and dialog calls in onNext run on the UI thread.
                RetrofitHelper.getServer().receiveReward(eid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            JSONObject jsonObject = new JSONObject(result);
                            // optInt returns 0 for a missing or non-numeric key, so only an
                            // explicit no of 1 counts as success.
                            int no = jsonObject.optInt("no");
                            if (no == 1) {
                                isSignSuccess = 1;
                                int checkInDays = jsonObject.optInt("checkInDays");
                                // A checkInDays of 0, including a missing key, falls back to
                                // adding one to the local count. For example, days 3 becomes 4,
                                // while a checkInDays of 6 sets days to 6.
                                if (checkInDays == 0) {
                                    days++;
                                } else {
                                    days = checkInDays;
                                }
                                initView();
                                dismiss();
                                // The seven-day reward code is read only when the new count is
                                // exactly 7. Otherwise 0 is passed, and SignInSuccessDialog picks
                                // the reward from days alone.
                                int sevenDayReward = 0;
                                if (days == 7) {
                                    sevenDayReward = jsonObject.optInt("sevenDayReward");
                                }
                                new SignInSuccessDialog(context, R.style.dialog, days, sevenDayReward).show();
                            } else {
                                dismiss();
                            }
                        } catch (Exception e) {
                            // Catches an IOException from reading the body or a JSONException from
                            // parsing. The exception is only printed, and the dialog stays shown.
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
                break;
        }

    }
}
