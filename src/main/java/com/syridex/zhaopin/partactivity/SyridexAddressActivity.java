/*
 * Shows a paged list of work addresses fetched from the server and returns the tapped one to the
 * caller with result code 1001. A second path opens another screen to add an address and forwards
 * that screen's result back the same way. onResume and pull-to-refresh reset pageIndex to 0 and
 * replace the list, while load-more increments pageIndex and appends. Intent extras read in
 * onCreate decide three things: whether the manage entry is shown, whether a nationwide row is put
 * first, and which row is marked as chosen (position if given, else addID).
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.SyridexAddressAdapter;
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

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/***
 * 功能描述：
 * 工作地址列表界面
 */
public class SyridexAddressActivity extends SyridexBaseActivity implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, AutoRefreshLayout.OnLoadListener {
    @BindView(R.id.img_title_backup)
    ImageView img_title_backup;
    @BindView(R.id.text_top_title)
    TextView text_top_title;
    @BindView(R.id.rel_add_address)
    RelativeLayout rel_add_address;
    @BindView(R.id.text_top_regist)
    TextView text_top_regist;
    @BindView(R.id.list_address)
    ListView list_address;
    @BindView(R.id.refresh_lay_address)
    AutoRefreshLayout refresh_lay_address;


    /**
     * onLoad increments this before sending the request, so it always holds the page that is being
     * asked for.
     */
    private int pageIndex;        //加载更多的页数
    public SyridexAddressAdapter adapter;
    /**
     * Only compared with "全国" to decide whether the inserted nationwide row starts out marked.
     */
    private String distr;
    public int type ;     //0时显示“管理”入口
    /**
     * Matched against each row's getAddID() only when position is null. It defaults to 0 when the
     * extra is absent.
     */
    public int addID;
    public String position;     //选中项的位置
    /**
     * Index of the last row whose id matched addID. It is cleared at the start of each response.
     */
    private String addIDPosition;
    public int flag ;        //与positionId同为1时显示“全国可做”
    public int positionId;

