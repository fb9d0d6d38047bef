/*
 * Binds one chat message into the shared item frame. convert runs on every bind. It first restores
 * a row a subclass may have hidden and looks up the frame's views. Then it makes sure the
 * subclass's content layout is inflated into the content container, and lays out the time, head
 * image, side, bubble and send status. Only after that does it call the subclass's
 * inflateContentView and bindContentView, so subclasses see freshly inflated views and the current
 * message. Subclasses shape the frame through overridable hooks and react to taps through
 * onItemClick and onItemLongClick.
 */
package com.syridex.zhaopin.yunxin.uikit;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.syridex.zhaopin.partactivity.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 会话窗口消息列表项的基类。The item frame (time, both head images, the bubble) comes from
 * R.layout.nim_message_item; each subclass puts its own layout (getContentResId) into the bubble,
 * finds its views in inflateContentView and fills them in bindContentView.
 */
public abstract class MsgViewHolderBase extends RecyclerViewHolder<BaseMultiItemFetchLoadAdapter, BaseViewHolder, IMMessage> {

    /**
     * Messages closer together than this share one time label.
     */
    private static final long SHOW_TIME_INTERVAL = 5 * 60 * 1000;

    /**
     * Set on every convert and null until the first bind, so subclasses cannot use these from
     * their constructor.
     */
    protected Context context;
    protected IMMessage message;
    /**
     * The whole item view; subclasses look their views up in it.
     */
    protected View view;
    /**
     * The row itself; a subclass may hide it (and shrink it to nothing) for messages it does not
     * show. Each bind shows it again first.
     */
    protected View rel_chat_item;
    /**
     * Kept so setTimeTextView can read the neighbouring message.
     */
    protected BaseMultiItemFetchLoadAdapter adapter;

    /**
     * Send state of an outgoing message: spinning while it goes out, the alert when it failed,
     * the read mark once the other side has read it.
     */
    protected ProgressBar progressBar;
    /**
     * Looked up by id on each bind; setStatus shows at most one of the three views.
     */
    protected View alertButton;
    protected TextView readReceiptTextView;

    private TextView timeTextView;
    private ImageView avatarLeft;
    private ImageView avatarRight;
    private LinearLayout bodyLayout;
    private FrameLayout contentContainer;
    /**
     * Resource id of the layout now inside contentContainer. It is 0 before the first inflation,
     * and Android resource ids are never 0, so the first bind always inflates.
     */
    private int inflatedResId;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    @Override
    public void convert(BaseViewHolder holder, IMMessage data, int position, boolean isScrolling) {
        view = holder.itemView;
        context = holder.getContext();
        message = data;
        rel_chat_item = view;
        // Full width and wrap height are restored only when the row is hidden; a visible row keeps
        // its current size.
        if (rel_chat_item.getVisibility() != View.VISIBLE) {
            rel_chat_item.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lp = rel_chat_item.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            rel_chat_item.setLayoutParams(lp);
        }

        timeTextView = view.findViewById(R.id.message_item_time);
        avatarLeft = view.findViewById(R.id.message_item_portrait_left);
        avatarRight = view.findViewById(R.id.message_item_portrait_right);
        bodyLayout = view.findViewById(R.id.message_item_body);
        contentContainer = view.findViewById(R.id.message_item_content);
        progressBar = view.findViewById(R.id.message_item_progress);
        alertButton = view.findViewById(R.id.message_item_alert);
        readReceiptTextView = view.findViewById(R.id.textViewAlreadyRead);

        // A holder may be bound to a received and then to a sent message whose content layouts
        // differ, so the content is inflated again whenever the layout changes.
        int resId = getContentResId();
        // Also inflates again when the container was emptied elsewhere, even if the id is
        // unchanged.
        if (resId != inflatedResId || contentContainer.getChildCount() == 0) {
            contentContainer.removeAllViews();
            LayoutInflater.from(context).inflate(resId, contentContainer, true);
            inflatedResId = resId;
        }

        // The frame is set up before subclass content, and inflateContentView runs after inflation
        // so its lookups find the current views.
        setTimeTextView(position);
        setHeadImageView();
        setContent();
        setStatus();
        inflateContentView();
        bindContentView();
        setClickListeners();
    }

