/*
 * Builds a full-screen drop-down filter popup whose rows are filter groups, each holding
 * selectable options, with the set of groups chosen by the type passed to the constructor. The
 * constructor inflates the view and creates the adapter, then fills it from parallel title, label
 * and parameter arrays, with the first option of every group selected. For type 1 the third
 * group's options come later from a server call that replaces that row. The cancel, reset and
 * confirm buttons act on the selection state kept in the adapter's data, and confirm hands the
 * chosen options per group to the registered listener together with the type.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.syridex.zhaopin.adapters.MoreConditionChoiceAdapter;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.ScreenCondition;
import com.syridex.zhaopin.models.SyridexGetCommodityModel;
import com.syridex.zhaopin.models.SiftMoreChoiceModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多筛选弹框
 */

public class MoreChoicePopupWindow extends PopupWindow implements View.OnClickListener, MoreConditionChoiceAdapter.OnItemClickListener {

    private Context context;
    private MoreConditionChoiceAdapter adapter;
    private OnItemClickListener onItemClickListener;
    /**
     * Selects which array set fills the list (1 to 5) and is copied into every option and passed
     * back to the listener on confirm.
     */
    private int type;

    /**
     * Both indicators must be supplied through setShowView before cancel is clicked, because the
     * cancel branch calls resetAll on each of them.
     */
    private FixedTabIndicator fixedTabIndicator;
    private FixedTabIndicator fixedTabIndicator2;
    //薪资筛选字段
    private String[] salaryStrs = {"预计到手", "底薪", "福利"};
    /**
     * Row i holds the labels for group i of salaryStrs; the third row is empty because its options
     * are loaded from the server.
     */
    private String[][] salaryContent = {
            {"不限", "1千以下", "1-2千", "2-3千", "3-5千", "5-8千", "8千-1.2万", "1.2-2万", "2万以上"},
            {"不限", "1千以下", "1-2千", "2-2.5千", "2.5-3千", "3-4千", "4-6千", "6千以上"},
            {}
    };

    /**
     * Parallel to salaryContent: the label at [i][j] is sent as the parameter at [i][j], so "2-3千"
     * at [0][3] maps to "2000-3000", and "不限" maps to an empty string.
     */
    private String[][] salaryUrl = {
            {"", "0-1000", "1000-2000", "2000-3000", "3000-5000", "5000-8000", "8000-12000", "12000-20000", "20000-+"},
            {"", "0-1000", "1000-2000", "2000-2500", "2500-3000", "3000-4000", "4000-6000", "6000-+"},
            {}
    };

    //更多筛选字段
    private String[] otherStrs = {"视频筛选", "工作经验", "学历要求", "企业规模"};
    private String[][] otherContent = {
            {"不限", "有视频"},
            {"不限", "无经验", "1年以内", "1-3年", "3-5年", "5-10年", "10年及以上"},
            {"不限", "初中及以下", "高中", "中专", "大专", "本科", "硕士及以上"},
            {"不限", "20人以下", "20-99人", "100-499人", "500-999人", "1000人以上"}
    };
    /**
     * In the video row, "不限" maps to "0" rather than an empty string, unlike the other rows.
     */
    private String[][] otherUrl = {
            {"0", "1"},
            {"", "0", "1", "2", "3", "4", "5"},
            {"", "1", "2", "3", "4", "5", "6"},
            {"", "1", "2", "3", "4", "5"}
    };

    /**
     * moreStrs, moreContent and moreUrl form one set, so a group added here needs a label row and
     * a parameter row of matching length.
     */
    private String[] moreStrs = {"视频筛选", "性别", "工作经验", "年龄", "学历要求"};
    private String[][] moreContent = {
            {"不限", "有视频"},
            {"不限", "帅哥", "美女"},
            {"不限", "应届生", "1年以内", "1-3年", "3-5年", "5-10年", "10年以上"},
            {"不限", "16-20岁", "21-25岁", "26-30岁", "31-40岁", "41-50岁", "51岁以上"},
            {"不限", "初中及以下", "高中", "中专/技校", "大专", "本科", "硕士及以上"}
    };
    private String[][] moreUrl = {
            {"0", "1"},
            {"", "0", "1"},
            {"", "0", "0-1", "1-3", "3-5", "5-10", "11"},
            {"", "16-20", "21-25", "26-30", "31-40", "41-50", "51-+"},
            {"", "1", "2", "3", "4", "5", "6"}
    };

