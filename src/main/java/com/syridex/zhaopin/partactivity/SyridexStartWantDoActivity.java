/*
 * Lets the user pick one position, either from a grid of hot positions or by typing into a search
 * box that filters a pinyin-sorted list of every position, and then saves that choice to the
 * server. Hot positions and the full position list each come from a local cache when one exists,
 * with a background refresh, or else from a network request. Every way of choosing fills the same
 * four fields: leaf name, parent name and their two ids. The match button then posts those fields.
 * It uses the resume-update request for the role mapped to type 0 and the recruit-position request
 * otherwise, then opens the main screen and finishes.
 */
package com.syridex.zhaopin.partactivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.SyridexWantAdapter;
import com.syridex.zhaopin.adapters.SortFilterAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.bean.RegionInfo;
import com.syridex.zhaopin.bean.SortModel;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.FinishEvent;
import com.syridex.zhaopin.models.SyridexGetPositionModel;
import com.syridex.zhaopin.models.SyridexHotPositionModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.PinyinComparatorFilter;
import com.syridex.zhaopin.utils.SyridexGson;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPositionUtil;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.CharacterParser;
import com.syridex.zhaopin.views.ClearEditTextFilter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 *  想让你做点什么
 */

public class SyridexStartWantDoActivity extends SyridexBaseActivity{
    /**
     * Set once in onCreate from the user role; it picks which cached all-position data is read and
     * which version key is used in getData.
     */
    private boolean isCompany;
    private boolean isFirst;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.edit_want_position)
    ClearEditTextFilter edit_want_position;
    @BindView(R.id.want_hot_job)
    GridView want_hot_job;

    private SyridexHotPositionModel getHotPositionModel;
    /**
     * Rebuilt on every message handled by mHandler, so it always reflects the last mode and
     * selection sent.
     */
    private SyridexWantAdapter wantAdapter;
    @BindView(R.id.btn_match_position)
    Button btn_match_position;
    /**
     * choicePosition1 holds the chosen entry's own name and choicePosition its parent name. They
     * are set by a search-list tap, a hot-grid tap or an exact typed match, and read by the match
     * button.
     */
    private String choicePosition1,choicePosition;
    /**
     * Index in hot_list_pos1 of a picked search entry, sent to mHandler as arg2 so the grid can
     * highlight it.
     */
    private int index;
    /**
     * Ids paired with the two names above; they stay 0 until some choice sets them, and 0 is then
     * what gets posted.
     */
    private int choicePositionId,choicePositionId1;
    private SyridexGetPositionModel getPositionModel;
    private SortFilterAdapter adapter;
    @BindView(R.id.lv_want_local)
    ListView sortListView;
    @BindView(R.id.ll_city_jump_want)
    LinearLayout ll_city_jump_want;
    @BindView(R.id.ll_clear_want)
    LinearLayout ll_clear_want;
    @BindView(R.id.tv_city_select)
    TextView tv_city_select;
    @BindView(R.id.activity_syridex_start_want_do)
    RelativeLayout activity_syridex_start_want_do;
    private String city;
    /**
     * The four hot_list fields are parallel lists filled together in initHotPosition. Entry i of
     * each describes the same hot position, and a grid tap reads the same index from all four.
     */
    private List<String> hot_list_pos = new ArrayList<String>();
    private List<String> hot_list_pos1 = new ArrayList<String>();
    private List<Integer> hot_list_posId = new ArrayList<Integer>();
    private List<Integer> hot_list_posId1 = new ArrayList<Integer>();
    private CharacterParser characterParser;
    /**
     * Flat list of the second-level entries under every top-level result; it feeds both the sorted
     * search list and the exact-match check while typing.
     */
    private ArrayList<RegionInfo> mReMenCitys;
    /**
     * Full sorted search list; filterData filters from it and returns it as is for empty input.
     */
    private List<SortModel> SourceDateList;
    private PinyinComparatorFilter pinyinComparator;
    /**
     * Grid mode from the last handler message: 0 after the hot data loads, 1 with an item to
     * highlight, 2 with nothing highlighted.
     */
    private int isClear = 0;
    /**
     * 0 or 1, mirroring isCompany; onClick uses it to choose which save request the match button
     * sends.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The soft input mode is set before the layout is inflated, so the window pans rather than
        // resizes when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_syridex_start_want_do);
        Eyes.setStatusBarLightMode(this);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        //初始化必要数据
        btn_match_position.setEnabled(false);

        // The role string picks hint, title, isCompany and type together; any other role value
        // takes the company branch.
        if (SyridexUtil.checkUserRole(this).equals("来找活")){
            isCompany = false;
            type = 0;
            edit_want_position.setHint(getResources().getString(R.string.what_you_want) );
            tv_title.setText("你 想 做 的 工 作 是 ？");
        }else {
            isCompany = true;
            type = 1;
            edit_want_position.setHint(getResources().getString(R.string.what_you_recruit));
            tv_title.setText("你想要招聘的职位是？");
        }
        // Listeners are attached before data loads, because both loads may finish later on the
        // main thread and rely on the views already being wired.
        bindListener();
        getHotData();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit_want_position.getWindowToken(), 0);
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void bindListener() {
        edit_want_position.setOnClickListener(this);
        ll_clear_want.setOnClickListener(this);
        ll_city_jump_want.setOnClickListener(this);
        btn_match_position.setOnClickListener(this);
    }

    private void getData() {
        // With cached data, the list is built from the cache at once and a fresh copy is fetched
        // through SyridexPositionUtil. Without it, the data is requested here and then cached.
        String allPositionData = SyridexPositionUtil.readAllPositionData(this, isCompany);
        if (!TextUtils.isEmpty(allPositionData)) {
            initAllPosition(allPositionData);
            SyridexPositionUtil.getAllPositionDataFromHttp(this,isCompany);
        } else {
            // Separate version keys for the two roles; a version never stored reads as 0 and is
            // sent that way.
            final SharedPreferences sp = getSharedPreferences("isfirstAllPosition", Context.MODE_PRIVATE);
            String type;
            int version;
            if (isCompany) {
                type = "2";
                version = sp.getInt("versionCompany", 0);
            } else {
                type = "1";
                version = sp.getInt("versionUser", 0);
            }
            OkRequestParams params = new OkRequestParams();
            params.put("version", String.valueOf(version));
            params.put("type", type);
            // Work runs on the io scheduler and results are delivered on the main thread, so
            // onNext may touch views directly.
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
                                String json = value.string();
                                JSONObject jsonObject = new JSONObject(json);
                                int status = jsonObject.optInt("status");
                                // Status -3 opens the error page and stops, so nothing is cached
                                // or shown for that response.
                                if (status == -3) {
                                    SyridexUtil.errorPage(SyridexStartWantDoActivity.this);
                                    return;
                                }
                                SyridexGetPositionModel checkModel = SyridexGson.fromJson(json, SyridexGetPositionModel.class);
                                // A body that fails to parse, or has no results, is neither
                                // written to the cache nor shown, which keeps initAllPosition from
                                // reading a null result list.
                                if (checkModel == null || checkModel.getResults() == null) {
                                    return;
                                }
                                // The cache is written before the list is built. The version from
                                // the response is stored afterwards and sent on the next request
                                // made without a cache.
                                SyridexPositionUtil.writeAllPositionData(json, SyridexStartWantDoActivity.this, isCompany);
                                initAllPosition(json);
                                int version = jsonObject.optInt("version");
                                if (isCompany) {
                                    sp.edit().putInt("versionCompany", version).apply();
                                } else {
                                    sp.edit().putInt("versionUser", version).apply();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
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
    }

    /**
     * Parses the JSON and copies each child of each top-level result into a RegionInfo, then
     * builds the views from that list. For example, two results with 3 and no children give 3
     * entries, and results whose children are null add nothing.
     */
    private void initAllPosition(String json) {
        getPositionModel = SyridexGson.fromJson(json, SyridexGetPositionModel.class);
        mReMenCitys =  new ArrayList<>();
        int size = getPositionModel.getResults().size();
        for (int i = 0; i < size; i++) {
            List<SyridexGetPositionModel.ResultsBean.ChildrenBean> children = getPositionModel.getResults().get(i).getChildren();
            if (children != null) {
                int size1 = children.size();
                for (int k = 0; k < size1; k++) {
                    RegionInfo model = new RegionInfo();
                    model.setName(children.get(k).getName());
                    model.setParentName(children.get(k).getParentName());
                    model.setId(children.get(k).getId());
                    model.setParent(children.get(k).getParent());
                    mReMenCitys.add(model);
                }
            }
        }
        initViews();
    }
    /**
     * Each call builds a new sorted list and adapter, and adds a new header and text watcher to
     * the same views.
     */
    private void initViews() {// 实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparatorFilter();
        // Positions are shifted by one because the ViewStub header added below sits at position 0.
        // Tapping the first row gives position 1, which reads adapter item 0.
        sortListView.setOnItemClickListener((parent, view, position, id) -> {
            // 这里要利用adapter.getItem(position)来获取当前position所对应的对象
            hideSoftInput(edit_want_position.getWindowToken());
            choicePosition1 = adapter.getItem(position-1).getName();
            choicePosition =  adapter.getItem(position-1).getParentName();
            choicePositionId1 = adapter.getItem(position-1).getId();
            choicePositionId = adapter.getItem(position-1).getParent();
            // Setting the text fires the watcher, which filters the list and may set the choice
            // fields again from an exact match. The list is hidden after that, so it does not stay
            // open.
            edit_want_position.setText(adapter.getItem(position-1).getName());
            edit_want_position.setSelection(edit_want_position.getText().length());
            sortListView.setVisibility(View.GONE);

            // A name found among the hot positions is highlighted in the grid (arg1 1 with its
            // index). Any other name redraws the grid with no highlight (arg1 2).
            if(!hot_list_pos1.contains(edit_want_position.getText().toString())){//判断所选职位是否在热门职位之中，是则选中该项
                Message msg = Message.obtain();
                msg.arg1 = 2;
                msg.obj = hot_list_pos1;
                mHandler.sendMessage(msg);
            }else {
                // The loop does not stop at the first hit, so with duplicate names the last index
                // is the one highlighted.
                for(int j = 0;j<hot_list_pos1.size();j++){
                    if (hot_list_pos1.get(j).equals(edit_want_position.getText().toString())){
                        index = j;
                    }
                }
                Message msg = Message.obtain();
                msg.arg1 = 1;
                msg.arg2 = index;
                msg.obj = hot_list_pos1;
                mHandler.sendMessage(msg);
            }
        });

        SourceDateList = filledData(mReMenCitys);
        // 根据a-z进行排序源数据
        Collections.sort(SourceDateList, pinyinComparator);
        adapter = new SortFilterAdapter(this, SourceDateList);
        // An empty ViewStub serves as a header row; it is the reason the click handler subtracts
        // one from each position.
        sortListView.addHeaderView(new ViewStub(this));
        sortListView.setAdapter(adapter);
        // 根据输入框输入值的改变来过滤搜索
        edit_want_position.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入框为空时隐藏列表，否则显示
                if (edit_want_position.getText().length() == 0){
                    sortListView.setVisibility(View.GONE);
                }else {
                    sortListView.setVisibility(View.VISIBLE);
                }
                // 当在搜索框中输入时，这个值会跟着发生变化
                filterData(s.toString());
                // Empty input also hides the clear control and redraws the hot grid with no
                // highlight.
                if(edit_want_position.getText().length() == 0){//输入框为空时隐藏清除按钮并刷新热门职位
                    ll_clear_want.setVisibility(View.GONE);
                    Message msg = Message.obtain();
                    msg.arg1 = 2;
                    msg.obj = hot_list_pos1;
                    mHandler.sendMessage(msg);
                }else{
                    ll_clear_want.setVisibility(View.VISIBLE);
                }
                adapter.setData(edit_want_position.getText().toString());
                adapter.notifyDataSetChanged();

                // The match button is enabled only when the input exactly equals a known position
                // name, and that position's names and ids become the choice, as a tap on it sets
                // them. The break keeps it enabled once a match is found. Entries with a null name
                // are skipped and leave the button state unchanged. An empty list leaves the
                // button as it was.
                for (int i=0;i<mReMenCitys.size();i++){
                    Log.e(TAG, "onTextChanged: "+mReMenCitys.get(i).getName() );
                    if (mReMenCitys.get(i).getName()!=null){
                        if (mReMenCitys.get(i).getName().equals(edit_want_position.getText().toString())){
                            choicePosition1 = mReMenCitys.get(i).getName();
                            choicePosition = mReMenCitys.get(i).getParentName();
                            choicePositionId1 = mReMenCitys.get(i).getId();
                            choicePositionId = mReMenCitys.get(i).getParent();
                            btn_match_position.setEnabled(true);
                            btn_match_position.setBackgroundResource(R.drawable.btn_resume_red_select);
                            break;
                        }else {
                            btn_match_position.setEnabled(false);
                            btn_match_position.setBackgroundResource(R.drawable.btn_resume_black);
                        }
                    }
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
     * 为ListView填充数据
     * @return SourceDateList
     */
    private List<SortModel> filledData(List<RegionInfo> cityInfos) {
        // Entries whose pinyin is null or an empty string are left out of the result, so the
        // search list can hold fewer entries than the input.
        List<SortModel> mSortList = new ArrayList<SortModel>();
        for (int i = 0; i < cityInfos.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(cityInfos.get(i).getName());
            sortModel.setParentName(cityInfos.get(i).getParentName());
            sortModel.setId(cityInfos.get(i).getId());
            sortModel.setParent(cityInfos.get(i).getParent());

            // 汉字转换成拼音
            String pinyin = characterParser.getSelling(cityInfos.get(i).getName());
            if (pinyin != null) {
                if (pinyin.equals("")) {
                    continue;
                }
                // Only the first pinyin character sets the section letter. For example, pinyin
                // "kuaiji" gives "K", while a first character outside A to Z, such as a digit,
                // puts the entry under "#".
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
     *
     * @param filterStr 过滤关键字
     */
    private void filterData(String filterStr) {
        List<SortModel> filterDateList = new ArrayList<SortModel>();

        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : SourceDateList) {
                String name = sortModel.getName();
                if (name.toLowerCase().indexOf(filterStr.toString().toLowerCase()) != -1
                        || characterParser.getSelling(name).startsWith(filterStr.toString().toLowerCase())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateListView(filterDateList);
    }

    /**
     * A null token means the view is not attached to a window, so nothing is hidden.
     * HIDE_NOT_ALWAYS leaves a keyboard that was opened explicitly on screen.
     */
    protected void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    /**
     * Built and shown by the match button only while still null; the success and error callbacks
     * dismiss it without clearing the field.
     */
    ProgressDialog progressDialog = null;
    @Override
    public void onClick(View v) {
        // The base class handles the click first; each case below then reacts to one of the four
        // views wired in bindListener.
        super.onClick(v);
        switch (v.getId()){
            case R.id.edit_want_position:
                // Tapping the box shows the cursor again for typing.
                edit_want_position.setCursorVisible(true);
                break;
            case R.id.btn_match_position:
                if (progressDialog == null){
                    progressDialog = new android.app.ProgressDialog(SyridexStartWantDoActivity.this);
                    progressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
                    progressDialog.setMessage("正在匹配...");
                    progressDialog.setCancelable(true);
                    progressDialog.show();
                }
                // Type 0 saves the choice as entry 0 of the resume's expected positions, using the
                // resume id and the eid as uid.
                if (type == 0){
                    final OkRequestParams params = new OkRequestParams();
                    String resumeId = SyridexUtil.getResumeId();
                    String eid = SyridexUtil.getEid(getApplicationContext());
                    params.put("id", resumeId);
                    params.put("uid", eid);
                    params.put("resumeExpectPositions[0].position", choicePosition);
                    params.put("resumeExpectPositions[0].position1", choicePosition1);
                    params.put("resumeExpectPositions[0].positionId", String.valueOf(choicePositionId));
                    params.put("resumeExpectPositions[0].positionId1",String.valueOf(choicePositionId1));
                    RetrofitHelper.getServer().updateEnterprise(params)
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
                                        // Status is read with optInt first so a missing field
                                        // falls through as 0. The later getInt throws when the
                                        // field is missing, and the catch below only logs that.
                                        int status = jsonObject.optInt("status");
                                        if (status == -3) {
                                            SyridexUtil.errorPage(SyridexStartWantDoActivity.this);
                                            return;
                                        }
                                        int status1 = jsonObject.getInt("status");
                                        // On success the dialog closes and a FinishEvent is posted
                                        // on the default bus. The main screen is then opened with
                                        // type "changerole" and this screen finishes with a
                                        // slide-out exit animation.
                                        if (status1 == 1){
                                            progressDialog.dismiss();
                                            EventBus.getDefault().post(new FinishEvent());
                                            Intent intent = new Intent(SyridexStartWantDoActivity.this, SyridexMainActivity2.class);
                                            intent.setType("changerole");
                                            startActivity(intent);
                                            finish();
                                            overridePendingTransition(0, R.anim.base_slide_right_out);
                                        }else {
                                            // Any other status shows the server message as a
                                            // toast, and the dialog is left as it is.
                                            String msg = jsonObject.getString("msg");
                                            toast(msg);
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                   // A failed request only dismisses the dialog; nothing else is
                                   // reported.
                                   progressDialog.dismiss();
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }else {
                    // Names that are still null are left out of the request and are not stored.
                    // The two ids are always sent and stored, as 0 if they were never set.
                    final OkRequestParams requestParams = new OkRequestParams();
                    requestParams.put("id", SyridexUtil.getEid(this));
                    if (choicePosition!=null){
                        requestParams.put("position", choicePosition);
                        SyridexPreferenceManager.getInstance().setJobPositionGuide( choicePosition);
                    }
                    if (choicePosition1!=null){
                        requestParams.put("position1", choicePosition1);
                        SyridexPreferenceManager.getInstance().setJobPosition1Guide(choicePosition1);
                    }
                    requestParams.put("positionId", String.valueOf(choicePositionId));
                    requestParams.put("positionId1",String.valueOf(choicePositionId1));
                    SyridexPreferenceManager.getInstance().setJobPositionIdGuide(choicePositionId);
                    SyridexPreferenceManager.getInstance().setJobPositionId1Guide(choicePositionId1);
                    Log.e(TAG, "onClick: "+requestParams.toString() );
                    RetrofitHelper.getServer().updateRecruitPosition(requestParams)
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
                                            SyridexUtil.errorPage(SyridexStartWantDoActivity.this);
                                            return;
                                        }
                                        int status1 = jsonObject.getInt("status");
                                        // Success follows the same order as the type 0 path, but
                                        // the main screen is opened without the "changerole" type.
                                        if (status1 == 1){
                                            progressDialog.dismiss();
                                            EventBus.getDefault().post(new FinishEvent());
                                            SyridexJumpUtils.doJumpToActivity(SyridexStartWantDoActivity.this,SyridexMainActivity2.class);
                                            finish();
                                            overridePendingTransition(0, R.anim.base_slide_right_out);
                                        }else {
                                            String msg = jsonObject.getString("msg");
                                            toast(msg);
                                        }

                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    progressDialog.dismiss();
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }

                break;
            case R.id.ll_city_jump_want:
                // Request code 0 is the one onActivityResult checks to update the city label.
                Intent intent = new Intent(this, SyridexCitySelectActivity.class);
                startActivityForResult(intent,0);
                break;
            case R.id.ll_clear_want:
                // Emptying the text fires the watcher, which already hides the list and resets the
                // grid; the message here resets the grid once more.
                edit_want_position.setText("");
                Message msg = Message.obtain();
                msg.arg1 = 2;
                msg.obj = hot_list_pos1;
                mHandler.sendMessage(msg);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // isFirst is set on every return, before the null check, so it is set even when nothing
        // comes back.
        isFirst = true;
        if (data==null){
            return;
        }
        // The label changes only for request code 0 with result code 0, the platform's
        // RESULT_CANCELED value, so the picker must return with that code and a "city" extra.
        if (requestCode == 0) {
            if (resultCode == 0){
                String city = data.getStringExtra("city");
                tv_city_select.setText(city);
            }
        }
    }

    /**
     * One fixed cache file name is used for both roles. With a cache the grid is filled from it
     * and refreshed in the background; without one it is fetched here, passing the stored industry
     * id, which is 0 when none is set.
     */
    private void getHotData() {
        String s = SyridexPositionUtil.readHotPositionData(this, "hotPositionCompany.json");
        int industryId = SyridexPreferenceManager.getInstance().getIndustryId();
        if (!TextUtils.isEmpty(s)) {
            initHotPosition(s);
            SyridexPositionUtil.getHotPositionDataFromHttp(this,SyridexInterfaceUrl.GETHOTPOSITIONCOMPANY,0,industryId,"hotPositionCompany.json");
        } else {
            final OkRequestParams params = new OkRequestParams();
            if (industryId != 0) {
                params.put("industryId", String.valueOf(industryId));
            }
            RetrofitHelper.getServer().getHotPosition(SyridexInterfaceUrl.GETHOTPOSITIONCOMPANY,0,industryId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody value) {
                            try {
                                String json = value.string();
                                JSONObject jsonObject = new JSONObject(json);
                                int status = jsonObject.optInt("status");
                                // Status -3 opens the error page and skips both caching and the
                                // grid.
                                if (status == -3) {
                                    SyridexUtil.errorPage(SyridexStartWantDoActivity.this);
                                    return;
                                }
                                // The response is cached before the grid is built, so the next
                                // start can use it without waiting on the network.
                                SyridexPositionUtil.writeHotPositionData(json,SyridexStartWantDoActivity.this,"hotPositionCompany.json");
                                initHotPosition(json);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }

                        // Failures leave the grid empty and are not reported.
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
     * Appends each result to the four parallel lists in the same order, then asks mHandler to draw
     * the grid with mode 0 and no highlight.
     */
    private void initHotPosition(String json) {
        getHotPositionModel = SyridexGson.fromJson(json, SyridexHotPositionModel.class);
        int size = getHotPositionModel.getResults().size();
        for (int i=0;i<size;i++){
            SyridexHotPositionModel.ResultsBean resultsBean = getHotPositionModel.getResults().get(i);
            hot_list_pos1.add(resultsBean.getName());
            hot_list_pos.add(resultsBean.getParentName());
            hot_list_posId.add(resultsBean.getPositionId());
            hot_list_posId1.add(resultsBean.getPositionId1());
        }
        Message msg = Message.obtain();
        msg.obj = hot_list_pos1;
        msg.arg1 = 0;
        mHandler.sendMessage(msg);
    }
    /**
     * Created with the no-argument constructor while the activity is constructed, so it uses the
     * main thread's looper. Every message reads its list, mode and index, then rebuilds the grid
     * adapter and click listener.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each sender passes hot_list_pos1 itself, so this assignment keeps the same list.
            hot_list_pos1 = (List<String>) msg.obj;
            isClear = msg.arg1;
            int index1 = msg.arg2;
            wantAdapter = new SyridexWantAdapter(SyridexStartWantDoActivity.this, hot_list_pos1,isClear);
            want_hot_job.setAdapter(wantAdapter);
            // Only mode 1 applies a highlight, at the index carried in arg2; modes 0 and 2 draw
            // the grid with none.
            if (isClear == 1){
                wantAdapter.setSeclection(index1,1);
            }
            wantAdapter.notifyDataSetChanged();
            want_hot_job.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Setting the text runs the watcher first, which may match the name and set
                    // the choice. The lines after it then set the choice from the same index of
                    // the parallel hot lists, so the grid entry is what wins.
                    edit_want_position.setText(hot_list_pos1.get(position));
                    choicePosition1 = hot_list_pos1.get(position);
                    choicePosition = hot_list_pos.get(position);
                    choicePositionId1 = hot_list_posId1.get(position);
                    choicePositionId = hot_list_posId.get(position);
                    Log.e(TAG, "onItemClick: "+choicePosition1+"===="+choicePosition );
                    edit_want_position.setSelection(hot_list_pos1.get(position).length());
                    // Highlights the tapped cell and hides the search list that the text change
                    // may have opened.
                    wantAdapter.setSeclection(position,1);
                    wantAdapter.notifyDataSetChanged();
                    sortListView.setVisibility(View.GONE);
                }
            });
        }
    };


    /**
     * The body is empty, so the system back action does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * A back key press is consumed on key down and only the key up reaches the base class; every
     * other key is handled by the base class as usual.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    return true;
                }
                return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
