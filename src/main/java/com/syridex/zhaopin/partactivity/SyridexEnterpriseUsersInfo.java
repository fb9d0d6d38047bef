/*
 * Shows the members of one enterprise as a two-column grid loaded from the server, with a footer
 * prompt that holds a tappable link to the contact screen. onCreate inflates the layout and binds
 * the views, then initLayoutViews reads the intent extras, sets up the grid, starts the request
 * and builds the footer link. The request picks its key from the "type" extra. The result reaches
 * the adapter only when the stream completes, through the usersInfo field written in onNext. The
 * back arrow is the only click handled, and it closes the activity.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.UsersInfoAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.models.EnterpriseUsersInfo;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 企业成员列表
 * */
public class SyridexEnterpriseUsersInfo extends SyridexBaseActivity {
    @BindView(R.id.img_title_backup)
    ImageView img_title_backup;
    @BindView(R.id.text_top_title)
    TextView text_top_title;
    @BindView(R.id.text_top_regist)
    TextView text_top_regist;
    /*企业成员*/
    @BindView(R.id.recycler_users)
    RecyclerView recycler_users;
    /**
     * Holds the last response received. onComplete reads it to fill the adapter.
     */
    EnterpriseUsersInfo usersInfo;
    private UsersInfoAdapter mAdapter;
    private List<EnterpriseUsersInfo.ResultsBean> usersList;
    /*底部提示*/
    @BindView(R.id.prompt)
    TextView prompt;

    /**
     * Enterprise id from the intent, or 0 when the extra is absent.
     */
    private int eid;
    /**
     * When this equals "setting", the request sends the current user's id as "uid" instead of eid.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_enterprise_users_info);
        Eyes.setStatusBarLightMode(this);
        // Binding must follow setContentView so the ids exist, and must precede initLayoutViews,
        // which uses the bound fields.
        ButterKnife.bind(this);
        initLayoutViews();
        bindViewListeners();
    }

    @Override
    public void initLayoutViews() {
        Intent intent = getIntent();
        eid = intent.getIntExtra("eid", 0);
        type = intent.getStringExtra("type");
        
        text_top_title.setText("企业成员列表");
        text_top_regist.setVisibility(View.GONE);

        // Vertical grid with two cells per row.
        RecyclerView.LayoutManager mLayoutManager =new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recycler_users.setLayoutManager(mLayoutManager);
        // Starts with no data; rows arrive through updateRes once the request completes.
        mAdapter = new UsersInfoAdapter(this, null,recycler_users);
        recycler_users.setAdapter(mAdapter);
        // Passes 8dp as the side spacing and 11dp for both bottom and top. Converting with dip2px
        // keeps the spacing the same physical size on every screen density.
        recycler_users.addItemDecoration(new SpaceItemDecoration(SyridexDensityUtil.dip2px(this, 8),SyridexDensityUtil.dip2px(this, 11),SyridexDensityUtil.dip2px(this, 11)));
        getUsersInfo();

        //构建SpannableString
        SpannableString spannableString = new SpannableString(prompt.getText().toString());
        // The link covers characters 14 up to, but not including, 20 of the prompt's layout text.
        // That text must be at least 20 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#31a8f4"));
                // With the underline off, the link shows as coloured text only.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                //联系我们
                SyridexJumpUtils.doJumpToActivity(SyridexEnterpriseUsersInfo.this,SyridexContactWeActivity.class);
            }
        },14,20,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        prompt.setText(spannableString);
        // Without LinkMovementMethod the TextView ignores taps on the ClickableSpan.
        prompt.setMovementMethod(LinkMovementMethod.getInstance());
        // A fully transparent highlight hides the pressed background on the link.
        prompt.setHighlightColor(Color.parseColor("#00000000"));
    }

    @Override
    public void bindViewListeners() {
        img_title_backup.setOnClickListener(this);
    }

    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int rightDistance = 0;
        private int bottomDistance = 0;
        private int topDistance = 0;

        public SpaceItemDecoration() {

        }

        public SpaceItemDecoration(int rightDistance, int bottomDistance, int topDistance) {
            this.rightDistance = rightDistance;
            this.bottomDistance = bottomDistance;
            this.topDistance = topDistance;
        }

        /**
         * Both sides of every cell get rightDistance. With 8dp, the outer edges have 8dp and the
         * gap between the two columns is 16dp. Top and bottom of 11dp each give 22dp between rows.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            //设置左右间距
            outRect.right = outRect.left = rightDistance;
            outRect.top = topDistance;
            //设置底部间距
            outRect.bottom = bottomDistance;
        }
    }

    private void getUsersInfo() {
        OkRequestParams params = new OkRequestParams();
        // TextUtils.equals accepts a null type, which falls to the eid branch.
        if (TextUtils.equals(type,"setting")){
            params.put("uid",SyridexUtil.getEid(this));
        }else {
            params.put("eid", String.valueOf(eid));
        }
        Log.e(TAG, "getUsersInfo: " + params.toString());
        Observable<EnterpriseUsersInfo> getUsersInfos = RetrofitHelper.getServer()
                .getUsers(params);
        getUsersInfos.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EnterpriseUsersInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.e(TAG, "onSubscribe: " + d.toString());
                    }

                    @Override
                    public void onNext(EnterpriseUsersInfo usersInfo) {
                        // Only stores the response; the adapter is filled in onComplete, after the
                        // stream finishes.
                        SyridexEnterpriseUsersInfo.this.usersInfo = usersInfo;
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // onComplete runs only when no error occurred. After a failed request the
                        // grid keeps its empty start state.
                        if (null!=usersInfo){
                            usersList = usersInfo.getResults();
                            mAdapter.updateRes(usersList);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_title_backup:
                finish();
                break;
        }
    }
}
