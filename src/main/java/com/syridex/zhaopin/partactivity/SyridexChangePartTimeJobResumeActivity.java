/*
 * Lets a user edit a part-time résumé's expected positions and expected work area, then submit
 * both to the server. onCreate binds the views and calls getBeforData, which seeds state from the
 * intent extras. When no "resume" extra is present, getBeforData also fetches the résumé through
 * getPartTimeResumeData. Positions are held as four parallel lists read by the same index, and the
 * area as one province and city plus parallel district name and id lists. The position picker
 * result (request 26, handled in onActivityResult) and the city dialog's onSureClick replace this
 * state, and the save branch of onClick turns it into indexed form parameters.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.dbflow.UserData_Table;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.SyridexMyResumeModelNew;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;
import com.syridex.zhaopin.utils.SyridexGson;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.dialog.CityChoiceDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 个人选择兼职意向
 */

public class SyridexChangePartTimeJobResumeActivity extends SyridexSwipeCloseActivity implements CityChoiceDialog.OnItemClickListener {
    /**
     * Title-bar text relabelled "保存" by initLayoutViews; its clicks reach the save branch of
     * onClick.
     */
    @BindView(R.id.text_top_regist)
    TextView tv_save;
    @BindView(R.id.img_title_backup)
    ImageView img_back;
    /**
     * tv_work_city and tv_city show the same area label: labels over 15 characters go to
     * tv_work_city, shorter ones to tv_city, and each label update shows one view and hides the
     * other.
     */
    @BindView(R.id.tv_work_city)
    TextView tv_work_city;
    @BindView(R.id.tv_change_workcity)
    TextView tv_city;
    /**
     * Holds one inflated tag per chosen position, showing its second-level name; initLayoutViews
     * limits it to four lines.
     */
    @BindView(R.id.flowlayout_change_qiwang_bq)
    SyridexFlowlayoutUtils flowlayoutUtils;
    /**
     * Made visible once at least one position is present.
     */
    @BindView(R.id.rel_change_exp1)
    View changeExpView;
    @BindView(R.id.text_top_title)
    TextView tv_getJob_title;

    /**
     * Province and city name and id of the selected area. When they are loaded from a region list
     * they come from its last entry. They are passed to the city dialog so it opens on the current
     * choice.
     */
    String mCurrentProviceName;//保存当前的省份信息
    String mCurrentCityName;//保存当前的城市信息
    /**
     * list_position and list_positionId hold first-level names and ids, list_position1 and
     * list_positionId1 second-level ones. Entry i of all four lists describes one position, and
     * save reads them by that same index.
     */
    private ArrayList<String> list_position = new ArrayList<>();// 职位
    private ArrayList<String> list_position1 = new ArrayList<>();// 职位
    /**
     * Any non-null value here counts as a chosen location at save. Only district is ever given a
     * value in this class, either from the intent extra or from the fetched regions.
     */
    private String province = null, city = null, district = null;
    private String resume, except;
    private boolean is_pos = false, is_city = false;
    /**
     * District names for the dialog, with "全市" in place of an empty name. They run parallel to
     * mCurrentAreaIdList, where a first id of 0 makes save send a single whole-city region.
     */
    private List<String> mCurrentAreaNameList = new ArrayList<String>();
    private int mCurrentProviceId;//保存当前的省份id
    private int mCurrentCityId;//保存当前的城市id
    private ArrayList<Integer> mCurrentAreaIdList = new ArrayList<>();
    String TAG = "CitiesActivity";
    private ArrayList<Integer> list_positionId = new ArrayList<>(); // 职位id
    private ArrayList<Integer> list_positionId1 = new ArrayList<>(); // 职位id
    /**
     * Region entries from the intent or the server; getBeforData and the fetch copy them into the
     * mCurrent fields.
     */
    public ArrayList<SyridexMyResumeModelNew.DetailBean.ResumeExpectRegionsBean> resumeExpectRegions;

