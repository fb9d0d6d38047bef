/*
 * Shows a full-width popup with a three-column grid of selectable conditions; when type is 1 the
 * grid is filled with the work districts of one city. The constructor inflates the layout and
 * wires the adapter first, then loads data on a new thread: cached city JSON is parsed there and
 * handed to the main-thread handler, otherwise a Retrofit request fetches, caches and shows it.
 * Taps flip the choice flags of the adapter's own ScreenCondition list in single- or multi-choice
 * mode, with index 0 as the catch-all entry. The sure button passes the flagged items to the
 * listener, and setShowView must be called before cancel is pressed.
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
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.syridex.zhaopin.adapters.ConditionChoiceAdapter;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.ScreenCondition;
import com.syridex.zhaopin.models.SyridexCityModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexPreferenceCityManager;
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
 * 单选字段列表显示PopupWindow
 */
public class SingleChoicePopupWindow extends PopupWindow implements View.OnClickListener, ConditionChoiceAdapter.OnItemClickListener {

    private OnItemClickListener onItemClickListener;
    private ConditionChoiceAdapter adapter;
    private Context context;
    /**
     * Only the value 1 loads anything; any other type leaves the grid empty.
     */
    private int type;
    private FixedTabIndicator fixedTabIndicator;
    private FixedTabIndicator fixedTabIndicator2;
    private List<ScreenCondition> addressCityData;
    /**
     * True lets several districts be flagged at once; false keeps exactly the tapped item flagged.
     */
    private boolean isMoreChoice;
    /**
     * City name whose districts are listed; empty means the stored location or company city is
     * used instead.
     */
    private String city;

    /**
     * @param context 上下文
     * @param type    选择的类型（为1时加载城市区域数据）
     */
    public SingleChoicePopupWindow(Context context, int type, boolean isMoreChoice) {
        // Passes an empty city, so getAddressCityData falls back to the stored city name.
        this(context, type, isMoreChoice, "");
    }

