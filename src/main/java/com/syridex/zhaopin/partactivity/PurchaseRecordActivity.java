/*
 * Shows the current user's purchase records in a list, with a back button and a top-right action.
 * onCreate sets the layout, binds views, sets the title texts and starts one network request. The
 * request runs on an IO thread and delivers to the main thread, where the last received model is
 * stored and turned into a list adapter when the stream completes. Clicks on the two title views
 * arrive through onViewClicked.
 */
package com.syridex.zhaopin.partactivity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.PurchaseRecordAdapter;
import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.models.PurchaseRecordModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 购买记录
 */
public class PurchaseRecordActivity extends SyridexSwipeCloseActivity {
    @BindView(R.id.img_title_backup)
    ImageView imgTitleBackup;
    @BindView(R.id.text_top_title)
    TextView textTopTitle;
    @BindView(R.id.text_top_regist)
    TextView textTopRegist;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.lv_purchase_record)
    ListView lvPurchaseRecord;

    /**
     * Shared between the request callbacks: onNext writes it, and onComplete reads it to build the
     * adapter.
     */
    private PurchaseRecordModel purchaseRecordModelOut;
    private PurchaseRecordAdapter purchaseRecordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife.bind searches it, and initViewBase must
        // follow bind because it writes to bound text views.
        setContentView(R.layout.activity_purchase_record);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        initViewBase();
        // The list is requested once per activity creation; nothing here reloads it later.
        getPayList();
    }

    @Override
    public void initViewBase() {
        super.initViewBase();
        textTopTitle.setText("购买记录");
        textTopRegist.setText("开发票");
        textTopRegist.setTextColor(Color.parseColor("#000000"));
    }

    /**
     * 获取列表
     */
    private void getPayList() {
        OkRequestParams okRequestParams = new OkRequestParams();
        // orderFrom is "1" when the stored account is a company and "2" otherwise, and uid comes
        // from SyridexUtil.getEid.
        okRequestParams.put("orderFrom", SyridexUtil.checkIsCompany(getApplicationContext()) ? "1" : "2");
        okRequestParams.put("uid", SyridexUtil.getEid(getApplicationContext()));
        // The call runs on RxJava's IO scheduler and its results are observed on the Android main
        // thread, so the callbacks below may touch views directly.
        RetrofitHelper.getServer().getPayList(okRequestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PurchaseRecordModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PurchaseRecordModel value) {
                        // If several values were emitted, the last one overwrites the earlier ones
                        // and is the one shown.
                        purchaseRecordModelOut = value;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // When the request errors, RxJava calls onError instead of onComplete, so
                        // no adapter is set and the list stays empty.
                        if (purchaseRecordModelOut != null) {
                            purchaseRecordAdapter = new PurchaseRecordAdapter(PurchaseRecordActivity.this, purchaseRecordModelOut);
                            lvPurchaseRecord.setAdapter(purchaseRecordAdapter);
                        }
                    }
                });
    }

    @OnClick({R.id.img_title_backup, R.id.text_top_regist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_title_backup:
                finish();
                break;
            case R.id.text_top_regist:
                // Hands the activity to SyridexUtil.showDrawBill as its context when the top-right
                // text is tapped.
                SyridexUtil.showDrawBill(PurchaseRecordActivity.this);
                break;
        }
    }
}
