/*
 * Builds a full-width popup of filter groups for one of four list kinds, chosen by the
 * constructor's type, and reports the picked options back through OnItemClickListener. Each group
 * comes from three parallel tables: labels, option texts and request parameters. loadData turns
 * them into group models held by a MoreConditionChoiceAdapter, which is where all selection state
 * lives. For type 1 the last group starts empty and is filled later by a network call. Callers can
 * push in an earlier selection with updataDatas; the reset button returns every group to its first
 * option, and the confirm button collects each group's chosen options for the listener.
 */
package com.syridex.zhaopin.views;

import android.app.ActionBar;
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
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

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

public class MoreChoiceHomePagePopupWindow extends PopupWindow implements View.OnClickListener,MoreConditionChoiceAdapter.OnItemClickListener {


    /**
     * Used for inflating, the toast, the login-status check and the adapter, and held for the
     * popup's lifetime.
     */
    private Context context;

    /**
     * Holds the group list and every option's chosen flag; all reads and writes of selection state
     * below go through it.
     */
    private MoreConditionChoiceAdapter adapter;

    /**
     * Picks which table set feeds the groups (1 to 4) and is stamped onto every option and onto
     * the adapter; any other value leaves the list without data from this class.
     */
    private int type;

    /**
     * May stay null, in which case confirming sends no callback and does not close the popup.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Labels for type 1. Row i of userContent and userUrl belongs to label i, so the three arrays
     * must keep the same length and order.
     */
    private String[] userStr ={"视频筛选", "预计到手", "底薪", "经验要求", "学历要求", "企业规模", "福利"};
    /**
     * Option texts for each type 1 group; column 0 is the catch-all option chosen by default. The
     * last row is empty because getCommodityData fills that group from the server.
     */
    private String[][] userContent = {{"全部", "有视频"},
                                {"全部", "1-2千", "2-3千", "3-5千", "5-8千", "8千-1.2万", "1.2-2万", "2万以上"},
                                {"全部", "1千以下", "1-2千", "2-2.5千", "2.5-3千", "3-4千", "4-6千", "6千以上"},
                                {"全部", "无经验", "1年以内", "1-3年", "3-5年", "5-10年", "10年及以上"},
                                {"全部", "初中及以下", "高中", "中专", "大专", "本科", "硕士及以上"},
                                {"全部", "20人以下", "20-99人", "100-499人", "500-999人", "1000人以上"},
                                {} };
    /**
     * Request parameters that match userContent cell by cell, with an empty string in column 0 for
     * the catch-all option. Each row needs at least as many entries as its text row, or loadData
     * indexes past its end.
     */
    private String[][] userUrl ={{"", "1"}, {"", "1000-2000", "2000-3000", "3000-5000", "5000-8000", "8000-12000", "12000-20000", "20000-+"},
                                {"", "0-1000", "1000-2000", "2000-2500", "2500-3000", "3000-4000", "4000-6000", "6000-+"},
                                {"", "0", "1", "2","3","4", "5"}, {"", "1", "2", "3","4","5", "6"}, {"", "1", "2", "3","4","5"}, {}};

    /**
     * Type 2 labels, paired by index with companyContent and companyUrl; unlike type 1, no group
     * here is filled from the server.
     */
    private String[] companyStrs = {"视频筛选", "性别", "工作经验", "年龄", "学历要求"};
    private String[][] companyContent ={{"全部", "有视频"},
                                        {"全部", "帅哥", "美女"},
                                        {"全部", "应届生", "1年以内", "1-3年", "3-5年", "5-10年", "10年以上"},
                                        {"全部", "16-20岁", "21-25岁", "26-30岁", "31-40岁", "41-50岁", "51岁以上"},
                                        {"全部", "初中及以下", "高中", "中专/技校", "大专", "本科", "硕士及以上"}};
    /**
     * Parameters for companyContent, under the same shape rule as userUrl.
     */
    private String[][] companyUrl ={{"", "1"}, {"", "0", "1"}, {"", "0", "0-1", "1-3","3-5","5-10", "11"}, {"", "16-20", "21-25", "26-30","31-40","41-50", "51-+"}, {"", "1", "2", "3","4","5", "6"}};

