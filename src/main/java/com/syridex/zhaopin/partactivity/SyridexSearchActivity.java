/*
 * Runs a job-search screen for two roles, chosen at start-up: job seekers search postings and
 * companies search resumes, and type 0 or 1 steers every request, cache file and tab layout. The
 * position catalogue and hot lists come from a local cache or the network and feed the typeahead
 * list, the tag grids and the filter popups. Picking a suggestion, tapping a tag or pressing
 * search goes through JumpToSearch, which records the pick in a five-entry history file and calls
 * getSeekResults. getSeekResults builds one request from shared fields (query ids or keyword,
 * city, filter selections, sort order, paging cursors) and either replaces or extends the result
 * list. Filter popups report back through the onItemClick overloads, which update those fields,
 * rebuild the chip row and refetch; tapping a result hands the list and request state to a detail
 * screen through a sticky EventBus event.
 */
package com.syridex.zhaopin.partactivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.MoreChoiceShowAdapter;
import com.syridex.zhaopin.adapters.SyridexHotPositionAdapter;
import com.syridex.zhaopin.adapters.SyridexNewPositionAdapter;
import com.syridex.zhaopin.adapters.SyridexTalentInofAdapter2;
import com.syridex.zhaopin.adapters.SyridexWorkNewAdapter3;
import com.syridex.zhaopin.adapters.SortFilterAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.bean.RegionInfo;
import com.syridex.zhaopin.bean.SortModel;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.CompanySeeResumeEvent;
import com.syridex.zhaopin.event.JobDetailsEvent;
import com.syridex.zhaopin.models.HotCityEnterpriseModel;
import com.syridex.zhaopin.models.ScreenCondition;
import com.syridex.zhaopin.models.SyridexGetPositionModel;
import com.syridex.zhaopin.models.SyridexHotPositionModel;
import com.syridex.zhaopin.models.SyridexTalentInofModel;
import com.syridex.zhaopin.models.SyridexWorkListRootModel;
import com.syridex.zhaopin.models.SiftMoreChoiceModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.PinyinComparatorFilter;
import com.syridex.zhaopin.utils.SameCountComparatorFilter;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;
import com.syridex.zhaopin.utils.SyridexGson;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.utils.SyridexPositionUtil;
import com.syridex.zhaopin.utils.SyridexPreferenceCityManager;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.AutoRefreshLayout;
import com.syridex.zhaopin.views.CharacterParser;
import com.syridex.zhaopin.views.ClearEditTextFilter;
import com.syridex.zhaopin.views.FixedTabIndicator;
import com.syridex.zhaopin.views.ListChoicePopupWindow;
import com.syridex.zhaopin.views.MoreChoicePopupWindow;
import com.syridex.zhaopin.views.SingleChoicePopupWindow;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @功能：搜索界面
 */
public class SyridexSearchActivity extends SyridexBaseActivity implements AdapterView.OnItemClickListener, TextView.OnEditorActionListener, SyridexNewPositionAdapter.OnClickListener, SwipeRefreshLayout.OnRefreshListener, AutoRefreshLayout.OnLoadListener, MoreChoiceShowAdapter.OnItemClicklistener, SingleChoicePopupWindow.OnItemClickListener, MoreChoicePopupWindow.OnItemClickListener, ListChoicePopupWindow.OnItemClickListener, PopupWindow.OnDismissListener {
    /**
     * Tapping this row opens the city picker with request code LOCATION; the chosen city comes
     * back through onActivityResult.
     */
    @BindView(R.id.ll_city_jump_want)
    LinearLayout ll_city_jump_want;
    /**
     * The query box. Its hint doubles as the default or last query, and onEditorAction and the
     * focus listener read the hint back when the text is empty.
     */
    @BindView(R.id.edit_want_position)
    ClearEditTextFilter edit_want_position;
    @BindView(R.id.tv_city_select)
    TextView tv_city_select;
    @BindView(R.id.ll_clear_want)
    LinearLayout ll_clear_want;
    @BindView(R.id.tv_seek_cancel)
    TextView tv_seek_cancel;

    /**
     * Pull-to-refresh and load-more wrapper around the results list; onRefresh ends in
     * getSeekResults(0) or a local shuffle, and onLoad ends in getSeekResults(1).
     */
    @BindView(R.id.auto_refresh)
    AutoRefreshLayout auto_refresh;
    @BindView(R.id.btn_refresh)
    TextView btn_refresh;
    @BindView(R.id.listview_seek_results)
    ListView mListView;
    /**
     * Container of the results. Its visibility serves as the flag for whether a search has run,
     * and it decides what the focus listener and the city result do.
     */
    @BindView(R.id.rel_search_results)
    RelativeLayout rel_search_results;
    /**
     * Failure panel filled by setNoNetShow: state 0 shows the no-network text, any other state the
     * request-failure text.
     */
    @BindView(R.id.rel_img_fragment_no_data)
    RelativeLayout rel_img_fragment_no_data;
    @BindView(R.id.tv_fragment_no_data)
    TextView tv_fragment_no_data;
    @BindView(R.id.tv_fragment_no_data2)
    TextView tv_fragment_no_data2;

    @BindView(R.id.img_background)
    ImageView img_background;
    /**
     * Tag grid of recent searches, rebuilt by initNewSearch from the history adapter each time the
     * history file is read.
     */
    @BindView(R.id.grid_new_seek)
    SyridexFlowlayoutUtils list_new_seek;

    @BindView(R.id.img_delete_history_search)
    ImageView img_delete_history_search;
    /**
     * Typeahead list over the full position catalogue; it appears only while the box has text and
     * the change is not the restore of a finished search.
     */
    @BindView(R.id.lv_want_position)
    ListView lv_want_position;
    @BindView(R.id.rel_new_seek)
    RelativeLayout rel_new_seek;
    @BindView(R.id.grid_hot_seek)
    SyridexFlowlayoutUtils grid_hot_seek;
    @BindView(R.id.rel_hot_company)
    RelativeLayout rel_hot_company;
    @BindView(R.id.grid_hot_company)
    SyridexFlowlayoutUtils grid_hot_company;
    /**
     * Area holding hot positions, history and hot companies; JumpToSearch hides it when results
     * show, and typing or clearing the box shows it again.
     */
    @BindView(R.id.rel_submit)
    RelativeLayout rel_submit;

    /**
     * Shown when a refresh returns no rows, or a load-more returns none while the list is still
     * empty; hidden again at the start of each getSeekResults.
     */
    @BindView(R.id.rel_seek_no_data2)
    RelativeLayout rel_seek_no_data;

    /**
     * Row of chips for the active filters, filled by updataLabelDatas and emptied by
     * clearMoreChoice.
     */
    @BindView(R.id.rel_screen_choice)
    RelativeLayout rel_screen_choice;
    @BindView(R.id.screen_choice)
    RecyclerView screen_choice;
    @BindView(R.id.tv_more_choice_reset)
    TextView tv_more_choice_reset;
    /**
     * Filter tab strip: four tabs (area, salary and benefits, more, sort) for seekers and three
     * (area, more, sort) for companies; taps go to fixedTabIndicatorListener.
     */
    @BindView(R.id.fixedTabIndicator)
    FixedTabIndicator fixedTabIndicator;

    /**
     * Request code for the city picker, matched in onActivityResult.
     */
    private static final int LOCATION = 1000;
    /**
     * Sent as the from value in both detail events, marking that the list handed over came from
     * this search.
     */
    public static final String SEARCHACTIVITY = "searchActivity";
    private PinyinComparatorFilter pinyinComparator;//表排序
    private SameCountComparatorFilter sameCountComparatorFilter;//同字个数排序
    private SortFilterAdapter mAdapter;//表适配器
    /**
     * Whole catalogue of second-level positions as sort models, sorted by pinyin in initViews;
     * filterData shows it in full when the query is empty.
     */
    private List<SortModel> SourceDateList;//表数据
    private CharacterParser characterParser;//汉字转拼音
    private List<SyridexHotPositionModel.ResultsBean> mHotPositions;//热门职位数据
    /**
     * First-level categories from the catalogue response; initAllPosition attaches each one's
     * children as sort models, so that typing a category's exact name lists them.
     */
    private List<SyridexGetPositionModel.ResultsBean> rpList; //全部职位数据
    private SyridexHotPositionAdapter mHotAdapter;
    private SyridexNewPositionAdapter mNewAdapter;
    private SyridexWorkNewAdapter3 mWorkAdapter;
    private SyridexTalentInofAdapter2 mTalentAdapter;
    /**
     * Hot companies from the last response, kept as a field because each tag's click listener
     * looks its company up by the index stored in the view tag.
     */
    List<HotCityEnterpriseModel.ResultsBean.HotCityEnterprisesBean> hotCityEnterprises;

    /**
     * Read once in initLayoutViews; together with type it selects the catalogue cache, the request
     * role and the version key.
     */
    private boolean isCompany;//是否是企业 默认false
    /**
     * Set by JumpToSearch so that the next text change, which is the query being restored into the
     * box, hides the typeahead instead of showing it; the watcher clears it again.
     */
    private boolean isShowMateResults; //是否正在显示搜索匹配结果 默认false

    /**
     * The last request built by getSeekResults, handed to the detail screens so they can page on
     * with the same query.
     */
    private OkRequestParams params;//用于request
    /**
     * Paging cursor returned by the server and sent back as last on load-more.
     */
    private int last;
    /**
     * Only compared with null here: onLoad sets it from the last row's id so load-more may send
     * the cursors, while onRefresh and chip removal set it back to null.
     */
    private String last_id;//标记
    /**
     * 0 for a job seeker, 1 for a company. It is set in initLayoutViews before any request and
     * branches nearly every method.
     */
    private int type;//用户求职者还是企业
    /**
     * Keyword query; null for a catalogue pick, where the position ids are used instead.
     */
    private String mSearch;
    private String mLocation;
    private String mPosition;
    private String mPosition1;
    /**
     * Hint shown to job seekers when the box gains focus before any search, taken from the default
     * intent extra.
     */
    public String mDefault;
    /**
     * Child and parent catalogue ids of the picked position; 0 means none, and getSeekResults then
     * leaves the matching parameter out.
     */
    private int mPosition1Id;
    private int mPositionId;
    /**
     * Time of the last refresh, seeded at creation so the first pull is measured too; onRefresh
     * uses it to detect a quick second pull.
     */
    private long timeMillis;
    /**
     * City sent as workCity or cityStr in searches and as cityName for hot companies.
     */
    private String mCityAddress;//当前城市名称
    private String mProvienceAddress;//当前省份名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seek_syridex);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);

        // initLayoutViews has to run before the loaders below, since it sets type and isCompany
        // and creates the adapters they fill.
        initLayoutViews();
        bindViewListeners();
        getData();//获取所有职位列表
        getHotPosition();//获取热门职位
        getNewPosition();//获取历史搜索
        // Hot companies are loaded only for job seekers at start.
        if (type == 0) {
            getHotEnterprise();
        }

