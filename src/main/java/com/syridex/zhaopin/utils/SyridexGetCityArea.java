/*
 * Shows a bottom dialog with three linked wheels for province, city and district, filled from the
 * city JSON returned by SyridexUtil.readCityData. loadData flattens that JSON into parallel name
 * and id arrays stored in maps. Turning a wheel calls onChanged, which cascades downward: a new
 * province rebuilds the city wheel, and that rebuilds the district wheel, each reset to its first
 * item. The current names and ids always follow the wheel positions, and the confirm button passes
 * them to both Callback methods before closing.
 */
package com.syridex.zhaopin.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syridex.zhaopin.models.SyridexCityModel;
import com.syridex.zhaopin.partactivity.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * 省市区选择 (one district): a bottom dialog with three wheels over the city data that
 * SyridexUtil.writeCityData saved. The confirmed choice is passed to the Callback.
 */
public class SyridexGetCityArea implements OnWheelChangedListener {

    /**
     * Receives the confirmed choice twice: once as one joined string, and once as separate names
     * and ids.
     */
    public interface Callback {
        /** "省 市 区". */
        void city(String value);

        /**
         * Empty names and id 0 stand for a level with no data.
         */
        void city(String province, String city, String district, int provinceId, int cityId, int areaId);
    }

    private final Activity activity;
    private final Callback callback;
    /**
     * Created on first use and reused, so repeated calls show the same dialog.
     */
    private AlertDialog dialog;
    private WheelView mProvince, mCity, mArea;

    /**
     * Index i of provinceNames and provinceIds describes the same province.
     */
    private String[] provinceNames = new String[0];
    private int[] provinceIds = new int[0];
    /**
     * Keyed by province name, while cityIds is keyed by province id; for the same province, the
     * two arrays line up index by index.
     */
    private final Map<String, String[]> cityNames = new HashMap<>();
    private final Map<Integer, int[]> cityIds = new HashMap<>();
    /**
     * Both district maps are keyed by city id, across all provinces.
     */
    private final Map<Integer, String[]> areaNames = new HashMap<>();
    private final Map<Integer, int[]> areaIds = new HashMap<>();

    private String currentProvince = "";
    private String currentCity = "";
    private String currentArea = "";
    private int currentProvinceId;
    private int currentCityId;
    private int currentAreaId;

    public SyridexGetCityArea(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void getCityArea() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        }
        // A second call while the dialog is open does nothing.
        if (dialog.isShowing()) {
            return;
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // show() comes first because the dialog builds its own content on its first show, which
        // would replace a layout set earlier.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.activity_citys2);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // A y offset equal to the full display height pushes the window to the bottom edge.
        lp.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = SyridexDensityUtil.dip2px(activity, 300);
        window.setAttributes(lp);

        // Runs on every open, rebuilding the arrays and overwriting map entries with fresh data.
        loadData();
        mProvince = window.findViewById(R.id.id_province);
        mCity = window.findViewById(R.id.id_city);
        mArea = window.findViewById(R.id.id_area);
        TextView ok = window.findViewById(R.id.city_true);
        TextView close = window.findViewById(R.id.city_close);
        // Adapters are set before updateCities, which reads the province wheel's position.
        mProvince.setViewAdapter(new ArrayWheelAdapter<String>(activity, provinceNames));
        mProvince.addChangingListener(this);
        mCity.addChangingListener(this);
        mArea.addChangingListener(this);
        mProvince.setVisibleItems(5);
        mCity.setVisibleItems(5);
        mArea.setVisibleItems(5);
        // Fills the city and district wheels for the first province and sets the current values
        // before any wheel moves.
        updateCities();
        ok.setOnClickListener(v -> {
            if (callback != null) {
                callback.city(currentProvince + " " + currentCity + " " + currentArea);
                callback.city(currentProvince, currentCity, currentArea, currentProvinceId, currentCityId, currentAreaId);
            }
            dialog.cancel();
        });
        close.setOnClickListener(v -> dialog.cancel());
    }