    /**
     * Type 3 tables use the same index pairing; here column 0 reads 不限 rather than 全部.
     */
    private String[] partJobStr = {"工作时间", "结算方式", "性别要求", "身份要求", "学历要求", "健康证"};
    private String[][] partJobContent = {{"不限", "每天", "工作日", "双休日"},
                                {"不限", "日结", "周结", "月结", "次日结", "半月结", "完工结"},
                                {"不限", "男生可做", "女生可做"},
                                {"不限", "学生可做", "非学生可做"},
                                {"不限", "初中及以下", "高中", "中专", "大专", "本科", "硕士及以上"},
                                {"不限", "不需要", "需要"}};
    private String[][] partJobUrl = {{"", "0", "1", "2"}, {"", "0", "1", "2", "3" ,"4", "5"}, {"", "1", "2"}, {"", "1", "2"}, {"", "1", "2", "3","4","5", "6"}, {"", "0", "1"}};

    /**
     * Type 4 tables; sureAdapterData checks the second option of the 年龄 group for a non-empty
     * parameter before it confirms.
     */
    private String[] partJobComStr = {"性别", "身份", "年龄", "学历"};
    private String[][] partJobComContent = {{"不限", "美女", "帅哥"},
                                {"不限", "在校生", "已毕业"},
                                {"不限", "自定义"},
                                {"不限", "初中及以下", "高中", "中专", "大专", "本科", "硕士及以上"}};
    private String[][] partJobComUrl = {{"", "1", "0"}, {"", "1", "2"}, {"", "1"}, {"", "1", "2", "3","4","5", "6"}};

    /**
     * The order matters: initPopupWindow creates the adapter that initPopupWindowData fills, so
     * swapping the two calls would hit a null adapter.
     */
    public MoreChoiceHomePagePopupWindow(Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
        initPopupWindow();
        initPopupWindowData();
    }

