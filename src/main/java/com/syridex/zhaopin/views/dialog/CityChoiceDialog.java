/*
 * Shows a dialog that picks a province, one city and one or more districts from three linked
 * RecyclerView lists, and reports the choice through OnItemClickListener.onSureClick. onCreate
 * binds the views, sets up the adapters and loads the region JSON, either from local storage or,
 * when none is stored, from the server. updata parses that JSON and fills the lists, then
 * jumpToCity applies the wanted selection through refreshData, updataCities and updataAreas, which
 * cascade from province to district. The selection is kept twice, in the province, city, districts
 * fields and their ids and in each bean's choice flag, and every click handler updates both.
 * Values passed to updataNow take effect the next time jumpToCity runs, in updata or in onStart.
 */
package com.syridex.zhaopin.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.syridex.zhaopin.adapters.SsbAreaChoiceAdapter;
import com.syridex.zhaopin.adapters.SsbCityChoiceAdapter;
import com.syridex.zhaopin.adapters.SsbProvinceChoiceAdapter;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.SyridexCityModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.SSBLocation;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens to its own two buttons and to the item taps of all three adapters, so every change to
 * the selection passes through the handlers at the end of the class.
 */
public class CityChoiceDialog extends Dialog implements View.OnClickListener, SsbProvinceChoiceAdapter.OnItemClickListener, SsbCityChoiceAdapter.OnItemClickListener,
        SsbAreaChoiceAdapter.OnItemClickListener {

    private static final String TAG = "CityChoiceDialog";
    //接口
    private OnItemClickListener onItemClickListener;
    /**
     * ButterKnife.bind in onCreate sets these five views, so nothing may use them before onCreate
     * has run.
     */
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.recycler_province)
    RecyclerView recycler_province;
    @BindView(R.id.recycler_city)
    RecyclerView recycler_city;
    @BindView(R.id.recycler_area)
    RecyclerView recycler_area;
    /**
     * The two-argument constructor casts this to Activity, so it must be an Activity when that
     * constructor is used.
     */
    private Context context;
    /**
     * The parsed region tree. It is non-null once updata has run, and onStart checks this before
     * it restores the selection.
     */
    private SyridexCityModel cityModel;
    private String province;
    private String city;
    /**
     * Holds the selected district names, while districtIds holds their ids, and "全市" with id 0
     * means the whole city. Both lists are only cleared and refilled, never replaced, so
     * onSureClick receives these same live instances.
     */
    private List<String> districts = new ArrayList<>();
    private int provinceId;
    private int cityId;
    private List<Integer> districtIds = new ArrayList<>();
    private SsbProvinceChoiceAdapter provinceChoiceAdapter;
    private SsbCityChoiceAdapter cityChoiceAdapter;
    private SsbAreaChoiceAdapter areaChoiceAdapter;
    /**
     * Kept so that moveToPosition can ask each list for its last visible position.
     */
    private LinearLayoutManager layoutManagerProvince;
    private LinearLayoutManager layoutManagerCity;
    private LinearLayoutManager layoutManagerArea;

    public CityChoiceDialog(@NonNull Context context) {
        this(context, R.style.dialog);
    }

    public CityChoiceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        //将属性设置给窗体
        Window dialogWindow = getWindow();
        // Zero decor padding lets the content fill the MATCH_PARENT width set below.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //dialog的位置
        lp.x = 0; //新位置x坐标
        // The cast throws ClassCastException when the dialog was built with a context that is not
        // an Activity.
        lp.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight(); //新位置y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Unlike the other two constructors, this one applies no window layout and does not set the
     * context field.
     */
    protected CityChoiceDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Order matters. Views must be bound before initViews attaches the adapters, and the adapters
     * must exist before getCityArea, because updata can fill them at once from stored data.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_city_choice);
        ButterKnife.bind(this);
        initViews();
        bindListener();
        getCityArea();
    }

    /**
     * When cityModel is already parsed (from stored data on the first show, or on any later show),
     * the saved selection is applied again, so an updataNow call made after creation shows up.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (cityModel != null) {
            jumpToCity(province, city, districts);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void initViews() {
        //当`orientation`为`VERTICAL`，`stackFromEnd`为`false`时，最先添加到列表的项目显示在最上方。
        //当`orientation`为`HORIZONTAL`，`stackFromEnd`为`false`时，最先添加到列表的项目显示在最左侧。
        layoutManagerProvince = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recycler_province.setLayoutManager(layoutManagerProvince);
        // Each adapter starts with null data, and updata fills it later.
        provinceChoiceAdapter = new SsbProvinceChoiceAdapter(context, null);
        recycler_province.setAdapter(provinceChoiceAdapter);
        // Registering the dialog as the listener is what routes taps on these lists to
        // onItemProvinceClick, onItemCityClick and onItemAreaClick.
        provinceChoiceAdapter.setOnItemClickListener(this);

        layoutManagerCity = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recycler_city.setLayoutManager(layoutManagerCity);
        cityChoiceAdapter = new SsbCityChoiceAdapter(context, null);
        recycler_city.setAdapter(cityChoiceAdapter);
        cityChoiceAdapter.setOnItemClickListener(this);

        layoutManagerArea = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recycler_area.setLayoutManager(layoutManagerArea);
        areaChoiceAdapter = new SsbAreaChoiceAdapter(context, null);
        recycler_area.setAdapter(areaChoiceAdapter);
        areaChoiceAdapter.setOnItemClickListener(this);
    }

    private void bindListener() {
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The lists are copied before the fields are cleared, so passing this dialog's own districts
     * list does not leave it empty. Later edits by the caller also do not reach it. Both lists
     * must be non-null. The views are not touched here.
     */
    public void updataNow(String province, String city, List<String> districtList,
                          int provinceId, int cityId, List<Integer> districtIdList) {
        this.province = province;
        this.city = city;
        List<String> districtCopy = new ArrayList<>(districtList);
        this.districts.clear();
        this.districts.addAll(districtCopy);
        this.provinceId = provinceId;
        this.cityId = cityId;
        List<Integer> districtIdCopy = new ArrayList<>(districtIdList);
        this.districtIds.clear();
        this.districtIds.addAll(districtIdCopy);
    }

    /**
     * 读取本地城市数据，没有则从服务器获取
     */
    private void getCityArea() {
        String data = SyridexUtil.readCityData(context);
        // With a stored copy, the lists are filled from it at once, and
        // SyridexUtil.getCityDataFromHttp is still called afterwards.
        if (!TextUtils.isEmpty(data)) {
            updata(data);
            SyridexUtil.getCityDataFromHttp(context);
        } else {
            // With no stored copy, the request runs on the io scheduler and its result is handled
            // on the main thread, which updata needs because it changes the adapters.
            RetrofitHelper.getServer().getDistrictJSON(0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(ResponseBody value) {
                            // The body is read once and shown. It is then written locally, so
                            // later opens take the branch above, and its "version" field goes into
                            // the "isfirstCity" preferences, with optInt giving 0 when that field
                            // is absent.
                            String json = null;
                            try {
                                json = value.string();
                                updata(json);
                                SyridexUtil.writeCityData(json, context);
                                JSONObject object = new JSONObject(json);
                                int version = object.optInt("version");
                                context.getSharedPreferences("isfirstCity", Context.MODE_PRIVATE).edit().putInt("version", version).apply();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only a toast is shown, so the lists stay empty until the dialog is
                            // created again.
                            ToastUtil.showCenter(context, "地址信息获取失败，请重新获取");
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Gson throws on malformed JSON. As a default, the first province's cities and that first
     * city's districts are shown, and then jumpToCity replaces them with the wanted selection.
     * That step runs only when the province list is non-empty.
     */
    private void updata(String json) {
        Gson gson = new Gson();
        cityModel = gson.fromJson(json, SyridexCityModel.class);
        SyridexCityModel.DetailBean detail = cityModel.getDetail();
        if (detail != null && detail.getCitylist() != null && detail.getCitylist().size() > 0) {
            List<SyridexCityModel.DetailBean.CitylistBean> citylistBeen = detail.getCitylist();
            provinceChoiceAdapter.updateRes(citylistBeen);
            if (citylistBeen != null && citylistBeen.size() > 0) {
                List<SyridexCityModel.DetailBean.CitylistBean.CBean> cbeans = citylistBeen.get(0).getC();
                cityChoiceAdapter.updateRes(cbeans);
                if (cbeans != null && cbeans.size() > 0) {
                    List<SyridexCityModel.DetailBean.CitylistBean.CBean.ABean> abeans = cbeans.get(0).getA();
                    // The parsed list itself gets the extra "全市" entry, and the check on the first
                    // item means repeated calls, here or in updataAreas, add it only once.
                    if (abeans != null && abeans.size() > 0 && !TextUtils.equals(abeans.get(0).getS(), "全市")) {
                        SyridexCityModel.DetailBean.CitylistBean.CBean.ABean aBean = new SyridexCityModel.DetailBean.CitylistBean.CBean.ABean();
                        aBean.setS("全市");
                        abeans.add(0, aBean);
                    }
                    areaChoiceAdapter.updateRes(abeans);
                }
            }
            jumpToCity(province, city, districts);
        }
    }

    /**
     * 定位到当前用户选择的地址
     */
    private void jumpToCity(String province, String city, List<String> districtList) {
        // An empty city means nothing was chosen yet, so the located province and city are used
        // with "全市" as the district. For the four listed names, "市" is removed before matching, so
        // "上海市" becomes "上海". Both callers pass the districts field, so the clear also resets the
        // dialog's own district list.
        if (TextUtils.isEmpty(city)) {
            province = SSBLocation.getInstance().getProvince();
            if (TextUtils.equals(province, "北京市") ||
                    TextUtils.equals(province, "天津市") ||
                    TextUtils.equals(province, "上海市") ||
                    TextUtils.equals(province, "重庆市")) {
                province = province.replace("市", "");
            }
            city = SSBLocation.getInstance().getCity();
            districtList.clear();
            districtList.add("全市");
        }
        refreshData(province, city, districtList);
    }

    /**
     * The list is copied but its beans are shared, so setChoice changes the adapter's items in
     * place. If no name equals province, nothing is chosen, the fields keep their old values, and
     * the list scrolls to position 0.
     */
    private void refreshData(String province, String city, List<String> districtList) {
        final List<SyridexCityModel.DetailBean.CitylistBean> databeans =
                new ArrayList<>(provinceChoiceAdapter.getData());
        int size_p = databeans.size();
        if (size_p > 0) {
            int itemTo_p = 0;
            for (int i = 0; i < size_p; i++) {
                SyridexCityModel.DetailBean.CitylistBean bean = databeans.get(i);
                if (bean != null) {
                    String p = bean.getP();
                    if (TextUtils.equals(p, province)) {
                        itemTo_p = i;
                        bean.setChoice(true);
                        CityChoiceDialog.this.province = p;
                        CityChoiceDialog.this.provinceId = bean.getPid();
                        List<SyridexCityModel.DetailBean.CitylistBean.CBean> cbeans = databeans.get(i).getC();
                        updataCities(city, cbeans, districtList);
                    } else {
                        bean.setChoice(false);
                    }
                }
            }
            provinceChoiceAdapter.updateRes(databeans);
            moveToPosition(itemTo_p, recycler_province, layoutManagerProvince);
        }
    }

    private void updataCities(String city, List<SyridexCityModel.DetailBean.CitylistBean.CBean> cbeans,
                              List<String> districtList) {
        // When city is non-empty, a city is chosen only where its name equals city. Otherwise
        // index 0 is chosen. The chosen city's name and id go into the fields, and its districts
        // go to updataAreas.
        if (cbeans != null && cbeans.size() > 0) {
            int size_c = cbeans.size();
            int itemTo_c = 0;
            for (int i = 0; i < size_c; i++) {
                SyridexCityModel.DetailBean.CitylistBean.CBean cBean = cbeans.get(i);
                if (cBean != null) {
                    String n = cBean.getN();
                    // && binds tighter than ||, so this reads (city empty and first entry) or
                    // (name equals city).
                    if (TextUtils.isEmpty(city) && i == 0 ||
                            TextUtils.equals(n, city)) {
                        itemTo_c = i;
                        cBean.setChoice(true);
                        CityChoiceDialog.this.city = n;
                        CityChoiceDialog.this.cityId = cBean.getNid();
                        updataAreas(cBean.getA(), districtList);
                    } else {
                        cBean.setChoice(false);
                    }
                }
            }
            cityChoiceAdapter.updateRes(cbeans);
            moveToPosition(itemTo_c, recycler_city, layoutManagerCity);
        }
    }

    /**
     * Puts "全市" first, then marks every district whose name is in districtList. The scroll target
     * is the first match after index 0, if there is one. For example, with districtList ["全市",
     * "B"] and B at index 3, index 0 matches and leaves itemTo_a at 0, then index 3 matches and
     * sets it to 3.
     */
    private void updataAreas(List<SyridexCityModel.DetailBean.CitylistBean.CBean.ABean> abeans,
                             List<String> districtList) {
        if (abeans != null && abeans.size() > 0) {
            if (!TextUtils.equals(abeans.get(0).getS(), "全市")) {
                SyridexCityModel.DetailBean.CitylistBean.CBean.ABean aBean = new SyridexCityModel.DetailBean.CitylistBean.CBean.ABean();
                aBean.setS("全市");
                abeans.add(0, aBean);
            }
            // Reassigning only changes this local variable, so with null input "全市" alone gets
            // selected.
            if (districtList == null) {
                districtList = new ArrayList<>();
                districtList.add("全市");
            }
            int size_a = abeans.size();
            int itemTo_a = 0;
            for (int i = 0; i < size_a; i++) {
                SyridexCityModel.DetailBean.CitylistBean.CBean.ABean bean = abeans.get(i);
                if (bean != null) {
                    String s1 = bean.getS();
                    bean.setChoice(false);
                    for (String s0 : districtList) {
                        if (TextUtils.equals(s1, s0)) {
                            if (itemTo_a == 0) {
                                itemTo_a = i;
                            }
                            bean.setChoice(true);
                            // Names are added only to an empty list. This seeds districts and
                            // districtIds when nothing is stored yet and leaves them unchanged
                            // otherwise.
                            if (districts.size() == 0) {
                                districts.add(bean.getS());
                            }
                            if (districtIds.size() == 0) {
                                districtIds.add(bean.getSid());
                            }
                        }
                    }
                }
            }
            areaChoiceAdapter.updateRes(abeans);
            moveToPosition(itemTo_a, recycler_area, layoutManagerArea);
        }
    }

    /**
     * 滑动到指定位置
     */
    private void moveToPosition(int n, RecyclerView recyclerView, LinearLayoutManager linearLayoutManager) {
        //先从RecyclerView的LayoutManager中获取最后一个可见项的Position
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        //然后区分情况
        if (n <= lastItem) {
            //目标项不在最后一个可见项之后，就用smoothScrollToPosition()平滑滚动过去
            recyclerView.smoothScrollToPosition(n);
        } else {
            //目标项在屏幕下方，直接跳转到指定position
            recyclerView.scrollToPosition(n);
        }
    }

    @Override
    public void onClick(View v) {
        // Confirm hands the live field lists to the listener and then dismisses, while cancel only
        // dismisses. In both cases the fields keep their values for the next show.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                if (onItemClickListener != null) {
                    onItemClickListener.onSureClick(province, city, districts,
                            provinceId, cityId, districtIds);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onItemProvinceClick(int position) {
        // Taps on the province already chosen are ignored. The direct getC().get(0) requires the
        // tapped province to have at least one city.
        SyridexCityModel.DetailBean.CitylistBean bean = provinceChoiceAdapter.getItem(position);
        if (bean != null && !bean.isChoice()) {
            final List<SyridexCityModel.DetailBean.CitylistBean> databeans =
                    new ArrayList<>(provinceChoiceAdapter.getData());
            int size_p = databeans.size();
            if (size_p > 0) {
                int itemTo_p = 0;
                for (int j = 0; j < size_p; j++) {
                    if (j == position) {
                        itemTo_p = position;
                        databeans.get(j).setChoice(true);
                        province = databeans.get(j).getP();
                        provinceId = databeans.get(j).getPid();
                        SyridexCityModel.DetailBean.CitylistBean.CBean cBean =
                                databeans.get(j).getC().get(0);
                        city = cBean.getN();
                        cityId = cBean.getNid();
                        // Changing province resets the districts to "全市" with id 0.
                        districts.clear();
                        districtIds.clear();
                        districts.add("全市");
                        districtIds.add(0);
                        List<SyridexCityModel.DetailBean.CitylistBean.CBean> cbeans = databeans.get(position).getC();
                        // Passing "" makes updataCities choose index 0, the same city just stored
                        // above.
                        updataCities("", cbeans, districts);
                    } else {
                        databeans.get(j).setChoice(false);
                    }
                }
                provinceChoiceAdapter.updateRes(databeans);
                moveToPosition(itemTo_p, recycler_province, layoutManagerProvince);
            }
        }
    }

    @Override
    public void onItemCityClick(int position) {
        SyridexCityModel.DetailBean.CitylistBean.CBean bean = cityChoiceAdapter.getItem(position);
        // Taps on the city already chosen are ignored. Otherwise the tapped city becomes current,
        // the districts are reset to "全市" with id 0, and updataAreas marks that entry. The
        // province fields stay as they are.
        if (bean != null && !bean.isChoice()) {
            final List<SyridexCityModel.DetailBean.CitylistBean.CBean> dataBeans =
                    new ArrayList<>(cityChoiceAdapter.getData());
            int size_c = dataBeans.size();
            if (size_c > 0) {
                int itemTo_c = 0;
                for (int j = 0; j < size_c; j++) {
                    if (j == position) {
                        itemTo_c = position;
                        dataBeans.get(j).setChoice(true);
                        city = dataBeans.get(j).getN();
                        cityId = dataBeans.get(j).getNid();
                        districts.clear();
                        districtIds.clear();
                        districts.add("全市");
                        districtIds.add(0);
                        List<SyridexCityModel.DetailBean.CitylistBean.CBean.ABean> abeans =
                                dataBeans.get(j).getA();
                        updataAreas(abeans, districts);
                    } else {
                        dataBeans.get(j).setChoice(false);
                    }
                }
                cityChoiceAdapter.updateRes(dataBeans);
                moveToPosition(itemTo_c, recycler_city, layoutManagerCity);
            }
        }
    }

    @Override
    public void onItemAreaClick(int position) {
        final List<SyridexCityModel.DetailBean.CitylistBean.CBean.ABean> databeans =
                new ArrayList<>(areaChoiceAdapter.getData());
        // Districts allow several choices, with "全市" at index 0 as an exclusive option, and
        // tapping it while it is already chosen does nothing. databeans.get(0) requires a
        // non-empty list.
        if (position == 0 && databeans.get(0).isChoice()) {

        } else {
            int size_a = databeans.size();
            if (size_a > 0) {
                // -1 means no scroll, which is what happens when a district is unchecked.
                int itemTo_a = -1;
                boolean isQuanshi = false;
                for (int j = 0; j < size_a; j++) {
                    if (position == 0) {
                        if (j == 0) {
                            districts.clear();
                            districtIds.clear();
                            districts.add("全市");
                            districtIds.add(0);
                            itemTo_a = 0;
                            databeans.get(j).setChoice(true);
                        } else {
                            databeans.get(j).setChoice(false);
                        }

                    } else {
                        if (j == position) {
                            if (databeans.get(j).isChoice()) {
                                databeans.get(j).setChoice(false);
                                districts.remove(databeans.get(j).getS());
                                // Integer.valueOf makes remove match by value. remove(int) would
                                // take the id as an index instead.
                                districtIds.remove(Integer.valueOf(databeans.get(j).getSid()));
                            } else {
                                databeans.get(j).setChoice(true);
                                districts.add(databeans.get(j).getS());
                                districtIds.add(databeans.get(j).getSid());
                                itemTo_a = j;
                                isQuanshi = true;
                            }
                        } else {
                            if (j != 0 && databeans.get(j).isChoice()) {
                                isQuanshi = true;
                            }
                        }
                        // The decision is made once the last index is reached. For example, with
                        // "全市" chosen, tapping B checks it and "全市" and 0 are then removed,
                        // leaving [B]. Unchecking the only checked district leaves isQuanshi
                        // false, so the lists reset to ["全市"] and [0].
                        if (j == size_a - 1 && isQuanshi) {
                            databeans.get(0).setChoice(false);
                            districts.remove("全市");
                            districtIds.remove(Integer.valueOf(0));
                        } else if (j == size_a - 1 && !isQuanshi) {
                            databeans.get(0).setChoice(true);
                            districts.clear();
                            districtIds.clear();
                            districts.add("全市");
                            districtIds.add(0);
                        }
                    }
                }
                areaChoiceAdapter.updateRes(databeans);
                if (itemTo_a != -1) {
                    moveToPosition(itemTo_a, recycler_area, layoutManagerArea);
                }
            }
        }
    }

    /**
     * districts and districtIds are the dialog's own field lists, so later taps in the dialog keep
     * changing them.
     */
    public interface OnItemClickListener {

        void onSureClick(String province, String city, List<String> districts, int provinceId, int cityId,
                         List<Integer> districtIds);
    }
}
