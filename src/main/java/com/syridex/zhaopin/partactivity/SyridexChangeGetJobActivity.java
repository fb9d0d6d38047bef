/*
 * Edits a job seeker's intention (expected positions, work region, expected salary, and "my
 * expectations" tags plus free text) and sends it all in one update request. getBeforData fills
 * the fields and views from the launching Intent's extras. After that, each choice comes back a
 * different way: positions from the child screen on request 26, expectations on result code 17,
 * the region through onSureClick, and salary through the salary dialog's listener. All of these
 * write shared fields that onClick reads when the title's save button is pressed. A successful
 * save returns result 100 to the caller, finishes, and broadcasts an update action.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.models.SyridexMyResumeModelNew;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;
import com.syridex.zhaopin.utils.SyridexToastUtil;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.ObservableScrollView;
import com.syridex.zhaopin.views.dialog.CityChoiceDialog;
import com.syridex.zhaopin.views.dialog.SalarySelectionDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

// 管理求职意向页面
public class SyridexChangeGetJobActivity extends SyridexSwipeCloseActivity implements
        OnWheelChangedListener, ObservableScrollView.ScrollViewListener
        , CityChoiceDialog.OnItemClickListener {
    /**
     * Views bound by ButterKnife.bind in onCreate; they are null until that call, so every method
     * that touches them must run after it.
     */
    @BindView(R.id.text_top_title)        TextView          tv_getJob_title;
    @BindView(R.id.img_title_backup)      ImageView         img_back;
    @BindView(R.id.text_top_regist)       TextView          tv_save;
    @BindView(R.id.flowlayout_change_qiwang_bq) SyridexFlowlayoutUtils flowlayoutUtils;
    @BindView(R.id.tv_change_workcity)       TextView tv_city;
    @BindView(R.id.tv_change_salary)       TextView tv_salary;
    @BindView(R.id.tv_work_city)       TextView tv_work_city;
    @BindView(R.id.tv_my_qiwang)       TextView tv_my_qiwang;
    @BindView(R.id.tv_change_fuli)        TextView tv_fuli;
    @BindView(R.id.iv_red_point)        ImageView iv_red_point;
    /**
     * Four parallel position lists: pos, pos1 (the label shown as a tag), posId and posId1.
     * onClick reads them with the same index, so they must stay the same length.
     */
    private              ArrayList<String>  list_position  = new ArrayList<>();
    private              ArrayList<String>  list_position1 = new ArrayList<>();
    private              ArrayList<Integer> list_positionId;
    private              ArrayList<Integer> list_positionId1;
    /**
     * province, city and district are cleared whenever regions arrive in the extras. From then on
     * the save request takes its region from the mCurrent* fields instead.
     */
    private              String             province       = null;
    private              String             city           = null;
    private              String             district       = null;
    /**
     * is_pos and is_city decide whether the save button is enabled; is_pos reflects whether the
     * position list is non-empty.
     */
    private              boolean            is_pos         = false;
    private              boolean            is_city        = false;
    /**
     * The current region selection. It is seeded from the extras, updated by onSureClick, handed
     * back to the city dialog before each show, and read by onClick when saving.
     */
    String mCurrentCityName;// 当前选中的城市Name
    String mCurrentProviceName;

    /**
     * Created lazily on the first salary click and then reused, so its listener is attached only
     * once.
     */
    private SalarySelectionDialog salaryDialog;
    private int                   mCurrentProviceId;  // 当前选中的省份Id
    private int                   mCurrentCityId;     // 当前选中的城市Id
    /**
     * Names and ids are kept index-aligned; both are cleared and refilled together in getBeforData
     * and onSureClick.
     */
    private List<String> mCurrentAreaNameList = new ArrayList<>();// 当前选中的城区集合
    private ArrayList<Integer> mCurrentAreaIdList   = new ArrayList<>();// 当前选中的城区Id集合

    /**
     * The wheels are compared by identity in onChanged, and the scroll views in onScrollChanged.
     */
    ObservableScrollView scroll1, scroll2;
    WheelView salaryLeft;
    WheelView salaryRight;
    @BindView(R.id.rel_change_exp1)
    View changeExpView;
    /**
     * Resume id passed in by the caller and sent as the "id" request parameter.
     */
    private String resume;
    /**
     * Free-text expectation. It is appended after the tag names for display and sent as
     * "expectString".
     */
    private String except;// 期望
    String TAG = "CitiesActivity";
    /**
     * Parcelled lists read from the launching extras; each is null when the caller did not supply
     * it.
     */
    public  ArrayList<SyridexMyResumeModelNew.DetailBean.ResumeExpectCommoditiesBean> resumeExpectCommodities;
    public  ArrayList<SyridexMyResumeModelNew.DetailBean.ResumeExpectRegionsBean>     resumeExpectRegions;
    /**
     * Built on the first region click and reused, so the picker keeps its state between openings.
     */
    private CityChoiceDialog cityChoiceDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and binding must finish before
        // getBeforData writes into the bound views.
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(true);
        setContentView(R.layout.activity_change_getjob);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        tv_getJob_title.setText("管理求职意向");
        tv_save.setText("保存");
        // Reads the extras and sets every view's initial state, including the save button's
        // enabled flag.
        getBeforData();
        bindListener();
    }

    @Override
    public void bindListener(){
        img_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);
    }

    /**
     * Copies the caller's extras into fields and views. The order matters: salary, then
     * expectations, then region, then positions, and last the save-button check, which depends on
     * flags set by the earlier steps.
     */
    private void getBeforData() {
        super.onResume();
        Bundle bd = this.getIntent().getExtras();
        resume = bd.getString("resume");
        except = bd.getString("except");
        district = bd.getString("district");
        // Bundle.getInt gives 0 for a missing key, so an absent salary lands in the "请选择" branch,
        // not the "面议" one.
        ExpectSalaryMin = bd.getInt("salaryLow");
        ExpectSalaryHigh = bd.getInt("salaryHigh");
        // Both bounds at -1 mean negotiable. Example: 3000 and 4500 display "3000-4500元/月". A
        // minimum of 0 shows the prompt hint and leaves the red dot visible.
        if(ExpectSalaryMin==-1&&ExpectSalaryHigh==-1){
            tv_fuli.setText("面议");
            iv_red_point.setVisibility(View.GONE);
        }else if (ExpectSalaryMin > 0){
            tv_fuli.setText(ExpectSalaryMin+"-"+ExpectSalaryHigh+"元/月");
            iv_red_point.setVisibility(View.GONE);
        }else {
            tv_fuli.setHint("请选择");
            iv_red_point.setVisibility(View.VISIBLE);
        }
        resumeExpectRegions =  bd.getParcelableArrayList("ResumeExpectRegions");
        resumeExpectCommodities = bd.getParcelableArrayList("resumeExpectCommodities");
        // Each tag name is followed by "、". For tags A and B this gives "A、B、", which either joins
        // the free text or has its last character trimmed below.
        StringBuilder stringBuilder = new StringBuilder();
        // 当前选择的tag存储的集合
        if (resumeExpectCommodities!=null) {
            int size = resumeExpectCommodities.size();

            for (int i = 0; i < size; i++) {
                expectStrArray.add(resumeExpectCommodities.get(i).getCommodityStr());
                expectArray.add(resumeExpectCommodities.get(i).getCommodityId());
                stringBuilder.append(resumeExpectCommodities.get(i).getCommodityStr() +"、");
            }

        }

        // With free text x the display becomes "A、B、x". Without it, "A、B、" is trimmed to "A、B".
        // With neither, the prompt view tv_salary stays visible.
        if (!TextUtils.isEmpty(except)){
            tv_my_qiwang.setText(stringBuilder.append(except).toString());
            tv_salary.setVisibility(View.GONE);
        }else if (!TextUtils.isEmpty(stringBuilder.toString())&&stringBuilder.toString().length()>0){
            String substring = stringBuilder.toString().substring(0, stringBuilder.toString()
                    .length() - 1);
            tv_my_qiwang.setText(substring);
            tv_salary.setVisibility(View.GONE);
        }else {
            tv_salary.setVisibility(View.VISIBLE);
        }

        // A label over 15 characters goes in tv_work_city, a shorter one in tv_city; only one of
        // the two is shown.
        if (!TextUtils.isEmpty(district)){
            tv_work_city.setText(district);
            tv_city.setText(district);
            if (district.length()>15) {
                tv_work_city.setVisibility(View.VISIBLE);
                tv_city.setVisibility(View.GONE);
            }else {
                tv_work_city.setVisibility(View.GONE);
                tv_city.setVisibility(View.VISIBLE);
            }
        }
        // Any stored region counts as a chosen region. Province and city are overwritten on each
        // pass, so the last entry's values win, while every entry's district is collected.
        if (resumeExpectRegions!=null&& resumeExpectRegions.size()>0){
            is_city = true;
            province = null;
            city = null;
            district = null;
            mCurrentAreaNameList.clear();
            mCurrentAreaIdList.clear();

            for (int i = 0; i < resumeExpectRegions.size(); i++) {
                SyridexMyResumeModelNew.DetailBean.ResumeExpectRegionsBean bean = resumeExpectRegions.get(i);
                mCurrentProviceName = bean.getProvinceStr();
                mCurrentProviceId = bean.getProvince();
                mCurrentCityName = bean.getCityStr();
                mCurrentCityId = bean.getCity();
                String districtStr = bean.getDistrictStr();
                mCurrentAreaNameList.add(districtStr);
                mCurrentAreaIdList.add(bean.getDistrict());
            }
        }
        // The stored lists are replaced only when both "pos" and "pos1" are present; otherwise the
        // empty defaults remain.
        if (bd.getStringArrayList("pos") != null && bd.getStringArrayList("pos1") != null) {
            list_position = bd.getStringArrayList("pos");
            list_position1 = bd.getStringArrayList("pos1");
            list_positionId = bd.getIntegerArrayList("posId");
            list_positionId1 = bd.getIntegerArrayList("posId1");
            // Tags are rebuilt from the display labels in list_position1. An empty list hides the
            // position row and leaves is_pos false.
            int size = list_position.size();
            if (size > 0) {
                flowlayoutUtils.removeAllViews();
                LayoutInflater inflater = LayoutInflater.from(this);
                for (int i = 0; i < size; i++) {
                    TextView biaoqianTv = (TextView) inflater.inflate(R.layout.biaoqian_tv_item_qiuzhi,
                            flowlayoutUtils, false);
                    biaoqianTv.setText(list_position1.get(i));
                    flowlayoutUtils.addView(biaoqianTv);
                }
                is_pos = true;
                changeExpView.setVisibility(View.VISIBLE);
            } else {
                is_pos = false;
                changeExpView.setVisibility(View.GONE);
            }
        }
        // Saving is enabled only when both positions and a region are known. The orange colour
        // marks it active; the translucent grey marks it disabled.
        if (is_pos && is_city) {
            tv_save.setTextColor(Color.parseColor("#FB6749"));
            tv_save.setEnabled(true);
        } else {
            tv_save.setTextColor(Color.parseColor("#60000000"));
            tv_save.setEnabled(false);
        }
    }

    /**
     * Dispatches clicks on the four option rows by view id. Two launch child screens for a result,
     * and two open dialogs.
     */
    public void onClick_getJob_change(View v) {
        if (v != null) {
            switch (v.getId()) {
                // Both position rows open the same picker (type 0) with the current four lists.
                // Its answer is handled under request code 26.
                case R.id.rel_change_exp://期望选择
                case R.id.rel_change_exp1://期望选择

                    Intent intent = new Intent(SyridexChangeGetJobActivity.this,
                            SyridexHaveDoneActivity.class);
                    Bundle bund = new Bundle();
                    bund.putInt("type", 0);
                    bund.putString("title", "期望职位");
                    bund.putStringArrayList("pos", list_position);
                    bund.putStringArrayList("pos1", list_position1);
                    bund.putIntegerArrayList("posId", list_positionId);
                    bund.putIntegerArrayList("posId1", list_positionId1);
                    intent.putExtras(bund);
                    startActivityForResult(intent, 26);
                    break;
                // Before showing, the dialog is handed the current region via updataNow, so it
                // reopens on the last selection.
                case R.id.rel_change_workcity://期望城市选择
                    if (cityChoiceDialog == null) {
                        cityChoiceDialog = new CityChoiceDialog(this,R.style.dialog);
                        cityChoiceDialog.setOnItemClickListener(this);
                    }
                    cityChoiceDialog.updataNow(mCurrentProviceName,mCurrentCityName,
                            mCurrentAreaNameList,mCurrentProviceId,mCurrentCityId,
                            mCurrentAreaIdList);
                    cityChoiceDialog.show();
                    break;
                case R.id.rel_change_fuli://期望薪资选择
                    if (salaryDialog == null) {
                        salaryDialog = new SalarySelectionDialog(this, R.style.transparentFrameWindowStyle);
                        // A missing or "面议" minimum, or a missing maximum, stores -1/-1 and shows
                        // "面议". Otherwise both strings are parsed, e.g. "3000" and "4500" become
                        // 3000 and 4500 with text "3000-4500元/月".
                        salaryDialog.setOnItemClickListener((min, max) -> {
                            if (TextUtils.equals(min, "面议") || TextUtils.isEmpty
                                    (min)) {
                                ExpectSalaryMin = -1;
                                ExpectSalaryHigh = -1;
                                tv_fuli.setText("面议");
                            } else if (!TextUtils.isEmpty(max) && !TextUtils.isEmpty(min)) {
                                ExpectSalaryMin = Integer.parseInt(min);
                                ExpectSalaryHigh = Integer.parseInt(max);
                                tv_fuli.setText(min + "-" + max + "元/月");
                            } else {
                                ExpectSalaryMin = -1;
                                ExpectSalaryHigh = -1;
                                tv_fuli.setText("面议");
                            }
                            // After any choice the red dot hides, since a salary value now exists.
                            iv_red_point.setVisibility(View.GONE);
                        });
                    }
                    salaryDialog.show();
                    break;
                // Passes the current tag names, tag ids and free text; the edited values come back
                // with result code 17.
                case R.id.rel_change_hope://我的期望
                    intent = new Intent(SyridexChangeGetJobActivity.this, com
                            .syridex
                            .zhaopin.partactivity
                            .SyridexMyExpectActivity.class);
                    intent.putStringArrayListExtra("expectStrArray", expectStrArray);
                    intent.putIntegerArrayListExtra("expectArray", expectArray);
                    intent.putExtra("title", "我的期望");
                    intent.putExtra("expect", except);
                    startActivityForResult(intent, 28);
                    break;

            }
        }
    }

    /**
     * Handles two results: the position picker (request 26) and the expectations screen (checked
     * by result code 17, not by request code).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择期望职位
        if (requestCode == 26) {
            // Without returned data, the previous lists are kept and the tags are rebuilt from
            // them.
            if (data != null) {
                Bundle bund = data.getExtras();
                // The old lists are emptied first, then replaced by the returned ones; the id
                // lists may still be null if the extras never held them.
                list_position.clear();
                list_position1.clear();
                if (list_positionId != null) {
                    list_positionId.clear();
                }
                if (list_positionId1 != null) {
                    list_positionId1.clear();
                }
                list_position = bund.getStringArrayList("pos");
                list_position1 = bund.getStringArrayList("pos1");
                list_positionId = bund.getIntegerArrayList("posId");
                list_positionId1 = bund.getIntegerArrayList("posId1");
            }
            // Rebuilds the tags with the biaoqian_tv_item5 layout and re-evaluates the save button
            // with the same rule as getBeforData.
            int size = list_position.size();
            if (size > 0) {
                flowlayoutUtils.removeAllViews();
                LayoutInflater inflater = LayoutInflater.from(this);
                for (int i = 0; i < size; i++) {
                    TextView biaoqianTv = (TextView) inflater.inflate(R.layout.biaoqian_tv_item5,
                            flowlayoutUtils, false);
                    biaoqianTv.setText(list_position1.get(i));
                    flowlayoutUtils.addView(biaoqianTv);
                }
                is_pos = true;
                changeExpView.setVisibility(View.VISIBLE);
            } else {
                is_pos = false;
                changeExpView.setVisibility(View.GONE);
            }
            if (is_pos && is_city) {
                tv_save.setTextColor(Color.parseColor("#FB6749"));
                tv_save.setEnabled(true);
            } else {
                tv_save.setTextColor(Color.parseColor("#60000000"));
                tv_save.setEnabled(false);
            }
        }
        // The returned arrays replace the stored ones, so a later save sends the new commodity
        // ids.
        if (resultCode == 17) {
            expectArray = data.getIntegerArrayListExtra("expectArray");
            expectStrArray = data.getStringArrayListExtra("expectStrArray");
            except = data.getStringExtra("expect");

            // Items are joined by "、", and the last one gets a trailing "、" only when free text
            // follows. Example: A, B with x gives "A、B、x"; A, B alone gives "A、B".
            int size = expectArray.size();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < size; i++) {
                if (i == size - 1) {
                    if (TextUtils.isEmpty(except)) {
                        stringBuilder.append(expectStrArray.get(i));
                    } else {
                        stringBuilder.append(expectStrArray.get(i) + "、");
                    }
                } else {
                    stringBuilder.append(expectStrArray.get(i) + "、");
                }
            }
            stringBuilder.append(except);
            // If nothing results, the prompt reads "请填写" and stays visible instead of the summary.
            if (TextUtils.isEmpty(stringBuilder.toString())) {
                tv_salary.setText("请填写");
                tv_salary.setVisibility(View.VISIBLE);
            } else {
                tv_my_qiwang.setText(stringBuilder.toString());
                tv_salary.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Routes a wheel move to the matching recalculation; any exception is printed and swallowed,
     * so the wheel keeps working.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        try {
            if (wheel == salaryLeft) {
                updateCities2();
            } else if (wheel == salaryRight) {
                updateCities3();
            }
        } catch (Exception e) {
            e.printStackTrace();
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

    /**
     * -1 in both fields means negotiable; onClick forces the maximum to -1 whenever the minimum is
     * -1.
     */
    private int ExpectSalaryMin = -1;
    private int ExpectSalaryHigh = -1;

    /**
     * Left index 0 is "面议", which clears both bounds and empties the right wheel. Any other index
     * rebuilds the right wheel for that minimum, resets it to item 0, and stores both bounds. The
     * maximum is read with the right index captured before the reset.
     */
    private void updateCities2() {
        int currentItem = salaryLeft.getCurrentItem();
        int currentItem1 = salaryRight.getCurrentItem();
        if (currentItem > 0) {
            int i = Integer.parseInt(getDataLeft().get(currentItem));
            String[] value = new String[getDataRight(i).size()];
            value = getDataRight(i).toArray(value);
            salaryRight.setViewAdapter(new ArrayWheelAdapter<String>(this, value));
            // Example: left index 2 is "1000", so the right wheel offers 1500 and 2000.
            salaryRight.setCurrentItem(0);
            ExpectSalaryMin = Integer.parseInt(getDataLeft().get(currentItem));
            ExpectSalaryHigh = Integer.parseInt(getDataRight(i).get(currentItem1));
        } else {
            ExpectSalaryMin = -1;
            ExpectSalaryHigh = -1;
            salaryRight.setViewAdapter(new ArrayWheelAdapter<String>(this, new String[0]));
        }
    }


    /**
     * Recomputes only the maximum from the right wheel, using the current left minimum as its
     * base.
     */
    private void updateCities3() {
        int currentItem = salaryLeft.getCurrentItem();
        int currentItem1 = salaryRight.getCurrentItem();
        int i = Integer.parseInt(getDataLeft().get(currentItem));
        ExpectSalaryHigh = Integer.parseInt(getDataRight(i).get(currentItem1));
    }


    /**
     * Handles the title bar: back finishes with a slide-out animation, and save validates the
     * fields and then submits.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.img_title_backup) {
            finish();
            overridePendingTransition(0, R.anim.base_slide_right_out);

        } else if (i == R.id.text_top_regist) {
            // Ignores rapid repeat taps so one press sends at most one request.
            if (SyridexUtil.isFastDoubleClick()) {
                return;
            }
            // Saving needs some region (either the text fields or at least one district id) and at
            // least one position; otherwise a "请填写完整" toast appears.
            if ((province == null && city == null && district == null && mCurrentAreaIdList.size() <=0)
                    || list_position.size() <= 0) {
                SyridexToastUtil.toast(this, "请填写完整");
            } else {
                OkRequestParams params = new OkRequestParams();
                params.put("id", resume);
                params.put("uid", SyridexUtil.getEid(this));
                // The positions are sent as indexed form keys, e.g.
                // resumeExpectPositions[0].position, read from the four parallel lists at the same
                // index.
                if (list_position != null) {
                    int size = list_position.size();
                    for (int i1 = 0; i1 < size; i1++) {
                        params.put("resumeExpectPositions[" + i1 + "].position",
                                list_position.get(i1));
                        params.put("resumeExpectPositions[" + i1 + "].position1",
                                list_position1.get(i1));
                        params.put("resumeExpectPositions[" + i1 + "].positionId",
                                list_positionId.get(i1) + "");
                        params.put("resumeExpectPositions[" + i1 + "].positionId1",
                                list_positionId1.get(i1) + "");
                    }
                }
                // Only commodity ids are sent, one indexed key per tag.
                if (expectArray != null) {
                    int size = expectArray.size();
                    for (int i1 = 0; i1 < size; i1++) {
                        params.put(String.format("resumeExpectCommodities[%d].commodityId", i1),
                                String.valueOf(expectArray.get(i1)));
                    }
                }
                // Text-form region fields take precedence; the districtStr key is added only when
                // a district is non-empty.
                if (province != null) {
                    params.put("provinceStr", province);
                    params.put("cityStr", city);
                    if (district != null && !TextUtils.isEmpty(district)) {
                        params.put("districtStr", district);
                    }
                } else if (mCurrentAreaIdList.size() >0) {
                    // A first district id of 0 sends one region entry with district 0 and skips
                    // the rest of the list. Otherwise each district id becomes its own entry,
                    // sharing the current province and city ids.
                    if (mCurrentAreaIdList.get(0) == 0) {
                        params.put("resumeExpectRegions[0].province", String.valueOf(mCurrentProviceId));
                        params.put("resumeExpectRegions[0].city", String.valueOf(mCurrentCityId));
                        params.put("resumeExpectRegions[0].district","0");
                    } else {
                        for (int i1 = 0; i1 < mCurrentAreaIdList.size(); i1++) {
                            params.put("resumeExpectRegions[" + i1 + "].province",
                                    String.valueOf(mCurrentProviceId));
                            params.put("resumeExpectRegions[" + i1 + "].city",
                                    String.valueOf(mCurrentCityId));
                            params.put("resumeExpectRegions[" + i1 + "].district", String.valueOf(mCurrentAreaIdList.get(i1)));


                        }
                    }
                }
                params.put("expectString", except);
                // Keeps a negotiable minimum paired with a -1 maximum, whatever the maximum was
                // before.
                if (ExpectSalaryMin == -1) {
                    ExpectSalaryHigh = ExpectSalaryMin;
                }
                params.put("ExpectSalaryMin",   ExpectSalaryMin + "");
                params.put("ExpectSalaryHigh", ExpectSalaryHigh + "");
                params.put("commodityTagging", "1");
                params.put("modifyCommodity", "1");

                // The request runs on the IO scheduler and its result is delivered on the main
                // thread, so onNext can touch views and finish the activity.
                RetrofitHelper.getServer().updateResumeInfo(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>
                        () {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Status -3 goes to the error page. Status 1 returns result 100 with
                    // flag=true, finishes, and broadcasts the update action. Any other status
                    // shows a sensitive-word prompt if a "words" array is present, or otherwise
                    // toasts "msg".
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            JSONObject jsonObject = new JSONObject(json);
                            int status = jsonObject.optInt("status");
                            if (status == -3) {
                                SyridexUtil.errorPage(SyridexChangeGetJobActivity.this);
                            } else if (status == 1) {
                                // The caller reads result code 100 and the "flag" boolean to learn
                                // that the intention was saved.
                                Intent intent = new Intent();
                                Bundle bund = new Bundle();
                                bund.putBoolean("flag", true);
                                intent.putExtras(bund);
                                SyridexChangeGetJobActivity.this.setResult(100, intent);
                                SyridexChangeGetJobActivity.this.finish();
                                SyridexChangeGetJobActivity.this.overridePendingTransition(0,
                                        R.anim.base_slide_right_out);
                                SyridexUtil.sendBroadcast(SyridexChangeGetJobActivity.this,
                                        "action_expected_job_position_updated");
                            } else {
                                // The presence of a "words" array, not its contents, chooses the
                                // sensitive-content prompt over the plain message.
                                JSONArray words = jsonObject.optJSONArray("words");
                                if(words != null){
                                    SyridexUtil.showSensitivePrompt(SyridexChangeGetJobActivity.this);
                                }else{
                                    toast(jsonObject.optString("msg"));

                                }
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
    }

    /**
     * Builds the minimum-salary options: "面议", then 500–5000 in steps of 500, 6000–16000 in steps
     * of 1000, and 18000–30000 in steps of 2000, for 29 entries in all.
     */
    private List<String> getDataLeft() {
        List<String>   list = new ArrayList<String>();
        list.add("面议");
        for (int i = 500; i < 5001; i = i + 500) {
            list.add(i + "");
        }
        for (int i = 6000; i < 16001; i = i + 1000) {
            list.add(i + "");
        }
        for (int i = 18000; i < 30001; i = i + 2000) {
            list.add(i + "");
        }
        return list;
    }

    /**
     * Builds maximum options above minimum i, up to twice i. The step is 500 below 5000, 1000
     * below 16000, and 2000 up to 30000. Examples: 500 gives [1000]; 5000 gives 6000 to 10000;
     * 16000 gives 18000 to 32000.
     */
    private List<String> getDataRight(int i) {
        List<String>   list = new ArrayList<String>();

        // -1 yields null rather than an empty list.
        if (i == -1) {
            return null;
        } else if (i < 5000) {
            for (int j = i + 500; j < i * 2 + 1; j = j + 500) {
                list.add(j + "");
            }
        } else if (i < 16000) {
            for (int j = i + 1000; j < i * 2 + 1; j = j + 1000) {
                list.add(j + "");
            }
        } else if (i < 30001) {
            for (int j = i + 2000; j < i * 2 + 1; j = j + 2000) {
                list.add(j + "");
            }
        }

        return list;
    }

    /**
     * Mirrors scroll1's position onto scroll2 so the two views scroll together; moves of scroll2
     * are not copied back.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

        if (scrollView == scroll1) {
            scroll2.scrollTo(x, y);
        }
    }

    /**
     * Commodity ids and names kept index-aligned. They are filled from the extras or from result
     * 17, and the ids are sent when saving.
     */
    private ArrayList<Integer>        expectArray      = new ArrayList<>();
    private ArrayList<String>         expectStrArray   = new ArrayList<>();

    /**
     * Receives the city dialog's confirmed choice, stores copies of its lists, and builds the
     * region label.
     */
    @Override
    public void onSureClick(String provinceName, String cityName, List<String> areaName,
                            int provinceId, int cityId, List<Integer> areaId) {
        // The lists are cleared and refilled rather than replaced, so the same list objects are
        // passed to updataNow next time.
        mCurrentProviceName = provinceName;
        mCurrentCityName = cityName;
        mCurrentAreaNameList.clear();
        mCurrentAreaNameList.addAll(areaName);
        mCurrentProviceId = provinceId;
        mCurrentCityId = cityId;
        mCurrentAreaIdList.clear();
        mCurrentAreaIdList.addAll(areaId);

        // Example: city X with areas A and B gives "X（A、B）"; a first area named "全市" gives
        // "X（全市）".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(cityName);
        stringBuilder.append("（");
        if (areaName.size() > 0 && !TextUtils.equals(areaName.get(0), "全市")) {
            int size = areaName.size();
            for (int i = 0; i < size; i++) {
                stringBuilder.append(areaName.get(i));
                if (i < size - 1) {
                    stringBuilder.append("、");
                } else if (i == size - 1) {
                    stringBuilder.append("）");
                }

            }
        }else if (areaName.size() > 0 && TextUtils.equals(areaName.get(0), "全市")) {
            stringBuilder.append("全市）");
        }
        // The same 15-character rule as getBeforData picks which of the two city views shows the
        // label.
        if (stringBuilder.length()>15){
            tv_work_city.setText(stringBuilder);
            tv_work_city.setVisibility(View.VISIBLE);
            tv_city.setVisibility(View.GONE);
        }else {
            tv_city.setText(stringBuilder);
            tv_work_city.setVisibility(View.GONE);
            tv_city.setVisibility(View.VISIBLE);
        }
        // Marks the region as chosen, so the save-time check can pass.
        is_city = true;

    }
}