    private void loadData() {
        String json = SyridexUtil.readCityData(activity);
        // With no saved data the arrays stay as they were (empty on first use), so the wheels can
        // be empty and confirm then passes empty names.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            SyridexCityModel model = new Gson().fromJson(json, SyridexCityModel.class);
            List<SyridexCityModel.DetailBean.CitylistBean> provinces = model.getDetail().getCitylist();
            provinceNames = new String[provinces.size()];
            provinceIds = new int[provinces.size()];
            for (int i = 0; i < provinces.size(); i++) {
                SyridexCityModel.DetailBean.CitylistBean p = provinces.get(i);
                provinceNames[i] = p.getP();
                provinceIds[i] = p.getPid();
                List<SyridexCityModel.DetailBean.CitylistBean.CBean> cities = p.getC();
                String[] cNames = new String[cities.size()];
                int[] cIds = new int[cities.size()];
                for (int j = 0; j < cities.size(); j++) {
                    SyridexCityModel.DetailBean.CitylistBean.CBean c = cities.get(j);
                    cNames[j] = c.getN();
                    cIds[j] = c.getNid();
                    List<SyridexCityModel.DetailBean.CitylistBean.CBean.ABean> areas = c.getA();
                    String[] aNames = new String[areas.size()];
                    int[] aIds = new int[areas.size()];
                    for (int k = 0; k < areas.size(); k++) {
                        aNames[k] = areas.get(k).getS();
                        aIds[k] = areas.get(k).getSid();
                    }
                    areaNames.put(c.getNid(), aNames);
                    areaIds.put(c.getNid(), aIds);
                }
                cityNames.put(p.getP(), cNames);
                cityIds.put(p.getPid(), cIds);
            }
        } catch (Exception e) {
            // A malformed file stops the filling at the failing entry, and whatever was read
            // before it stays.
            e.printStackTrace();
        }
    }

    private void updateCities() {
        // With no provinces there is nothing to select, and the current values are left unchanged.
        if (provinceNames.length == 0) {
            return;
        }
        int pos = mProvince.getCurrentItem();
        currentProvince = provinceNames[pos];
        currentProvinceId = provinceIds[pos];
        String[] cities = cityNames.get(currentProvince);
        if (cities == null || cities.length == 0) {
            // One blank item keeps the wheel usable when a province has no cities.
            cities = new String[]{""};
        }
        mCity.setViewAdapter(new ArrayWheelAdapter<String>(activity, cities));
        mCity.setCurrentItem(0);
        // Choosing a new province always resets the city to its first item, and the district along
        // with it.
        updateAreas();
    }

    private void updateAreas() {
        String[] cities = cityNames.get(currentProvince);
        int[] ids = cityIds.get(currentProvinceId);
        int pos = mCity.getCurrentItem();
        // The guard covers the blank placeholder: with no city list, the city becomes "" with id
        // 0, and the district lookup below uses id 0.
        if (cities == null || ids == null || pos >= cities.length) {
            currentCity = "";
            currentCityId = 0;
        } else {
            currentCity = cities[pos];
            currentCityId = ids[pos];
        }
        String[] areas = areaNames.get(currentCityId);
        if (areas == null || areas.length == 0) {
            areas = new String[]{""};
        }
        mArea.setViewAdapter(new ArrayWheelAdapter<String>(activity, areas));
        mArea.setCurrentItem(0);
        updateArea();
    }

    private void updateArea() {
        String[] areas = areaNames.get(currentCityId);
        int[] ids = areaIds.get(currentCityId);
        int pos = mArea.getCurrentItem();
        // Same guard for a city without districts: the name becomes "" and the id 0.
        if (areas == null || ids == null || pos >= areas.length) {
            currentArea = "";
            currentAreaId = 0;
        } else {
            currentArea = areas[pos];
            currentAreaId = ids[pos];
        }
    }

    /**
     * Only the wheel that moved and those below it are recomputed; for example, turning the city
     * wheel keeps the province but resets the district to its first item.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == mProvince) {
            updateCities();
        } else if (wheel == mCity) {
            updateAreas();
        } else if (wheel == mArea) {
            updateArea();
        }
    }
}
