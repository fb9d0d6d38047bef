/*
 * Lets the user pick job positions from a two-level list, with categories in the left RecyclerView
 * and their child positions in the right one, plus a search box that filters a flat, pinyin-sorted
 * list of every child position. Position data comes from a local cache when one exists, or else
 * from the server, and a synthetic "热门职位" category built from hot-position data is then inserted
 * into the left list. Picks are kept in list_select as string maps with the keys pos, pos1, posId
 * and posId1. After each change, message 0 on the static handler redraws the chips and the "n/6"
 * counter, and setChoice/cancelChoice recheck the right column. With selectModel 1, the first pick
 * is returned at once with result code 5; otherwise up to six picks are posted to the server when
 * "保存" is tapped, and type chooses which endpoint is used.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.SyridexPosition1ChoiceAdapter;
import com.syridex.zhaopin.adapters.SyridexPositionChoiceAdapter;
import com.syridex.zhaopin.adapters.SortFilterAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.bean.RegionInfo;
import com.syridex.zhaopin.bean.SortModel;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.models.SyridexGetPositionModel;
import com.syridex.zhaopin.models.SyridexHotPositionModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.PinyinComparatorFilter;
import com.syridex.zhaopin.utils.SameCountComparatorFilter;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;
import com.syridex.zhaopin.utils.SyridexGson;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPositionUtil;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.CharacterParser;
import com.syridex.zhaopin.views.ClearEditTextFilter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Serves as the click callback for both adapters: onItemClickPosition handles the category column
 * and onItemClickPosition1 handles the child column.
 */
