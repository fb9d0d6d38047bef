/*
 * Shows the signed-in user's followed accounts in a paged, pull-to-refresh list, and when that
 * list runs short or empty it chains into a recommendation request whose rows are appended below.
 * onCreate binds the views, sets up the list and refresh widget, then sends the first request. The
 * SmartRefreshLayout callbacks send every later request through setupListViewData. The fields
 * pageIndex and url carry the current page and endpoint between requests, so onLoadMore picks its
 * request type from whichever url was used last. Tapping a row opens a resume or video screen,
 * chosen by the row's type and the user's role.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.SyridexMyAttentionAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.models.MyAttentionModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.MaterialHeader;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 我的关注
 */

public class SyridexMyAttentionActivity extends SyridexBaseActivity implements OnRefreshListener, OnLoadMoreListener, SyridexMyAttentionAdapter.OnItemClickListener {
    @BindView(R.id.img_title_backup)
    ImageView img_title_backup;
    @BindView(R.id.text_top_title)
    TextView text_top_title;
    @BindView(R.id.text_top_regist)
    TextView text_top_regist;
    @BindView(R.id.refresh_attention)
    SmartRefreshLayout refresh_attention;
    @BindView(R.id.recycler_attention)
    RecyclerView recycler_attention;
    @BindView(R.id.rel_empty)
    View rel_empty;