    //兼职筛选字段
    private String[] partJobStr = {"工作时间", "结算方式", "性别要求", "身份要求", "学历要求", "健康证"};
    private String[][] partJobContent = {
            {"不限", "每天", "工作日", "双休日"},
            {"不限", "日结", "周结", "月结", "次日结", "半月结", "完工结"},
            {"不限", "男生可做", "女生可做"},
            {"不限", "学生可做", "非学生可做"},
            {"不限", "初中及以下", "高中", "中专", "大专", "本科", "硕士及以上"},
            {"不限", "不需要", "需要"}
    };
    private String[][] partJobUrl = {
            {"", "0", "1", "2"},
            {"", "0", "1", "2", "3", "4", "5"},
            {"", "1", "2"},
            {"", "1", "2"},
            {"", "1", "2", "3", "4", "5", "6"},
            {"", "0", "1"}
    };

    private String[] partJobComStr = {"性别", "身份", "年龄", "学历"};
    private String[][] partJobComContent = {
            {"不限", "美女", "帅哥"},
            {"不限", "在校生", "已毕业"},
            {"不限", "自定义"},
            {"不限", "初中及以下", "高中", "中专", "大专", "本科", "硕士及以上"}
    };
    private String[][] partJobComUrl = {
            {"", "1", "0"},
            {"", "1", "2"},
            {"", "1"},
            {"", "1", "2", "3", "4", "5", "6"}
    };

    /**
     * initPopupWindow must run first, because it creates the adapter that initPopupWindowData
     * fills.
     */
    public MoreChoicePopupWindow(Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;

        initPopupWindow();
        initPopupWindowData();
    }

    /**
     * Stores the two indicators that cancel resets.
     */
    public void setShowView(FixedTabIndicator fixedTabIndicator, FixedTabIndicator fixedTabIndicator2){
        this.fixedTabIndicator = fixedTabIndicator;
        this.fixedTabIndicator2 = fixedTabIndicator2;
    }

