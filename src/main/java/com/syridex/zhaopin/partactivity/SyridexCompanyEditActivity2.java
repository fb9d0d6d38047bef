/*
 * Loads the company's current profile, lets the recruiter change its pieces one screen at a time,
 * and posts the whole set back. onCreate starts the loading animation and getData; the reply is
 * parsed into two models, and setData copies their values into the views and into private fields.
 * Each row opens a child screen with REQUEST_EDIT, and onActivityResult tells the replies apart by
 * result code and overwrites the matching fields. postData builds its request from those fields
 * and the three text boxes; industry, scale, logo and photos are only displayed. dataLoaded stops
 * a save from going out before the profile has been read.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.models.SyridexCompanyDetialsModel;
import com.syridex.zhaopin.models.SyridexCompanyHomeInfoModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexGson;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 编辑企业信息：招聘者的姓名与职位，企业全称、地址、门牌号、简介、福利和相册。
 * Started with "editType" 2 from the company homepage, the task centre and the secretary. The
 * rows open the screens that edit one value and come back with it; 保存 sends everything with
 * updateEnterprise and answers RESULT_OK, so the homepage reloads.
 */
public class SyridexCompanyEditActivity2 extends SyridexBaseActivity {

    /**
     * One request code serves all child screens. Replies are told apart by the result code each
     * child sets, not by this value.
     */
    private static final int REQUEST_EDIT = 28;

