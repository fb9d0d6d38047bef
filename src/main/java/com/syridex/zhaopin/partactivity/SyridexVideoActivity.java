/*
 * Shows one scrolling list that holds either job positions or talent resumes, picked by the user's
 * role when the screen is created. Intent extras fix the channel, the title, the position filters
 * and the city. setupListViewDate builds the request map from these extras and from the committed
 * filter fields, sends it through RetrofitHelper, and either replaces the list (load 0) or appends
 * to it (load 1). When a "match" query comes back empty, it moves on to a "nomatch" query, or to
 * another URL for "fabu", and keeps paging. The filter popup, used only for positions, writes its
 * choices into the userSalary, userCommodities, userExperience, userIndustry and userScale fields,
 * and the next request reads them from there.
 */
package com.syridex.zhaopin.partactivity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.FiltrateAdapter;
import com.syridex.zhaopin.adapters.MoreChoiceShowAdapter;
import com.syridex.zhaopin.adapters.MoreScreenAdapter;
import com.syridex.zhaopin.adapters.SyridexTalentInofAdapter2;
import com.syridex.zhaopin.adapters.SyridexWorkNewAdapter3;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.models.ScreenCondition;
import com.syridex.zhaopin.models.SyridexCompanyReleaseModel;
import com.syridex.zhaopin.models.SyridexGetCommodityModel;
import com.syridex.zhaopin.models.SyridexIndustryModel;
import com.syridex.zhaopin.models.SyridexMyResumeModel;
import com.syridex.zhaopin.models.SyridexTalentInofModel;
import com.syridex.zhaopin.models.SyridexWorkListRootModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.AutoRefreshLayout;
import com.syridex.zhaopin.views.MyPopupWindow;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * The activity is the listener for list taps, pull-to-refresh, load-more and taps on filter chips;
 * the button clicks that setupListener registers arrive in onClick below.
 */
