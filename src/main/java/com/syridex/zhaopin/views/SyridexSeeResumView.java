/*
 * Looks up the entry's text views once, after the parent constructor returns, and fills them in
 * setUI. Unlike the parent's layout use, it always shows the position name.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.widget.TextView;

import com.syridex.zhaopin.partactivity.R;

/**
 * One work-experience entry of a resume page: the entry layout of {@link SyridexSeeResumView2}
 * (time line marker, time, company, body) with the position name shown as well.
 */
public class SyridexSeeResumView extends SyridexSeeResumView2 {

    private final TextView tv_item_resume_time;
    private final TextView tv_item_resume_companyname;
    private final TextView tv_item_resume_workname;
    private final TextView tv_item_resume_body;

    /**
     * @param margin top margin of the entry in dp
     */
    public SyridexSeeResumView(Context context, int margin) {
        super(context, margin);
        // The views are found after super(...), so they must already be in the hierarchy by then;
        // otherwise findViewById gives null and setUI fails.
        tv_item_resume_time = (TextView) findViewById(R.id.tv_item_resume_time);
        tv_item_resume_companyname = (TextView) findViewById(R.id.tv_item_resume_companyname);
        tv_item_resume_workname = (TextView) findViewById(R.id.tv_item_resume_workname);
        tv_item_resume_body = (TextView) findViewById(R.id.tv_item_resume_body);
    }

    public void setUI(String time, String companyName, String workName, String body) {
        tv_item_resume_time.setText(time);
        tv_item_resume_companyname.setText(companyName);
        // Made visible on every call, so the position line shows whatever its state in the layout.
        tv_item_resume_workname.setVisibility(VISIBLE);
        tv_item_resume_workname.setText(workName);
        tv_item_resume_body.setText(body);
    }
}