    /**
     * Read once in initLayoutViews; it sets the "type" parameter ("2" when true, "1" otherwise)
     * and decides where a type-1 row click goes.
     */
    private boolean isCompany;
    private SyridexMyAttentionAdapter attentionAdapter;
    /**
     * 1-based page number sent as "p". Request types 0 and 2 reset it to 1, and onLoadMore raises
     * it before types 1 and 3.
     */
    private int pageIndex;
    private String eid;
    /**
     * Set by onNext and read in onComplete. Every request shares it, including the chained ones,
     * so each completion works on the model that was emitted last.
     */
    MyAttentionModel myAttentionModelOut;
    /**
     * Endpoint of the list now being paged. Only types 0 and 2 change it, and onLoadMore compares
     * it with GETMYUSERATTENTION.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_attention);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        initLayoutViews();
        bindViewListeners();
        // Type 0 also sets url, which onLoadMore needs before the first load-more.
        setupListViewData(0);
    }

    @Override
    public void initLayoutViews() {
        text_top_regist.setVisibility(View.GONE);
        eid = SyridexUtil.getEid(this);
        isCompany = SyridexUtil.checkIsCompany(this);
        text_top_title.setText("我的关注");
        ((MaterialHeader) refresh_attention.getRefreshHeader())
                .setColorSchemeResources(R.color.bg_red, R.color.bang_gray, R.color.bg_red_deep, R.color.tomato);
        refresh_attention.setEnableFooterFollowWhenNoMoreData(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_attention.setLayoutManager(linearLayoutManager);
        // Starts with no data; rows arrive through updateRes or addRes when a request completes.
        attentionAdapter = new SyridexMyAttentionAdapter(this, null);
        recycler_attention.setAdapter(attentionAdapter);
    }

    @Override
    public void bindViewListeners() {
        img_title_backup.setOnClickListener(this);
        refresh_attention.setOnRefreshListener(this);
        refresh_attention.setOnLoadMoreListener(this);
        attentionAdapter.setOnItemClickListener(this);
    }

    /**
     * @param requestType 请求类型，0,下拉刷新 1,上拉加载 2，用户没有关注人，获取推荐关注 3，推荐关注人加载
     */
    private void setupListViewData(final int requestType) {
        // Types 1 and 3 skip this block and reuse the current url and the pageIndex that
        // onLoadMore already incremented.
        if (requestType == 0) {
            pageIndex = 1;
            url = SyridexInterfaceUrl.GETMYUSERATTENTION;
        } else if (requestType == 2) {
            pageIndex = 1;
            url = SyridexInterfaceUrl.GETMYSINGLEUSERATTENTION;
        }
        OkRequestParams params = new OkRequestParams();
        params.put("uid", eid);
        params.put("type", isCompany ? "2" : "1");
        params.put("p", String.valueOf(pageIndex));
        RetrofitHelper.getServer().getMyUserAttention(url, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyAttentionModel>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MyAttentionModel myAttentionModelBean) {
                        myAttentionModelOut = myAttentionModelBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both indicators are stopped for every type, because this one method
                        // serves both refresh and load-more.
                        refresh_attention.finishRefresh();
                        refresh_attention.finishLoadMore();
                        if (requestType == 1 || requestType == 3) {
                            // Gives back the increment made by onLoadMore, so the next load-more
                            // asks for the same page again.
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onComplete() {
                        refresh_attention.finishRefresh();
                        refresh_attention.finishLoadMore();
                        if (myAttentionModelOut != null) {
                            if (myAttentionModelOut.getNo() == 1) {
                                List<MyAttentionModel.DetailsBean> detailsBeans = myAttentionModelOut.getDetails();
                                if (detailsBeans != null && detailsBeans.size() > 0) {
                                    // A refresh replaces the list and marks its first row with 1.
                                    // Other types append, and a type-2 result marks its first row
                                    // with 2 for the adapter.
                                    if (requestType == 0) {
                                        detailsBeans.get(0).setIsShow(1);
                                        attentionAdapter.updateRes(detailsBeans);
                                    } else {
                                        if (requestType == 2) {
                                            detailsBeans.get(0).setIsShow(2);
                                        }
                                        attentionAdapter.addRes(detailsBeans);
                                    }
                                    // Fewer than 10 rows from the user's own list is treated as
                                    // its end, and the recommendation request is chained at once.
                                    // Example: a refresh returns 4 rows, then setupListViewData(2)
                                    // resets pageIndex to 1 and switches url, so the next
                                    // load-more sends type 3.
                                    if (requestType==0||requestType==1) {
                                        if (detailsBeans.size() < 10) {
                                            setupListViewData(2);
                                        }
                                    }
                                } else {
                                    // An empty page from the user's own list: a refresh first
                                    // clears the old rows, and then either type moves on to the
                                    // recommendation request.
                                    if (requestType == 0 || requestType == 1) {
                                        if (requestType == 0) {
                                            attentionAdapter.clear();
                                        }
                                        setupListViewData(2);
                                    } else {
                                        // An empty recommendation page: if rows are already shown,
                                        // load-more is turned off; if none are shown, the empty
                                        // view appears.
                                        if (attentionAdapter.getItemCount() > 0) {
                                            refresh_attention.setNoMoreData(true);
                                        } else {
                                            rel_empty.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            } else {
                                // When no is not 1, no rows are added. The empty view appears only
                                // if nothing is shown, and a paging request gives back its page
                                // number as in onError.
                                if (attentionAdapter.getItemCount() == 0) {
                                    rel_empty.setVisibility(View.VISIBLE);
                                }
                                if (requestType == 1 || requestType == 3) {
                                    pageIndex--;
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.img_title_backup) {
            finish();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        setupListViewData(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request so that setupListViewData sends the next page.
        pageIndex++;
        // While url still holds the user's own endpoint the request is type 1. After a type-2
        // request has run, paging continues with type 3.
        if (TextUtils.equals(url, SyridexInterfaceUrl.GETMYUSERATTENTION)) {
            setupListViewData(1);
        } else {
            setupListViewData(3);
        }
    }

    @Override
    public void onItemClick(int position) {
        MyAttentionModel.DetailsBean detailsBean = attentionAdapter.getItem(position);
        // Row type 1 with a company user opens the resume screen for uid. Every other case opens
        // SyridexEnterpriseHomeVideoActivity with uid as "eid" and the row type as
        // "videoPlayType".
        int videoPlayType = detailsBean.getType();
        int uid = detailsBean.getUid();
        if (videoPlayType == 1) {
            if (isCompany) {
                SyridexJumpUtils.doJumpToActivityResume(this, uid, 0, "singlePage");
            } else {
                Intent intent = new Intent(this, SyridexEnterpriseHomeVideoActivity.class);
                intent.putExtra("eid", uid);
                intent.putExtra("videoPlayType", videoPlayType);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("eid", uid);
            intent.putExtra("videoPlayType", videoPlayType);
            intent.setClass(this, SyridexEnterpriseHomeVideoActivity.class);
            startActivity(intent);
        }
    }
}
