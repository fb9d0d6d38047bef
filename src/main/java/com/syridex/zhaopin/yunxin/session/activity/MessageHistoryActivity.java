/*
 * Shows a read-only message history for one chat session, opened through either start method with
 * the account, the session type and optionally a behavior type. onCreate inflates the layout,
 * reads those extras through onParseIntent, then picks the notice text and the detail button from
 * whether the user is a company and from the behavior type. It then builds a Container with this
 * activity as its ModuleProxy and hands it to a MessageListPanelEx, which draws the messages.
 * Back, destroy and activity results are passed on to that panel, and the proxy hooks either
 * return fixed values or do nothing.
 */
package com.syridex.zhaopin.yunxin.session.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexCompanyCheckTwoActivity;
import com.syridex.zhaopin.partactivity.SyridexContactWeActivity;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.yunxin.uikit.MessageListPanelEx;

/**
 * 历史消息记录
 */

public class MessageHistoryActivity extends UI implements ModuleProxy, View.OnClickListener {
    // data
    private SessionTypeEnum sessionType;
    private String account;
    private int behaviorType;

    /**
     * Created only at the end of onCreate; onBackPressed and onDestroy call it without a null
     * check, while onActivityResult checks for null first.
     */
    private MessageListPanelEx messageListPanel;

    // view
    private TextView txt_chat_history;
    private ImageView img_title_backup;
    private TextView tv_notice;
    private TextView button_detail;

    private static final String EXTRA_DATA_ACCOUNT = "EXTRA_DATA_ACCOUNT";
    private static final String EXTRA_DATA_SESSION_TYPE = "EXTRA_DATA_SESSION_TYPE";
    private static final String BEHAVIOR_TYPE = "BEHAVIOR_TYPE";


    /**
     * Puts no behavior type in the intent, so onParseIntent reads the default 0.
     */
    public static void start(Context context, String account, SessionTypeEnum sessionType) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DATA_ACCOUNT, account);
        intent.putExtra(EXTRA_DATA_SESSION_TYPE, sessionType);
        intent.setClass(context, MessageHistoryActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same extras as the shorter overload, plus the behavior type that onCreate and onClick branch
     * on.
     */
    public static void start(Context context, String account, SessionTypeEnum sessionType, int behaviorType) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DATA_ACCOUNT, account);
        intent.putExtra(EXTRA_DATA_SESSION_TYPE, sessionType);
        intent.putExtra(BEHAVIOR_TYPE, behaviorType);
        intent.setClass(context, MessageHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(this).inflate(R.layout.message_history_activity, null);//第一步：添加布局
        setContentView(contentView);

        txt_chat_history = contentView.findViewById(R.id.txt_chat_history);
        img_title_backup = contentView.findViewById(R.id.img_title_backup);
        tv_notice = contentView.findViewById(R.id.tv_notice);
        button_detail = contentView.findViewById(R.id.button_detail);

        img_title_backup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txt_chat_history.setText("消息记录");
        txt_chat_history.setTextColor(Color.parseColor("#666666"));

        // Must run before the branch below and before the Container is built, because both read
        // the account, sessionType and behaviorType fields that it fills.
        onParseIntent();

        // For a company user, codes 1101, 1102 and 1104 set a notice and show the button with a
        // label, and 1103 sets a notice but hides the button. Any other code, including the
        // default 0, sets neither, so both keep the state the layout gives them. Any other user
        // always gets the user notice and a hidden button.
        if (SyridexUtil.checkIsCompany(this)) {
            if (behaviorType == 1101) {
                tv_notice.setText(getResources().getString(R.string.history_chat_company_auth));
                button_detail.setText("重新认证");
                button_detail.setVisibility(View.VISIBLE);
            } else if (behaviorType == 1102) {
                tv_notice.setText(getResources().getString(R.string.history_chat_company_freeze));
                button_detail.setText("联系客服");
                button_detail.setVisibility(View.VISIBLE);
            } else if (behaviorType == 1103) {
                tv_notice.setText(getResources().getString(R.string.history_chat_company_auth_next));
                button_detail.setVisibility(View.GONE);
            } else if (behaviorType == 1104) {
                tv_notice.setText(getResources().getString(R.string.history_chat_company_sensitive));
                button_detail.setText("联系客服");
                button_detail.setVisibility(View.VISIBLE);
            }
        } else {
            tv_notice.setText(getResources().getString(R.string.history_chat_user));
            button_detail.setVisibility(View.GONE);
        }

        // Set whether or not the button is visible; onClick acts only on this button's id.
        button_detail.setOnClickListener(this);

        // Passing this activity as the last argument is what routes the panel's proxy calls to the
        // overrides below.
        Container container = new Container(this, account, sessionType, this);

        // Given the inflated contentView, so it has to be created after setContentView.
        messageListPanel = new MessageListPanelEx(container, contentView, true, true);

    }

    // 返回键
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The base call runs first and by default finishes the activity; the panel is told
        // afterwards.
        messageListPanel.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        messageListPanel.onDestroy();
    }

    protected void onParseIntent() {
        account = getIntent().getStringExtra(EXTRA_DATA_ACCOUNT);
        // Null if the caller put no session type in the intent.
        sessionType = (SessionTypeEnum) getIntent().getSerializableExtra(EXTRA_DATA_SESSION_TYPE);
        // Falls back to 0 when the extra is missing, as with the three-argument start.
        behaviorType = getIntent().getIntExtra(BEHAVIOR_TYPE, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This guard keeps a result from being forwarded to a panel that does not exist yet.
        if (messageListPanel != null) {
            messageListPanel.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean sendMessage(IMMessage msg) {
        // Always returns false, so no message is ever sent from this screen.
        return false;
    }

    @Override
    public boolean isLongClickEnabled() {
        // Keeps long clicks on message items turned on even though this screen is read-only.
        return true;
    }

    /**
     * Footer clicks on a message are ignored here.
     */
    @Override
    public void onItemFooterClick(IMMessage message) {

    }

    /**
     * Empty, since there is no input panel here to collapse or expand.
     */
    @Override
    public void shouldCollapseInputPanel() {

    }

    @Override
    public void onInputPanelExpand() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_detail) {
            // Behavior type 1101 opens SyridexCompanyCheckTwoActivity, and 1102 and 1104 open
            // SyridexContactWeActivity; any other value makes the click do nothing.
            if (behaviorType == 1101) {
                SyridexJumpUtils.doJumpToActivity(this, SyridexCompanyCheckTwoActivity.class);
            } else if (behaviorType == 1102) {
                SyridexJumpUtils.doJumpToActivity(this, SyridexContactWeActivity.class);
            } else if (behaviorType == 1104) {
                SyridexJumpUtils.doJumpToActivity(this, SyridexContactWeActivity.class);
            }
        }
    }

    /**
     * Empty override of the Activity callback for pointer capture.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
