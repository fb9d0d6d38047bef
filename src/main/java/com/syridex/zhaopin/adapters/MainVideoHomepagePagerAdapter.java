/*
 * A swipeable pager built on MainVideoListTab, where each page's fragment comes from the tab enum
 * and gets an argument bundle filled from this adapter's fields. Position 1 does not always map to
 * tab index 1: the video at passPosition decides which tab is built instead. The constructor and
 * the setters (setEnterpriseId, setOrigin, setTopic, setCommenId, setIsMyVideo) only store values,
 * which are read when a fragment is created. setViewPager must be called before the pager asks for
 * any item, because getItem toggles swiping on that view pager every time.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.syridex.zhaopin.fragments.SyridexCompanyDetailNewFragment;
import com.syridex.zhaopin.fragments.SyridexHomePageFragment;
import com.syridex.zhaopin.fragments.SyridexMyVideoHomePageFragment;
import com.syridex.zhaopin.fragments.SyridexVideoPlayListFragment;
import com.syridex.zhaopin.models.MainVideoListTab;
import com.syridex.zhaopin.models.VideoListPLayModel;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.NoScrollViewPager;

import java.util.ArrayList;

public class MainVideoHomepagePagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private boolean isMyVideo;
    private int passPosition;
    private String fromType;
    private int pageIndex;
    private ArrayList<VideoListPLayModel.DetailsBean> videoListPLay;
    private int enterpriseId;
    private boolean isCompany;
    private String eid;
    private String origin;
    private int order;
    private int topicId;
    private int commentId;
    private NoScrollViewPager viewPager;
    private String city;
    private int ep;
    private int up;

    public MainVideoHomepagePagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
    }

    public MainVideoHomepagePagerAdapter(FragmentManager fm, Context context, ArrayList<VideoListPLayModel.DetailsBean> videoListPLay, int passPosition, String homepage, int pageIndex, int ep, int up, String city) {
        super(fm);
        this.context = context;
        this.videoListPLay = videoListPLay;
        this.passPosition = passPosition;
        this.fromType = homepage;
        this.pageIndex = pageIndex;
        this.ep = ep;
        this.up = up;
        this.city = city;
        isCompany = SyridexUtil.checkIsCompany(context);
        eid = SyridexUtil.getEid(context);
    }

    public void setViewPager(NoScrollViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void setIsMyVideo(boolean isMyVideo, int passPosition) {
        this.isMyVideo = isMyVideo;
        this.passPosition = passPosition;
    }

    @Override
    public int getCount() {
        // Two of the tab enum's values are left out of the page count. Position 1 can still be
        // redirected below to tab index 2 or 3.
        return MainVideoListTab.values().length - 2;
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        // Position 1 is redirected to tab 3 when the selected video has no user. It goes to tab 2
        // when a company user's eid equals the video's uid, or when the video's play type is 1.
        // Because of operator precedence, play type 1 alone is enough and does not need isCompany.
        if (position == 1) {
            if (videoListPLay != null && videoListPLay.size() > 0) {
                if (passPosition < videoListPLay.size()) {
                    VideoListPLayModel.DetailsBean t = videoListPLay.get(passPosition);
                    if (t != null) {
                        if (t.getUser() == null) {
                            position = 3;
                        } else if (isCompany && TextUtils.equals(eid, String.valueOf(t.getUid())) || t.getVideoPlayType() == 1) {
                            position = 2;
                        }
                    }
                }
            }
        }
        android.support.v4.app.Fragment fragment = MainVideoListTab.fromTabIndex(position).fragment();
        // Swiping is switched back on for every page built, so only building a company-detail page
        // leaves the pager locked.
        viewPager.setNoScroll(false);
        if (fragment instanceof SyridexVideoPlayListFragment) {
            Bundle bundle = new Bundle();
            // The video list and enterpriseId are passed only for these fromType values. All other
            // sources get just the scalar arguments that follow.
            if (TextUtils.equals(fromType, "praise") || TextUtils.equals(fromType, "commentList") || TextUtils.equals(fromType, "positionInfo") || TextUtils.equals(fromType, "enterpriseHome1") || TextUtils.equals(fromType, "positionInfoCom") || TextUtils.equals(fromType, "topic")) {
                if (videoListPLay != null && videoListPLay.size() > 0) {
                    bundle.putParcelableArrayList("videoList", videoListPLay);
                }
                bundle.putInt("enterpriseId", enterpriseId);
            }
            // These arguments are put on every play-list page, whatever fromType is, and null
            // strings are stored as they are.
            bundle.putInt("passPosition", passPosition);
            bundle.putString("fromType", fromType);
            bundle.putString("origin", origin);
            bundle.putInt("pageIndex", pageIndex);
            bundle.putInt("ep", ep);
            bundle.putInt("up", up);
            bundle.putString("city", city);
            //话题
            bundle.putInt("order", order);
            bundle.putInt("topicId", topicId);
            bundle.putInt("commentId", commentId);
            fragment.setArguments(bundle);
        } else if (fragment instanceof SyridexHomePageFragment) {
            Bundle bundle = new Bundle();
            if (videoListPLay != null && videoListPLay.size() > 0) {
                // The homepage fragment gets the video at passPosition as a Parcelable. If the
                // list is null or empty, it gets an empty bundle.
                VideoListPLayModel.DetailsBean detailsBean = videoListPLay.get(passPosition);
                bundle.putParcelable("videoDetail", detailsBean);
            }
            fragment.setArguments(bundle);
        } else if (fragment instanceof SyridexMyVideoHomePageFragment) {
            if (videoListPLay != null && videoListPLay.size() > 0) {
                VideoListPLayModel.DetailsBean t = videoListPLay.get(passPosition);
                // Only play type 1 gets a videoDetail argument. Otherwise this fragment keeps no
                // arguments at all.
                if (t.getVideoPlayType() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("videoDetail", t);
                    fragment.setArguments(bundle);
                }
            }
        } else if (fragment instanceof SyridexCompanyDetailNewFragment) {
            viewPager.setNoScroll(true);
        }
        return fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // A page view belongs to a fragment when it is that fragment's root view.
        return ((android.support.v4.app.Fragment) o).getView() == view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Only play-list fragments keep the default position. Every other page reports
        // POSITION_NONE, so a notifyDataSetChanged rebuilds it and runs the position-1 redirect
        // again.
        if (object instanceof SyridexVideoPlayListFragment) {
            return super.getItemPosition(object);
        } else {
            return POSITION_NONE;
        }
    }

    @Override
    public Parcelable saveState() {
        // Returning null means no fragment states are saved with the pager, so pages are recreated
        // from their arguments after a restore.
        return null;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setTopic(int order, int id) {
        this.order = order;
        this.topicId = id;
    }

    public void setCommenId(int commentId) {
        this.commentId = commentId;
    }
}