public class SyridexHaveDoneActivity3 extends SyridexBaseActivity implements SyridexPositionChoiceAdapter.OnItemClickListener,
        SyridexPosition1ChoiceAdapter.OnItemClickListener {

    @BindView(R.id.flowlayout_have_done)
    SyridexFlowlayoutUtils fUtils_select;
    @BindView(R.id.rel_seek_no_data)
    RelativeLayout rel_seek_no_data;
    @BindView(R.id.lay_have_done_select)
    View selectLayout;
    @BindView(R.id.tv_have_done_num)
    TextView tv_num;
    @BindView(R.id.recycler_position)
    RecyclerView recycler_position;
    @BindView(R.id.recycler_position1)
    RecyclerView recycler_position1;

    /*****搜索相关*******/
    @BindView(R.id.lv_want_position)
    ListView lv_want_position;
    @BindView(R.id.edit_want_position)
    ClearEditTextFilter edit_want_position;// 过滤输入字段的EditText
    @BindView(R.id.ll_clear_want)
    LinearLayout ll_clear_want;// 清除搜索的EditText
    /**
     * Flat list of every child position across all categories, filled in setAllPositionData and
     * turned into SortModels by filledData when initViews runs.
     */
    private ArrayList<RegionInfo> mReMenCitys;// 职位资料
    private PinyinComparatorFilter pinyinComparator;
    private SameCountComparatorFilter sameCountComparatorFilter;
    /** 搜索职位列表adapter */
    private SortFilterAdapter mAdapter;
    /**
     * Full search list, sorted by first letter. filterData hands back this same list when the
     * keyword is empty, and its entries get their match count overwritten by each filter pass.
     */
    private List<SortModel> SourceDateList;
    private CharacterParser characterParser;
    /**
     * Holds every non-empty text the search box has held, in typing order. It is uploaded from
     * onPause.
     */
    private ArrayList<String> searchHistory;


    @BindView(R.id.img_title_backup1)
    ImageView img_back;
    @BindView(R.id.text_top_title1)
    TextView tv_title;
    @BindView(R.id.rel_remind)
    RelativeLayout rel_remind;
    @BindView(R.id.text_top_right1)
    TextView tv_save;
    @BindView(R.id.rel_intelligence_recommend)
    RelativeLayout rel_intelligence_recommend;

    private SyridexPositionChoiceAdapter positionAdapter;
    private SyridexPosition1ChoiceAdapter position1Adapter;
    /**
     * Static, and replaced with a new instance each time initLayoutViews runs. getBeforeData and
     * the chip click listeners post to it, so it must exist before either of them runs.
     */
    private static MyHandler mHandler;

    private SyridexGetPositionModel getPositionModel;
    private SyridexHotPositionModel getHotPositionModel;
    /**
     * Categories from the server's rpList. When a typed keyword equals one of their names exactly,
     * filterData shows that category's rbChildren instead of matching characters.
     */
    private List<SyridexGetPositionModel.ResultsBean> rpList;//主要职位

    /**
     * The current selection. Ids are stored as strings and compared against
     * String.valueOf(getId()), so "120" matches a child whose id is 120.
     */
    private List<Map<String, String>> list_select = new ArrayList<>();
    /**
     * These four parallel lists are only a transfer format for bundles and request parameters.
     * They are rebuilt from list_select before each use and must stay index-aligned with one
     * another.
     */
    private ArrayList<String> list_position = new ArrayList<>();
    private ArrayList<String> list_position1 = new ArrayList<>();

    private LayoutInflater mInflater;

    /**
     * When 1, one tap returns a single position to the caller and the chip area and save button
     * are hidden.
     */
    private int selectModel; //1是选择期望职位，不是的话走原来流程
    private String title = "";
    /**
     * 0 and 1 save through postDoData and 3 through postEverData. Only 1 and 3 load resumeId.
     */
    private int type;
    private boolean isCompany;
    private String resumeId;

    private String origin;
    /**
     * When it names SyridexChangeCompanyPositionActivity, getPosition also opens that activity
     * before finishing.
     */
    private String targetFlag = "";
    private ArrayList<Integer> list_positionId = new ArrayList<>();
    private ArrayList<Integer> list_positionId1 = new ArrayList<>();

    /**
     * Request code for the recommendation screen. onActivityResult reacts only to this code paired
     * with result 2000.
     */
    private static final int INTELLIGENCERECOMMENDLIST = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initLayoutViews creates mHandler and both adapters, and getBeforeData
        // posts to that handler. setTitle reads the title and selectModel that getBeforeData set,
        // and getData needs isCompany and the adapters.
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it, so the search list keeps its size when the
        // keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_have_done3);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        initLayoutViews();
        getBeforeData();
        setTitle();
        getData();
    }

    private void getBeforeData() {
        // Expects extras to be present. For non-company users, title must also be non-null, since
        // equals is called on it.
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("type");
        title = bundle.getString("title");
        origin = bundle.getString("origin");
        targetFlag = bundle.getString("targetFlag");

        isCompany = SyridexUtil.checkIsCompany(this);
        if (isCompany) {
            SpannableString ss = new SpannableString("请输入您想要招聘的职位");
            edit_want_position.setHint(ss);
        } else {
            // If the title matches neither case, ss stays null and the hint is set to null.
            SpannableString ss = null;
            if (title.equals("期望职位") || title.equals("我想做")) {
                ss = new SpannableString("请输入您期望的职位");
            } else if (title.equals("我做过")) {
                ss = new SpannableString("请输入您做过的职位");
            }
            edit_want_position.setHint(ss);
        }

        if (type == 1 || type == 3) {
            resumeId = SyridexUtil.getResumeId(this);
        }

        selectModel = bundle.getInt("selectModel");
        // Single-pick mode skips loading any preselected positions, so list_select starts empty.
        if (selectModel == 1) {
            selectLayout.setVisibility(View.GONE);
            return;
        }
        // Preselection is loaded only when all four lists are present. The loop sizes itself from
        // "pos", so the other three lists must be at least that long.
        if (bundle.getStringArrayList("pos") == null
                || bundle.getStringArrayList("pos1") == null
                || bundle.getIntegerArrayList("posId") == null
                || bundle.getIntegerArrayList("posId1") == null) {
            return;
        }
        list_position = bundle.getStringArrayList("pos");
        list_position1 = bundle.getStringArrayList("pos1");
        list_positionId = bundle.getIntegerArrayList("posId");
        list_positionId1 = bundle.getIntegerArrayList("posId1");
        int count = list_position.size();
        for (int i = 0; i < count; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("pos", list_position.get(i));
            map.put("pos1", list_position1.get(i));
            map.put("posId", list_positionId.get(i).toString());
            map.put("posId1", list_positionId1.get(i).toString());
            list_select.add(map);
        }
        // The chips are drawn from a posted message rather than directly, so they appear after
        // onCreate has finished.
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public void initLayoutViews() {
        // Both adapters start with no data. setAllPositionData and setHotPositionData fill them
        // once positions load.
        img_back.setVisibility(View.GONE);
        mInflater = LayoutInflater.from(this);
        mHandler = new MyHandler(this);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_position.setLayoutManager(manager);
        positionAdapter = new SyridexPositionChoiceAdapter(this, null, recycler_position);
        positionAdapter.setOnItemClickListener(this);
        recycler_position.setAdapter(positionAdapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_position1.setLayoutManager(manager1);
        position1Adapter = new SyridexPosition1ChoiceAdapter(this, null, recycler_position1);
        position1Adapter.setOnItemClickListener(this);
        recycler_position1.setAdapter(position1Adapter);

        searchHistory = new ArrayList<>();

        // Flattens list_select into the four parallel lists and opens the recommendation screen
        // with them. Any replacement selection comes back through onActivityResult.
        rel_intelligence_recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list_position.clear();
                list_position1.clear();
                list_positionId.clear();
                list_positionId1.clear();
                for (int i = 0; i < list_select.size(); i++) {
                    list_position.add(list_select.get(i).get("pos"));
                    list_position1.add(list_select.get(i).get("pos1"));
                    list_positionId.add(Integer.parseInt(list_select.get(i).get("posId")));
                    list_positionId1.add(Integer.parseInt(list_select.get(i).get("posId1")));
                }
                Intent intent = new Intent(SyridexHaveDoneActivity3.this, SsbIntelligenceRecommendListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("origin", origin);
                bundle.putStringArrayList("pos", list_position);
                bundle.putStringArrayList("pos1", list_position1);
                bundle.putIntegerArrayList("posId", list_positionId);
                bundle.putIntegerArrayList("posId1", list_positionId1);
                intent.putExtras(bundle);
                startActivityForResult(intent, INTELLIGENCERECOMMENDLIST);
            }
        });
    }

    private void setTitle() {
        tv_title.setText(title);
        if (selectModel == 1) {
            tv_save.setVisibility(View.GONE);
        } else {
            tv_save.setText("保存");
            tv_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores rapid repeat taps, so a double tap does not send two save requests.
                    if (SyridexUtil.isFastDoubleClick()) return;
                    // These lists are cleared here because postDoData and postEverData append to
                    // them and then read from index 0.
                    list_position.clear();
                    list_position1.clear();
                    list_positionId.clear();
                    list_positionId1.clear();
                    if (list_select.size() == 0) {
                        toast("需要选择期望职位来为你精准推荐企业哦");
                        return;
                    }
                    // Types 0 and 1 share one request. Any other type besides 3 does nothing on
                    // save.
                    if (type == 0) {
                        postDoData();
                    } else if (type == 1) {
                        postDoData();
                    } else if (type == 3) {
                        postEverData();
                    }
                }
            });
        }
    }

    /**
     * Uses the cache first: if hotPosition.json has content, it is drawn at once and
     * SyridexPositionUtil is asked for a fresh copy. Otherwise the list is fetched, written to
     * that file and drawn. Network errors are ignored without any message.
     */
    private void getHotData() {
        String hot = SyridexPositionUtil.readHotPositionData(this, "hotPosition.json");
        if (!TextUtils.isEmpty(hot)) {
            setHotPositionData(hot);
            SyridexPositionUtil.getHotPositionDataFromHttp(this, SyridexInterfaceUrl.GETHOTPOSITION, 0, 0, "hotPosition.json");
        } else {
            Observable<ResponseBody> observable = RetrofitHelper
                    .getServer().getHotPosition("getHotPositions.do", null, null);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody value) {
                            try {
                                String result = value.string();
                                JSONObject jsonObject = new JSONObject(result);
                                // A status of -3 sends the user to the error page, and nothing is
                                // cached or drawn.
                                if (jsonObject.optInt("status") == -3) {
                                    SyridexUtil.errorPage(SyridexHaveDoneActivity3.this);
                                } else {
                                    SyridexPositionUtil.writeHotPositionData(result, SyridexHaveDoneActivity3.this, "hotPosition.json");
                                    setHotPositionData(result);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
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
    }

    /**
     * Holds the activity only through a WeakReference, so a queued message does not keep a
     * finished activity alive. handleMessage returns early once the activity is gone.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<SyridexHaveDoneActivity3> mActivity;

        public MyHandler(SyridexHaveDoneActivity3 activity) {
            mActivity = new WeakReference<SyridexHaveDoneActivity3>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final SyridexHaveDoneActivity3 activity = mActivity.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    //本地添加
                    if (activity.list_select.size() > 0) {
                        // Exactly one selection whose posId1 is "9999" is shown like an empty
                        // selection: the chips are hidden and rel_remind is shown.
                        if (activity.list_select.size() == 1 && TextUtils.equals(activity.list_select.get(0).get("posId1"), "9999")) {
                            activity.fUtils_select.setVisibility(View.GONE);
                            activity.selectLayout.setVisibility(View.GONE);
                            activity.rel_remind.setVisibility(View.VISIBLE);
                        } else {
                            activity.fUtils_select.setVisibility(View.VISIBLE);
                            activity.selectLayout.setVisibility(View.VISIBLE);
                            activity.rel_remind.setVisibility(View.GONE);
                        }
                    } else {
                        activity.fUtils_select.setVisibility(View.GONE);
                        activity.selectLayout.setVisibility(View.GONE);
                        activity.rel_remind.setVisibility(View.VISIBLE);
                    }
                    activity.fUtils_select.removeAllViews();
                    int count = activity.list_select.size();
                    // Only the first character is colored #FB6749. With at most six picks, for
                    // example "3/6", that character is the whole count.
                    SpannableString ss = new SpannableString(count + "/6");
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FB6749")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    activity.tv_num.setText(ss);

                    // Adds one chip per selection. A chip whose pos1 is empty keeps its layout's
                    // default text.
                    for (int i = 0; i < count; i++) {
                        View view = activity.mInflater.inflate(R.layout.biaoqian_have_done_select,
                                activity.fUtils_select, false);
                        TextView text = (TextView) view.findViewById(R.id.bhds_text);
                        if (!TextUtils.isEmpty(activity.list_select.get(i).get("pos1"))) {
                            text.setText("" + activity.list_select.get(i).get("pos1"));
                        }
                        activity.fUtils_select.addView(view);
                    }
                    // Each chip is tagged with its index. A tap removes that entry and its view,
                    // rechecks the visible child list and posts message 0, which rebuilds every
                    // chip with fresh tags.
                    count = activity.fUtils_select.getChildCount();
                    for (int i = 0; i < count; i++) {
                        final View v = activity.fUtils_select.getChildAt(i);
                        v.setTag(i);
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int index = (int) v.getTag();
                                Log.e("flowlayout_have_done", "onClick: " + index + "--" + activity.list_select.toString());
                                activity.list_select.remove(index);
                                activity.fUtils_select.removeViewAt(index);

                                List<SyridexGetPositionModel.ResultsBean.ChildrenBean> newList = activity.position1Adapter.getDatas();
                                activity.cancelChoice(newList);
                                activity.setChoice(newList);
                                activity.position1Adapter.notifyDataSetChanged();
                                mHandler.sendEmptyMessage(0);
                                Log.e("flowlayout_have_done", "onClick: " + index + "--" + activity.list_select.toString());
                            }
                        });
                    }
                    break;
            }
        }
    }

    /**
     * Checks each child whose id matches any selected posId1. It never unchecks anything, so
     * callers run cancelChoice first. The list is changed in place and also returned.
     */
    public List<SyridexGetPositionModel.ResultsBean.ChildrenBean> setChoice(List<SyridexGetPositionModel.ResultsBean.ChildrenBean> list) {
        int size = list_select.size();
        for (int i = 0; i < size; i++) {
            int count = list.size();
            for (int j = 0; j < count; j++) {
                if (list_select.get(i).get("posId1").equals(String.valueOf(list.get(j).getId()))) {
                    list.get(j).setChoice(true);
                }
            }
        }
        return list;
    }

    /**
     * Clears the check flag on every child in place. It is paired with setChoice to resync after
     * the selection changes.
     */
    public List<SyridexGetPositionModel.ResultsBean.ChildrenBean> cancelChoice(List<SyridexGetPositionModel.ResultsBean.ChildrenBean> list) {
        int count = list.size();
        for (int i = 0; i < count; i++) {
            list.get(i).setChoice(false);
        }
        return list;
    }

    /**
     * Uses the cache first, keyed by isCompany. With cached data, the lists and search are built
     * at once and a background refresh is requested. Otherwise the stored version is sent with the
     * request. initViews runs only after data has been drawn, because it builds the search list
     * from mReMenCitys.
     */
    private void getData() {
        String hot = SyridexPositionUtil.readAllPositionData(this, isCompany);
        if (!TextUtils.isEmpty(hot)) {
            setAllPositionData(hot);
            initViews();
            SyridexPositionUtil.getAllPositionDataFromHttp(this, isCompany);
        } else {
            SharedPreferences sharedPreferences = this.getSharedPreferences("isfirstAllPosition", Context.MODE_PRIVATE);
            int version = 0;
            // This local type shadows the field and is only the request parameter: "2" for a
            // company and "1" for a user.
            String type = "1";
            if (isCompany) {
                version = sharedPreferences.getInt("versionCompany", 0);
                type = "2";
            } else {
                version = sharedPreferences.getInt("versionUser", 0);
                type = "1";
            }

            OkRequestParams requestParams = new OkRequestParams();
            requestParams.put("version", String.valueOf(version));
            requestParams.put("type", type);
            Observable observable = RetrofitHelper.getServer().getAllPositionList(requestParams);
            SharedPreferences finalSharedPreferences = sharedPreferences;
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody value) {
                            try {
                                String result = value.string();
                                JSONObject jsonObject = new JSONObject(result);
                                if (jsonObject.optInt("status") == -3) {
                                    SyridexUtil.errorPage(SyridexHaveDoneActivity3.this);
                                } else {
                                    SyridexGetPositionModel checkModel = SyridexGson.fromJson(result, SyridexGetPositionModel.class);
                                    // The response is parsed once before caching, so a body
                                    // without results is neither written to the cache nor drawn.
                                    if (checkModel == null || checkModel.getResults() == null) {
                                        return;
                                    }
                                    SyridexPositionUtil.writeAllPositionData(result, SyridexHaveDoneActivity3.this, isCompany);
                                    setAllPositionData(result);
                                    initViews();
                                    // Saves the server's version under the key for the current
                                    // role, and the next uncached fetch sends it. A missing
                                    // version field is stored as 0.
                                    int version = jsonObject.optInt("version");
                                    if (isCompany)
                                        finalSharedPreferences.edit().putInt("versionCompany", version).apply();
                                    else finalSharedPreferences.edit().putInt("versionUser", version).apply();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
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
    }

    /**
     * Builds a synthetic category, "热门职位", marked as chosen. Each hot entry becomes a child:
     * positionId1 becomes its id and positionId its parent. The category is inserted into the left
     * list and its children are shown on the right with current picks checked.
     */
    public void setHotPositionData(String result) {
        SyridexHotPositionModel model = SyridexGson.fromJson(result, SyridexHotPositionModel.class);
        getHotPositionModel = model;
        int count = getHotPositionModel.getResults().size();
        SyridexGetPositionModel.ResultsBean hotPositionModel = new SyridexGetPositionModel.ResultsBean();
        hotPositionModel.setName("热门职位");
        hotPositionModel.setChoice(true);

        List<SyridexGetPositionModel.ResultsBean.ChildrenBean> list = new ArrayList<>();
        SyridexGetPositionModel.ResultsBean.ChildrenBean bean;
        for (int i = 0; i < count; i++) {
            SyridexHotPositionModel.ResultsBean bean1 = getHotPositionModel.getResults().get(i);
            bean = new SyridexGetPositionModel.ResultsBean.ChildrenBean();
            bean.setId(bean1.getPositionId1());
            bean.setParent(bean1.getPositionId());
            bean.setName(bean1.getName());
            bean.setParentName(bean1.getParentName());
            list.add(bean);
        }
        hotPositionModel.setChildren(list);

        // The insertion index is 0 for companies or the "我做过" title. Otherwise it is 1 when the
        // current first category's id is 9900, so the category with that id stays first. This
        // branch needs a non-empty category list, which holds because getHotData is only called
        // after addRes.
        if (isCompany || TextUtils.equals(title, "我做过")) {
            positionAdapter.addResPosition(hotPositionModel, 0);
        } else {
            if (positionAdapter.getDatas().get(0).getId() == 9900) {
                positionAdapter.addResPosition(hotPositionModel, 1);
            } else {
                positionAdapter.addResPosition(hotPositionModel, 0);
            }
        }

        List<SyridexGetPositionModel.ResultsBean.ChildrenBean> newList = setChoice(hotPositionModel.getChildren());
        position1Adapter.updateRes(newList);
    }

    public void setAllPositionData(String result) {
        // Parses the full position tree. A null or empty result leaves the adapters and search
        // data unchanged.
        getPositionModel = SyridexGson.fromJson(result, SyridexGetPositionModel.class);
        if (getPositionModel != null && getPositionModel.getResults() != null) {
            if (getPositionModel.getResults().size() == 0) return;
            // A first category with id 9900 is removed before it reaches the adapter.
            if (getPositionModel.getResults().get(0).getId() == 9900) {
                getPositionModel.getResults().remove(0);
            }
            Log.i("getData", "onSuccess: " + result);
            positionAdapter.addRes(getPositionModel.getResults());
            // Runs after addRes because setHotPositionData inserts into, and inspects, the list
            // that addRes fills.
            getHotData();

            /******搜索相关******/
            mReMenCitys = new ArrayList<>();
            int count = getPositionModel.getResults().size();
            for (int i = 0; i < count; i++) {
                // Categories with null children add nothing to the search list.
                List<SyridexGetPositionModel.ResultsBean.ChildrenBean> childrenBeans = getPositionModel.getResults().get(i).getChildren();
                if (childrenBeans != null) {
                    int childrenCount = childrenBeans.size();
                    for (int j = 0; j < childrenCount; j++) {
                        RegionInfo regionInfo = new RegionInfo();
                        regionInfo.setName(childrenBeans.get(j).getName());
                        regionInfo.setParentName(childrenBeans.get(j).getParentName());
                        regionInfo.setId(childrenBeans.get(j).getId());
                        regionInfo.setParent(childrenBeans.get(j).getParent());
                        mReMenCitys.add(regionInfo);
                    }
                }
            }

            // For each rpList category with children, builds SortModels and stores them with
            // setRbChildren, so that filterData can show them on an exact name match.
            rpList = getPositionModel.getRpList();
            if (rpList != null && rpList.size() > 0) {
                int mManCount = rpList.size();
                for (int i = 0; i < mManCount; i++) {
                    SyridexGetPositionModel.ResultsBean resultsBean = rpList.get(i);
                    List<SyridexGetPositionModel.ResultsBean.ChildrenBean> mRbChildren = resultsBean.getChildren();
                    if (mRbChildren != null && mRbChildren.size() > 0) {
                        List<SortModel> mSortModels = new ArrayList<>();
                        int mRbChildrenCount = mRbChildren.size();
                        for (int j = 0; j < mRbChildrenCount; j++) {
                            SortModel sortModel = new SortModel();
                            sortModel.setName(mRbChildren.get(j).getName());
                            sortModel.setParentName(mRbChildren.get(j).getParentName());
                            sortModel.setId(mRbChildren.get(j).getId());
                            sortModel.setParent(mRbChildren.get(j).getParent());
                            mSortModels.add(sortModel);
                        }
                        resultsBean.setRbChildren(mSortModels);
                    }
                }
            }
        }
    }

    @Override
    public void onItemClickPosition(int pos) {
        // Highlights only the tapped category, then shows its children on the right with the
        // current picks rechecked.
        List<SyridexGetPositionModel.ResultsBean> list = positionAdapter.getDatas();
        int count = list.size();
        for (int i = 0; i < count; i++) {
            list.get(i).setChoice(false);
        }
        list.get(pos).setChoice(true);
        positionAdapter.notifyDataSetChanged();
        List<SyridexGetPositionModel.ResultsBean.ChildrenBean> newList = list.get(pos).getChildren();
        cancelChoice(newList);
        setChoice(newList);
        position1Adapter.updateRes(newList);
    }

    @Override
    public void onItemClickPosition1(int pos) {
        List<SyridexGetPositionModel.ResultsBean.ChildrenBean> list = position1Adapter.getDatas();
        SyridexGetPositionModel.ResultsBean.ChildrenBean bean = list.get(pos);
        // Tapping a checked child deselects it, unless its posId1 is "9999", which stays selected.
        // Tapping an unchecked child goes through getPosition, which adds it, or returns it in
        // single-pick mode.
        if (bean.isChoice()) {
            int count = list_select.size();
            String posId = String.valueOf(list.get(pos).getId());
            for (int i = 0; i < count; i++) {
                String posId1 = list_select.get(i).get("posId1");
                if (TextUtils.equals(posId, posId1)) {
                    if (TextUtils.equals(posId1, "9999")) break;
                    list_select.remove(i);
                    list.get(pos).setChoice(false);
                    break;
                }
            }
            mHandler.sendEmptyMessage(0);
            position1Adapter.notifyDataSetChanged();
        } else {
            position1Adapter.notifyDataSetChanged();
            // Example: an unchecked child with id 120 under parent 12 calls
            // getPosition(parentName, name, "12", "120").
            getPosition(bean.getParentName(), bean.getName(), String.valueOf(bean.getParent()), String.valueOf(bean.getId()));
        }
    }

    /**
     * Wires up the search box. It must run after setAllPositionData, because filledData reads
     * mReMenCitys and characterParser.
     */
    private void initViews() {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparatorFilter();
        sameCountComparatorFilter = new SameCountComparatorFilter();

        // 输入框，自动搜索展示相应职位
        edit_want_position.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_want_position.setCursorVisible(true);
            }
        });

        // 按下X，清空输入框
        ll_clear_want.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_want_position.setText("");
                lv_want_position.setVisibility(View.GONE);
            }
        });
        lv_want_position.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e(TAG, "onItemClick: " + mAdapter.getCount());
                hideSoftInput(edit_want_position.getWindowToken());
                // Subtracts one because the ViewStub header added below takes position 0 of the
                // ListView.
                SortModel sortModel = mAdapter.getItem(position - 1);
                getPosition(sortModel.getParentName(), sortModel.getName(),
                        String.valueOf(sortModel.getParent()), String.valueOf(sortModel.getId()));
                edit_want_position.setText(mAdapter.getItem(position - 1).getName());
                edit_want_position.setSelection(edit_want_position.getText().length());
                lv_want_position.setVisibility(View.GONE);
            }
        });
        // Builds the search source once, from the category tree loaded at that moment.
        SourceDateList = filledData(mReMenCitys);
        // 根据a-z进行排序源数据
        Collections.sort(SourceDateList, pinyinComparator);
        mAdapter = new SortFilterAdapter(this, SourceDateList);
        lv_want_position.addHeaderView(new ViewStub(this));
        lv_want_position.setAdapter(mAdapter);
        // Every change shows or hides the result list and the clear button, refilters, and updates
        // the no-data view. Each non-empty text is appended to searchHistory, so typing "ab" one
        // letter at a time records "a" and then "ab".
        edit_want_position.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edit_want_position.getText().length() == 0) {
                    lv_want_position.setVisibility(View.GONE);
                } else {
                    lv_want_position.setVisibility(View.VISIBLE);
                }
                filterData(s.toString());
                if (edit_want_position.getText().length() == 0) {
                    ll_clear_want.setVisibility(View.GONE);
                } else {
                    ll_clear_want.setVisibility(View.VISIBLE);
                    searchHistory.add(s.toString());
                }
                // Passes the current text to the adapter before it redraws.
                mAdapter.setData(edit_want_position.getText().toString());
                mAdapter.notifyDataSetChanged();
                if (mAdapter.getCount() == 0) {
                    rel_seek_no_data.setVisibility(View.VISIBLE);
                } else {
                    rel_seek_no_data.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 隐藏输入法
     */
    protected void hideSoftInput(IBinder token) {
        // Does nothing when the field has no window token.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 为ListView填充资料
     */
    private List<SortModel> filledData(List<RegionInfo> mReMenCitys) {
        // Each entry is sorted under the first letter of its pinyin from characterParser. Entries
        // whose pinyin is null or empty are dropped from the search list completely.
        List<SortModel> sortList = new ArrayList<SortModel>();

        if (mReMenCitys != null) {
            for (int i = 0, size = mReMenCitys.size(); i < size; i++) {
                SortModel sortModel = new SortModel();
                sortModel.setName(mReMenCitys.get(i).getName());
                sortModel.setParentName(mReMenCitys.get(i).getParentName());
                sortModel.setId(mReMenCitys.get(i).getId());
                sortModel.setParent(mReMenCitys.get(i).getParent());
                String pinyin = characterParser.getSelling(mReMenCitys.get(i).getName());
                if (pinyin == null || pinyin.equals(""))
                    continue;
                String sortString = pinyin.substring(0, 1).toUpperCase();

                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    sortModel.setSortLetters(sortString.toUpperCase());
                } else {
                    sortModel.setSortLetters("#");
                }
                sortList.add(sortModel);
            }
        }
        return sortList;
    }

    private void filterData(String keyword) {
        keyword.toLowerCase();
        List<SortModel> filterDateList = new ArrayList<>();

        // An empty keyword restores the full sorted list.
        if (TextUtils.isEmpty(keyword)) {
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();

            if (rpList != null && rpList.size() > 0) {
                int mManCount = rpList.size();
                for (int i = 0; i < mManCount; i++) {
                    // An exact category-name match shows that category's prepared children
                    // unsorted and returns at once.
                    if (TextUtils.equals(keyword, rpList.get(i).getName())) {
                        filterDateList.addAll(rpList.get(i).getRbChildren());
                        mAdapter.updateListView(filterDateList);
                        return;
                    }
                }
            }

            // Scores each name by counting every case-insensitive pair of equal characters between
            // the name and the keyword. For "经理助理" with "经理", 经 matches once and each 理 matches
            // once, giving 3. A name is kept if it scores above 0 or if its pinyin starts with the
            // lowercased keyword.
            for (SortModel sortModel : SourceDateList) {
                String name = sortModel.getName();
                int count = 0;
                int nameLen = name.length();
                for (int j = 0; j < nameLen; j++) {
                    int keywordLen = keyword.length();
                    for (int kl = 0; kl < keywordLen; kl++) {
                        char nameChar = name.charAt(j);
                        char keywordChar = keyword.charAt(kl);
                        if (nameChar == keywordChar || TextUtils.equals(String.valueOf(nameChar).toLowerCase(), String.valueOf(keywordChar).toLowerCase())) {
                            count++;
                        }
                    }
                }
                if (count > 0 || characterParser.getSelling(name).startsWith(keyword.toLowerCase())) {
                    sortModel.setCount(count);
                    filterDateList.add(sortModel);
                }
            }

        }

        // Orders the matches with SameCountComparatorFilter using the counts just stored on each
        // SortModel.
        Collections.sort(filterDateList, sameCountComparatorFilter);
        mAdapter.updateListView(filterDateList);
    }

    /**
     * The arguments are parent name, name, parent id and id, in that order. In single-pick mode
     * they are returned as result code 5, with both ids parsed back to int.
     */
    private void getPosition(String s, String s1, String s2, String s3) {
        if (selectModel == 1) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("pos", s);
            bundle.putString("pos1", s1);
            bundle.putInt("posId1", Integer.parseInt(s3));
            bundle.putInt("posId", Integer.parseInt(s2));
            if (!TextUtils.isEmpty(targetFlag)) {
                // For this target, the same extras plus type 1 also start that activity, before
                // the result is set and this one finishes.
                if (TextUtils.equals("SyridexChangeCompanyPositionActivity", targetFlag)) {
                    bundle.putInt("type", Integer.parseInt("1"));
                    intent.putExtras(bundle);
                    intent.setClass(this, SyridexChangeCompanyPositionActivity.class);
                    startActivity(intent);
                    setResult(5, intent);
                    finish();
                    overridePendingTransition(0, R.anim.base_slide_right_out);
                } else {
                    intent.putExtras(bundle);
                    setResult(5, intent);
                    finish();
                    overridePendingTransition(0, R.anim.base_slide_right_out);
                }
            } else {
                intent.putExtras(bundle);
                setResult(5, intent);
                finish();
                overridePendingTransition(0, R.anim.base_slide_right_out);
            }
        } else {
            // Caps the selection at six. A "9999" pick is still accepted when six are already
            // chosen.
            if (!TextUtils.equals(s3, "9999") && list_select.size() > 5) {
                toast("最多选择六个职位");
                return;
            }

            // A "9999" pick replaces everything, and any pick made while "9999" is the first entry
            // replaces it. So "9999" is never kept alongside other picks.
            if (TextUtils.equals(s3, "9999") || (list_select.size() > 0 && TextUtils.equals(list_select.get(0).get("posId1"), "9999"))) {
                list_select.clear();
            }

            boolean select = false;
            int count = list_select.size();
            // A duplicate id shows a toast and is not added again.
            for (int i = 0; i < count; i++) {
                String pos1 = list_select.get(i).get("pos1");
                if (TextUtils.equals(s3, list_select.get(i).get("posId1"))) {
                    toast("已选择该职位");
                    select = true;
                }
            }
            if (!select) {
                Map<String, String> map = new HashMap<>();
                map.put("pos", s);
                map.put("pos1", s1);
                map.put("posId", s2);
                map.put("posId1", s3);
                list_select.add(map);
                // Rechecks the visible child column and redraws the chips after the new pick is
                // added.
                List<SyridexGetPositionModel.ResultsBean.ChildrenBean> newList = position1Adapter.getDatas();
                cancelChoice(newList);
                setChoice(newList);
                position1Adapter.notifyDataSetChanged();
                mHandler.sendEmptyMessage(0);
            }
        }
    }

    private void postDoData() {
        OkRequestParams params = new OkRequestParams();
        // The resume id is read here directly, not from resumeId, so type 0 also sends one.
        params.put("id", SyridexUtil.getResumeId(this));
        params.put("uid", SyridexUtil.getEid(this));
        int count = list_select.size();
        for (int i = 0; i < list_select.size(); i++) {
            list_position.add(list_select.get(i).get("pos"));
            list_position1.add(list_select.get(i).get("pos1"));
            list_positionId.add(Integer.valueOf(list_select.get(i).get("posId")));
            list_positionId1.add(Integer.valueOf(list_select.get(i).get("posId1")));
        }
        // Builds indexed form keys. For two picks these are resumeExpectPositions[0].position
        // through resumeExpectPositions[1].positionId1. Reading from index 0 relies on setTitle
        // having cleared the parallel lists first.
        for (int i = 0; i < count; i++) {
            params.put("resumeExpectPositions[" + i + "].position", list_position.get(i));
            params.put("resumeExpectPositions[" + i + "].position1", list_position1.get(i));
            params.put("resumeExpectPositions[" + i + "].positionId", list_positionId.get(i).toString());
            params.put("resumeExpectPositions[" + i + "].positionId1", list_positionId1.get(i).toString());
        }

        Observable observable = RetrofitHelper.getServer().addResumeExpectPositions(params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        JSONObject jsonObject = null;
                        try {
                            String result = value.string();
                            jsonObject = new JSONObject(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                            SyridexHaveDoneActivity3.this.toast("请检查网络");
                            return;
                        }
                        // On success, a broadcast tells other screens the positions changed.
                        // Coming from "createResume" opens the main activity, and any other origin
                        // just closes this screen.
                        if (jsonObject.optInt("status") == -3) {
                            SyridexUtil.errorPage(SyridexHaveDoneActivity3.this);
                        } else {
                            SyridexUtil.sendBroadcast(SyridexHaveDoneActivity3.this, "action_expected_job_position_updated");
                            if (TextUtils.equals(origin, "createResume")) {
                                SyridexJumpUtils.doJumpToActivity(SyridexHaveDoneActivity3.this, SyridexMainActivity2.class);
                                finish();
                                overridePendingTransition(0, R.anim.base_slide_right_out);
                            } else {
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        SyridexHaveDoneActivity3.this.toast("请检查网络");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void postEverData() {
        OkRequestParams params = new OkRequestParams();
        // Uses the resumeId loaded in getBeforeData, which is set for type 3, the only type that
        // calls this method.
        params.put("id", resumeId);
        params.put("uid", SyridexUtil.getEid(this));
        int count = list_select.size();
        for (int i = 0; i < list_select.size(); i++) {
            list_position.add(list_select.get(i).get("pos"));
            list_position1.add(list_select.get(i).get("pos1"));
            list_positionId.add(Integer.valueOf(list_select.get(i).get("posId")));
            list_positionId1.add(Integer.valueOf(list_select.get(i).get("posId1")));
        }
        // Uses the same indexed-key scheme as postDoData but under resumeEverPositions, and sends
        // through updateResumeInfo.
        for (int i = 0; i < count; i++) {
            params.put("resumeEverPositions[" + i + "].position", list_position.get(i));
            params.put("resumeEverPositions[" + i + "].position1", list_position1.get(i));
            params.put("resumeEverPositions[" + i + "].positionId", list_positionId.get(i).toString());
            params.put("resumeEverPositions[" + i + "].positionId1", list_positionId1.get(i).toString());
        }

        Observable observable = RetrofitHelper.getServer().updateResumeInfo(params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        JSONObject jsonObject = null;
                        try {
                            String result = value.string();
                            jsonObject = new JSONObject(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                            SyridexHaveDoneActivity3.this.toast("请检查网络");
                            return;
                        }
                        // A body that is not JSON shows the network toast. A status of -3 opens
                        // the error page, and any other status broadcasts the update and closes
                        // with the slide-out animation.
                        if (jsonObject.optInt("status") == -3) {
                            SyridexUtil.errorPage(SyridexHaveDoneActivity3.this);
                        } else {
                            SyridexUtil.sendBroadcast(SyridexHaveDoneActivity3.this, "action_expected_job_position_updated");
                            finish();
                            overridePendingTransition(0, R.anim.base_slide_right_out);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        SyridexHaveDoneActivity3.this.toast("请检查网络");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A closed screen that returned no data changes nothing.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case INTELLIGENCERECOMMENDLIST:
                switch (resultCode) {
                    case 2000:
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            // Replaces the whole selection with the lists returned by the
                            // recommendation screen. "pos" must be present, and the other three
                            // lists at least as long, for the loop to run.
                            list_position = bundle.getStringArrayList("pos");
                            list_position1 = bundle.getStringArrayList("pos1");
                            list_positionId = bundle.getIntegerArrayList("posId");
                            list_positionId1 = bundle.getIntegerArrayList("posId1");
                            list_select.clear();
                            int count = list_position.size();
                            for (int i = 0; i < count; i++) {
                                Map<String, String> map = new HashMap<>();
                                map.put("pos", list_position.get(i));
                                map.put("pos1", list_position1.get(i));
                                map.put("posId", list_positionId.get(i).toString());
                                map.put("posId1", list_positionId1.get(i).toString());
                                list_select.add(map);
                            }
                            // Rechecks the visible child column and redraws the chips to match the
                            // replaced selection.
                            List<SyridexGetPositionModel.ResultsBean.ChildrenBean> list = position1Adapter.getDatas();
                            cancelChoice(list);
                            setChoice(list);
                            position1Adapter.notifyDataSetChanged();
                            mHandler.sendEmptyMessage(0);
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Because super is not called, the back key never leaves this screen. It only shows a
        // reminder when nothing is selected.
        if (list_select.size() == 0) {
            toast("需要选择期望职位来为你精准推荐企业哦");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uploads the collected search texts on each pause, tagged 2 for a company and 1 for a
        // user.
        if (searchHistory != null && searchHistory.size() > 0) {
            SyridexUtil.saveSearchPositionLog(SyridexUtil.getEid(this), searchHistory, isCompany ? 2 : 1);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
