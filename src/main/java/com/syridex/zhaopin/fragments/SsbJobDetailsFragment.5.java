package com.syridex.zhaopin.fragments;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syridex.zhaopin.models.JobDetailModel;
import com.syridex.zhaopin.models.PartJobDetailModel;
import com.syridex.zhaopin.models.VideoTopicsModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexPhotoShowActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.ObservableScrollView;
import com.syridex.zhaopin.views.dialog.SharePictureAndPosterDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Job detail page for either a full-time or a part-time position. The flag field picks which model
 * is read, and that model feeds the enterprise photo strip and the video-recording reminder.
 */
public class SsbJobDetailsFragment extends Fragment implements SharePictureAndPosterDialog.OnClickShareListener, View.OnClickListener, ObservableScrollView.ScrollViewListener {

    private static final String TAG = SsbJobDetailsFragment.class.getSimpleName();
    @BindView(R.id.layout_position_details_photo3)
    LinearLayout layout_position_details_photo3;
    @BindView(R.id.layout_position_details_photo_content3)
    LinearLayout layout_position_details_photo_content3;
    @BindView(R.id.rel_remind)
    RelativeLayout rel_remind;

    private PartJobDetailModel partJobDetailModel;
    private JobDetailModel  positionModel;
    /**
     * 0 means positionModel is the source. Any other value means partJobDetailModel is used, along
     * with its ptjId endpoint.
     */
    private int flag;

    private int SCROLL_STATE;

    private OnFragmentInteractionListener mListener;
    private int id;
    private boolean isCollected;
    private boolean isDeletePosition;
    private String from;
    private int enterpriseUserId;

    /**
     * Slot 0 holds an empty map, so enterprise photo i sits at index i + 1. The photo viewer
     * receives this list together with a one-based "sub".
     */
    private List<Map<String, Object>> photos;
    private VideoTopicsModel videoTopicsModel;
    private boolean isVisibleToUser; // 此页面是否可见

    public interface OnFragmentInteractionListener {
        void onTitleBackByScroll(int isShare);

        void onTitleMenuByScroll(int isShare, boolean isCollect, String from);

        void onTitleSetName(String name);

        void onIsShow(boolean isShow);
    }