    /**
     * Registers the receiver of confirmed selections; with none registered, confirm does nothing
     * visible.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    //初始化popupWindow展示界面
    private void initPopupWindow(){
        View view = LayoutInflater.from(context).inflate(R.layout.layout_ppw_more_choice, null);
        setContentView(view);
        setWidth(SyridexDensityUtil.getScreenWidthSize(context));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A transparent background is set so that, together with outside-touchable, a tap outside
        // the content dismisses the window.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        //设置popupWindow的触摸模式
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // Lets the soft keyboard show over the popup and pans the window instead of resizing it.
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_choice);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts with no data; loadData supplies the groups right after this method returns.
        adapter = new MoreConditionChoiceAdapter(context, null);
        adapter.setOnItemClickListener(this);
        ((DefaultItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);

        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_reset).setOnClickListener(this);
        view.findViewById(R.id.btn_sure).setOnClickListener(this);
    }

    //初始化popupWindow数据
    private void initPopupWindowData(){
        // Any type outside 1 to 5 leaves the list empty.
        if (type == 1){
            loadData(salaryStrs, salaryContent, salaryUrl);
            // Runs after loadData so that adapter position 2 already holds the empty 福利 group when
            // the response arrives.
            getCommodityData();
        }else if (type == 2){
            loadData(otherStrs, otherContent, otherUrl);
        }else if (type == 3){
            loadData(moreStrs, moreContent, moreUrl);
        }else if (type == 4){
            loadData(partJobStr, partJobContent, partJobUrl);
        }else if (type == 5){
            loadData(partJobComStr, partJobComContent, partJobComUrl);
        }
    }

    //加载数据
    private void loadData(String[] title, String[][] content, String[][] url){
        SiftMoreChoiceModel siftMoreChoiceModel = new SiftMoreChoiceModel();
        ArrayList<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> models = new ArrayList<>();

        // Groups are built in title order, so adapter positions match array indexes, which
        // updataDatas and getCommodityData depend on.
        int length = title.length;
        for (int i = 0; i < length; i++){
            SiftMoreChoiceModel.SiftMoreChoiceModelDemo model = new SiftMoreChoiceModel.SiftMoreChoiceModelDemo();
            model.setName(title[i]);
            // content[i] must have the same length as url[i]; a shorter url row throws
            // ArrayIndexOutOfBoundsException in the inner loop.
            int length1 = content[i].length;

            //选项类型
            if (TextUtils.equals(title[i], "福利")
                    || TextUtils.equals(title[i], "工作经验")
                    || TextUtils.equals(title[i], "学历要求")
                    || TextUtils.equals(title[i], "企业规模")
                    || TextUtils.equals(title[i], "工作时间")
                    || TextUtils.equals(title[i], "结算方式")
                    || TextUtils.equals(title[i], "学历")
                    ){
                model.setMoreChoice(true);
            }

            //福利选项
            if (TextUtils.equals(title[i], "福利")){
                // Only the 福利 group gets a sum, fixed at 3.
                model.setSum(3);
            }

            //选项内容
            ArrayList<ScreenCondition> screenConditions = new ArrayList<>();
            for (int j = 0; j < length1; j++){
                ScreenCondition condition = new ScreenCondition();
                // Every option records its group title and the popup type, so a confirmed option
                // can be traced back to its group.
                condition.setTitle(model.getName());
                condition.setType(type);
                condition.setContent(content[i][j]);
                condition.setUpParam(url[i][j]);
                // The first option, which is "不限" in every row, starts selected; this is the same
                // default state that reset restores.
                if (j == 0) {
                    condition.setChoice(true);
                }else {
                    condition.setChoice(false);
                }
                screenConditions.add(condition);
            }

            model.setScreenConditionList(screenConditions);
            models.add(model);

        }

        siftMoreChoiceModel.setSiftMoreChoiceModelDemoList(models);
        adapter.setType(type);
        // The adapter takes the freshly built list as its data, and later methods mutate those
        // same objects in place.
        adapter.updateRes(siftMoreChoiceModel.getSiftMoreChoiceModelDemoList());
    }

    private void getCommodityData(){
        // The request runs on the IO scheduler and the result is delivered on the main thread,
        // because the adapter is changed in onNext.
        RetrofitHelper.getServer().getCommodities().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SyridexGetCommodityModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SyridexGetCommodityModel getCommodityModel) {
                if (getCommodityModel == null){
                    return;
                }
                int status = getCommodityModel.getStatus();
                SyridexUtil.checkLoginIsSuccess(status, context);
                // Only status 1 rebuilds the group; any other status, a null model or an error
                // leaves the 福利 group with no options.
                if (status == 1){
                    List<SyridexGetCommodityModel.ResultsBean> results = getCommodityModel.getResults();
                    ArrayList<ScreenCondition> conditions = new ArrayList<>();

                    int size = results.size();
                    for (int i = 0; i < size; i++){
                        ScreenCondition screenCondition = new ScreenCondition();
                        SyridexGetCommodityModel.ResultsBean resultsBean = results.get(i);

                        // Each server item becomes an unselected option whose label is the item's
                        // name and whose parameter is its id as a string.
                        screenCondition.setTitle("福利");
                        screenCondition.setType(type);
                        screenCondition.setContent(resultsBean.getName());
                        screenCondition.setChoice(false);
                        screenCondition.setUpParam(String.valueOf(resultsBean.getId()));

                        conditions.add(screenCondition);
                    }

                    // The "不限" entry is inserted at index 0 after the loop, so it comes first and
                    // is the selected default; its parameter is never set.
                    ScreenCondition screenCondition = new ScreenCondition();
                    screenCondition.setTitle("福利");
                    screenCondition.setType(type);
                    screenCondition.setContent("不限");
                    screenCondition.setChoice(true);
                    conditions.add(0, screenCondition);

                    // Position 2 is the 福利 group only because it is third in salaryStrs, and type
                    // 1 is the only path that calls this method. Replacing the list discards any
                    // choice already made in that group.
                    SiftMoreChoiceModel.SiftMoreChoiceModelDemo sift = adapter.getData().get(2);
                    sift.setScreenConditionList(conditions);
                    adapter.notifyItemChanged(2);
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
     * The who argument is not read; element i of models is applied to adapter position i, so
     * models must follow the adapter's group order and be no longer than it. A null list resets
     * every group instead.
     */
    public void updataDatas(List<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> models, int who) {
        if(models!=null){
            int size = models.size();
            for (int i=0;i<size;i++){
                SiftMoreChoiceModel.SiftMoreChoiceModelDemo modelDemo = models.get(i);
                updataDatasInfo(modelDemo.getScreenConditionList(), i);
            }
        }else{
            resetAdapterDate();
        }
    }


    /**
     * Options are matched by label text, not by position. For example, passing one condition
     * labelled "1-3年" to the work experience group clears all options and then selects only
     * "1-3年". A label that matches nothing leaves the group with no selection, and a repeated
     * label simply selects the same option again.
     */
    public void updataDatasInfo(List<ScreenCondition> models, int who) {
        SiftMoreChoiceModel.SiftMoreChoiceModelDemo model = adapter.getItem(who);
        List<ScreenCondition> screenConditionList = model.getScreenConditionList();
        if (models != null) {
            int size = models.size();
            // An empty list is treated the same as null: the first option is selected and the
            // others are cleared.
            if(size==0){
                int dataSize = screenConditionList.size();
                for (int y = 0; y < dataSize; y++) {
                    if(y==0){
                        screenConditionList.get(y).setChoice(true);
                    }else{
                        screenConditionList.get(y).setChoice(false);
                    }
                }
            }else{
                int dataSize = screenConditionList.size();
                for (int y = 0; y < dataSize; y++) {
                    ScreenCondition screenCondition = screenConditionList.get(y);
                    screenCondition.setChoice(false);
                }

                for (int n = 0; n < size; n++) {
                    for (int y = 0; y < dataSize; y++) {
                        if (TextUtils.equals(screenConditionList.get(y).getContent(),
                                models.get(n).getContent())) {
                            screenConditionList.get(y).setChoice(true);
                        }
                    }
                }
            }
        }else{
            int size = screenConditionList.size();
            for (int y = 0; y < size; y++) {
                if(y==0){
                    screenConditionList.get(y).setChoice(true);
                }else{
                    screenConditionList.get(y).setChoice(false);
                }
            }
        }
        adapter.notifyItemChanged(who);
    }

