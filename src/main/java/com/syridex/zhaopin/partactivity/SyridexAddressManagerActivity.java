/*
 * Lists a company's work addresses in a pull-to-refresh, load-more list and sends each edit on to
 * SyridexAddressManagerEditActivity. initListViewData fetches one page for the current pageIndex:
 * onRefresh and onResume start again from page zero and replace the list, while onLoad moves to
 * the next page and appends it. The results field holds the same rows the adapter shows, so
 * modifyAddress can look a row up by position. modifyAddress then either asks first through
 * showUnPassed or goes straight to modifyAddressPost, which passes the row's fields to the editor
 * as intent extras. Because onResume reloads page zero, coming back from the editor refreshes the
 * list.
 */
package com.syridex.zhaopin.partactivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.SyridexAddressManagerAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.models.AddressModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexGson;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.AutoRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 工作地址管理界面
 */
public class SyridexAddressManagerActivity extends SyridexBaseActivity implements SwipeRefreshLayout.OnRefreshListener, AutoRefreshLayout.OnLoadListener, SyridexAddressManagerAdapter.SetOnItemClick {
    @BindView(R.id.img_title_backup)
    ImageView img_title_backup;//返回
    @BindView(R.id.text_top_title)
    TextView text_top_title;//标题
    @BindView(R.id.text_top_regist)
    TextView text_top_regist;//右上角按钮
    @BindView(R.id.refresh_lay_address)
    AutoRefreshLayout refresh_lay_address;//刷新布局
    @BindView(R.id.list_address)
    ListView list_address;//地址列表
    /**
     * Created with a null data list; it gets rows only through updateData and addData calls in
     * initListViewData.
     */
    private SyridexAddressManagerAdapter adapter;
    /**
     * Replaced by a refreshed first page, extended by each further page, and read by position in modifyAddress and
     * modifyAddressPost.
     */
    public List<AddressModel.ResultsBean> results;
    /**
     * Row index from the last modifyAddress call, which onActivityResult uses to open the editor
     * again for that same row.
     */
    private int position;

    /**
     * ButterKnife.bind must run before initLayoutViews and bindViewListeners, which use the bound
     * views. The list is not loaded here; onResume, which runs after onCreate, loads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_address_manager);
        Eyes.setStatusBarLightMode(SyridexAddressManagerActivity.this);
        ButterKnife.bind(this);
        getBeforeData();
        initLayoutViews();
        bindViewListeners();
    }

    /**
     * Runs after onCreate and again each time the screen comes back to the front, so page zero is
     * reloaded both at start-up and after the editor finishes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initListViewData(0);
    }

    /**
     * Zero-based page number sent as pageIndex; set to 0 for a refresh and raised by one before
     * each load-more request.
     */
    private int pageIndex;

    private void getBeforeData() {

    }