    /**
     * Used as the result code instead of RESULT_OK, so callers must check for 1001.
     */
    private final int ADDRESSCHOICE=1001;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_address);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        // Extras must be read before initLayoutViews, because type decides whether the manage
        // entry is visible. Views are bound before both of these steps.
        getBeforData();
        initLayoutViews();
        bindViewListeners();
    }


    public void getBeforData() {
        Intent intent = getIntent();
        position = intent.getStringExtra("position");
        distr = intent.getStringExtra("distr");
        addID = intent.getIntExtra("addID", 0);
        type= intent.getIntExtra("type",0);
        flag=intent.getIntExtra("flag",0);
        positionId=intent.getIntExtra("positionId",0);
    }

    @Override
    public void initLayoutViews() {
        text_top_title.setText("工作地址");
        // A missing "type" extra also gives 0, so the manage entry shows by default.
        if (type==0){
            text_top_regist.setText("管理");
            text_top_regist.setVisibility(View.VISIBLE);
        }else {
            text_top_regist.setVisibility(View.GONE);
        }

        refresh_lay_address.setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);
        list_address.setOnItemClickListener(this);
        refresh_lay_address.setOnRefreshListener(this);
        refresh_lay_address.setOnLoadListener(this);
        // Starts with no data. Rows arrive when onResume triggers the first load.
        adapter = new SyridexAddressAdapter(this, null, R.layout.item_address);
        list_address.setAdapter(adapter);

    }


    /***
     * 传一个int参数，确定是刷新还是加载更多
     * @param isAddMore
     */
     private void initListViewData(final int isAddMore) {
        OkRequestParams params = new OkRequestParams();
        params.put("eid", SyridexUtil.getEid(this));
        params.put("pageIndex", String.valueOf(pageIndex));

        // The request runs on the io scheduler, and its callbacks run on the main thread so onNext
        // can update views.
        RetrofitHelper.getServer()
                .getResponseBody(SyridexInterfaceUrl.ADDRESSLIST, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ResponseBody requestBody) {
                        // Both spinners are stopped before the status is checked, so they stop for
                        // every reply, including error statuses and parse failures.
                        refresh_lay_address.setRefreshing(false);
                        refresh_lay_address.setLoading(false);
                        try {
                            String str = requestBody.string();
                            JSONObject object = new JSONObject(str);
                            // optInt returns 0 when "status" is missing, which falls to the toast
                            // branch below. -3 opens the error page, and only 1 is parsed as a
                            // list.
                            int status = object.optInt("status");
                            if (status == -3) {
                                SyridexUtil.errorPage(SyridexAddressActivity.this);
                            } else if (status == 1) {
                                AddressModel addressModel = SyridexGson.fromJson(str, AddressModel.class);
                                List<AddressModel.ResultsBean> results = addressModel.getResults();
                                // An empty or missing result list leaves the shown rows as they
                                // are and only shows a toast.
                                if (results != null && results.size() > 0) {
                                    /***
                                     * 在列表首位插入“全国可做”项，distr为“全国”时设为选中
                                     */
                                    if (isAddMore == 0 && flag==1 && positionId==1) {
                                        // The placeholder row gets only a province string. No
                                        // other address field, lat or lng is set on it.
                                        AddressModel.ResultsBean resultsBean =new AddressModel.ResultsBean();
                                        AddressModel.ResultsBean.AddressLibraryBean addressLibraryBean=new AddressModel.ResultsBean.AddressLibraryBean();
                                        addressLibraryBean.setProvinceStr("全国可做");
                                        if (!TextUtils.isEmpty(distr) &&TextUtils.equals("全国", distr)) {
                                            resultsBean.setIsDefault(1);
                                        }else {
                                            resultsBean.setIsDefault(0);
                                        }
                                        resultsBean.setAddressLibrary(addressLibraryBean);
                                        // Inserting at index 0 shifts every server row down by
                                        // one. Both selection checks below run after this, so
                                        // their indices count the placeholder, just as
                                        // onItemClick's position does.
                                        results.add(0,resultsBean);
                                    }

                                    // position takes precedence over addID whenever the extra was
                                    // passed.
                                    if (position != null) {
                                        // position must parse to an int. Otherwise the exception is
                                        // caught below and that response adds no rows. An index
                                        // outside this page marks no row here.
                                        int position_int = Integer.parseInt(position);
                                        // At most one row ends up with isDefault 1, whatever flags
                                        // the server sent.
                                        for (int i = 0; i < results.size(); i++) {
                                            results.get(i).setIsDefault(0);
                                        }
                                        // Example: if 10 rows are already shown and a load-more
                                        // page brings 10 more, offset is 10 and position "13"
                                        // marks results[3]. Rows already in the adapter keep their
                                        // flags.
                                        int offset = isAddMore == 0 ? 0 : adapter.getCount();
                                        if (position_int >= offset && position_int < offset + results.size()) {
                                            results.get(position_int - offset).setIsDefault(1);
                                        }
                                    } else {
                                        addIDPosition = null;
                                        // The loop does not break, so the last matching row wins.
                                        // Example: ids [5, 7, 9] with addID 7 give "1". On
                                        // load-more, the index is counted within this page only.
                                        for (int i = 0; i < results.size(); i++) {
                                            if (addID == results.get(i).getAddID()) {
                                                addIDPosition = String.valueOf(i);
                                            }
                                        }
                                        // If no row matches, the isDefault values sent by the
                                        // server are kept unchanged.
                                        if (addIDPosition != null) {
                                            for (int i = 0; i < results.size(); i++) {
                                                results.get(i).setIsDefault(0);
                                            }
                                            results.get((Integer.parseInt(addIDPosition))).setIsDefault(1);
                                        }
                                    }

                                    if (isAddMore == 0) {//新数据 下拉刷新
                                        adapter.updateData(results);
                                    } else {//加载更多
                                        adapter.addData(results);
                                    }

                                } else {
                                    toast("已无更多数据");
                                }
                            } else {
                                toast(object.optString("msg"));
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
        img_title_backup.setOnClickListener(this);
        text_top_regist.setOnClickListener(this);
        rel_add_address.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_title_backup:
                finish();
                break;
            case R.id.text_top_regist:
                startActivity(new Intent(this, SyridexAddressManagerActivity.class));
                break;
            case R.id.rel_add_address:
                Intent intent = new Intent(this, SyridexChangeAddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putString("name", "工作地址");
                intent.putExtras(bundle);
                startActivityForResult(intent,1011);
                break;
        }
    }

    /**
     * Packs the tapped row into the result bundle and closes the screen. For the nationwide row,
     * only provinceStr was set on its address part.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AddressModel.ResultsBean item = adapter.getItem(position);
        AddressModel.ResultsBean.AddressLibraryBean addressLibrary = item.getAddressLibrary();
        String provinceStr = addressLibrary.getProvinceStr();
        String cityStr = addressLibrary.getCityStr();
        String districtStr = addressLibrary.getDistrictStr();
        String street = addressLibrary.getStreet();
        String Doorplate = addressLibrary.getDoorplate();
        String lat = item.getLat();
        String lng = item.getLng();
        int addId = item.getAddID();

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("provinceStr", provinceStr);
        bundle.putString("cityStr", cityStr);
        bundle.putString("districtStr", districtStr);
        bundle.putString("street", street);
        bundle.putString("Doorplate", Doorplate);
        // position is the index in the shown list, including the nationwide row when it is present.
        bundle.putInt("position", position);
        bundle.putString("lat", lat);
        bundle.putString("lng", lng);
        bundle.putInt("addId", addId);

        intent.putExtras(bundle);
        // The caller receives 1001 here, not RESULT_OK.
        setResult(ADDRESSCHOICE, intent);
        finish();
        // Called right after finish() so the closing screen slides out to the right with no enter
        // animation.
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    @Override
    public void onRefresh() {
        // Resetting the page before loading keeps later load-more requests counting from the first
        // page.
        pageIndex = 0;
        initListViewData(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        pageIndex = 0;
        initListViewData(0);
    }

    @Override
    public void onLoad() {
        pageIndex++;
        initListViewData(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        if (requestCode == 1011 && resultCode == SyridexChangeAddressActivity.RESULT_ADDRESS) {
            Bundle extras = data.getExtras();
            if (null != extras) {
                String provinceStr = extras.getString("provinceStr");
                String cityStr = extras.getString("cityStr");
                String districtStr = extras.getString("districtStr");
                String street = extras.getString("street");
                String address = extras.getString("address");
                String lng = extras.getString("lng");
                String lat = extras.getString("lat");
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("provinceStr", provinceStr);
                bundle.putString("cityStr", cityStr);
                bundle.putString("districtStr", districtStr);
                bundle.putString("street", street);
                // The add screen's "address" value is passed on under "Doorplate", matching the
                // key used when a listed row is tapped. Unlike that path, no position or addId is
                // included.
                bundle.putString("Doorplate", address);
                bundle.putString("lat", lat);
                bundle.putString("lng", lng);
                intent.putExtras(bundle);
                setResult(ADDRESSCHOICE, intent);
                finish();
                overridePendingTransition(0, R.anim.base_slide_right_out);

            }
        }
    }
}
