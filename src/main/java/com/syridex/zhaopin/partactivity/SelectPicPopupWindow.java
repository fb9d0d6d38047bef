/*
 * Shows the positions linked to the current account as a selectable list and returns the chosen
 * one to the caller. onCreate checks whether the account is a company, starts the matching request
 * (user positions or released positions) and installs the matching item handler. bindViewListeners
 * then reads the preselected row from the launching intent. When the request completes on the main
 * thread, the list adapter is built and that row is highlighted. A tap returns result code 200
 * with the row index and its position id, where row 0 stands for id 0 and row n for the (n-1)th
 * result.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.SyridexCollectionRightAdapter;
import com.syridex.zhaopin.adapters.SyridexCollectionRightAdapterCompany;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.models.CollectionUserModel;
import com.syridex.zhaopin.models.SyridexCompanyReleaseModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择职位
 */

public class SelectPicPopupWindow extends SyridexBaseActivity {
    @BindView(R.id.lin_close)
    LinearLayout lin_close;
    @BindView(R.id.list_v)
    ListView list_v;
    /**
     * Row to highlight when the list loads, read from the intent's "position" extra; getInt gives
     * 0 if the key is absent.
     */
    private int selectedposition;
    private SyridexCollectionRightAdapter adapter;
    /**
     * Holds the last value emitted by getPosition's request until onComplete builds the adapter
     * from it.
     */
    private CollectionUserModel collectionUserModelOut;
    private SyridexCollectionRightAdapterCompany adapterCompany;
    private SyridexCompanyReleaseModel releaseModel;
    /**
     * Set once in onCreate; it decides which request, adapter and result list are used for the
     * whole screen.
     */
    private boolean isCompany;
    private String eid;
    List<CollectionUserModel.ResultsBean> results;
    private List<SyridexCompanyReleaseModel.ResultsBean> resultsBeen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pic_popup_window);
        ButterKnife.bind(this);
        isCompany = SyridexUtil.checkIsCompany(getApplicationContext());
        eid = SyridexUtil.getEid(this);
        if (!isCompany) {
            getPosition();
            list_v.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Log.e("song", "你就猜吧" + position);
                    adapter.setRed(position);
                    adapter.notifyDataSetChanged();
                    Intent intent = new Intent();
                    // Row 0 has no entry in results, so its id is 0 and the other rows are shifted
                    // by one: tapping row 3 sends results.get(2).getId() with position 3.
                    intent.putExtra("positionid", position == 0 ? 0 : results.get(position-1).getId());
                    intent.putExtra("position", position);
                    // The highlight is updated before finish; the caller reads positionid and
                    // position from this result intent.
                    setResult(200, intent);
                    finish();
                }
            });
        } else {
            getReleasePositions();
            list_v.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Log.e("song", "你就猜吧" + position);
                    adapterCompany.setRed(position);
                    adapterCompany.notifyDataSetChanged();
                    Intent intent = new Intent();
                    // Same one-row offset as the user branch, but the id comes from getPositionId1
                    // of the released-position list.
                    intent.putExtra("positionid", position == 0 ? 0 : resultsBeen.get(position - 1).getPositionId1());
                    intent.putExtra("position", position);
                    setResult(200, intent);
                    finish();
                }
            });
        }
        // Runs after the request has been started, yet selectedposition is still set in time,
        // because results are delivered through the main-thread scheduler and onComplete can only
        // run after onCreate returns.
        bindViewListeners();
    }

    @Override
    public void bindViewListeners() {
        super.bindViewListeners();
        lin_close.setOnClickListener(this);
        Bundle extras = getIntent().getExtras();
        selectedposition = extras.getInt("position");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.lin_close) {
            finish();
        }
    }

    private void getPosition() {
        String eid = SyridexUtil.getEid(this);
        // Without an account id no request is made, and the list stays without an adapter.
        if (TextUtils.isEmpty(eid)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", eid);
        map.put("type", "1");
        RetrofitHelper.getServer().getUserPosition(map).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CollectionUserModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CollectionUserModel collectionUserModel) {
                collectionUserModelOut = collectionUserModel;
            }

            @Override
            public void onError(Throwable e) {

            }

            // The adapter is built only once the stream completes, using the last emitted model;
            // if nothing was emitted, the list is left untouched.
            @Override
            public void onComplete() {
                if (collectionUserModelOut != null) {
                    results = collectionUserModelOut.getResults();
                    adapter = new SyridexCollectionRightAdapter(SelectPicPopupWindow.this, results, isCompany);
                    list_v.setAdapter(adapter);
                    adapter.setRed(selectedposition);
                }
            }
        });

    }

    /**
     * Company-side counterpart of getPosition, keyed by the eid field instead of a request map.
     */
    private void getReleasePositions(){
        if (TextUtils.isEmpty(eid)) {
            return;
        }
        RetrofitHelper.getServer().getReleasePositions(eid).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<SyridexCompanyReleaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SyridexCompanyReleaseModel syridexCompanyReleaseModel) {
                        releaseModel = syridexCompanyReleaseModel;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Also checks the result list itself, so a response without results leaves
                        // the list without an adapter.
                        if (releaseModel != null && releaseModel.getResults() != null) {
                            resultsBeen = releaseModel.getResults();
                            adapterCompany = new SyridexCollectionRightAdapterCompany(SelectPicPopupWindow.this,resultsBeen,isCompany);
                            list_v.setAdapter(adapterCompany);
                            adapterCompany.setRed(selectedposition);
                        }
                    }
                });
    }
}
