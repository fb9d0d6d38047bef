/*
 * Builds the one-tap login screen setup for the ShanYan SDK. It first creates two text views
 * placed with relative-layout rules, then uses a ShanYanUIConfig builder to style the navigation
 * bar, logo, masked number, login button, privacy bar and slogan, and attaches both views. Tapping
 * the "other number" view opens SyridexLoginActivity through the context kept in a static field.
 */
package com.syridex.zhaopin.shanyan;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.chuanglan.shanyan_sdk.utils.AbScreenUtils;
import com.syridex.zhaopin.partactivity.SyridexLoginActivity;
import com.syridex.zhaopin.tencentvideo.DensityUtil;
import com.syridex.zhaopin.utils.SyridexJumpUtils;

public class ConfigUtils {
    /**
     * Holds the context from the latest getUiConfig call. The click handler reads it later, so
     * each new call replaces the context that earlier configs will jump from.
     */
    private static Context mContext;
    public static ShanYanUIConfig getUiConfig(Context context){
        mContext = context;

        // This label sits at the top right: it is right-aligned in its parent with 15 dp top and
        // right margins, converted to pixels for this context.
        TextView textViewOther = new TextView(context);
        textViewOther.setText("其他号码登录");
        textViewOther.setTextColor(0xff999999);
        textViewOther.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        RelativeLayout.LayoutParams tvLayoutParamsOther =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLayoutParamsOther.setMargins(0, AbScreenUtils.dp2px(context, 15), AbScreenUtils.dp2px(context, 15), 0);
        tvLayoutParamsOther.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        textViewOther.setLayoutParams(tvLayoutParamsOther);

        // A large title, centred horizontally and placed 50 dp below the top.
        TextView textViewLocal = new TextView(context);
        textViewLocal.setText("本机号码登录");
        textViewLocal.setTextColor(0xff333333);
        textViewLocal.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27);
        // The bold look is drawn by the text paint, not by a bold typeface.
        textViewLocal.getPaint().setFakeBoldText(true);

        RelativeLayout.LayoutParams tvLayoutParamsLocal =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLayoutParamsLocal.setMargins(0, AbScreenUtils.dp2px(context, 50), 0, 0);
        tvLayoutParamsLocal.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textViewLocal.setLayoutParams(tvLayoutParamsLocal);

        // Offsets and sizes are passed to the SDK as plain numbers. The slogan offset is the
        // screen height in pixels minus 115, so a screen 1920 px tall gives 1805.
        return new ShanYanUIConfig.Builder()
                //设置导航栏
                .setNavColor(Color.WHITE)
                .setNavText("")
                .setNavTextColor(0xff080808)
                .setNavReturnImgPath("img_city_choice_close")
                // 设置logo
                .setLogoImgPath("icon_yjdl")
                .setLogoWidth(135)
                .setLogoHeight(135)
                .setLogoOffsetY(160)
                .setLogoHidden(false)
                // 隐藏号码
                .setNumberColor(0xff333333)
                .setNumFieldOffsetY(260)
                // 登录按钮
                .setLogBtnText("一键登录")
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnImgPath("icon_yjdl_btn")
                .setLogBtnOffsetY(300)
                // 隐私栏
                .setAppPrivacyColor(0xff666666,0xff0085d0)
                .setPrivacyOffsetY(60)
                .setSloganTextColor(0xff000000)
                .setSloganOffsetY(((int)DensityUtil.getHeightInPx(context) - 115))
                .addCustomView(textViewOther,true,true,
                        new ShanYanCustomInterface() {
                            @Override
                            public void onClick(Context context, View view) {
                                // Uses the stored mContext, not the context passed to onClick, so
                                // the activity starts from whichever context last built a config.
                                SyridexJumpUtils.doJumpToActivity(mContext, SyridexLoginActivity.class);
                            }
                        })
                .addCustomView(textViewLocal,true,false,null)
                .build();
    }

}