    private CityChoiceDialog cityChoiceDialog;    //筛选城市dialog

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(true);
        setContentView(R.layout.activity_change_part_time_job_resume);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because getBeforData writes text and visibility and
        // adds tags to the bound views.
        getBeforData();
        initLayoutViews();
        bindListener();
    }

    private void initLayoutViews() {
        tv_getJob_title.setText("管理求职意向");
        tv_save.setText("保存");
        flowlayoutUtils.setMaxLines(4);
    }

    @Override
    public void bindListener() {
        img_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);
    }

    /**
     * Reads the extras "district" (a display label), "ResumeExpectRegions" and the four position
     * lists. Only the region list decides the dialog's starting selection. The position lists are
     * adopted only when both name lists are present.
     */
    private void getBeforData() {
        super.onResume();
        Bundle bundle = this.getIntent().getExtras();
        resume = bundle.getString("resume");
        except = bundle.getString("except");
        // 城市
        district = bundle.getString("district");
        resumeExpectRegions = bundle.getParcelableArrayList("ResumeExpectRegions");
        // Long labels go to tv_work_city and short ones to tv_city; the same 15-character rule is
        // repeated after the fetch and in onSureClick.
        if (!TextUtils.isEmpty(district)) {
            tv_work_city.setText(district);
            tv_city.setText(district);
            if (district.length() > 15) {
                tv_work_city.setVisibility(View.VISIBLE);
                tv_city.setVisibility(View.GONE);
            } else {
                tv_work_city.setVisibility(View.GONE);
                tv_city.setVisibility(View.VISIBLE);
            }
        }

        // district is cleared after being shown, so once regions exist the save check depends on
        // mCurrentAreaIdList rather than on the label. Example: two regions of one city with
        // districts "A" and "" give the names ["A","全市"] and their two district ids. The province
        // and city fields then hold the second entry's values.
        if (resumeExpectRegions != null && resumeExpectRegions.size() > 0) {
            is_city = true;
            province = null;
            city = null;
            district = null;
            mCurrentAreaNameList.clear();
            mCurrentAreaIdList.clear();
            for (int i = 0; i < resumeExpectRegions.size(); i++) {
                SyridexMyResumeModelNew.DetailBean.ResumeExpectRegionsBean resumeExpectRegionsBean = resumeExpectRegions.get(i);

                mCurrentProviceName = resumeExpectRegionsBean.getProvinceStr();
                mCurrentProviceId = resumeExpectRegionsBean.getProvince();
                mCurrentCityName = resumeExpectRegionsBean.getCityStr();
                mCurrentCityId = resumeExpectRegionsBean.getCity();
                String districtStr = resumeExpectRegionsBean.getDistrictStr();
                mCurrentAreaNameList.add(TextUtils.isEmpty(districtStr) ? "全市" : districtStr);
                mCurrentAreaIdList.add(resumeExpectRegionsBean.getDistrict());
            }
        }

        // The id lists are taken as given, with no null check; later code reads all four lists by
        // the same index.
        if (bundle.getStringArrayList("pos") != null
                && bundle.getStringArrayList("pos1") != null) {
            list_position = bundle.getStringArrayList("pos");
            list_position1 = bundle.getStringArrayList("pos1");
            list_positionId = bundle.getIntegerArrayList("posId");
            list_positionId1 = bundle.getIntegerArrayList("posId1");

            // The tag count comes from list_position but the text from list_position1, so both
            // name lists must have the same length.
            int size = list_position.size();
            if (size > 0) {
                flowlayoutUtils.removeAllViews();
                LayoutInflater layoutInflater = LayoutInflater.from(SyridexChangePartTimeJobResumeActivity.this);
                TextView textView;
                for (int i = 0; i < size; i++) {
                    textView = (TextView) layoutInflater.inflate(R.layout.biaoqian_tv_item_qiuzhi, flowlayoutUtils, false);
                    textView.setText(list_position1.get(i));

                    flowlayoutUtils.addView(textView);
                }
                is_pos = true;
                changeExpView.setVisibility(View.VISIBLE);
            } else {
                is_pos = false;
            }

        }

        // The server is queried only when there is no "resume" extra, and the fetched data then
        // overwrites what the extras set.
        if (TextUtils.isEmpty(resume)) {
            getPartTimeResumeData();
        }

    }

    //获取兼职简历
    private void getPartTimeResumeData() {

        // Requests the résumé by the stored résumé id. On status 1 it rebuilds the regions, the
        // area label and the positions from the part-time fields of the reply.
        OkRequestParams param = new OkRequestParams();
        param.put("id", SyridexUtil.getResumeId(this));

        RetrofitHelper.getServer().getResumeInfoNewRes(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        if (body == null) return;

                        String result = null;
                        try {
                            result = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        SyridexMyResumeModelNew model = SyridexGson.fromJson(result, SyridexMyResumeModelNew.class);

                        // Only status 1 changes anything; other statuses leave the screen as it
                        // was, and onError below is empty.
                        if (model != null && model.getStatus() == 1) {
                            SyridexMyResumeModelNew.DetailBean detail = model.getDetail();
                            List<SyridexMyResumeModelNew.DetailBean.ResumeExpectRegionsBean> regionsBeanList = detail.getPartTimeResumeExpectRegions();
                            // A non-empty server list replaces resumeExpectRegions in place, or
                            // creates the list if the intent supplied none.
                            if (regionsBeanList != null && regionsBeanList.size() > 0) {
                                if (resumeExpectRegions == null) {
                                    resumeExpectRegions = new ArrayList<>();
                                } else {
                                    resumeExpectRegions.clear();
                                }
                                resumeExpectRegions.addAll(regionsBeanList);

                                // District names are joined with "、" and the trailing separator is
                                // removed. The first empty name replaces the whole text with "全市"
                                // and ends the loop. Example: names "A","B" give "A、B、" and then
                                // "A、B"; names "A","" give "全市". The city name is taken from the
                                // first entry only.
                                String cityStr = regionsBeanList.get(0).getCityStr();
                                int size = regionsBeanList.size();
                                String region = "";
                                for (int i = 0; i < size; i++) {
                                    if (TextUtils.isEmpty(regionsBeanList.get(i).getDistrictStr())) {
                                        region = "全市";
                                        break;
                                    } else {
                                        region += regionsBeanList.get(i).getDistrictStr() + "、";
                                    }
                                }

                                if (!TextUtils.equals("全市", region)) {
                                    region = region.substring(0, region.length() - 1);//去掉最后一个“、”
                                }
                                district = cityStr + "（" + region + "）";
                            }

                            // If the server returned no regions, district still holds the label
                            // from the intent and is shown again.
                            if (!TextUtils.isEmpty(district)) {
                                tv_work_city.setText(district);
                                tv_city.setText(district);
                                if (district.length() > 15) {
                                    tv_work_city.setVisibility(View.VISIBLE);
                                    tv_city.setVisibility(View.GONE);
                                } else {
                                    tv_work_city.setVisibility(View.GONE);
                                    tv_city.setVisibility(View.VISIBLE);
                                }
                            }

                            // Same copy as in getBeforData, and district is cleared again after it
                            // has been displayed.
                            if (resumeExpectRegions != null && resumeExpectRegions.size() > 0) {
                                is_city = true;
                                province = null;
                                city = null;
                                district = null;
                                mCurrentAreaNameList.clear();
                                mCurrentAreaIdList.clear();
                                for (int i = 0; i < resumeExpectRegions.size(); i++) {
                                    SyridexMyResumeModelNew.DetailBean.ResumeExpectRegionsBean resumeExpectRegionsBean = resumeExpectRegions.get(i);

                                    mCurrentProviceName = resumeExpectRegionsBean.getProvinceStr();
                                    mCurrentProviceId = resumeExpectRegionsBean.getProvince();
                                    mCurrentCityName = resumeExpectRegionsBean.getCityStr();
                                    mCurrentCityId = resumeExpectRegionsBean.getCity();
                                    String districtStr = resumeExpectRegionsBean.getDistrictStr();
                                    mCurrentAreaNameList.add(TextUtils.isEmpty(districtStr) ? "全市" : districtStr);
                                    mCurrentAreaIdList.add(resumeExpectRegionsBean.getDistrict());
                                }
                            }

                            List<SyridexMyResumeModelNew.DetailBean.PartTimeResumeExpectPositionsBean> expList = detail.getPartTimeResumeExpectPositions();
                            // Non-empty server positions replace all four lists; an empty or
                            // missing server list keeps the ones from the intent.
                            if (expList != null && expList.size() > 0) {
                                list_position.clear();
                                list_position1.clear();
                                list_positionId.clear();
                                list_positionId1.clear();

                                StringBuffer jobBuffer = new StringBuffer();
                                int size1 = expList.size();
                                for (int j = 0; j < size1; j++) {
                                    SyridexMyResumeModelNew.DetailBean.PartTimeResumeExpectPositionsBean bean = expList.get(j);
                                    list_position.add(bean.getPositionFirstName());
                                    list_position1.add(bean.getPositionSecondName());
                                    list_positionId.add(bean.getPositionFirst());
                                    list_positionId1.add(bean.getPositionSecond());

                                    jobBuffer.append(bean.getPositionSecondName());
                                    if (j != size1 - 1) {
                                        jobBuffer.append("、");
                                    }
                                }

                            }

                            // Tags are rebuilt only when positions exist. With none, existing tags
                            // stay in the layout and is_pos becomes false.
                            int size = list_position.size();
                            if (size > 0) {
                                flowlayoutUtils.removeAllViews();
                                LayoutInflater layoutInflater = LayoutInflater.from(SyridexChangePartTimeJobResumeActivity.this);
                                TextView textView;
                                for (int i = 0; i < size; i++) {
                                    textView = (TextView) layoutInflater.inflate(R.layout.biaoqian_tv_item_qiuzhi, flowlayoutUtils, false);
                                    textView.setText(list_position1.get(i));

                                    flowlayoutUtils.addView(textView);
                                }
                                is_pos = true;
                                changeExpView.setVisibility(View.VISIBLE);
                            } else {
                                is_pos = false;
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

    /**
     * Click handler for the position rows and the city row. It is not registered in bindListener.
     * The position rows send the current four lists to SsbUserPartTimeJobActivity with request
     * code 26, which onActivityResult matches.
     */
    public void onClick_getJob_change(View view) {
        if (view == null) return;
        switch (view.getId()) {
            case R.id.rel_change_exp:
            case R.id.rel_change_exp1:
                Intent intent = new Intent(this, SsbUserPartTimeJobActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("pos", list_position);
                bundle.putStringArrayList("pos1", list_position1);
                bundle.putIntegerArrayList("posId", list_positionId);
                bundle.putIntegerArrayList("posId1", list_positionId1);
                intent.putExtras(bundle);
                startActivityForResult(intent, 26);
                break;
            case R.id.rel_change_workcity:
                // The dialog is created once and reused. Each opening first loads the current
                // province, city and area lists, so the dialog starts from the last loaded or
                // confirmed area. The user's choice comes back through onSureClick.
                if (cityChoiceDialog == null) {
                    cityChoiceDialog = new CityChoiceDialog(this, R.style.dialog);
                    cityChoiceDialog.setOnItemClickListener(this);
                }
                cityChoiceDialog.updataNow(mCurrentProviceName, mCurrentCityName, mCurrentAreaNameList,
                        mCurrentProviceId, mCurrentCityId, mCurrentAreaIdList);
                cityChoiceDialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The four lists are cleared before they are replaced. If the result has data but no
        // extras, the lists stay empty. If there is no data at all, the previous lists are kept
        // and redrawn.
        if (requestCode == 26) {// 求职意向
            if (data != null) {
                Bundle bundle = data.getExtras();
                list_position.clear();
                list_position1.clear();
                list_positionId.clear();
                list_positionId1.clear();
                if (bundle != null) {
                    list_position = bundle.getStringArrayList("pos");
                    list_position1 = bundle.getStringArrayList("pos1");
                    list_positionId = bundle.getIntegerArrayList("posId");
                    list_positionId1 = bundle.getIntegerArrayList("posId1");
                }
            }

            // Tags are redrawn only for a non-empty result; with an empty result the old tags
            // remain and is_pos becomes false.
            int size = list_position.size();
            if (size > 0) {
                flowlayoutUtils.removeAllViews();
                LayoutInflater layoutInflater = LayoutInflater.from(this);
                TextView textView;
                for (int i = 0; i < size; i++) {
                    textView = (TextView) layoutInflater.inflate(R.layout.biaoqian_tv_item_qiuzhi, flowlayoutUtils, false);
                    textView.setText(list_position1.get(i));

                    flowlayoutUtils.addView(textView);
                }
                is_pos = true;
                changeExpView.setVisibility(View.VISIBLE);
            } else {
                is_pos = false;
            }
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_backup:// 返回
                SyridexChangePartTimeJobResumeActivity.this.finish();
                // Closes with a slide-out-to-the-right exit animation and no enter animation.
                overridePendingTransition(0, R.anim.base_slide_right_out);
                break;
            case R.id.text_top_regist: // 保存
                // A click judged too fast by SyridexUtil.isFastDoubleClick is ignored.
                if (SyridexUtil.isFastDoubleClick()) {
                    return;
                }
                // Saving needs both a location and at least one position; otherwise "请填写完整" is
                // shown. A location counts if province, city or district is non-null or if any
                // area id exists.
                if ((province != null || city != null
                        || district != null || mCurrentAreaIdList.size() > 0)
                        && list_position.size() > 0) {// 同时填写了地点和职业
                    OkRequestParams param = new OkRequestParams();
                    param.put("id", SyridexUtil.getPartTimeResumeId());
                    param.put("uid", SyridexUtil.getEid(this));
                    // Positions are sent as indexed form fields. For i = 0 the keys are
                    // "partTimeResumeExpectPositions[0].positionFirst", then positionFirstName,
                    // positionSecond and positionSecondName. The loop runs to the size of
                    // list_positionId, so the other three lists must be at least that long.
                    int size = list_positionId.size();
                    for (int i = 0; i < size; i++) {
                        param.put(String.format("partTimeResumeExpectPositions[%d].positionFirst", i), String.valueOf(list_positionId.get(i)));
                        param.put(String.format("partTimeResumeExpectPositions[%d].positionFirstName", i), String.valueOf(list_position.get(i)));
                        param.put(String.format("partTimeResumeExpectPositions[%d].positionSecond", i), String.valueOf(list_positionId1.get(i)));
                        param.put(String.format("partTimeResumeExpectPositions[%d].positionSecondName", i), String.valueOf(list_position1.get(i)));
                    }

                    // If the first area id is 0, save sends one region with district 0 and ignores
                    // the other ids. Otherwise it sends one region per id, all with the same
                    // province and city ids. Example: ids [12, 15] produce regions [0] and [1]
                    // with districts 12 and 15. With no area ids, no region fields are sent at
                    // all.
                    if (mCurrentAreaIdList.size() > 0) {
                        if (mCurrentAreaIdList.get(0) == 0) {
                            param.put("partTimeResumeExpectRegions[" + 0 + "].province", String.valueOf(mCurrentProviceId));
                            param.put("partTimeResumeExpectRegions[" + 0 + "].city", String.valueOf(mCurrentCityId));
                            param.put("partTimeResumeExpectRegions[" + 0 + "].district", String.valueOf(0));
                        } else {
                            for (int j = 0; j < mCurrentAreaIdList.size(); j++) {
                                param.put("partTimeResumeExpectRegions[" + j + "].province", String.valueOf(mCurrentProviceId));
                                param.put("partTimeResumeExpectRegions[" + j + "].city", String.valueOf(mCurrentCityId));
                                param.put("partTimeResumeExpectRegions[" + j + "].district", String.valueOf(mCurrentAreaIdList.get(j)));
                            }
                        }
                    }


                    RetrofitHelper.getServer().editPartTimeResume(param)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<ResponseBody>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(ResponseBody body) {
                                    try {
                                        String result = body.string();
                                        JSONObject obj = new JSONObject(result);
                                        int status = obj.optInt("status");
                                        int no = obj.optInt("no");
                                        // A status of -3 opens SyridexUtil.errorPage and stops
                                        // here; in every other case the outcome is judged by "no".
                                        if (status == -3) {
                                            SyridexUtil.errorPage(SyridexChangePartTimeJobResumeActivity.this);
                                            return;
                                        }

                                        // On success, the "user_part_time_job_update" broadcast is
                                        // sent and ptrIsCompleted is set to 1 in the local user
                                        // record, both before the screen closes.
                                        if (no == 1) {
                                            //刷新广播
                                            SyridexUtil.sendBroadcast(SyridexChangePartTimeJobResumeActivity.this, "user_part_time_job_update");
                                            SyridexUtil.updateSingleUserData(UserData_Table.ptrIsCompleted.eq(1));
                                            finish();
                                            overridePendingTransition(0, R.anim.base_slide_right_out);
                                        } else {
                                            // If the reply contains a "words" array, the
                                            // sensitive-word prompt is shown instead of the
                                            // server's "msg".
                                            JSONArray wordsArray = obj
                                                    .optJSONArray("words");
                                            if (wordsArray != null) {
                                                SyridexUtil.showSensitivePrompt(SyridexChangePartTimeJobResumeActivity.this);
                                            } else {
                                                toast(obj.optString("msg"));
                                            }
                                        }
                                    } catch (Exception e) {
                                        // Read or JSON errors are only printed, and the screen
                                        // stays open.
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
                } else {
                    ToastUtil.showCenter(SyridexChangePartTimeJobResumeActivity.this, "请填写完整");
                }
                break;
        }
    }

    /**
     * Dialog callback. It stores the chosen province, city and parallel area name and id lists,
     * then builds the area label. The StringBuilder named province is a local variable that
     * shadows the field, so the field is left unchanged.
     */
    @Override
    public void onSureClick(String pCityName, String cCityName, List<String> areas, int mPrecinceId, int cityId, List<Integer> areasId) {
        mCurrentProviceName = pCityName;
        mCurrentCityName = cCityName;
        mCurrentAreaNameList.clear();
        mCurrentAreaNameList.addAll(areas);

        mCurrentProviceId = mPrecinceId;
        mCurrentCityId = cityId;
        mCurrentAreaIdList.clear();
        mCurrentAreaIdList.addAll(areasId);


        StringBuilder province = new StringBuilder();
        province.append(cCityName).append("（");

        //选择了具体区
        if (areas.size() > 0 && !TextUtils.equals(areas.get(0), "全市")) {
            int size = areas.size();
            for (int i = 0; i < size; i++) {
                province.append(areas.get(i));
                if (i < size - 1) {
                    province.append("、");
                } else if (i == size - 1) {
                    province.append("）");
                }
            }
        } else if (areas.size() > 0 && TextUtils.equals(areas.get(0), "全市")) {//全市
            province.append("全市）");
        }

        // Unlike the other label updates, this one sets the new text only on the view that becomes
        // visible.
        if (province.length() > 15) {
            tv_work_city.setText(province);
            tv_work_city.setVisibility(View.VISIBLE);
            tv_city.setVisibility(View.GONE);
        } else {
            tv_city.setText(province);
            tv_work_city.setVisibility(View.GONE);
            tv_city.setVisibility(View.VISIBLE);
        }

        // Marks that an area was chosen through the dialog.
        is_city = true;
    }
}
