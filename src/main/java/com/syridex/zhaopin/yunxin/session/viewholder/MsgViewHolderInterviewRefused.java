/*
 * Shows an interview-refusal chat message as a centred plain-text notice and records the refusal
 * in local preferences. The wording depends on whether the message was received or sent. The
 * message time is then compared with the stored time for this session, user and role ("2" for a
 * company, "1" otherwise). Only a message at or after that time saves the interview state with
 * code "2" and stores its own time as the new mark.
 */
package com.syridex.zhaopin.yunxin.session.viewholder;

import android.util.Log;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.yunxin.uikit.MsgViewHolderBase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MsgViewHolderInterviewRefused extends MsgViewHolderBase {
    private TextView tv_chatcontent;
    public MsgViewHolderInterviewRefused(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        tv_chatcontent = view.findViewById(R.id.tv_chatcontent);
    }

    @Override
    protected void bindContentView() {
        if (isReceivedMessage()) {
            tv_chatcontent.setText("对方还在考虑是否参加面试，您可以再争取一下");
        }else {
            tv_chatcontent.setText("已委婉告知对方您不能参加面试");
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(message.getTime());
        String time = SyridexPreferenceManager.getInstance().getTimeByNameFromSP(message.getSessionId(), SyridexUtil.getEid(context), SyridexUtil.checkIsCompany(context) ? "2" : "1");
        Date date2 = null;
        try {
            date2 = sdf.parse(time);
            // A negative result means the message is older than the stored mark and is skipped.
            Log.e("dev", "onSetUpView: "+date.compareTo(date2));
            if (date.compareTo(date2) >= 0 ) {
                // Unlike the acceptance holder, this passes null for the second flag, leaves phone
                // state alone and posts no event.
                SyridexPreferenceManager.getInstance().saveExchangedInterview(message.getSessionId(), SyridexUtil.getEid(context), SyridexUtil.checkIsCompany(context) ? "2" : "1", String.valueOf(false), null, "2", sdf.format(date));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    protected int getContentResId() {
        // The nim_exchange_phone_sent layout must contain tv_chatcontent, because
        // inflateContentView looks it up.
        return R.layout.nim_exchange_phone_sent;
    }
}