    private void setTimeTextView(int position) {
        boolean show = true;
        // The first item, or a position outside the data, always shows the time. With the previous
        // message at 10:00:00, one at 10:04:59 is 299000 ms later, not above 300000, so its label
        // is hidden; one at 10:05:01 shows it.
        if (position > 0 && adapter.getData() != null && position < adapter.getData().size()) {
            Object previous = adapter.getData().get(position - 1);
            if (previous instanceof IMMessage) {
                show = message.getTime() - ((IMMessage) previous).getTime() > SHOW_TIME_INTERVAL;
            }
        }
        if (show) {
            timeTextView.setVisibility(View.VISIBLE);
            // Month, day, hours and minutes, without a year, formatted with a new formatter per
            // bind.
            timeTextView.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(message.getTime())));
        } else {
            timeTextView.setVisibility(View.GONE);
        }
    }

    private void setHeadImageView() {
        // Exactly one side can show a head; the other side's is always hidden first, so middle
        // items end up with both hidden.
        ImageView show = isReceivedMessage() ? avatarLeft : avatarRight;
        ImageView hide = isReceivedMessage() ? avatarRight : avatarLeft;
        hide.setVisibility(View.GONE);
        if (isMiddleItem() || !isShowHeadImage()) {
            show.setVisibility(View.GONE);
            return;
        }
        show.setVisibility(View.VISIBLE);
        // A null user info or an empty avatar URL falls back to the default head image.
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(message.getFromAccount());
        String avatar = userInfo == null ? null : userInfo.getAvatar();
        if (TextUtils.isEmpty(avatar)) {
            show.setImageResource(R.drawable.icon_default_head);
        } else {
            // Glide loads asynchronously with a circle crop, showing the default head until the
            // image arrives.
            Glide.with(context).load(avatar)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.drawable.icon_default_head))
                    .into(show);
        }
    }

    /**
     * Received messages sit on the left, sent ones on the right and middle items in the centre.
     * The bubble background comes from leftBackground / rightBackground; 0 means none.
     */
    private void setContent() {
        int gravity;
        if (isMiddleItem()) {
            gravity = Gravity.CENTER_HORIZONTAL;
        } else if (isReceivedMessage()) {
            gravity = Gravity.START;
        } else {
            gravity = Gravity.END;
        }
        bodyLayout.setGravity(gravity);
        ViewGroup.LayoutParams params = contentContainer.getLayoutParams();
        // Gravity goes on the container's layout params only when they are LinearLayout params,
        // i.e. its parent is a LinearLayout.
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).gravity = gravity;
            contentContainer.setLayoutParams(params);
        }

        // Middle items never get a bubble, whatever isShowBubble says. The background is cleared
        // explicitly in every other case because the container is reused across binds.
        if (isShowBubble() && !isMiddleItem()) {
            int background = isReceivedMessage() ? leftBackground() : rightBackground();
            if (background != 0) {
                contentContainer.setBackgroundResource(background);
            } else {
                contentContainer.setBackground(null);
            }
        } else {
            contentContainer.setBackground(null);
        }
    }

    private void setStatus() {
        // Marks apply only to sent, non-middle messages. Each status maps to at most one view, and
        // other statuses show none.
        boolean outgoing = !isReceivedMessage() && !isMiddleItem();
        MsgStatusEnum status = message.getStatus();
        progressBar.setVisibility(outgoing && status == MsgStatusEnum.sending ? View.VISIBLE : View.GONE);
        alertButton.setVisibility(outgoing && status == MsgStatusEnum.fail ? View.VISIBLE : View.GONE);
        readReceiptTextView.setVisibility(outgoing && status == MsgStatusEnum.read ? View.VISIBLE : View.GONE);
    }

    private void setClickListeners() {
        // Fresh listeners on each bind replace the previous ones; they call the hooks, which read
        // the holder's current message.
        contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
        contentContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return onItemLongClick();
            }
        });
    }

    /**
     * Looks a view up in the item view.
     */
    protected final <T extends View> T findViewById(int id) {
        // Searches the whole item view, frame included, and infers the view type so callers need
        // no cast.
        return view.findViewById(id);
    }

    /**
     * A message is received when it came in; messages sent from this device are not.
     */
    public boolean isReceivedMessage() {
        // Only direction In counts as received; everything else sits on the right.
        return message.getDirect() == MsgDirectionEnum.In;
    }

    // 内容区域的布局
    protected abstract int getContentResId();

    // 找到内容区域的控件
    protected abstract void inflateContentView();

    // 把消息的数据填到控件上
    protected abstract void bindContentView();

    protected void onItemClick() {
    }

    /**
     * Returns whether the long click was handled; the base handles none.
     */
    protected boolean onItemLongClick() {
        // Returning false lets the long press go on to other handling.
        return false;
    }

    // 是否居中显示（无头像、无气泡）
    protected boolean isMiddleItem() {
        return false;
    }

    protected boolean isShowHeadImage() {
        return true;
    }

    protected boolean isShowBubble() {
        return true;
    }

    protected int leftBackground() {
        return R.drawable.nim_message_item_left_selector;
    }

    protected int rightBackground() {
        return R.drawable.nim_message_item_right_selector;
    }
}
