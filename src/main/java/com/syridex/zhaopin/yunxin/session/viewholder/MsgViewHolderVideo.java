/*
 * Video message row built on the thumbnail base holder. A tap opens the video in
 * WatchVideoActivity. The thumbnail is extracted from the source file into the path that the video
 * attachment names for saving it.
 */
package com.syridex.zhaopin.yunxin.session.viewholder;

import com.netease.nim.uikit.business.session.activity.WatchVideoActivity;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.media.BitmapDecoder;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.syridex.zhaopin.partactivity.R;

/**
 * 视频消息显示ViewHolder
 */
public class MsgViewHolderVideo extends MsgViewHolderThumbBase {

    public MsgViewHolderVideo(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void onItemClick() {
        WatchVideoActivity.start(context, message);
    }

    @Override
    protected String thumbFromSourceFile(String path) {
        // The cast assumes a video attachment. A failed extraction returns null rather than a path
        // with no image behind it.
        String thumb = ((VideoAttachment) message.getAttachment()).getThumbPathForSave();
        if (!BitmapDecoder.extractThumbnail(path, thumb)) {
            return null;
        } else {
            return thumb;
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_video;
    }
}
