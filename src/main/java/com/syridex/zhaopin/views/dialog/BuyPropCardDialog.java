/*
 * Shows a centered popup saying that one of four allowances (refreshes, calls, chats or job posts)
 * has run out, and offers three prop cards for sale. The constructor stores the type and sizes the
 * window. onCreate binds the views, reads the eid and calls initViewData, which maps the type to a
 * gid. initViewData then fetches product info on an io thread and fills the deduction line and the
 * three price rows on the main thread. The buy button first checks with the server through
 * passCityAndMember, then either opens PropPayActivity for a result or shows a membership prompt
 * that leads to MemberIntroActivity.
 */
package com.syridex.zhaopin.views.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.models.PropPayModel;
import com.syridex.zhaopin.partactivity.MemberIntroActivity;
import com.syridex.zhaopin.partactivity.PropPayActivity;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type field (1 to 4, listed in its Javadoc) decides the title, the gid sent to the server,
 * and whether closing the dialog also finishes the host Activity.
 */
public class BuyPropCardDialog extends Dialog implements View.OnClickListener {

    /**
     * 1.每日刷新次数不足
     * 2.拨打电话次数不足
     * 3.每日聊天次数不足
     * 4.职位发布次数不足
     */
    private int type;

    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.tv_title)
    TextView tv_title;

    //积分抵扣
    @BindView(R.id.tv_integral_deduction)
    TextView tv_integral_deduction;

    //道具一
    @BindView(R.id.tv_price1)
    TextView tv_price1;
    @BindView(R.id.tv_original_price1)
    TextView tv_original_price1;
    @BindView(R.id.tv_prop_card1)
    TextView tv_prop_card1;

    //道具二
    @BindView(R.id.tv_price2)
    TextView tv_price2;
    @BindView(R.id.tv_original_price2)
    TextView tv_original_price2;
    @BindView(R.id.tv_prop_card2)
    TextView tv_prop_card2;

    //道具三
    @BindView(R.id.tv_price3)
    TextView tv_price3;
    @BindView(R.id.tv_original_price3)
    TextView tv_original_price3;
    @BindView(R.id.tv_prop_card3)
    TextView tv_prop_card3;

    @BindView(R.id.btn_upgrade_tips_click)
    TextView btn_upgrade_tips_click;

    /**
     * User id sent as "uid" in the product request, read from SyridexUtil in onCreate before
     * initViewData runs.
     */
    private String eid;
    /**
     * Product group id derived from type in initViewData: 1→2, 2→3, 3→4, 4→1. It stays 0 until
     * initViewData sets it, and keeps its old value for any type outside 1..4.
     */
    private int gid;
    private Context mContext;
    /**
     * Product info from the last successful response. It stays null until that response arrives,
     * so a buy click made earlier sends only the id extra.
     */
    private PropPayModel.GoodsBean goods;

    public BuyPropCardDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Main constructor: the context must be an Activity, because onClick and passCityAndMember
     * cast mContext to Activity. The window is centered, wraps its content, and ignores outside
     * taps, so the user has to use the close or buy control.
     */
    public BuyPropCardDialog(@NonNull Context context, int themeResId,int type) {
        super(context, themeResId);
        this.mContext = context;
        this.type = type;
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.dialog);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        this.setCanceledOnTouchOutside(false);
    }

    protected BuyPropCardDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Views must be bound before bindViewListener and initViewData touch them, and eid must be
     * read before initViewData puts it in the request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loyout_dialog_buy_prop_card);
        ButterKnife.bind(this);

        bindViewListener();

        eid = SyridexUtil.getEid(mContext);

        // Setting the strike-through flag this way replaces the TextViews' other paint flags
        // rather than adding to them.
        tv_original_price1.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线
        tv_original_price2.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线
        tv_original_price3.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线

        initViewData(type);
    }


    /**
     * Public so the dialog can be refilled for another type. Each call sends a new request, and
     * the views update whenever its response arrives.
     */
    public void initViewData(int type){
        if(type == 1){
            tv_title.setText("每日刷新次数不足");
            gid = 2;
        }else if(type == 2){
            tv_title.setText("拨打电话次数不足");
            gid = 3;
        }else if(type == 3){
            tv_title.setText("每日聊天次数不足");
            gid = 4;
        }else if(type == 4){
            tv_title.setText("职位发布次数不足");
            gid = 1;
        }

        // 获取道具信息
        OkRequestParams params = new OkRequestParams();
        // Both parameters are sent as strings, so gid is converted here.
        params.put("gid",String.valueOf(gid));
        params.put("uid",eid);
        // Network work runs on an io thread and the callbacks run on the main thread, which is
        // needed because onNext writes to views. Errors and completion are ignored, so a failed
        // request leaves the layout's default texts in place.
        RetrofitHelper.getServer().getResponseBody(SyridexInterfaceUrl.GETPROPPRODUCTINFO, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        String result;
                        try {
                            // The body can be read only once. An IOException while reading is only
                            // logged, and the dialog keeps its defaults.
                            result = body.string();

                            PropPayModel responseModel = new Gson().fromJson(result, PropPayModel.class);
                            // Only a response whose no equals 1 fills the views. A null model or
                            // any other code leaves everything as laid out.
                            if(responseModel != null && responseModel.getNo() == 1){
                                goods = responseModel.getGoods();

                                // 可用于抵扣的班币
                                int enterpriseScore = responseModel.getEnterpriseScore();
                                // Score is shown in yuan at 100 per yuan. For example, 250 gives
                                // "可以使用250班币抵扣2.5元", with "2.5元" colored.
                                if(enterpriseScore >0){
                                    StringBuffer sb = new StringBuffer();
                                    sb.append("可以使用");
                                    sb.append(enterpriseScore);
                                    sb.append("班币抵扣");
                                    String str1 = sb.toString();
                                    // str1 is captured before this append mutates the same buffer.
                                    // Its length is therefore where the yuan amount starts, and
                                    // the color span runs from there to the end of str2.
                                    String str2 = sb.append(enterpriseScore / 100f).append("元").toString();
                                    SpannableString spannableString = new SpannableString(str2);
                                    // 颜色
                                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FB6749"));
                                    // 设置颜色
                                    spannableString.setSpan(foregroundColorSpan, str1.length(), str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    tv_integral_deduction.setText(spannableString);
                                }else{
                                    tv_integral_deduction.setText("暂无班币可进行抵扣");
                                }

                                // 道具信息
                                List<PropPayModel.ListBean> list = responseModel.getList();
                                // The three rows are filled only when exactly three items come
                                // back. Any other count leaves all rows untouched, not partly
                                // filled.
                                if(list != null && list.size() == 3){
                                    PropPayModel.ListBean listBean1 = list.get(0);
                                    // The int cast drops any fraction, so a price of 19.9 would
                                    // show as ¥19.
                                    tv_price1.setText("¥"+(int)listBean1.getPresentPrice());
                                    tv_original_price1.setText("¥"+(int)listBean1.getOriginalPrice());
                                    tv_prop_card1.setText(listBean1.getProductName());

                                    PropPayModel.ListBean listBean2 = list.get(1);
                                    tv_price2.setText("¥"+((int)listBean2.getPresentPrice()));
                                    tv_original_price2.setText("¥"+((int)listBean2.getOriginalPrice()));
                                    tv_prop_card2.setText(listBean2.getProductName());

                                    PropPayModel.ListBean listBean3 = list.get(2);
                                    tv_price3.setText("¥"+((int)listBean3.getPresentPrice()));
                                    tv_original_price3.setText("¥"+((int)listBean3.getOriginalPrice()));
                                    tv_prop_card3.setText(listBean3.getProductName());
                                }
                            }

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
     * 设置监听事件
     */
    private void bindViewListener(){
        img_close.setOnClickListener(this);

        btn_upgrade_tips_click.setOnClickListener(this);
    }

    /**
     * Only the close icon and the buy button are registered with this listener, in
     * bindViewListener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_close:
                // For type 3, closing finishes the host Activity as well, which also removes this
                // dialog with it. The other types just dismiss.
                if(type == 3){
                    ((Activity) mContext).finish();
                }else{
                    dismiss();
                }
                break;
            case R.id.btn_upgrade_tips_click:

                // Type 3 keeps the dialog open while the purchase flow starts. The other types
                // dismiss it before the server check.
                if(type != 3){
                    dismiss();
                }

                Intent intent = new Intent(mContext, PropPayActivity.class);
                // The gid goes out as a string extra under "id". The goods extras are added only
                // when product info has already loaded.
                intent.putExtra("id",String.valueOf(gid));
                if(goods != null){
                    intent.putExtra("name",goods.getName());
                    intent.putExtra("description",goods.getDescription());
                    intent.putExtra("imgUrl",goods.getImageUrl());
                }

                // The Intent is not started here. passCityAndMember decides whether to launch it
                // or to show the membership prompt.
                passCityAndMember(String.valueOf(gid),intent);

                break;
        }
    }

    /**
     * Asks the server whether this gid may be bought by the current eid. The prepared Intent is
     * final, so the callback can start it. Request errors and parse failures are swallowed, so
     * nothing visible happens then.
     */
    private void passCityAndMember(String gid, final Intent intent){
        RetrofitHelper.getServer().passCityAndMember(gid, SyridexUtil.getEid(mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        String result = null;
                        try {
                            result = body.string();
                            JSONObject jsonObject = new JSONObject(result);
                            // optInt returns 0 when "no" is missing, which falls into the refusal
                            // branch. On success, PropPayActivity is started for a result with
                            // request code 1 on the host Activity.
                            int no = jsonObject.optInt("no");
                            if(no == 1){
                                ((Activity)mContext).startActivityForResult(intent, 1);
                            }else{
                                String msg = "";
                                // The server's "msg" is preferred, and a fixed members-only
                                // message is used when it is empty or missing.
                                if(!TextUtils.isEmpty(jsonObject.optString("msg"))){
                                    msg = jsonObject.optString("msg");
                                }else{
                                    msg = "该道具仅限会员购买哦";
                                }
                                showErrorTip(mContext, msg, "我知道了", "开通会员");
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
     * Builds a non-cancelable two-button prompt. noText only closes it, and sureText opens the
     * member center.
     */
    private void showErrorTip(Context context,String tip,String noText,String sureText) {
        // 提示弹窗
        final AlertDialog deleteDialog = new AlertDialog.Builder(context, R.style.dialog).create();
        deleteDialog.setCancelable(false);
        // The custom layout is set on the window after show(). The AlertDialog installs its own
        // layout when first shown and would replace a view set earlier, and findViewById needs
        // that layout present.
        deleteDialog.show();
        Window window = deleteDialog.getWindow();
        window.setContentView(R.layout.publish_dialog);
        TextView content = (TextView) window.findViewById(R.id.tv_publish_content);
        TextView tv_cancel_publish = (TextView) window.findViewById(R.id.tv_cancel_publish);
        TextView tv_sure_publish = (TextView) window.findViewById(R.id.tv_sure_publish);

        content.setText(tip);
        tv_cancel_publish.setText(noText);
        tv_sure_publish.setText(sureText);
        tv_cancel_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        tv_sure_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored membership level is read at click time, not when the prompt is built,
                // and is passed to MemberIntroActivity.
                int membershipLevel = SyridexPreferenceManager.getInstance().getMemberShipLevel();
                // 会员中心
                Intent intent = new Intent(mContext, MemberIntroActivity.class);
                intent.putExtra("membershipLevel", membershipLevel);
                mContext.startActivity(intent);
                deleteDialog.dismiss();
            }
        });

    }
}
