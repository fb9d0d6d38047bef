/*
 * Lets the user pick job positions from a two-level list, with a pinyin-aware search box. In
 * single mode one pick is returned at once; otherwise up to six picks are kept as removable chips.
 * onCreate binds views, builds the adapters and the static handler, and reads the launch extras.
 * It then loads all positions from a cached file or the server. setAllPositionData fills the left
 * list and the search source and adds the hot-position group, and after that initViews wires the
 * search box. Left-list taps show a group's children on the right. Right-list and search picks go
 * through getPosition, which changes list_select, and each change posts message 0 so MyHandler
 * rebuilds the chips. Saving either returns four parallel lists with result code 26 or posts them
 * to the resume update endpoint, depending on the type extra.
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
import com.syridex.zhaopin.utils.SyridexPositionUtil;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.CharacterParser;
import com.syridex.zhaopin.views.ClearEditTextFilter;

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
 * Receives clicks from both recycler adapters: first-level group taps arrive in
 * onItemClickPosition and second-level position taps in onItemClickPosition1. All chosen positions
 * live in list_select, which is the source the chips, the right-list checkmarks and the saved
 * result are built from.
 */
public class SyridexHaveDoneActivity extends SyridexBaseActivity implements SyridexPositionChoiceAdapter.OnItemClickListener, SyridexPosition1ChoiceAdapter.OnItemClickListener {
    /**
     * Map keys for one selected entry in list_select. The same strings are used as Bundle extra
     * names when picks come in and go out, so renaming one breaks the exchange with the caller.
     */
    private static final String ARG_POS = "pos";
    private static final String ARG_POS1 = "pos1";
    private static final String ARG_POSID1 = "posId1";
    private static final String ARG_POSID = "posId";


    @BindView(R.id.flowlayout_have_done)
    SyridexFlowlayoutUtils fUtils_select;
    @BindView(R.id.recycler_position)
    RecyclerView recycler_position;
    @BindView(R.id.recycler_position1)
    RecyclerView recycler_position1;
    @BindView(R.id.text_top_right1)
    TextView tv_save;
    @BindView(R.id.edit_want_position)
    ClearEditTextFilter edit_want_position;
    @BindView(R.id.lv_want_position)
    ListView lv_want_position;
    @BindView(R.id.lay_have_done_select)
    View selectLayout;
    @BindView(R.id.img_title_backup1)
    ImageView img_back;
    @BindView(R.id.text_top_title1)
    TextView tv_title;
    @BindView(R.id.tv_have_done_num)
    TextView tv_num;
    @BindView(R.id.ll_clear_want)
    LinearLayout ll_clear_want;
    @BindView(R.id.rel_seek_no_data)
    RelativeLayout rel_seek_no_data;

    /**
     * Current picks in the order they were made. Each map holds four strings under ARG_POS,
     * ARG_POS1, ARG_POSID and ARG_POSID1, and the ids are kept as decimal text so they can be
     * compared with String.valueOf(child.getId()). The multi-select path caps this list at six
     * entries.
     */
    private List<Map<String, String>> list_select = new ArrayList<>();
    /**
     * Parallel lists, index-aligned with each other. They are filled from the launch extras, then
     * cleared and refilled from list_select when saving, so entry i of all four lists describes
     * the same position.
     */
    private ArrayList<String> list_position = new ArrayList<>();
    private ArrayList<String> list_position1 = new ArrayList<>();
    /**
     * Launch extra that picks what saving does: 0 returns the picks to the caller, 1 posts them as
     * expected positions, and 3 posts them as past positions. Only 1 and 3 load resumeId.
     */
    private int type;
    /**
     * Launch extra; when it is 1, a single pick finishes the screen at once and the save button
     * and chip area are hidden.
     */
    private int selectModel;
    private String title = "";
    /**
     * Launch extra that getPosition checks in single mode to decide whether the pick is also
     * forwarded to another screen.
     */
    private String targetFlag = "";

    private ArrayList<Integer> list_positionId = new ArrayList<>();
    private ArrayList<Integer> list_positionId1 = new ArrayList<>();

    /**
     * Static so the chip click listeners built inside the static MyHandler can post back to it. It
     * is replaced in initLayoutViews on every onCreate, so it always refers to the handler of the
     * most recently created instance, and that handler holds only a weak reference to its
     * activity.
     */
    private static MyHandler mHandler;

    private String resumeId;

    private LayoutInflater mInflater;
    private SyridexPositionChoiceAdapter positionAdapter;
    private SyridexPosition1ChoiceAdapter position1Adapter;
    private SyridexGetPositionModel getPositionModel;
    /**
     * Groups whose exact name, when typed into the search box, makes filterData show that group's
     * prepared rbChildren instead of doing a character match.
     */
    private List<SyridexGetPositionModel.ResultsBean> rpList;
    private SyridexHotPositionModel getHotPositionModel;

