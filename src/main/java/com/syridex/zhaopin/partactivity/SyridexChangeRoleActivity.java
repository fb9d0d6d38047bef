/*
 * Shows two image buttons that choose between recruiting and job seeking, then move on to the main
 * screen. onCreate opens the preferences editor, attaches the listeners and posts a
 * MessageCountEvent with count 0 on the default EventBus. Each tap writes the role string
 * synchronously and then starts SyridexMainActivity2 with type "changerole"; this screen is not
 * finished. When the system reports the UI hidden, the bitmaps behind both images are recycled.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.event.MessageCountEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Role picker. It stores the chosen role in the "role_data" preferences and opens
 * SyridexMainActivity2; the back key is swallowed, so the user has to pick a role.
 */
public class SyridexChangeRoleActivity extends SyridexBaseActivity implements View.OnClickListener{
    public static String role = "";
    @BindView(R.id.img_find_person)
    ImageView img_find_person;
    @BindView(R.id.img_find_job)
    ImageView img_find_job;
    /**
     * Both are created in onCreate, and the single editor is reused for every tap.
     */
    private SharedPreferences sp = null;
    private SharedPreferences.Editor editor = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_role);
        ButterKnife.bind(this);

        sp =   getSharedPreferences("role_data", MODE_PRIVATE);
        editor = sp.edit();

        bindViewListeners();
        // Sent once per creation of this screen, with a count of 0.
        EventBus.getDefault().post(new MessageCountEvent(0));
    }

    @Override
    public void bindViewListeners() {
        super.bindViewListeners();
        // Images load through Glide with the application context, so the loads are tied to the
        // application's lifecycle rather than this activity's.
        Glide.with(getApplicationContext()).load(R.drawable.img_find_person).apply(new RequestOptions().fitCenter()).into(img_find_person);
        Glide.with(getApplicationContext()).load(R.drawable.img_find_job).apply(new RequestOptions().fitCenter()).into(img_find_job);
        img_find_person.setOnClickListener(this);
        img_find_job.setOnClickListener(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down of back is consumed; the key-up and all other keys go to the default
        // handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK&& event.getAction() == KeyEvent.ACTION_DOWN){
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_find_person:
                // commit writes synchronously, so the role is stored before SyridexMainActivity2
                // starts.
                editor.putString("role","来招人");
                editor.commit();
                Intent intent1 = new Intent(SyridexChangeRoleActivity.this,SyridexMainActivity2.class);
                // Both buttons start the same activity with the same type; only the stored role
                // differs.
                intent1.setType("changerole");
                startActivity(intent1);
                break;
            case R.id.img_find_job:
                editor.putString("role","来找活");
                editor.commit();
                Intent intent2 = new Intent(SyridexChangeRoleActivity.this,SyridexMainActivity2.class);
                intent2.setType("changerole");
                startActivity(intent2);
                break;
            default:break;
        }
    }

    /**
     * 释放图片资源
     *
     * @param img
     */
    private void releaseImageViewResouce(ImageView img) {
        if (img == null) {
            return;
        }
        Drawable drawable = img.getDrawable();
        if (drawable != null && drawable instanceof BitmapDrawable) {
            BitmapDrawable bmpDrawable = (BitmapDrawable) drawable;
            Bitmap bmp = bmpDrawable.getBitmap();
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only TRIM_MEMORY_UI_HIDDEN frees anything; the running-level cases do nothing.
        switch (level) {
            case TRIM_MEMORY_RUNNING_MODERATE://应用运行中，系统内存开始偏低
                break;
            case TRIM_MEMORY_RUNNING_LOW://应用运行中，系统内存较低
                break;
            case TRIM_MEMORY_RUNNING_CRITICAL://应用运行中，系统内存极低
                break;
            case TRIM_MEMORY_UI_HIDDEN://用户界面对用户隐藏，释放UI资源
                Log.e("song", "UI被隐藏");
                releaseImageViewResouce(img_find_person);
                releaseImageViewResouce(img_find_job);
                break;
            default:
                break;
        }
    }
}
