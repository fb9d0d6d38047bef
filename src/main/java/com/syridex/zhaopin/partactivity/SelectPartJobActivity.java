/*
 * Shows the part-time position types fetched from the server and hands the chosen one back to the
 * screen that opened it. onCreate reads the previous selection and a target flag from the intent,
 * then requests the list in the background. When the response completes with code 1, the first
 * group's children become chips in the offline flow layout and the second group's in the online
 * one. A flattened, pinyin-sorted copy of every child then feeds a searchable ListView. Tapping a
 * chip or a search hit bundles both names and ids, sets result code 5 and finishes, and first
 * opens PostPartJobActivity when targetFlag equals SyridexChangeCompanyPositionActivity.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.SyridexPosition1ChoiceAdapter;
import com.syridex.zhaopin.adapters.SyridexPositionChoiceAdapter;
import com.syridex.zhaopin.adapters.SortFilterAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.bean.RegionInfo;
import com.syridex.zhaopin.bean.SortModel;
import com.syridex.zhaopin.models.PartJobModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.PinyinComparatorFilter;
import com.syridex.zhaopin.utils.SameCountComparatorFilter;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;
import com.syridex.zhaopin.views.CharacterParser;
import com.syridex.zhaopin.views.ClearEditTextFilter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Description: 兼职职位选择列表
 */
