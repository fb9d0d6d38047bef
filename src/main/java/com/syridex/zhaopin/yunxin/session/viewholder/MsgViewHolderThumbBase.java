/*
 * Base for message rows that show an image thumbnail with no bubble. inflateContentView finds the
 * ImageView, then bindContentView picks an image source from the message's FileAttachment and
 * loads it with Glide. Subclasses supply thumbFromSourceFile to turn a local source path into a
 * thumbnail path. inflateContentView must run before bindContentView, since binding writes into
 * thumbnail.
 */
package com.syridex.zhaopin.yunxin.session.viewholder;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.yunxin.uikit.MsgViewHolderBase;

import java.io.File;

/**
 * 图片、视频消息的缩略图。Shows the local thumbnail when there is one, else one made from the
 * local source file by thumbFromSourceFile, else the remote url.
 */
public abstract class MsgViewHolderThumbBase extends MsgViewHolderBase {

    protected ImageView thumbnail;

    public MsgViewHolderThumbBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        thumbnail = (ImageView) findViewById(R.id.message_item_thumb_thumbnail);
    }

    @Override
    protected void bindContentView() {
        // Throws ClassCastException if the message's attachment is not a FileAttachment.
        FileAttachment msgAttachment = (FileAttachment) message.getAttachment();
        String path = msgAttachment.getPath();
        String thumbPath = msgAttachment.getThumbPath();
        Object source;
        // Each local choice needs a non-empty path and an existing file; a path whose file is gone
        // falls through to the next choice.
        if (!TextUtils.isEmpty(thumbPath) && new File(thumbPath).exists()) {
            source = new File(thumbPath);
        } else if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            String thumb = thumbFromSourceFile(path);
            source = thumb == null ? null : new File(thumb);
        } else {
            source = msgAttachment.getUrl();
        }
        // Null arrives here when thumbFromSourceFile gives null or the attachment has no url; the
        // default drawable is set and Glide is not called.
        if (source == null) {
            thumbnail.setImageResource(R.drawable.nim_image_default);
        } else {
            Glide.with(context).load(source).into(thumbnail);
        }
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

    /**
     * Makes (or names) the thumbnail for a local source file; null when none can be made.
     */
    protected abstract String thumbFromSourceFile(String path);
}
