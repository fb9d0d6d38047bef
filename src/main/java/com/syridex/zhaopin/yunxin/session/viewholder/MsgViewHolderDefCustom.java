/*
 * Displays the unknown-message-type layout as a chat item and wires its tv_already_agree view to
 * open SyridexAboutUsActivity.
 */
package com.syridex.zhaopin.yunxin.session.viewholder;

import android.view.View;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexAboutUsActivity;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.yunxin.uikit.MsgViewHolderBase;

public class MsgViewHolderDefCustom extends MsgViewHolderBase {

    private View tv_already_agree;

    public MsgViewHolderDefCustom(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        // The view is looked up once at inflation, so bindContentView can rely on it being set.
        tv_already_agree = findViewById(R.id.tv_already_agree);
    }

    @Override
    protected void bindContentView() {
        tv_already_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the integer 1 to the target activity through the jump helper; each bind
                // reassigns this listener.
                SyridexJumpUtils.doJumpToActivityInteger(context, SyridexAboutUsActivity.class, 1);
            }
        });
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_unknown_message_type;
    }
}
