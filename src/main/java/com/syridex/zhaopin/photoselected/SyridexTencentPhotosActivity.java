/*
 * Lets the user pick several device images from a grid. loadPhotos fills photos from the media
 * store, and each tap goes through toggle, which keeps selected within maxCount and refreshes both
 * the grid and the done button's count. The adapter reads the same two lists, so each cell's tick
 * follows selected whenever it is redrawn. The done button returns the picked paths, and the back
 * button returns RESULT_CANCELED.
 */
package com.syridex.zhaopin.photoselected;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.Eyes;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 从手机相册选择多张照片。
 * Extras: "photoSize", how many photos the caller already has, and "totalSize", how many it may
 * have at most (9 when absent); so at most totalSize - photoSize can be picked. 完成 answers
 * RESULT_OK with the local paths of the picked photos, in picking order, under EXTRA_PHOTOS.
 */
public class SyridexTencentPhotosActivity extends SyridexBaseActivity {

    public static final String EXTRA_PHOTOS = "photos";
    private static final int DEFAULT_TOTAL = 9;

    private ImageView img_title_backup;
    private TextView text_top_title;
    private TextView text_top_regist;
    private GridView grid_photos;

    private final List<String> photos = new ArrayList<>();
    /**
     * Paths in tap order; it is an ArrayList so it can be put directly into the result as a
     * string-list extra.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxCount;
    private PhotoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_tencent_photos);
        Eyes.setStatusBarLightMode(this);
        int photoSize = getIntent().getIntExtra("photoSize", 0);
        int totalSize = getIntent().getIntExtra("totalSize", DEFAULT_TOTAL);
        // Example: photoSize 7 and totalSize 9 give 2 picks; if the caller already has more than
        // totalSize, the result is clamped to 0 and every new pick is refused.
        maxCount = Math.max(totalSize - photoSize, 0);
        initLayoutViews();
        bindViewListeners();
        loadPhotos();
    }

    @Override
    public void initLayoutViews() {
        img_title_backup = findViewById(R.id.img_title_backup);
        text_top_title = findViewById(R.id.text_top_title);
        text_top_regist = findViewById(R.id.text_top_regist);
        grid_photos = findViewById(R.id.grid_photos);
        text_top_title.setText("选择照片");
        adapter = new PhotoAdapter();
        grid_photos.setAdapter(adapter);
        // Called before any pick, so the button starts with its plain label.
        showCount();
    }

    @Override
    public void bindViewListeners() {
        img_title_backup.setOnClickListener(this);
        text_top_regist.setOnClickListener(this);
        grid_photos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes photos, the same list the adapter draws from.
                toggle(photos.get(position));
            }
        });
    }

    /**
     * The device's pictures, newest first; files that are gone are left out.
     */
    private void loadPhotos() {
        photos.clear();
        String[] projection = {MediaStore.Images.Media.DATA};
        // Newest first by DATE_ADDED; try-with-resources closes the cursor even if reading it
        // throws.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor leaves the list empty.
            if (cursor != null) {
                int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(column);
                    // Rows with a null path or a file that no longer exists are skipped, so every
                    // listed path pointed at an existing file when it was loaded.
                    if (path != null && new File(path).exists()) {
                        photos.add(path);
                    }
                }
            }
        } catch (SecurityException e) {
            // Without read permission the query throws SecurityException; a hint is shown and the
            // grid stays empty.
            toast("请先允许访问相册");
        }
        adapter.notifyDataSetChanged();
    }

    private void toggle(String path) {
        // Tapping a photo that is already picked unpicks it even at the limit; only new picks are
        // checked against maxCount.
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxCount) {
            // Example: with maxCount 2 and two photos picked, a third tap shows the limit message
            // and changes nothing.
            toast("最多只能选择" + maxCount + "张照片");
            return;
        } else {
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        showCount();
    }

    private void showCount() {
        // Example: two picks out of a maximum of 3 read 完成(2/3); with none picked, only the plain
        // label is shown.
        text_top_regist.setText(selected.isEmpty() ? "完成" : "完成(" + selected.size() + "/" + maxCount + ")");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_title_backup) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == R.id.text_top_regist) {
            // An empty pick shows a hint and keeps the screen open.
            if (selected.isEmpty()) {
                toast("请选择照片");
                return;
            }
            Intent data = new Intent();
            // The caller reads the picked paths under EXTRA_PHOTOS.
            data.putStringArrayListExtra(EXTRA_PHOTOS, selected);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(SyridexTencentPhotosActivity.this).inflate(R.layout.item_tencent_photo, parent, false);
            }
            ImageView iv_photo = convertView.findViewById(R.id.iv_photo);
            ImageView iv_selected = convertView.findViewById(R.id.iv_selected);
            String path = photos.get(position);
            // Each cell loads its image from the local file, cropped to fill the cell.
            Glide.with(SyridexTencentPhotosActivity.this).load(new File(path))
                    .apply(new RequestOptions().centerCrop()).into(iv_photo);
            // A recycled cell gets its tick reset from selected, so no tick from an earlier
            // position carries over.
            iv_selected.setSelected(selected.contains(path));
            return convertView;
        }
    }
}
