/*
 * Shows a full-width popup listing the districts of one city as selectable rows, which lets the
 * caller filter by district. The rows come from a city JSON string: the cached copy from
 * SyridexUtil, or a copy fetched through RetrofitHelper when there is no cache. The constructor
 * builds the views first and then loads the data on a new thread. Loaded rows reach the adapter
 * through the handler, or directly in the network callback. Row 0 is always a catch-all entry, and
 * onItemClick keeps it exclusive with the district rows. The confirm button hands the chosen rows
 * to OnItemClickListener, and the switch-city row calls onSwitchCity.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syridex.zhaopin.adapters.CityConditionChoiceAdapter;
import com.syridex.zhaopin.models.ScreenCondition;
import com.syridex.zhaopin.models.SyridexCityModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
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
 * Serves as the click listener for its own buttons and for the adapter's row taps, so all
 * selection state stays inside the adapter's list.
 */
public class CityChoicePopupWindow extends PopupWindow implements View.OnClickListener, CityConditionChoiceAdapter.OnItemClickListener {
    private String city;
    private String allCityStr;
    private FixedTabIndicator fixedTabIndicator;
    private FixedTabIndicator fixedTabIndicator2;
    /**
     * Read only in onItemClick: true allows several district rows to be chosen at once, and false
     * allows exactly one row.
     */
    private boolean isMoreChoice;
    private Context context;
    private CityConditionChoiceAdapter adapter;
    private OnItemClickListener onItemClickListener;
    private TextView tv_city_content;
    /**
     * Holds the rows last built by getAddressCityData; handler message 0 pushes this list into the
     * adapter.
     */
    private List<ScreenCondition> addressCityData;
    /**
     * A Handler created without a Looper binds to the thread that constructs the popup, so the
     * loader thread's message 0 updates the adapter on that thread instead of its own.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                adapter.updateRes(addressCityData);
            }
        }
    };

    /**
     * The city name is shown in the header at once, while its district rows appear only after the
     * asynchronous load finishes.
     */
    public CityChoicePopupWindow(Context context, boolean isMoreChoice, String city) {
        super(context);
        this.context = context;
        this.isMoreChoice = isMoreChoice;
        this.city = city;
        initPopupWindow();
        // Must come after initPopupWindow, because the loader reaches the adapter through the
        // handler and the adapter is created there.
        new Thread(() -> initPopupWindowData()).start();
    }

