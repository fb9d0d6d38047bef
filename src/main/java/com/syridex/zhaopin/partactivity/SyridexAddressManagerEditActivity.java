/*
 * Edits one work address passed in as intent extras and saves it to the UPDATAADDRESS endpoint.
 * getBeforeData copies the extras into fields, and setAddressContent shows them as one line of
 * text plus an editable doorplate. Picking a new region through SyridexChangeAddressActivity
 * overwrites those fields and redraws the screen. A text watcher keeps three doorplate flags that
 * onClick checks before saveAddress builds the request from the fields and the trimmed doorplate
 * text; a status of 1 closes the screen.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 地址修改页面
 */
public class SyridexAddressManagerEditActivity extends SyridexBaseActivity {
    @BindView(R.id.img_title_backup)
    ImageView img_title_backup;//返回
    @BindView(R.id.text_top_title)
    TextView text_top_title;//标题
    @BindView(R.id.text_top_regist)
    TextView text_top_regist;//保存
    @BindView(R.id.rel_address)
    RelativeLayout rel_address;//工作地址
    @BindView(R.id.tv_address_content)
    TextView tv_address_content;//工作地址内容
    @BindView(R.id.edit_house_number)
    EditText edit_house_number;//详细地址
    @BindView(R.id.img_word_clear_house_number)
    ImageView img_word_clear_house_number;//清空详细地址
    //获取上个页面传递的数据
    private int enterpriseID;
    private int jobID;
    private int addID;
    private String provinceStr;
    private String cityStr;
    private String districtStr;
    private String street;
    private String doorplate;
    private String lng;
    private String lat;
    private int editAll;

    /**
     * All three start false and change only inside the doorplate text watcher; onClick reads them
     * when saving.
     */
    private boolean haveHouseNumber;//是否有门牌号
    private boolean isHouseNumber;//门牌号是否符合要求
    private boolean isHouseNumberEmoji;//门牌号是否有Emoji表情