public class SyridexVideoActivity extends SyridexBaseActivity implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
        AutoRefreshLayout.OnLoadListener, MoreChoiceShowAdapter.OnItemClicklistener {
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.tv_workplaza_title)
    TextView tv_workplaza_title;

    //列表
    @BindView(R.id.list_video)
    ListView list_video;
    /**
     * Created in onCreate only when type is 0; otherwise it stays null.
     */
    public SyridexWorkNewAdapter3 mWorkAdapter;
    /**
     * Created in onCreate only when type is 1; otherwise it stays null.
     */
    public SyridexTalentInofAdapter2 mTalentAdapter;
    /**
     * Paging cursor taken from the last server response and sent as "last" on the next load-more
     * request.
     */
    private int last;
    /**
     * Only its null state matters: a load 1 request sends the "last" cursor only when this is
     * non-null. onLoad fills it from the last row's id, and fresh loads or fallback loads clear
     * it.
     */
    private String last_id;
    /**
     * Second cursor, for talent results only, taken from the response's rbLast and sent alongside
     * "last".
     */
    private int rbLast;
    @BindView(R.id.refresh_lay_video)
    AutoRefreshLayout mRefresh;
    @BindView(R.id.lin_loading)
    LinearLayout lin_loading;
    @BindView(R.id.rel_img_fragment_no_data)
    RelativeLayout rel_img_fragment_no_data;
    @BindView(R.id.tv_fragment_no_data)
    TextView tv_fragment_no_data;
    @BindView(R.id.tv_fragment_no_data2)
    TextView tv_fragment_no_data2;
    @BindView(R.id.btn_refresh)
    TextView btn_refresh;
    @BindView(R.id.rel_seek_no_data)
    RelativeLayout rel_seek_no_data;

    //搜索数据接口返回后数据存放在这个对象中
    SyridexGetCommodityModel syridexGetCommodityModelOut;
    /**
     * The positions request stores its result here in onNext, and onComplete reads it.
     */
    SyridexWorkListRootModel syridexWorkListRootModelOut;
    private List<SyridexWorkListRootModel.ResultsBean> results;
    /**
     * Commodity list from the server. The popup puts a "不限" entry in front of it, so a popup index
     * i maps to commodityList.get(i - 1).
     */
    private List<SyridexGetCommodityModel.ResultsBean> commodityList;
    /**
     * Industry list from the server, with the same one-entry offset as commodityList.
     */
    private List<SyridexIndustryModel.Results> industryList;
    private ArrayList<SyridexCompanyReleaseModel.ResultsBean> list_position;
    /**
     * getInt returns 0 when the extra is absent, and 0 keeps channelId out of requests.
     */
    private int mChannelid;
    private String mTitle;
    private String mPosition;
    private String mPosition1;
    private int mPositionId;
    private int mPositionId1;
    /**
     * Expected positions passed in by the caller. positionNum chooses one entry, or chooses the
     * whole list when it and the first entry's positionId1 are both 0.
     */
    private ArrayList<SyridexMyResumeModel.DetailBean.ResumeExpectPositionsBean> resumeExpectPositions;
    private int mJobId;
    /**
     * Index of the selected position tab inside resumeExpectPositions or list_position.
     */
    private int positionNum;
    private String provienceAddress;
    private String cityAddress;
    private String positionAddress;
    private String head;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The role check must run before initViewData, because initViewData reads type to decide
        // whether to show the filter button.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_video);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);

        //获取用户角色
        if (SyridexUtil.checkUserRole(this).equals("来找活")) {
            //0代表是岗位
            type = 0;
        } else {
            //1代表是视频简历
            type = 1;


            // For the talent list, the resume URL is used when the opt type is "fabu" and the
            // company-info URL otherwise; setupListViewDate can later swap in the no-match URL.
            if (TextUtils.equals(mOptType, "fabu")) {
                // 更换为接口
                mCompanyUrl = SyridexInterfaceUrl.GETRESUMES;
            } else {
                mCompanyUrl = SyridexInterfaceUrl.BANNERCOMPANYINFO;
            }
        }
        //初始化界面
        initViewData();
        //设置Adapter
        if (type == 0) {
            //岗位
            mWorkAdapter = new SyridexWorkNewAdapter3(this, null, R.layout.item_workplaza_listview5);
            // The adapter starts with null data, so the first request's onComplete fills it
            // through updateData.
            list_video.setAdapter(mWorkAdapter);
        } else if (type == 1) {
            //人才
            mTalentAdapter = new SyridexTalentInofAdapter2(this, null, R.layout.item_company_home_page);
            list_video.setAdapter(mTalentAdapter);
        }

        //设置listView数据
        setupListViewDate(0);

        // Listeners are attached after the first request has been sent, so a refresh or tap can
        // only start once the adapters exist.
        setupListener();

        // The retry button on the error overlay repeats a fresh load, which also clears the paging
        // cursor.
        btn_refresh.setOnClickListener(view -> {
            //重新加载
            setupListViewDate(0);
        });

        // Sets the start time for onRefresh's 2-second check, so a pull within 2 seconds of
        // opening the screen counts as a fast repeat.
        timeMillis = System.currentTimeMillis();
    }

    /**
     * reason 0 is used when there is no network and 1 when a request failed; show View.VISIBLE
     * displays the view, anything else hides it.
     */
    private void setNoNetShow(int reason, int show) {
        //reason 0 不是重新请求的情况 1是重新请求的情况
        //show 0代表显示 非0代表隐藏
        if (show == View.VISIBLE) {
            // Only the message text depends on reason; both cases show the same overlay view.
            if (reason == 0) {
                tv_fragment_no_data.setText("网络无法连接");
                tv_fragment_no_data2.setText("请检查您的手机是否联网后重新加载");
            } else {
                tv_fragment_no_data.setText("你的手机网络不太给力");
                tv_fragment_no_data2.setText("网络太调皮了，换个姿势刷新试一试吧～");
            }
            rel_img_fragment_no_data.setVisibility(View.VISIBLE);
        } else {
            // Any value of show other than VISIBLE hides the overlay.
            rel_img_fragment_no_data.setVisibility(View.GONE);
        }
    }

    private void initViewData() {
        //获取从上个界面的传过来的页面类型
        Bundle extras = getIntent().getExtras();
        // Missing int extras come back as 0, which each later check reads as "not set".
        // getExtras() is used directly, so the launching intent must carry extras.
        mChannelid = extras.getInt("channelid");
        mTitle = extras.getString("title");
        mOptType = extras.getString("optType");
        mPosition = extras.getString("position");
        mPosition1 = extras.getString("position1");
        mPositionId = extras.getInt("positionId", 0);
        mPositionId1 = extras.getInt("positionId1", 0);
        mJobId = extras.getInt("jobId");
        // Both parcelable lists may be null, and the request builders check for null before
        // reading them.
        resumeExpectPositions = extras.getParcelableArrayList("resumeExpectPosition");
        list_position = extras.getParcelableArrayList("list_position");
        positionNum = extras.getInt("positionNum");
        provienceAddress = extras.getString("provienceAddress");
        cityAddress = extras.getString("cityAddress");
        positionAddress = extras.getString("positionAddress");

        // The title falls back to the second position name when no title extra is given.
        if (mTitle != null) {
            tv_workplaza_title.setText(mTitle);
        } else {
            tv_workplaza_title.setText(mPosition1);
        }

        // Each screen starts in "match" mode, and only an empty matched result switches it to
        // "nomatch".
        matchType = "match";

        // The filter button and the horizontal chip row exist only for the positions list on
        // channel 2. On other screens mScreenChoiceAdapter stays null.
        if (type == 0 && mChannelid == 2) {
            rel_sift.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            screen_choice.setLayoutManager(layoutManager);
            mScreenChoiceAdapter = new MoreChoiceShowAdapter(this, null, screen_choice);
            screen_choice.setAdapter(mScreenChoiceAdapter);
            mScreenChoiceAdapter.setOnItemClicklistener(this);
        }
    }

    /**
     * 请求数据
     *
     * @param load 0：初始化或下拉刷新 ，1：上拉加载
     */
    private void setupListViewDate(final int load) {
        // Clears the empty marker left by an earlier no-data state, so the layout can load again.
        mRefresh.setEmpty(false);

        // Hides the "no search results" view before every request; an empty result shows it again.
        if (rel_seek_no_data.getVisibility() == View.VISIBLE) {
            rel_seek_no_data.setVisibility(View.GONE);
        }

        if (load == 0) {
            // A fresh load drops the cursor, so any later load 1 request that runs before onLoad
            // sets last_id again sends no "last".
            last_id = null;
            //设置显示正在加载mRefresh
            mRefresh.setRefreshing(true);

            // Clears the end-of-list marker, because a fresh list may have more pages.
            mRefresh.setBaseLine(false);

            // Every fresh load resets to matched results first. For "fabu" talent, the URL is also
            // set back from the no-match URL to the resume URL, and matchType1 is reset.
            if (type == 0) {
                matchType = "match";
            } else {
                if (TextUtils.equals(mOptType, "fabu")) {
                    mCompanyUrl = SyridexInterfaceUrl.GETRESUMES;
                    matchType1 = "match";
                } else {
                    matchType = "match";
                }
            }
        }

        // With no network, the else branch at the end stops the spinners and shows the error
        // instead of sending a request.
        if (SyridexNetUtils.isNetworkAvailable(this)) {

            String lat = null;
            String lng = null;

            // A stored latitude of "0" means no position is known, and lat and lng then stay null
            // and are left out of the request.
            if (!SyridexPreferenceManager.getInstance().getMyLat().equals("0")) {
                lat = SyridexPreferenceManager.getInstance().getMyLat();
                lng = SyridexPreferenceManager.getInstance().getMyLng();
                Log.e(TAG, "setupListViewData: " + lat + lng);
            }

            //默认隐藏
            setNoNetShow(0, View.GONE);

            if (type == 0) {//岗位

                Map<String, String> map = new HashMap<>();
                // The coordinates are sent only when both are non-null and neither equals the text
                // of Double.MIN_VALUE ("4.9E-324"), which is treated as an unset value.
                if (lat != null && lng != null && !TextUtils.equals(String.valueOf(Double.MIN_VALUE), lat) && !TextUtils.equals(String.valueOf(Double.MIN_VALUE), lng)) {
                    map.put("lat", lat);
                    map.put("lng", lng);
                }

                // On load more, "last" is added only when onLoad has set last_id; after a fallback
                // to "nomatch", last_id is null, so that request starts without a cursor.
                if (load == 1) {
                    if (last_id != null) {
                        map.put("last", String.valueOf(last));
                    }
                }

                // dataTypeIndex % 4 picks one of four refresh keys, and each slow pull-to-refresh
                // advances it. Example: index 6 gives 6 % 4 = 2, so "jid" is sent.
                map.put("refresh", userDataType[dataTypeIndex % 4]);

                if (mChannelid != 0) {
                    map.put("channelId", String.valueOf(mChannelid));
                }

                if (cityAddress != null) {
                    map.put("workCity", cityAddress);
                }

                map.put("infix", "infix");
                map.put("matchType", matchType);

                // userSalary is an index into the salary row of userMoreChoice2, and index 0
                // ("不限") sends no filter. Example: userSalary 2 sends "2001-4000".
                if (userSalary != 0) {
                    map.put("salary", userMoreChoice2[0][userSalary]);
                }

                // userCommodities holds popup indices, where 0 is the prepended "不限" entry, so 1
                // is subtracted to reach commodityList. Example: [3] sends commodity = id of
                // commodityList.get(2). With [1, 4], commodities[0] and commodities[1] are sent
                // instead.
                int size = userCommodities.size();
                if (size != 0) {
                    if (size == 1) {
                        map.put("commodity", String.valueOf(commodityList.get(userCommodities.get(0) - 1).getId()));
                    } else if (size > 1) {
                        for (int i = 0; i < size; i++) {
                            Log.e(TAG, "setupListViewData: " + commodityList.get(userCommodities.get(i) - 1).getId());
                            map.put("commodities[" + i + "]", String.valueOf(commodityList.get(userCommodities.get(i) - 1).getId()));
                        }
                    }
                }

                // Experience is sent as the popup index minus 1. Example: index 2 ("1年以内") is sent
                // as "1".
                if (userExperience != 0) {
                    map.put("experience", String.valueOf(userExperience - 1));
                }

                // The industry index also skips the "不限" entry. Example: userIndustry 1 sends the
                // id of industryList.get(0).
                if (userIndustry != 0) {
                    map.put("industry", String.valueOf(industryList.get(userIndustry - 1).getId()));
                }

                // Unlike experience, scale is sent as the raw popup index. Example: 3 ("100-499人")
                // sends "3".
                if (userScale != 0) {
                    map.put("scale", String.valueOf(userScale));
                }

                if (resumeExpectPositions != null && resumeExpectPositions.size() > 0) {
                    // Tab 0 with an empty first entry means "all positions", so entries 1 to
                    // size-2 are sent, renumbered from 0. Example: size 5 sends entries 1, 2 and 3
                    // as positionIds[0..2] and positionIds1[0..2].
                    if (positionNum == 0 && resumeExpectPositions.get(0).getPositionId1() == 0) {
                        int a = resumeExpectPositions.size();
                        // The last entry is the trailing 随便看看 (9999) tab, not an expected position.
                        for (int j = 1; j < a - 1; j++) {
                            map.put("positionIds1[" + (j - 1) + "]", String.valueOf(resumeExpectPositions.get(j).getPositionId1()));
                            map.put("positionIds[" + (j - 1) + "]", String.valueOf(resumeExpectPositions.get(j).getPositionId()));
                        }
                    } else {
                        // Any other tab sends just the chosen entry as index 0.
                        map.put("positionIds1[0]", String.valueOf(resumeExpectPositions.get(positionNum).getPositionId1()));
                        map.put("positionIds[0]", String.valueOf(resumeExpectPositions.get(positionNum).getPositionId()));
                    }
                }

                // 获取岗位频道
                RetrofitHelper.getServer()
                        .getChannel(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<SyridexWorkListRootModel>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(SyridexWorkListRootModel syridexWorkListRootModel) {
                                // Only kept here; onComplete processes it once the stream ends.
                                syridexWorkListRootModelOut = syridexWorkListRootModel;
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Both spinners are stopped because either a refresh or a
                                // load-more may have started this request.
                                mRefresh.setRefreshing(false);
                                mRefresh.setLoading(false);
                                // The full-page error appears only when nothing is shown yet;
                                // otherwise a toast keeps the rows already loaded.
                                if (mWorkAdapter.getCount() == 0) {
                                    setNoNetShow(1, View.VISIBLE);
                                } else {
                                    toast("请检查网络~");
                                }
                            }

                            @Override
                            public void onComplete() {
                                // The field is null when no onNext arrived on the first request.
                                // On later requests it still holds the previous response, so
                                // onComplete works on that.
                                if (syridexWorkListRootModelOut != null) {
                                    // Passes the response status to
                                    // SyridexUtil.checkLoginIsSuccess before the rows are used.
                                    SyridexUtil.checkLoginIsSuccess(syridexWorkListRootModelOut.getStatus(), SyridexVideoActivity.this);
                                    // The cursor is saved before the rows are shown, so the next
                                    // onLoad pages after this batch.
                                    last = syridexWorkListRootModelOut.getLast();
                                    results = syridexWorkListRootModelOut.getResults();
                                    lin_loading.setVisibility(View.GONE);
                                    mRefresh.setLoading(false);
                                    mRefresh.setRefreshing(false);
                                    // Load 0 replaces the rows and load 1 appends them.
                                    if (results != null && results.size() > 0) {
                                        if (load == 0) {
                                            mWorkAdapter.updateData(results);
                                        } else {
                                            mWorkAdapter.addData(results);
                                        }
                                    } else {
                                        // Already in "nomatch" mode with nothing new: if rows
                                        // exist, the end-of-list marker is shown; if not, the
                                        // no-result view is shown and the refresh layout is marked
                                        // empty.
                                        if (matchType.equals("nomatch")) {
                                            if (mWorkAdapter.getmData().size() > 0) {
                                                mRefresh.setBaseLine(true);
                                            } else {
                                                rel_seek_no_data.setVisibility(View.VISIBLE);
                                                mRefresh.setEmpty(true);
                                            }
                                        } else {
                                            // The matched query ran out, so the code switches to
                                            // "nomatch" and asks again at once. On a fresh load,
                                            // matched leftovers are cleared first; on load more,
                                            // unmatched rows are added after the matched ones.
                                            // Example: matched page 3 is empty, so the nomatch
                                            // rows follow the rows already shown.
                                            if (load == 0) {
                                                mWorkAdapter.clear();
                                            }
                                            matchType = "nomatch";
                                            last_id = null;
                                            // The call uses load 1 so the new rows are appended;
                                            // last_id is null, so no cursor is sent.
                                            setupListViewDate(1);
                                        }
                                    }
                                }
                            }
                        });

            } else {
                //人才
                Map<String, String> map = new HashMap<>();
                // Same coordinate rule as the positions branch.
                if (lat != null && lng != null && !TextUtils.equals(String.valueOf(Double.MIN_VALUE), lat) && !TextUtils.equals(String.valueOf(Double.MIN_VALUE), lng)) {
                    map.put("lat", lat);
                    map.put("lng", lng);
                }

                // Talent paging sends both cursors together, and only after onLoad has set
                // last_id.
                if (load == 1) {
                    if (last_id != null) {
                        map.put("last", String.valueOf(last));
                        map.put("rbLast", String.valueOf(rbLast));
                    }
                }

                // Uses its own four refresh keys, selected by the same dataTypeIndex.
                map.put("refresh", companyDataType[dataTypeIndex % 4]);

                if (mChannelid != 0) {
                    map.put("channelId", String.valueOf(mChannelid));
                }

                map.put("infix", "infix");

                // Position ids passed in directly take priority; list_position is used only when
                // both are 0.
                if (mPositionId != 0) {
                    map.put("positionIds[0]", String.valueOf(mPositionId));
                }

                if (mPositionId1 != 0) {
                    map.put("positionIds1[0]", String.valueOf(mPositionId1));
                }

                if (mPositionId == 0 && mPositionId1 == 0) {
                    if (list_position != null && list_position.size() > 0) {
                        // Tab 0 with an empty first entry sends entries 1 to size-1. Unlike the
                        // positions branch, the last entry is included. Example: size 4 sends
                        // entries 1, 2 and 3 as indices 0..2.
                        if (positionNum == 0 && list_position.get(0).getPositionId1() == 0) {
                            int a = list_position.size();
                            for (int j = 1; j < a; j++) {
                                map.put("positionIds1[" + (j - 1) + "]", String.valueOf(list_position.get(j).getPositionId1()));
                                map.put("positionIds[" + (j - 1) + "]", String.valueOf(list_position.get(j).getPositionId()));
                            }
                        } else {
                            map.put("positionIds1[0]", String.valueOf(list_position.get(positionNum).getPositionId1()));
                            map.put("positionIds[0]", String.valueOf(list_position.get(positionNum).getPositionId()));
                        }
                    }
                }

                if (cityAddress != null) {
                    map.put("cityStr", cityAddress);
                }

                // Outside "fabu", the local match/nomatch mode is sent. In "fabu", the user's id
                // is sent with matchType1, the mode the server returned last time.
                if (!TextUtils.equals(mOptType, "fabu")) {
                    map.put("matchType", matchType);
                } else {
                    map.put("uid", SyridexUtil.getEid(this));
                    map.put("matchType", matchType1);
                }

                RetrofitHelper.getServer()
                        .getResponseBody(mCompanyUrl, map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {

                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {

                                // The body is parsed by hand because the status is needed before
                                // mapping. A read or parse failure goes to onError and returns, so
                                // jsonObject is never read while null.
                                String json = "";
                                JSONObject jsonObject = null;

                                try {
                                    json = responseBody.string();
                                    jsonObject = new JSONObject(json);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    onError(e);
                                    return;
                                }

                                // Status -3 goes to SyridexUtil.errorPage, and the rest of the
                                // response is ignored.
                                if (jsonObject.optInt("status") == -3) {
                                    SyridexUtil.errorPage(SyridexVideoActivity.this);
                                    return;
                                }

                                SyridexTalentInofModel mSyridexTalentInofModel = (new Gson()).fromJson(json, SyridexTalentInofModel.class);

                                // Both cursors and the server's match type are saved, to be sent
                                // back on the next request.
                                last = mSyridexTalentInofModel.getLast();
                                int bLast = mSyridexTalentInofModel.getRbLast();
                                matchType1 = mSyridexTalentInofModel.getMatchType();

                                rbLast = bLast;

                                List<SyridexTalentInofModel.Results> data = mSyridexTalentInofModel.getResults();

                                // The spinners and the loading view are cleared here, not in
                                // onComplete, because all the work for this response happens in
                                // onNext.
                                lin_loading.setVisibility(View.GONE);
                                mRefresh.setRefreshing(false);
                                mRefresh.setLoading(false);
                                if (data != null && data.size() > 0) {
                                    if (load == 0) {
                                        //增加简历，如果是首次加载（第1页）则清空所有数据
                                        mTalentAdapter.updateData(data);
                                    } else {
                                        //增加简历，如果是第2、3、4……次加载则追加数据
                                        mTalentAdapter.addData(data);
                                    }
                                } else {

                                    //没有符合条件的简历
                                    if (TextUtils.equals(mOptType, "fabu")) {
                                        if (mCompanyUrl.equals(SyridexInterfaceUrl.NOMATCHPOSITION)) {
                                            if (mTalentAdapter.getmData().size() > 0) {
                                                mRefresh.setBaseLine(true);
                                            } else {
                                                rel_seek_no_data.setVisibility(View.VISIBLE);
                                                mRefresh.setEmpty(true);
                                            }
                                        } else {
                                            //查不到有符合要求的简历
                                            if (load == 0) {
                                                mTalentAdapter.clear();
                                            }
                                            last_id = null;
                                            // The URL stays on NOMATCHPOSITION for later load-more
                                            // calls, until a fresh load resets it to GETRESUMES.
                                            mCompanyUrl = SyridexInterfaceUrl.NOMATCHPOSITION;
                                            setupListViewDate(1);
                                        }
                                    } else {
                                        // Non-"fabu" talent uses the same match-then-nomatch
                                        // fallback as the positions list.
                                        if (matchType.equals("nomatch")) {
                                            if (mTalentAdapter.getmData().size() > 0) {
                                                mRefresh.setBaseLine(true);
                                            } else {
                                                rel_seek_no_data.setVisibility(View.VISIBLE);
                                                mRefresh.setEmpty(true);
                                            }
                                        } else {
                                            //没有符合条件的人才简历
                                            if (load == 0) {
                                                mTalentAdapter.clear();
                                            }
                                            last_id = null;
                                            matchType = "nomatch";
                                            setupListViewDate(1);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                mRefresh.setRefreshing(false);
                                mRefresh.setLoading(false);
                                // Same rule as the positions branch: full-page error when the list
                                // is empty, toast otherwise.
                                if (mTalentAdapter.getCount() == 0) {
                                    setNoNetShow(1, View.VISIBLE);
                                } else {
                                    toast("请检查网络~");
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        } else {
            // With no network, the spinners are stopped here because no request callback will stop
            // them.
            mRefresh.setRefreshing(false);
            mRefresh.setLoading(false);
            // Reason 0 gives the "no connection" wording, while failed requests use reason 1.
            if (type == 0) {
                if (mWorkAdapter.getCount() == 0) {
                    setNoNetShow(0, View.VISIBLE);
                } else {
                    toast("请检查网络~");
                }
            } else {
                if (mTalentAdapter.getCount() == 0) {
                    setNoNetShow(0, View.VISIBLE);
                } else {
                    toast("请检查网络~");
                }
            }
        }
    }

    /**
     * The back button, the filter button and the reset button all go to this activity's onClick.
     */
    private void setupListener() {
        //设置刷新进度条的颜色--------------------红色   灰色   深红   番茄红
        mRefresh.setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);
        //listView列表点击事件
        list_video.setOnItemClickListener(this);
        //监听刷新事件
        mRefresh.setOnRefreshListener(this);
        //监听加载更多事件
        mRefresh.setOnLoadListener(this);
        //返回按键
        image_back.setOnClickListener(this);
        //筛选按键
        rel_sift.setOnClickListener(this);
        //重置筛选按键
        tv_more_choice_reset.setOnClickListener(this);
    }

    /**
     * listView Item点击事件
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Repeated fast taps are dropped, so one tap opens a single detail screen.
        if (SyridexUtil.isFastDoubleClick())
            return;

        // With no network, the error overlay is shown and nothing is opened.
        if (!SyridexNetUtils.isNetworkAvailable(this)) {
            //没有网络
            rel_img_fragment_no_data.setVisibility(View.VISIBLE);
        } else {
            //有网络
            rel_img_fragment_no_data.setVisibility(View.GONE);

            if (type == 0) {
                try {
                    // If the list is empty, the tap is ignored, and the catch block logs any
                    // lookup failure instead of crashing.
                    if (mWorkAdapter.getCount() == 0) {
                        return;
                    }
                    // The job detail is opened with the tapped row's id and the "singlePage"
                    // source tag.
                    SyridexJumpUtils.doJumpToActivityJobDetail(this, mWorkAdapter.getItem(position).getId(), "singlePage");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // For the opt types "resume" and "yingjiesheng", an event is recorded through
                    // SyridexUtil.updataYouMeng before the empty-list check.
                    if ("resume".equals(mOptType)) {
                        //企业版公司下，看离你最近的简历进入的详情信息
                        SyridexUtil.updataYouMeng(SyridexVideoActivity.this, "enterprise_near_resumeInfo");
                    } else if ("yingjiesheng".equals(mOptType)) {
                        //企业版公司下，看应届生进入的详情信息
                        SyridexUtil.updataYouMeng(SyridexVideoActivity.this, "enterprise_graduate_resumeInfo");
                    }
                    if (mTalentAdapter.getCount() == 0) {
                        return;
                    }
                    // The resume is opened by the row's uid, not its id.
                    SyridexJumpUtils.doJumpToActivityResume(this, mTalentAdapter.getItem(position).getUid(), 0, "singlePage");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void onRefresh() {
        // The cursor is dropped because a refresh always starts from the first page.
        last_id = null;
        long time = System.currentTimeMillis();
        // The gap is measured from the previous pull, or from onCreate, and timeMillis is updated
        // every time, so each pull is compared with the one before it.
        long i = time - timeMillis;
        timeMillis = time;
        // Pulls less than 2 seconds apart make no request. Talent channel 1 and positions channel
        // 2 just stop the spinner, and other screens shuffle the rows already loaded. Example:
        // pulls 1.5 s apart shuffle, while a pull 3 s later advances dataTypeIndex and reloads.
        if (i < 2000) {
            if ((type == 1 && mChannelid == 1) || (type == 0 && mChannelid == 2)) {
                mRefresh.setRefreshing(false);
            } else {
                getSeekResultsRandom();
            }
        } else {
            dataTypeIndex++;
            setupListViewDate(0);
        }

    }

    private void getSeekResultsRandom() {
        // No request is made, so the spinner is stopped at once.
        mRefresh.setRefreshing(false);
        if (type == 0) {
            List<SyridexWorkListRootModel.ResultsBean> mData = mWorkAdapter.getmData();
            if (mData != null && mData.size() > 0) {
                // SyridexUtil.randomList gives a shuffled order, and updateData replaces the
                // adapter's rows with it. An empty list is left as it is.
                List<SyridexWorkListRootModel.ResultsBean> resultsBeanList = SyridexUtil.randomList(mData);
                mWorkAdapter.updateData(resultsBeanList);
            }
        } else {
            List<SyridexTalentInofModel.Results> mData = mTalentAdapter.getmData();
            if (mData != null && mData.size() > 0) {
                List<SyridexTalentInofModel.Results> resultsList = SyridexUtil.randomList(mData);
                mTalentAdapter.updateData(resultsList);
            }
        }
    }

    @Override
    public void onLoad() {
        // The load runs after a 1-second delay.
        mRefresh.postDelayed(() -> {
            if (type == 0) {
                int size = mWorkAdapter.getmData().size();
                Log.e("上拉加载", "列表数量-->" + size);
                if (size != 0) {
                    // The last row's id only marks that paging is under way; the request sends the
                    // server's "last" cursor, not this id. With no rows, no request is made.
                    last_id = String.valueOf(mWorkAdapter.getmData().get(size - 1).getId());
                    //上拉加载
                    setupListViewDate(1);
                }
            } else {
                int size = mTalentAdapter.getmData().size();
                Log.e("上拉加载", "列表数量-->" + size);
                if (size != 0) {
                    last_id = String.valueOf(mTalentAdapter.getmData().get(size - 1).getId());
                    //上拉加载
                    setupListViewDate(1);
                }
            }
        }, 1000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            // The filter button toggles the popup: a tap while it shows closes it.
            case R.id.rel_sift:
                //筛选按钮点击事件

                if (popupWindowDouble != null && popupWindowDouble.isShowing()) {
                    popupWindowDouble.dismiss();
                } else {
                    // Order matters: the condition lists must exist before the popup's adapters
                    // are filled, and restoreChoice must run before the lists are shown.
                    getMoreChoiceData();
                    //初始化弹窗
                    showPopWindowDouble();
                    //恢复选中数据
                    restoreChoice();
                    // The popup always opens on the first category (salary): the left column is
                    // set to select entry 0 and the right column shows the salary options.
                    if (type == 0) {
                        mScreenAdapter.updateData(mUserCondition1.get(0));
                        int size = mUserCondition2.size();
                        for (int i = 0; i < size; i++) {
                            if (i == 0) {
                                mUserCondition2.get(i).setChoice(true);
                            } else {
                                mUserCondition2.get(i).setChoice(false);
                            }
                        }
                        mMoreScreenAdapter.updateData(mUserCondition2);
                    }
                    //弹窗显示
                    popupWindowDouble.showAsDropDown(rel_title);
                }
                break;
            case R.id.tv_more_choice_reset:
                // Removes every chip, and isClear makes clearMoreChoice reset the committed fields
                // too, so the next load has no filters.
                getmMoreConditionChoice.clear();
                //清除所有筛选条件
                isClear = true;
                clearMoreChoice();
                rel_screen_choice.setVisibility(View.GONE);

                setupListViewDate(0);
                break;
        }
    }

    /**
     * Rebuilds the selection marks from the committed fields. Every option is unmarked first, then
     * each category marks its saved index.
     */
    public void restoreChoice() {
        if (type == 0) {
            if (mUserCondition1 != null) {
                int length = mUserCondition1.size();
                for (int i = 0; i < length; i++) {
                    int length1 = mUserCondition1.get(i).size();
                    for (int j = 0; j < length1; j++) {
                        mUserCondition1.get(i).get(j).setChoice(false);
                    }
                }

                for (int i = 0; i < length; i++) {
                    switch (i) {
                        case 0:
                            mUserCondition1.get(i).get(userSalary).setChoice(true);
                            break;
                        case 1:
                            // The welfare and industry lists stay empty until their requests
                            // finish, so they are indexed only when they have entries.
                            if (mUserCondition1.get(i).size() != 0) {
                                int size = userCommodities.size();
                                if (size == 0) {
                                    mUserCondition1.get(i).get(0).setChoice(true);
                                } else {
                                    for (int j = 0; j < size; j++) {
                                        // userCommodities already holds popup indices, which count
                                        // the "不限" entry, so the indices are used here without an
                                        // offset.
                                        mUserCondition1.get(i).get(userCommodities.get(j)).setChoice(true);
                                    }
                                }
                            }
                            break;
                        case 2:
                            mUserCondition1.get(i).get(userExperience).setChoice(true);
                            break;
                        case 3:
                            if (mUserCondition1.get(i).size() != 0) {
                                mUserCondition1.get(i).get(userIndustry).setChoice(true);
                            }
                            break;
                        case 4:
                            mUserCondition1.get(i).get(userScale).setChoice(true);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Builds the popup's data once. The left column comes from userMoreChoice1, and the right-hand
     * lists come from userMoreChoice2 plus two server lists.
     */
    private void getMoreChoiceData() {
        if (type == 0) {
            if (mUserCondition2 == null) {
                mUserCondition2 = new ArrayList<>();
                int length = userMoreChoice1.length;
                ScreenCondition screenCondition = null;
                // The first category starts selected, so the popup opens on salary.
                for (int i = 0; i < length; i++) {
                    screenCondition = new ScreenCondition();
                    screenCondition.setContent(userMoreChoice1[i]);
                    if (i == 0) {
                        screenCondition.setChoice(true);
                    } else {
                        screenCondition.setChoice(false);
                    }
                    mUserCondition2.add(screenCondition);
                }
            }

            if (mUserCondition1 == null) {
                mUserCondition1 = new ArrayList<>();
                int length1 = userMoreChoice2.length;
                for (int i = 0; i < length1; i++) {
                    ArrayList<ScreenCondition> userConditionList = new ArrayList<>();
                    int length2 = userMoreChoice2[i].length;
                    // The salary labels are rewritten for display: the first becomes "不限", the
                    // last becomes "10000元/月以上", and the rest get "元/月". Example: "2001-4000"
                    // becomes "2001-4000元/月". The request still sends the raw strings.
                    if (i == 0) {
                        for (int j = 0; j < length2; j++) {
                            ScreenCondition userCondition = new ScreenCondition();
                            if (j == length2 - 1) {
                                userCondition.setContent("10000元/月以上");
                            } else if (j == 0) {
                                userCondition.setContent("不限");
                            } else {
                                userCondition.setContent(userMoreChoice2[i][j] + "元/月");
                            }
                            if (j == 0) {
                                userCondition.setChoice(true);
                            } else {
                                userCondition.setChoice(false);
                            }
                            userConditionList.add(userCondition);
                        }
                    } else {
                        for (int j = 0; j < length2; j++) {
                            ScreenCondition userCondition = new ScreenCondition();
                            userCondition.setContent(userMoreChoice2[i][j]);
                            // Each category starts with its first entry ("不限") selected; the
                            // welfare and industry rows start empty.
                            if (j == 0) {
                                userCondition.setChoice(true);
                            } else {
                                userCondition.setChoice(false);
                            }
                            userConditionList.add(userCondition);
                        }
                    }
                    mUserCondition1.add(userConditionList);
                }

                // The welfare and industry requests run only on this first build, because they sit
                // inside the null check on mUserCondition1.
                RetrofitHelper.getServer()
                        .getCommodities()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<SyridexGetCommodityModel>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(SyridexGetCommodityModel syridexGetCommodityModel) {

                                // Stored here and turned into popup rows in onComplete.
                                syridexGetCommodityModelOut = syridexGetCommodityModel;
                            }

                            // A failure leaves the welfare row empty, and restoreChoice and the
                            // request builder allow for that.
                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                                if (syridexGetCommodityModelOut != null) {
                                    SyridexUtil.checkLoginIsSuccess(syridexGetCommodityModelOut.getStatus(), SyridexVideoActivity.this);
                                    commodityList = syridexGetCommodityModelOut.getResults();
                                    ArrayList<ScreenCondition> userCommodityList = new ArrayList<>();
                                    int size = commodityList.size();
                                    for (int i = 0; i < size; i++) {
                                        ScreenCondition userCondition1 = new ScreenCondition();
                                        userCondition1.setContent(commodityList.get(i).getName());
                                        userCondition1.setChoice(false);
                                        userCommodityList.add(userCondition1);
                                    }
                                    // "不限" is put at index 0 and selected, which shifts every
                                    // commodity up by one; setupListViewDate undoes this with the
                                    // "- 1" offset.
                                    ScreenCondition userCondition1 = new ScreenCondition();
                                    userCondition1.setContent("不限");
                                    userCondition1.setChoice(true);
                                    userCommodityList.add(0, userCondition1);
                                    // Replaces the empty placeholder at category 1 (welfare).
                                    mUserCondition1.set(1, userCommodityList);
                                }
                            }
                        });
                //获取行业
                OkRequestParams userParams = new OkRequestParams();
                // A fixed "version" value is sent with the industry request.
                userParams.put("version", "100");
                RetrofitHelper.getServer()
                        .getResponseBody(SyridexInterfaceUrl.GETINDUSTRY, userParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                String json = "";
                                JSONObject jsonObject = null;

                                try {
                                    json = responseBody.string();
                                    jsonObject = new JSONObject(json);
                                } catch (Exception e) {
                                    // On a read or parse failure the industry row stays empty.
                                    e.printStackTrace();
                                    return;
                                }

                                // Same status -3 handling as the talent list.
                                if (jsonObject.optInt("status") == -3) {
                                    SyridexUtil.errorPage(SyridexVideoActivity.this);
                                    return;
                                }

                                SyridexIndustryModel syridexIndustryModel = (new Gson()).fromJson(json, SyridexIndustryModel.class);
                                industryList = syridexIndustryModel.getResults();
                                ArrayList<ScreenCondition> userIndustryList = new ArrayList<>();
                                int size = industryList.size();
                                for (int i = 0; i < size; i++) {
                                    ScreenCondition userCondition1 = new ScreenCondition();
                                    userCondition1.setContent(industryList.get(i).getName());
                                    userCondition1.setChoice(false);
                                    userIndustryList.add(userCondition1);
                                }
                                // Same "不限" entry and one-place shift as the welfare row, stored
                                // at category 3.
                                ScreenCondition userCondition1 = new ScreenCondition();
                                userCondition1.setContent("不限");
                                userCondition1.setChoice(true);
                                userIndustryList.add(0, userCondition1);
                                mUserCondition1.set(3, userIndustryList);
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
    }

    /**
     * The left-column categories. Their order matches the rows of userMoreChoice2 and the switch
     * cases 0 to 4 used when saving and restoring choices.
     */
    private String[] userMoreChoice1 = {"薪资", "福利", "经验", "行业", "企业规模"};
    /**
     * One option row per category. Index 0 is always "不限", meaning no filter; the welfare and
     * industry rows are empty because they are filled from the server.
     */
    private String[][] userMoreChoice2 = {{"不限", "0-2000", "2001-4000", "4001-6000", "6001-8000", "8001-10000", "10000-+"}
            , {}
            , {"不限", "应届生", "1年以内", "1-3年", "3-5年", "5-10年", "10年以上"}
            , {}
            , {"不限", "0-20人", "20-99人", "100-499人", "500-999人", "1000人以上"}};
    /**
     * Popup indices of the confirmed welfare choices, each at least 1 because the "不限" entry is
     * never stored.
     */
    private List<Integer> userCommodities = new ArrayList<>();
    private MyPopupWindow popupWindowDouble;
    private ListView mMoreConditionLv;
    private MoreScreenAdapter mMoreScreenAdapter;
    private FiltrateAdapter mScreenAdapter;
    private ListView mMoreConditionLv2;
    /**
     * Left-column category currently shown in the popup; it is reset to 0 when the popup closes.
     */
    private int position;
    private MoreChoiceShowAdapter mScreenChoiceAdapter;
    @BindView(R.id.rel_screen_choice)
    RelativeLayout rel_screen_choice;
    @BindView(R.id.rel_sift)
    RelativeLayout rel_sift;
    @BindView(R.id.rel_title)
    RelativeLayout rel_title;
    @BindView(R.id.tv_more_choice_reset)
    TextView tv_more_choice_reset;
    @BindView(R.id.screen_choice)
    RecyclerView screen_choice;

    /**
     * When true, clearMoreChoice also resets the confirmed filter fields; when false, it only
     * clears the marks in the popup.
     */
    private boolean isClear;

    /**
     * 显示筛选菜单
     */
    private void showPopWindowDouble() {
        // The popup is inflated once and reused; later calls only show it again.
        if (popupWindowDouble == null) {
            final View filtrateView = LayoutInflater.from(this).inflate(R.layout.popwindow_filtrate_double, null);
            popupWindowDouble = new MyPopupWindow(filtrateView,
                    SyridexDensityUtil.getScreenWidthSize(this),
                    SyridexDensityUtil.getScreenHeightSize(this));
            // The popup is screen-sized with a semi-transparent background, and it is not
            // focusable.
            popupWindowDouble.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#55000000")));
            popupWindowDouble.setFocusable(false);
            popupWindowDouble.setTouchable(true);
            popupWindowDouble.setOutsideTouchable(false);
            filtrateView.findViewById(R.id.image_popup_not_date2).setOnClickListener(v -> {
                popupWindowDouble.dismiss();
            });
            mMoreConditionLv = (ListView) filtrateView.findViewById(R.id.lv_more_condition);
            mMoreScreenAdapter = new MoreScreenAdapter(this, null, R.layout.item_more_choice1);
            mMoreConditionLv.setAdapter(mMoreScreenAdapter);
            // Left column: picks one category, marks it, and loads its options into the right
            // column.
            mMoreConditionLv.setOnItemClickListener((parent, view, position, id) -> {
                this.position = position;

                if (type == 0) {
                    int size = mUserCondition2.size();
                    for (int i = 0; i < size; i++) {
                        mUserCondition2.get(i).setChoice(false);
                    }
                    mUserCondition2.get(position).setChoice(true);

                    for (int i = 0; i < size; i++) {
                    }
                    mMoreScreenAdapter.updateData(mUserCondition2);
                    mScreenAdapter.updateData(mUserCondition1.get(position));
                }
            });
            mMoreConditionLv2 = (ListView) filtrateView.findViewById(R.id.lv_more_details);

            if (mScreenAdapter == null) {
                mScreenAdapter = new FiltrateAdapter(this, null, R.layout.item_screen);
            }
            mMoreConditionLv2.setAdapter(mScreenAdapter);
            // Right column: welfare (category 1) allows several choices, and every other category
            // allows one.
            mMoreConditionLv2.setOnItemClickListener((parent, view, position, id) -> {

                if (type == 0) {
                    if (this.position == 1) {
                        int size = mUserCondition1.get(1).size();
                        // Choosing "不限" clears every welfare choice and leaves only "不限" marked.
                        if (position == 0) {
                            for (int i = 0; i < size; i++) {
                                mUserCondition1.get(1).get(i).setChoice(false);
                            }
                            mUserCondition1.get(1).get(0).setChoice(true);
                        } else {
                            // choiceNum counts the marks, "不限" included.
                            int choiceNum = 0;
                            for (int i = 0; i < size; i++) {
                                if (mUserCondition1.get(1).get(i).isChoice()) {
                                    choiceNum++;
                                }
                            }
                            for (int i = 0; i < size; i++) {
                                //表示原先就有被选中的福利，现在再次点击进行取消选中
                                if (i == position && mUserCondition1.get(1).get(i).isChoice()) {
                                    mUserCondition1.get(1).get(i).setChoice(false);
                                    if (choiceNum <= 1) {
                                        mUserCondition1.get(1).get(0).setChoice(true);
                                    }
                                    break;
                                } else if (i == position && !mUserCondition1.get(1).get(i).isChoice()) {
                                    //表示原先没有被选中的福利，正常添加选中
                                    if (choiceNum >= 3) {
                                        View v = LayoutInflater.from(this).inflate(R.layout.toast_more_choice, null);
                                        Toast toast = new Toast(this);
                                        toast.setDuration(Toast.LENGTH_SHORT);
                                        toast.setView(v);
                                        toast.setGravity(Gravity.TOP, 0, 0);
                                        toast.show();
                                        break;
                                    } else {
                                        mUserCondition1.get(1).get(0).setChoice(false);
                                        mUserCondition1.get(1).get(i).setChoice(true);
                                        break;
                                    }
                                }
                            }
                        }
                        mScreenAdapter.updateData(mUserCondition1.get(1));
                    } else {
                        // Single-choice categories clear the row, then mark the tapped option.
                        int size = mUserCondition1.get(this.position).size();
                        for (int i = 0; i < size; i++) {
                            mUserCondition1.get(this.position).get(i).setChoice(false);
                        }
                        mUserCondition1.get(this.position).get(position).setChoice(true);
                        mScreenAdapter.updateData(mUserCondition1.get(this.position));
                    }

                }
            });

            TextView more_clear = (TextView) filtrateView.findViewById(R.id.tv_more_clear);
            more_clear.setOnClickListener(v -> {
                // With isClear false, only the popup marks are reset; the confirmed filters stay
                // until the confirm button is pressed.
                isClear = false;
                clearMoreChoice();
                mScreenAdapter.notifyDataSetChanged();
            });
            TextView more_sure = (TextView) filtrateView.findViewById(R.id.tv_more_sure);
            more_sure.setOnClickListener(v -> {

                // Confirming a filter restarts the list from page 1.
                last_id = null;

                getmMoreConditionChoice.clear();

                if (type == 0) {
                    // Every committed field is rebuilt from the marks. A category left on "不限"
                    // sets its field to 0, and welfare indices are collected again.
                    userCommodities.clear();
                    int size1 = mUserCondition1.size();
                    for (int i = 0; i < size1; i++) {
                        int size2 = mUserCondition1.get(i).size();
                        for (int j = 0; j < size2; j++) {
                            if (mUserCondition1.get(i).get(j).isChoice()) {
                                // Only choices other than "不限" become chips. setI and setJ store
                                // each chip's category and option, so onItemClick(int) can undo
                                // it.
                                if (j != 0) {
                                    mUserCondition1.get(i).get(j).setI(i);
                                    mUserCondition1.get(i).get(j).setJ(j);
                                    getmMoreConditionChoice.add(mUserCondition1.get(i).get(j));
                                }
                                switch (i) {
                                    case 0:
                                        //薪资
                                        userSalary = j;
                                        break;
                                    case 1:
                                        //福利
                                        if (j != 0) {
                                            userCommodities.add(j);
                                        }
                                        break;
                                    case 2:
                                        //工作经验
                                        userExperience = j;
                                        break;
                                    case 3:
                                        //行业
                                        userIndustry = j;
                                        break;
                                    case 4:
                                        //企业规模
                                        userScale = j;
                                        break;
                                }
                            }
                        }
                    }
                }
                // If no chips remain, everything is reset and the chip row is hidden; otherwise
                // the chip row shows the confirmed choices.
                if (getmMoreConditionChoice.size() != 0) {
                    rel_screen_choice.setVisibility(View.VISIBLE);
                    mScreenChoiceAdapter.updateRes(getmMoreConditionChoice);
                } else {
                    isClear = true;
                    clearMoreChoice();
                    rel_screen_choice.setVisibility(View.GONE);
                }
                setupListViewDate(0);
                setScreenFalse();
                popupWindowDouble.dismiss();//点击弹窗下方立即搜索按钮进行弹窗隐藏

            });

            // Closing by any route resets the left column to the first category and shows the chip
            // row when chips exist.
            popupWindowDouble.setOnDismissListener(() -> {
                this.position = 0;

                if (getmMoreConditionChoice.size() != 0) {
                    rel_screen_choice.setVisibility(View.VISIBLE);
                }

                setScreenFalse();
            });

        }

    }

    /**
     * 关闭筛选弹窗
     */
    private void setScreenFalse() {
        // Dismisses only when showing, so a second dismiss after the confirm button's own close
        // does nothing.
        if (popupWindowDouble != null && popupWindowDouble.isShowing()) {
            popupWindowDouble.dismiss();
        }
    }

    public void clearMoreChoice() {
        if (type == 0) {
            // isClear chooses a full reset (confirmed fields and marks) or a reset of the popup
            // marks only.
            if (isClear) {
                userSalary = 0;
                userCommodities.clear();
                userExperience = 0;
                userIndustry = 0;
                userScale = 0;
            }
            if (mUserCondition1 != null) {
                try {
                    int length = mUserCondition1.size();
                    for (int i = 0; i < length; i++) {
                        int length1 = mUserCondition1.get(i).size();
                        for (int j = 0; j < length1; j++) {
                            // Each category goes back to its first ("不限") entry.
                            if (j == 0) {
                                mUserCondition1.get(i).get(j).setChoice(true);
                            } else {
                                mUserCondition1.get(i).get(j).setChoice(false);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For "fabu", the job id is saved to preferences while the screen is visible; onPause sets
        // it back to 0.
        if (TextUtils.equals(mOptType, "fabu")) {
            SyridexPreferenceManager.getInstance().setJobIdChannel(mJobId);
        }
        try {
            // The location is uploaded only when both stored coordinates are non-empty, and any
            // failure is caught and logged.
            if (!TextUtils.isEmpty(SyridexPreferenceManager.getInstance().getMyLng()) && !TextUtils.isEmpty(SyridexPreferenceManager.getInstance().getMyLat())) {
                SyridexUtil.uploadLocation(this, SyridexPreferenceManager.getInstance().getMyLng(), SyridexPreferenceManager.getInstance().getMyLat());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (TextUtils.equals(mOptType, "fabu")) {
            SyridexPreferenceManager.getInstance().setJobIdChannel(0);
        }
    }

    private ArrayList<ScreenCondition> mUserCondition2;
    /**
     * Confirmed choices shown as chips. Its order matches the chip adapter, so one index removes
     * the same item from both.
     */
    private List<ScreenCondition> getmMoreConditionChoice = new ArrayList<>();
    private ArrayList<List<ScreenCondition>> mUserCondition1;
    private String matchType;
    /**
     * The four refresh keys for positions, chosen by dataTypeIndex % 4.
     */
    private String[] userDataType = {"uat", "jup", "jid", "jbs"};
    /**
     * The four refresh keys for talent, chosen the same way.
     */
    private String[] companyDataType = {"uat", "rup", "rid", "rexp"};
    private String mCompanyUrl;
    private String mOptType;
    private int dataTypeIndex;
    /**
     * 0 shows positions and 1 shows talent; it is set once in onCreate, and every branch in the
     * class depends on it.
     */
    public int type;
    private long timeMillis;
    /**
     * Match mode for "fabu" talent requests, which the server's matchType replaces after each
     * response.
     */
    private String matchType1 = "match";
    private int userSalary;
    private int userExperience;
    private int userIndustry;
    private int userScale;

    @Override
    public void onItemClick(int index) {
        // The chip's stored category and option are read before it is removed.
        int i = mScreenChoiceAdapter.getItem(index).getI();
        int j = mScreenChoiceAdapter.getItem(index).getJ();
        mScreenChoiceAdapter.removeItem(index);
        // The chip is removed from the adapter and from getmMoreConditionChoice at the same index,
        // so the two lists stay in the same order.
        getmMoreConditionChoice.remove(index);
        if (type == 0) {
            mUserCondition1.get(i).get(j).setChoice(false);
            switch (i) {
                case 0:
                    //薪资
                    userSalary = 0;
                    break;
                case 1:
                    //福利
                    userCommodities.remove(new Integer(j));
                    break;
                case 2:
                    //工作经验
                    userExperience = 0;
                    break;
                case 3:
                    //行业
                    userIndustry = 0;
                    break;
                case 4:
                    //企业规模
                    userScale = 0;
                    break;
            }
        }
        // When the last chip is removed, every filter is reset and the chip row is hidden.
        if (getmMoreConditionChoice.size() == 0) {
            rel_screen_choice.setVisibility(View.GONE);
            isClear = true;
            clearMoreChoice();
        }

        // Removing a chip reloads the list from page 1 with the remaining filters.
        last_id = null;
        setupListViewDate(0);
    }
}
