/*
 * Displays an image message through the thumbnail handling of MsgViewHolderThumbBase and opens
 * WatchMessagePictureActivity for the message on tap.
 */
package com.syridex.zhaopin.yunxin.session.viewholder;

import com.netease.nim.uikit.business.session.activity.WatchMessagePictureActivity;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.syridex.zhaopin.partactivity.R;

public class MsgViewHolderPicture extends MsgViewHolderThumbBase {

    public MsgViewHolderPicture(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void onItemClick() {
        WatchMessagePictureActivity.start(context, message);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_picture;
    }

    /**
     * The source path is returned unchanged, so the original image file serves as its own
     * thumbnail.
     */
    @Override
    protected String thumbFromSourceFile(String path) {
        return path;
    }

}
