/*
 * Shows a titled placeholder screen whose heading and image depend on the "flag" intent extra.
 * onCreate binds the views, then setTitle hides the share icon, applies the title and loads a
 * drawable into img_live_or_collection with Glide. It also registers the activity as the back
 * button's click listener, which onClick handles by finishing.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexBaseActivity;

/**
 * 直播专区class
 */
public class SyridexLiveActivity extends SyridexBaseActivity {
    @BindView(R.id.img_title_backup2)
    ImageView backIv;
    @BindView(R.id.text_top_title2)
    TextView titleTv;
    @BindView(R.id.img_top_share2)
    ImageView shareIv;
    @BindView(R.id.img_live_or_collection)
    ImageView img_live_or_collection;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live2);
        ButterKnife.bind(this);
        setTitle();
    }

    private void setTitle(){
        shareIv.setVisibility(View.GONE);
        Intent intent=getIntent();
        String title=intent.getStringExtra("flag");
        // A missing or empty flag leaves the layout's own title and image in place. A title
        // containing "我的收藏" gets the collection drawable, while "直播专区" and any other text get the
        // live drawable; the first check wins if both appear.
        if (!TextUtils.isEmpty(title)){
            titleTv.setText(title);
            if (title.contains("直播专区")){
                Glide.with(getApplicationContext()).load(R.drawable.icon_default_live).into(img_live_or_collection);
            }else if (title.contains("我的收藏")){
                Glide.with(getApplicationContext()).load(R.drawable.icon_default_collection).into(img_live_or_collection);
            }else {
                Glide.with(getApplicationContext()).load(R.drawable.icon_default_live).into(img_live_or_collection);
            }
        }
        backIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_title_backup2:
                finish();
                break;
        }
    }
}
