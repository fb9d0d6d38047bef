/*
 * Shows the introduction, address and photo strip for one enterprise inside a company-detail
 * screen. onCreate reads the request ids from the fragment arguments and the user's saved
 * coordinates. onViewCreated wires the address row and starts a single network request, and its
 * main-thread result fills the views through setEnterpriseData and then addPhoto2. The photo list
 * built there is shared with each thumbnail's click handler, which opens a full-screen viewer,
 * while the address row opens a map screen from the same stored model. The pending request's
 * Disposable is kept so onDestroyView can cancel it.
 */
package com.syridex.zhaopin.fragments;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syridex.zhaopin.bases.SyridexBaseFragment;
import com.syridex.zhaopin.models.FamousCompanydetailModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexAMapActivity;
import com.syridex.zhaopin.partactivity.SyridexPhotoShowActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 名企详情里的公司介绍页面
 */

public class SyridexComDetailInfoFragment extends SyridexBaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_position_detail_address_title)
    TextView tv_position_detail_address_title;
    @BindView(R.id.text_enterprise_introduce)
    TextView text_enterprise_introduce;
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;

    /**
     * Set only when a response with status 1 arrives; until then it is null and the address-row
     * click does nothing.
     */
    public FamousCompanydetailModel companyDetailsModel;
    /**
     * The detail part of the stored response; addPhoto2 reads its photos, so it must be assigned
     * before that call.
     */
    private FamousCompanydetailModel.DetailBean detailEntity;
    private int type;
    /**
     * User coordinates read once from preferences in onCreate and reused for both the request and
     * the map screen.
     */
    private String myLat = "", myLng = "";
    private int enterpriseId, euid;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must have been set by whoever created the fragment; keys that are absent read
        // as 0 through getInt.
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        myLat = SyridexPreferenceManager.getInstance().getMyLat();
        myLng = SyridexPreferenceManager.getInstance().getMyLng();
        enterpriseId = bundle.getInt("enterpriseId");
        // euid is what the request later sends as its id parameter.
        euid = bundle.getInt("euid");
        // uid is declared further down; it is sent with the enterprise request.
        uid = SyridexUtil.getEid(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout_* attributes are not resolved against the
        // container.
        View rootView = inflater.inflate(R.layout.fragment_com_detail_info, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindListener();
        // The request starts only after binding, because its callback writes into the bound views.
        getFamousEnterpriseData();
    }

    private void bindListener() {
        rl_address.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops onNext from reaching setEnterpriseData once the fragment's view is
        // destroyed.
        if (enterpriseDisposable != null) {
            enterpriseDisposable.dispose();
        }
        super.onDestroyView();
    }

    private String uid;
    private Disposable enterpriseDisposable;

    //加载公司信息
    public void getFamousEnterpriseData() {
        OkRequestParams params = new OkRequestParams();
        params.put("id", String.valueOf(euid));
        params.put("uid", uid);
        // TextUtils.isEmpty is true for null as well, so a missing coordinate is sent as an empty
        // string rather than omitted.
        params.put("lng", !TextUtils.isEmpty(myLng) ? myLng : "");
        params.put("lat", !TextUtils.isEmpty(myLat) ? myLat : "");
        RetrofitHelper
                .getServer()
                .getEnterpriseInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FamousCompanydetailModel>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Kept for onDestroyView to dispose.
                        enterpriseDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull FamousCompanydetailModel model) {
                        if (model == null) return;
                        int status = model.getStatus();
                        // Every status, including failures, is handed to
                        // SyridexUtil.checkLoginIsSuccess before the status-1 check.
                        SyridexUtil.checkLoginIsSuccess(status, getActivity());
                        // Any status other than 1 leaves the views and the stored model unchanged.
                        if (status != 1) return;

                        companyDetailsModel = model;
                        if (companyDetailsModel != null) {
                            FamousCompanydetailModel.DetailBean detail = companyDetailsModel.getDetail();
                            // A missing detail stops here, after companyDetailsModel has already
                            // been replaced with this response.
                            if (detail == null) return;
                            detailEntity = companyDetailsModel.getDetail();
                            setEnterpriseData(detailEntity);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    //赋值
    private void setEnterpriseData(FamousCompanydetailModel.DetailBean detailEntity) {

        // A blank intro falls back to fixed placeholder text.
        if (!TextUtils.isEmpty(detailEntity.getIntro())) {
            text_enterprise_introduce.setText(detailEntity.getIntro());
        } else {
            text_enterprise_introduce.setText("这家企业还没有填写企业介绍，去@招聘者了解更多吧！");
        }
        // City, district and street are joined with no separator and empty parts are skipped, e.g.
        // "A", "" and "B" give "AB".
        String address = "";
        if (!TextUtils.isEmpty(detailEntity.getNewcityStr())) {
            address += detailEntity.getNewcityStr();
        }
        if (!TextUtils.isEmpty(detailEntity.getNewdistrictStr())) {
            address += detailEntity.getNewdistrictStr();
        }
        if (!TextUtils.isEmpty(detailEntity.getShowAddress())) {
            address += detailEntity.getShowAddress();
        }
        // If all three parts are empty, the title keeps whatever text it already had.
        if (!TextUtils.isEmpty(address)) {
            tv_position_detail_address_title.setText(address);
        }
        addPhoto2();
    }

    @BindView(R.id.layout_position_details_photo_content3)
    LinearLayout layoutPositionDetailsPhotoContent3;
    @BindView(R.id.layout_position_details_photo3)
    LinearLayout layoutPositionDetailsPhoto3;
    private List<FamousCompanydetailModel.DetailBean.PhotosBean> photoList;
    /**
     * Mirror of photoList handed to the photo viewer: index 0 is an empty map and photo i sits at
     * index i+1.
     */
    private List<Map<String, Object>> photos;

    void initPhotoList() {
        if (photos == null) {
            photos = new ArrayList<>();
        } else {
            photos.clear();
        }
        // This leading empty entry is why the click handler sends sub + 1 to the viewer.
        Map<String, Object> mapadd = new HashMap<>();
        photos.add(mapadd);

        // photoList must be non-null here; addPhoto2 calls this only after checking it.
        for (FamousCompanydetailModel.DetailBean.PhotosBean photo : photoList) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("pid", photo.getId());
            map.put("photo", photo.getPhoto());
            map.put("pos", photo.getPos());
            photos.add(map);
        }
    }

    private void addPhoto2() {
        photoList = detailEntity.getPhotos();
        // A null or empty photo list hides the whole photo section.
        if (photoList != null && !photoList.isEmpty()) {
            layoutPositionDetailsPhotoContent3.setVisibility(View.VISIBLE);
            int length = photoList.size();
            // Cleared first so a repeated load does not append a second strip.
            layoutPositionDetailsPhoto3.removeAllViews();
            if (length > 0) {
                initPhotoList();
            }
            for (int i = 0; i < length; i++) {
                final FamousCompanydetailModel.DetailBean.PhotosBean obj = photoList.get(i);
                // A placeholder fills slot i at once so that loads finishing in any order replace
                // exactly their own slot: with three photos, if photo 2 loads first,
                // removeViewAt(2) removes the third placeholder, not an image already shown.
                ImageView tmp = new ImageView(getActivity());
                layoutPositionDetailsPhoto3.addView(tmp);
                try {
                    final int finalI = i;
                    // This load only measures the bitmap; the ImageView actually shown is created
                    // in the callback and loads the same URL again.
                    Glide.with(getActivity())
                            .asBitmap()
                            .load(obj.getPhoto())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    int intrinsicWidth = resource.getWidth();
                                    int intrinsicHeight = resource.getHeight();
                                    FragmentActivity activity = getActivity();
                                    ImageView image = new ImageView(activity);
                                    image.setScaleType(ImageView.ScaleType.FIT_XY);
                                    Glide.with(getContext()).load(obj.getPhoto()).into(image);
                                    // The index is stored as a tag and read back when the image is
                                    // clicked.
                                    image.setTag(R.id.tag_image, finalI);
                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                        image.setTransitionName("photo");
                                    }
                                    image.setOnClickListener(view -> {
                                        int sub = (Integer) view.getTag(R.id.tag_image);
                                        Intent intent;
                                        intent = new Intent(getActivity(), SyridexPhotoShowActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("img_url", (Serializable) photos);
                                        bundle.putString("flag", "hide");
                                        bundle.putInt("sub", sub + 1);
                                        intent.putExtras(bundle);
                                        // Uses a shared-element transition named "photo" on API 21
                                        // and above, a plain start otherwise.
                                        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT_WATCH) {
                                            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(
                                                    getActivity(), view, "photo").toBundle());
                                        } else {
                                            startActivity(intent);
                                        }
                                    });
                                    int dip2px = SyridexDensityUtil.dip2px(getActivity(), 100f);
                                    // Width keeps the bitmap's aspect ratio at a fixed 100dp
                                    // height: a 400x200 bitmap gives 400 / 200 * 100 = 200dp. The
                                    // float cast makes the division floating-point.
                                    int dip2px1 = SyridexDensityUtil.dip2px(getActivity(), (float) intrinsicWidth / intrinsicHeight * 100f);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                            dip2px1, dip2px);
                                    // Leaves a 10dp gap to the right of each image.
                                    params.setMargins(0, 0, SyridexDensityUtil.dip2px(getActivity(), 10f), 0);
                                    // Swaps the placeholder at this index for the sized, clickable
                                    // image.
                                    layoutPositionDetailsPhoto3.removeViewAt(finalI);
                                    layoutPositionDetailsPhoto3.addView(image, finalI, params);
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            layoutPositionDetailsPhotoContent3.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_address:
                try {
                    // Does nothing until a successful response has been stored.
                    if (companyDetailsModel != null) {
                        Intent mapIntent = new Intent(getActivity(), SyridexAMapActivity.class);
                        double lng = companyDetailsModel.getDetail().getNewLng();
                        double lat = companyDetailsModel.getDetail().getNewLat();
                        Bundle bundle = new Bundle();
                        bundle.putString("c_name", companyDetailsModel.getDetail().getFullName());
                        bundle.putString("c_address", companyDetailsModel.getDetail().getShowAddress());
                        // Company coordinates are passed as doubles, the user's as the raw
                        // preference strings.
                        bundle.putDouble("lng_company", lng);
                        bundle.putDouble("lat_company", lat);
                        bundle.putString("lng_my", myLng);
                        bundle.putString("lat_my", myLat);
                        mapIntent.putExtras(bundle);
                        startActivity(mapIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
