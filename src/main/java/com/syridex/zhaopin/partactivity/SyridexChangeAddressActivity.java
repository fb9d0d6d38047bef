/*
 * Lets the user search places by keyword with the AMap POI service, pick one from the result list,
 * see it marked on a 2D map and hand its parts back to the caller. The search key or button calls
 * search, which queries asynchronously. onPoiSearched refills the adapter and picks the first hit
 * through select, which marks that row, remembers it in selectedPoi and moves the map marker.
 * saveAddress then reads selectedPoi into a result bundle whose shape depends on the "type" extra.
 * Every activity lifecycle call is forwarded to the MapView so the map draws and releases its
 * resources with the screen.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.syridex.zhaopin.adapters.SyridexAMapAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.models.MyPoi;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.SyridexPreferenceCityManager;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;

import java.util.List;

/**
 * 选择地址：按关键字在高德地图里搜索地点，选中一条后保存。
 * Extras: "type" (3 = interview address, anything else a work / company address) and "name", the
 * heading of the search box. The work address answers with result code 25 and provinceStr,
 * cityStr, districtStr, street, address, lng and lat; the interview address answers RESULT_OK
 * with the whole address under "address" (and lng / lat).
 */
public class SyridexChangeAddressActivity extends SyridexBaseActivity implements PoiSearch.OnPoiSearchListener {

    /**
     * Result code the address screens wait for.
     */
    public static final int RESULT_ADDRESS = 25;
    /**
     * Only this value of the "type" extra produces the single-string result. Every other value, 0
     * included, produces the split work-address result.
     */
    private static final int TYPE_INTERVIEW = 3;

    @BindView(R.id.keyWord)
    AutoCompleteTextView searchText;
    @BindView(R.id.lv_address_searched)
    ListView lvAddress;
    @BindView(R.id.tv_save_address)
    TextView save;
    @BindView(R.id.iv_clear_address)
    ImageView ivClear;
    @BindView(R.id.tv_searchaddress_name)
    TextView tv_searchaddress_name;
    @BindView(R.id.tv_address_search)
    TextView tv_address_search;
    @BindView(R.id.map)
    MapView mapView;

