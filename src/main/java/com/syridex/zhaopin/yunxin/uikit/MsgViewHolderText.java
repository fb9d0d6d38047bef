/*
 * Renders a text message. bindContentView fills the content layout's single text view with the
 * message text, with emoji codes turned by MoonUtil into inline images aligned to the text bottom.
 */
package com.syridex.zhaopin.yunxin.uikit;

import android.text.style.ImageSpan;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.syridex.zhaopin.partactivity.R;

/**
 * 文本消息。
 */
public class MsgViewHolderText extends MsgViewHolderBase {

    private TextView bodyTextView;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    protected void inflateContentView() {
        // Runs after inflation on every bind, so the field always points at the current content
        // view.
        bodyTextView = (TextView) findViewById(R.id.nim_message_item_text_body);
    }

    @Override
    protected void bindContentView() {
        MoonUtil.identifyFaceExpression(context, bodyTextView, message.getContent(), ImageSpan.ALIGN_BOTTOM);
    }
}
