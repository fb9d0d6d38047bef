/*
 * Shows a fixed anti-fraud warning as a chat item, with a tappable report-now phrase at its end.
 * The styled text is built once when the view is inflated, so bindContentView has nothing to
 * update per message. Tapping the phrase posts a TalkReportEvent on the default EventBus, and the
 * reporting itself is left to whichever subscriber handles that event.
 */
package com.syridex.zhaopin.yunxin.session.viewholder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.syridex.zhaopin.event.TalkReportEvent;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.yunxin.uikit.MsgViewHolderBase;

import org.greenrobot.eventbus.EventBus;

/*
    诈骗举报
 */
public class MsgViewHolderFraudReport extends MsgViewHolderBase{
    private TextView tv_content;

    public MsgViewHolderFraudReport(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        tv_content = (TextView) findViewById(R.id.tv_content);
        // LinkMovementMethod lets the ClickableSpan below receive taps; without it the span would
        // be drawn but would never fire.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());

        String content = "任何以招聘名义索要费用的行为都有诈骗嫌疑，请勿缴纳并及时举报  立即举报";
        SpannableStringBuilder style = new SpannableStringBuilder(content);

        // The span covers indices 32 to 36 of the 36-character text, which are the four characters
        // after the two spaces that form the closing report-now phrase.
        style.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#2d85d7"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new TalkReportEvent());
            }
        },32,36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content.setText(style);
    }

    /**
     * 长按消息
     */
    @Override
    protected boolean onItemLongClick() {
        return super.onItemLongClick();
    }

    /**
     * 点击消息
     */
    @Override
    protected void onItemClick() {
        super.onItemClick();
    }

    @Override
    protected boolean isMiddleItem() {      //设置消息居中显示
        // Sent warnings are centered, and received ones keep the normal side placement.
        return !isReceivedMessage();
    }

    @Override
    protected void bindContentView() {

    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_send_message_fraud_report;
    }

    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
