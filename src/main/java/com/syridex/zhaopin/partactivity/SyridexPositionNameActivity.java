/*
 * Screen for entering a job position name of up to ten characters, with suggestions drawn from a
 * position category list loaded from a local cache or the server. Typed text drives the suggestion
 * list through the TextWatcher and filterData. The positionId field stays non-zero only while the
 * text equals the name of a picked or passed-in position; any other edit resets it to 0. The save
 * button returns the text and that id through result code 14. Filtering is skipped until
 * initAllPosition has built mAdapter.
 */
package com.syridex.zhaopin.partactivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.PositionNameFilterAdapter;
import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.bean.RegionInfo;
import com.syridex.zhaopin.bean.SortModel;
import com.syridex.zhaopin.models.SyridexGetPositionModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SameCountComparatorFilter;
import com.syridex.zhaopin.utils.SyridexGson;
import com.syridex.zhaopin.utils.SyridexPositionUtil;
import com.syridex.zhaopin.utils.SyridexToastUtil;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.CharacterParser;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class SyridexPositionNameActivity extends SyridexSwipeCloseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.text_top_title)
    TextView tv_title;

    @BindView(R.id.text_top_regist)
    TextView tv_save;

    @BindView(R.id.img_title_backup)
    ImageView img_back;

    @BindView(R.id.tv_bianji)
    EditText tv_bianji;

    @BindView(R.id.tv_bianji_number)
    TextView tv_number;

    @BindView(R.id.lv_corporate_name)
    ListView lv_corporate_name;

    /**
     * Flat list of every child position across all categories; it is rebuilt on each
     * initAllPosition call.
     */
    private ArrayList<RegionInfo> mReMenCitys;
    /**
     * Category groups whose children are also copied into SortModel lists, so that typing a
     * group's exact name lists its whole group.
     */
    private List<SyridexGetPositionModel.ResultsBean> rpList;
    private PositionNameFilterAdapter mAdapter;
    private CharacterParser characterParser;
    /**
     * Searchable entries built from mReMenCitys, with entries that have no selling dropped;
     * filterData writes match counts onto these same objects.
     */
    private List<SortModel> SourceDateList;
    private SameCountComparatorFilter sameCountComparatorFilter;
    /**
     * Id of the chosen position, or 0 when the text was typed freely; it is sent back as
     * content_id.
     */
    private int positionId;
    /**
     * Name that positionId belongs to; the watcher compares the text against it to decide whether
     * the id still applies.
     */
    private String positionName;

    private TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Counter text, for example 12 characters gives "12/10", and the "12" part is then
            // colored because it is over the limit.
            String result = s.length() + "/" + 10;
            if (!TextUtils.equals(s.toString(), positionName)) {
                positionId = 0;
            }
            if (s.length() > 10) {
                SpannableString spanString = new SpannableString(result);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FB6749"));
                spanString.setSpan(span, 0, result.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_number.setText(spanString);
            } else {
                tv_number.setText(result);
            }
            // Until the position data has loaded there is nothing to filter, so only the counter
            // updates.
            if (mAdapter == null) {
                return;
            }
            if (s.length() > 0) {

                lv_corporate_name.setVisibility(View.VISIBLE);
                filterData(s.toString());
            } else {
                lv_corporate_name.setVisibility(View.GONE);
            }
            // The adapter gets the current text even when the list is hidden.
            mAdapter.setData(s.toString());
            mAdapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position_name);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        // Intent extras must be read after binding, because they fill tv_bianji, and before
        // bindListener, so that this initial setText does not reach the watcher and clear
        // positionId.
        getBeforeData();
        initViewBase();
        bindListener();
        getData();
    }

    private void getBeforeData() {
        Intent data = getIntent();
        if (data != null) {
            Bundle bundle = data.getExtras();
            // A positionName passed with a zero positionId is shown, but it is not remembered as a
            // picked name.
            String name = bundle.getString("positionName");
            positionId = bundle.getInt("positionId");
            if (!TextUtils.isEmpty(name)) {
                tv_bianji.setText(name);
                tv_bianji.setSelection(name.length());
            }
            if (positionId != 0) {
                positionName = name;
            }
        }
    }

    @Override
    public void initViewBase() {
        super.initViewBase();
        tv_save.setText("保存");
        tv_title.setText("职位名称");
        // Starts the counter from any text that getBeforeData already filled in.
        tv_number.setText(tv_bianji.getText().length() + "/" + 10);
        SyridexUtil.setEditTextInhibitInputSpace(tv_bianji);
    }

    @Override
    public void bindListener() {
        super.bindListener();
        tv_bianji.addTextChangedListener(watcher);
        img_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hintKbTwo();
                finish();
                overridePendingTransition(0, R.anim.base_slide_right_out);
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintKbTwo();
                String content = tv_bianji.getText().toString().toString();
                // Length is checked in chars, matching the counter, so names of 2 to 10 chars pass
                // and 1 or 11 are refused with a toast.
                if (TextUtils.isEmpty(content) || content.length() < 2 || content.length() > 10) {
                    SyridexToastUtil.toast(SyridexPositionNameActivity.this, "请输入2-10位的职位名称");
                } else if (SyridexUtil.noContainsEmoji(content)) {
                    toast(getResources().getString(R.string.emoji));
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("content", content);
                    intent.putExtra("content_id", positionId);
                    // Result code 14 carries the text as "content" and the id as "content_id",
                    // which is 0 when no suggestion was kept.
                    setResult(14, intent);
                    finish();
                    overridePendingTransition(0, R.anim.base_slide_right_out);
                }
            }
        });
        lv_corporate_name.setOnItemClickListener(this);
    }

    /**
     * 网络请求获取所有的职位分类
     */
    private void getData() {

        // With cached data the list is built at once and a refresh is requested in the background.
        // Only an empty cache waits on the request below.
        String json = SyridexPositionUtil.readAllPositionData(this, false);
        if (!TextUtils.isEmpty(json)) {
            initAllPosition(json);
            //网络拉取数据
            SyridexPositionUtil.getAllPositionDataFromHttp(this, false);
        } else {
            final SharedPreferences setting = getSharedPreferences("isfirstAllPosition", MODE_PRIVATE);
            int versionCompany = setting.getInt("versionCompany", 0);
            OkRequestParams params = new OkRequestParams();
            // Sends the version saved from the last response, or 0 on first use.
            params.put("version", String.valueOf(versionCompany));
            params.put("type", "2");
            RetrofitHelper.getServer().getAllPositionList(params).subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    String body = "";
                    JSONObject json = null;
                    try {
                        body = responseBody.string();
                        json = new JSONObject(body);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Unreadable or non-JSON bodies are ignored, which leaves the suggestion list
                    // unset.
                    if (json == null) {
                        return;
                    }
                    int status_code = json.optInt("status");
                    // Status -3 opens the error page instead of loading data.
                    if (status_code == -3) {
                        SyridexUtil.errorPage(SyridexPositionNameActivity.this);
                        return;
                    }
                    SyridexGetPositionModel checkModel = SyridexGson.fromJson(body, SyridexGetPositionModel.class);
                    if (checkModel == null || checkModel.getResults() == null) {
                        return;
                    }
                    //网络拉取的数据写入缓存
                    SyridexPositionUtil.writeAllPositionData(body, SyridexPositionNameActivity.this, false);
                    initAllPosition(body);
                    int version = json.optInt("version");
                    // The version is stored only after a successful load, so a failed load repeats
                    // the request with the old version.
                    setting.edit().putInt("versionCompany", version).apply();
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
     * Expects JSON that parses into a model with a non-null results list. It builds both the flat
     * list and the per-group child lists, then replaces the adapter.
     */
    public void initAllPosition(String json) {

        SyridexGetPositionModel areaBean = SyridexGson.fromJson(json, SyridexGetPositionModel.class);
        mReMenCitys = new ArrayList<>();
        int leftSize = areaBean.getResults().size();
        for (int i = 0; i < leftSize; i++) {
            List<SyridexGetPositionModel.ResultsBean.ChildrenBean> childrenBeen = areaBean.getResults().get(i).getChildren();
            // Categories without children add nothing to the flat list.
            if (childrenBeen == null) {
                continue;
            }
            int rightSize = childrenBeen.size();
            for (int j = 0; j < rightSize; j++) {
                RegionInfo regionInfo = new RegionInfo();
                regionInfo.setId(childrenBeen.get(j).getId());
                regionInfo.setName(childrenBeen.get(j).getName());
                regionInfo.setParent(childrenBeen.get(j).getParent());
                regionInfo.setParentName(childrenBeen.get(j).getParentName());
                mReMenCitys.add(regionInfo);
            }
        }

        rpList = areaBean.getRpList();
        if (rpList != null && rpList.size() > 0) {
            int rpListSize = rpList.size();
            for (int i = 0; i < rpListSize; i++) {
                SyridexGetPositionModel.ResultsBean resultsBean = rpList.get(i);
                List<SyridexGetPositionModel.ResultsBean.ChildrenBean> children = resultsBean.getChildren();
                if (children != null && children.size() > 0) {
                    ArrayList<SortModel> rbChildren = new ArrayList<>();
                    int childrenSize = children.size();
                    for (int j = 0; j < childrenSize; j++) {
                        SyridexGetPositionModel.ResultsBean.ChildrenBean childrenBean = children.get(j);
                        SortModel sortModel = new SortModel();
                        sortModel.setName(childrenBean.getName());
                        sortModel.setParentName(childrenBean.getParentName());
                        sortModel.setId(childrenBean.getId());
                        sortModel.setParent(childrenBean.getParent());
                        rbChildren.add(sortModel);
                    }
                    // Groups with no children keep whatever rbChildren the model already held.
                    resultsBean.setRbChildren(rbChildren);
                }
            }
        }
        characterParser = CharacterParser.getInstance();
        sameCountComparatorFilter = new SameCountComparatorFilter();
        SourceDateList = filledData(mReMenCitys);
        mAdapter = new PositionNameFilterAdapter(this, SourceDateList);
        lv_corporate_name.setAdapter(mAdapter);
    }


    @SuppressLint("DefaultLocale")
    private List<SortModel> filledData(List<RegionInfo> date) {
        List<SortModel> mSortList = new ArrayList<SortModel>();

        int size = date.size();
        for (int i = 0; i < size; i++) {
            SortModel sortModel = new SortModel();
            sortModel.setId(date.get(i).getId());
            sortModel.setName(date.get(i).getName());
            sortModel.setParent(date.get(i).getParent());
            sortModel.setParentName(date.get(i).getParentName());
            String selling = characterParser.getSelling(date.get(i).getName());
            // An entry whose name yields no selling is left out of the searchable list.
            if (selling == null || selling.equals("")) {
                continue;
            }
            // The sort letter comes from the first character of the selling: "c..." gives "C",
            // while a digit or other symbol gives "#".
            String sd = selling.substring(0, 1).toUpperCase();
            if (sd.matches("[A-Z]")) {
                sortModel.setSortLetters(sd.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;

    }

    private void filterData(String filterStr) {
        filterStr.toLowerCase();
        List<SortModel> filterDateList = new ArrayList<SortModel>();
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            // An exact match with a group name shows that group's children in their stored order
            // and skips sorting.
            if (rpList != null && rpList.size() > 0) {
                int size = rpList.size();
                for (int i = 0; i < size; i++) {
                    if (TextUtils.equals(filterStr, rpList.get(i).getName())) {
                        filterDateList.addAll(rpList.get(i).getRbChildren());
                        mAdapter.updateListView(filterDateList);
                        return;
                    }
                }
            }
            // Each entry scores one point for every pair of name and input characters that match,
            // ignoring case. For example, name "Java" and input "a" score 2.
            for (SortModel sortModel : SourceDateList) {
                String name = sortModel.getName();
                int sameCount = 0;
                int nameSize = name.length();
                for (int i = 0; i < nameSize; i++) {
                    int filterSize = filterStr.length();
                    for (int j = 0; j < filterSize; j++) {
                        char filterc = name.charAt(i);
                        char filterch = filterStr.charAt(j);
                        if (filterc == filterch || TextUtils.equals(String.valueOf(filterc).toLowerCase(), String.valueOf(filterch).toLowerCase())) {
                            sameCount++;
                        }
                    }
                }
                // An entry with no shared characters is still kept when its selling starts with
                // the lowercased input.
                if (sameCount > 0 || characterParser.getSelling(name).startsWith(filterStr.toLowerCase())) {
                    sortModel.setCount(sameCount);
                    filterDateList.add(sortModel);
                }
            }
        }
        // The order comes from SameCountComparatorFilter, which reads the counts set above.
        Collections.sort(filterDateList, sameCountComparatorFilter);
        mAdapter.updateListView(filterDateList);
    }

    /**
     * 隐藏键盘
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when a focused view with a window token exists.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 清除关键字
     */
    public void on_clear_word(View view) {
        if (view != null && view.getId() == R.id.img_word_clear) {
            // Clearing fires the watcher, which hides the list and, because "" differs from any
            // picked name, sets positionId to 0.
            tv_bianji.setText("");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SortModel sortModel = mAdapter.getItem(position);
        if (sortModel != null) {
            // positionName is set before setText so the watcher sees a match and keeps the new id.
            positionName = sortModel.getName();
            positionId = sortModel.getId();
            tv_bianji.setText(positionName);
            tv_bianji.setSelection(positionName.length());
            // setText has just made the list visible again through the watcher, so hiding it has
            // to come after that call.
            lv_corporate_name.setVisibility(View.GONE);
        }
    }
}
