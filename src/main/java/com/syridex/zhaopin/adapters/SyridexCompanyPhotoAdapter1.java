/*
 * Shows company-environment photos from a list of maps, where index 0 is kept as the add-photo
 * tile and each later row loads its map's "photo" value through Glide with rounded corners. The
 * flag set by setIsDelete is shared by every row: it shows the per-photo checkboxes in delete mode
 * and hides them otherwise. Each row's checked state is read from the map's "isChoice" string. Row
 * views are recycled, with their child views kept in a ViewHolder stored as the view's tag.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.views.GlideRoundTransform;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 公司环境的适配器
 */
public class SyridexCompanyPhotoAdapter1 extends BaseAdapter {
    /**
     * Each entry is expected to hold a "photo" value Glide can load and an "isChoice" value; index
     * 0 stands for the add tile, so it counts toward the size.
     */
    public ArrayList<HashMap<String, Object>> list;
    private LayoutInflater inflater;
    /**
     * Scratch reference to the holder of the row currently being bound; it only means something
     * inside getView.
     */
    private ViewHolder viewHolder;
    private Context context;
    private ArrayList<String> checkedPhotoId = new ArrayList<>(12);

    public SyridexCompanyPhotoAdapter1(ArrayList<HashMap<String, Object>> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private boolean isDelete;

    /**
     * notifyDataSetChanged makes every visible row rebind, so checkbox visibility follows the new
     * flag at once.
     */
    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
        notifyDataSetChanged();

    }


    /**
     * The count includes the add tile at index 0; if the size call throws inside the try, 0 is
     * returned.
     */
    public int getCount() {
        int count = 0;
        Log.i("-----getCount", "" + list.size());
        try {
            count = list.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_com_photo, null);
            viewHolder = new ViewHolder();
            viewHolder.photo = (ImageView) convertView
                    .findViewById(R.id.item_img_com_photo);
            viewHolder.icon_gallery_delete = (ImageView) convertView.findViewById(R.id.icon_gallery_delete);
            viewHolder.check_gallery_delete = (CheckBox) convertView.findViewById(R.id.check_gallery_delete);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // 第一项是添加图片的入口，超过10张时显示上限提示
        if (position == 0) {
            viewHolder.check_gallery_delete.setVisibility(View.GONE);
            // For example, 11 entries means the add tile plus 10 photos, so the tile switches to
            // the limit image; with 10 entries or fewer it stays the add image.
            if (list.size() > 10) {
                Glide.with(context)
                        .load(R.drawable.at_most_ten)
                        .apply(new RequestOptions().transform(new GlideRoundTransform(context, 10)))
                        .into(viewHolder.photo);
            } else {
                Glide.with(context)
                        .load(R.drawable.img_add_photo)
                        .apply(new RequestOptions().transform(new GlideRoundTransform(context, 10)))
                        .into(viewHolder.photo);
            }
        } else {
            viewHolder.check_gallery_delete.setVisibility(View.VISIBLE);
            // Photo rows show their checkbox only while delete mode is on.
            viewHolder.check_gallery_delete.setVisibility(isDelete ? View.VISIBLE : View.GONE);
            Glide.with(context)
                    .load(list.get(position).get("photo"))
                    .apply(new RequestOptions().transform(new GlideRoundTransform(context, 10)))
                    .into(viewHolder.photo);
        }

        // The checked state is reset on every bind, including index 0 where the box is hidden, so
        // a recycled view never keeps another row's check; the entry at index 0 must also carry an
        // "isChoice" value, and only the string "true" counts as checked.
        if (list.get(position - 0).get("isChoice").equals("true")) {
            viewHolder.check_gallery_delete.setChecked(true);

        } else {
            viewHolder.check_gallery_delete.setChecked(false);

        }

        return convertView;
    }


    /**
     * Static holder for the three child views of one recycled row.
     */
    static class ViewHolder {
        ImageView photo;
        ImageView icon_gallery_delete;
        CheckBox check_gallery_delete;

    }

}
