/*
 * Shows a custom chat message in the phone-exchange layout, with the message content run through
 * the NIM UI kit's emoji handling.
 */
package com.syridex.zhaopin.yunxin.session.viewholder;

import android.text.style.ImageSpan;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.yunxin.uikit.MsgViewHolderBase;

public class MsgViewHolderCustom extends MsgViewHolderBase {
    private TextView tv_chatcontent;
    private TextView tv_refuse_exchange_phone;
    private TextView tv_agree_exchange_phone;

    public MsgViewHolderCustom(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
        // The views are looked up on every bind because inflateContentView is left empty.
        tv_chatcontent = (TextView) view.findViewById(R.id.tv_chatcontent);
        tv_refuse_exchange_phone = (TextView) view.findViewById(R.id.tv_refuse_exchange_phone);
        tv_agree_exchange_phone = (TextView) view.findViewById(R.id.tv_agree_exchange_phone);
        String text = getDisplayText();
        // The text goes through MoonUtil.identifyFaceExpression with bottom-aligned image spans
        // and the kit's application context.
        MoonUtil.identifyFaceExpression(NimUIKit.getContext(), tv_chatcontent, text, ImageSpan.ALIGN_BOTTOM);
    }

    /**
     * Subclasses can override this to show other text; by default it shows the raw message
     * content.
     */
    protected String getDisplayText() {
        return message.getContent();
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_exchange_phone;
    }

    @Override
    protected void inflateContentView() {

    }

}