    /**
     * Replaces any earlier listener, so only one listener receives the confirmed selection.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Inflates the layout, sizes the window to the screen width and full height, and wires the
     * list and the three buttons to this object.
     */
    private void initPopupWindow() {

        //加载PopupWindow布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_ppw_home_page_more_choice, null);
        setContentView(contentView);
        //设置宽高
        setWidth(SyridexDensityUtil.getScreenWidthSize(context));
        // Full height is only a starting value; showAsDropDown recomputes it on Android N and
        // later.
        setHeight(ActionBar.LayoutParams.MATCH_PARENT);

        //设置白色背景
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));

        //设置焦点，焦点获取了，就无法触发底层的控件的点击等事件了，包括按钮的点击、listview之类的item点击等等
        //如果不可触摸了，也就是setTouchable()设置为false，那么焦点自然获取不到了。就算setFocusable()设置为true.
        setFocusable(true);

        //设置软键盘弹出模式
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // With an open keyboard the window pans rather than resizing, so the focused field stays
        // in view.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        //--------------PopupWindow其他设置------------------------------------
        //设置可触摸，其实通常都是设置为可触摸
        setTouchable(true);

        //设置点击外部是否关闭PopupWindow
        setOutsideTouchable(true);
        setAnimationStyle(R.style.mypopwindow_anim_style);

        //初始化recyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        RecyclerView recycleChoice = contentView.findViewById(R.id.recycler_choice);
        recycleChoice.setLayoutManager(layoutManager);
        // Created with no data; loadData supplies the groups right after construction. Item clicks
        // come back to onItemClick, which has an empty body here.
        adapter = new MoreConditionChoiceAdapter(context, null);
        adapter.setOnItemClickListener(this);
        ((DefaultItemAnimator) recycleChoice.getItemAnimator()).setSupportsChangeAnimations(false);
        recycleChoice.setAdapter(adapter);

        // All three controls go to onClick, which tells them apart by view id.
        contentView.findViewById(R.id.img_close).setOnClickListener(this);
        TextView btnReset= (TextView) contentView.findViewById(R.id.btn_reset);
        btnReset.setOnClickListener(this);
        TextView btnSure = (TextView) contentView.findViewById(R.id.btn_sure);
        btnSure.setOnClickListener(this);
    }

    /**
     * Types 1 to 4 each pick a table set. Type 1 starts the server request only after loadData,
     * because that request writes into the last group loadData created.
     */
    private void initPopupWindowData() {
        if(type == 1) {
            loadData(userStr, userContent, userUrl);
            getCommodityData();
        }else if(type == 2){
            loadData(companyStrs, companyContent, companyUrl);
        }else if(type == 3){
            loadData(partJobStr, partJobContent, partJobUrl);
        }else if(type == 4){
            loadData(partJobComStr, partJobComContent, partJobComUrl);
        }
    }

    /**
     * Builds one group per label. Despite their names, the parameters are the label, text and
     * parameter tables for the current type. Each option takes its group's label as title, the
     * current type, its text and its parameter, and only column 0 starts chosen. The finished list
     * replaces the adapter's data.
     */
    private void loadData(String[] partJobComStr, String[][] partJobComContent, String[][] partJobComUrl) {
        SiftMoreChoiceModel siftMoreChoiceModel = new SiftMoreChoiceModel();
        List<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> siftMoreChoiceModelDemos = new ArrayList<>();

        int length = partJobComStr.length;
        for(int i = 0; i < length; i++){
            SiftMoreChoiceModel.SiftMoreChoiceModelDemo siftMoreChoiceModelDemo = new SiftMoreChoiceModel.SiftMoreChoiceModelDemo();
            siftMoreChoiceModelDemo.setName(partJobComStr[i]);
            int contentItemLength = partJobComContent[i].length;
            // Groups with these labels are flagged for more than one choice; the other groups are
            // not flagged.
            if (TextUtils.equals(partJobComStr[i], "福利") || TextUtils.equals(partJobComStr[i], "学历要求")
                    || TextUtils.equals(partJobComStr[i], "经验要求") || TextUtils.equals(partJobComStr[i], "工作经验")
                    || TextUtils.equals(partJobComStr[i], "企业规模") || TextUtils.equals(partJobComStr[i], "工作时间")
                    || TextUtils.equals(partJobComStr[i], "结算方式") || TextUtils.equals(partJobComStr[i], "企业规模")
                    || TextUtils.equals(partJobComStr[i], "学历")) {
                siftMoreChoiceModelDemo.setMoreChoice(true);
            }
            if(TextUtils.equals(partJobComStr[i], "福利")){
                // Only the 福利 group gets a sum of 3; the other groups keep the model's default.
                siftMoreChoiceModelDemo.setSum(3);
            }
            List<ScreenCondition> screenConditionList = new ArrayList<>();
            for (int j = 0; j < contentItemLength; j++) {
                ScreenCondition screenCondition = new ScreenCondition();
                // Every option carries its group label, so its group can be known from the option
                // alone.
                screenCondition.setTitle(siftMoreChoiceModelDemo.getName());
                screenCondition.setType(type);
                screenCondition.setContent(partJobComContent[i][j]);
                screenCondition.setUpParam(partJobComUrl[i][j]);
                // For example, type 3's 结算方式 gets seven options, with 不限 chosen and 日结 through 完工结
                // not chosen.
                if (j == 0) {
                    screenCondition.setChoice(true);
                } else {
                    screenCondition.setChoice(false);
                }
                screenConditionList.add(screenCondition);
            }
            siftMoreChoiceModelDemo.setScreenConditionList(screenConditionList);
            siftMoreChoiceModelDemos.add(siftMoreChoiceModelDemo);
        }

        siftMoreChoiceModel.setSiftMoreChoiceModelDemoList(siftMoreChoiceModelDemos);
        adapter.setType(type);
        adapter.updateRes(siftMoreChoiceModel.getSiftMoreChoiceModelDemoList());
    }

    /**
     * Fetches the entries for the 福利 group on an io thread and handles the reply on the main
     * thread, where the adapter can be touched. Errors and completion are ignored, so after a
     * failure that group keeps its empty option list.
     */
    private void getCommodityData() {
        RetrofitHelper.getServer()
                .getCommodities()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SyridexGetCommodityModel>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(SyridexGetCommodityModel syridexGetCommodityModel) {
                        if(syridexGetCommodityModel == null) {
                            return;
                        }
                        int status = syridexGetCommodityModel.getStatus();
                        // The status goes through a login check before the branch below, and only
                        // status 1 rebuilds the group.
                        SyridexUtil.checkLoginIsSuccess(status, context);

                        if (status == 1) {
                            List<SyridexGetCommodityModel.ResultsBean> results = syridexGetCommodityModel.getResults();
                            List<ScreenCondition> screenConditionList = new ArrayList<>();

                            // Each server entry becomes an unchosen option whose parameter is the
                            // entry's id as text.
                            for(int i = 0, partSize = results.size(); i< partSize; i++){
                                ScreenCondition screenCondition = new ScreenCondition();
                                SyridexGetCommodityModel.ResultsBean resultsBean = results.get(i);
                                screenCondition.setTitle("福利");
                                screenCondition.setType(type);
                                screenCondition.setContent(resultsBean.getName());
                                screenCondition.setChoice(false);
                                screenCondition.setUpParam(String.valueOf(resultsBean.getId()));
                                screenConditionList.add(screenCondition);
                            }
                            // A chosen 不限 option goes at the front, so this group follows the same
                            // first-option-is-default rule as the others; this code sets no
                            // parameter on it.
                            ScreenCondition screenCondition = new ScreenCondition();
                            screenCondition.setTitle("福利");
                            screenCondition.setType(type);
                            screenCondition.setContent("不限");
                            screenCondition.setChoice(true);
                            screenConditionList.add(0, screenCondition);

                            // 福利为最后一项
                            int arowFlags = adapter.getItemCount() - 1;
                            adapter.getData().get(arowFlags).setScreenConditionList(screenConditionList);
                            // The whole option list was replaced, so any choice made in this group
                            // before the reply arrived is lost; only this row is rebound.
                            adapter.notifyItemChanged(arowFlags);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 根据已选条件更新各项的选中状态
     */
    public void updataDatas(List<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> siftMoreChoiceModelDemos) {
        // Incoming groups are matched to adapter groups by index, so the list must be in the
        // adapter's order, as sureAdapterData produces it. A null list resets every group instead.
        if(siftMoreChoiceModelDemos != null) {
            for(int i = 0, demoSize= siftMoreChoiceModelDemos.size(); i< demoSize; i++){
                SiftMoreChoiceModel.SiftMoreChoiceModelDemo siftMoreChoiceModelDemo = siftMoreChoiceModelDemos.get(i);
                updataDatasInfo(siftMoreChoiceModelDemo.getScreenConditionList(), i);
            }
        } else {
            resetAdapterDate();
        }
    }

    /**
     * Sets the chosen flags of adapter group i from a list of options chosen earlier. A null or
     * empty list chooses only the first option. Otherwise all flags are cleared, then every
     * adapter option whose text equals any given option's text is chosen. For example, given 日结
     * and 周结 for 结算方式, those two become chosen and 不限 does not. Matching uses the text, not the
     * parameter.
     */
    public void updataDatasInfo(List<ScreenCondition> screenConditionList, int i) {
        List<ScreenCondition> screenConditions = adapter.getItem(i).getScreenConditionList();
        if (screenConditionList != null){
            int length1 = screenConditionList.size();
            if(length1 == 0) {
                length1 = screenConditions.size();
                for (int k = 0; k < length1; k++) {
                    if(k == 0) {
                        screenConditions.get(k).setChoice(true);
                    }else{
                        screenConditions.get(k).setChoice(false);
                    }
                }
            }else {
                length1 = screenConditions.size();
                //先清除所有选中状态
                for (int k = 0; k < length1; k++) {
                    screenConditions.get(k).setChoice(false);
                }

                for (int cL1 = 0; cL1 < screenConditionList.size(); cL1++) {
                    for (int j = 0; j < screenConditions.size(); j++) {
                        if (TextUtils.equals(screenConditions.get(j).getContent(), screenConditionList.get(cL1).getContent())) {
                            screenConditions.get(j).setChoice(true);
                        }
                    }
                }

            }
        }else {
            int length1 = screenConditions.size();
            for (int k = 0; k < length1; k++) {
                if (k == 0) {
                    screenConditions.get(k).setChoice(true);
                } else {
                    screenConditions.get(k).setChoice(false);
                }
            }
        }

        // Rebinds only row i, so a caller updating many groups triggers one rebind per group.
        adapter.notifyItemChanged(i);
    }

    @Override
    public void showAsDropDown(View parent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            parent.getGlobalVisibleRect(visibleFrame);
            int height = parent.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(parent);
    }


    /**
     * Required by the adapter's listener interface; the body is empty.
     */
    @Override
    public void onItemClick(int position) {
    }

    /**
     * Dispatches by view id; ids other than the two buttons and the close image fall through and
     * do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_reset:
                resetAdapterDate();
            break;

            case R.id.btn_sure:
                sureAdapterData();
            break;

            case R.id.img_close:
                dismiss();
            break;
        }
    }

    /**
     * Chooses the first option of every group, clears the rest, and then rebinds the whole list.
     * updataDatas also calls it when given null.
     */
    private void resetAdapterDate() {
        List<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> siftMoreChoiceModelDemos = adapter.getData();
        for (int i = 0, demoSize = siftMoreChoiceModelDemos.size(); i < demoSize; i++) {
            SiftMoreChoiceModel.SiftMoreChoiceModelDemo siftMoreChoiceModelDemo = siftMoreChoiceModelDemos.get(i);
            List<ScreenCondition> screenConditionList = siftMoreChoiceModelDemo.getScreenConditionList();
            int conditionSize = screenConditionList.size();
            for (int j = 0; j < conditionSize; j++) {
                if (j == 0) {
                    screenConditionList.get(j).setChoice(true);
                } else {
                    screenConditionList.get(j).setChoice(false);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Copies each group's chosen options into new group objects, keeping group order and names,
     * and hands that list to the listener. A group with nothing chosen still appears, with an
     * empty list, and updataDatasInfo later treats that as choosing the first option. The lists
     * hold the adapter's own option objects, not copies.
     */
    private void sureAdapterData() {
        List<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> siftMoreChoiceModelDemos = adapter.getData();
        List<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> siftMoreChoiceModelDemoChoice = new ArrayList<>();
        for (int i = 0, demoSize = siftMoreChoiceModelDemos.size(); i < demoSize; i++) {
            SiftMoreChoiceModel.SiftMoreChoiceModelDemo siftMoreChoiceModelDemo = siftMoreChoiceModelDemos.get(i);

            List<ScreenCondition> screenConditionList = siftMoreChoiceModelDemo.getScreenConditionList();
            // For type 4, if the 年龄 group's option at index 1 is chosen it must have a non-empty
            // parameter. Otherwise a toast is shown and nothing is sent or closed.
            if(type == 4 && TextUtils.equals(siftMoreChoiceModelDemo.getName(), "年龄")){
                ScreenCondition screenCondition = screenConditionList.get(1);
                if(screenCondition.isChoice()){
                    if(TextUtils.isEmpty(screenCondition.getUpParam())) {
                        ToastUtil.showCenter(context, "请输入正确的年龄范围");
                        return;
                    }
                }
            }
            SiftMoreChoiceModel.SiftMoreChoiceModelDemo siftMoreChoiceModelDemoItem = new SiftMoreChoiceModel.SiftMoreChoiceModelDemo();
            List<ScreenCondition> screenConditionArrayList = new ArrayList<>();
            for (int j = 0, conditionSize = screenConditionList.size(); j < conditionSize; j++) {
                ScreenCondition screenCondition = screenConditionList.get(j);
                if (screenCondition.isChoice()) {
                    screenConditionArrayList.add(screenCondition);
                }
            }
            siftMoreChoiceModelDemoItem.setName(siftMoreChoiceModelDemos.get(i).getName());
            siftMoreChoiceModelDemoItem.setScreenConditionList(screenConditionArrayList);
            siftMoreChoiceModelDemoChoice.add(siftMoreChoiceModelDemoItem);
        }


        if(onItemClickListener != null) {
            onItemClickListener.onSiftItemClick(siftMoreChoiceModelDemoChoice);
            dismiss();
        }
    }

    /**
     * Receives one entry per group in display order, each holding only its chosen options.
     */
    public interface OnItemClickListener{
        void onSiftItemClick(List<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> siftMoreChoiceModelDemoChoice);
    }
}
