/*
 * Shows a screen with a title bar, three tab labels, a red underline image and a ViewPager holding
 * a single SyridexAnnouncementFragment. onCreate reads the screen width, builds the views and
 * pager, and then registers click handlers on the back arrow and the labels. A click on the back
 * arrow closes the screen here; every click is passed on to the base class. imageMove slides the
 * underline in steps of one third of the screen width, and getResources resets the resource
 * configuration to defaults on each call.
 */
package com.syridex.zhaopin.partactivity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.SyridexFragmentAdapter;
import com.syridex.zhaopin.bases.SyridexBaseUnSwipeFragmentActivity;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.yunxin.main.fragment.SyridexAnnouncementFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:谁看过我
 */
public class WhoSawMeActivity extends SyridexBaseUnSwipeFragmentActivity {

    private ImageView img_title_backup;
    private TextView text_top_title, text_top_regist, line_top_title;
    private TextView txt_inteview_invition, txt_uninteview, txt_unconsidered;
    private ImageView img_red_line;
    private ViewPager inteview_viewpager;

    private SyridexFragmentAdapter adapter;
    private List<Fragment> fragmentList;
    private SyridexAnnouncementFragment inviteFragment;

    //屏宽
    private int screenWidth = 0;
    /**
     * Tab the underline animates from; this class never assigns it, so it stays -1.
     */
    private int currenttab = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_saw);
        Eyes.setStatusBarLightMode(this);
        // Read through the overridden getResources, so the width is taken after the configuration
        // has been reset to defaults.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        initViewBase();
        bindListener();
    }

    @Override
    public void initViewBase() {
        super.initViewBase();
        img_title_backup = (ImageView) findViewById(R.id.img_title_backup);
        text_top_title = (TextView) findViewById(R.id.text_top_title);
        text_top_regist = (TextView) findViewById(R.id.text_top_regist);
        line_top_title = (TextView) findViewById(R.id.line_top_title);
        text_top_title.setText("谁看过我");
        text_top_regist.setVisibility(View.GONE);
        line_top_title.setVisibility(View.GONE);
        txt_inteview_invition = (TextView) findViewById(R.id.txt_inteview_invition);
        txt_uninteview = (TextView) findViewById(R.id.txt_uninteview);
        txt_unconsidered = (TextView) findViewById(R.id.txt_unconsidered);
        img_red_line = (ImageView) findViewById(R.id.img_red_line);
        inteview_viewpager = (ViewPager) findViewById(R.id.inteview_viewpager);
        // Keeps one page on each side of the visible page alive.
        inteview_viewpager.setOffscreenPageLimit(1);
        fragmentList = new ArrayList<Fragment>();
        inviteFragment = new SyridexAnnouncementFragment();
        fragmentList.add(inviteFragment);
        adapter = new SyridexFragmentAdapter(getSupportFragmentManager(), fragmentList,inteview_viewpager);
        inteview_viewpager.setAdapter(adapter);
    }

    @Override
    public void bindListener() {
        super.bindListener();
        // The activity is its own click listener; onClick handles only the back arrow and leaves
        // the tab labels to super.onClick.
        img_title_backup.setOnClickListener(this);
        txt_inteview_invition.setOnClickListener(this);
        txt_uninteview.setOnClickListener(this);
        txt_unconsidered.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.img_title_backup) {
            finish();
            // Plays the slide-right exit animation, with no enter animation for the screen
            // underneath.
            overridePendingTransition(0, R.anim.base_slide_right_out);
        }

    }
    @Override
    public void imageMove(int targetTab) {
        super.imageMove(targetTab);

        // Positions are the tab index times a third of the width. With screenWidth 1080 and
        // currenttab -1, moving to tab 1 slides from -360 to 360.
        int curX = currenttab * (screenWidth / 3);
        int topbarX = targetTab * (screenWidth / 3);
        TranslateAnimation ta = new TranslateAnimation(curX, topbarX, 0, 0);
        // setFillAfter keeps the underline at its end position after the 100 ms animation instead
        // of letting it snap back.
        ta.setFillAfter(true);
        ta.setDuration(100);
        img_red_line.startAnimation(ta);

    }

    @Override
    public void changeView(int position) {
        super.changeView(position);
    }

    /**
     * Replaces the configuration with defaults on every call, so settings such as the system font
     * scale are dropped and sp text sizes render as at scale 1.0.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }


}
