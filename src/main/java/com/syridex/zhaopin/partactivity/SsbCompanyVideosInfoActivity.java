/*
 * Shows a company's video topics as swipeable pages built by CompanyVideoTopicPagerAdapter, with a
 * tab strip above. The topic names, ids, uid, origin and start position come from the launching
 * Intent. getBeforeData must therefore run before initLayoutViews builds the adapter from them.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.adapters.CompanyVideoTopicPagerAdapter;
import com.syridex.zhaopin.bases.SyridexBaseFragmentActivity;
import com.syridex.zhaopin.models.MainVideoTab;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.views.PagerSlidingTabStrip;

import java.util.ArrayList;

/**
 * 公司视频翻页
 */

public class SsbCompanyVideosInfoActivity extends SyridexBaseFragmentActivity {

    @BindView(R.id.img_title_backup2)
    ImageView img_title_backup2;
    @BindView(R.id.text_top_title2)
    TextView text_top_title2;
    @BindView(R.id.img_top_share2)
    ImageView img_top_share2;
    @BindView(R.id.tabs_videos)
    PagerSlidingTabStrip tabs_videos;
    @BindView(R.id.vp_main_video)
    ViewPager vp_main_video;

    private CompanyVideoTopicPagerAdapter pagerAdapter;
    private String uid;
    private int position;
    private ArrayList<String> topicName;
    private ArrayList<Integer> topicId;
    private String origin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ssb_company_videos_info);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);

        getBeforeData();
        initLayoutViews();
        bindViewListeners();
    }

    private void getBeforeData() {
        Intent intent = getIntent();
        // Without an Intent bundle, the lists, uid and origin stay null and position stays 0.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                topicName = bundle.getStringArrayList("topicName");
                topicId = bundle.getIntegerArrayList("topicId");
                uid = bundle.getString("uid");
                origin = bundle.getString("origin");
                position = bundle.getInt("position");
            }
        }
    }

    public void initLayoutViews() {
        text_top_title2.setText("企业视频");
        img_top_share2.setVisibility(View.GONE);

        pagerAdapter = new CompanyVideoTopicPagerAdapter(getSupportFragmentManager(), this, topicName, topicId, uid, origin);
        // Keeps as many pages alive on each side as MainVideoTab has values, regardless of how
        // many topics there are.
        vp_main_video.setOffscreenPageLimit(MainVideoTab.values().length);
        vp_main_video.setAdapter(pagerAdapter);
        // The strip reads its tabs from the pager, so it is attached after setAdapter.
        tabs_videos.setViewPager(vp_main_video);
        // Selects the page at the passed position, which SsbCompanyVideosActivity sets from the
        // tapped list row.
        vp_main_video.setCurrentItem(position);
    }

    public void bindViewListeners() {
        // Only the back arrow is wired; onClick finishes the activity for it.
        img_title_backup2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_backup2:
                finish();
                break;

            default:
                break;
        }
    }
}