public class SelectPartJobActivity extends SyridexBaseActivity implements SyridexPositionChoiceAdapter.OnItemClickListener,
        SyridexPosition1ChoiceAdapter.OnItemClickListener {

    /**
     * targetFlag decides where a selection goes. It starts as "" but getBeforeData overwrites it
     * with the extra, which may be null; every check uses TextUtils, so null is handled the same
     * as empty.
     */
    private String title, targetFlag = "";
    /**
     * Names of the previously chosen group and child, copied from the "pos" and "pos1" extras.
     */
    private String position, position1;

    /**
     * Ids of the previous selection. positionId1 is compared against each child id to mark the
     * chip that was chosen before; getInt gives 0 when an id extra is missing.
     */
    private int positionId, positionId1;
    /**
     * Sent as "isEdit" in every result bundle; nothing shown here changes it from 0.
     */
    int CODE_EDIT = 0;

    @BindView(R.id.text_top_right1)
    TextView textTopRight1;
    @BindView(R.id.flu_online)
    SyridexFlowlayoutUtils fluOnline;
    @BindView(R.id.flu_offline)
    SyridexFlowlayoutUtils fluOffline;

    /**
     * Filled by onNext and read in onComplete and initJobData. It stays null until a response
     * arrives.
     */
    private PartJobModel partJobModel;
    /**
     * Top-level groups from the response. Index 0 fills the offline chips and index 1 the online
     * chips.
     */
    List<PartJobModel.ResultsBean> jobList;
    @BindView(R.id.img_title_backup1)
    ImageView imgTitleBackup1;
    @BindView(R.id.text_top_title1)
    TextView textTopTitle1;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.share_mine_company)
    ImageView shareMineCompany;
    /**
     * 职位搜索输入框
     */
    @BindView(R.id.edit_want_position)
    ClearEditTextFilter editWantPosition;
    @BindView(R.id.rel_position_search)
    RelativeLayout relPositionSearch;
    @BindView(R.id.ll_clear_want)
    LinearLayout llClearWant;
    /**
     * 职位搜索结果列表
     */
    @BindView(R.id.lv_want_position)
    ListView lvWantPosition;
    /**
     * 没有搜到数据结果
     */
    @BindView(R.id.tv_seek_no_data)
    TextView tvSeekNoData;
    @BindView(R.id.img_seek_no_data)
    ImageView imgSeekNoData;
    @BindView(R.id.rel_seek_no_data)
    RelativeLayout relSeekNoData;

    //职位列表
    private ArrayList<RegionInfo> mReMenCitys;
    //自定义适配器
    private SortFilterAdapter mAdapter;
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;

    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparatorFilter pinyinComparator;
    /**
     * 数据源
     */
    private List<SortModel> SourceDateList;
    /**
     * Orders filtered search results by the match count that filterData stores on each SortModel.
     */
    private SameCountComparatorFilter sameCountComparatorFilter;

    /**
     * The call order in onCreate matters. The bind must come before any view field is used.
     * getBeforeData creates characterParser and pinyinComparator, which initJobData needs.
     * initLayoutViews creates the comparator that filterData sorts with. getJobList is
     * asynchronous, so the search list is wired only after the response completes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //软键盘弹出时平移布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.act_partjob_list);
        Eyes.setStatusBarLightMode(SelectPartJobActivity.this);
        //绑定黄油刀控件框架
        ButterKnife.bind(this);
        //获取上个页面的数据
        getBeforeData();
        //初始化布局控件
        initLayoutViews();
        getJobList();
    }

    /**
     * Flattens every group's children into one search list and wires the search box, its clear
     * button and the result list. It is only called from onComplete after a successful, non-empty
     * response, so partJobModel and its results are non-null here.
     */
    void initJobData() {

        final int size;

        mReMenCitys = new ArrayList<>();
        // Group count. The caller has already checked that it is above zero.
        size = partJobModel.getResults().size();
        for (int i = 0; i < size; i++) {

            List<PartJobModel.ResultsBean.ChildrenBean> childrenList = partJobModel.getResults().get(i).getChildren();

            // A group with null children adds nothing to the search list.
            if (childrenList != null) {

                int childrenSize = childrenList.size();
                for (int j = 0; j < childrenSize; j++) {

                    // Each entry takes the child's name and id and its group's name and id. For
                    // example, child 12 in group 3 gives id 12 and parent 3.
                    RegionInfo info = new RegionInfo();
                    info.setName(childrenList.get(j).getName());
                    info.setParentName(partJobModel.getResults().get(i).getName());
                    info.setId(childrenList.get(j).getId());
                    info.setParent(partJobModel.getResults().get(i).getId());

                    mReMenCitys.add(info);

                }
            }
        }


        // Tapping the box makes the cursor visible so the field can be edited.
        editWantPosition.setOnClickListener(view -> {
            //设置可编辑
            editWantPosition.setCursorVisible(true);
        });

        // Clearing the text also fires onTextChanged, which hides the clear button and resets the
        // filter. The list is hidden again here as well.
        llClearWant.setOnClickListener(view -> {
            editWantPosition.setText("");
            lvWantPosition.setVisibility(View.GONE);
        });


        // A tapped search hit goes through getPosition, which sets the result and finishes the
        // activity. The ids are turned into strings here and parsed back to ints there.
        lvWantPosition.setOnItemClickListener((parent, itemView, position, id) -> {
            //关闭软键盘
            hideSoftInput(editWantPosition.getWindowToken());
            //减去HeaderView占用的位置
            SortModel sortModel = mAdapter.getItem(position - 1);
            // The group name and id become "pos"/"posId", and the child name and id become
            // "pos1"/"posId1".
            getPosition(sortModel.getParentName(), sortModel.getName(), String.valueOf(sortModel.getParent()), String.valueOf(sortModel.getId()));
            editWantPosition.setText(mAdapter.getItem(position - 1).getName());
            // Moves the caret to the end of the text just filled in.
            editWantPosition.setSelection(editWantPosition.getText().length());
            lvWantPosition.setVisibility(View.GONE);
        });


        // Entries whose name yields no pinyin are dropped here, so they can never appear in the
        // search results.
        SourceDateList = filledData(mReMenCitys);
        //根据a-z进行排序源数据
        Collections.sort(SourceDateList, pinyinComparator);
        // The adapter starts on the full sorted list; later filterData swaps in filtered lists
        // through updateListView.
        mAdapter = new SortFilterAdapter(SelectPartJobActivity.this, SourceDateList);

        //添加ListView的HeaderView
        ViewStub headerView = new ViewStub(SelectPartJobActivity.this);
        // The empty ViewStub header takes ListView position 0. That is why the item click handler
        // reads adapter position minus one.
        lvWantPosition.addHeaderView(headerView);

        //设置适配器
        lvWantPosition.setAdapter(mAdapter);

        //根据输入框输入值的改变来过滤搜索
        editWantPosition.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Logs the edit offsets on every change; it has no effect on the filtering.
                Log.e(TAG, "onTextChanged: " + start + "-" + before + "-" + count);
                //输入框为空时隐藏搜索结果列表
                if (editWantPosition.getText().length() == 0) {

                    // The result list is visible only while there is text to filter by.
                    lvWantPosition.setVisibility(View.GONE);

                } else {
                    lvWantPosition.setVisibility(View.VISIBLE);
                }
                //根据输入框输入的值过滤数据，并更新ListView
                filterData(s.toString());
                // Logs the query after the adapter's list has been replaced.
                Log.e(TAG, "onTextChanged: " + s.toString());
                if (editWantPosition.getText().length() == 0) {

                    // The clear button follows the same rule: shown only for non-empty text.
                    llClearWant.setVisibility(View.GONE);

                } else {
                    llClearWant.setVisibility(View.VISIBLE);
                }

                // Passes the current raw query to the adapter. Then the refresh redraws the rows
                // with the list that filterData just set.
                mAdapter.setData(editWantPosition.getText().toString());
                mAdapter.notifyDataSetChanged();

                // getCount counts only adapter items, not the header, so the no-results panel
                // shows exactly when the filter kept nothing.
                if (mAdapter.getCount() == 0) {

                    relSeekNoData.setVisibility(View.VISIBLE);

                } else {

                    relSeekNoData.setVisibility(View.GONE);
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
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {

        // The query is lowercased once, so later comparisons only need to lowercase the name's
        // characters.
        filterStr = filterStr.toLowerCase();
        List<SortModel> filterDateList = new ArrayList<>();

        int repeat;

        if (TextUtils.isEmpty(filterStr)) {
            // An empty query reuses the shared source list itself, so the sort below reorders
            // SourceDateList in place.
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();

            for (SortModel sortModel : SourceDateList) {

                // The score counts every matching pair of name character and query character, so
                // repeated characters add up. For example, name "AA" against query "a" scores 2,
                // and against "aa" it scores 4.
                repeat = 0;
                String name = sortModel.getName();
                int nameSize = name.length();

                //统计名称与输入内容相同的字符数（忽略大小写）
                for (int i = 0; i < nameSize; i++) {

                    int filterStrSize = filterStr.length();

                    for (int j = 0; j < filterStrSize; j++) {
                        // Exact equality handles Chinese characters. The lowercased comparison
                        // lets an uppercase letter in the name match the already lowercased query.
                        if (name.charAt(i) == filterStr.charAt(j) || TextUtils.equals(String.valueOf(name.charAt(i)).toLowerCase(), String.valueOf(filterStr.charAt(j)).toLowerCase())) {
                            repeat += 1;
                        }
                    }
                }

                // A name with no shared character is kept only if its pinyin starts with the
                // query. For example, typing a pinyin prefix finds a Chinese name that shares no
                // character with it. Such entries keep a score of 0.
                if (!(repeat > 0)) {
                    //没有相同字符时按拼音前缀匹配
                    if (!characterParser.getSelling(name).startsWith(filterStr.toLowerCase())) {
                        continue;
                    }
                }

                // The score is written onto the shared SortModel and replaces whatever the
                // previous query stored.
                sortModel.setCount(repeat);
                filterDateList.add(sortModel);
            }
        }

        // 根据相同字符数进行排序
        Collections.sort(filterDateList, sameCountComparatorFilter);
        // Hands the filtered and scored list to the adapter. The caller then refreshes it and
        // checks whether it is empty.
        mAdapter.updateListView(filterDateList);
    }

    /**
     * 获取上个页面的数据
     */
    private void getBeforeData() {

        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        // The pinyin parser and comparator are created here rather than in initLayoutViews.
        // initJobData relies on both.
        pinyinComparator = new PinyinComparatorFilter();

        // The launching intent must carry extras, because the reads below use the bundle directly.
        // Missing string keys read as null and missing int keys as 0.
        Bundle bundle = getIntent().getExtras();

        title = bundle.getString("title");
        targetFlag = bundle.getString("targetFlag");

        position = bundle.getString("pos");
        position1 = bundle.getString("pos1");
        positionId = bundle.getInt("posId");
        positionId1 = bundle.getInt("posId1");


    }


    /**
     * 初始化布局控件
     */
    @Override
    public void initLayoutViews() {
        // The base class setup runs first; then the title text is set and the right-hand title
        // button is hidden.
        super.initLayoutViews();

        textTopTitle1.setText("兼职职位类型");
        textTopRight1.setVisibility(View.GONE);

        // Must exist before the first text change, since filterData sorts with it.
        sameCountComparatorFilter = new SameCountComparatorFilter();

    }


    /**
     * 关闭软键盘
     *
     * @param token
     */
    protected void hideSoftInput(IBinder token) {
        // Without a window token there is nothing to hide, so the call is skipped.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS hides the keyboard unless it was opened with SHOW_FORCED.
            im.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);

        }
    }

    /**
     * 为ListView填充数据
     *
     * @param date
     * @return
     */
    private List<SortModel> filledData(List<RegionInfo> date) {
        // Copies each RegionInfo into a SortModel with the same name, parent name and ids, and
        // adds a section letter taken from the name's pinyin.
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
            // A null or empty pinyin skips the entry before it is added.
            if (pinyin == null || pinyin.equals("")) {
                continue;
            }
            // Only the first pinyin character decides the section. For example, a pinyin starting
            // with "c" yields "C".
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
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
     * 返回选择的兼职职位
     */
    private void getPosition(String pos, String pos1, String posId, String posId2) {

        //通过Intent和Bundle来传递选择的职位信息
        Intent intent = new Intent();
        // Builds the same result bundle that the chip handlers build. The child id goes under
        // "posId1" and the group id under "posId".
        Bundle bundle = new Bundle();

        bundle.putString("pos", pos);
        bundle.putString("pos1", pos1);
        // The ids arrive as String.valueOf of ints, so parseInt restores the original numbers.
        bundle.putInt("posId1", Integer.parseInt(posId2));
        bundle.putInt("posId", Integer.parseInt(posId));
        bundle.putInt("isEdit", CODE_EDIT);

        if (!TextUtils.isEmpty(targetFlag)) {

            // Only this flag adds type 1 and also starts PostPartJobActivity with the same intent.
            // The intent is still set as result 5 before finishing.
            if (TextUtils.equals("SyridexChangeCompanyPositionActivity", targetFlag)) {

                bundle.putInt("type", Integer.parseInt("1"));
                intent.putExtras(bundle);
                intent.setClass(SelectPartJobActivity.this, PostPartJobActivity.class);
                startActivity(intent);
                // The intent that started PostPartJobActivity doubles as the result data, so it
                // keeps that component set.
                setResult(5, intent);
                //结束当前页面
                SelectPartJobActivity.this.finish();
                //覆盖页面过渡动画
                overridePendingTransition(0, R.anim.base_slide_right_out);


            } else {

                // An unrecognised flag behaves exactly like an empty one: the result is returned
                // and the activity finishes.
                intent.putExtras(bundle);
                setResult(5, intent);
                //结束当前页面
                SelectPartJobActivity.this.finish();
                //覆盖页面过渡动画
                overridePendingTransition(0, R.anim.base_slide_right_out);

            }
        } else {

            intent.putExtras(bundle);
            setResult(5, intent);
            //结束当前页面
            SelectPartJobActivity.this.finish();
            //覆盖页面过渡动画
            overridePendingTransition(0, R.anim.base_slide_right_out);


        }

    }

    /**
     * Required by SyridexPositionChoiceAdapter.OnItemClickListener; does nothing here.
     */
    @Override
    public void onItemClickPosition(int pos) {

    }

    /**
     * Required by SyridexPosition1ChoiceAdapter.OnItemClickListener; does nothing here.
     */
    @Override
    public void onItemClickPosition1(int pos1) {

    }

    /**
     * 获取到职位数据
     */
    void getJobList() {

        // Fetches the list with argument "2" on an IO thread. Results come back on the main thread
        // so the callbacks can touch views.
        RetrofitHelper.getServer()
                .getPartTimePositionList("2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PartJobModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PartJobModel partJob) {
                        // Only the latest emission is kept; all the work happens in onComplete.
                        partJobModel = partJob;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // getNo() equal to 1 is treated as success. Any other code shows the
                        // server's message if it has one.
                        if (partJobModel != null) {
                            if (partJobModel.getNo() == 1) {
                                //类型
                                jobList = partJobModel.getResults();
                                if (jobList != null && jobList.size() > 0) {
                                    //线下兼职
                                    int preJobSize = jobList.get(0).getChildren() == null ? 0 : jobList.get(0).getChildren().size();
                                    // Clears old chips so a repeated response does not duplicate
                                    // them.
                                    fluOffline.removeAllViews();
                                    for (int i = 0; i < preJobSize; i++) {
                                        //标记已选中的职位
                                        if (jobList.get(0).getChildren().get(i).getId() == positionId1) {
                                            jobList.get(0).getChildren().get(i).setSelect();
                                        }

                                        TextView textView;
                                        // Selected children use biaoqian_tv_item11 and the rest
                                        // use biaoqian_tv_item10; each is inflated without
                                        // attaching it to the layout.
                                        if (jobList.get(0).getChildren().get(i).isSelect()) {
                                            //选中状态下
                                            textView = (TextView) LayoutInflater.from(SelectPartJobActivity.this).inflate(R.layout.biaoqian_tv_item11, fluOffline, false);
                                        } else {
                                            textView = (TextView) LayoutInflater.from(SelectPartJobActivity.this).inflate(R.layout.biaoqian_tv_item10, fluOffline, false);
                                        }

                                        textView.setText(jobList.get(0).getChildren().get(i).getName());
                                        // The tag holds the child index. The click handler reads
                                        // it back to find the tapped child.
                                        textView.setTag(i);
                                        ViewGroup.LayoutParams lp = textView.getLayoutParams();
                                        ViewGroup.MarginLayoutParams mlp;

                                        // Margin params are needed for addView below. Params
                                        // without margins are wrapped so their width and height
                                        // are kept.
                                        if (lp instanceof ViewGroup.MarginLayoutParams) {
                                            mlp = (ViewGroup.MarginLayoutParams) lp;
                                        } else {
                                            mlp = new ViewGroup.MarginLayoutParams(lp);
                                        }

                                        // A final copy of the chip so the lambda can restyle it
                                        // and read its tag.
                                        TextView finalTextView = textView;
                                        textView.setOnClickListener(v -> {

                                            // Restyles the tapped chip as selected right before
                                            // the activity finishes.
                                            finalTextView.setBackgroundResource(R.drawable.biaoqian_tv_shape10);
                                            finalTextView.setTextColor(Color.parseColor("#fb6749"));
                                            Intent intent = new Intent();
                                            Bundle bundle = new Bundle();

                                            bundle.putString("pos", jobList.get(0).getName());
                                            bundle.putString("pos1", jobList.get(0).getChildren().get(((int) finalTextView.getTag())).getName());
                                            bundle.putInt("posId1", jobList.get(0).getChildren().get(((int) finalTextView.getTag())).getId());
                                            bundle.putInt("posId", jobList.get(0).getId());
                                            bundle.putInt("isEdit", CODE_EDIT);

                                            // This mirrors getPosition. Only the
                                            // SyridexChangeCompanyPositionActivity flag opens
                                            // PostPartJobActivity with type 1. Any other flag just
                                            // returns the result.
                                            if (!TextUtils.isEmpty(targetFlag)) {

                                                if (TextUtils.equals("SyridexChangeCompanyPositionActivity", targetFlag)) {
                                                    bundle.putInt("type", Integer.parseInt("1"));
                                                    intent.putExtras(bundle);
                                                    intent.setClass(SelectPartJobActivity.this, PostPartJobActivity.class);
                                                    startActivity(intent);
                                                    setResult(5, intent);
                                                    //结束当前页面
                                                    SelectPartJobActivity.this.finish();
                                                    //覆盖页面过渡动画
                                                    overridePendingTransition(0, R.anim.base_slide_right_out);
                                                } else {

                                                    intent.putExtras(bundle);
                                                    setResult(5, intent);
                                                    //结束当前页面
                                                    SelectPartJobActivity.this.finish();
                                                    //覆盖页面过渡动画
                                                    overridePendingTransition(0, R.anim.base_slide_right_out);

                                                }

                                            } else {

                                                intent.putExtras(bundle);
                                                setResult(5, intent);
                                                //结束当前页面
                                                SelectPartJobActivity.this.finish();
                                                //覆盖页面过渡动画
                                                overridePendingTransition(0, R.anim.base_slide_right_out);

                                            }

                                        });

                                        // Adds the chip with the margin params worked out above.
                                        fluOffline.addView(textView, mlp);

                                    }

                                    //线上兼职
                                    int fastJobSize = jobList.size() > 1 && jobList.get(1).getChildren() != null ? jobList.get(1).getChildren().size() : 0;
                                    // Clears old online chips for the same reason as the offline
                                    // ones.
                                    fluOnline.removeAllViews();
                                    for (int i = 0; i < fastJobSize; i++) {
                                        //标记已选中的职位
                                        if (jobList.get(1).getChildren().get(i).getId() == positionId1) {
                                            jobList.get(1).getChildren().get(i).setSelect();
                                        }

                                        TextView textView;
                                        if (jobList.get(1).getChildren().get(i).isSelect()) {
                                            //选中状态下
                                            textView = (TextView) LayoutInflater.from(SelectPartJobActivity.this).inflate(R.layout.biaoqian_tv_item11, fluOnline, false);
                                        } else {
                                            textView = (TextView) LayoutInflater.from(SelectPartJobActivity.this).inflate(R.layout.biaoqian_tv_item10, fluOnline, false);
                                        }

                                        textView.setText(jobList.get(1).getChildren().get(i).getName());
                                        // As with offline chips, the tag holds the child index
                                        // that the click handler reads back.
                                        textView.setTag(i);
                                        ViewGroup.LayoutParams lp = textView.getLayoutParams();
                                        ViewGroup.MarginLayoutParams mlp;

                                        if (lp instanceof ViewGroup.MarginLayoutParams) {
                                            mlp = (ViewGroup.MarginLayoutParams) lp;
                                        } else {
                                            mlp = new ViewGroup.MarginLayoutParams(lp);
                                        }

                                        // A final copy of the chip so the click lambda can use it.
                                        TextView finalTextView1 = textView;
                                        textView.setOnClickListener(v -> {

                                            // Same selected styling as the offline chips before
                                            // finishing.
                                            finalTextView1.setBackgroundResource(R.drawable.biaoqian_tv_shape10);
                                            finalTextView1.setTextColor(Color.parseColor("#fb6749"));
                                            Intent intent = new Intent();
                                            Bundle bundle = new Bundle();

                                            bundle.putString("pos", jobList.get(1).getName());
                                            bundle.putString("pos1", jobList.get(1).getChildren().get(((int) finalTextView1.getTag())).getName());
                                            bundle.putInt("posId1", jobList.get(1).getChildren().get(((int) finalTextView1.getTag())).getId());
                                            bundle.putInt("posId", jobList.get(1).getId());
                                            bundle.putInt("isEdit", CODE_EDIT);

                                            // Online chips open PostPartJobActivity only for the
                                            // SyridexChangeCompanyPositionActivity flag, and they
                                            // never add the type extra. Otherwise they just return
                                            // the result, as offline chips do.
                                            intent.putExtras(bundle);
                                            if (TextUtils.equals("SyridexChangeCompanyPositionActivity", targetFlag)) {
                                                intent.setClass(SelectPartJobActivity.this, PostPartJobActivity.class);
                                                startActivity(intent);
                                            }
                                            setResult(5, intent);
                                            //结束当前页面
                                            SelectPartJobActivity.this.finish();
                                            //覆盖页面过渡动画
                                            overridePendingTransition(0, R.anim.base_slide_right_out);

                                        });

                                        fluOnline.addView(textView, mlp);
                                    }

                                    // The search box is wired only after both chip sets are built.
                                    // A failed or empty response leaves search without data or
                                    // listeners.
                                    initJobData();

                                } else {

                                    // A successful response with no groups shows this message
                                    // instead of building anything.
                                    toast("当前没有可供发布的兼职职位");

                                }
                            } else {
                                // A non-success code with an empty message shows nothing.
                                if (!TextUtils.isEmpty(partJobModel.getMsg())) {

                                    toast(partJobModel.getMsg());

                                }
                            }
                        }
                    }
                });
    }


    @OnClick(R.id.img_title_backup1)
    public void onViewClicked() {

        // Finishing without setResult returns RESULT_CANCELED with no data to the caller.
        finish();
    }
}
