/*
 * Lets the user pick welfare or expectation tags from a list fetched from the server. On screens
 * not titled 我的期望 the user can also manage up to five custom welfare names. onCreate binds the
 * views, reads the caller's extras and requests the tag list; getCommodityModel holds that list,
 * and setLablesDatas draws it into flow_layout once the request completes. Tapping a tag goes
 * through init, which enforces limitCount and redraws; the add dialog feeds judgeLogic, which
 * either selects a matching existing tag or posts the new custom name through postCustomWelfare.
 * Saving posts the custom list, then either sends the selection to the server or returns it to the
 * caller with result code 17.
 */
package com.syridex.zhaopin.partactivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.SyridexGetCommodityModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

public class SyridexMyExpectActivity extends Activity implements View.OnClickListener {

    @BindView(R.id.text_top_title1)
    TextView text_top_title1;
    @BindView(R.id.img_title_backup1)
    ImageView img_title_backup1;
    @BindView(R.id.text_top_right1)
    TextView text_top_right1;
    @BindView(R.id.tv_title)
    TextView tv_title;//选择福利标签（已选x/6）
    @BindView(R.id.flow_layout)
    SyridexFlowlayoutUtils flow_layout;
    @BindView(R.id.ll_custom_label)
    LinearLayout ll_custom_label;//自定义标签showOrGone
    @BindView(R.id.tv_custom_label)
    TextView tv_custom_label;//自定义标签（已选x/5）
    @BindView(R.id.tv_add_label)
    TextView tv_add_label;//添加自定义标签
    @BindView(R.id.custom_welfare)
    SyridexFlowlayoutUtils custom_welfare;//自定义福利
    @BindView(R.id.edit_custom)
    EditText edit_custom;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.tv_word_count)
    TextView tv_word_count;
    @BindView(R.id.tv_background)
    TextView tv_background;

    private AlertDialog dialog;
    /**
     * Tag ids preselected by the caller. setLablesDatas marks the matching results as selected on
     * its first run, then sets this to null so later redraws keep the user's own changes.
     */
    private ArrayList<Integer> expectArray;
    /**
     * Never null after initLayoutViews. Entries are removed by their text in showDeleteDialog and
     * sent to the server joined into one string by postCustomWelfare.
     */
    private ArrayList<String> commodityCustom;//自定义福利的数组
    int countWelfare = 0;//推荐自定义福利的数量
    private ArrayList<String> expectStrArray;
    /**
     * Free-text note from the caller. It is copied into edit_custom so it can be edited, and is
     * returned or posted trimmed when saving.
     */
    private String expect;
    /**
     * The value 我的期望 selects type 1 and hides the custom-label section; any other value selects
     * type 2.
     */
    private String title;
    /**
     * Only its emptiness is tested, in saveExpect.
     */
    private String saveTrue;
    private LayoutInflater mInflater;
    /**
     * Null until the tag request delivers onNext. Every method that reads getResults from it
     * depends on that response having arrived.
     */
    private SyridexGetCommodityModel getCommodityModel;//福利标签以及自定义福利标签解析bean


    /**
     * Upper bound enforced in init: 10 when SyridexUtil.checkIsCompany is true, otherwise 6.
     */
    private int limitCount = 0;//福利标签选择个数
    /**
     * Also sent as the request argument in getViewDatasByUrl, so it must be set by initLayoutViews
     * before that request starts, which is the order onCreate follows.
     */
    private int type;//1:期望标签，2：福利标签


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard closed when the screen opens, even though edit_custom can take
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_syridex_my_expect);
        Eyes.setStatusBarLightMode(this);
        // Must run before initLayoutViews and bindViewListeners, because both use the bound views.
        ButterKnife.bind(this);
        initLayoutViews();
        bindViewListeners();
        //加载福利标签以及自定义福利默认数据

        getViewDatasByUrl();
    }

    public void initLayoutViews() {
        //选择福利标签
        if (SyridexUtil.checkIsCompany(SyridexMyExpectActivity.this)) {//公司可选的数量
            limitCount = 10;
        } else //招聘者
        {
            limitCount = 6;
        }
        mInflater = LayoutInflater.from(SyridexMyExpectActivity.this);
        Intent intent = getIntent();
        expectArray = intent.getIntegerArrayListExtra("expectArray");
        expectStrArray = intent.getStringArrayListExtra("expectStrArray");
        commodityCustom = intent.getStringArrayListExtra("commodityCustom");
        if (commodityCustom == null)//防止空指针
        {
            commodityCustom = new ArrayList<>();
        }
        expect = intent.getStringExtra("expect");
        title = intent.getStringExtra("title");
        saveTrue = intent.getStringExtra("saveTrue");//空的直接返回结果，非空保存信息
        //拿到自定义标签的个数
        initCustomLabel(1);

        text_top_title1.setText(title);
        // Besides picking type, this decides whether the 100-character note field and its counter
        // are shown. They are shown only for the 我的期望 title; other titles show tv_background
        // instead.
        if (TextUtils.equals(title, "我的期望")) {//招聘者
            type = 1;
            edit_custom.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            tv_word_count.setVisibility(View.VISIBLE);
        } else//公司界面
        {
            type = 2;
            edit_custom.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            tv_word_count.setVisibility(View.GONE);
            tv_background.setVisibility(View.VISIBLE);
        }
        text_top_right1.setText("保存");

        //如果之前有备注上次的期望就填上去，但是可修改可删除
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.expect_hint));
        RelativeSizeSpan span = new RelativeSizeSpan(1.2f);
        // Scales the first 15 characters of the hint by 1.2. setSpan throws
        // IndexOutOfBoundsException if the expect_hint string is shorter than 15 characters.
        spannableString.setSpan(span, 0, 15, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        edit_custom.setHint(spannableString);
        if (!TextUtils.isEmpty(expect)) {
            edit_custom.setText(expect);
            // Places the cursor after the restored text so further typing appends to it.
            edit_custom.setSelection(expect.length());
        }
    }

    /**
     * Rebuilds the custom chips from scratch from commodityCustom: all old views are removed and
     * one chip is inflated per entry. It is called again after each deletion and after each
     * successful upload. The argument is not read.
     */
    void initCustomLabel(int type1) {
        if (commodityCustom == null) {
            return;
        }
        int size = commodityCustom.size();
        custom_welfare.removeAllViews();
        for (int i = 0; i < size; i++) {
            View view = mInflater.inflate(R.layout.biaoqian_have_done_select2, custom_welfare, false);
            TextView text = view.findViewById(R.id.bhds_text);
            if (!TextUtils.isEmpty(commodityCustom.get(i))) {
                text.setText(commodityCustom.get(i));
            }
            custom_welfare.addView(view);
            // The listener captures this chip's TextView, so the delete dialog later removes the
            // name that is shown on the chip.
            view.setOnClickListener(view1 -> {//点击弹出删除确认框
                showDeleteDialog(text, "是否确认删除该福利标签？", "取消", "确定");
            });
        }
        // Shows the current size against the five-entry cap checked in onClick; for example, two
        // names give 自定义标签（2/5）.
        tv_custom_label.setText("自定义标签（" + size + "/5）");
    }

    void showDeleteDialog(TextView textViewSelected, String messageTitle, String adviseTitle, String adviseTitle2) {
        // A new local dialog is built on each tap and is separate from the dialog field used by
        // the add-label input.
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_default);
        RelativeLayout rel_cancel = window.findViewById(R.id.rel_cancel);
        RelativeLayout rel_goto_shenhe = window.findViewById(R.id.rel_goto_shenhe);
        TextView text_not_login = window.findViewById(R.id.text_not_login);
        TextView text_goto_login = window.findViewById(R.id.text_goto_login);
        TextView text_state_title = window.findViewById(R.id.text_state_title);
        text_state_title.setText(messageTitle);//提示语设置
        text_not_login.setText(adviseTitle);//取消按钮文字
        text_goto_login.setText(adviseTitle2);//确定按钮文字

        rel_cancel.setOnClickListener(view -> dialog.dismiss());
        rel_goto_shenhe.setOnClickListener(view -> {
            // List.remove(Object) drops only the first entry equal to the chip text. The removal
            // stays local until postCustomWelfare sends the list, which saveExpect does when
            // saving.
            commodityCustom.remove(textViewSelected.getText().toString());
            initCustomLabel(0);
            dialog.dismiss();
        });
    }

    /**
     * Opens the input dialog for a new custom name and stores it in the dialog field and
     * et_welfare, both of which judgeLogic and postCustomWelfare use later.
     */
    void showLoginDialog() {
        dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        dialog.show();
        // Clearing these flags lets the EditText inside the dialog take focus and receive the soft
        // keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.input_welfare_label);
        et_welfare = window.findViewById(R.id.et_welfare);
        TextView tv_save = window.findViewById(R.id.tv_save);
        ImageView iv_close = window.findViewById(R.id.iv_close);

        // Asks for the keyboard again 200 ms after the dialog is shown, in addition to the show
        // listener below.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                showKeyboard(et_welfare);
            }
        }, 200);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(et_welfare, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        //保存选择的
        tv_save.setOnClickListener(view -> {
            String trim = et_welfare.getText().toString().trim();
            // The length check uses the trimmed text: "包吃" (2) and "包吃住" (3) pass, while "a" or a
            // seven-character name shows the toast and keeps the dialog open.
            if (TextUtils.isEmpty(trim) || trim.length() < 2 || trim.length() > 6) {
                ToastUtil.show(this, "请输入2-6个字的福利");
            } else {//检测是否已经有该福利了


                // Needs the label list from getViewDatasByUrl. getCommodityModel is assigned only
                // in that request's onNext. Until then an empty list is used.
                List<SyridexGetCommodityModel.ResultsBean> results = getCommodityModel != null
                        ? getCommodityModel.getResults() : new ArrayList<>();
                int size = results.size();
                int selectCount = 0;
                List<String> stringsSelect = new ArrayList<>();//已选的标签名字数组
                List<String> stringsAll = new ArrayList<>();//未选的标签名字数组
                List<Integer> stringsAllId = new ArrayList<>();//未选的标签ID数组
                List<Integer> stringsSelectId = new ArrayList<>();//已选的标签ID数组
                // Splits the server tags into selected and unselected name lists, and counts the
                // selected ones; for example, five tags with two selected give selectCount 2. The
                // selected ids are collected but not passed on.
                for (int i = 0; i < size; i++) {
                    if (results.get(i).isSelect()) {
                        selectCount++;
                        stringsSelect.add(results.get(i).getName());
                        stringsSelectId.add(results.get(i).getId());
                    } else {
                        stringsAll.add(results.get(i).getName());
                        stringsAllId.add(results.get(i).getId());
                    }
                }
                boolean canPost = true;//是否可以post给后台
                // The two calls differ only in the first argument. That argument decides whether
                // judgeLogic also compares the new name against the existing custom names.
                if (commodityCustom == null || commodityCustom.size() == 0) {//没有自定义标签，先检测已选标签，再检测未选标签
                    judgeLogic(false, stringsSelect, stringsAll, stringsAllId, selectCount, canPost, dialog);

                } else {//有自定义标签
                    judgeLogic(true, stringsSelect, stringsAll, stringsAllId, selectCount, canPost, dialog);
                }

            }
        });

        iv_close.setOnClickListener(view -> {
            SyridexUtil.hideInput(this, et_welfare);
            dialog.dismiss();
        });
    }

    /**
     * Runs three duplicate checks on the trimmed input, in order: selected tags, unselected tags,
     * then custom names when asked. Any match clears the local canPost, which is a value copy, and
     * only a pass with no match posts the name. A match in the unselected tags may select that tag
     * instead of adding a custom one.
     */
    void judgeLogic(boolean isCustomWelfare, List<String> stringsSelect, List<String> stringsAll,
                    List<Integer> stringsAllId,
                    int selectCount, boolean canPost, AlertDialog dialog1) {
        //先检测已选标签
        int size1 = stringsSelect.size();
        String trim = et_welfare.getText().toString().trim();
        // A match with a selected tag only warns. The break exits this loop, but the later loops
        // still run.
        for (int idx = 0; idx < size1; idx++) {
            if (TextUtils.equals(trim, stringsSelect.get(idx))) {
                ToastUtil.show(this, "您已有该标签，请勿重复添加");
                canPost = false;
                break;
            }
        }
        //检测未选标签，可能直接选上
        for (int i = 0; i < stringsAll.size(); i++) {
            if (TextUtils.equals(trim, stringsAll.get(i))) {
                // This fixed test of 10 is separate from limitCount; init still applies limitCount
                // when the tag is selected, so with limitCount 6 and 6 tags already selected, init
                // refuses.
                if (selectCount < 10) {
                    ToastUtil.show(this, "该标签已存在，已为您自动选中");
                    //选中该tag
                    List<SyridexGetCommodityModel.ResultsBean> results = getCommodityModel.getResults();
                    for (int j = 0; j < results.size(); j++) {
                        if (results.get(j).getName().equals(trim)) {
                            // Every index whose name equals the input goes through init, so
                            // duplicate names in the results each get toggled.
                            init(j);
                        }
                    }
                    // The input dialog closes only when the existing tag is auto-selected; the
                    // over-limit branch leaves it open.
                    if (dialog1 != null) {//输入已存在的标签后自动选择并关闭输入框
                        dialog1.dismiss();
                    }
                } else {
                    ToastUtil.show(this, "该标签已存在，请选择已有标签");
                }
                canPost = false;
                break;
            }
        }
        //判断自定义福利中是否已有相同的
        if (isCustomWelfare) {
            // Compares against the custom names already in commodityCustom, so "包吃" cannot be
            // added twice.
            for (int i1 = 0; i1 < commodityCustom.size(); i1++) {
                if (TextUtils.equals(trim, commodityCustom.get(i1))) {
                    ToastUtil.show(this, "您已有该标签，请勿重复添加");
                    canPost = false;
                    break;
                }
            }
        }
        // When posting, the dialog is passed through so that it is closed only after the server
        // answers.
        if (canPost) {
            postCustomWelfare(dialog1);
        }
    }

    /**
     * Set each time showLoginDialog runs and never cleared, so it stays non-null once the add
     * dialog has been opened.
     */
    EditText et_welfare;

    /**
     * Sends the whole custom list to updateEnterprise, keyed by the user's eid. A non-null dialog
     * means a new name from the input field is appended to the list first; saveExpect passes null,
     * which sends the list unchanged.
     */
    void postCustomWelfare(AlertDialog dialog) {
        if (et_welfare != null) {
            // The name is added before the request, so it stays in commodityCustom whatever the
            // server answers; only the redraw and the dialog closing wait for onNext.
            if (!TextUtils.isEmpty(et_welfare.getText().toString().trim()) && dialog != null) {//dialog为空时只上传已有的自定义福利
                commodityCustom.add(et_welfare.getText().toString().trim());
            }
        }

        OkRequestParams okHttpParams = new OkRequestParams();
        okHttpParams.put("id", SyridexUtil.getEid(this));
        // On the company screen (type 2) an empty list is sent too, as an empty field, so deleting
        // the last label clears it. The job seeker's screen shows no custom labels and sends none.
        if (commodityCustom != null && (commodityCustom.size() != 0 || type == 2)) {
            String s = commodityCustom.toString();
            // ArrayList.toString gives "[a, b]", so cutting the first and last character leaves
            // the comma-separated names: ["包吃", "包住"] becomes "包吃, 包住", sent as a single
            // commodityCustom field, and [] becomes "".
            String subString = s.substring(1, s.length() - 1);//去掉首尾的[]
            okHttpParams.put("commodityCustom", subString);
            RetrofitHelper.getServer().updateEnterprise(
                    okHttpParams
            ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {//回调信息
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        // Only a response reaching onNext redraws the custom chips and closes the
                        // input dialog; onError does nothing, so the dialog stays open.
                        @Override
                        public void onNext(ResponseBody entity) {
                            //只重新加载自定义福利
                            initCustomLabel(0);
                            if (et_welfare != null) {
                                SyridexUtil.hideInput(SyridexMyExpectActivity.this, et_welfare);
                            }
                            if (dialog != null) {
                                dialog.dismiss();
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
     * Makes the field focusable in touch mode before requestFocus; otherwise the focus request may
     * be refused in touch mode and no keyboard appears.
     */
    public void showKeyboard(EditText edt_s) {
        if (edt_s != null) {
            edt_s.setFocusable(true);
            edt_s.setFocusableInTouchMode(true);
            edt_s.requestFocus();
            SyridexUtil.ShowKeyboard(edt_s);
        }
    }

    /**
     * Routes the back arrow, the save text and the add-label button to onClick, and keeps
     * tv_word_count in step with edit_custom.
     */
    public void bindViewListeners() {
        img_title_backup1.setOnClickListener(this);
        text_top_right1.setOnClickListener(this);
        tv_add_label.setOnClickListener(this);
        edit_custom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter is rewritten on every change and may exceed 100, because typing is
                // not blocked; saveExpect rejects the text later.
                int length = s.length();
                tv_word_count.setText(length + "/100");
                if (length > 100) {
                    String string = tv_word_count.getText().toString();
                    SpannableString spannableString = new SpannableString(string);
                    // Only the number before the slash turns red: for "101/100", indexOf("/") is
                    // 3, so characters 0 to 2 ("101") are colored.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FB6749")), 0, string.indexOf("/"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//超出字数时计数标红
                    tv_word_count.setText(spannableString);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Fetches the tag list for the current type. onNext only stores the model; drawing waits for
     * onComplete, so an error leaves getCommodityModel null and the tag area empty.
     */
    private void getViewDatasByUrl() {
        //获取福利标签

        RetrofitHelper.getServer().getCommodities(
                String.valueOf(type)
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SyridexGetCommodityModel>() {//回调信息
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SyridexGetCommodityModel entity) {
                        // Later code reads and changes the selection flags on this model's results
                        // directly, so it is the single source of the selection state.
                        getCommodityModel = entity;
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Passes the response status to checkLoginIsSuccess before drawing, then
                        // draws with argument 0 so that the count title and the custom-section
                        // visibility are also set.
                        if (getCommodityModel != null) {
                            SyridexUtil.checkLoginIsSuccess(getCommodityModel.getStatus(), SyridexMyExpectActivity.this);//考虑到失败时的状态码
                            setLablesDatas(0);
                        }
                    }
                });
    }

    /**
     * Redraws every tag chip in flow_layout from getCommodityModel. The argument shadows the type
     * field: 0 means a first draw, which also writes the count title and the custom-section
     * visibility, and 1 comes from init, which writes the title itself.
     */
    private void setLablesDatas(int type) {
        List<SyridexGetCommodityModel.ResultsBean> results = getCommodityModel.getResults();
        int size = results.size();

        TextView textView;
        flow_layout.removeAllViews();
        // The company branch and the other branch differ only in the drawing loop. The company
        // branch shows every tag, while the other branch hides four named tags unless they are
        // already selected.
        if (SyridexUtil.checkIsCompany(this)) {//公司界面
            if (expectArray != null) {
                int size2 = expectArray.size();
                for (int i = 0; i < size2; i++) {
                    Integer select = expectArray.get(i);
                    int size1 = results.size();
                    for (int j = 0; j < size1; j++) {
                        // Marks a result as selected when its id is among the caller's ids; for
                        // example, ids [3, 7] select the results with ids 3 and 7.
                        if (select == results.get(j).getId()) {
                            results.get(j).setSelect();//当第一次进入有数组的时候
                        }
                    }
                }
            }
            // Clearing this here makes the preselection apply only once, so taps handled by init
            // are not overwritten on the next redraw.
            expectArray = null;//数据选择完结以后就应该清空
            expectStrArray = null;
            for (int i = 0; i < size; i++) {
                if (results.get(i).isSelect()) {
                    textView = (TextView) LayoutInflater.from(this).inflate(R.layout.biaoqian_tv_item11, flow_layout, false);
                } else {
                    textView = (TextView) LayoutInflater.from(this).inflate(R.layout.biaoqian_tv_item10, flow_layout, false);
                }
                textView.setText(results.get(i).getName());
                // The tag holds the index into getResults, which onClick passes to init; the index
                // stays valid as long as the results list is not reordered.
                textView.setTag(i);
                ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                ViewGroup.MarginLayoutParams margin;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    margin = (ViewGroup.MarginLayoutParams) layoutParams;
                } else {
                    // Wraps the params when they lack margins, so addView always gets
                    // MarginLayoutParams.
                    margin = new ViewGroup.MarginLayoutParams(layoutParams);
                }
                textView.setOnClickListener(this);
                flow_layout.addView(textView, margin);
            }
            // The custom section is shown or hidden by the title, not by the company check above.
            if (type == 0)//第一次加载
            {
                int selectCount = 0;
                for (int i = 0; i < results.size(); i++) {
                    boolean select = results.get(i).isSelect();
                    if (select) {
                        selectCount++;
                    }
                }
                tv_title.setText("选择福利标签（" + selectCount + "/" + limitCount + "）");
                if (TextUtils.equals(title, "我的期望"))//招聘者界面
                {
                    ll_custom_label.setVisibility(View.GONE);
                } else {
                    ll_custom_label.setVisibility(View.VISIBLE);
                }
            }
        } else//招聘者界面
        {
            if (expectArray != null) {
                int size2 = expectArray.size();
                for (int i = 0; i < size2; i++) {
                    Integer select = expectArray.get(i);
                    int size1 = results.size();
                    for (int j = 0; j < size1; j++) {
                        if (select == results.get(j).getId()) {
                            results.get(j).setSelect();//当第一次进入有数组的时候
                        }
                    }
                }
            }
            expectArray = null;//数据选择完结以后就应该清空
            expectStrArray = null;
            for (int i = 0; i < size; i++) {
                if (results.get(i).isSelect()) {
                    textView = (TextView) LayoutInflater.from(this).inflate(R.layout.biaoqian_tv_item11, flow_layout, false);
                    textView.setText(results.get(i).getName());
                    textView.setTag(i);
                    ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                    ViewGroup.MarginLayoutParams margin;
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        margin = (ViewGroup.MarginLayoutParams) layoutParams;
                    } else {
                        margin = new ViewGroup.MarginLayoutParams(layoutParams);
                    }
                    textView.setOnClickListener(this);
                    flow_layout.addView(textView, margin);
                } else {
                    // These four names are left out of the list while unselected; they appear only
                    // when a preselected id or an earlier tap has marked them, as the selected
                    // branch above draws every selected tag.
                    if (results.get(i).getName().equals("按时发薪") || results.get(i).getName().equals("不出差")
                            || results.get(i).getName().equals("不加班") || results.get(i).getName().equals("接孩子可以早下班")) {
                        continue;
                    }
                    textView = (TextView) LayoutInflater.from(this).inflate(R.layout.biaoqian_tv_item10, flow_layout, false);
                    textView.setText(results.get(i).getName());
                    textView.setTag(i);
                    ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                    ViewGroup.MarginLayoutParams margin;
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        margin = (ViewGroup.MarginLayoutParams) layoutParams;
                    } else {
                        margin = new ViewGroup.MarginLayoutParams(layoutParams);
                    }
                    textView.setOnClickListener(this);
                    flow_layout.addView(textView, margin);
                }
            }
            // Same first-draw steps as in the company branch: count the selected tags and set the
            // custom-section visibility.
            if (type == 0)//第一次加载
            {
                int selectCount = 0;
                for (int i = 0; i < results.size(); i++) {
                    boolean select = results.get(i).isSelect();
                    if (select) {
                        selectCount++;
                    }
                }
                tv_title.setText("选择福利标签（" + selectCount + "/" + limitCount + "）");
                if (TextUtils.equals(title, "我的期望"))//招聘者界面
                {
                    ll_custom_label.setVisibility(View.GONE);
                } else {
                    ll_custom_label.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Tag chips are matched by the id tv_label_expect and identified by their tag index; the
        // fixed buttons are matched by their own ids.
        switch (view.getId()) {
            case R.id.img_title_backup1:
                finish();
                break;
            case R.id.text_top_right1://保存
                saveExpect();
                break;
            case R.id.tv_add_label:
                if (commodityCustom != null) {//先检查已有的，再检查后台推荐的
                    //最多5个
                    if (commodityCustom.size() >= 5 || commodityCustom.size() + countWelfare >= 5) {
                        ToastUtil.show(this, "您最多可以添加5条自定义福利哦");
                        return;
                    }
                }
                //添加自定义标签
                showLoginDialog();//弹出输入框
                break;
            case R.id.tv_label_expect:
                //更新当前节点数据，在进行更新
                init((Integer) view.getTag());
                break;
        }
    }

    /**
     * Always sends the custom list first, then validates the selection and the note before saving.
     * A refused save therefore has already posted the custom labels.
     */
    private void saveExpect() {//封装保存数据方法
        // With a null dialog nothing is appended; the current list is sent, or an empty field on
        // type 2.
        postCustomWelfare(null);//上报自定义标签，公司界面没有时上报空的
        if (getCommodityModel != null) {//空指针异常
            List<SyridexGetCommodityModel.ResultsBean> results = getCommodityModel.getResults();
            ArrayList<Integer> expectArray1 = new ArrayList<>();
            ArrayList<String> expectArrayStr = new ArrayList<>();
            int size = results.size();
            int selectCount = 0;
            for (int i = 0; i < size; i++) {
                if (results.get(i).isSelect()) {
                    expectArray1.add(results.get(i).getId());//已选标签id
                    expectArrayStr.add(results.get(i).getName());//已选标签名字
                    selectCount++;
                }
            }
            // The length test uses the untrimmed text, while the values posted or returned below
            // are trimmed.
            String expectStr = edit_custom.getText().toString();
            if (selectCount == 0) {//判断是否没有选择直接退出
                if (SyridexUtil.checkIsCompany(this)) {
                    ToastUtil.showCenter(this, "请至少选择一项福利哦");
                } else {
                    ToastUtil.showCenter(this, "请至少选择一项期望标签哦");
                }
            } else if (expectStr.length() > 100) {
                ToastUtil.showCenter(this, "请填写100字以内的期望哦");
            } else if (!TextUtils.isEmpty(saveTrue)) {//自己的求职期望
                OkRequestParams okHttpParams = new OkRequestParams();
                if (expectArray1.size() > 0) {
                    int size1 = expectArray1.size();
                    for (int i = 0; i < size1; i++) {
                        // Each selected id becomes an indexed field: ids [12, 40] give
                        // resumeExpectCommodities[0].commodityId=12 and
                        // resumeExpectCommodities[1].commodityId=40.
                        okHttpParams.put(String.format("resumeExpectCommodities[%d].commodityId", i), String.valueOf(expectArray1.get(i)));
                    }
                }

                okHttpParams.put("expectString", edit_custom.getText().toString().trim());
                okHttpParams.put("uid", SyridexUtil.getEid(this));
                okHttpParams.put("id", SyridexUtil.getResumeId(this));

                //添加两个参数
                okHttpParams.put("modifyCommodity", "1");
                // These two fields are fixed at "1" on every resume update sent from here.
                okHttpParams.put("commodityTagging", "1");

                RetrofitHelper.getServer().updateResumeInfo(
                        okHttpParams
                ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {//回调信息
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(ResponseBody entity) {
                                finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            } else {//招聘信息
                // The extra keys match those read in initLayoutViews, so the caller can pass the
                // result back in when it opens this screen again.
                Intent intent1 = new Intent();
                intent1.putStringArrayListExtra("expectStrArray", expectArrayStr);
                intent1.putIntegerArrayListExtra("expectArray", expectArray1);
                intent1.putExtra("expect", edit_custom.getText().toString().trim());
                intent1.putStringArrayListExtra("commodityCustom", commodityCustom);
                // The caller must check result code 17 to tell a save from a back press, which
                // finishes without setting a result.
                setResult(17, intent1);
                finish();
            }
        } else {//空指针的时候不知道用户选了还是没选，让用户重新选择福利或期望
            if (SyridexUtil.checkIsCompany(this)) {
                ToastUtil.showCenter(this, "请至少选择一项福利哦");
            } else {
                ToastUtil.showCenter(this, "请至少选择一项期望标签哦");
            }
        }
    }

    /**
     * 切换一个标签的选中状态，并更新已选个数
     */
    private void init(int position) {
        // Counts the selected tags before changing anything, so that the limit is checked against
        // the state before the tap.
        List<SyridexGetCommodityModel.ResultsBean> results = getCommodityModel.getResults();
        //获取已经选择的个数
        int size = results.size();
        int selectCount = 0;
        for (int i = 0; i < size; i++) {
            boolean select = results.get(i).isSelect();
            if (select) {
                selectCount++;
            }
        }
        // Only new selections are limited: with limitCount 6 and 6 selected, tapping an unselected
        // tag is refused, while tapping a selected one still goes on to setSelect.
        if (!results.get(position).isSelect() && selectCount >= limitCount) {//没选择时候已经超过限额，不给选择
            ToastUtil.showCenter(this, "不要贪心哦，最多只能选择" + limitCount + "项！");//公司端10个，其他6个
        } else {
            results.get(position).setSelect();

            // Redraws with argument 1, which skips the title update in setLablesDatas, so the
            // count is computed again just below.
            setLablesDatas(1);//重新加载页面
            int selectCount1 = 0;
            for (int i1 = 0; i1 < results.size(); i1++) {
                boolean select1 = results.get(i1).isSelect();
                if (select1) {
                    selectCount1++;
                }
            }
            tv_title.setText("选择福利标签（" + selectCount1 + "/" + limitCount + "）");
        }
    }
}
