/*
 * Builds one resume-style entry by inflating a layout into this LinearLayout, and lets callers
 * fill in the company name, time and body while the job-title line stays hidden. Every constructor
 * stores the context first, then runs initView, initData and setListener in that order. The two
 * hook methods are empty here and can be overridden by subclasses. Only the (Context, int)
 * constructor sets a top margin; the other two leave margin at 0.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexDensityUtil;

public class SyridexSeeResumView2 extends LinearLayout {

    public SyridexSeeResumView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
        initData();
        setListener();
    }

    public SyridexSeeResumView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        initData();
        setListener();
    }
    private View img_item_resume_biaoshi2;
    private ImageView img_item_resume_biaoshi;
    private TextView tv_item_resume_companyname;
    private TextView tv_item_resume_workname;
    private TextView tv_item_resume_time;
    private TextView tv_item_resume_body;
    /**
     * Top margin in dp, converted to pixels in initView; it stays zero unless it is passed to the
     * (Context, int) constructor.
     */
    private int margin;
    public SyridexSeeResumView2(Context context, int margin) {
        super(context);
        this.context=context;
        this.margin=margin;
        initView();
        initData();
        setListener();
    }
    /**
     * Needs context to be set already, because the inflater and dip2px both use it. The
     * LayoutParams of lin_content are changed in place, and the cast requires them to be
     * LinearLayout.LayoutParams.
     */
    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.item_my_resume_evenwork3, this);
        LinearLayout lin_content = (LinearLayout) findViewById(R.id.lin_content);
        LinearLayout.LayoutParams linParams = (LayoutParams) lin_content.getLayoutParams();
        linParams.setMargins(0,SyridexDensityUtil.dip2px(context,margin),0,0);
        img_item_resume_biaoshi = (ImageView) findViewById(R.id.img_item_resume_biaoshi);
        img_item_resume_biaoshi2 = findViewById(R.id.img_item_resume_biaoshi2);
        tv_item_resume_time = (TextView) findViewById(R.id.tv_item_resume_time);
        tv_item_resume_companyname = (TextView) findViewById(R.id.tv_item_resume_companyname);
        tv_item_resume_workname = (TextView) findViewById(R.id.tv_item_resume_workname);
        tv_item_resume_body = (TextView) findViewById(R.id.tv_item_resume_body);
    }
    /**
     * Swaps the marker: the ImageView marker is hidden and the plain View marker is shown in its
     * place.
     */
    public void setImage(){
        img_item_resume_biaoshi.setVisibility(GONE);
        img_item_resume_biaoshi2.setVisibility(VISIBLE);
    }
    /**
     * The job-title view is hidden on every call, so this entry never shows a work name.
     */
    public void setUI(String companyName,String time,String body){
        tv_item_resume_time.setText(time);
        tv_item_resume_companyname.setText(companyName);
        tv_item_resume_workname.setVisibility(GONE);
        tv_item_resume_body.setText(body);
    }
    protected void initData() {
    }

    protected void setListener() {
    }
    private Context context;
}
