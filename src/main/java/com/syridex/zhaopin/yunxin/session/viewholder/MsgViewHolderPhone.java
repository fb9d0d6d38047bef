/*
 * Shows a phone-exchange request. Received messages get a layout with agree and refuse buttons;
 * sent messages get a separate layout that bindContentView leaves untouched. The buttons post
 * AgreeExchangePhoneEvent or RefuseExchangePhoneEvent on the default EventBus and update the row
 * at once. On each bind, the answer saved in SyridexPreferenceManager is read back and applied, so
 * a reopened chat shows the earlier choice. That answer is keyed by sender account, the
 * SyridexUtil.getEid value and a role flag ("2" when checkIsCompany is true, otherwise "1").
 */
package com.syridex.zhaopin.yunxin.session.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.syridex.zhaopin.event.AgreeExchangePhoneEvent;
import com.syridex.zhaopin.event.RefuseExchangePhoneEvent;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.yunxin.uikit.MsgViewHolderBase;

import org.greenrobot.eventbus.EventBus;

public class MsgViewHolderPhone extends MsgViewHolderBase {

    private ImageView img_icon;
    private TextView tv_chatcontent;
    private TextView tv_refuse_exchange_phone;
    private TextView tv_agree_exchange_phone;
    private View tv_already_agree;

    public MsgViewHolderPhone(BaseMultiItemFetchLoadAdapter adapter) {

        super(adapter);
    }

    @Override
    protected int getContentResId() {
        if (isReceivedMessage()) {
            return R.layout.nim_exchange_phone;
        } else {
            return R.layout.nim_exchange_phone_sent;
        }
    }

    @Override
    protected void inflateContentView() {
        img_icon = (ImageView) findViewById(R.id.img_icon);
        tv_chatcontent = (TextView) findViewById(R.id.tv_chatcontent);
        tv_refuse_exchange_phone = (TextView) findViewById(R.id.tv_refuse_exchange_phone);
        tv_agree_exchange_phone = (TextView) findViewById(R.id.tv_agree_exchange_phone);
        tv_already_agree = findViewById(R.id.tv_already_agree);
    }

    @Override
    protected void bindContentView() {
        // Nothing is bound for sent messages; every step below applies only to received requests.
        if (isReceivedMessage()) {
            img_icon.setImageResource(R.drawable.icon_exchange_phone_send);
            tv_chatcontent.setText("我想要和您交换电话，您是否同意");
            tv_agree_exchange_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new AgreeExchangePhoneEvent());
                    // The marker is shown at tap time, so the row reflects the agreement before
                    // any rebind reads the saved state.
                    tv_already_agree.setVisibility(View.VISIBLE);
                }
            });
            tv_refuse_exchange_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new RefuseExchangePhoneEvent());
                    tv_refuse_exchange_phone.setTextColor(context.getResources().getColor(R.color.text9));
                    // Once clickability is off, the view no longer dispatches clicks, so a second
                    // refuse event cannot be posted from this row.
                    tv_refuse_exchange_phone.setClickable(false);
                    tv_refuse_exchange_phone.setText("已拒绝");
                }
            });
            // state "3" = agreed, "2" = refused, "1" = not yet answered
            String exchangePhoneState = SyridexPreferenceManager.getInstance().getPhoneStateByNameFromSP(message.getFromAccount(),
                    SyridexUtil.getEid(context), SyridexUtil.checkIsCompany(context) ? "2" : "1");
            // The listeners are attached before the saved state is read. A stored "2" then sets
            // the refuse button's label, colour and clickability exactly as a tap would.
            if (TextUtils.equals(exchangePhoneState, "3")) {
                tv_already_agree.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(exchangePhoneState, "2")) {
                tv_already_agree.setVisibility(View.GONE);
                tv_refuse_exchange_phone.setText("已拒绝");
                tv_refuse_exchange_phone.setClickable(false);
                tv_refuse_exchange_phone.setTextColor(context.getResources().getColor(R.color.text9));

            } else if (TextUtils.equals(exchangePhoneState, "1")) {
                tv_already_agree.setVisibility(View.GONE);

            } else {
                // Any value other than the three known ones, null included, is handled like "1"
                // and only hides the agree marker.
                tv_already_agree.setVisibility(View.GONE);

            }
        }
    }

    @Override
    protected boolean onItemLongClick() {
        return super.onItemLongClick();
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        if (getContentResId() != R.id.tv_refuse_exchange_phone) {
            getContentResId();
        }
    }

    /**
     * Returns true for sent requests and false for received ones, the inverse of
     * isReceivedMessage.
     */
    @Override
    protected boolean isMiddleItem() {
        return !isReceivedMessage();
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