    /**
     * On API 24 and later, the height becomes the screen height minus the anchor's visible bottom;
     * for example, 1920 minus 300 gives 1620. Earlier versions keep the MATCH_PARENT height set in
     * initPopupWindow.
     */
    @Override
    public void showAsDropDown(View anchor) {
        //兼容7.0版本系统在popwindow的高度计算不准确的问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 获取可显示的界面高度
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            // 设置popwindow的显示高度
            this.setHeight(height);
        }

        super.showAsDropDown(anchor);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_cancel:
                //点击‘取消’按钮，隐藏popupWindow
                dismiss();
                // Cancel does not touch the adapter's selections; it only dismisses the window and
                // resets both indicators.
                fixedTabIndicator.resetAll();
                fixedTabIndicator2.resetAll();
                break;
            case R.id.btn_reset:
                //点击‘重置’按钮，重置为默认第一项
                resetAdapterDate();
                break;
            case R.id.btn_sure:
                //点击‘确定’按钮，获取当前选中的结果
                sureAdapterData();
                break;
        }
    }

    /**
     * Selects index 0 in every group and clears the rest, then redraws all rows because every
     * group may have changed.
     */
    private void resetAdapterDate(){
        List<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> data = adapter.getData();
        int size = data.size();
        for (int i = 0; i < size; i++){
            SiftMoreChoiceModel.SiftMoreChoiceModelDemo siftMoreChoiceModelDemo = data.get(i);
            List<ScreenCondition> screenConditionList = siftMoreChoiceModelDemo.getScreenConditionList();
            int size1 = screenConditionList.size();
            for (int y = 0; y < size1; y++){
                if (y == 0) {
                    screenConditionList.get(y).setChoice(true);
                }else {
                    screenConditionList.get(y).setChoice(false);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void sureAdapterData(){
        List<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> data = adapter.getData();
        ArrayList<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> models = new ArrayList<>();
        int size = data.size();
        for (int i = 0; i < size; i++){
            SiftMoreChoiceModel.SiftMoreChoiceModelDemo siftMoreChoiceModelDemo = data.get(i);
            List<ScreenCondition> screenConditionList = siftMoreChoiceModelDemo.getScreenConditionList();
            // In type 5 the age group's option at index 1 is "自定义". If it is selected with an
            // empty parameter, a toast is shown and the method returns before the listener is
            // called, so nothing is delivered.
            if (type == 5 && TextUtils.equals(siftMoreChoiceModelDemo.getName(), "年龄")){
                ScreenCondition screenCondition = screenConditionList.get(1);
                if (screenCondition.isChoice()){
                    if (TextUtils.isEmpty(screenCondition.getUpParam())){
                        ToastUtil.showCenter(context, "请输入正确的年龄范围");
                        return;
                    }
                }
            }
            // Each group yields a new group object holding only its selected options, or an empty
            // list if none is selected. The options themselves are the same instances held by the
            // adapter, so a listener that changes them also changes the popup's state.
            SiftMoreChoiceModel.SiftMoreChoiceModelDemo siftMoreChoiceModelDemo1 = new SiftMoreChoiceModel.SiftMoreChoiceModelDemo();
            ArrayList<ScreenCondition> demos = new ArrayList<>();
            int size1 = screenConditionList.size();
            for (int y = 0; y < size1; y++){
                ScreenCondition screenCondition = screenConditionList.get(y);
                if (screenCondition.isChoice()){
                    demos.add(screenCondition);
                }
            }
            siftMoreChoiceModelDemo1.setName(data.get(i).getName());
            siftMoreChoiceModelDemo1.setScreenConditionList(demos);
            models.add(siftMoreChoiceModelDemo1);
        }
        if (onItemClickListener != null){
            // The popup type is passed first, so one listener can serve popups of several types.
            onItemClickListener.onItemClick(type, models);
        }
    }

    /**
     * Item clicks need no action here because confirm reads the selection state straight from the
     * adapter's data.
     */
    @Override
    public void onItemClick(int view) {

    }


    /**
     * Receives the popup type and, for each group in adapter order, the group's name and its
     * selected options.
     */
    public interface OnItemClickListener{
        void onItemClick(int view, List<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> models);
    }
}