    /**
     * Only a response whose getNo() is 1 replaces videoTopicsModel. Null responses and errors
     * leave the previous value in place.
     */
    private void getVideoTopics() {
        RetrofitHelper.getServer().getVideoTopics(2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<VideoTopicsModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(VideoTopicsModel value) {
                if (value == null)
                    return;
                if (value.getNo() == 1) {
                    videoTopicsModel  = value;
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The response body and any error are ignored. The model matching flag must already hold a
     * detail with an enterprise, because its id is read without null checks.
     */
    public void videoRecordRemind(String topicId) {
        OkRequestParams requestParams = new OkRequestParams();
        requestParams.put("euid",String.valueOf(enterpriseUserId));
        requestParams.put("uid", SyridexUtil.getEid(getContext()));
        requestParams.put("topicId", topicId);
        requestParams.put("type", "1");
        // Full-time jobs send jobId to one endpoint and part-time jobs send ptjId to another. All
        // other fields are shared.
        if (flag == 0) {
            requestParams.put("eid", String.valueOf(positionModel.getDetail().getEnterprise().getId()));
            requestParams.put("jobId", String.valueOf(id));
            RetrofitHelper.getServer().shootVideoReminderAfterJob(requestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(ResponseBody value) {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {

                }
            });
        }else {
            requestParams.put("eid", String.valueOf(partJobDetailModel.getDetail().getEnterprise().getId()));
            requestParams.put("ptjId", String.valueOf(id));
            RetrofitHelper.getServer().shootVideoReminderAfterJobForPtj(requestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(ResponseBody value) {
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * The reminder bar is hidden when the enterprise already has at least one video. Otherwise it
     * is shown and topics are fetched.
     */
    void addVideo() {
        if (flag == 0) {
            if (positionModel != null && positionModel.getDetail() != null) {
                if (positionModel.getDetail().getEnterprise() != null && positionModel.getDetail().getEnterprise().getVideos() != null && positionModel.getDetail().getEnterprise().getVideos().size() > 0) {//有视频
                    rel_remind.setVisibility(View.GONE);
                }else {
                    rel_remind.setVisibility(View.VISIBLE);
                    getVideoTopics();
                    String remindIdList = SyridexPreferenceManager.getInstance().getRemindIdList();
                    // The remind request goes out only when a stored remind id list exists and the
                    // page is currently visible, so a page loaded off screen sends nothing.
                    if (!TextUtils.isEmpty(remindIdList)&&isVisibleToUser) {
                        videoRecordRemind(remindIdList);
                    }

                }
            }
        }else if (partJobDetailModel != null && partJobDetailModel.getDetail() != null && partJobDetailModel.getDetail().getEnterprise() != null && partJobDetailModel.getDetail().getEnterprise().getVideos() != null && partJobDetailModel.getDetail().getEnterprise().getVideos().size() > 0) {//有视频
            rel_remind.setVisibility(View.GONE);
        }else {
            rel_remind.setVisibility(View.VISIBLE);
            getVideoTopics();
            String remindIdList = SyridexPreferenceManager.getInstance().getRemindIdList();
            if (!TextUtils.isEmpty(remindIdList)&&isVisibleToUser) {
                videoRecordRemind(remindIdList);
            }

        }
        // Set on every call, even when positionModel or its detail is still null and the bar is
        // left untouched.
        SCROLL_STATE = 1;
        if (mListener != null&&isVisibleToUser) {
            mListener.onTitleMenuByScroll(2, isCollected, from);
        }
    }

    private List<PartJobDetailModel.DetailBean.EnterpriseBeanXX.PhotosBean> photosBeanList;
    private List<JobDetailModel.DetailBean.EnterpriseBeanXX.PhotosBean>     photoList;

    /**
     * The model chosen by flag must have a non-null detail and enterprise. A null or empty photo
     * list hides the whole photo section.
     */
    private void addPhoto2() {
        if (flag == 0) {
            photoList = positionModel.getDetail().getEnterprise().getPhotos();
            if (photoList == null || photoList.isEmpty()) {
                layout_position_details_photo_content3.setVisibility(View.GONE);
                return;
            }
            layout_position_details_photo_content3.setVisibility(View.VISIBLE);
            int size = photoList.size();
            // One placeholder view per photo is added before any load starts, so each async
            // callback can swap the view at its own index. Callbacks that finish out of order
            // still leave the photos in list order.
            layout_position_details_photo3.removeAllViews();

            // photoList is already assigned at this point, which initPhotoList relies on because
            // it iterates it.
            if (size > 0) initPhotoList();

            for (int i = 0; i < size; i++) {
                final JobDetailModel.DetailBean.EnterpriseBeanXX.PhotosBean detailBean = photoList.get(i);
                ImageView image = new ImageView(getContext());
                layout_position_details_photo3.addView(image);
                final int finalI = i;
                try {

                    Glide.with(getContext()).asBitmap().load(detailBean.getPhoto()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            Log.e(TAG, "onResourceReady: ");
                            // The callback can arrive after the fragment is detached, and without
                            // a context no view can be built.
                            if (getContext() == null) {
                                return;
                            }
                            int w = resource.getWidth();
                            int h = resource.getHeight();
                            final ImageView imgView = new ImageView(getContext());
                            imgView.setScaleType(ImageView.ScaleType.FIT_XY);
                            imgView.setTag(R.id.tag_image, finalI);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                imgView.setTransitionName("photo");
                            }
                            // Taps are ignored once the position is marked deleted.
                            imgView.setOnClickListener(view -> {
                                if (!isDeletePosition) {
                                    int id1 = (int) view.getTag(R.id.tag_image);
                                    Intent in = new Intent(getActivity(), SyridexPhotoShowActivity.class);
                                    Bundle b = new Bundle();
                                    b.putSerializable("img_url", (Serializable) photos);
                                    b.putString("flag", "hide");
                                    // Shifted by one to skip the empty map at the head of photos.
                                    b.putInt("sub", id1 + 1);
                                    in.putExtras(b);

                                    // Scene transitions need API 21 or higher, matching the
                                    // transition name set above.
                                    if (android.os.Build.VERSION.SDK_INT > 20) {
                                        startActivity(in, ActivityOptions.makeSceneTransitionAnimation(getActivity(), view, "photo").toBundle());
                                    } else {
                                        startActivity(in);
                                    }
                                }
                            });
                            int imgHeight = SyridexDensityUtil.dip2px(getContext(), 100f);
                            // Height is fixed at 100dp and width follows the bitmap's aspect
                            // ratio. For example, an 800x400 bitmap gives 200dp wide by 100dp
                            // high, and both are then converted to pixels.
                            int imgWidth = SyridexDensityUtil.dip2px(getContext(), (float) w / h * 100);
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(imgWidth, imgHeight);
                            lp.setMargins(0, 0, SyridexDensityUtil.dip2px(getContext(), 10f), 0);
                            // The bitmap from the first load is used here only for its size. The
                            // image is loaded again into the new view.
                            Glide.with(getContext()).load(detailBean.getPhoto()).into(imgView);
                            // Replaces the placeholder added for this index in the loop.
                            layout_position_details_photo3.removeViewAt(finalI);
                            layout_position_details_photo3.addView(imgView, finalI, lp);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            photosBeanList = partJobDetailModel.getDetail().getEnterprise().getPhotos();
            if (photosBeanList == null || photosBeanList.isEmpty()) {
                layout_position_details_photo_content3.setVisibility(View.GONE);
                return;
            }
            layout_position_details_photo_content3.setVisibility(View.VISIBLE);
            int size = photosBeanList.size();
            layout_position_details_photo3.removeAllViews();

            if (size > 0) {
                initPhotoList2();
            }

            for (int i = 0; i < size; i++) {
                Log.e(TAG, "addPhoto: " + i);
                final PartJobDetailModel.DetailBean.EnterpriseBeanXX.PhotosBean detailBean = photosBeanList.get(i);
                ImageView image = new ImageView(getContext());
                layout_position_details_photo3.addView(image);
                final int finalI = i;
                try {
                    Glide.with(getContext()).asBitmap().load(detailBean.getPhoto()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            Log.e(TAG, "onResourceReady: ");
                            if (getContext() == null) {
                                return;
                            }
                            int w = resource.getWidth();
                            int h = resource.getHeight();
                            final ImageView imgView = new ImageView(getContext());
                            imgView.setScaleType(ImageView.ScaleType.FIT_XY);
                            imgView.setTag(R.id.tag_image, finalI);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                imgView.setTransitionName("photo");
                            }
                            imgView.setOnClickListener(view -> {
                                if (!isDeletePosition) {
                                    int id1 = (int) view.getTag(R.id.tag_image);
                                    Intent in = new Intent(getActivity(), SyridexPhotoShowActivity.class);
                                    Bundle b = new Bundle();
                                    b.putSerializable("img_url", (Serializable) photos);
                                    b.putString("flag", "hide");
                                    b.putInt("sub", id1 + 1);
                                    in.putExtras(b);

                                    if (android.os.Build.VERSION.SDK_INT > 20) {
                                        startActivity(in, ActivityOptions.makeSceneTransitionAnimation(getActivity(), view, "photo").toBundle());
                                    } else {
                                        startActivity(in);
                                    }
                                }
                            });
                            int imgHeight = SyridexDensityUtil.dip2px(getContext(), 100f);
                            int imgWidth = SyridexDensityUtil.dip2px(getContext(), (float) w / h * 100);
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(imgWidth, imgHeight);
                            lp.setMargins(0, 0, SyridexDensityUtil.dip2px(getContext(), 10f), 0);
                            Glide.with(getContext()).load(detailBean.getPhoto()).into(imgView);
                            layout_position_details_photo3.removeViewAt(finalI);
                            layout_position_details_photo3.addView(imgView, finalI, lp);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    void initPhotoList() {
        if (photos == null) {
            photos = new ArrayList<>();
        } else {
            photos.clear();
        }
        // Empty leading entry, so photo i ends up at index i + 1, which the viewer's "sub" relies
        // on.
        photos.add(new HashMap<String, Object>());
        for (JobDetailModel.DetailBean.EnterpriseBeanXX.PhotosBean p : photoList) {
            Map<String, Object> map = new HashMap<>();
            map.put("pid", p.getId());
            map.put("photo", p.getPhoto());
            map.put("pos", p.getPos());
            photos.add(map);
        }
    }

    /**
     * Same layout as initPhotoList, built from photosBeanList for part-time jobs.
     */
    void initPhotoList2() {
        if (photos == null) {
            photos = new ArrayList<>();
        } else {
            photos.clear();
        }
        photos.add(new HashMap<String, Object>());
        for (PartJobDetailModel.DetailBean.EnterpriseBeanXX.PhotosBean p : photosBeanList) {
            Map<String, Object> map = new HashMap<>();
            map.put("pid", p.getId());
            map.put("photo", p.getPhoto());
            map.put("pos", p.getPos());
            photos.add(map);
        }
    }

}