    @BindView(R.id.img_title_backup)
    ImageView img_title_backup;
    @BindView(R.id.text_top_title)
    TextView text_top_title;
    @BindView(R.id.text_top_regist)
    TextView text_top_regist;
    @BindView(R.id.lin_loading)
    LinearLayout loadingLayout;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.lin_gallery_update)
    LinearLayout lin_gallery_update;
    @BindView(R.id.layout_company_edit_base_info)
    ViewGroup baseInfoLayout;
    @BindView(R.id.iv_company_edit_head)
    ImageView headIv;
    @BindView(R.id.tv_up_head_remind)
    TextView tv_up_head_remind;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.img_word_clear_name)
    ImageView img_word_clear_name;
    @BindView(R.id.tv_company_edit_position)
    TextView positionTv;
    @BindView(R.id.tv_company_edit_info)
    TextView companyInfoLabel;
    @BindView(R.id.layout_company_edit_info)
    ViewGroup companyInfoLayout;
    @BindView(R.id.edit_company_fullname)
    EditText edit_company_fullname;
    @BindView(R.id.img_word_clear_fullname)
    ImageView img_word_clear_fullname;
    @BindView(R.id.tv_auth_fullname)
    TextView tv_auth_fullname;
    @BindView(R.id.rel_change_company)
    RelativeLayout rel_change_company;
    @BindView(R.id.tv_change_company_name)
    TextView tv_change_company_name;
    @BindView(R.id.tv_change_company)
    TextView tv_change_company;
    @BindView(R.id.rel_company_logo)
    RelativeLayout rel_company_logo;
    @BindView(R.id.img_company_logo)
    ImageView img_company_logo;
    @BindView(R.id.tv_company_edit_industry)
    TextView industryTv;
    @BindView(R.id.tv_company_edit_scale)
    TextView scaleTv;
    @BindView(R.id.tv_company_edit_address)
    TextView addressTv;
    @BindView(R.id.img_company_info_location)
    ImageView img_company_info_location;
    @BindView(R.id.tv_company_edit_intro)
    TextView introTv;
    @BindView(R.id.tv_company_edit_commodity)
    TextView commodityTv;
    @BindView(R.id.layout_company_edit_full_name)
    RelativeLayout layout_company_edit_full_name;
    @BindView(R.id.tv_company_gallery_selected)
    TextView tv_company_gallery_selected;
    @BindView(R.id.lin_company_gallery)
    LinearLayout lin_company_gallery;
    @BindView(R.id.layout_company_edit_head)
    RelativeLayout layout_company_edit_head;
    @BindView(R.id.layout_company_edit_position)
    RelativeLayout layout_company_edit_position;
    @BindView(R.id.layout_company_edit_industry)
    RelativeLayout layout_company_edit_industry;
    @BindView(R.id.layout_company_edit_scale)
    RelativeLayout layout_company_edit_scale;
    @BindView(R.id.layout_company_edit_address)
    RelativeLayout layout_company_edit_address;
    @BindView(R.id.layout_company_edit_house_number)
    RelativeLayout layout_company_edit_house_number;
    @BindView(R.id.edit_house_number)
    EditText edit_house_number;
    @BindView(R.id.img_word_clear_house_number)
    ImageView img_word_clear_house_number;
    @BindView(R.id.layout_company_edit_intro)
    RelativeLayout layout_company_edit_intro;
    @BindView(R.id.layout_company_edit_commodity)
    RelativeLayout layout_company_edit_commodity;

    /**
     * The company id from SyridexUtil.getEid. It is sent as "id" when loading, and as both "id"
     * and "uid" when saving.
     */
    private String eid;
    /**
     * The value 2 shows the recruiter's own section and makes the name required on save; other
     * values hide that section.
     */
    private int editType;

    /**
     * Editable state mirrored from the server on load and replaced by child-screen replies.
     * postData reads these fields, not the labels.
     */
    private String enterprisePosition;
    private String fullName;
    private String intro;
    private String province, city, district, street, address, lng, lat;
    /**
     * Welfare choices are split into catalogue ids and free-text entries. Both lists start empty,
     * never null, so showCommodities and postData can use them before any load.
     */
    private ArrayList<Integer> commodityIds = new ArrayList<>();
    private ArrayList<String> commodityCustom = new ArrayList<>();
    /**
     * Set only when setData finds a detail object; postData checks it before sending.
     */
    private boolean dataLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_company_edit2);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        eid = SyridexUtil.getEid(this);
        // A missing extra defaults to 2, the full edit.
        editType = getIntent().getIntExtra("editType", 2);
        initLayoutViews();
        bindViewListeners();
        // The animation starts before getData, so the loading overlay plays until the response or
        // an error hides it.
        initAnimation();
        getData();
    }

    @Override
    public void initLayoutViews() {
        text_top_title.setText("编辑企业信息");
        text_top_regist.setText("保存");
        text_top_regist.setVisibility(View.VISIBLE);
        tv_up_head_remind.setVisibility(View.GONE);
        rel_change_company.setVisibility(View.GONE);
        // editType 2 edits everything, the recruiter's base info included.
        baseInfoLayout.setVisibility(editType == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindViewListeners() {
        img_title_backup.setOnClickListener(this);
        text_top_regist.setOnClickListener(this);
        img_word_clear_name.setOnClickListener(this);
        img_word_clear_fullname.setOnClickListener(this);
        img_word_clear_house_number.setOnClickListener(this);
        layout_company_edit_position.setOnClickListener(this);
        layout_company_edit_full_name.setOnClickListener(this);
        layout_company_edit_address.setOnClickListener(this);
        layout_company_edit_intro.setOnClickListener(this);
        layout_company_edit_commodity.setOnClickListener(this);
        lin_gallery_update.setOnClickListener(this);
        lin_company_gallery.setOnClickListener(this);
    }

    @Override
    protected void initAnimation() {
        // The Lottie composition and its images come from the app's assets. Looping keeps it
        // playing however long the request takes.
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    @Override
    protected void releaseAnimation() {
        // Called on both success and error, so the overlay never stays up after the request ends.
        loadingLayout.setVisibility(View.GONE);
        animationView.cancelAnimation();
    }

    private void getData() {
        OkRequestParams params = new OkRequestParams();
        params.put("id", eid);
        // Network work runs on the io scheduler and the callbacks on the main thread, because
        // onNext touches views.
        RetrofitHelper.getServer().getCompanyDetailsRresponse(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Released before parsing, so the overlay also goes away when parsing
                        // fails.
                        releaseAnimation();
                        try {
                            String json = responseBody.string();
                            // Status -3 sends the user to the error page and skips filling the
                            // form.
                            if (new JSONObject(json).optInt("status") == -3) {
                                SyridexUtil.errorPage(SyridexCompanyEditActivity2.this);
                                return;
                            }
                            // The same JSON text is read into two model classes: one for the
                            // recruiter and address fields, one for industry, scale, intro, logo
                            // and photos.
                            setData(SyridexGson.fromJson(json, SyridexCompanyHomeInfoModel.class),
                                    SyridexGson.fromJson(json, SyridexCompanyDetialsModel.class));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        releaseAnimation();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void setData(SyridexCompanyHomeInfoModel infoModel, SyridexCompanyDetialsModel detailsModel) {
        // Without a detail object nothing is filled and dataLoaded stays false.
        if (infoModel == null || infoModel.getDetail() == null) {
            return;
        }
        SyridexCompanyHomeInfoModel.Detail detail = infoModel.getDetail();
        dataLoaded = true;
        if (!TextUtils.isEmpty(detail.getHead())) {
            Glide.with(getApplicationContext()).load(detail.getHead())
                    .apply(new RequestOptions().placeholder(R.drawable.img_no_head).transform(new CircleCrop()))
                    .into(headIv);
        }
        if (!TextUtils.isEmpty(detail.getName())) {
            edit_name.setText(detail.getName());
            // Puts the cursor after the last character of the loaded name.
            edit_name.setSelection(detail.getName().length());
        }
        enterprisePosition = detail.getEnterprisePosition();
        positionTv.setText(enterprisePosition);
        fullName = detail.getFullName();
        // A known full name swaps the edit box for a read-only label, and postData then sends
        // fullName instead of the box text.
        if (!TextUtils.isEmpty(fullName)) {
            tv_auth_fullname.setVisibility(View.VISIBLE);
            edit_company_fullname.setVisibility(View.GONE);
            tv_auth_fullname.setText(fullName);
        }
        province = detail.getProvinceStr();
        city = detail.getCityStr();
        district = detail.getDistrictStr();
        street = detail.getStreet();
        lng = String.valueOf(detail.getLng());
        lat = String.valueOf(detail.getLat());
        // The address parts are stored first, then the label is rebuilt from them.
        showAddress();
        // The server's address value goes into the house-number box, the same box that is sent as
        // Doorplate.
        if (!TextUtils.isEmpty(detail.getAddress())) {
            edit_house_number.setText(detail.getAddress());
        }
        // Clearing before refilling keeps a repeated load from doubling the lists.
        commodityIds.clear();
        if (detail.getEnterpriseCommodities() != null) {
            for (SyridexCompanyHomeInfoModel.Detail.EnterpriseCommoditiesBean bean : detail.getEnterpriseCommodities()) {
                commodityIds.add(bean.getCommodityId());
            }
        }
        commodityCustom.clear();
        if (detail.getCommodityCustom() != null) {
            commodityCustom.addAll(detail.getCommodityCustom());
        }
        showCommodities();

        if (detailsModel != null && detailsModel.getDetail() != null) {
            SyridexCompanyDetialsModel.DetailBean d = detailsModel.getDetail();
            industryTv.setText(d.getIndustryStr());
            scaleTv.setText(d.getScaleStr());
            intro = d.getIntro();
            // Only whether an intro exists is shown; the text itself stays in intro for the intro
            // screen.
            introTv.setText(TextUtils.isEmpty(intro) ? "" : "已填写");
            if (!TextUtils.isEmpty(d.getLogo())) {
                Glide.with(getApplicationContext()).load(d.getLogo()).into(img_company_logo);
            }
            // A null photo list counts as zero and leaves the label empty; with 4 photos the label
            // reads 已上传4张.
            int photos = d.getEnterprisePhotos() == null ? 0 : d.getEnterprisePhotos().size();
            tv_company_gallery_selected.setText(photos > 0 ? "已上传" + photos + "张" : "");
        }
    }

    private void showAddress() {
        StringBuilder sb = new StringBuilder();
        // Null or empty parts are skipped: province "A", city null, district "C" and street ""
        // give "AC".
        for (String s : new String[]{province, city, district, street}) {
            if (!TextUtils.isEmpty(s)) {
                sb.append(s);
            }
        }
        addressTv.setText(sb.toString());
    }

    private void showCommodities() {
        // Catalogue and custom entries are counted together, so 2 ids and 1 custom entry give
        // 已选择3项; none gives an empty label.
        int count = commodityIds.size() + commodityCustom.size();
        commodityTv.setText(count > 0 ? "已选择" + count + "项" : "");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_title_backup) {
            finish();
        } else if (id == R.id.text_top_regist) {
            // isFastDoubleClick drops a quick second tap, so one press sends one update.
            if (!SyridexUtil.isFastDoubleClick()) {
                postData();
            }
        } else if (id == R.id.img_word_clear_name) {
            edit_name.setText("");
        } else if (id == R.id.img_word_clear_fullname) {
            edit_company_fullname.setText("");
        } else if (id == R.id.img_word_clear_house_number) {
            edit_house_number.setText("");
        } else if (id == R.id.layout_company_edit_position) {
            Intent intent = new Intent(this, SyridexComChangeMyPositionActivity.class);
            // The position screen gets the current value twice: from the field and from the label
            // text.
            intent.putExtra("type", "enterprisePosition");
            intent.putExtra("enterprisePosition", enterprisePosition);
            intent.putExtra("positionTv", positionTv.getText().toString());
            startActivityForResult(intent, REQUEST_EDIT);
        } else if (id == R.id.layout_company_edit_full_name) {
            Intent intent = new Intent(this, SyridexCompanyNameMonitorActivity.class);
            // The name screen receives the label text, which is empty when no full name was
            // loaded. Its reply comes back with result code 66.
            intent.putExtra("origin", "login");
            intent.putExtra("companyName", tv_auth_fullname.getText().toString());
            startActivityForResult(intent, REQUEST_EDIT);
        } else if (id == R.id.layout_company_edit_address) {
            Intent intent = new Intent(this, SyridexChangeAddressActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", eid);
            // Type 0 asks the address screen for the split work-address reply, which comes back
            // with RESULT_ADDRESS.
            bundle.putInt("type", 0);
            bundle.putString("name", "企业地址");
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_EDIT);
        } else if (id == R.id.layout_company_edit_intro) {
            Intent intent = new Intent(this, SyridexChangeIntroduceActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", "公司介绍");
            bundle.putString("content", intro);
            bundle.putInt("tab", 0);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_EDIT);
        } else if (id == R.id.layout_company_edit_commodity) {
            Intent intent = new Intent(this, SyridexMyExpectActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", "企业福利");
            // The current lists go to the welfare screen, which returns its choices with result
            // code 17.
            bundle.putIntegerArrayList("expectArray", commodityIds);
            bundle.putStringArrayList("commodityCustom", commodityCustom);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_EDIT);
        } else if (id == R.id.lin_gallery_update || id == R.id.lin_company_gallery) {
            // The gallery screen is started without a request code, so nothing comes back here.
            // The photo-count label changes only on a fresh load.
            SyridexJumpUtils.doJumpToActivity(this, SyridexCompanyAddPhotoActivity.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replies to other request codes, and replies without an intent, are ignored. Each case
        // below reads only the keys its child screen sets.
        if (requestCode != REQUEST_EDIT || data == null) {
            return;
        }
        switch (resultCode) {
            case 17: // 福利
                Bundle extras = data.getExtras();
                if (extras != null) {
                    List<Integer> ids = extras.getIntegerArrayList("expectArray");
                    List<String> custom = extras.getStringArrayList("commodityCustom");
                    // The returned lists are copied into new lists, and a missing list becomes
                    // empty rather than null, so postData can always iterate them.
                    commodityIds = ids == null ? new ArrayList<Integer>() : new ArrayList<>(ids);
                    commodityCustom = custom == null ? new ArrayList<String>() : new ArrayList<>(custom);
                    showCommodities();
                }
                break;
            case 21: // 公司介绍
                intro = data.getStringExtra("content");
                introTv.setText(TextUtils.isEmpty(intro) ? "" : "已填写");
                break;
            case SyridexChangeAddressActivity.RESULT_ADDRESS: // 地址
                province = data.getStringExtra("provinceStr");
                city = data.getStringExtra("cityStr");
                district = data.getStringExtra("districtStr");
                street = data.getStringExtra("street");
                address = data.getStringExtra("address");
                lng = data.getStringExtra("lng");
                lat = data.getStringExtra("lat");
                showAddress();
                // The place title returned by the address screen fills the house-number box only
                // when it is non-empty. An untitled place keeps the number typed earlier.
                if (!TextUtils.isEmpty(address)) {
                    edit_house_number.setText(address);
                }
                break;
            case 31: // 职位
                enterprisePosition = data.getStringExtra("content");
                positionTv.setText(enterprisePosition);
                break;
            case 66: // 企业全称
                // An empty name from the name screen leaves the current full name and the views
                // unchanged.
                if (!TextUtils.isEmpty(data.getStringExtra("corporateName"))) {
                    fullName = data.getStringExtra("corporateName");
                    tv_auth_fullname.setVisibility(View.VISIBLE);
                    edit_company_fullname.setVisibility(View.GONE);
                    tv_auth_fullname.setText(fullName);
                }
                break;
            default:
                break;
        }
    }

    private void postData() {
        // Saving before a successful load is refused, so a half-filled form cannot be sent in
        // place of the stored profile.
        if (!dataLoaded) {
            toast("企业信息加载失败，请稍后重试");
            return;
        }
        String name = edit_name.getText().toString().trim();
        // The name is mandatory only in the full edit; otherwise an empty name is simply not sent.
        if (editType == 2 && TextUtils.isEmpty(name)) {
            toast("请输入您的姓名");
            return;
        }
        // A loaded or chosen full name wins over the edit box, which is read only when no name is
        // known.
        String companyFullName = fullName;
        if (TextUtils.isEmpty(companyFullName)) {
            companyFullName = edit_company_fullname.getText().toString().trim();
        }
        OkRequestParams params = new OkRequestParams();
        params.put("id", eid);
        // The same eid is sent as both id and uid.
        params.put("uid", eid);
        // Empty values are left out of the request rather than sent blank. The exceptions are
        // intro, the house number and the custom welfare list.
        if (!TextUtils.isEmpty(name)) params.put("name", name);
        if (!TextUtils.isEmpty(enterprisePosition)) params.put("enterprisePosition", enterprisePosition);
        if (!TextUtils.isEmpty(companyFullName)) params.put("fullName", companyFullName);
        // intro is sent whenever it is non-null, including an empty string.
        if (intro != null) params.put("intro", intro);
        if (!TextUtils.isEmpty(province)) params.put("provinceStr", province);
        if (!TextUtils.isEmpty(city)) params.put("cityStr", city);
        if (!TextUtils.isEmpty(district)) params.put("districtStr", district);
        if (!TextUtils.isEmpty(street)) params.put("street", street);
        // The house number is always sent, even when the box is empty.
        params.put("Doorplate", edit_house_number.getText().toString().trim());
        if (!TextUtils.isEmpty(lng)) params.put("lng", lng);
        if (!TextUtils.isEmpty(lat)) params.put("lat", lat);
        // Catalogue ids go out as indexed keys: ids [5, 9] become
        // enterpriseCommodities[0].commodityId=5 and enterpriseCommodities[1].commodityId=9.
        for (int i = 0; i < commodityIds.size(); i++) {
            params.put("enterpriseCommodities[" + i + "].commodityId", String.valueOf(commodityIds.get(i)));
        }
        // Custom entries are joined with commas, so ["a", "b"] gives "a,b"; an empty list sends an
        // empty string.
        params.put("commodityCustom", TextUtils.join(",", commodityCustom));
        RetrofitHelper.getServer().updateEnterprise(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject object = new JSONObject(responseBody.string());
                            // A missing status reads as 0 and falls into the failure branch.
                            int status = object.optInt("status");
                            if (status == -3) {
                                SyridexUtil.errorPage(SyridexCompanyEditActivity2.this);
                            } else if (status == 1) {
                                toast("保存成功");
                                // RESULT_OK tells the calling screen to reload.
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                // Shows the server's msg, or 保存失败 when there is none.
                                toast(object.optString("msg", "保存失败"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures only show a toast. The screen stays open with the
                        // edits intact, so the user can press 保存 again.
                        toast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