    public SingleChoicePopupWindow(Context context, int type, boolean isMoreChoice, String city) {
        super(context);
        this.context = context;
        this.type = type;
        this.isMoreChoice = isMoreChoice;
        this.city = city;
        initPopupWindow();
        // initPopupWindow has already created the adapter, so the loading thread can hand its
        // results to it through the handler or the Rx callback.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initPopupWindowData();
            }
        }).start();
    }

    public void setShowView(FixedTabIndicator fixedTabIndicator, FixedTabIndicator fixedTabIndicator2) {
        this.fixedTabIndicator = fixedTabIndicator;
        this.fixedTabIndicator2 = fixedTabIndicator2;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void initPopupWindow() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_ppw_single_choice, null);
        setContentView(view);
        setWidth(SyridexDensityUtil.getScreenWidthSize(context));
        setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        // Transparent background so only the inflated layout shows; with the focusable and
        // outside-touchable settings below, taps outside the content dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        GridLayoutManager manager = new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_choice);
        recyclerView.setLayoutManager(manager);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(SyridexDensityUtil.dip2px(context, 2),
                SyridexDensityUtil.dip2px(context, 11));
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new ConditionChoiceAdapter(context, null, 1, 0, true);
        adapter.setOnItemClickListener(this);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);


        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_reset).setOnClickListener(this);
        view.findViewById(R.id.btn_sure).setOnClickListener(this);
    }

    private void initPopupWindowData() {
        // Runs on the thread started in the constructor, so the adapter is updated only through
        // the handler.
        if (type == 1) {
            String readCityData = SyridexUtil.readCityData(context);
            // Cached city data is shown at once, and SyridexUtil.getCityDataFromHttp is still
            // called. Without a cache, this class fetches the data itself.
            if (!TextUtils.isEmpty(readCityData)) {
                addressCityData = getAddressCityData(readCityData);
                SyridexUtil.getCityDataFromHttp(context);
                // Message 0 is the only case handleMessage reacts to; it pushes addressCityData
                // into the adapter on the handler's thread.
                handler.sendEmptyMessage(0);
            } else {
                getCityDataFromHttp();
            }
        }
    }

    private List<ScreenCondition> getAddressCityData(String data) {
        try {
            String cityName = "";
            // An explicit city wins; otherwise company accounts use the company city, everyone
            // else the location city, and an empty result falls back to a fixed default city name.
            if (TextUtils.isEmpty(city)) {
                boolean checkIsCompany = SyridexUtil.checkIsCompany(context);
                if (!checkIsCompany) {
                    cityName = SyridexPreferenceCityManager.getInstance().getCityNameLocation();
                } else {
                    cityName = SyridexPreferenceCityManager.getInstance().getCityNameCompany();
                }
                if (TextUtils.isEmpty(cityName)) {
                    cityName = "青岛市";
                }
            } else {
                cityName = city;
            }

            List<ScreenCondition> choices = new ArrayList<>();
            SyridexCityModel syridexCityModel = new Gson().fromJson(data, SyridexCityModel.class);
            // Any missing level of the parsed model yields an empty list rather than an exception.
            if (syridexCityModel != null && syridexCityModel.getDetail() != null && syridexCityModel.getDetail().getCitylist() != null) {
                List<SyridexCityModel.DetailBean.CitylistBean> citylist = syridexCityModel.getDetail().getCitylist();
                for (int i = 0; i < citylist.size(); i++) {
                    List<SyridexCityModel.DetailBean.CitylistBean.CBean> c = citylist.get(i).getC();
                    for (int j = 0; j < c.size(); j++) {
                        String n = c.get(j).getN();
                        // Returns on the first city whose name matches; with three districts the
                        // result has four entries, the pre-flagged catch-all at index 0 and one
                        // per district carrying its sid as the up-parameter. No match returns an
                        // empty list, and a parse exception returns null.
                        if (TextUtils.equals(n, cityName)) {
                            List<SyridexCityModel.DetailBean.CitylistBean.CBean.ABean> a = c.get(j).getA();
                            ScreenCondition choice = new ScreenCondition();
                            choice.setTitle("工作区域");
                            choice.setContent("不限");
                            choice.setChoice(true);
                            choices.add(choice);
                            for (int k = 0; k < a.size(); k++) {
                                ScreenCondition choice1 = new ScreenCondition();
                                SyridexCityModel.DetailBean.CitylistBean.CBean.ABean aBean = a.get(k);
                                choice1.setTitle("工作区域");
                                choice1.setContent(aBean.getS());
                                choice1.setChoice(false);
                                choice1.setUpParam(String.valueOf(aBean.getSid()));
                                choices.add(choice1);
                            }
                            return choices;
                        }
                    }
                }
            }
            return choices;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void getCityDataFromHttp() {
        // The response's version number is stored in this preferences file after a successful
        // fetch.
        final SharedPreferences sharedPreferences = context.getSharedPreferences("isfirstCity", Context.MODE_PRIVATE);
        int version = sharedPreferences.getInt("version", 0);
        RetrofitHelper.getServer().getDistrictJSON(0).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The raw body is cached before parsing, so the next popup can take
                            // the cache branch of initPopupWindowData.
                            String data = responseBody.string();
                            SyridexUtil.writeCityData(data, context);
                            addressCityData = getAddressCityData(data);
                            adapter.updateRes(addressCityData);
                            // The adapter is already updated at this point, so a JSON failure here
                            // only skips storing the version; optInt gives 0 when the field is
                            // absent. An IOException from reading the body skips all of these
                            // steps.
                            JSONObject jsonObject = new JSONObject(data);
                            int version = jsonObject.optInt("version");
                            sharedPreferences.edit().putInt("version", version).apply();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast is shown; the grid stays as it was.
                        ToastUtil.showCenter(context, "地址信息获取失败，请重新获取");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * A field initializer, so it exists before the constructor starts the loading thread; the
     * no-argument Handler binds to the looper of the thread that constructs the popup.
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
     * 更新数据集合
     *
     * @param datas 已经选择的数据
     */
    public void updataDatas(List<ScreenCondition> datas) {
        // Null or empty input flags only the catch-all entry; otherwise all flags are cleared and
        // each item whose content equals any given item's content is flagged. For example, passing
        // one item with a district's content flags that district and leaves index 0 unflagged; if
        // nothing matches, no item is flagged at all.
        if (datas != null) {
            int datasSize = datas.size();
            List<ScreenCondition> conditions = adapter.getData();
            if (datasSize == 0) {
                int conditionSize = conditions.size();
                for (int i = 0; i < conditionSize; i++) {
                    if (i == 0) {
                        conditions.get(i).setChoice(true);
                    } else {
                        conditions.get(i).setChoice(false);
                    }
                }
            } else {
                int conditionSize = conditions.size();
                for (int i = 0; i < conditionSize; i++) {
                    conditions.get(i).setChoice(false);
                }
                for (int i = 0; i < datasSize; i++) {
                    for (int j = 0; j < conditionSize; j++) {
                        if (TextUtils.equals(conditions.get(j).getContent(), datas.get(i).getContent())) {
                            conditions.get(j).setChoice(true);
                        }
                    }
                }
            }
        } else {
            List<ScreenCondition> conditions = adapter.getData();
            int conditionSize = conditions.size();
            for (int i = 0; i < conditionSize; i++) {
                if (i == 0) {
                    conditions.get(i).setChoice(true);
                } else {
                    conditions.get(i).setChoice(false);
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect anchorRect = new Rect();
            anchor.getGlobalVisibleRect(anchorRect);
            // Height runs from the anchor's bottom edge to the screen's bottom, e.g. a 1920-pixel
            // screen with the anchor ending at 400 gives 1520 pixels; on older versions the
            // MATCH_PARENT height from initPopupWindow is kept.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - anchorRect.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:
                // Reset only changes the flags in the grid; the listener hears nothing until sure
                // is pressed.
                resetAdapterDate();
                break;
            case R.id.btn_cancel:
                // Both indicators are dereferenced here, so setShowView must have been called with
                // non-null values before cancel is pressed.
                this.dismiss();
                fixedTabIndicator.resetAll();
                fixedTabIndicator2.resetAll();
                break;
            case R.id.btn_sure:
                // Sure reports the selection but does not dismiss the popup.
                sureAdapterData();
                break;
        }
    }

    /**
     * 重置适配器数据
     */
    private void resetAdapterDate() {
        List<ScreenCondition> conditions = adapter.getData();
        int conditionSize = conditions.size();
        for (int i = 0; i < conditionSize; i++) {
            if (i == 0) {
                conditions.get(i).setChoice(true);
            } else {
                conditions.get(i).setChoice(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 确定适配器数据
     */
    private void sureAdapterData() {
        // Collects the flagged items in grid order; the list can be empty after updataDatas
        // matched nothing, and with no listener set the result is dropped.
        List<ScreenCondition> data = adapter.getData();
        List<ScreenCondition> choice = new ArrayList<>();
        int dataSize = data.size();
        for (int i = 0; i < dataSize; i++) {
            ScreenCondition choice1 = data.get(i);
            if (choice1.isChoice()) {
                choice.add(choice1);
            }
        }
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(choice);
        }
    }

    @Override
    public void onItemClick(int position) {
        List<ScreenCondition> conditions = adapter.getData();
        // Multi-choice mode treats index 0 as exclusive: tapping it clears every other item, while
        // tapping another item toggles it and flags index 0 only when nothing else is flagged.
        if (isMoreChoice) {
            if (position == 0) {
                int conditionSize = conditions.size();
                //自身为true，其它的为false
                for (int i = 0; i < conditionSize; i++) {
                    if (i == 0) {
                        conditions.get(0).setChoice(true);
                    } else {
                        conditions.get(i).setChoice(false);
                    }
                }
                adapter.notifyDataSetChanged();
            } else {
                int conditionSize = conditions.size();
                boolean haveIsChoiceOther = false;
                //点击其它的设置自身状态，且遍历本条数据有没有true数据
                for (int i = 1; i < conditionSize; i++) {
                    if (i == position) {
                        ScreenCondition choice1 = conditions.get(position);
                        choice1.setChoice(!choice1.isChoice());
                    }
                    if (conditions.get(i).isChoice()) {
                        haveIsChoiceOther = true;
                    }
                }
                //如果其它项有true数据则第一项置为false，反之为true
                if (haveIsChoiceOther) {
                    conditions.get(0).setChoice(false);
                } else {
                    conditions.get(0).setChoice(true);
                }
                // Only index 0 and the tapped item can change in this branch, so just those two
                // are refreshed.
                adapter.notifyItemChanged(0);
                adapter.notifyItemChanged(position);
            }
        } else {
            // Single-choice mode flags exactly the tapped position, the catch-all included.
            int conditionSize = conditions.size();
            for (int i = 0 ; i < conditionSize; i++) {
                if (i == position) {
                    conditions.get(i).setChoice(true);
                } else {
                    conditions.get(i).setChoice(false);
                }
            }
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onItemMoreClick(int position, int subPosition) {

    }

    /**
     * Receives the flagged items when the sure button is pressed.
     */
    public interface OnItemClickListener {
        void onItemClick(List<ScreenCondition> result);
    }

    /**
     * Gives each grid cell a bottom gap and horizontal gaps that depend on its position modulo 4.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int rightDistance;
        private int bottomDistance;

        public SpaceItemDecoration(int rightDistance, int bottomDistance) {
            this.rightDistance = rightDistance;
            this.bottomDistance = bottomDistance;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildLayoutPosition(view);
            int position2 = parent.getChildAdapterPosition(view);
            // The first test uses the layout position and the second the adapter position;
            // positions 0, 4 and 8 get no left gap, positions 3 and 7 no right gap, and others
            // such as 1, 2 and 5 get rightDistance on both sides. Every cell gets no top gap and
            // bottomDistance below.
            if (position % 4 == 0) {
                outRect.left = 0;
                outRect.right = rightDistance;
            } else if (position2 % 4 == 3) {
                outRect.right = 0;
                outRect.left = rightDistance;
            } else {
                outRect.left = outRect.right = rightDistance;
            }
            outRect.top = 0;
            outRect.bottom = bottomDistance;
        }
    }

}
