/*
 * Shows the signed-in user's head image full size and sends the change button to a profile editor
 * chosen by role. onResume reloads the image every time, so an edit made there shows as soon as
 * the user comes back.
 */
package com.syridex.zhaopin.partactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexUtil;

/**
 * 我的头像：大图查看。The change button leads to the profile editor of the current role, where the
 * head image is replaced.
 */
public class SyridexMyPhotoActivity extends SyridexBaseActivity {

    @BindView(R.id.img_photo_big)
    ImageView img_photo_big;
    @BindView(R.id.img_change_photo)
    ImageView img_change_photo;
    @BindView(R.id.img_title_backup)
    ImageView img_title_backup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_my_photo);
        ButterKnife.bind(this);
        bindViewListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every return, so a head changed in the editor shows at once.
        String head = SyridexUtil.getUserHead();
        // An empty head address shows the default drawable directly, without calling Glide.
        if (TextUtils.isEmpty(head)) {
            img_photo_big.setImageResource(R.drawable.icon_default_head);
        } else {
            // The default drawable also stands in while the remote image is loading.
            Glide.with(this).load(head).apply(new RequestOptions().placeholder(R.drawable.icon_default_head)).into(img_photo_big);
        }
    }

    @Override
    public void bindViewListeners() {
        img_title_backup.setOnClickListener(this);
        img_change_photo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_title_backup) {
            finish();
        } else if (id == R.id.img_change_photo) {
            // The role is checked at tap time: a company goes to SyridexUserDataActivity, and
            // everyone else goes to SyridexUserDataResumeActivity.
            SyridexJumpUtils.doJumpToActivity(this, SyridexUtil.checkIsCompany(this)
                    ? SyridexUserDataActivity.class : SyridexUserDataResumeActivity.class);
        }
    }
}
