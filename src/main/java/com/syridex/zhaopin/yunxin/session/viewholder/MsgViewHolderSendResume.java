/*
 * Shows a resume-delivery notice as a middle item, with no avatar and no bubble. For received
 * messages, a TextClickSpan over the four-character dial phrase posts CallPhoneEvent when tapped.
 * Sent messages get plain confirmation text.
 */
package com.syridex.zhaopin.yunxin.session.viewholder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.syridex.zhaopin.event.CallPhoneEvent;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.yunxin.uikit.MsgViewHolderBase;

import org.greenrobot.eventbus.EventBus;

public class MsgViewHolderSendResume extends MsgViewHolderBase
{
    private TextView tv_chatcontent;

    public MsgViewHolderSendResume(BaseMultiItemFetchLoadAdapter adapter)
    {
        super(adapter);
    }

    @Override
    protected void inflateContentView()
    {
        tv_chatcontent = (TextView) view.findViewById(R.id.tv_chatcontent);
    }

    @Override
    protected void bindContentView()
    {
        if (isReceivedMessage())
        {
            SpannableString spannableString = new SpannableString("对方向您投递了简历，您可以直接拨打电话进行沟通");
            // In the 23-character string, indices 15 to 19 (end exclusive) select the dial phrase.
            // The colour span uses the same range, so the tappable text stands out.
            spannableString.setSpan(new TextClickSpan(), 15, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#438dff")), 15, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod, the TextView would not pass taps on to the
            // ClickableSpan.
            tv_chatcontent.setMovementMethod(LinkMovementMethod.getInstance());
            tv_chatcontent.setText(spannableString);
        } else
        {
            tv_chatcontent.setText("您已成功向对方投递简历");
        }
    }

    @Override
    protected boolean isShowHeadImage()
    {
        return false;
    }

    @Override
    protected boolean isShowBubble()
    {
        return false;
    }

    @Override
    protected boolean isMiddleItem()
    {
        return true;
    }


    @Override
    protected int getContentResId()
    {
        return R.layout.nim_agree_invitation_sent;
    }

    /**
     * Posts CallPhoneEvent when its range is tapped, and draws that range without the underline
     * ClickableSpan adds by default.
     */
    class TextClickSpan extends ClickableSpan{

        @Override
        public void onClick(View widget) {
            EventBus.getDefault().post(new CallPhoneEvent());
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super applies the default link styling first, and the underline is then turned off.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}