        timeMillis = System.currentTimeMillis();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SyridexPreferenceManager.getInstance().setJobIdChannel(0);
        // The history file is read again each time the screen returns, so the tag grid matches
        // what is stored.
        getNewPosition();// 获取最新搜索
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void initLayoutViews() {
        // Reads the launch extras and the role, then sets the hints, the city label, the adapters,
        // the tab strip and the chip row; the role decides which result adapter backs the list and
        // which tab titles are used.
        Intent intent = getIntent();
        mProvienceAddress = intent.getStringExtra("provienceAddress");
        mDefault = intent.getStringExtra("default");
        isCompany = SyridexUtil.checkIsCompany(getApplicationContext());
        if (isCompany) { // 企业用户
            isCompany = true;
            type = 1;
            edit_want_position.setHint("请搜索职位名称");
            mCityAddress = SyridexPreferenceCityManager.getInstance().getCityNameCompany();//区域
        } else {
            type = 0;
            isCompany = false;
            edit_want_position.setHint("请输入期望职位或公司名称");
            mCityAddress = SyridexPreferenceCityManager.getInstance().getCityNameLocation();//区域
        }
        // With no stored city the label shows a fixed name, but mCityAddress stays null, so
        // searches then carry no city.
        if (mCityAddress != null) {
            tv_city_select.setText(mCityAddress);
        } else {
            tv_city_select.setText("青岛市");
        }

        // When the box gains focus, the listener puts up the default hint before a search, or
        // restores the last query for editing after one, and closes any open filter popup.
        edit_want_position.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Before a search a seeker sees the default hint. After one, JumpToSearch left
                    // the query in the hint, and copying it into the text lets the user edit it;
                    // that setText fires the watcher while isShowMateResults is still true, so the
                    // typeahead stays hidden.
                    if (type == 0 && rel_search_results.getVisibility() != View.VISIBLE) { // 求职者
                        edit_want_position.setHint(mDefault);
                    } else if (rel_search_results.getVisibility() == View.VISIBLE) {
                        String strLocal = edit_want_position.getHint().toString();
                        edit_want_position.setText(strLocal);
                        edit_want_position.setSelection(strLocal.length());
                    }
                    // Passing -1 closes every filter popup, so none stays open while the user
                    // types.
                    popupWindowDismiss(-1);
                }
            }
        });
        edit_want_position.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                popupWindowDismiss(-1);
                // Returning false leaves the touch unconsumed, so the edit text still handles it
                // and places the cursor.
                return false;
            }
        });
        // Taking focus here runs the focus listener above, with whatever results visibility the
        // layout starts with.
        edit_want_position.requestFocus();
        //热门职位
        mHotAdapter = new SyridexHotPositionAdapter(this, null, R.layout.syridex_item_want);
        //最新搜索的
        mNewAdapter = new SyridexNewPositionAdapter(this, null, R.layout.syridex_item_new_search);
        auto_refresh.setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);//设置上下滑动 颜色
        auto_refresh.setOnRefreshListener(this);
        auto_refresh.setOnLoadListener(this);
        // Seekers list job postings under the four seeker tabs; companies list resumes under the
        // three company tabs, with the strip told it is type 1.
        if (type == 0) {
            mWorkAdapter = new SyridexWorkNewAdapter3(this, null, R.layout.item_fulltime_position_user);
            mListView.setAdapter(mWorkAdapter);
            fixedTabIndicator.setTitles(titles);
        } else {
            mTalentAdapter = new SyridexTalentInofAdapter2(this, null, R.layout.item_company_home_page3);
            mListView.setAdapter(mTalentAdapter);
            fixedTabIndicator.setType(1);
            fixedTabIndicator.setTitles(titlesCompany);
        }
        mListView.setOnItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        screen_choice.setLayoutManager(linearLayoutManager);
        // The horizontal chip row starts empty; chip taps come back to onItemClick(int).
        mScreenChoiceAdapter = new MoreChoiceShowAdapter(this, null, screen_choice);
        screen_choice.setAdapter(mScreenChoiceAdapter);
        mScreenChoiceAdapter.setOnItemClicklistener(this);
    }

    @Override
    public void bindViewListeners() {
        // All click targets share onClick. The IME action is set to search, so the keyboard's
        // action key reaches onEditorAction with IME_ACTION_SEARCH.
        ll_city_jump_want.setOnClickListener(this);
        edit_want_position.setOnClickListener(this);
        edit_want_position.setInputType(InputType.TYPE_CLASS_TEXT);
        edit_want_position.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edit_want_position.setOnEditorActionListener(this);
        tv_seek_cancel.setOnClickListener(this);
        ll_clear_want.setOnClickListener(this);
        img_delete_history_search.setOnClickListener(this);
        tv_more_choice_reset.setOnClickListener(this);
        btn_refresh.setOnClickListener(this);
        fixedTabIndicator.setOnItemClickListener(fixedTabIndicatorListener);
    }

    // 获取所有职位列表
    private void getData() {
        //先读取本地缓存
        String cachedData = SyridexPositionUtil.readAllPositionData(this, isCompany);
        //有缓存则直接填充，并从网络更新
        if (!TextUtils.isEmpty(cachedData)) {
            // With a cached catalogue the list is built from it at once, and the network refresh
            // is handed to the position util; initAllPosition runs once here either way.
            initAllPosition(cachedData);

            SyridexPositionUtil.getAllPositionDataFromHttp(this, isCompany);
        } else { // 无缓存则请求网络并保存数据
            // Without a cache, the stored catalogue version for the role (0 if never saved) goes
            // with the request, and the version in the response is saved only after a successful
            // parse.
            final SharedPreferences isFirstPosition = getSharedPreferences("isfirstAllPosition", MODE_PRIVATE);
            int version;
            // This local String shadows the int field type inside this branch; it holds the
            // server's role code, 2 for company and 1 for job seeker.
            String type;
            if (isCompany) {
                version = isFirstPosition.getInt("versionCompany", 0);
                type = "2";
            } else {
                version = isFirstPosition.getInt("versionUser", 0);
                type = "1";
            }
            OkRequestParams allParams = new OkRequestParams();
            allParams.put("version", String.valueOf(version));
            allParams.put("type", type);
            RetrofitHelper.getServer().getAllPositionList(allParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody value) {
                            try {
                                String string = value.string();
                                JSONObject object = new JSONObject(string);
                                int status = object.optInt("status");
                                // Status -3 opens the error page and skips caching and display.
                                if (status == -3) {
                                    //未激活
                                    SyridexUtil.errorPage(SyridexSearchActivity.this);
                                    return;
                                }
                                // Parsed here only to check that results exist; a body without
                                // them is neither cached nor shown and the stored version stays,
                                // so the next start asks again.
                                SyridexGetPositionModel checkModel = SyridexGson.fromJson(string, SyridexGetPositionModel.class);
                                if (checkModel == null || checkModel.getResults() == null) {
                                    return;
                                }
                                // Caching before display means the next start takes the cached
                                // path above.
                                SyridexPositionUtil.writeAllPositionData(string, SyridexSearchActivity.this, isCompany);
                                initAllPosition(string);
                                // The version is stored under a key per role, so the seeker and
                                // company catalogues keep separate versions.
                                int version = object.optInt("version");
                                if (isCompany) {
                                    isFirstPosition.edit().putInt("versionCompany", version).apply();
                                } else {
                                    isFirstPosition.edit().putInt("versionUser", version).apply();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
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

    private List<ScreenCondition> districtDatas;
    private List<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> salaryWelfareDatas;//薪资福利
    private List<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> otherChoiceUserDatas;//其他更多要求
    private List<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> otherChoiceCompanyDatas;//其他更多要求

    // 获取所有职位列表 填充表
    public void initAllPosition(String responseText) {
        // Flattens the catalogue: every second-level child of every first-level entry becomes a
        // RegionInfo in mReMenCitys, and each rpList category gets its children as sort models.
        // Example: two first-level entries with 3 and 4 children give 7 entries.
        SyridexGetPositionModel allPositionModel = SyridexGson.fromJson(responseText, SyridexGetPositionModel.class);
        mReMenCitys = new ArrayList<>();
        // 1.汇总所有二级职位
        for (int i = 0, size = allPositionModel.getResults().size(); i < size; i++) { // 获取所有第一级的数据
            List<SyridexGetPositionModel.ResultsBean.ChildrenBean> children = allPositionModel.getResults().get(i).getChildren(); // 取得下边的子节点
            if (children != null) { //取得子节点不为空
                for (int j = 0, len = children.size(); j < len; j++) {
                    RegionInfo regionInfo = new RegionInfo();
                    regionInfo.setId(children.get(j).getId());
                    regionInfo.setName(children.get(j).getName());
                    regionInfo.setParent(children.get(j).getParent());
                    regionInfo.setParentName(children.get(j).getParentName());
                    mReMenCitys.add(regionInfo);
                }
            }
        }// 2.为 rpList 中的大类封装子职位
        // rpList comes straight from the response and may be null, which filterData checks before
        // use.
        rpList = allPositionModel.getRpList();

        if (rpList != null && rpList.size() > 0) {
            for (int i = 0, size = rpList.size(); i < size; i++) {
                SyridexGetPositionModel.ResultsBean child = rpList.get(i);
                List<SyridexGetPositionModel.ResultsBean.ChildrenBean> children = child.getChildren(); // 1/3.嵌套二级数据
                if (children != null && children.size() > 0) {
                    ArrayList<SortModel> childModels = new ArrayList<>(); // 新建一个list 用于封装
                    for (int k = 0, len = children.size(); k < len; k++) {
                        SyridexGetPositionModel.ResultsBean.ChildrenBean childrenBean = children.get(k);
                        SortModel childModel = new SortModel();
                        childModel.setName(childrenBean.getName());
                        childModel.setParentName(childrenBean.getParentName());
                        childModel.setId(childrenBean.getId());
                        childModel.setParent(childrenBean.getParent());
                        childModels.add(childModel); // 2/3.获取到对象内的对象（childModels）
                    }
                    child.setRbChildren(childModels); // 3/3.往对象中封装对象
                }
            }

        }
        // initViews has to follow the loops above, because it converts and sorts mReMenCitys into
        // SourceDateList.
        initViews();
    }

    private ArrayList<RegionInfo> mReMenCitys; // 总搜索表 使用

    // 搜索表填充
    private void initViews() {
        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        // Sets up the comparators, the typeahead click handler, the sorted source list and the
        // text watcher; typing triggers no filtering until this has run, which is after the
        // catalogue loads.
        pinyinComparator = new PinyinComparatorFilter();
        sameCountComparatorFilter = new SameCountComparatorFilter();
        //相应点击事件
        lv_want_position.setOnItemClickListener((adapterView, view, i, l) -> {
            hideSoftInput(edit_want_position.getWindowToken());
            List<SyridexHotPositionModel.ResultsBean> newData = mNewAdapter.getmData();
            // The ViewStub header takes list position 0, so the adapter item for row i is at i -
            // 1.
            SortModel selectItem = mAdapter.getItem(i - 1);
            SyridexHotPositionModel.ResultsBean resultsBean = new SyridexHotPositionModel.ResultsBean();
            resultsBean.setName(selectItem.getName());
            resultsBean.setId(selectItem.getParent());
            resultsBean.setPositionId(selectItem.getParent());
            resultsBean.setPositionId1(selectItem.getId());
            resultsBean.setParentName(selectItem.getParentName());
            // Prepending and then writing lets writeFileData drop an older identical record and
            // trim to five before JumpToSearch reads the file again.
            newData.add(0, resultsBean);
            writeFileData(newData); // 2.进行历史搜索本地存储 获取历史数据集合
            JumpToSearch(null, selectItem.getId(), selectItem.getParent(), selectItem.getName(), selectItem.getParentName());
            lv_want_position.setVisibility(View.GONE); // 3.隐藏表控件
        });
        //根据a-z进行排序
        SourceDateList = filledData(mReMenCitys);//数据集合  数据转化
        // Sorted once by pinyin here; filterData sorts its own matches by match count.
        Collections.sort(SourceDateList, pinyinComparator);
        //adapter集合
        mAdapter = new SortFilterAdapter(this, SourceDateList);
        // The empty ViewStub header shifts every row down by one, which is why the click handler
        // reads item i - 1.
        lv_want_position.addHeaderView(new ViewStub(this));
        lv_want_position.setAdapter(mAdapter);

        edit_want_position.addTextChangedListener(new TextWatcher() { // 监听搜索输入框内容变化
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box hides the typeahead, and so does the one change made while
                // isShowMateResults is set, which is the query being restored; that change clears
                // the flag. Any other change with text shows the typeahead over the hot area and
                // hides the results.
                if (edit_want_position.getText().length() == 0 || isShowMateResults) {
                    lv_want_position.setVisibility(View.GONE);
                    isShowMateResults = false;
                } else { // 显示搜索匹配结果
                    rel_submit.setVisibility(View.VISIBLE);
                    rel_search_results.setVisibility(View.GONE);
                    lv_want_position.setVisibility(View.VISIBLE);
                }
                //根据输入框输入值的改变来过滤搜索
                filterData(s.toString());
                if (edit_want_position.getText().length() == 0) {
                    ll_clear_want.setVisibility(View.GONE);
                } else {
                    ll_clear_want.setVisibility(View.VISIBLE);
                }
                // The adapter gets the raw text along with the filtered list passed in filterData,
                // then redraws.
                mAdapter.setData(edit_want_position.getText().toString());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    // 表 数据转化
    private List<SortModel> filledData(List<RegionInfo> reMenCity) {
        // Copies each RegionInfo into a SortModel and tags it with the upper-cased first letter of
        // its pinyin, or # when that letter is not A to Z. Names whose pinyin is null or empty are
        // left out. Example: a name whose pinyin starts with j gets J; one starting with a digit
        // gets #.
        List<SortModel> mSortList = new ArrayList<>();
        for (int i = 0, size = reMenCity.size(); i < size; i++) {
            SortModel sortModel = new SortModel();
            sortModel.setId(reMenCity.get(i).getId());
            sortModel.setName(reMenCity.get(i).getName());
            sortModel.setParent(reMenCity.get(i).getParent());
            sortModel.setParentName(reMenCity.get(i).getParentName());
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(reMenCity.get(i).getName());
            if (pinyin != null && !pinyin.equals("")) {
                String sortString = pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    sortModel.setSortLetters(sortString.toUpperCase());
                } else {
                    sortModel.setSortLetters("#");
                }
                mSortList.add(sortModel);
            }
        }
        return mSortList;
    }

    /**
     * 通过输入框的内容获取结果集合 | 选择后显示的集合 刷新 搜索表
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // Empty input yields the whole source list; input exactly equal to a category name lists
        // that category's children unsorted and returns early; otherwise every name is scored by
        // shared characters.
        List<SortModel> filterDateList = new ArrayList<SortModel>();// 定义该集合存储匹配的职位并返回 表
        if (TextUtils.isEmpty(filterStr)) { //空
            filterDateList = SourceDateList;  //原集合不变
        } else { // 不空
            filterDateList.clear();
            // 输入正好是某个大类名时，直接显示其下的子职位
            if (rpList != null && rpList.size() > 0) {
                for (int i = 0, size = rpList.size(); i < size; i++) {
                    if (TextUtils.equals(filterStr, rpList.get(i).getName())) { // 选择的大类
                        filterDateList.addAll(rpList.get(i).getRbChildren());
                        mAdapter.updateListView(filterDateList);// 刷新外表
                        return;
                    }
                }
            }
            for (SortModel sortModel : SourceDateList) {  // 遍历总集合
                String name = sortModel.getName();
                int nametag = name.length();
                int nametag2 = 0;
                // Counts every pair of equal characters between the name and the input, ignoring
                // case, so repeated letters count more than once. Example: name Java and input ja
                // give J=j, a=a and a=a, a count of 3.
                for (int i = 0; i < nametag; ++i) {
                    int len = filterStr.length();
                    for (int j = 0; j < len; j++) { // 统计相同字符个数
                        if (name.charAt(i) == filterStr.charAt(j)
                                || TextUtils.equals(String.valueOf(name.charAt(i)).toLowerCase(), String.valueOf(filterStr.charAt(j)).toLowerCase())) {
                            nametag2 += 1;
                        }
                    }
                }
                // A name with no shared character still matches when its pinyin starts with the
                // lower-cased input; it is then kept with count 0.
                if (nametag2 > 0 || characterParser.getSelling(name).startsWith(filterStr.toLowerCase())) {
                    // setCount writes into the SortModel objects that SourceDateList holds, so
                    // each one carries the count from the latest query that matched it.
                    sortModel.setCount(nametag2);
                    filterDateList.add(sortModel);
                }// 符合要求的元素进  filterDateList
            }
        }
        // When the input is empty, filterDateList is SourceDateList itself, so this sort reorders
        // the source list in place by count.
        Collections.sort(filterDateList, sameCountComparatorFilter);
        mAdapter.updateListView(filterDateList);
    }

    //隐藏软键盘
    protected void hideSoftInput(IBinder token) {
        // A null token means no window to hide the keyboard from, and the call is skipped;
        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown forced.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    // 获取热门职位列表
    private void getHotPosition() {
        // Each role has its own hot-position cache file, and type + 1 is the server role code: 1
        // for seekers and 2 for companies.
        String hotPositionSearch = type == 1 ? "hotPositionSearchCompany.json" : "hotPositionSearch.json";
        String cacheHotData_GetHotPosition = SyridexPositionUtil.readHotPositionData(this, hotPositionSearch);
        if (!TextUtils.isEmpty(cacheHotData_GetHotPosition)) { //不为空
            initHotPosition(cacheHotData_GetHotPosition);
            // With a cache the hot tags are drawn from it first, and the network refresh for the
            // same file name is handed to the position util.
            SyridexPositionUtil.getHotPositionDataFromHttp(this, SyridexInterfaceUrl.GETHOTPOSITIONSEARCH, type + 1, 0, type == 1 ? "hotPositionSearchCompany.json" : "hotPositionSearch.json");
        } else {
            RetrofitHelper.getServer().getHotPosition(SyridexInterfaceUrl.GETHOTPOSITIONSEARCH, type + 1, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody value) {
                            try {
                                String string = value.string();
                                JSONObject object = new JSONObject(string);
                                int status = object.optInt("status");
                                // Status -3 opens the error page and skips caching.
                                if (status == -3) {
                                    //未激活
                                    SyridexUtil.errorPage(SyridexSearchActivity.this);
                                    return;
                                }
                                // The raw body is cached under the same role file name read above,
                                // then rendered.
                                SyridexPositionUtil.writeHotPositionData(string, SyridexSearchActivity.this, type == 1 ? "hotPositionSearchCompany.json" : "hotPositionSearch.json");
                                initHotPosition(string);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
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
     * Parses the hot list and keeps at most the first six for the tag grid. Example: ten results
     * give six tags, four give four.
     */
    public void initHotPosition(String responseText) {
        SyridexHotPositionModel hotPositionModel = new Gson().fromJson(responseText, SyridexHotPositionModel.class);
        mHotPositions = hotPositionModel.getResults();
        List<SyridexHotPositionModel.ResultsBean> hotPositions = new ArrayList<>(); //全部热门职位
        if (mHotPositions != null) {
            if (mHotPositions.size() > 6) { // 取六项
                for (int i = 0; i < 6; i++) {
                    hotPositions.add(mHotPositions.get(i));
                }
            } else {
                hotPositions.addAll(mHotPositions);
            }
        }
        mHotAdapter.addData(hotPositions); // 热门职位
        // The grid is emptied first, so another call replaces the tags rather than adding to them.
        grid_hot_seek.removeAllViews();
        for (int i = 0, size = hotPositions.size(); i < size; i++) { // 遍历热门集合 获取控件对象
            TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.biaoqian_tv_item_search, grid_hot_seek, false);
            textView.setText(hotPositions.get(i).getName());
            textView.setTag(i);
            // A hot tag click copies the entry into a new history record marked as not a keyword,
            // so replaying it from history searches by ids again.
            textView.setOnClickListener(view -> {
                List<SyridexHotPositionModel.ResultsBean> data = mHotAdapter.getmData();
                List<SyridexHotPositionModel.ResultsBean> newData = mNewAdapter.getmData();
                int tag = (int) view.getTag();
                SyridexHotPositionModel.ResultsBean resultsBean = new SyridexHotPositionModel.ResultsBean();
                SyridexHotPositionModel.ResultsBean resultsBean4 = data.get(tag);
                resultsBean.setParentName(resultsBean4.getParentName());
                resultsBean.setName(resultsBean4.getName());
                resultsBean.setPositionId(resultsBean4.getPositionId());
                resultsBean.setPositionId1(resultsBean4.getPositionId1());
                resultsBean.setSearch(false);
                newData.add(0, resultsBean);
                writeFileData(newData); // 2.进行历史搜索本地存储 获取历史数据集合
                JumpToSearch(null, resultsBean4.getPositionId1(), resultsBean4.getPositionId(), resultsBean4.getName(), resultsBean4.getParentName());
            });
            grid_hot_seek.addView(textView);
        }
    }

    // 获取历史搜索
    private void getNewPosition() {
        // Each role keeps its history in its own file in the app's external files folder under
        // mounted, so seeker and company histories stay apart.
        File saveFile = null;
        if (type == 0) {
            saveFile = new File(getExternalFilesDir("mounted") + File.separator + "newPosition0.txt");
        } else {
            saveFile = new File(getExternalFilesDir("mounted") + File.separator + "newPosition1.txt");
        }
        String readData;
        // A missing file is created empty first; reading an empty file then gives an empty string,
        // not null.
        if (!saveFile.exists()) { // 若不存在则新建、读取
            try {
                saveFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            readData = readFileData(saveFile);
        } else { // 获取输入流
            readData = readFileData(saveFile);
        }
        // readFileData returns null only when the file could not be opened or read, and the
        // section is then hidden.
        if (readData == null) {
            rel_new_seek.setVisibility(View.GONE); // 暂无最新历史数据
        } else { //字符串不为空时解析json
            // The file holds a JSON array of the same records the hot list uses; a null or empty
            // parse result hides the section too.
            ArrayList<SyridexHotPositionModel.ResultsBean> newData = new Gson().fromJson(readData, new TypeToken<ArrayList<SyridexHotPositionModel.ResultsBean>>() {
            }.getType());
            if (newData == null || newData.size() == 0) {
                rel_new_seek.setVisibility(View.GONE);
            } else {
                rel_new_seek.setVisibility(View.VISIBLE);
                // The adapter's list becomes the working copy that clicks, deletes and new
                // searches prepend to before calling writeFileData.
                mNewAdapter.updateData(newData);
                initNewSearch();
            }
        }
    }

    // 最新搜索数据填充
    private void initNewSearch() {
        // Draws one tag per history record, storing the record's index in the view tag so the
        // click finds it in the adapter list.
        List<SyridexHotPositionModel.ResultsBean> data = mNewAdapter.getmData();
        list_new_seek.removeAllViews();
        for (int i = 0, size = data.size(); i < size; i++) {
            TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.biaoqian_tv_item_search, list_new_seek, false);//控件
            textView.setText(data.get(i).getName());
            textView.setTag(i);
            textView.setOnClickListener(v -> {
                int tag = (int) v.getTag();
                List<SyridexHotPositionModel.ResultsBean> newData = mNewAdapter.getmData();
                SyridexHotPositionModel.ResultsBean resultsBean = mNewAdapter.getmData().get(tag); // 1.找到正确的位置信息
                // Replaying a record moves it to the front: it is prepended again and
                // writeFileData removes the later identical copy, keeping at most five.
                newData.add(0, resultsBean);
                writeFileData(newData); // 2.进行历史搜索本地存储 获取历史数据集合
                // Keyword records search their name as text; catalogue records search by their
                // stored ids and names.
                if (resultsBean.isSearch()) { // 是否为输入的关键字搜索
                    JumpToSearch(resultsBean.getName(), 0, 0, null, null);
                } else {
                    JumpToSearch(null, resultsBean.getPositionId1(), resultsBean.getPositionId(), resultsBean.getName(), resultsBean.getParentName());
                }
            });
            list_new_seek.addView(textView);
        }
    }

    /**
     * Reads the whole file in 1024-byte chunks, turning each chunk into text with the default
     * charset and appending it. Returns null on a missing file or read error, otherwise the text,
     * which is empty for an empty file.
     */
    private String readFileData(File readFile) {
        BufferedInputStream bin = null;
        FileInputStream fin = null;
        int len = -1;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            fin = new FileInputStream(readFile);//获取输入流
            bin = new BufferedInputStream(fin);//用于封装输入流
            byte[] temp = new byte[1024];
            while ((len = bin.read(temp)) != -1) {
                stringBuilder.append(new String(temp, 0, len));
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (bin != null) {
                try {
                    bin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    // 进行历史搜索本地存储 获取历史数据集合
    private void writeFileData(List<SyridexHotPositionModel.ResultsBean> data) {
        // Saves the role's history list to the same file getNewPosition reads, after removing a
        // copy of the newest record and trimming the list to five.
        File writeFile = null;
        if (type == 0) {
            writeFile = new File(getExternalFilesDir("mounted") + File.separator + "newPosition0.txt");
        } else {
            writeFile = new File(getExternalFilesDir("mounted") + File.separator + "newPosition1.txt");
        }
        // A null list writes nothing and leaves the file as it was.
        if (data != null) {
            // Entry 0 is the record just added, and a later entry with the same name and parent
            // name is removed. Example: [A, B, A] becomes [A, B].
            if (data.size() >= 2) {
                for (int i = 1; i < data.size(); i++) {
                    if (data.get(0).getName().equals(data.get(i).getName()) && data.get(0).getParentName().equals(data.get(i).getParentName())) {
                        data.remove(i);
                    }
                }
            }
            // Keeps the first five by removing index 5 repeatedly. Example: seven entries give
            // count 7, so j = 5 and 6 remove twice and five remain.
            if (data.size() > 5) {
                int count = data.size();
                for (int j = 5; j < count; j++) {
                    data.remove(5);
                }
            }
            // The list passed in is changed in place by the steps above before it is serialized.
            String jsonData = new Gson().toJson(data);
            BufferedOutputStream bw = null;
            FileOutputStream fout = null;
            try {
                // Opened with append false, so the file is truncated and holds only this list.
                fout = new FileOutputStream(writeFile, false);
                bw = new BufferedOutputStream(fout);
                bw.write(jsonData.getBytes());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (bw != null) {
                    try {
                        bw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fout != null) {
                    try {
                        fout.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    // 获取热门公司
    private void getHotEnterprise() {
        // Fetches hot companies for mCityAddress and turns each into a tag; it runs at start for
        // seekers and again after a city change while no results are showing.
        OkRequestParams params = new OkRequestParams();
        params.put("cityName", mCityAddress);
        RetrofitHelper.getServer().getHotCityEnterprise(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HotCityEnterpriseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HotCityEnterpriseModel value) {
                        if (value == null) return;
                        int status = value.getStatus();
                        // checkLoginIsSuccess sees every status first; only status 1 redraws the
                        // grid.
                        SyridexUtil.checkLoginIsSuccess(status, SyridexSearchActivity.this);
                        if (status == 1) {
                            // Cleared before filling, so a new city replaces the old tags.
                            grid_hot_company.removeAllViews();
                            HotCityEnterpriseModel.ResultsBean results = value.getResults();
                            if (results != null) {
                                hotCityEnterprises = results.getHotCityEnterprises();
                                // A non-empty list shows the section; an empty one leaves its
                                // visibility as it was, and only a missing results object hides
                                // it.
                                if (hotCityEnterprises != null && hotCityEnterprises.size() > 0) {
                                    rel_hot_company.setVisibility(View.VISIBLE);
                                    for (int i = 0, size = hotCityEnterprises.size(); i < size; i++) { // 遍历热门数据集合 获取控件对象
                                        TextView textView = (TextView) LayoutInflater.from(SyridexSearchActivity.this).inflate(R.layout.biaoqian_tv_item_search, list_new_seek, false);
                                        textView.setText(hotCityEnterprises.get(i).getEnterpriseName());
                                        textView.setTag(i);
                                        // A company tag runs a keyword search on the company name,
                                        // stored in history as a keyword record with name and
                                        // parent name both set to it.
                                        textView.setOnClickListener(clickView -> {
                                            int tag = (int) clickView.getTag();
                                            List<SyridexHotPositionModel.ResultsBean> data = mNewAdapter.getmData();
                                            HotCityEnterpriseModel.ResultsBean.HotCityEnterprisesBean hotCityEnterprisesBean = hotCityEnterprises.get(tag);
                                            SyridexHotPositionModel.ResultsBean resultsBean = new SyridexHotPositionModel.ResultsBean();
                                            String parentName = hotCityEnterprisesBean.getEnterpriseName();
                                            resultsBean.setParentName(parentName);
                                            resultsBean.setName(parentName);
                                            resultsBean.setSearch(true);
                                            data.add(0, resultsBean);
                                            writeFileData(data);// 进行历史搜索本地存储
                                            JumpToSearch(parentName, 0, 0, null, null);
                                        });
                                        grid_hot_company.addView(textView);
                                    }
                                }
                            } else {
                                rel_hot_company.setVisibility(View.GONE);
                            }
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

    // 获取搜索结果信息
    private String matchType = "match";
    /**
     * Company paging state taken from searchResumes and sent back on the next request: rbLast is a
     * second cursor, matchType starts as match and is reset to it on each company refresh, and
     * specialResumeIds and specialStatus are passed on while set.
     */
    private int rbLast;
    private String specialResumeIds;
    private int specialStatus;

    /**
     * Builds and sends the search for the current role. state 0 refreshes and replaces the list;
     * state 1 loads more and appends. Both branches put uid, usable coordinates, infix, the ids or
     * keyword, the city, the filter parameters and the sort, then keep the request in params for
     * the detail screens.
     */
    private void getSeekResults(int state) {
        auto_refresh.setEmpty(false);
        // Any earlier empty state is cleared before the new request.
        if (rel_seek_no_data.getVisibility() == View.VISIBLE) {
            rel_seek_no_data.setVisibility(View.GONE);
        }
        // A refresh shows the spinner and clears the end-of-list line; for companies it also
        // restarts matchType at match, while specialResumeIds and specialStatus keep their last
        // values.
        if (state == 0) { // 刷新
            auto_refresh.setRefreshing(true);
            auto_refresh.setBaseLine(false);
            if (type == 1) {
                matchType = "match";
            }
        }
        // With no network nothing is sent; the else branch at the end stops the spinners and shows
        // the no-network panel or a toast.
        if (SyridexNetUtils.isNetworkAvailable(this)) {
            setNoNetShow(0, View.GONE);

            String lat = null, lng = null;
            // A stored latitude of the string 0 counts as no location, and no coordinates are
            // read.
            if (!SyridexPreferenceManager.getInstance().getMyLat().equals("0")) {
                lat = SyridexPreferenceManager.getInstance().getMyLat();
                lng = SyridexPreferenceManager.getInstance().getMyLng();
            }
            if (type == 0) {
                final OkRequestParams request = new OkRequestParams();
                request.put("uid", SyridexUtil.getEid(this));
                if (lat != null && lng != null) {
                    // This literal is treated as an invalid coordinate, and neither value is sent
                    // when either equals it.
                    if (TextUtils.equals("4.9E-324", lat) || TextUtils.equals("4.9E-324", lng)) {
                        // 无效坐标不上传
                    } else {
                        request.put("lat", lat);
                        request.put("lng", lng);
                    }
                }
                // The cursor goes out only on load-more and only after onLoad has set last_id, so
                // a refresh starts from the first page.
                if (state == 1) { // 加载更多
                    if (last_id != null) {
                        request.put("last", String.valueOf(last));
                    }
                }
                request.put("infix", "infix");
                // JumpToSearch zeroes the ids for keyword searches and nulls the keyword for
                // catalogue picks, so the checks below send either the ids or search.
                if (mPositionId != 0) { // 根据具体搜素进行处理
                    request.put("positionId", String.valueOf(mPositionId));
                }
                if (mPosition1Id != 0) {
                    request.put("positionId1", String.valueOf(mPosition1Id));
                }
                if (mSearch != null) {
                    request.put("search", mSearch);
                }
                if (mCityAddress != null) {
                    request.put("workCity", mCityAddress);
                }
                // Each chosen district goes out as workDistrictCodes[i], with i its index in the
                // selection; an entry with an empty upParam is skipped and leaves a gap in the
                // indices.
                if (districtDatas != null && districtDatas.size() > 0) {
                    int districtDatasSize = districtDatas.size();
                    for (int i = 0; i < districtDatasSize; i++) {
                        String upParam = districtDatas.get(i).getUpParam();
                        if (!TextUtils.isEmpty(upParam)) {
                            request.put("workDistrictCodes[" + i + "]", upParam);
                        }
                    }
                }
                if (salaryWelfareDatas != null && salaryWelfareDatas.size() > 0) {
                    int salaryWelfareDatasSize = salaryWelfareDatas.size();
                    for (int i = 0; i < salaryWelfareDatasSize; i++) {
                        SiftMoreChoiceModel.SiftMoreChoiceModelDemo demo = salaryWelfareDatas.get(i);
                        String name = demo.getName();
                        List<ScreenCondition> data = demo.getScreenConditionList();
                        // Groups are matched by display name. For take-home pay and base salary,
                        // the first chosen option's upParam goes out as salary or baseSalary; for
                        // benefits, each chosen option goes out as commodities[j] by its index in
                        // the group, so choices at 0 and 2 give commodities[0] and commodities[2].
                        switch (name) {
                            case "预计到手":
                            case "底薪":
                                String value = setParamsData(data);
                                if (!TextUtils.isEmpty(value)) {
                                    request.put(name.equals("底薪") ? "baseSalary" : "salary", value);
                                }
                                break;
                            case "福利":
                                int size = data.size();
                                for (int j = 0; j < size; j++) {
                                    ScreenCondition condition = data.get(j);
                                    if (condition.isChoice()) {
                                        String upParams = condition.getUpParam();
                                        if (!TextUtils.isEmpty(upParams)) {
                                            request.put("commodities[" + j + "]", upParams);
                                        }
                                    }
                                }
                                break;
                        }
                    }
                }
                if (otherChoiceUserDatas != null && otherChoiceUserDatas.size() > 0) {
                    int otherChoiceUserDatasSize = otherChoiceUserDatas.size();
                    for (int i = 0; i < otherChoiceUserDatasSize; i++) {
                        SiftMoreChoiceModel.SiftMoreChoiceModelDemo demo = otherChoiceUserDatas.get(i);
                        String name = demo.getName();
                        List<ScreenCondition> data = demo.getScreenConditionList();
                        // For experience, degree and scale, a one-option group sends a single
                        // value, even an empty one, while larger groups send each chosen option as
                        // an indexed array entry; industries are sent as an array in every case.
                        switch (name) {
                            case "视频筛选":
                                String value = setParamsData(data);
                                if (!TextUtils.isEmpty(value)) {
                                    request.put("existVideo", value);
                                }
                                break;
                            case "工作经验":
                                String value1 = setParamsData(data);
                                int size = data.size();
                                if (size == 1) {
                                    request.put("experience", value1);
                                } else {
                                    for (int j = 0; j < size; j++) {
                                        ScreenCondition condition = data.get(j);
                                        if (condition.isChoice()) {
                                            String upParams = condition.getUpParam();
                                            if (!TextUtils.isEmpty(upParams)) {
                                                request.put("experiences[" + j + "]", upParams);
                                            }
                                        }
                                    }
                                }
                                break;
                            case "学历要求":
                                String value2 = setParamsData(data);
                                int size1 = data.size();
                                if (size1 == 1) {
                                    request.put("degree", value2);
                                } else {
                                    for (int j = 0; j < size1; j++) {
                                        ScreenCondition condition = data.get(j);
                                        if (condition.isChoice()) {
                                            String upParams = condition.getUpParam();
                                            if (!TextUtils.isEmpty(upParams)) {
                                                request.put("degrees[" + j + "]", upParams);
                                            }
                                        }
                                    }
                                }
                                break;
                            case "企业规模":
                                String value3 = setParamsData(data);
                                int size2 = data.size();
                                if (size2 == 1) {
                                    request.put("scale", value3);
                                } else {
                                    for (int j = 0; j < size2; j++) {
                                        ScreenCondition condition = data.get(j);
                                        if (condition.isChoice()) {
                                            String upParams = condition.getUpParam();
                                            if (!TextUtils.isEmpty(upParams)) {
                                                request.put("scales[" + j + "]", upParams);
                                            }
                                        }
                                    }
                                }
                                break;
                            case "公司行业":
                                int size3 = data.size();
                                for (int j = 0; j < size3; j++) {
                                    ScreenCondition condition = data.get(j);
                                    if (condition.isChoice()) {
                                        String upParams = condition.getUpParam();
                                        if (!TextUtils.isEmpty(upParams)) {
                                            request.put("industries[" + j + "]", upParams);
                                        }
                                    }
                                }
                                break;
                        }
                    }
                }
                // Sort index 2 goes out as orderBy 2, while 0 and 1 go out as refresh with the
                // matching userDataType entry. Example: orderBy 1 gives refresh=jup.
                if (orderBy == 2) {
                    request.put("orderBy", "2");
                } else {
                    request.put("refresh", userDataType[orderBy]);
                }
                // Kept before sending, so a detail screen opened from these rows pages with the
                // same query.
                this.params = request;
                RetrofitHelper.getServer().getJobsMatchPosition1(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<SyridexWorkListRootModel>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(SyridexWorkListRootModel value) {
                                // The spinners stop before the null check, so even an empty body
                                // ends the refresh.
                                auto_refresh.setRefreshing(false);
                                auto_refresh.setLoading(false);
                                setNoNetShow(0, View.GONE);
                                if (value == null) return;
                                int status = value.getStatus();
                                SyridexUtil.checkLoginIsSuccess(status, SyridexSearchActivity.this);
                                // last is replaced by whatever the server returns, 0 included.
                                if (status == 1) {
                                    int last1 = value.getLast();
                                    last = last1;
                                    List<SyridexWorkListRootModel.ResultsBean> results = value.getResults();
                                    // No rows: a refresh clears the list and shows the empty
                                    // state; a load-more draws the end line if rows exist, or
                                    // shows the empty state if the list is still empty.
                                    if (results == null || results.size() == 0) { // 为空处理
                                        if (state == 0) { // 刷新
                                            mWorkAdapter.clear();
                                            auto_refresh.setEmpty(true);
                                            rel_seek_no_data.setVisibility(View.VISIBLE);
                                        } else { // 加载更多
                                            if (mWorkAdapter.getmData().size() > 0) {
                                                auto_refresh.setBaseLine(true);
                                            } else {
                                                auto_refresh.setEmpty(true);
                                                rel_seek_no_data.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    } else {
                                        if (state == 0) { // 刷新
                                            mWorkAdapter.updateData(results);
                                        } else { // 加载更多
                                            mWorkAdapter.addData(results);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                auto_refresh.setLoading(false);
                                auto_refresh.setRefreshing(false);
                                // A failure with nothing on screen shows the request-failure
                                // panel; otherwise the rows stay and a toast appears.
                                if (mWorkAdapter.getCount() == 0) {
                                    setNoNetShow(1, View.VISIBLE);
                                } else {
                                    toast("请检查网络~");
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else { // 企业
                // Company branch: the same opening fields as above, then the resume-search fields.
                final OkRequestParams request = new OkRequestParams();
                request.put("uid", SyridexUtil.getEid(this));
                if (lat != null && lng != null) {
                    if (TextUtils.equals("4.9E-324", lat) || TextUtils.equals("4.9E-324", lng)) {
                        // 无效坐标不上传
                    } else {
                        request.put("lat", lat);
                        request.put("lng", lng);
                    }
                }
                // Both cursors go out on load-more only when non-zero, matching the response
                // handler, which keeps the old value when the server returns 0.
                if (state == 1) { // 加载更多
                    if (last_id != null) {
                        if (last != 0) {
                            request.put("last", String.valueOf(last));
                        }
                        if (rbLast != 0) {
                            request.put("rbLast", String.valueOf(rbLast));
                        }
                    }
                }
                if (!TextUtils.isEmpty(specialResumeIds)) {
                    request.put("specialResumeIds", specialResumeIds);
                }
                // specialStatus starts at the int default 0, so it is sent from the first request
                // onward unless a response has set it to -1.
                if (specialStatus != -1) {
                    request.put("specialStatus", String.valueOf(specialStatus));
                }
                request.put("infix", "infix");
                request.put("matchType", matchType);
                // Company searches send the ids as single-element arrays and the city as cityStr.
                if (mPosition1Id != 0) {
                    request.put("positionIds1[0]", String.valueOf(mPosition1Id));
                }
                if (mPositionId != 0) {
                    request.put("positionIds[0]", String.valueOf(mPositionId));
                }
                if (mSearch != null) {
                    request.put("search", mSearch);
                }
                if (mCityAddress != null) {
                    request.put("cityStr", mCityAddress);
                }
                // Only the first chosen district is used, by its display content; the adapter gets
                // the same text, or an empty string when no district is chosen.
                if (districtDatas != null && districtDatas.size() > 0) {
                    String upParam = districtDatas.get(0).getContent();
                    if (!TextUtils.isEmpty(upParam)) {
                        request.put("districtStr", upParam);
                    }
                    mTalentAdapter.setAreaData(upParam);
                } else {
                    mTalentAdapter.setAreaData("");
                }
                if (otherChoiceCompanyDatas != null && otherChoiceCompanyDatas.size() > 0) {
                    int otherChoiceCompanyDatasSize = otherChoiceCompanyDatas.size();
                    for (int i = 0; i < otherChoiceCompanyDatasSize; i++) {
                        SiftMoreChoiceModel.SiftMoreChoiceModelDemo demo = otherChoiceCompanyDatas.get(i);
                        String name = demo.getName();
                        List<ScreenCondition> data = demo.getScreenConditionList();
                        switch (name) {
                            case "视频筛选":
                                String value = setParamsData(data);
                                if (!TextUtils.isEmpty(value)) {
                                    request.put("existVideo", value);
                                }
                                break;
                            case "工作经验":
                                // A single experience choice of 0 or 11 goes out as experience and
                                // any other non-empty one as expRange; several options go out as
                                // experiences[j].
                                int size = data.size();
                                if (size == 1) {
                                    String value1 = setParamsData(data);
                                    if (!TextUtils.isEmpty(value1)) {
                                        if (TextUtils.equals(value1, "0") || TextUtils.equals(value1, "11")) {
                                            request.put("experience", value1);
                                        } else {
                                            request.put("expRange", value1);
                                        }
                                    }
                                } else {
                                    for (int j = 0; j < size; j++) {
                                        ScreenCondition condition = data.get(j);
                                        if (condition.isChoice()) {
                                            String upParams = condition.getUpParam();
                                            if (!TextUtils.isEmpty(upParams)) {
                                                request.put("experiences[" + j + "]", upParams);
                                            }
                                        }
                                    }
                                }
                                break;
                            case "性别":
                                String value2 = setParamsData(data);
                                if (!TextUtils.isEmpty(value2)) {
                                    request.put("gender", value2);
                                }
                                break;
                            case "学历要求":
                                int size1 = data.size();
                                if (size1 == 1) {
                                    String value1 = setParamsData(data);
                                    request.put("degree", value1);
                                } else {
                                    for (int j = 0; j < size1; j++) {
                                        ScreenCondition condition = data.get(j);
                                        if (condition.isChoice()) {
                                            String upParams = condition.getUpParam();
                                            if (!TextUtils.isEmpty(upParams)) {
                                                request.put("degrees[" + j + "]", upParams);
                                            }
                                        }
                                    }
                                }
                                break;
                            case "年龄":
                                String value1 = setParamsData(data);
                                if (!TextUtils.isEmpty(value1)) {
                                    request.put("age", value1);
                                }
                                break;
                        }
                    }
                }
                // For companies sort index 2 goes out as orderBy 1, while 0 and 1 go out as
                // refresh with the matching companyDataType entry.
                if (orderBy == 2) {
                    request.put("orderBy", "1");
                } else {
                    request.put("refresh", companyDataType[orderBy]);
                }
                this.params = request;
                RetrofitHelper.getServer().searchResumes(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<SyridexTalentInofModel>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(SyridexTalentInofModel value) {
                                // Here the null check comes first, and the spinners are stopped
                                // only for a non-null body.
                                if (value == null) return;
                                int status = value.getStatus();
                                SyridexUtil.checkLoginIsSuccess(status, SyridexSearchActivity.this);
                                auto_refresh.setLoading(false); // 上下滑动结束
                                auto_refresh.setRefreshing(false);
                                setNoNetShow(0, View.GONE);
                                if (status == 1) {
                                    // Both cursors keep their old values when the server returns
                                    // 0; matchType and the special fields are always taken from
                                    // the response and sent with the next request.
                                    int last1 = value.getLast();
                                    if (last1 != 0) {
                                        last = last1;
                                    }
                                    int rbLast1 = value.getRbLast();
                                    if (rbLast1 != 0) {
                                        rbLast = rbLast1;
                                    }
                                    matchType = value.getMatchType();
                                    specialResumeIds = value.getSpecialResumeIds();
                                    specialStatus = value.getSpecialStatus();
                                    List<SyridexTalentInofModel.Results> results = value.getResults();
                                    if (results == null || results.size() == 0) { // 为空处理
                                        if (state == 0) {
                                            mTalentAdapter.clear();
                                            rel_seek_no_data.setVisibility(View.VISIBLE);
                                        } else {  // 加载更多
                                            if (mTalentAdapter.getmData().size() > 0) {
                                                auto_refresh.setBaseLine(true);
                                            } else {
                                                auto_refresh.setEmpty(true);
                                                rel_seek_no_data.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    } else {
                                        if (state == 0) {
                                            mTalentAdapter.updateData(results);
                                        } else { // 加载更多
                                            mTalentAdapter.addData(results);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                auto_refresh.setRefreshing(false);
                                auto_refresh.setLoading(false);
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
            // Offline: with an empty list the no-network panel shows; with rows on screen only a
            // toast appears.
            auto_refresh.setRefreshing(false); // 上下滑动结束
            auto_refresh.setLoading(false);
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
     * Returns the upParam of the first chosen option, or an empty string when none is chosen.
     * Example: choice flags false, true, true return the second option's upParam.
     */
    private String setParamsData(List<ScreenCondition> data) {
        int size = data.size();
        for (int i = 0; i < size; i++) {
            ScreenCondition condition = data.get(i);
            if (condition.isChoice()) {
                return condition.getUpParam();
            }
        }
        return "";
    }

    /**
     * 无网络/请求失败
     */
    private void setNoNetShow(int state, int showState) {
        // Any state other than 0 gets the request-failure wording; hiding ignores state.
        if (showState == View.VISIBLE) {
            if (state == 0) {
                //无网络
                tv_fragment_no_data.setText("网络无法连接");
                tv_fragment_no_data2.setText("请检查您的手机是否联网后重新加载");
            } else {
                //请求失败
                tv_fragment_no_data.setText("你的手机网络不太给力");
                tv_fragment_no_data2.setText("网络太调皮了，换个姿势刷新试一试吧～");
            }
            rel_img_fragment_no_data.setVisibility(View.VISIBLE);
        } else {
            rel_img_fragment_no_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_city_jump_want:
                Intent intent1 = new Intent(this, SyridexCitySelectActivity.class);
                // The picker's answer arrives in onActivityResult under LOCATION.
                startActivityForResult(intent1, LOCATION);
                break;
            case R.id.tv_seek_cancel:
                finish();
                break;
            case R.id.edit_want_position:
                edit_want_position.setCursorVisible(true);
                break;
            case R.id.ll_clear_want:
                // Clearing returns to the hot area and closes the popups; the empty text then
                // hides the typeahead and the clear button through the watcher.
                rel_submit.setVisibility(View.VISIBLE);
                rel_search_results.setVisibility(View.GONE);
                popupWindowDismiss(-1);
                edit_want_position.setText("");
                break;
            case R.id.img_delete_history_search://清理列表动作
                showDeleteExperience("确认删除全部最近搜索？", "取消", "确认");
                break;
            case R.id.btn_refresh:
                // Retry button of the failure panel; runs a full refresh.
                getSeekResults(0);
                break;
            case R.id.tv_more_choice_reset:
                // Reset drops every filter and chip, then refreshes with the query alone.
                clearMoreChoice();
                rel_screen_choice.setVisibility(View.GONE);
                getSeekResults(0);
                break;
        }
    }

    /**
     * Shows a non-cancelable confirm dialog with a custom layout whose title and button texts come
     * from the arguments; the left button only closes it, and the right one clears all history.
     */
    public void showDeleteExperience(String title, String left, String right) {
        final AlertDialog hintDialog = new AlertDialog.Builder(SyridexSearchActivity.this, R.style.dialog).create();
        hintDialog.setCancelable(false);
        hintDialog.show();
        Window window = hintDialog.getWindow();
        window.setContentView(R.layout.dialog_delete_105);// 为确认框设置内容
        RelativeLayout relative_cancel = (RelativeLayout) window.findViewById(R.id.rel_cancel);
        RelativeLayout relative_goto_shenhe = (RelativeLayout) window.findViewById(R.id.rel_goto_shenhe);
        TextView text_not_login = (TextView) window.findViewById(R.id.text_not_login);
        TextView text_goto_login = (TextView) window.findViewById(R.id.text_goto_login);
        TextView text_state_title = (TextView) window.findViewById(R.id.text_state_title);
        text_state_title.setText(title);
        text_not_login.setText(left);
        text_goto_login.setText(right);
        relative_cancel.setOnClickListener(view -> hintDialog.dismiss());// 为按钮绑定点击事件监听器
        // Writing the emptied list saves an empty JSON array, and getNewPosition then hides the
        // history section.
        relative_goto_shenhe.setOnClickListener(view -> {
            List<SyridexHotPositionModel.ResultsBean> data = mNewAdapter.getmData();
            data.clear();
            writeFileData(data);
            getNewPosition();// 获取历史搜索
            hintDialog.dismiss();
        });
    }

    /**
     * Null lists make getSeekResults send no filter parameters, and each popup is handed null the
     * next time its tab opens.
     */
    public void clearMoreChoice() {
        districtDatas = null;
        salaryWelfareDatas = null;
        otherChoiceUserDatas = null;
        otherChoiceCompanyDatas = null;
        mScreenChoiceAdapter.clear();
    }

    //item 点击
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) { //  简历列表
        // Only taps on the results list are handled.
        switch (parent.getId()) {
            case R.id.listview_seek_results:
                // A second tap in quick succession is ignored.
                if (SyridexUtil.isFastDoubleClick()) { // 防止重复点击
                    return;
                }
                if (type == 0) {
                    // Positions at or beyond the data size are ignored.
                    if (mWorkAdapter.getmData().size() == 0 || (position >= mWorkAdapter.getmData().size())) {
                        return;
                    }
                    JobDetailsEvent jobEvent = new JobDetailsEvent();
                    jobEvent.setPosition(position);
                    jobEvent.setResults(mWorkAdapter.getmData());
                    jobEvent.setParams(params);
                    jobEvent.setLast(last);
                    jobEvent.setFrom(SEARCHACTIVITY);
                    // Posted sticky before the screen starts, so the detail screen can take it
                    // when it registers; it carries the full list, the tapped index, the request
                    // and the cursor, so that screen can keep paging.
                    EventBus.getDefault().postSticky(jobEvent);
                    startActivity(new Intent(this, SsbJobDetailsActivity.class));
                } else {
                    if (mTalentAdapter.getmData().size() == 0 || (position >= mTalentAdapter.getmData().size())) {
                        return;
                    }
                    // Records the named analytics event before opening the resume.
                    SyridexUtil.updataYouMeng(this, "enterprise_seekResult_resumeInfo");
                    int jobIdChannel = SyridexPreferenceManager.getInstance().getEnterpriseJobId();
                    CompanySeeResumeEvent seeResumeEvent = new CompanySeeResumeEvent();
                    seeResumeEvent.setPosition(position);
                    seeResumeEvent.setResults(mTalentAdapter.getmData());
                    seeResumeEvent.setJobId(jobIdChannel);
                    seeResumeEvent.setParams(params);
                    seeResumeEvent.setLast(last);
                    seeResumeEvent.setRbLast(rbLast);
                    seeResumeEvent.setMatchType(matchType);
                    seeResumeEvent.setFrom(SEARCHACTIVITY);
                    seeResumeEvent.setSpecialResumeIds(specialResumeIds);
                    seeResumeEvent.setSpecialStatus(specialStatus);
                    EventBus.getDefault().postSticky(seeResumeEvent);
                    startActivity(new Intent(this, SsbCompanySeeResumeActivity.class));
                }
                break;
        }

    }

    /**
     * Adapter behind the chip row; its items are the same ScreenCondition objects held in the
     * filter lists.
     */
    private MoreChoiceShowAdapter mScreenChoiceAdapter;

    /**
     * Chip removal: the chip leaves the row and the matching option leaves its group. Group
     * indexes are fixed per popup type, e.g. for type 1 take-home pay is group 0, base salary 1
     * and benefits 2. The results are then refreshed from page one.
     */
    @Override
    public void onItemClick(int position) {
        // 1.删除删除的条目
        ScreenCondition condition = mScreenChoiceAdapter.getItem(position);
        mScreenChoiceAdapter.removeItem(position);
        String content = condition.getTitle();
        // Area chips carry that title and are removed from districtDatas rather than from a group.
        if (TextUtils.equals(content, "工作区域")) {
            removeDatas(condition, districtDatas);
        } else {
            int type = condition.getType();
            switch (type) {
                case 1:
                    if (TextUtils.equals(content, "预计到手")) {
                        removeDatas(condition, salaryWelfareDatas.get(0).getScreenConditionList());
                    } else if (TextUtils.equals(content, "底薪")) {
                        removeDatas(condition, salaryWelfareDatas.get(1).getScreenConditionList());
                    } else if (TextUtils.equals(content, "福利")) {
                        removeDatas(condition, salaryWelfareDatas.get(2).getScreenConditionList());
                    }
                    break;
                case 2:
                    if (TextUtils.equals(content, "视频筛选")) {
                        removeDatas(condition, otherChoiceUserDatas.get(0).getScreenConditionList());
                    } else if (TextUtils.equals(content, "工作经验")) {
                        removeDatas(condition, otherChoiceUserDatas.get(1).getScreenConditionList());
                    } else if (TextUtils.equals(content, "学历要求")) {
                        removeDatas(condition, otherChoiceUserDatas.get(2).getScreenConditionList());
                    } else if (TextUtils.equals(content, "企业规模")) {
                        removeDatas(condition, otherChoiceUserDatas.get(3).getScreenConditionList());
                    }
                    break;
                case 3:
                    if (TextUtils.equals(content, "视频筛选")) {
                        removeDatas(condition, otherChoiceCompanyDatas.get(0).getScreenConditionList());
                    } else if (TextUtils.equals(content, "性别")) {
                        removeDatas(condition, otherChoiceCompanyDatas.get(1).getScreenConditionList());
                    } else if (TextUtils.equals(content, "工作经验")) {
                        removeDatas(condition, otherChoiceCompanyDatas.get(2).getScreenConditionList());
                    } else if (TextUtils.equals(content, "年龄")) {
                        removeDatas(condition, otherChoiceCompanyDatas.get(3).getScreenConditionList());
                    } else if (TextUtils.equals(content, "学历要求")) {
                        removeDatas(condition, otherChoiceCompanyDatas.get(4).getScreenConditionList());
                    }
                    break;
            }
        }
        // When the last chip goes, every filter list is set back to null.
        if (mScreenChoiceAdapter.getItemCount() == 0) {
            rel_screen_choice.setVisibility(View.GONE);
            clearMoreChoice();
        }
        // Clearing last_id keeps the refresh from sending a cursor.
        last_id = null;
        getSeekResults(0);
    }

    /**
     * Removes the first option whose content equals the chip's content and stops; nothing happens
     * if none matches.
     */
    private void removeDatas(ScreenCondition condition, List<ScreenCondition> allConditions) {
        for (int i = 0, size = allConditions.size(); i < size; i++) {
            ScreenCondition temp = allConditions.get(i);
            if (TextUtils.equals(temp.getContent(), condition.getContent())) {
                allConditions.remove(i);
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, such as backing out of the picker with no extras, changes
        // nothing.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case LOCATION:
                // Result code 0 with a city extra counts as a city choice; all filters, districts
                // included, are dropped and the chip row hidden.
                if (resultCode == 0) { // 选择城市
                    clearMoreChoice();
                    rel_screen_choice.setVisibility(View.GONE);
                    String city = data.getStringExtra("city");
                    if (city != null) {
                        mCityAddress = city;
                        tv_city_select.setText(city);
                    } else {
                        return;
                    }
                    // The area popup was built with the old city, so it is dropped and rebuilt
                    // with mCityAddress the next time its tab opens.
                    singleChoicePopupWindow = null;
                    // With results showing, the search runs again for the new city; otherwise the
                    // hot company tags are fetched again.
                    if (rel_search_results.getVisibility() == View.VISIBLE) {
                        getSeekResults(0);
                    } else {
                        getHotEnterprise();
                    }
                }
                break;
        }
    }

    /**
     * 处理键盘搜索职位
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        //当actionId==XX_SEARCH时搜索
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // On the search key, an empty box falls back to the hint, which holds the default or
            // last query; with no hint nothing happens. The query is recorded as a keyword record
            // and searched as text.
            String content = null;
            if (edit_want_position != null && TextUtils.isEmpty(edit_want_position.getText())) {
                if (edit_want_position.getHint() == null) {
                    return false;
                }
                content = edit_want_position.getHint().toString(); // String 内容
                toast(content);
            } else {
                content = edit_want_position.getText().toString(); // String 内容
                toast(content);
            }
            List<SyridexHotPositionModel.ResultsBean> newData = mNewAdapter.getmData();
            SyridexHotPositionModel.ResultsBean resultsBean = new SyridexHotPositionModel.ResultsBean();
            resultsBean.setParentName(content);
            resultsBean.setName(content);
            resultsBean.setSearch(true);
            newData.add(0, resultsBean);
            writeFileData(newData); // 2.进行历史搜索本地存储 获取历史数据集合
            hideSoftInput(edit_want_position.getWindowToken());
            JumpToSearch(content, 0, 0, null, null);
        }
        // Returning false leaves the action unconsumed.
        return false;
    }

    @Override
    public void deleteHistorySearch(int position) {
        // Called from the history adapter's delete; removes the record, saves and reloads so the
        // tags match the file.
        List<SyridexHotPositionModel.ResultsBean> data = mNewAdapter.getmData();
        data.remove(position);
        writeFileData(data);
        getNewPosition();// 获取历史搜索
    }


    @Override
    public void onRefresh() {
        // A refresh always starts from the first page, so the load-more flag is cleared.
        last_id = null;
        long timeMillis1 = System.currentTimeMillis();
        long timeSpen = timeMillis1 - timeMillis;
        timeMillis = timeMillis1;
        // Two pulls less than 2000 ms apart shuffle the rows already loaded instead of fetching.
        // Example: pulls at 10,000 and 11,500 ms are 1,500 apart and shuffle; with the nearby sort
        // only the spinner stops and the order is kept.
        if (timeSpen < 2000) { // 打乱集合
            if (orderBy == 2) {
                auto_refresh.setRefreshing(false);
            } else {
                getSeekResultsRandom();
            }
        } else {
            getSeekResults(0);
        }
    }

    private void getSeekResultsRandom() {
        // The spinner stops at once, since nothing is fetched; the current rows are handed to
        // SyridexUtil.randomList and the result replaces the adapter data.
        auto_refresh.setRefreshing(false);
        if (type == 0) {
            List<SyridexWorkListRootModel.ResultsBean> data = mWorkAdapter.getmData();
            if (data != null && data.size() > 0) {
                List<SyridexWorkListRootModel.ResultsBean> resultsBeans = SyridexUtil.randomList(data);
                mWorkAdapter.updateData(resultsBeans);
            }
        } else {
            List<SyridexTalentInofModel.Results> data = mTalentAdapter.getmData();
            if (data != null && data.size() > 0) {
                List<SyridexTalentInofModel.Results> results = SyridexUtil.randomList(data);
                mTalentAdapter.updateData(results);
            }
        }
    }

    @Override
    public void onLoad() {
        // Waits 1000 ms, then stores the last row's id in last_id, which lets getSeekResults send
        // the cursor, and loads more; an empty list loads nothing.
        auto_refresh.postDelayed(() -> {
            if (type == 0) {
                int size = mWorkAdapter.getmData().size();
                if (size != 0) {
                    SyridexWorkListRootModel.ResultsBean resultsBean = mWorkAdapter.getmData().get(size - 1);
                    last_id = String.valueOf(resultsBean.getId());
                    getSeekResults(1);
                }
            } else {
                int size = mTalentAdapter.getmData().size();
                if (size != 0) {
                    SyridexTalentInofModel.Results results = mTalentAdapter.getmData().get(size - 1);
                    last_id = String.valueOf(results.getId());
                    getSeekResults(1);
                }
            }
        }, 1000);
    }

    // 搜索
    public void JumpToSearch(String parentName, int positionId1, int positionId, String name, String parentName1) {
        // parentName is the keyword, or null for a catalogue pick, where positionId1 and
        // positionId hold the child and parent ids and name and parentName1 their names. A keyword
        // stays in the box with the hint set to it; a catalogue pick clears the box and shows the
        // child name as hint, which the focus listener later copies back.
        if (TextUtils.isEmpty(parentName)) {
            edit_want_position.setText("");
            edit_want_position.setHint(name);
        } else {
            edit_want_position.setHint(parentName);
        }
        // With focus cleared, the next tap on the box gains focus again and runs the restore in
        // the focus listener.
        edit_want_position.clearFocus(); // 取消焦点
        mSearch = parentName;
        mPosition1Id = positionId1;
        mPositionId = positionId;
        mPosition = parentName1;
        mPosition1 = name;
        hideSoftInput(edit_want_position.getWindowToken());
        rel_submit.setVisibility(View.GONE); // 隐藏热搜区域
        rel_search_results.setVisibility(View.VISIBLE); // 显示搜索 结果集
        // Set after the text changes above, so only the next change, the restore, is skipped by
        // the watcher.
        isShowMateResults = true;
        // The caller has just written the file, so reading it here shows the new record first.
        getNewPosition();// 获取历史搜索
        getSeekResults(0);
    }

    /**
     * 关闭除指定位置外的所有筛选弹窗
     **/
    private void popupWindowDismiss(int position) {
        // Closes every filter popup except the one at the given index: 0 area, 1 first choice
        // popup, 2 seeker's more popup, 3 sort list; -1 closes all.
        if (position != 0 && singleChoicePopupWindow != null && singleChoicePopupWindow.isShowing()) {
            singleChoicePopupWindow.dismiss();
        }
        if (position != 1 && moreChoicePopupWindow1 != null && moreChoicePopupWindow1.isShowing()) {
            moreChoicePopupWindow1.dismiss();
        }
        if (position != 2 && moreChoicePopupWindow2 != null && moreChoicePopupWindow2.isShowing()) {
            moreChoicePopupWindow2.dismiss();
        }
        if (position != 3 && listChoicePopupWindow != null && listChoicePopupWindow.isShowing()) {
            listChoicePopupWindow.dismiss();
        }
    }

    /**
     * Created lazily on the first tap of their tab and reused after that; the area popup alone is
     * reset on a city change.
     */
    private SingleChoicePopupWindow singleChoicePopupWindow;
    private MoreChoicePopupWindow moreChoicePopupWindow1, moreChoicePopupWindow2;
    private ListChoicePopupWindow listChoicePopupWindow;
    /**
     * Tab titles: four for seekers and three for companies, so the sort tab sits at index 3 or 2.
     */
    private String[] titles = new String[]{"期望区域", "薪资福利", "更多要求", "排序"};
    private String[] titlesCompany = new String[]{"期望区域", "更多要求", "排序方式"};
    /**
     * refresh values for sort indexes 0 and 1; index 2 is sent as orderBy and does not read these
     * arrays.
     */
    private String[] userDataType = new String[]{"uat", "jup", "distance"};
    private String[] companyDataType = new String[]{"uat", "rup", "distance"};
    private int orderBy; // 0 活跃，1 最新，2 附近

    /**
     * Tab handler shared by both layouts; the same tab index maps to different popups by role.
     */
    FixedTabIndicator.OnItemClickListener fixedTabIndicatorListener = new FixedTabIndicator.OnItemClickListener() {
        // Tapping a new tab highlights it, builds its popup on first use, loads the current
        // selections and shows it, then closes the others; tapping the highlighted tab clears the
        // highlight and closes its popup.
        @Override
        public void onItemClick(View view, int position, boolean isCurrent) {
            hideSoftInput(edit_want_position.getWindowToken());
            if (!isCurrent) {
                fixedTabIndicator.resetAll();
                fixedTabIndicator.highLightPos(position);
                if (position == 0) {
                    if (singleChoicePopupWindow == null) {
                        singleChoicePopupWindow = new SingleChoicePopupWindow(SyridexSearchActivity.this, 1, type == 0, mCityAddress);
                        singleChoicePopupWindow.setShowView(fixedTabIndicator, fixedTabIndicator);
                        singleChoicePopupWindow.setOnItemClickListener(SyridexSearchActivity.this);
                        singleChoicePopupWindow.setOnDismissListener(SyridexSearchActivity.this);
                    }
                    singleChoicePopupWindow.updataDatas(districtDatas);
                    singleChoicePopupWindow.showAsDropDown(fixedTabIndicator);
                    // Others close after the new one shows, so onDismiss still sees one open and
                    // keeps the highlight.
                    popupWindowDismiss(0);
                } else if (position == 1) {
                    if (moreChoicePopupWindow1 == null) {
                        // The first choice popup is salary and benefits (type 1) for seekers and
                        // the company more popup (type 3) for companies; both layouts show it at
                        // tab 1.
                        moreChoicePopupWindow1 = new MoreChoicePopupWindow(SyridexSearchActivity.this, type == 0 ? 1 : 3);
                        moreChoicePopupWindow1.setShowView(fixedTabIndicator, fixedTabIndicator);
                        moreChoicePopupWindow1.setOnItemClickListener(SyridexSearchActivity.this);
                        moreChoicePopupWindow1.setOnDismissListener(SyridexSearchActivity.this);
                    }
                    moreChoicePopupWindow1.updataDatas(type == 0 ? salaryWelfareDatas : otherChoiceCompanyDatas, type == 0 ? 1 : 3);
                    moreChoicePopupWindow1.showAsDropDown(fixedTabIndicator);
                    popupWindowDismiss(1);
                } else if (position == 2) {
                    // Tab 2 is the more popup for seekers but the sort list for companies, whose
                    // strip has only three tabs.
                    if (type == 0) {
                        if (moreChoicePopupWindow2 == null) {
                            moreChoicePopupWindow2 = new MoreChoicePopupWindow(SyridexSearchActivity.this, 2);
                            moreChoicePopupWindow2.setShowView(fixedTabIndicator, fixedTabIndicator);
                            moreChoicePopupWindow2.setOnItemClickListener(SyridexSearchActivity.this);
                            moreChoicePopupWindow2.setOnDismissListener(SyridexSearchActivity.this);
                        }
                        moreChoicePopupWindow2.updataDatas(otherChoiceUserDatas, 2);
                        moreChoicePopupWindow2.showAsDropDown(fixedTabIndicator);
                        popupWindowDismiss(2);
                    } else {
                        if (listChoicePopupWindow == null) {
                            listChoicePopupWindow = new ListChoicePopupWindow(SyridexSearchActivity.this);
                            listChoicePopupWindow.setShowView(fixedTabIndicator, fixedTabIndicator);
                            listChoicePopupWindow.setOnItemClickListener(SyridexSearchActivity.this);
                            listChoicePopupWindow.setOnDismissListener(SyridexSearchActivity.this);
                        }
                        listChoicePopupWindow.showAsDropDown(fixedTabIndicator);
                        popupWindowDismiss(3);
                    }
                } else if (position == 3) {
                    // Only the seeker strip has a tab 3, the sort list.
                    if (listChoicePopupWindow == null) {
                        listChoicePopupWindow = new ListChoicePopupWindow(SyridexSearchActivity.this);
                        listChoicePopupWindow.setShowView(fixedTabIndicator, fixedTabIndicator);
                        listChoicePopupWindow.setOnItemClickListener(SyridexSearchActivity.this);
                        listChoicePopupWindow.setOnDismissListener(SyridexSearchActivity.this);
                    }
                    listChoicePopupWindow.showAsDropDown(fixedTabIndicator);
                    popupWindowDismiss(3);
                }
            } else {
                // Tapping the highlighted tab closes its popup; at tab 2 both candidates are
                // checked, because that tab differs by role.
                fixedTabIndicator.resetAll();
                if (position == 0) {
                    if (singleChoicePopupWindow != null && singleChoicePopupWindow.isShowing()) {
                        singleChoicePopupWindow.dismiss();
                    }
                } else if (position == 1) {
                    if (moreChoicePopupWindow1 != null && moreChoicePopupWindow1.isShowing()) {
                        moreChoicePopupWindow1.dismiss();
                    }
                } else if (position == 2) {
                    if (moreChoicePopupWindow2 != null && moreChoicePopupWindow2.isShowing()) {
                        moreChoicePopupWindow2.dismiss();
                    }
                    if (listChoicePopupWindow != null && listChoicePopupWindow.isShowing()) {
                        listChoicePopupWindow.dismiss();
                    }
                } else if (position == 3) {
                    if (listChoicePopupWindow != null && listChoicePopupWindow.isShowing()) {
                        listChoicePopupWindow.dismiss();
                    }
                }
            }
        }
    };


    /**
     * Area popup callback: stores the districts, closes the popups, rebuilds the chips and
     * refreshes.
     */
    @Override
    public void onItemClick(List<ScreenCondition> datas) {
        districtDatas = datas;
        popupWindowDismiss(-1);
        fixedTabIndicator.resetAll();
        updataLabelDatas();
        getSeekResults(0);
    }

    /**
     * Collects the chosen options of each group into one chip list, skipping a group whose first
     * entry reads 不限 (no limit). Example: districts [X, Y] and a salary group [不限] give two chips.
     */
    private void updataLabelDatas() {
        List<ScreenCondition> res = new ArrayList<>();
        if (districtDatas != null && districtDatas.size() > 0 && !TextUtils.equals(districtDatas.get(0).getContent(), "不限")) {
            res.addAll(districtDatas);
        }
        if (type == 0) {
            if (salaryWelfareDatas != null && salaryWelfareDatas.size() > 0) {
                int size = salaryWelfareDatas.size();
                for (int i = 0; i < size; i++) {
                    List<ScreenCondition> screenConditionList = salaryWelfareDatas.get(i).getScreenConditionList();
                    if (screenConditionList != null && screenConditionList.size() > 0) {
                        if (!TextUtils.equals(screenConditionList.get(0).getContent(), "不限")) {
                            res.addAll(screenConditionList);
                        }
                    }
                }
            }
            if (otherChoiceUserDatas != null && otherChoiceUserDatas.size() > 0) {
                int size = otherChoiceUserDatas.size();
                for (int i = 0; i < size; i++) {
                    List<ScreenCondition> screenConditionList = otherChoiceUserDatas.get(i).getScreenConditionList();
                    if (screenConditionList != null && screenConditionList.size() > 0 && !TextUtils.equals(screenConditionList.get(0).getContent(), "不限")) {
                        res.addAll(screenConditionList);
                    }
                }
            }
        } else {
            if (otherChoiceCompanyDatas != null && otherChoiceCompanyDatas.size() > 0) {
                int size = otherChoiceCompanyDatas.size();
                for (int i = 0; i < size; i++) {
                    List<ScreenCondition> screenConditionList = otherChoiceCompanyDatas.get(i).getScreenConditionList();
                    if (screenConditionList != null && screenConditionList.size() > 0 && !TextUtils.equals(screenConditionList.get(0).getContent(), "不限")) {
                        res.addAll(screenConditionList);
                    }
                }
            }
        }
        // An empty list hides the row and gives the adapter an empty list, so no old chips remain.
        if (res.size() > 0) {
            rel_screen_choice.setVisibility(View.VISIBLE);
            mScreenChoiceAdapter.updateRes(res);
        } else {
            rel_screen_choice.setVisibility(View.GONE);
            mScreenChoiceAdapter.updateRes(new ArrayList<>());
        }
    }

    /**
     * Choice popup callback: type 1 is salary and benefits, 2 the seeker's more requirements, 3
     * the company's; then the chips are rebuilt and the results refreshed.
     */
    @Override
    public void onItemClick(int type, List<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> datas) {
        if (type == 1) { // 薪资福利
            salaryWelfareDatas = datas;
        } else if (type == 2) { // 其他更多要求
            otherChoiceUserDatas = datas;
        } else if (type == 3) {
            otherChoiceCompanyDatas = datas;
        }
        popupWindowDismiss(-1);
        fixedTabIndicator.resetAll();
        updataLabelDatas();
        getSeekResults(0);
    }

    /**
     * Sort callback: stores the sort index and relabels the sort tab, index 3 for seekers and 2
     * for companies; for example type 1 shows the newest label. Then refreshes.
     */
    @Override
    public void onItemClick(List<ScreenCondition> datas, int type) {
        orderBy = type;
        if (this.type == 0) {
            if (type == 0) {
                fixedTabIndicator.setPositionText(3, "活跃");
            } else if (type == 1) {
                fixedTabIndicator.setPositionText(3, "最新");
            } else {
                fixedTabIndicator.setPositionText(3, "最近");
            }
        } else {
            if (type == 0) {
                fixedTabIndicator.setPositionText(2, "最近活跃");
            } else if (type == 1) {
                fixedTabIndicator.setPositionText(2, "最新发布");
            } else {
                fixedTabIndicator.setPositionText(2, "离我最近");
            }
        }
        getSeekResults(0);
    }

    /**
     * Clears the tab highlight only when no filter popup is showing, so closing the old popup
     * after opening a new one keeps the new tab lit.
     */
    @Override
    public void onDismiss() {
        if ((singleChoicePopupWindow == null || !singleChoicePopupWindow.isShowing())
                && (moreChoicePopupWindow1 == null || !moreChoicePopupWindow1.isShowing())
                && (moreChoicePopupWindow2 == null || !moreChoicePopupWindow2.isShowing())
                && (listChoicePopupWindow == null || !listChoicePopupWindow.isShowing())) {
            fixedTabIndicator.resetAll();
        }
    }
}
