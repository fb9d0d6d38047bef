/*
 * Shows a bottom dialog for choosing a region. Two wheels pick a province and a city, and a list
 * below lets the user tick several districts of that city; row 0 is "不限", meaning no district
 * limit. getCityArea reads a JSON file, flattens it into name and id maps, builds the views, and
 * then preselects either a remembered choice or a located or default place. Wheel changes go
 * through onChanged to updateCities and updateAreas, and list taps go through onItemClick; all of
 * these keep mCurrentAreaNameList and mCurrentAreaIdList in step with the ticked rows. Confirming
 * writes the result to a TextView or hands it to a Callback.
 */
package com.syridex.zhaopin.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syridex.zhaopin.adapters.FiltrateAdapter;
import com.syridex.zhaopin.models.ScreenCondition;
import com.syridex.zhaopin.models.SyridexCityModel;
import com.syridex.zhaopin.partactivity.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class SyridexGetCityAreaMulti implements OnWheelChangedListener, AdapterView.OnItemClickListener {
    private BufferedReader bufferedReader;
    private InputStreamReader inputStreamReader;
    private SyridexCityModel mSyridexCityModel;
    /**
     * Maps a province name to its city names in file order. The same index in mCitiesIdDatas,
     * under the province id, gives each city's id.
     */
    Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
    /**
     * Maps a province id to its city ids, parallel by index to mCitisDatasMap.
     */
    Map<Integer, int[]> mCitiesIdDatas = new HashMap<Integer, int[]>();
    /**
     * Maps a city name to its district names. Because the key is the name, a later city with the
     * same name replaces the earlier entry when initDatas fills this map.
     */
    Map<String, String[]> mAreaDatasMap = new HashMap<String, String[]>();
    /**
     * Maps a city id to its district ids, parallel by index to mAreaDatasMap.
     */
    Map<Integer, int[]> mAreaIdDatas = new HashMap<>();
    /**
     * Province names, index-aligned with mProvinceIdDatas and with the rows of the province wheel.
     */
    String mProvinceDatas[];
    int mProvinceIdDatas[];
    String mCurrentAreaName = "";
    /**
     * Names of the ticked districts, parallel to mCurrentAreaIdList. It holds just "不限" with id 0
     * when no district is chosen. Both lists are created in getCityArea.
     */
    ArrayList<String> mCurrentAreaNameList;
    String TAG = "CitiesActivity";
    ArrayList<Integer> mCurrentAreaIdList;
    String[] oldAreaList;
    private AlertDialog dialog;
    WheelView mProvince, mCity;
    ListView mArea;
    private TextView txt_city;
    TextView city_true, city_close;
    public FiltrateAdapter areaAdapter;
    /**
     * Province and city currently on the wheels, refreshed by updateCities and updateAreas.
     */
    private int mCurrentProviceId;
    private int mCurrentCityId;
    private String mCurrentProviceName;
    private String mCurrentCityName;
    private String mOldProviceName;
    private String mOldCityName;
    /**
     * Choice to restore on the next getCityArea. It is set by setCurrentArea or by a confirm made
     * in callback mode.
     */
    private String provinceOld;
    private String cityOld;
    private Activity activity;
    private Callback callback;
    private boolean is_city;
    private String cityString;
    private String[] districtList;

    /**
     * With this constructor, confirm writes "province city " into the given TextView; the
     * districts are not written there.
     */
    public SyridexGetCityAreaMulti(Activity activity, TextView city, boolean is_city) {
        this.activity = activity;
        this.txt_city = city;
        this.is_city = is_city;
    }

    /**
     * With this constructor, confirm passes names and ids to the callback and remembers the choice
     * for the next opening.
     */
    public SyridexGetCityAreaMulti(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * getCityArea uses these only when both provinceOld and cityOld are non-null. A null or empty
     * districtList restores "不限".
     */
    public void setCurrentArea(String provinceOld, String cityOld, String[] districtList) {
        this.provinceOld = provinceOld;
        this.cityOld = cityOld;
        this.districtList = districtList;
    }

    /**
     * The dialog is created once and then reused, but each call sets the content view again,
     * rereads the file and rebuilds the views, adapters and selection. The order of steps matters:
     * data must be loaded before the province adapter is built, and the lists and areaAdapter must
     * exist before updateCities, whose updateAreas writes into them. The wheels must also be
     * filled before posLocation looks up positions.
     */
    public void getCityArea() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        }
        if (!dialog.isShowing()) {
            try {
                if (null != activity) {
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.activity_citys3);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        //dialog宽度内容充满屏幕
        wl.x = 0;
        // Setting y to the full screen height pushes the window to the bottom edge. The height is
        // 360 dp, converted to pixels for the device density.
        wl.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;//设置左右间距为0
        wl.height = SyridexDensityUtil.dip2px(activity, 360);//设置总高度
        window.setAttributes(wl);
        // Each call parses the file again, and initDatas puts the same keys into the maps again,
        // replacing the earlier values.
        initJsonData();
        mProvince = window.findViewById(R.id.id_province);
        mCity = window.findViewById(R.id.id_city);
        mArea = window.findViewById(R.id.id_area);
        mCurrentAreaNameList = new ArrayList<>();
        mCurrentAreaIdList = new ArrayList<>();
        city_true = window.findViewById(R.id.city_true);
        city_close = window.findViewById(R.id.city_close);
        initDatas();
        mProvince.setViewAdapter(new ArrayWheelAdapter<String>(activity, mProvinceDatas));
        // The dialog itself listens to both wheels, so moving a wheel, or setting its item in
        // code, runs onChanged.
        mProvince.addChangingListener(this);
        mCity.addChangingListener(this);
        areaAdapter = new FiltrateAdapter(activity, null, R.layout.item_screen_address);
        mArea.setAdapter(areaAdapter);
        mArea.setOnItemClickListener(this);
        mProvince.setVisibleItems(5);//设置可见条目数量
        mCity.setVisibleItems(5);//设置可见条目数量
        // updateCities already ends with updateAreas. This second call rebuilds the district list
        // for the current city again and resets the choice to "不限".
        updateCities();
        updateAreas();
        // A remembered choice goes to the varargs posLocation, because districtList is a String[].
        // Otherwise initLocation picks a GPS-based or default place.
        if (provinceOld != null && cityOld != null) {
            posLocation(provinceOld, cityOld, districtList);
        } else {
            initLocation();
        }
        city_true.setOnClickListener(v -> {
            // For example, 山东省 and 青岛市 with 市南区 and 崂山区 ticked give cityString "山东省 青岛市 " and the
            // area text "市南区 崂山区 ". Every part is followed by one space.
            cityString = mCurrentProviceName + " " + mCurrentCityName + " ";
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < mCurrentAreaNameList.size(); i++) {
                stringBuilder.append(mCurrentAreaNameList.get(i) + " ");
            }
            // The TextView takes precedence; the callback runs only when no TextView was given.
            if (txt_city != null) {
                txt_city.setText(cityString);
            } else if (callback != null) {
                // Storing the confirmed names here makes the next getCityArea reopen on this
                // province, city and set of districts.
                provinceOld = mCurrentProviceName;
                cityOld = mCurrentCityName;
                districtList = new String[mCurrentAreaNameList.size()];
                for (int i = 0; i < mCurrentAreaNameList.size(); i++) {
                    districtList[i] = mCurrentAreaNameList.get(i);
                }
                callback.city(cityString, stringBuilder.toString(), mCurrentProviceId, mCurrentCityId, mCurrentAreaIdList);
            }
            is_city = true;
            dialog.cancel();
        });
        city_close.setOnClickListener(v -> dialog.cancel());
    }

    /**
     * Reads newCity.json from the "mounted" external files directory line by line and joins the
     * lines without separators. Gson then parses the text into mSyridexCityModel. An IOException,
     * such as a missing file, is printed, and the model keeps its previous value.
     */
    private void initJsonData() {
        try {
            File file1 = new File(activity.getExternalFilesDir("mounted") + File.separator + "newCity.json");
            FileInputStream is = new FileInputStream(file1);
            inputStreamReader = new InputStreamReader(is, "utf-8");
            bufferedReader = new BufferedReader(inputStreamReader);
            String line;
            StringBuilder result = new StringBuilder();
            while ((line = bufferedReader.readLine()) != null) {
                result.append(line);
            }
            inputStreamReader.close();
            bufferedReader.close();
            Gson gson = new Gson();
            mSyridexCityModel = gson.fromJson(result.toString(), SyridexCityModel.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks provinces, then cities, then districts, writing each name and its id at the same index
     * of parallel arrays, so one position finds both. Any exception, such as a null model after a
     * failed read, is printed, and the maps keep whatever was filled before it.
     */
    private void initDatas() {
        try {
            List<SyridexCityModel.DetailBean.CitylistBean> citylist = mSyridexCityModel.getDetail().getCitylist();

            mProvinceDatas = new String[citylist.size()];
            mProvinceIdDatas = new int[citylist.size()];
            for (int i = 0; i < citylist.size(); i++) {// 遍历所有省
                String provinceName = citylist.get(i).getP();// 省名字
                int provinceId = citylist.get(i).getPid();// 省id
                mProvinceDatas[i] = provinceName;
                mProvinceIdDatas[i] = provinceId;
                List<SyridexCityModel.DetailBean.CitylistBean.CBean> cityNameBeans = citylist.get(i).getC();
                String cityNames[] = new String[cityNameBeans.size()];
                int cityIds[] = new int[cityNameBeans.size()];

                for (int j = 0; j < cityNameBeans.size(); j++) {
                    String cityName = cityNameBeans.get(j).getN();
                    int cityId = cityNameBeans.get(j).getNid();
                    cityNames[j] = cityName;
                    cityIds[j] = cityId;
                    List<SyridexCityModel.DetailBean.CitylistBean.CBean.ABean> districtsBeans = cityNameBeans.get(j).getA();
                    String[] districtNames = new String[districtsBeans.size()];
                    int[] districtIds = new int[districtsBeans.size()];
                    for (int k = 0; k < districtsBeans.size(); k++) {
                        String districtName = districtsBeans.get(k).getS();
                        int id = districtsBeans.get(k).getSid();
                        districtNames[k] = districtName;
                        districtIds[k] = id;
                    }
                    mAreaDatasMap.put(cityName, districtNames);
                    mAreaIdDatas.put(cityId, districtIds);
                }
                mCitisDatasMap.put(provinceName, cityNames);
                mCitiesIdDatas.put(provinceId, cityIds);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Drops the parsed model once it is flattened; initJsonData parses the file again on the
        // next opening.
        mSyridexCityModel = null;
    }

    /**
     * Runs only when no remembered choice exists. If GPS is on and SSBLocation has at least one
     * location, the located names are used. Otherwise a fixed default place is used.
     */
    void initLocation() {
        boolean is_open_gPs = SyridexGpsUtils.gPSIsOPen(activity);
        if (is_open_gPs && (SSBLocation.getInstance().getLocationCount() > 0)) {
            SSBLocation instance = SSBLocation.getInstance();
            String locationProvice = instance.getProvince();
            String locationCity = instance.getCity();
            String locationDistrict = instance.getDistrict();
            //去除城市中的“市”字，仅适用于直辖市
            boolean equals_1 = TextUtils.equals(locationProvice, "北京市");
            boolean equals_2 = TextUtils.equals(locationProvice, "天津市");
            boolean equals_3 = TextUtils.equals(locationProvice, "上海市");
            boolean equals_4 = TextUtils.equals(locationProvice, "重庆市");
            // For these four municipalities, "市" is removed from the province name before it is
            // compared with mProvinceDatas.
            if (equals_1 || equals_2 || equals_3 || equals_4) {
                locationProvice = locationProvice.replace("市", "");
            }
            posLocation(locationProvice, locationCity, locationDistrict);
        } else {
            posLocation("山东省", "青岛市", "市南区");
        }
    }

    /**
     * Java picks this overload over the varargs one when posLocation is called with three single
     * strings. Each search keeps the last match. When a name is absent, nothing moves.
     */
    private void posLocation(String province, String city, String area) {
        int provicePos = -1;
        for (int i = 0; i < mProvinceDatas.length; i++) {
            if (TextUtils.equals(province, mProvinceDatas[i])) {
                provicePos = i;
            }
        }
        if (provicePos != -1) {
            // Moving the province wheel rebuilds the city wheel and the district list through
            // onChanged, so the lookups below see the new province.
            mProvince.setCurrentItem(provicePos);//调用该方法后本质上是触发了 onChanged()
        }
        if (!TextUtils.isEmpty(city)) {
            int temp = -1;
            // The cities are looked up by the province name passed in. If that province was not
            // found above, this map gives null for the same name, so the city wheel stays where it
            // is.
            String[] cities = mCitisDatasMap.get(province);
            if (cities != null) {
                for (int i = 0; i < cities.length; i++) {
                    if (TextUtils.equals(city, cities[i])) {
                        temp = i;
                    }
                }
            }
            if (temp != -1) {
                mCity.setCurrentItem(temp);
            }
        }
        // tempArea is an index in the city's district array, and the list has "不限" ahead of the
        // districts, so the match sits at row tempArea+1; for example, a district at index 0 is
        // row 1. Only that row stays ticked, and it becomes the single current area. If the
        // district is not found, the list keeps what updateAreas set.
        if (!TextUtils.isEmpty(area)) {
            int tempArea = -1;
            String[] areas = mAreaDatasMap.get(city);
            if (areas != null) {
                for (int i = 0; i < areas.length; i++) {
                    if (TextUtils.equals(area, areas[i])) {
                        tempArea = i;
                    }
                }
            }
            if (tempArea != -1) {
                List<ScreenCondition> screenConditions = new ArrayList<>();
                screenConditions.addAll(areaAdapter.getmData());
                mCurrentAreaNameList.clear();
                mCurrentAreaIdList.clear();
                int size = screenConditions.size();
                for (int i = 0; i < size; i++) {
                    // 第 0 项为“不限”，区域下标需要加 1
                    if (i == tempArea + 1) {
                        screenConditions.get(i).setChoice(true);
                        mCurrentAreaNameList.add(screenConditions.get(i).getContent());
                        mCurrentAreaIdList.add(screenConditions.get(i).getJobId());
                    } else {
                        screenConditions.get(i).setChoice(false);
                    }
                }
                areaAdapter.updateData(screenConditions);
            }
        }
    }

    /**
     * Reads the province wheel and updates the current province name and id. It then gives the
     * city wheel that province's cities, or one blank entry if there are none, returns the city
     * wheel to its first row, and rebuilds the districts.
     */
    private void updateCities() {
        int pCurrent = mProvince.getCurrentItem();
        mCurrentProviceName = mProvinceDatas[pCurrent];
        mCurrentProviceId = mProvinceIdDatas[pCurrent];
        String[] cities = mCitisDatasMap.get(mCurrentProviceName);
        if (cities == null) {
            cities = new String[]{""};
        }
        mCity.setViewAdapter(new ArrayWheelAdapter<String>(activity, cities));
        mCity.setCurrentItem(0);
        updateAreas();
    }

    /**
     * Builds the list for the city on the wheel. Row 0 is a ticked "不限" with id 0, followed by
     * each district, unticked, with its id, so row i+1 holds district i. A city with an empty
     * district array gets only "不限". Both branches end by resetting the current choice to "不限"/0,
     * and later code relies on row 0 being present.
     */
    private void updateAreas() {
        int pCurrent = mCity.getCurrentItem();
        mCurrentCityName = mCitisDatasMap.get(mCurrentProviceName)[pCurrent];
        mCurrentCityId = mCitiesIdDatas.get(mCurrentProviceId)[pCurrent];
        String[] areas = mAreaDatasMap.get(mCurrentCityName);
        int[] dAreaIds = mAreaIdDatas.get(mCurrentCityId);
        if (areas == null) {
            areas = new String[]{""};
            mCurrentAreaNameList.clear();
            mCurrentAreaIdList.clear();
        }
        ArrayList<ScreenCondition> screenConditions = new ArrayList<>();
        if (areas.length == 0) {
            ScreenCondition screenCondition = new ScreenCondition();
            screenCondition.setContent("不限");
            screenCondition.setJobId(0);
            screenCondition.setChoice(true);
            screenConditions.add(screenCondition);
            areaAdapter.updateData(screenConditions);
        } else {
            for (int i = 0; i < areas.length; i++) {
                if (i == 0) {
                    ScreenCondition screenCondition = new ScreenCondition();
                    screenCondition.setContent("不限");
                    screenCondition.setJobId(0);
                    screenCondition.setChoice(true);
                    screenConditions.add(screenCondition);
                }
                ScreenCondition screenCondition = new ScreenCondition();
                screenCondition.setContent(areas[i]);
                screenCondition.setJobId(dAreaIds[i]);
                screenCondition.setChoice(false);
                screenConditions.add(screenCondition);
            }
            areaAdapter.updateData(screenConditions);
        }
        mCurrentAreaNameList.clear();
        mCurrentAreaNameList.add("不限");
        mCurrentAreaIdList.clear();
        mCurrentAreaIdList.add(0);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        try {
            if (wheel == mProvince) {
                updateCities();
                if (mCitisDatasMap != null) {
                    if (mCitisDatasMap.get(mCurrentProviceName) != null) {
                        if (mCitisDatasMap.get(mCurrentProviceName).length > 0) {
                            mCurrentCityName = mCitisDatasMap.get(mCurrentProviceName)[0];
                            mCurrentCityId = mCitiesIdDatas.get(mCurrentProviceId)[0];
                        }
                    }
                }
                if (mAreaDatasMap != null) {
                    if (mAreaDatasMap.get(mCurrentCityName) != null) {
                        if (mAreaDatasMap.get(mCurrentCityName).length > 0) {
                            mCurrentAreaNameList.clear();
                            mCurrentAreaNameList.add("不限");
                            mCurrentAreaIdList.clear();
                            mCurrentAreaIdList.add(0);
                        }
                    }
                }
            } else if (wheel == mCity) {
                updateAreas();
                if (mAreaDatasMap != null) {
                    if (mAreaDatasMap.get(mCurrentCityName) != null) {
                        if (mAreaDatasMap.get(mCurrentCityName).length > 0) {
                            mCurrentAreaNameList.clear();
                            mCurrentAreaNameList.add("不限");
                            mCurrentAreaIdList.clear();
                            mCurrentAreaIdList.add(0);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        List<ScreenCondition> screenConditions = new ArrayList<>();
        screenConditions.addAll(areaAdapter.getmData());
        int screenConditionSize = screenConditions.size();
        if (position == 0) {
            for (int i = 0; i < screenConditionSize; i++) {
                if (i == 0) {
                    if (!screenConditions.get(0).isChoice()) {
                        screenConditions.get(0).setChoice(true);
                    }
                } else {
                    screenConditions.get(i).setChoice(false);
                }
            }
            mCurrentAreaNameList.clear();
            mCurrentAreaNameList.add("不限");
            mCurrentAreaIdList.clear();
            mCurrentAreaIdList.add(0);
        } else {
            mCurrentAreaNameList.clear();
            mCurrentAreaIdList.clear();
            screenConditions.get(0).setChoice(false);
            // chooseNum counts the ticked districts after the toggle. For example, with rows 不限,
            // A, B, C and A ticked, tapping C gives [A, C]. Tapping A and then C leaves no row
            // ticked, so "不限" is ticked again below.
            int chooseNum = 0;
            for (int i = 1; i < screenConditionSize; i++) {
                if (i == position) {
                    if (screenConditions.get(position).isChoice()) {
                        screenConditions.get(position).setChoice(false);
                    } else {
                        screenConditions.get(position).setChoice(true);
                        mCurrentAreaNameList.add(screenConditions.get(position).getContent());
                        mCurrentAreaIdList.add(screenConditions.get(position).getJobId());
                        chooseNum++;
                    }
                } else {
                    if (screenConditions.get(i).isChoice()) {
                        mCurrentAreaNameList.add(screenConditions.get(i).getContent());
                        mCurrentAreaIdList.add(screenConditions.get(i).getJobId());
                        chooseNum++;
                    }
                }
            }
            //如果所有二级指标都没有勾选，则自动勾选第一个
            if (chooseNum == 0) {
                screenConditions.get(0).setChoice(true);
                mCurrentAreaNameList.add("不限");
                mCurrentAreaIdList.add(0);
            }
        }
        areaAdapter.updateData(screenConditions);
    }

    /**
     * This class calls only the five-argument form. It passes the "province city " text, the
     * space-joined district names, the province and city ids, and mCurrentAreaIdList itself, which
     * later selections clear and refill.
     */
    public interface Callback {
        void city(String city, String area, int provinceId, int cityId, ArrayList<Integer> areaIds);

        void city(String provice, String city, String[] district);
    }

    /**
     * Restores a province, a city and any number of district names, and is reached when a String[]
     * is passed. The province and city steps match the three-string overload.
     */
    private void posLocation(String province, String city, String... areas) {
        int provicePos = -1;
        for (int i = 0; i < mProvinceDatas.length; i++) {
            if (TextUtils.equals(province, mProvinceDatas[i])) {
                provicePos = i;
            }
        }
        if (provicePos != -1) {
            mProvince.setCurrentItem(provicePos);//调用该方法后本质上是触发了 onChanged()
        }
        if (!TextUtils.isEmpty(city)) {
            int temp = -1;
            String[] cities = mCitisDatasMap.get(province);
            if (cities != null) {
                for (int i = 0; i < cities.length; i++) {
                    if (TextUtils.equals(city, cities[i])) {
                        temp = i;
                    }
                }
            }
            if (temp != -1) {
                mCity.setCurrentItem(temp);
            }
        }
        // Clears every tick and both current lists before the given names are applied.
        mCurrentAreaNameList.clear();
        mCurrentAreaIdList.clear();
        List<ScreenCondition> screenConditions = new ArrayList<>();
        screenConditions.addAll(areaAdapter.getmData());
        for (int i = 0; i < screenConditions.size(); i++) {
            screenConditions.get(i).setChoice(false);
        }
        // A null or empty list selects "不限". get(0) is always valid here, because updateAreas
        // always puts "不限" at row 0.
        if (areas == null || areas.length <= 0) {
            screenConditions.get(0).setChoice(true);
            mCurrentAreaNameList.add("不限");
            mCurrentAreaIdList.add(0);
            areaAdapter.updateData(screenConditions);
        } else {
            // A lone "不限" means no district limit and is handled apart from the name search below.
            if (areas.length == 1 && TextUtils.equals(areas[0], "不限")) {
                screenConditions.get(0).setChoice(true);
                mCurrentAreaNameList.add("不限");
                mCurrentAreaIdList.add(0);
                areaAdapter.updateData(screenConditions);
                return;
            }
            // Each non-empty name is searched in the city's districts, and its row, index+1, is
            // ticked and appended to the lists. Names that are not found are skipped. If none
            // match, no row is ticked and both lists stay empty.
            for (int i = 0; i < areas.length; i++) {
                String area = areas[i];
                if (!TextUtils.isEmpty(area)) {
                    int tempArea = -1;
                    String[] areasss = mAreaDatasMap.get(city);
                    if (areasss != null) {
                        for (int j = 0; j < areasss.length; j++) {
                            if (TextUtils.equals(area, areasss[j])) {
                                tempArea = j;
                            }
                        }
                    }
                    if (tempArea != -1) {
                        int size = screenConditions.size();
                        for (int j = 0; j < size; j++) {
                            // 第 0 项为“不限”，区域下标需要加 1
                            if (j == tempArea + 1) {
                                screenConditions.get(j).setChoice(true);
                                mCurrentAreaNameList.add(screenConditions.get(j).getContent());
                                mCurrentAreaIdList.add(screenConditions.get(j).getJobId());
                            }
                        }
                        // The adapter is refreshed after each match; the last refresh carries all
                        // the ticks.
                        areaAdapter.updateData(screenConditions);
                    }
                }
            }
        }
    }
}
