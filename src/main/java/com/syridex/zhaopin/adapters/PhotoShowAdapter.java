/*
 * Shows a list of zoomable photos, one PhotoView per row, each loading its map entry under "photo"
 * through Glide with up to 5x zoom. A tap on a photo posts a PhotoShowHideEvent on the default
 * EventBus when flag equals "show". With any other flag it calls the OnFinishListener instead, so
 * that listener must be set before the first tap. updateRes and addRes change the backing list and
 * redraw every row. Two helper methods fetch a URL into a Bitmap on a worker thread while the
 * calling thread waits on join.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.OnSingleFlingListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.syridex.zhaopin.event.PhotoShowHideEvent;
import com.syridex.zhaopin.partactivity.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PhotoShowAdapter extends RecyclerView.Adapter<PhotoShowAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Backing rows, each read through its "photo" key. When the constructor receives a list, this
     * is that same object, so updateRes and addRes also change the caller's list.
     */
    private List<Map<String, Object>> datas;
    private LayoutInflater mInflater;
    private Context mContext;
    private int type;
    private RecyclerView mRecyclerView;
    /**
     * Result slot for getBitMBitmap. It is a field so the worker thread can write it and the
     * calling thread can read it after join.
     */
    Bitmap map = null;
    /**
     * Result slot for getbitmap, written by its worker thread and read after join.
     */
    Bitmap bitmap = null;
    /**
     * Selects the tap behaviour in onBindViewHolder: "show" posts an event, and any other value,
     * null included, calls mOnFinishListener.
     */
    private final String flag;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnFinishListener {
        void onFinish();
    }

    private OnItemClickListener mOnItemClickListener;
    private OnFinishListener mOnFinishListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnFinishListener(OnFinishListener mOnFinishListener) {
        this.mOnFinishListener = mOnFinishListener;
    }

    public PhotoShowAdapter(Context context, List<Map<String, Object>> datas, RecyclerView mRecyclerView, String flag) {
        mContext = context;
        // A null list becomes an empty one, so getItemCount, updateRes and addRes need no null
        // checks.
        if (datas == null) {
            this.datas = new ArrayList();
        } else {
            this.datas = datas;
        }

        mInflater = LayoutInflater.from(context);
        this.mRecyclerView = mRecyclerView;
        this.flag = flag;
    }


    @Override
    public PhotoShowAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_photo_show, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoShowAdapter.ViewHolder holder, final int position) {
        PhotoView zoomImg = (PhotoView)holder.getView(R.id.zoom_photo);
        zoomImg.setMaximumScale(5f);
        zoomImg.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                if(TextUtils.equals(flag,"show")) {
                    EventBus.getDefault().post(new PhotoShowHideEvent());
                }else {
                    // This call has no null check: with a flag other than "show", the
                    // OnFinishListener has to be set or this tap throws.
                    mOnFinishListener.onFinish();
                }
            }
        });
        zoomImg.setOnSingleFlingListener(new OnSingleFlingListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                Log.e("PhotoShowAdapter", "onFling: "+velocityX +" - " +velocityY );
                // Returning false reports the fling as not consumed, so this listener only logs
                // the two velocities.
                return false;
            }
        });
        // The "photo" value is handed to Glide unchanged, so it may be any model Glide accepts.
        // DiskCacheStrategy.ALL keeps both the source and the decoded result on disk for later
        // binds.
        Glide.with(mContext).asBitmap().load(datas.get(position).get("photo"))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(zoomImg);
    }


    /**
     * 在里获取网络图片成bitmap文件
     */
    public Bitmap getBitMBitmap(String urlpath) {
        // openConnection only builds the connection object. Connecting and decoding happen on the
        // worker, and join blocks this call until the worker ends, so map is filled before it is
        // returned.
        try {
            final URL url = new URL(urlpath);
            final URLConnection conn = url.openConnection();
            map = null;
            Thread worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    InputStream inputStream = null;
                    try {
                        conn.connect();
                        inputStream = conn.getInputStream();
                        map = BitmapFactory.decodeStream(inputStream);
                    } catch (Exception e) {
                        // A failed connect or read leaves map null, and null is what the method
                        // then returns.
                        e.printStackTrace();
                    }
                }
            });
            worker.start();
            worker.join();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    public Bitmap getbitmap(String imageUri) {
        try {
            URL myFileUrl = new URL(imageUri);
            final HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            // Here the connect runs on the calling thread; only reading and decoding the stream
            // run on the worker.
            conn.connect();
            bitmap = null;
            Thread worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    InputStream is = null;
                    try {
                        is = conn.getInputStream();
                        bitmap = BitmapFactory.decodeStream(is);

                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
            worker.start();
            worker.join();

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            bitmap = null;
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    public String getItem(int position) {
        // Returns null only for an empty list. Otherwise the position must be in range and the
        // entry must hold a non-null "photo" value.
        return datas.size() == 0 ? null : datas.get(position).get("photo").toString();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Caches findViewById results by id so later getView calls on the same row skip the
         * lookup. An id that is not found is cached as null as well.
         */
        private Map<Integer, View> mCatchView = new HashMap();

        public ViewHolder(View view) {
            super(view);
        }

        public View getView(int id) {
            View view;
            if (mCatchView.containsKey(id)) {
                view = mCatchView.get(id);
            } else {
                view = itemView.findViewById(id);
                mCatchView.put(id, view);
            }
            return view;
        }
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void updateRes(List<Map<String, Object>> list) {
        // A null list is ignored. Otherwise the contents are replaced in place and every row is
        // redrawn.
        if (list != null) {
            datas.clear();
            datas.addAll(list);
            this.notifyDataSetChanged();
        }
    }

    public void addRes(List<Map<String, Object>> list) {
        if (list != null) {
            datas.addAll(list);
            this.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View v) {
        // Expects the clicked view's tag to hold an Integer position. mOnItemClickListener is
        // called without a check, so it must be set.
        int position = (int) v.getTag();
        Log.e("周期4", "onClick: ");
        mOnItemClickListener.onItemClick(position);
    }
}