    public void setShowView(FixedTabIndicator fixedTabIndicator, FixedTabIndicator fixedTabIndicator2) {
        this.fixedTabIndicator = fixedTabIndicator;
        this.fixedTabIndicator2 = fixedTabIndicator2;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void initPopupWindow() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_ppw_city_choice, null);
        setContentView(inflate);
        // The width is the measured screen width rather than MATCH_PARENT, while the height may
        // later be replaced in showAsDropDown.
        int screenWidthSize = SyridexDensityUtil.getScreenWidthSize(context);
        setWidth(screenWidthSize);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.mypopwindow_anim_style);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = inflate.findViewById(R.id.recycler_city_choice);
        recyclerView.setLayoutManager(layoutManager);
        // Starts with no data; rows arrive only through updateRes from the handler or the network
        // callback.
        adapter = new CityConditionChoiceAdapter(context, null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        tv_city_content = inflate.findViewById(R.id.tv_city_content);
        tv_city_content.setText(city);
        View rel_cut_city = inflate.findViewById(R.id.rel_cut_city);
        rel_cut_city.setOnClickListener(this);
        ImageView img_btn_close = inflate.findViewById(R.id.img_btn_close);
        img_btn_close.setOnClickListener(this);
        TextView btn_reset = inflate.findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        TextView btn_sure = inflate.findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(this);
    }

    /**
     * When cached city data exists, it is parsed at once and also refreshed through
     * SyridexUtil. The list is shown from the cache without waiting for that refresh. With no
     * cache, the data is fetched and parsed in the response callback.
     */
    private void initPopupWindowData() {
        // An empty or null cache sends control to the network path below, which also writes the
        // cache for later popups.
        allCityStr = SyridexUtil.readCityData(context);
        if (!TextUtils.isEmpty(allCityStr)) {
            addressCityData = getAddressCityData(allCityStr, city);
            SyridexUtil.getCityDataFromHttp(context);
            handler.sendEmptyMessage(0);
        } else {
            getCityDataFromHttp();
        }
    }

    /**
     * Does nothing when the name is empty or equals the current city. Otherwise it rebuilds the
     * rows from the already loaded allCityStr and updates the header label.
     */
    public void updataCityData(String citys) {
        if (!TextUtils.isEmpty(citys) && !TextUtils.equals(citys, this.city)) {
            addressCityData = getAddressCityData(allCityStr, citys);
            this.city = citys;
            tv_city_content.setText(citys);
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Returns null only when the JSON string is empty. It returns an empty list when the model,
     * detail or city list is missing, or when no city name matches. For the first city whose name
     * equals citys, it builds one selected catch-all row followed by one unselected row per
     * district, each carrying its sid as the up-param. For example, a city with two districts
     * gives three rows, with only row 0 chosen.
     */
    private List<ScreenCondition> getAddressCityData(String allCityStr, String citys) {
        if (TextUtils.isEmpty(allCityStr)) return null;
        List<ScreenCondition> listCityData = new ArrayList<>();
        Gson gson = new Gson();
        SyridexCityModel model = gson.fromJson(allCityStr, SyridexCityModel.class);
        if (model == null) return listCityData;
        if (model.getDetail() == null || model.getDetail().getCitylist() == null)
            return listCityData;
        List<SyridexCityModel.DetailBean.CitylistBean> citylist = model.getDetail().getCitylist();
        for (int i = 0; i < citylist.size(); i++) {
            List<SyridexCityModel.DetailBean.CitylistBean.CBean> c = citylist.get(i).getC();
            for (int j = 0; j < c.size(); j++) {
                String n = c.get(j).getN();
                if (TextUtils.equals(n, citys)) {
                    List<SyridexCityModel.DetailBean.CitylistBean.CBean.ABean> a = c.get(j).getA();
                    ScreenCondition condition = new ScreenCondition();
                    condition.setTitle("工作区域");
                    condition.setContent("全部");
                    condition.setChoice(true);
                    listCityData.add(condition);
                    for (int k = 0; k < a.size(); k++) {
                        ScreenCondition como = new ScreenCondition();
                        SyridexCityModel.DetailBean.CitylistBean.CBean.ABean aBean = a.get(k);
                        como.setTitle("工作区域");
                        como.setContent(aBean.getS());
                        como.setChoice(false);
                        como.setUpParam(String.valueOf(aBean.getSid()));
                        listCityData.add(como);
                    }
                    // Returns on the first match, so later entries with the same name are never
                    // read.
                    return listCityData;
                }
            }
        }
        return listCityData;
    }

    /**
     * Requests the district JSON with argument 0, runs the request on the io scheduler and
     * delivers the result on the Android main thread, so onNext may touch the adapter directly.
     */
    private void getCityDataFromHttp() {
        SharedPreferences isfirstCity = context.getSharedPreferences("isfirstCity", Context.MODE_PRIVATE);
        RetrofitHelper.getServer().getDistrictJSON(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body and may throw IOException, which is
                            // caught below.
                            allCityStr = responseBody.string();
                            // The cache is written and the list updated before the version is
                            // parsed, so a JSONException in the version step still leaves the rows
                            // shown.
                            SyridexUtil.writeCityData(allCityStr, context);
                            addressCityData = getAddressCityData(allCityStr, city);
                            adapter.updateRes(addressCityData);
                            // optInt yields 0 when the top-level "version" key is absent, and that
                            // 0 is still stored in the isfirstCity preferences.
                            int version = new JSONObject(allCityStr).optInt("version");
                            isfirstCity.edit().putInt("version", version).apply();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // Failures are ignored, so the adapter keeps whatever rows it already held.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sets the check marks from a list chosen earlier, matching rows by content text. A null or
     * empty list selects only row 0. Otherwise all rows are cleared first, and each row whose
     * content equals any given entry is chosen. For example, given [X] and rows [all, X, Y], only
     * X ends up chosen, and a list that matches nothing leaves no row chosen.
     */
    public void updataDatas(List<ScreenCondition> screenConditions) {
        if (screenConditions != null) {
            int size = screenConditions.size();
            List<ScreenCondition> data = adapter.getData();
            if (size == 0) {
                int length = data.size();
                for (int i = 0; i < length; i++) {
                    if (i == 0) {
                        data.get(i).setChoice(true);
                    } else {
                        data.get(i).setChoice(false);
                    }
                }
            } else {
                int length = data.size();
                for (int i = 0; i < length; i++) {
                    data.get(i).setChoice(false);
                }
                for (int i = 0; i < size; i++) {
                    for (int j = 0; j < length; j++) {
                        if (TextUtils.equals(data.get(j).getContent(), screenConditions.get(i).getContent())) {
                            data.get(j).setChoice(true);
                        }
                    }
                }
            }
        } else {
            List<ScreenCondition> data = adapter.getData();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    data.get(i).setChoice(true);
                } else {
                    data.get(i).setChoice(false);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * On API 24 and above, the height becomes the display height minus the anchor's visible bottom
     * edge. For example, a 1920 px display and an anchor ending at 400 give 1520, which fills the
     * space below the anchor; older versions keep MATCH_PARENT.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect r = new Rect();
            anchor.getGlobalVisibleRect(r);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - r.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * Close and confirm restore the normal animation before the window goes away. The switch-city
     * row sets the animation to 0 and keeps the popup open, so it moves without animation while
     * the listener handles the switch. update() applies each style change to the window already on
     * screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_btn_close:
                setAnimationStyle(R.style.mypopwindow_anim_style);
                update();
                dismiss();
                break;
            case R.id.btn_sure:
                setAnimationStyle(R.style.mypopwindow_anim_style);
                update();
                sureAdapterData();
                break;
            case R.id.btn_reset:
                resetAdapterDate();
                break;
            case R.id.rel_cut_city:
                setAnimationStyle(0);
                update();
                if (onItemClickListener != null) {
                    onItemClickListener.onSwitchCity();
                }
                break;
        }

    }

    /**
     * Selects only row 0 and keeps the popup open; no listener is told.
     */
    private void resetAdapterDate() {
        List<ScreenCondition> resourceDatas = adapter.getData();
        int size = resourceDatas.size();
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                resourceDatas.get(i).setChoice(true);
            } else {
                resourceDatas.get(i).setChoice(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /*
     *确定按钮的回调接口事件
     * */
    private void sureAdapterData() {
        // Reports an empty list when row 0 is chosen, and otherwise reports the chosen rows in
        // list order. For example, rows [all off, X on, Y off, Z on] report [X, Z]. The popup
        // closes only when a listener is set.
        List<ScreenCondition> resourceDatas = adapter.getData();
        List<ScreenCondition> conditionList = new ArrayList<>();
        int size = resourceDatas.size();
        for (int i = 0; i < size; i++) {
            ScreenCondition condition = resourceDatas.get(i);
            if (condition.isChoice()) {
                if (i == 0) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(conditionList);
                        dismiss();
                    }
                    return;
                }
                conditionList.add(condition);
            }
        }
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(conditionList);
            dismiss();
        }
    }

    /*
     *是否为全选状态的问题，
     * 当其他的选项被选中时，全部状态默认为false
     * 否则为true
     * item的点击事件
     * */
    @Override
    public void onItemClick(int position) {
        // In multi-choice mode, tapping row 0 chooses it alone. Tapping another row toggles that
        // row, and row 0 is then chosen exactly when no district row remains chosen. For example,
        // with rows [all, X, Y] and only X chosen, tapping X turns it off and turns row 0 back on.
        // In single-choice mode only the tapped row stays chosen.
        List<ScreenCondition> datas = adapter.getData();
        if (isMoreChoice) {
            if (position == 0) {
                int size = datas.size();
                for (int i = 0; i < size; i++) {
                    if (i == 0) {
                        datas.get(0).setChoice(true);
                    } else {
                        datas.get(i).setChoice(false);
                    }
                }
                adapter.notifyDataSetChanged();
            } else {
                boolean b = false;
                int length = datas.size();
                // The toggle at index position happens before its state is read in the same pass,
                // so b reflects the new state.
                for (int i = 1; i < length; i++) {
                    if (i == position) {
                        ScreenCondition resEntity = datas.get(position);
                        boolean choice = resEntity.isChoice();
                        resEntity.setChoice(!choice);
                    }
                    boolean choice = datas.get(i).isChoice();
                    if (choice) b = true;
                }
                if (b) {
                    datas.get(0).setChoice(false);
                } else {
                    datas.get(0).setChoice(true);
                }
                // Only row 0 and the tapped row can change in this branch, so only those two rows
                // are refreshed.
                adapter.notifyItemChanged(0);
                adapter.notifyItemChanged(position);
            }
        } else {
            int size = datas.size();
            for (int i = 0; i < size; i++) {
                if (i == position) {
                    datas.get(i).setChoice(true);
                } else {
                    datas.get(i).setChoice(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /*
     *列表的点击事件的接口回调
     * */
    public interface OnItemClickListener {
        /**
         * Receives the chosen district rows, or an empty list when the catch-all row was chosen.
         */
        void onItemClick(List<ScreenCondition> conditionList);

        void onSwitchCity();
    }

    /**
     * Spaces the cells of a four-column grid. For example, position 5 gives 5 % 4 = 1, a middle
     * column, so it gets rightDistance on both sides.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        //item与item之间的右间距
        private int rightDistance;
        //item与item之间的底间距
        private int bottomDistance;

        public SpaceItemDecoration(int rightDistance, int bottomDistance) {
            this.rightDistance = rightDistance;
            this.bottomDistance = bottomDistance;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int layoutPosition = parent.getChildLayoutPosition(view);
            int adapterPosition = parent.getChildAdapterPosition(view);
            //第一列左侧无间距，最后一列右侧无间距
            if (layoutPosition % 4 == 0) {
                outRect.left = 0;
                outRect.right = rightDistance;
            } else if (adapterPosition % 4 == 3) {
                outRect.left = rightDistance;
                outRect.right = 0;
            } else {
                outRect.left = rightDistance;
                outRect.right = rightDistance;
            }
            //顶部无间距，底部间距为bottomDistance
            outRect.top = 0;
            // Every cell gets the same bottom gap and no top gap, so the first row sits flush with
            // the top.
            outRect.bottom = bottomDistance;
        }
    }
}