    /**
     * Hides the right-hand title button and makes this activity both the pull-to-refresh listener
     * and the load-more listener.
     */
    @Override
    public void initLayoutViews() {
        text_top_regist.setVisibility(View.GONE);
        text_top_title.setText("工作地址编辑");
        refresh_lay_address.setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);
        refresh_lay_address.setOnRefreshListener(this);
        refresh_lay_address.setOnLoadListener(this);
        adapter = new SyridexAddressManagerAdapter(SyridexAddressManagerActivity.this, null, R.layout.item_address_manager);
        adapter.setOnItemClickListener(this);
        list_address.setAdapter(adapter);
    }

    /**
     * state 0 means a fresh first page: pageIndex is set to 0, and a non-empty result replaces
     * both results and the adapter's data. Any other state appends the page to both. The request
     * runs on the io scheduler and its callbacks on the main thread, so onNext and onError can
     * touch the views.
     */
    private void initListViewData(final int state) {
        if (state == 0) {
            pageIndex = 0;
        }
        OkRequestParams params = new OkRequestParams();
        params.put("eid", SyridexUtil.getEid(SyridexAddressManagerActivity.this));
        params.put("pageIndex", String.valueOf(pageIndex));
        final String url = SyridexInterfaceUrl.ADDRESSLIST;
        RetrofitHelper.getServer().getResponseBody(url, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        // Both spinners stop before parsing, so they stop even when the body can't
                        // be read or the status is not 1.
                        refresh_lay_address.setRefreshing(false);
                        refresh_lay_address.setLoading(false);
                        try {
                            String json = body.string();
                            JSONObject jsonObject = new JSONObject(json);
                            int resultCode = jsonObject.optInt("status");
                            // status -3 opens the shared error page, 1 means success, and any
                            // other status shows the server's msg text.
                            if (resultCode == -3) {
                                SyridexUtil.errorPage(SyridexAddressManagerActivity.this);
                            } else if (resultCode == 1) {
                                AddressModel addressModel = SyridexGson.fromJson(json, AddressModel.class);
                                List<AddressModel.ResultsBean> page = addressModel.getResults();
                                // An empty or missing page changes nothing, even on a refresh: the
                                // rows already shown stay and only the toast appears.
                                if (page != null && page.size() > 0) {
                                    if (state == 0) {
                                        // A copy is made, so results and the list handed to
                                        // updateData are separate objects and later addAll calls
                                        // touch only results.
                                        results = new ArrayList<>(page);
                                        adapter.updateData(page);
                                    } else {
                                        // results can still be null here if no first page ever
                                        // arrived, so it is created before the page is appended.
                                        if (results == null) {
                                            results = new ArrayList<>();
                                        }
                                        results.addAll(page);
                                        adapter.addData(page);
                                    }
                                } else {
                                    toast("已无更多数据");
                                }
                            } else {
                                toast(jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        refresh_lay_address.setRefreshing(false);
                        refresh_lay_address.setLoading(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void bindViewListeners() {
        // Only the back icon is wired here; taps on rows arrive through the adapter's
        // SetOnItemClick callback, modifyAddress.
        img_title_backup.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_title_backup:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
        initListViewData(0);
    }

    @Override
    public void onLoad() {
        pageIndex++;
        initListViewData(1);
    }

    /**
     * Decides whether to ask for confirmation before editing, based on the row's EnterpriseAddr
     * and Qty. With EnterpriseAddr 0, the dialog shows when Qty is above 0; with any other value,
     * only when Qty is above 1. Example: EnterpriseAddr 0 with Qty 1 shows the dialog, while
     * another EnterpriseAddr with Qty 1 opens the editor at once. Both paths call
     * modifyAddressPost with EditAll 1.
     */
    @Override
    public void modifyAddress(int position) {
        Log.e(TAG, "modifyAddress: " + position);
        // Saved for onActivityResult, which opens the editor again for this row.
        SyridexAddressManagerActivity.this.position = position;
        if (results != null && results.size() > 0) {
            if (results.get(position).getEnterpriseAddr() == 0) {
                if (results.get(position).getQty() > 0) {
                    showUnPassed("该地址为当前公司地址且已绑定" + (results.get(position).getQty()) + "个职位，是否同步修改？",
                            "取消", "同步修改", position);
                } else {
                    modifyAddressPost(position, 1);
                }
            } else {
                if (results.get(position).getQty() > 1) {
                    showUnPassed("该地址已绑定" + (results.get(position).getQty()) + "个职位，是否同步修改？",
                            "取消", "同步修改", position);
                } else {
                    modifyAddressPost(position, 1);
                }
            }
        }
    }

    /**
     * Shows a custom dialog built from dialog_address_manager. The confirm area, labelled with
     * leftClickText, goes on to modifyAddressPost for the given row. The cancel area and the close
     * icon only dismiss the dialog.
     */
    public void showUnPassed(String stateTitle, String cancelText, String leftClickText, final int position) {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog)
                .create();
        // Back presses and taps outside do not close it, so one of the three click handlers below
        // has to.
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        // The layout is put into the window after show(), and the findViewById lookups below rely
        // on that layout being there.
        window.setContentView(R.layout.dialog_address_manager);
        RelativeLayout rel_cancel = (RelativeLayout) window.findViewById(R.id.rel_cancel);
        TextView text_not_login = (TextView) window.findViewById(R.id.text_not_login);
        RelativeLayout rel_goto_shenhe = (RelativeLayout) window.findViewById(R.id.rel_goto_shenhe);
        TextView text_goto_login = (TextView) window.findViewById(R.id.text_goto_login);
        final TextView text_state_title = (TextView) window.findViewById(R.id.text_state_title);
        ImageView img_dialog_close = (ImageView) window.findViewById(R.id.img_dialog_close);
        text_state_title.setText(stateTitle);
        text_not_login.setText(cancelText);
        text_goto_login.setText(leftClickText);
        rel_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        rel_goto_shenhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                modifyAddressPost(position, 1);
            }
        });
        img_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Copies the row's ids, its address-library text and its coordinates into extras, then opens
     * the editor with request code 1000, passing EditAll through as given. onActivityResult below
     * handles only request code 11, so a finished editor shows up here through onResume's reload.
     */
    private void modifyAddressPost(int position, int EditAll) {
        if (results != null && results.size() > 0) {
            AddressModel.ResultsBean bean = results.get(position);
            // The province, city, district, street and doorplate text come from getAddressLibrary;
            // lng and lat come from the row itself.
            AddressModel.ResultsBean.AddressLibraryBean addr = bean.getAddressLibrary();
            Intent intent = new Intent(SyridexAddressManagerActivity.this, SyridexAddressManagerEditActivity.class);
            intent.putExtra("EnterpriseID", bean.getEnterpriseID());
            intent.putExtra("JobID", bean.getJobID());
            intent.putExtra("AddID", bean.getAddID());
            intent.putExtra("ProvinceStr", addr.getProvinceStr());
            intent.putExtra("CityStr", addr.getCityStr());
            intent.putExtra("DistrictStr", addr.getDistrictStr());
            intent.putExtra("Street", addr.getStreet());
            intent.putExtra("Doorplate", addr.getDoorplate());
            intent.putExtra("Lng", bean.getLng());
            intent.putExtra("Lat", bean.getLat());
            intent.putExtra("EditAll", EditAll);
            startActivityForResult(intent, 1000);
        }
    }

    /**
     * Handles only request code 11 with SyridexChangeAddressActivity.RESULT_ADDRESS. It stores the
     * returned address parts in the public fields below, then opens the editor again for the saved
     * position with the returned EditAll. A missing EditAll reads as 0.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 11 && resultCode == SyridexChangeAddressActivity.RESULT_ADDRESS) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                provinceStr = bundle.getString("provinceStr");
                cityStr = bundle.getString("cityStr");
                districtStr = bundle.getString("districtStr");
                street = bundle.getString("street");
                address = bundle.getString("address");
                lng = bundle.getString("lng");
                lat = bundle.getString("lat");
                int EditAll = bundle.getInt("EditAll");
                modifyAddressPost(position, EditAll);
            }
        }
    }

    public String districtStr;
    public String provinceStr;
    public String cityStr;
    public String street;
    public String address;
    public String lng;
    public String lat;
}
