/*
 * Shows a reward notice whose title and content come from the launching intent, and offers two
 * exits: closing the screen, or opening SyridexBannerActivity at a fixed URL and then closing.
 * onCreate inflates the layout, binds the views, then fills in the text and wires the clicks. That
 * order is required because the later steps use the bound fields.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;

public class SyridexRewardTipActivity extends SyridexBaseActivity {


    @BindView(R.id.img_reward)
    ImageView imgReward;
    @BindView(R.id.reward_title)
    TextView rewardTitle;
    @BindView(R.id.reward_content)
    TextView rewardContent;
    @BindView(R.id.reward_tip)
    TextView rewardTip;
    @BindView(R.id.lin_score)
    RelativeLayout linScore;
    @BindView(R.id.img_close)
    ImageView imgClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_reward_tip);
        // Must follow setContentView, since binding looks views up in the inflated layout.
        ButterKnife.bind(this);
        initLayoutViews();
        bindViewListeners();
    }

    @Override
    public void initLayoutViews() {
        super.initLayoutViews();
        // getStringExtra returns null when the launcher did not supply the extra.
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        rewardTitle.setText(title);
        rewardContent.setText(content);
    }

    @Override
    public void bindViewListeners() {
        super.bindViewListeners();
        // Passing this works because the listener interface comes from the base class; both views
        // route to onClick below.
        imgClose.setOnClickListener(this);
        rewardTip.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clicks on any other id fall through the switch with no action beyond the base handler.
        switch (v.getId()) {
            case R.id.img_close:
                finish();
                break;

            case R.id.reward_tip:
                Intent intent = new Intent(SyridexRewardTipActivity.this, SyridexBannerActivity.class);
                // If a SyridexBannerActivity is already in the task, the activities above it
                // are cleared instead of a second copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("url", SyridexInterfaceUrl.PROP_INTRODUCE);
                intent.putExtra("flag", "hide");
                startActivity(intent);
                // Finishing after startActivity takes this notice off the back stack, so returning
                // from the banner screen does not show it again.
                finish();
                break;
        }
    }
}