    private List<SortModel> SourceDateList;
    /**
     * 搜索汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    private SortFilterAdapter mAdapter;
    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparatorFilter pinyinComparator;
    private SameCountComparatorFilter sameCountComparatorFilter;

    /**
     * Flat list of every second-level position across all groups, built in setAllPositionData and
     * turned into SourceDateList by initViews.
     */
    private ArrayList<RegionInfo> mReMenCitys;
    /**
     * Every non-empty text the search box passes through, recorded on each text change and handed
     * to the search log in onPause.
     */
    private ArrayList<String> searchHistory;
    private boolean isCompany;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: initLayoutViews creates mHandler and the adapters before
        // getBeforeData posts to the handler, and getBeforeData sets selectModel and title before
        // setTitle reads them. getData runs last because it fills the adapters created earlier.
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_have_done);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        initLayoutViews();
        getBeforeData();
        setTitle();
        getData();
    }

    private void getBeforeData() {
        // The extras bundle is read without a null check, so the caller must always pass type,
        // title and the other extras.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        type = bundle.getInt("type");
        title = bundle.getString("title");
        targetFlag = bundle.getString("targetFlag");
        // The hint depends on the account kind. For a non-company user it also depends on the
        // title text, and a title outside the four listed strings leaves the hint null.
        isCompany = SyridexUtil.checkIsCompany(this);
        if (isCompany) {
            SpannableString hint = new SpannableString("请输入您想要招聘的职位");
            edit_want_position.setHint(hint);
        } else {
            SpannableString hint = null;
            if (title.equals("期望职位") || title.equals("我想做")) {
                hint = new SpannableString("请输入您期望的职位");
            } else if (title.equals("我做过") || title.equals("曾经做过")) {
                hint = new SpannableString("请输入您做过的职位");
            }
            edit_want_position.setHint(hint);
        }

        if (type == 1 || type == 3) {
            resumeId = SyridexUtil.getResumeId(this);
        }
        selectModel = bundle.getInt("selectModel");
        // In single mode there is no chip area. In multi mode, preselected picks are taken only
        // when all four lists are present; if any is missing, the chip area stays hidden and the
        // screen starts with no picks.
        if (selectModel == 1) {
            selectLayout.setVisibility(View.GONE);
        } else {
            if (bundle.getStringArrayList("pos") == null || bundle.getStringArrayList("pos1") == null || bundle.getIntegerArrayList("posId") == null || bundle.getIntegerArrayList("posId1") == null) {
                fUtils_select.setVisibility(View.GONE);
                selectLayout.setVisibility(View.GONE);
            } else {
                list_position = bundle.getStringArrayList("pos");
                list_position1 = bundle.getStringArrayList("pos1");
                list_positionId = bundle.getIntegerArrayList("posId");
                list_positionId1 = bundle.getIntegerArrayList("posId1");
                // The loop is driven by the size of pos, so the other three lists must be at least
                // as long. Each index becomes one map, for example pos[0], pos1[0], posId[0] and
                // posId1[0] become the first pick.
                int supcount = list_position.size();
                for (int i = 0; i < supcount; i++) {
                    Map<String, String> map = new HashMap<>();
                    map.put(ARG_POS, list_position.get(i));
                    map.put(ARG_POS1, list_position1.get(i));
                    map.put(ARG_POSID, list_positionId.get(i).toString());
                    map.put(ARG_POSID1, list_positionId1.get(i).toString());
                    list_select.add(map);
                }
                // Posts message 0 so MyHandler draws chips for the preselected entries and shows
                // the count.
                mHandler.sendEmptyMessage(0);
            }
        }
    }

    @Override
    public void initLayoutViews() {
        // Builds both recycler lists with empty data; the data arrives later from
        // setAllPositionData and setHotPositionData.
        mInflater = LayoutInflater.from(this);
        mHandler = new MyHandler(this);

        LinearLayoutManager layoutManager0 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_position.setLayoutManager(layoutManager0);
        positionAdapter = new SyridexPositionChoiceAdapter(this, null, recycler_position);
        positionAdapter.setOnItemClickListener(this);
        recycler_position.setAdapter(positionAdapter);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_position1.setLayoutManager(layoutManager1);
        position1Adapter = new SyridexPosition1ChoiceAdapter(this, null, recycler_position1);
        position1Adapter.setOnItemClickListener(this);
        recycler_position1.setAdapter(position1Adapter);
        searchHistory = new ArrayList<>();
    }

    /**
     * Sets the title, and in multi mode turns the top-right text into a save button. The back
     * arrow finishes without returning any result.
     */
    private void setTitle() {
        tv_title.setText(title);
        if (selectModel == 1) {
            tv_save.setVisibility(View.GONE);
        } else {
            tv_save.setText("保存");
            tv_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores a second tap that comes in quickly, so a save request or a finish is
                    // not started twice.
                    if (SyridexUtil.isFastDoubleClick()) {
                        return;
                    }
                    // The four parallel lists are emptied before every save attempt. postDoData
                    // and postEverData append to them and then read indices 0..size-1, so without
                    // this clear they would read entries left from the extras or from an earlier
                    // attempt.
                    list_position.clear();
                    list_position1.clear();
                    list_positionId.clear();
                    list_positionId1.clear();
                    if (list_select.size() == 0) {
                        toast("需要选择期望职位来为你精准推荐企业哦");
                    } else {
                        // Type 0 returns the picks with result code 26 as four index-aligned
                        // lists. Types 1 and 3 send them to the server instead, and any other type
                        // does nothing after the lists are cleared.
                        if (type == 0) {
                            for (int i = 0; i < list_select.size(); i++) {
                                list_position.add(list_select.get(i).get(ARG_POS));
                                list_position1.add(list_select.get(i).get(ARG_POS1));
                                list_positionId.add(Integer.parseInt(list_select.get(i).get(ARG_POSID)));
                                list_positionId1.add(Integer.parseInt(list_select.get(i).get(ARG_POSID1)));
                            }
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("pos", list_position);
                            bundle.putStringArrayList("pos1", list_position1);
                            bundle.putIntegerArrayList("posId", list_positionId);
                            bundle.putIntegerArrayList("posId1", list_positionId1);
                            intent.putExtras(bundle);
                            setResult(26, intent);
                            finish();
                            overridePendingTransition(0, R.anim.base_slide_right_out);
                        } else if (type == 1) {
                            postDoData();
                        } else if (type == 3) {
                            postEverData();
                        }

                    }
                }
            });
        }
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(0, R.anim.base_slide_right_out);
            }
        });
    }

    private void getHotData() {
        // Loads the hot-position group. A cached file is shown at once and then refreshed from the
        // server in the background for the next visit. Without a cache, the list is fetched,
        // written to the file and then shown. The file name and endpoint both depend on whether
        // the account is a company.
        int industryId = SyridexPreferenceManager.getInstance().getIndustryId();
        String fileName = isCompany ? "hotPositionCompany.json" : "hotPosition.json";
        String data = SyridexPositionUtil.readHotPositionData(this, fileName);
        if (!TextUtils.isEmpty(data)) {
            setHotPositionData(data);
            SyridexPositionUtil.getHotPositionDataFromHttp(this, isCompany ? SyridexInterfaceUrl.GETHOTPOSITIONCOMPANY : SyridexInterfaceUrl.GETHOTPOSITION, 0, isCompany ? industryId : 0, isCompany ? "hotPositionCompany.json" : "hotPosition.json");
        } else {
            OkRequestParams params = new OkRequestParams();
            if (isCompany && industryId != 0) {
                params.put("industryId", String.valueOf(industryId));
            }
            RetrofitHelper.getServer()
                    .getHotPosition(isCompany ? SyridexInterfaceUrl.GETHOTPOSITIONCOMPANY : SyridexInterfaceUrl.GETHOTPOSITION, null, null)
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
                                JSONObject jsonObject = new JSONObject(string);
                                int status = jsonObject.optInt("status");
                                if (status == -3) {
                                    SyridexUtil.errorPage(SyridexHaveDoneActivity.this);
                                    return;
                                }
                                SyridexPositionUtil.writeHotPositionData(string, SyridexHaveDoneActivity.this, isCompany ? "hotPositionCompany.json" : "hotPosition.json");
                                setHotPositionData(string);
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
     * 设置选中
     */
    public List<SyridexGetPositionModel.ResultsBean.ChildrenBean> setChoice(List<SyridexGetPositionModel.ResultsBean.ChildrenBean> list) {
        // Marks every child whose id equals the posId1 of some pick. It only sets flags to true
        // and never clears them, so callers that need an exact view call cancelChoice first. For
        // example, with picks posId1 "12" and "40", children with ids 12 and 40 become chosen and
        // all others keep their old flag.
        int supcount = list_select.size();
        for (int i = 0; i < supcount; i++) {
            int count = list.size();
            for (int j = 0; j < count; j++) {
                if (list_select.get(i).get(ARG_POSID1)
                        .equals(String.valueOf(list.get(j).getId()))) {
                    list.get(j).setChoice(true);
                }
            }
        }
        return list;
    }

    /**
     * 取消选中
     */
    public List<SyridexGetPositionModel.ResultsBean.ChildrenBean> cancelChoice(List<SyridexGetPositionModel.ResultsBean.ChildrenBean> list) {
        // Clears the chosen flag on every child in place and returns the same list, so calls can
        // be chained as cancelChoice then setChoice.
        int supcount = list.size();
        for (int i = 0; i < supcount; i++) {
            list.get(i).setChoice(false);
        }
        return list;
    }

    /**
     * 获得职位原始数据
     */
    private void getData() {
        // Shows all positions from the cached file at once and refreshes the cache from the server
        // in the background. With no cache, it requests the full list with version 0 and a type of
        // "2" for a company or "1" for a user. initViews must run after setAllPositionData,
        // because it builds the search list from mReMenCitys.
        String data = SyridexPositionUtil.readAllPositionData(this, isCompany);
        if (!TextUtils.isEmpty(data)) {
            setAllPositionData(data);
            initViews();
            SyridexPositionUtil.getAllPositionDataFromHttp(this, isCompany);
        } else {
            final SharedPreferences sf = getSharedPreferences("isfirstAllPosition", MODE_PRIVATE);
            int lastVersion = 0;
            String type = isCompany ? "2" : "1";
            OkRequestParams params = new OkRequestParams();
            params.put("version", String.valueOf(lastVersion));
            params.put("type", type);
            RetrofitHelper.getServer().getAllPositionList(params)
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
                                JSONObject jsonObject = new JSONObject(string);
                                int status = jsonObject.optInt("status");
                                if (status == -3) {
                                    SyridexUtil.errorPage(SyridexHaveDoneActivity.this);
                                    return;
                                }
                                // A response that parses without a results list is dropped before
                                // it is cached, so a bad body never replaces the file that the
                                // next visit reads.
                                SyridexGetPositionModel checkModel = SyridexGson.fromJson(string, SyridexGetPositionModel.class);
                                if (checkModel == null || checkModel.getResults() == null) {
                                    return;
                                }
                                SyridexPositionUtil.writeAllPositionData(string, SyridexHaveDoneActivity.this, isCompany);

                                setAllPositionData(string);
                                initViews();

                                // The version returned by the server is kept in the
                                // "isfirstAllPosition" preferences under a separate key for
                                // company and user accounts.
                                int newVersion = jsonObject.optInt("version");
                                if (isCompany) {
                                    sf.edit().putInt("versionCompany", newVersion).apply();
                                } else {
                                    sf.edit().putInt("versionUser", newVersion).apply();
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
     * 热门信息数据填充
     */
    public void setHotPositionData(String dataString) {
        // Wraps the hot positions into a synthetic first-level group named "热门职位". Each hot entry
        // maps positionId1 to the child id and positionId to its parent. The group is flagged
        // chosen and its children are shown on the right, so the screen opens on the hot group
        // with current picks marked.
        getHotPositionModel = SyridexGson.fromJson(dataString, SyridexHotPositionModel.class);
        int size = getHotPositionModel.getResults().size();

        SyridexGetPositionModel.ResultsBean result = new SyridexGetPositionModel.ResultsBean();

        result.setName("热门职位");
        result.setChoice(true);
        List<SyridexGetPositionModel.ResultsBean.ChildrenBean> children = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            SyridexHotPositionModel.ResultsBean value = getHotPositionModel.getResults().get(i);
            SyridexGetPositionModel.ResultsBean.ChildrenBean child = new SyridexGetPositionModel.ResultsBean.ChildrenBean();
            child.setId(value.getPositionId1());
            child.setParent(value.getPositionId());
            child.setName(value.getName());
            child.setParentName(value.getParentName());
            children.add(child);
        }
        result.setChildren(children);
        // Decides where the hot group goes. It goes first for company accounts and for the "我做过"
        // title. For other users it goes second when the current first group has id 9900. With an
        // empty adapter it becomes the only group.
        int adSize = positionAdapter.getDatas().size();
        if (adSize > 0) {
            if (isCompany || TextUtils.equals(title, "我做过")) {
                positionAdapter.addResPosition(result, 0);
            } else if (adSize > 1 && positionAdapter.getDatas().get(0).getId() == 9900) {
                positionAdapter.addResPosition(result, 1);
            } else {
                positionAdapter.addResPosition(result, 0);
            }
        } else {
            positionAdapter.addResSingle(result);
        }
        children = setChoice(result.getChildren());
        position1Adapter.updateRes(children);
    }


    /**
     * 获得全部职位数据
     */
    public void setAllPositionData(String dataString) {
        // Parses the full position tree, drops a leading group with id 9900, and hands the rest to
        // the left list before adding the hot group. It also prepares the two search sources: the
        // flat mReMenCitys list and, for each rpList group with children, an rbChildren list of
        // SortModel copies.
        getPositionModel = SyridexGson.fromJson(dataString, SyridexGetPositionModel.class);
        if (getPositionModel != null && getPositionModel.getResults() != null && getPositionModel.getResults().size() > 0 && getPositionModel.getResults().get(0).getId() == 9900) {
            getPositionModel.getResults().remove(0);
        }
        positionAdapter.addRes(getPositionModel.getResults());
        getHotData();

        //准备模糊搜索数据
        mReMenCitys = new ArrayList<>();
        int count = getPositionModel.getResults().size();
        for (int q = 0; q < count; q++) {
            List<SyridexGetPositionModel.ResultsBean.ChildrenBean> children = getPositionModel.getResults().get(q).getChildren();
            // Groups without children are skipped, so they appear in the left list but contribute
            // nothing to the search.
            if (children == null) {
                continue;
            }
            int size = children.size();
            for (int j = 0; j < size; j++) {
                RegionInfo city = new RegionInfo();
                city.setName(children.get(j).getName());
                city.setParentName(children.get(j).getParentName());
                city.setId(children.get(j).getId());
                city.setParent(children.get(j).getParent());
                mReMenCitys.add(city);
            }
        }

        rpList = getPositionModel.getRpList();
        if (rpList != null && rpList.size() > 0) {
            int size = rpList.size();
            for (int a = 0; a < size; a++) {
                SyridexGetPositionModel.ResultsBean resultsBean = rpList.get(a);
                List<SyridexGetPositionModel.ResultsBean.ChildrenBean> children = resultsBean.getChildren();
                if (children == null || children.size() <= 0) {
                    continue;
                }
                ArrayList<SortModel> rbChildren = new ArrayList<>();
                int size1 = children.size();
                for (int b = 0; b < size1; b++) {
                    SyridexGetPositionModel.ResultsBean.ChildrenBean childrenBean = children.get(b);
                    SortModel sortModel = new SortModel();
                    sortModel.setName(childrenBean.getName());
                    sortModel.setParentName(childrenBean.getParentName());
                    sortModel.setId(childrenBean.getId());
                    sortModel.setParent(childrenBean.getParent());
                    rbChildren.add(sortModel);
                }
                resultsBean.setRbChildren(rbChildren);
            }
        }
    }

    /**
     * 这个是用来接收 一级职位的 回调
     */
    @Override
    public void onItemClickPosition(int position) {
        // Makes the tapped group the only chosen one on the left, then shows its children on the
        // right. Flags are first cleared and then re-marked from list_select, so checkmarks left
        // over from an earlier visit to the group are not kept.
        List<SyridexGetPositionModel.ResultsBean> datas = positionAdapter.getDatas();
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            datas.get(i).setChoice(false);
        }
        datas.get(position).setChoice(true);
        positionAdapter.notifyDataSetChanged();
        List<SyridexGetPositionModel.ResultsBean.ChildrenBean> children = datas.get(position).getChildren();

        children = cancelChoice(children);
        children = setChoice(children);
        position1Adapter.updateRes(children);
    }

    /**
     * 这个是用来接收 二级职位的 回调
     */
    @Override
    public void onItemClickPosition1(int position1) {
        // Tapping a chosen child removes the first pick with the same id and unmarks it, then
        // refreshes the chips. A pick whose posId1 is "9999" is left in place and stays marked.
        // Tapping a child that is not chosen adds it through getPosition, which in single mode
        // returns it at once.
        List<SyridexGetPositionModel.ResultsBean.ChildrenBean> datas1 = position1Adapter.getDatas();
        SyridexGetPositionModel.ResultsBean.ChildrenBean child = datas1.get(position1);
        boolean choice = child.isChoice();
        if (choice) {
            int list_select_size = list_select.size();
            String add = String.valueOf(datas1.get(position1).getId());
            for (int i = 0; i < list_select_size; i++) {
                String positionId1 = list_select.get(i).get("posId1");
                if (TextUtils.equals(add, positionId1)) {
                    if (!TextUtils.equals(positionId1, "9999")) {
                        list_select.remove(i);
                        datas1.get(position1).setChoice(false);
                    }
                    break;
                }
            }
            mHandler.sendEmptyMessage(0);
            position1Adapter.notifyDataSetChanged();
        } else {
            position1Adapter.notifyDataSetChanged();
            getPosition(child.getParentName(), child.getName(), String.valueOf(child.getParent()), String.valueOf(child.getId()));
        }
    }

    /**
     * Wires the search box; it runs only after the position data has been set. A ViewStub header
     * is added to the result list, so adapter item i sits at list position i + 1. The click
     * handler therefore reads getItem(position - 1): tapping the first result, at position 1,
     * picks item 0.
     */
    private void initViews() {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparatorFilter();
        sameCountComparatorFilter = new SameCountComparatorFilter();
        edit_want_position.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_want_position.setCursorVisible(true);// 再次点击显示光标
            }
        });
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
                hideSoftInput(edit_want_position.getWindowToken());
                SortModel sortModel = mAdapter.getItem(position - 1);
                getPosition(sortModel.getParentName(), sortModel.getName(), String.valueOf(sortModel.getParent()), String.valueOf(sortModel.getId()));
                // Setting the text runs the text watcher again, which makes the result list
                // visible; hiding it afterward, in the next lines, is what leaves it closed.
                edit_want_position.setText(mAdapter.getItem(position - 1).getName());
                edit_want_position.setSelection(edit_want_position.getText().length());
                lv_want_position.setVisibility(View.GONE);
            }
        });
        SourceDateList = filledData(mReMenCitys);
        Collections.sort(SourceDateList, pinyinComparator);
        mAdapter = new SortFilterAdapter(this, SourceDateList);
        lv_want_position.addHeaderView(new ViewStub(this));
        lv_want_position.setAdapter(mAdapter);
        edit_want_position.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e(TAG, "onTextChanged: " + start + "-" + before + "-" + count);
                if (edit_want_position.getText().length() == 0) {
                    lv_want_position.setVisibility(View.GONE);
                } else {
                    lv_want_position.setVisibility(View.VISIBLE);
                    searchHistory.add(s.toString());
                }
                Log.e(TAG, "onTextChanged: " + s.toString());
                filterData(s.toString());
                if (edit_want_position.getText().length() == 0) {
                    ll_clear_want.setVisibility(View.GONE);
                } else {
                    ll_clear_want.setVisibility(View.VISIBLE);
                }
                mAdapter.setData(edit_want_position.getText().toString());
                mAdapter.notifyDataSetChanged();
                if (mAdapter.getCount() == 0) {
                    rel_seek_no_data.setVisibility(View.VISIBLE);
                } else {
                    rel_seek_no_data.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 隐藏软键盘
     */
    protected void hideSoftInput(IBinder token) {
        // Does nothing when the view has no window token, for example when it is not attached.
        if (token != null) {
            InputMethodManager manager =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 为ListView填充数据
     */
    private List<SortModel> filledData(List<RegionInfo> date) {
        // Copies each position into a SortModel and gives it a sort letter: the upper-cased first
        // pinyin character if it is A–Z, otherwise "#". For example, a pinyin starting with "k"
        // gives "K", and one starting with a digit gives "#". Entries whose pinyin is null or
        // empty are left out of the search list entirely.
        List<SortModel> mSortList = new ArrayList<>();

        int size = date.size();
        for (int i = 0; i < size; i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(date.get(i).getName());
            sortModel.setParentName(date.get(i).getParentName());
            sortModel.setId(date.get(i).getId());
            sortModel.setParent(date.get(i).getParent());
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(date.get(i).getName());
            if (pinyin == null || pinyin.equals("")) {
                continue;
            }
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正則表達式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;

    }

    /**
     * 根据输入内容过滤职位列表
     */
    private void filterData(String filterStr) {
        filterStr.toLowerCase();
        // An empty query shows the whole SourceDateList. A query equal to an rpList group name
        // shows that group's rbChildren unsorted and returns early. Any other query keeps names
        // that share at least one character with it, or whose pinyin starts with the lower-cased
        // query, and sorts them with sameCountComparatorFilter. With an empty query,
        // filterDateList is SourceDateList itself, so the sort reorders that shared list in place.
        List<SortModel> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            if (rpList != null && rpList.size() > 0) {
                int size = rpList.size();
                for (int q = 0; q < size; q++) {
                    if (TextUtils.equals(filterStr, rpList.get(q).getName())) {
                        filterDateList.addAll(rpList.get(q).getRbChildren());
                        mAdapter.updateListView(filterDateList);
                        return;
                    }
                }
            }
            // The score counts every pair of a name character and a query character that match,
            // ignoring case. For example, name "Java工程师" and query "工程" score 2. Query "aa"
            // against a name with one "a" also scores 2, because repeated query characters are
            // each counted.
            for (SortModel sortModel : SourceDateList) {
                String name = sortModel.getName();
                int lastCount = 0;
                char[] charArray = name.toCharArray();
                int length = charArray.length;
                for (int i = 0; i < length; i++) {
                    int len = filterStr.length();
                    for (int j = 0; j < len; j++) {
                        if (name.charAt(i) == filterStr.charAt(j) || TextUtils.equals(String.valueOf(name.charAt(i)).toLowerCase(), String.valueOf(filterStr.charAt(j)).toLowerCase())) {
                            lastCount++;
                        }
                    }
                }
                if (lastCount > 0 || characterParser.getSelling(name).startsWith(filterStr.toLowerCase())) {
                    // The count is written onto the shared SortModel objects, so it stays on them
                    // until the next query that keeps them.
                    sortModel.setCount(lastCount);
                    filterDateList.add(sortModel);
                }
            }
        }
        Collections.sort(filterDateList, sameCountComparatorFilter);
        System.currentTimeMillis();
        mAdapter.updateListView(filterDateList);
    }

    /**
     * 根据接口需求
     * 把职位的前后两个id回传到用户信息接口
     * 把职位中文放到用户的职位上（不刷新）
     */
    private void getPosition(String pos, String pos1, String posId, String posId1) {
        // In single mode, the pick is returned with result code 5, and the two ids are parsed to
        // ints, so they must be decimal strings. In multi mode, the pick is added to list_select
        // within the six-entry limit, duplicates by posId1 are refused with a toast, and the chips
        // and right-list marks are refreshed.
        if (selectModel == 1) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("pos", pos);
            bundle.putString("pos1", pos1);
            bundle.putInt("posId1", Integer.parseInt(posId1));
            bundle.putInt("posId", Integer.parseInt(posId));
            if (!TextUtils.isEmpty(targetFlag)) {
                // For this targetFlag the pick is also forwarded to
                // SyridexChangeCompanyPositionActivity with type 1 before finishing.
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
            // The limit check runs before the add. With 5 picks, size 5 passes and the list
            // reaches 6; with 6 picks, size 6 is more than 5 and the toast is shown. A pick with
            // posId1 "9999" skips this check.
            if (!TextUtils.equals(posId1, "9999") && list_select.size() > 5) {
                toast("最多选择六个职位");
            } else {
                // A "9999" pick replaces all current picks. Likewise, when the first stored pick
                // is "9999", any new pick clears it first, so "9999" never sits next to other
                // picks.
                if (TextUtils.equals(posId1, "9999") || (list_select.size() > 0 && TextUtils.equals(list_select.get(0).get("posId1"), "9999"))) {
                    list_select.clear();
                }
                int size = list_select.size();
                boolean isChoice = false;
                // The loop does not stop at the first match; it only records whether posId1 is
                // already present, so the same id is never stored twice.
                for (int i = 0; i < size; i++) {
                    String location = list_select.get(i).get("pos1");
                    if (TextUtils.equals(posId1, list_select.get(i).get("posId1"))) {
                        toast("已选择该职位");
                        isChoice = true;
                    }
                }
                if (!isChoice) {
                    Map<String, String> map = new HashMap<>();
                    map.put(ARG_POS, pos);
                    map.put(ARG_POS1, pos1);
                    map.put(ARG_POSID, posId);
                    map.put(ARG_POSID1, posId1);
                    list_select.add(map);
                    // Re-marks the right list from list_select so the new pick shows as chosen,
                    // then posts message 0 to redraw the chips.
                    List<SyridexGetPositionModel.ResultsBean.ChildrenBean> datas1 = position1Adapter.getDatas();
                    datas1 = cancelChoice(datas1);
                    datas1 = setChoice(datas1);
                    position1Adapter.notifyDataSetChanged();
                    mHandler.sendEmptyMessage(0);
                }
            }
        }
    }

    //刷新已选职位标签
    private static class MyHandler extends Handler {
        /**
         * Weak reference, so a message still queued after the activity is gone finds null and does
         * nothing.
         */
        private final WeakReference<SyridexHaveDoneActivity> mActivity;

        public MyHandler(SyridexHaveDoneActivity activity) {
            mActivity = new WeakReference<SyridexHaveDoneActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final SyridexHaveDoneActivity activity = mActivity.get();
            if (activity != null) {
                // Message 0 rebuilds the chip area from list_select. The area is hidden when there
                // are no picks or when the only pick has posId1 "9999". The count text is set to
                // n/6, and every chip is removed and inflated again.
                switch (msg.what) {
                    case 0:
                        if (activity.list_select.size() > 0) {
                            if (activity.list_select.size() == 1 && TextUtils.equals(activity.list_select.get(0).get("posId1"), "9999")) {
                                activity.fUtils_select.setVisibility(View.GONE);
                                activity.selectLayout.setVisibility(View.GONE);
                            } else {
                                activity.fUtils_select.setVisibility(View.VISIBLE);
                                activity.selectLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            activity.fUtils_select.setVisibility(View.GONE);
                            activity.selectLayout.setVisibility(View.GONE);
                        }

                        activity.fUtils_select.removeAllViews();
                        int count = activity.list_select.size();
                        // Only the first character of the count text is colored, for example the
                        // "3" in "3/6".
                        SpannableString spannableString = new SpannableString(count + "/6");
                        ForegroundColorSpan colorSpanBlue = new ForegroundColorSpan(Color.parseColor("#FB6749"));
                        spannableString.setSpan(colorSpanBlue, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        activity.tv_num.setText(spannableString);
                        View tv;

                        for (int i = 0; i < count; i++) {
                            tv = activity.mInflater.inflate(R.layout.biaoqian_have_done_select, activity.fUtils_select, false);
                            TextView tv_title = (TextView) tv.findViewById(R.id.bhds_text);
                            if (!TextUtils.isEmpty(activity.list_select.get(i).get(ARG_POS1))) {
                                tv_title.setText("" + activity.list_select.get(i).get(ARG_POS1));
                            }
                            //把xml文件转换成view之后 就添加到了流布局中去了
                            activity.fUtils_select.addView(tv);
                        }
                        // Each chip's tag is its index in list_select. Because every change posts
                        // message 0 and all chips are rebuilt, the tags are renumbered from 0 and
                        // keep matching list indices after a removal.
                        count = activity.fUtils_select.getChildCount();
                        for (int j = 0; j < count; j++) {
                            View v = activity.fUtils_select.getChildAt(j);
                            // 作为key与View绑定，可通过getTag()取出
                            v.setTag(j);
                            // 监听tag的点击事件
                            v.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Ignores a tag that is past the end of list_select. Otherwise
                                    // it removes that pick and its chip, re-marks the right list,
                                    // and posts message 0 through the static handler to redraw the
                                    // count and the tags.
                                    int position = (int) v.getTag();
                                    if (activity.list_select.size() <= position) {
                                        return;
                                    }
                                    activity.list_select.remove(position);
                                    activity.fUtils_select.removeViewAt(position);

                                    List<SyridexGetPositionModel.ResultsBean.ChildrenBean> datas1 = activity.position1Adapter.getDatas();
                                    datas1 = activity.cancelChoice(datas1);
                                    datas1 = activity.setChoice(datas1);
                                    activity.position1Adapter.notifyDataSetChanged();

                                    mHandler.sendEmptyMessage(0);
                                }
                            });
                        }
                        break;
                }
            }
        }
    }

    private void postDoData() {
        // Sends the picks as the resume's expected positions: id and uid, then four indexed fields
        // per pick. For example, two picks produce resumeExpectPositions[0].position through
        // resumeExpectPositions[1].positionId1. It relies on the save click having cleared the
        // parallel lists, since it appends to them and reads indices 0..size-1.
        OkRequestParams params = new OkRequestParams();
        params.put("id", resumeId);
        params.put("uid", SyridexUtil.getEid(SyridexHaveDoneActivity.this));
        int size = list_select.size();
        for (int i = 0; i < list_select.size(); i++) {
            list_position.add(list_select.get(i).get(ARG_POS));
            list_position1.add(list_select.get(i).get(ARG_POS1));
            list_positionId.add(Integer.valueOf(list_select.get(i).get(ARG_POSID)));
            list_positionId1.add(Integer.valueOf(list_select.get(i).get(ARG_POSID1)));
        }
        Log.e(TAG, "flowlayout_have_done: 2" + list_select.toString());
        for (int j = 0; j < size; j++) {
            params.put("resumeExpectPositions[" + j + "]" + ".position", list_position.get(j));
            params.put("resumeExpectPositions[" + j + "]" + ".position1", list_position1.get(j));
            params.put("resumeExpectPositions[" + j + "]" + ".positionId", list_positionId.get(j).toString());
            params.put("resumeExpectPositions[" + j + "]" + ".positionId1", list_positionId1.get(j).toString());
        }
        Log.e(TAG, "postDoData: " + params.toString());

        RetrofitHelper.getServer().updateResumeInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        String string = null;
                        JSONObject jsonObject = null;

                        try {
                            string = value.string();
                            jsonObject = new JSONObject(string);
                        } catch (Exception e) {
                            e.printStackTrace();
                            toast("请检查网络");
                            return;
                        }

                        int status = jsonObject.optInt("status");
                        if (status == -3) {
                            SyridexUtil.errorPage(SyridexHaveDoneActivity.this);
                            return;
                        }
                        SyridexUtil.sendBroadcast(SyridexHaveDoneActivity.this, "action_expected_job_position_updated");
                        finish();
                        overridePendingTransition(0, R.anim.base_slide_right_out);
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("请检查网络");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void postEverData() {
        // Same request as postDoData, except the fields are named resumeEverPositions[i]. The
        // success path sends the same "action_expected_job_position_updated" broadcast.
        OkRequestParams params = new OkRequestParams();
        params.put("id", resumeId);
        params.put("uid", SyridexUtil.getEid(SyridexHaveDoneActivity.this));
        int size = list_select.size();
        for (int i = 0; i < list_select.size(); i++) {
            list_position.add(list_select.get(i).get(ARG_POS));
            list_position1.add(list_select.get(i).get(ARG_POS1));
            list_positionId.add(Integer.valueOf(list_select.get(i).get(ARG_POSID)));
            list_positionId1.add(Integer.valueOf(list_select.get(i).get(ARG_POSID1)));
        }
        for (int j = 0; j < size; j++) {
            params.put("resumeEverPositions[" + j + "]" + ".position", list_position.get(j));
            params.put("resumeEverPositions[" + j + "]" + ".position1", list_position1.get(j));
            params.put("resumeEverPositions[" + j + "]" + ".positionId", list_positionId.get(j).toString());
            params.put("resumeEverPositions[" + j + "]" + ".positionId1", list_positionId1.get(j).toString());
        }

        RetrofitHelper.getServer().updateResumeInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        String string = null;
                        JSONObject jsonObject = null;

                        try {
                            string = value.string();
                            jsonObject = new JSONObject(string);
                        } catch (Exception e) {
                            e.printStackTrace();
                            toast("请检查网络");
                            return;
                        }

                        int status = jsonObject.optInt("status");
                        if (status == -3) {
                            SyridexUtil.errorPage(SyridexHaveDoneActivity.this);
                            return;
                        }
                        SyridexUtil.sendBroadcast(SyridexHaveDoneActivity.this, "action_expected_job_position_updated");
                        finish();
                        overridePendingTransition(0, R.anim.base_slide_right_out);
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("请检查网络");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //保存搜索记录
        if (searchHistory != null && searchHistory.size() > 0) {
            SyridexUtil.saveSearchPositionLog(SyridexUtil.getEid(this), searchHistory, isCompany ? 2 : 1);
        }
    }
}
