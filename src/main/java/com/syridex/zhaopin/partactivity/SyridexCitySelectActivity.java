/*
 * Lets the user pick a city and returns its name to the caller in a "city" extra, chosen from the
 * located-city row, the hot-city grid, or the sorted and filterable list. onCreate first reads
 * city names from an asset JSON file into list. initViews then turns them into pinyin-sorted rows,
 * puts two empty header containers above the list and registers the location listener, after which
 * location starts and hot cities are requested. The headers are filled later: head1 with the
 * located city when a result with a city name arrives, and head2 with the hot-city grid from
 * whichever callback the locationUsable() checks assign it to. The side bar and item clicks
 * convert between adapter indices and list positions by counting these headers, and a non-empty
 * search hides them.
 */
package com.syridex.zhaopin.partactivity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.PermissionChecker;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.MyBaseAdapter;
import com.syridex.zhaopin.adapters.SortAdapter;
import com.syridex.zhaopin.bean.CityReMen;
import com.syridex.zhaopin.bean.CitySortModel;
import com.syridex.zhaopin.bean.ReMenModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.SSBLocation;
import com.syridex.zhaopin.utils.SyridexGpsUtils;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.CharacterParser;
import com.syridex.zhaopin.views.ClearEditText;
import com.syridex.zhaopin.views.MyGridView;
import com.syridex.zhaopin.views.PinyinComparator;
import com.syridex.zhaopin.views.SideBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyridexCitySelectActivity extends Activity {

    private ListView sortListView;
    private SideBar sideBar;
    private TextView dialog;
    private SortAdapter adapter;
    private ClearEditText mClearEditText;
    private TextView tvDing;//定位显示地址
    private LinearLayout head2, head1;

    /**
     * Rows shown by adapter: replaced in initViews by pinyin-sorted rows built from list, and what
     * filterData falls back to when the search box is empty.
     */
    private List<CitySortModel> SourceDateList = new ArrayList<>();
    /**
     * Backs the hot-city grid: the grid adapter holds this same list, so getRMCity clears and
     * refills it in place and a notify is enough to redraw.
     */
    private List<CityReMen> reMenrCity = new ArrayList<>();
    private MyGridViewAdapter gridAdapter;

    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    /**
     * City names in file order, filled by getLocalJson before initViews converts them into
     * SourceDateList.
     */
    private List<String> list = new ArrayList<>();
    private PinyinComparator pinyinComparator;

    private LinearLayout llCitySelector;
    /**
     * Key of each element of the city JSON array, by position: element i is read under
     * indexLetters[i], so the file may hold at most 22 elements.
     */
    String[] indexLetters = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S", "T", "W", "X", "Y", "Z"};
    /**
     * Kept as fields so onPause and the back key can close them again; a normal read in
     * getLocalJson has already closed both.
     */
    InputStreamReader inputStreamReader = null;
    BufferedReader bufferedReader = null;
    /**
     * Built-in hot-city names, used when there is no network, when the request fails, or when
     * addHead2 finds the hot list still empty.
     */
    String[] localData = new String[]{"北京市", "上海市", "深圳市", "广州市", "成都市", "武汉市", "南京市", "青岛市", "重庆市"};
    /**
     * 定位到的城市
     */
    private String addrStr, citys;
    private List<String> provinces;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_selecter);
        //改变状态栏颜色
        Eyes.setStatusBarLightMode(this);

        llCitySelector = findViewById(R.id.ll_city_selecter);
        // Must run before initViews, which turns the names read here into the list rows.
        getLocalJson();
        initViews();
        // Starts location only after initViews has set the result listener on the same SSBLocation
        // instance.
        initLocation1();
        // Runs after initViews because its answer may call addHead2, which inflates into
        // sortListView and fills head2.
        getRMCity();
        provinces = new ArrayList<>();

        // Collects the row names after initViews has sorted them, so provinces follows pinyin
        // order.
        for (int i = 0; i < SourceDateList.size(); i++) {
            provinces.add(SourceDateList.get(i).getName());
        }

        ImageView back = findViewById(R.id.city_select_back);
        back.setOnClickListener(view -> {
            finish();
            // Uses no enter animation, and this screen leaves with a slide to the bottom; the call
            // must follow finish() to take effect.
            overridePendingTransition(0, R.anim.base_slide_bottom_out);
        });
    }

    /**
     * 热门城市的GridView的Adapter
     */
    private class MyGridViewAdapter extends MyBaseAdapter<CityReMen, GridView> {
        private LayoutInflater inflater;

        /**
         * Constructed over reMenrCity itself, so later in-place changes to that list reach the
         * grid.
         */
        public MyGridViewAdapter(Context context, List<CityReMen> list) {
            super(context, list);
            this.inflater = LayoutInflater.from(context);
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return list != null ? list.size() : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a cell only when the grid offers no recycled one; otherwise it reuses the
            // holder stored in the cell's tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_remen_city, null);
                holder.id_tv_cityname = convertView.findViewById(R.id.id_tv_cityname);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Reads the outer reMenrCity, which is the same list this adapter was built over.
            CityReMen mCityBean = reMenrCity.get(position);
            holder.id_tv_cityname.setText(mCityBean.getName());
            return convertView;
        }

        class ViewHolder {
            TextView id_tv_cityname;
        }
    }

    /**
     * 添加GridView的头
     */
    private void addHead2() {
        // Each call appends one more inflated hot-city block to head2; the callers use
        // locationUsable() and the location result to decide when to call it.
        if (head2 == null) {
            head2 = new LinearLayout(this);
        }
        LayoutInflater mInflater = LayoutInflater.from(SyridexCitySelectActivity.this);
        View v = mInflater.inflate(R.layout.head_city_list, sortListView, false);
        head2.addView(v);
        MyGridView id_gv_remen = v.findViewById(R.id.id_gv_remen);
        // An empty list means no hot-city answer has filled it yet, so the built-in names are
        // shown until one does.
        if (reMenrCity.size() == 0) {
            for (int i = 0; i < localData.length; i++) {
                CityReMen cityReMen = new CityReMen();
                cityReMen.setName(localData[i]);
                reMenrCity.add(cityReMen);
            }
            MyGridViewAdapter myGridViewAdapter = new MyGridViewAdapter(SyridexCitySelectActivity.this, reMenrCity);
            id_gv_remen.setAdapter(myGridViewAdapter);
            // Stored so getRMCity can redraw the grid when its answer arrives after this header
            // was built.
            gridAdapter = myGridViewAdapter;
        } else {
            MyGridViewAdapter myGridViewAdapter = new MyGridViewAdapter(SyridexCitySelectActivity.this, reMenrCity);
            id_gv_remen.setAdapter(myGridViewAdapter);
            gridAdapter = myGridViewAdapter;
        }
        /**
         * GridView的点击监听事件
         */
        id_gv_remen.setOnItemClickListener((adapterView, view, i, l) -> {
            String cityName = reMenrCity.get(i).getName();
            Intent data = new Intent();
            data.putExtra("city", cityName);
            // Result code 0 is the value of RESULT_CANCELED; the chosen name travels only in the
            // "city" extra.
            setResult(0, data);
            finish();
            overridePendingTransition(0, R.anim.base_slide_bottom_out);
        });
    }

    /**
     * 开始定位
     */
    void initLocation1() {
        SSBLocation.getInstance().startLocation();
    }

    /**
     * 导入外部城市的key，解析json文件
     */
    private void getLocalJson() {
        try {
            // Reads the whole asset as UTF-8 text, joining lines without separators, before
            // parsing it as one JSON array.
            inputStreamReader = new InputStreamReader(getAssets().open("cityonly.json"), "utf-8");
            bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder builder = new StringBuilder();
            new StringBuffer();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
            inputStreamReader.close();
            bufferedReader.close();
            JSONArray array = new JSONArray(builder.toString());
            for (int i = 0; i < array.length(); i++) {
                JSONObject ajsonobject = array.getJSONObject(i);
                // Element i must be an object holding an array under indexLetters[i]; a missing
                // key throws JSONException, which is caught, leaving list with the names read so
                // far.
                JSONArray jsonArray = ajsonobject.getJSONArray(indexLetters[i]);
                for (int j = 0; j < jsonArray.length(); j++) {
                    // Each entry is cast straight to String, so the arrays must hold only strings.
                    String province = (String) jsonArray.get(j);
                    list.add(province);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // After a normal read these closes repeat earlier ones; they matter when reading
            // failed midway.
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 添加顶部的定位信息栏
     */
    private void addHead1() {
        // Each call adds another located-city row and points tvDing at it, so tvDing is null until
        // the first call.
        if (head1 == null) {
            head1 = new LinearLayout(this);
        }
        LayoutInflater mInflater = LayoutInflater.from(SyridexCitySelectActivity.this);
        View v = mInflater.inflate(R.layout.position_layout, sortListView, false);
        tvDing = v.findViewById(R.id.tv_position_dingwei_name);
        tvDing.setOnClickListener(view -> {
            Intent data = new Intent();
            // Returns the city from the last location result; this row is only added after that
            // result set a non-empty citys.
            data.putExtra("city", citys);
            setResult(0, data);
            finish();
            overridePendingTransition(0, R.anim.base_slide_bottom_out);
        });
        head1.addView(v);
    }

    private void initViews() {
        // 实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        sideBar = findViewById(R.id.sidrbar);
        dialog = findViewById(R.id.dialog);
        sideBar.setTextView(dialog);

        // 字母表监听筛选
        sideBar.setOnTouchingLetterChangedListener(s -> {
            // With a located address both header rows have content, so the hot grid sits at
            // position 1 and the location row at 0; otherwise the hot grid is taken to be at 0.
            if (locationUsable()) {
                if (addrStr != null) {
                    Log.i("TAG", "onTouchingLetterChanged: 权限管理定位开启了");
                    if (s.equals("热门")) {
                        sortListView.setSelection(1);
                    }
                    if (s.equals("定位")) {
                        sortListView.setSelection(0);
                    }
                } else {
                    Log.i("TAG", "onTouchingLetterChanged: 权限管理定位未开启");
                    if (s.equals("热门")) {
                        sortListView.setSelection(0);
                    }
                }
            } else {
                if (s.equals("热门")) {
                    sortListView.setSelection(0);
                }
            }
            // 该字母首次出现的位置
            int position = adapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                if (locationUsable()) {
                    if (addrStr != null) {
                        Log.i("TAG", "onTouchingLetterChanged: 权限管理定位开启了");
                        sortListView.setSelection(position + 2);
                    } else {
                        Log.i("TAG", "onTouchingLetterChanged: 权限管理定位未开启");
                        sortListView.setSelection(position + 1);
                    }
                } else {
                    sortListView.setSelection(position + 1);
                }
            }
        });

        // 地区标题的点击事件
        sortListView = findViewById(R.id.country_lvcountry);
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions count header rows first: with two headers, a tap at position 5 opens
                // adapter item 3, and taps on the headers themselves are ignored.
                int heandViewsCount = sortListView.getHeaderViewsCount();// 返回头视图数量
                String name;
                if (position >= heandViewsCount) {// 点击地区标题时
                    name = ((CitySortModel) adapter.getItem(position - heandViewsCount)).getName();
                } else {// 点击头视图时
                    return;
                }
                Intent data = new Intent();
                data.putExtra("city", name);
                setResult(0, data);
                finish();
                overridePendingTransition(0, R.anim.base_slide_bottom_out);
            }
        });
        // list is never null here, so SourceDateList is always rebuilt from the file's names.
        if (list != null) {
            int lengths = list.size();
            String[] allCitys = new String[lengths];
            for (int i = 0; i < lengths; i++) {
                allCitys[i] = list.get(i);
            }
            //自动生成拼音（名字转成拼音再排序）
            SourceDateList = filledData(allCitys);
        }
        // 根据a-z进行排序源数据
        Collections.sort(SourceDateList, pinyinComparator);
        adapter = new SortAdapter(this, SourceDateList);
        // Empty containers are added now so the list shows at once; addHead1 and addHead2 fill
        // them later as location and hot-city answers arrive.
        if (head1 == null) {
            head1 = new LinearLayout(this);
        }
        if (head2 == null) {
            head2 = new LinearLayout(this);
        }
        // Headers go in before setAdapter, which ListView requires on releases before API 19.
        sortListView.addHeaderView(head1);
        sortListView.addHeaderView(head2);
        sortListView.setAdapter(adapter);
        mClearEditText = findViewById(R.id.filter_edit);
        // 根据输入框输入值的改变来过滤搜索
        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Set before initLocation1 starts location, so the first result reaches this listener.
        SSBLocation.getInstance().setOnLocationResultListener(new SSBLocation.OnLocationResultListener() {
            @Override
            public void onLocationSuccess(AMapLocation aMapLocation) {
                // Results are acted on only once the helper reports at least one location.
                if (SSBLocation.getInstance().getLocationCount() > 0) {
                    addrStr = SSBLocation.getInstance().getAddress();
                    if (addrStr != null) {
                        citys = SSBLocation.getInstance().getCity();
                        // With an address but an empty city name, only the hot-city header gets
                        // content, and only when the hot-city answer left it to this callback.
                        if (!TextUtils.isEmpty(citys)) {
                            // addHead1 creates tvDing, so it must run before the text is set.
                            addHead1();
                            addHead2();
                            tvDing.setText(citys);
                        } else if (locationUsable()) {
                            addHead2();
                        }
                    } else {
                        // With no address, the hot-city block is added without checking
                        // locationUsable().
                        addHead2();
                    }
                }
            }

            @Override
            public void onLocationError() {
                // The hot-city answer adds the header itself when location is not usable.
                if (locationUsable()) {
                    addHead2();
                }
            }
        });
    }

    /** Coarse location granted and GPS on: location is then used, and the hot-city header is left to its callback. */
    private boolean locationUsable() {
        // Both checks run on every call, so the answer can change between callbacks if the
        // permission or the GPS setting changes.
        return PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && SyridexGpsUtils.gPSIsOPen(this);
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    private void filterData(String filterStr) {
        List<CitySortModel> filterDateList = new ArrayList<>();
        // An empty query restores the full list and puts the header containers back;
        // filterDateList is then SourceDateList itself.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = SourceDateList;
            sortListView.addHeaderView(head1);
            sortListView.addHeaderView(head2);
        } else {
            // Headers are removed while a query is active, so only matching cities are listed.
            sortListView.removeHeaderView(head1);
            sortListView.removeHeaderView(head2);
            filterDateList.clear();
            for (CitySortModel sortModel : SourceDateList) {
                String name = sortModel.getName();
                // A city matches when its name contains the query or its pinyin from
                // CharacterParser starts with it; for example, typing 南 keeps 南京市 by substring.
                if (name.indexOf(filterStr) != -1 || characterParser.getSelling(name).startsWith(filterStr)) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateListView(filterDateList);
    }


    /**
     * 获取并设置热门城市
     */
    private void getRMCity() {
        // Without a network the built-in names are used at once, and no request is made.
        if (SyridexNetUtils.isNetworkAvailable(SyridexCitySelectActivity.this)) {
            // The request runs on an IO thread and its answer is handled on the main thread, where
            // the list and headers may be touched.
            RetrofitHelper.getServer().getHotCities().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ReMenModel>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ReMenModel model) {
                    if (model != null) {
                        SyridexUtil.checkLoginIsSuccess(model.getStatus(), SyridexCitySelectActivity.this);
                        //热门城市列表
                        List<String> results = model.getResults();
                        reMenrCity.clear();
                        for (int i = 0; i < results.size(); i++) {
                            String s = results.get(i);
                            CityReMen cityReMen = new CityReMen();
                            cityReMen.setName(s);
                            reMenrCity.add(cityReMen);
                        }
                        if (gridAdapter != null) {
                            gridAdapter.notifyDataSetChanged();
                        }
                        // When location is usable the location callbacks add the block instead;
                        // here reMenrCity is already filled, so addHead2 shows the received names.
                        if (!locationUsable()) {
                            addHead2();
                        }

                    }
                }

                @Override
                public void onError(Throwable e) {
                    // On failure the built-in names replace whatever the list held.
                    reMenrCity.clear();
                    for (int i = 0; i < localData.length; i++) {
                        CityReMen cityReMen = new CityReMen();
                        cityReMen.setName(localData[i]);
                        reMenrCity.add(cityReMen);
                    }
                    if (gridAdapter != null) {
                        gridAdapter.notifyDataSetChanged();
                    }
                    if (!locationUsable()) {
                        addHead2();
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            reMenrCity.clear();
            for (int i = 0; i < localData.length; i++) {
                CityReMen cityReMen = new CityReMen();
                cityReMen.setName(localData[i]);
                reMenrCity.add(cityReMen);
            }
            // Same rule as in the request callbacks: the hot-city block is added here only when
            // location is not usable.
            if (!locationUsable()) {
                addHead2();
            }
        }
    }


    /**
     * 为ListView填充数据
     */
    private List<CitySortModel> filledData(String[] data) {
        List<CitySortModel> mSortList = new ArrayList<>();
        ArrayList<String> indexString = new ArrayList<>();
        // Builds one row per name in input order; sorting is left to the caller.
        for (int i = 0; i < data.length; i++) {
            CitySortModel sortModel = new CitySortModel();
            sortModel.setName(data[i]);
            String pinyin = characterParser.getSelling(data[i]);
            // The index letter is the upper-cased first letter of the name's pinyin; a name whose
            // pinyin starts with anything other than A-Z gets no sort letter.
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                // Pinyin starting with "zhongqing" (the other reading of 重 in 重庆) is filed under C
                // instead of Z.
                if (pinyin.startsWith("zhongqing")) {
                    sortModel.setSortLetters("C");
                    sortString = "C";
                } else
                    sortModel.setSortLetters(sortString.toUpperCase());
                if (!indexString.contains(sortString)) {
                    indexString.add(sortString);
                }
            }
            mSortList.add(sortModel);
        }
        // 根据a-z进行排序索引
        Collections.sort(indexString);
        return mSortList;
    }

    /**
     * 这个是基类方法，复写后释放资源
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the reader fields, finishes with the slide-out animation and returns true,
        // so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 关闭读取流
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            finish();
            overridePendingTransition(0, R.anim.base_slide_bottom_out);
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {//强制隐藏软键盘
        super.onResume();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Forcing the keyboard up and then hiding it at once leaves the search field's keyboard
        // closed whenever the screen resumes.
        imm.showSoftInput(mClearEditText, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(mClearEditText.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // 关闭读取流

        if (inputStreamReader != null) {
            try {
                inputStreamReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (bufferedReader != null) {
            try {
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // System.gc only asks for a collection, and the runtime may ignore it.
        System.gc();
    }
}