    /**
     * bindViewListeners runs after initLayoutViews. So the doorplate that setAddressContent writes
     * at start-up does not go through the text watcher, and the flags stay false until the text
     * changes again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_address_manager_edit);
        ButterKnife.bind(this);
        getBeforeData();
        initLayoutViews();
        bindViewListeners();
    }

    public void getBeforeData() {
        Intent intent = getIntent();
        // Missing int extras become 0 and missing string extras become null. saveAddress later
        // leaves out JobID when it is 0 and leaves out any empty string.
        enterpriseID = intent.getIntExtra("EnterpriseID", 0);
        jobID = intent.getIntExtra("JobID", 0);
        addID = intent.getIntExtra("AddID", 0);
        provinceStr = intent.getStringExtra("ProvinceStr");
        cityStr = intent.getStringExtra("CityStr");
        districtStr = intent.getStringExtra("DistrictStr");
        street = intent.getStringExtra("Street");
        doorplate = intent.getStringExtra("Doorplate");
        lng = intent.getStringExtra("Lng");
        lat = intent.getStringExtra("Lat");
        editAll = intent.getIntExtra("EditAll", 0);
    }

    @Override
    public void initLayoutViews() {
        text_top_title.setText("工作地址编辑");
        text_top_regist.setText("保存");
        setAddressContent();
    }

    /**
     * Joins province, city, district and street with no separators. It skips empty parts, a
     * province of 北京, 上海, 天津 or 重庆, and a district of 市辖区. Example: province 北京, city 北京市,
     * district 市辖区 and street S give 北京市S.
     */
    private void setAddressContent() {
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(provinceStr) && !(provinceStr.equals("北京") || provinceStr.equals("上海") || provinceStr.equals("天津") || provinceStr.equals("重庆"))) {
            stringBuilder.append(provinceStr);
        }
        if (!TextUtils.isEmpty(cityStr)) {
            stringBuilder.append(cityStr);
        }
        if (!TextUtils.isEmpty(districtStr) && !TextUtils.equals(districtStr, "市辖区")) {
            stringBuilder.append(districtStr);
        }
        if (!TextUtils.isEmpty(street)) {
            stringBuilder.append(street);
        }
        tv_address_content.setText(stringBuilder.toString());
        // An empty or null doorplate clears the field, so an old value does not stay after a
        // region without one is picked.
        if (!TextUtils.isEmpty(doorplate)) {
            edit_house_number.setText(doorplate);
        } else {
            edit_house_number.setText("");
        }
    }

    @Override
    public void bindViewListeners() {
        img_title_backup.setOnClickListener(this);
        rel_address.setOnClickListener(this);
        text_top_regist.setOnClickListener(this);
        img_word_clear_house_number.setOnClickListener(this);//清空详细地址
        //门牌号添加文本监听
        edit_house_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Runs after each edit, and also for setText calls made after the watcher is attached,
            // such as from onActivityResult or the clear icon. Length is counted in chars. More
            // than 30 sets isHouseNumber false and leaves isHouseNumberEmoji unchanged; 1 to 30
            // sets isHouseNumber true and stores SyridexUtil.noContainsEmoji's result in
            // isHouseNumberEmoji. Example: 31 characters make saving stop with the length toast.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int editNumber = s.length();
                if (editNumber > 0) {
                    img_word_clear_house_number.setVisibility(View.VISIBLE);
                    haveHouseNumber = true;
                    if (editNumber > 30) {
                        //超过了30个字符
                        isHouseNumber = false;
                    } else {
                        isHouseNumber = true;
                        if (SyridexUtil.noContainsEmoji(s.toString())) {
                            isHouseNumberEmoji = true;
                        } else {
                            isHouseNumberEmoji = false;
                        }
                    }
                } else {
                    // Empty text only clears haveHouseNumber, which makes onClick skip both other
                    // checks.
                    img_word_clear_house_number.setVisibility(View.GONE);
                    haveHouseNumber = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_title_backup:
                finish();
                break;
            case R.id.rel_address:
                //设置工作地址
                Intent intent = new Intent(SyridexAddressManagerEditActivity.this, SyridexChangeAddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putInt("EditAll", 1);
                bundle.putString("name", "工作地址");
                intent.putExtras(bundle);
                startActivityForResult(intent, 11);
                break;
            case R.id.text_top_regist:
                //保存时的判断
                if (haveHouseNumber) {
                    //填写了详细地址
                    if (!isHouseNumber) {
                        edit_house_number.requestFocus();
                        toast("请输入0~30个字符详细地址");
                        return;
                    } else if (isHouseNumberEmoji) {
                        toast(getResources().getString(R.string.emoji));
                        edit_house_number.requestFocus();
                        return;
                    }
                }
                saveAddress();
                break;
            case R.id.img_word_clear_house_number:
                //清空详细地址输入框
                edit_house_number.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * EnterpriseID, AddID and EditAll are always sent, JobID only when above 0, and each string
     * only when it is not empty. The doorplate is read from the field and trimmed, so text made
     * only of spaces is left out.
     */
    private void saveAddress() {
        OkRequestParams params = new OkRequestParams();
        params.put("EnterpriseID", String.valueOf(enterpriseID));
        if (jobID > 0) {
            params.put("JobID", String.valueOf(jobID));
        }
        params.put("AddID", String.valueOf(addID));
        if (!TextUtils.isEmpty(provinceStr)) {
            // For these four names, the part before the first 市 is sent. Example: 上海市 becomes 上海.
            if (TextUtils.equals("北京市", provinceStr) || TextUtils.equals("上海市", provinceStr)
                    || TextUtils.equals("天津市", provinceStr) || TextUtils.equals("重庆市", provinceStr)) {
                params.put("ProvinceStr", provinceStr.split("市")[0]);
            } else {
                params.put("ProvinceStr", provinceStr);
            }
        }
        if (!TextUtils.isEmpty(cityStr)) {
            params.put("CityStr", cityStr);
        }
        if (!TextUtils.isEmpty(districtStr)) {
            params.put("DistrictStr", districtStr);
        }
        if (!TextUtils.isEmpty(street)) {
            params.put("Street", street);
        }
        String doorPlate = edit_house_number.getText().toString().trim();
        if (!TextUtils.isEmpty(doorPlate)) {
            params.put("Doorplate", doorPlate);
        }
        if (!TextUtils.isEmpty(lng)) {
            params.put("Lng", lng);
        }
        if (!TextUtils.isEmpty(lat)) {
            params.put("Lat", lat);
        }
        params.put("EditAll", String.valueOf(editAll));
        Log.e(TAG, "modifyAddressPost: " + params.toString());
        final String url = SyridexInterfaceUrl.UPDATAADDRESS;
        RetrofitHelper.getServer().getResponseBody(url, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        // A body that can't be read or parsed leaves jsonObject null, and the
                        // response is then dropped with no message.
                        JSONObject jsonObject = null;
                        try {
                            String json = body.string();
                            jsonObject = new JSONObject(json);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (jsonObject == null) {
                            return;
                        }
                        // status -3 opens the shared error page, 1 reports success and closes the
                        // screen, and any other status shows msg.
                        if (jsonObject.optInt("status") == -3) {
                            SyridexUtil.errorPage(SyridexAddressManagerEditActivity.this);
                        } else if (jsonObject.optInt("status") == 1) {
                            toast("修改成功");
                            // Finishing goes back to the list screen, whose onResume reloads the
                            // first page.
                            finish();
                        } else {
                            toast(jsonObject.optString("msg"));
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
     * Takes the region picked in SyridexChangeAddressActivity, whose address value becomes the
     * doorplate and replaces what was typed. setAddressContent then rewrites the field with
     * setText, which the text watcher sees, so the flags follow the new doorplate.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            //绑定工作地址返回的数据
            if (requestCode == 11 && resultCode == SyridexChangeAddressActivity.RESULT_ADDRESS) {
                Bundle bundle = data.getExtras();
                provinceStr = bundle.getString("provinceStr");
                cityStr = bundle.getString("cityStr");
                districtStr = bundle.getString("districtStr");
                street = bundle.getString("street");
                doorplate = bundle.getString("address");
                lng = bundle.getString("lng");
                lat = bundle.getString("lat");
                setAddressContent();
            }
        }
    }

}