    /**
     * Map controller taken from mapView after mapView.onCreate; showOnMap moves its camera and
     * replaces the marker.
     */
    private AMap aMap;
    /**
     * The one marker on the map, or null before anything has been shown; showOnMap removes it
     * before adding the next.
     */
    private Marker marker;
    private SyridexAMapAdapter adapter;
    private int type;
    /**
     * The chosen row. It is null until a search succeeds, and each new search resets it, so
     * saveAddress cannot return a row from an earlier result list.
     */
    private PoiItem selectedPoi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_change_address);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        // The map view must receive onCreate, with the saved state, before getMap is used and
        // before initLayoutViews moves the camera.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        initLayoutViews();
        bindViewListeners();
    }

    @Override
    public void initLayoutViews() {
        type = getIntent().getIntExtra("type", 0);
        String name = getIntent().getStringExtra("name");
        // Falls back to a generic heading when the caller gives no name.
        tv_searchaddress_name.setText(TextUtils.isEmpty(name) ? "地址" : name);
        adapter = new SyridexAMapAdapter(this);
        lvAddress.setAdapter(adapter);
        // Hidden at start; the text watcher below shows it only while the box holds text.
        ivClear.setVisibility(View.GONE);

        // The map starts where the user is, when that is known.
        String lat = SyridexPreferenceManager.getInstance().getMyLat();
        String lng = SyridexPreferenceManager.getInstance().getMyLng();
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            try {
                // Coordinates are stored as strings, so a malformed value is caught and the map
                // simply stays at its default view.
                showOnMap(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void bindViewListeners() {
        findViewById(R.id.img_title_backup).setOnClickListener(this);
        save.setOnClickListener(this);
        ivClear.setOnClickListener(this);
        tv_address_search.setOnClickListener(this);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query. Other actions return false, so
                // their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        lvAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_title_backup) {
            finish();
        } else if (id == R.id.iv_clear_address) {
            searchText.setText("");
        } else if (id == R.id.tv_address_search) {
            search();
        } else if (id == R.id.tv_save_address) {
            saveAddress();
        }
    }

    /**
     * Looks the keyword up in the city the user is in (nationwide when that is unknown).
     */
    private void search() {
        // The keyword is trimmed, so one made only of spaces counts as empty and no request is
        // sent.
        String keyword = searchText.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            toast("请输入地址关键字");
            return;
        }
        String city = SyridexPreferenceCityManager.getInstance().getCityNameLocation();
        // The query takes the keyword, a type filter left empty here, and the city, with a null
        // city replaced by an empty string.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", city == null ? "" : city);
        // Only the first page of up to 20 results is fetched; page numbers start at 0 here and no
        // later page is ever requested.
        query.setPageSize(20);
        query.setPageNum(0);
        try {
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // The result arrives later in onPoiSearched. Building the search or starting it can
            // throw, which is reported to the user as a failed search.
            poiSearch.searchPOIAsyn();
        } catch (Exception e) {
            e.printStackTrace();
            toast("搜索失败，请稍后重试");
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int code) {
        // The list and the selection are cleared before the result code is checked. A failed or
        // empty search therefore leaves nothing selectable, and saving then asks the user to
        // search first.
        adapter.clear();
        selectedPoi = null;
        if (code != AMapException.CODE_AMAP_SUCCESS || result == null || result.getPois() == null || result.getPois().isEmpty()) {
            toast("没有找到相关地址");
            return;
        }
        List<PoiItem> pois = result.getPois();
        for (PoiItem poi : pois) {
            // Every row starts unselected; select(0) below marks the first one.
            adapter.add(new MyPoi(poi, false));
        }
        // The first hit is chosen automatically, so saving right after a search returns the top
        // result. The list cannot be empty here because that case returned above.
        select(0);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {
    }

    /**
     * Marks exactly one row as selected and refreshes the list. position must be a valid adapter
     * index, as it is for both callers: a list tap and the first row of a non-empty result.
     */
    private void select(int position) {
        for (int i = 0; i < adapter.getCount(); i++) {
            adapter.getItem(i).setSelected(i == position);
        }
        adapter.notifyDataSetChanged();
        selectedPoi = adapter.getItem(position).getmPoiItem();
        LatLonPoint point = selectedPoi.getLatLonPoint();
        // A row without coordinates stays selected but leaves the map and marker where they were.
        if (point != null) {
            showOnMap(new LatLng(point.getLatitude(), point.getLongitude()));
        }
    }

    private void showOnMap(LatLng latLng) {
        // Moves the camera to the point at zoom level 16 without animation.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        // Removing the previous marker keeps at most one marker on the map.
        if (marker != null) {
            marker.remove();
        }
        marker = aMap.addMarker(new MarkerOptions().position(latLng));
    }

    private void saveAddress() {
        if (selectedPoi == null) {
            toast("请先搜索并选择地址");
            return;
        }
        String province = selectedPoi.getProvinceName();
        String city = selectedPoi.getCityName();
        String district = selectedPoi.getAdName();
        String street = selectedPoi.getSnippet();
        String address = selectedPoi.getTitle();
        LatLonPoint point = selectedPoi.getLatLonPoint();
        // Without coordinates, both values are sent as empty strings rather than the text "null".
        String lat = point == null ? "" : String.valueOf(point.getLatitude());
        String lng = point == null ? "" : String.valueOf(point.getLongitude());

        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("lng", lng);
        bundle.putString("lat", lat);
        if (type == TYPE_INTERVIEW) {
            // nonNull keeps missing parts out of the text. With a null district the string is
            // province, city, street and title run together, with no word "null" in it.
            bundle.putString("address", nonNull(province) + nonNull(city) + nonNull(district) + nonNull(street) + nonNull(address));
            data.putExtras(bundle);
            setResult(RESULT_OK, data);
        } else {
            // Here the parts are passed exactly as the POI gives them, so any of them may be null
            // in the result.
            bundle.putString("provinceStr", province);
            bundle.putString("cityStr", city);
            bundle.putString("districtStr", district);
            bundle.putString("street", street);
            bundle.putString("address", address);
            data.putExtras(bundle);
            // Work-address callers recognise this reply by RESULT_ADDRESS, not RESULT_OK.
            setResult(RESULT_ADDRESS, data);
        }
        finish();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle callback is forwarded to the map view right after the activity's own, so
        // the map is paused, resumed, saved and destroyed together with the screen.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
