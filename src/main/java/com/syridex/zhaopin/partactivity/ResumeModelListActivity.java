/*
 * Shows resume template styles in a grid and opens the detail screen for the one tapped. onCreate
 * binds the views, reads the "flag" and "resumeData" extras, then requests the template list on an
 * IO thread and handles the result on the main thread. onNext only stores the model, and
 * onComplete builds the adapter if the list is non-empty. If the request errors, no adapter is set
 * and the grid stays empty. A tap sends the chosen item, its position, its template type and both
 * received extras to ResumeModelDetailActivity.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syridex.zhaopin.adapters.ResumeListAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.models.ResumeListModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 简历模板 - 样式列表
 */

public class ResumeModelListActivity extends SyridexBaseActivity {

    @BindView(R.id.img_title_backup)
    ImageView imgTitleBackup;
    @BindView(R.id.text_top_title)
    TextView textTopTitle;
    @BindView(R.id.text_top_regist)
    TextView textTopRegist;
    @BindView(R.id.include_top_title)
    RelativeLayout includeTopTitle;
    @BindView(R.id.gv_resume_model)
    GridView gvResumeModel;

    /**
     * Read from the "flag" extra, false if absent, and passed unchanged to the detail screen.
     */
    private boolean flag;
    private String resumeData;//简历信息data

    /**
     * Last model delivered by the server, null until onNext runs; the click listener indexes into
     * its list.
     */
    private ResumeListModel resumeListModelOut;
    private ResumeListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_list);
        Eyes.setStatusBarLightMode(this);
        // Must run before initLayoutViews, which dereferences the bound views.
        ButterKnife.bind(this);
        initLayoutViews();
        getResumeList();
    }

    private void getResumeList() {
        RetrofitHelper.getServer().getMemberResumeTemplate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResumeListModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResumeListModel resumeListModel) {
                        // Only stored here; the adapter is built in onComplete after the stream
                        // ends.
                        resumeListModelOut = resumeListModel;
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // The adapter is set only for a non-null, non-empty list, so grid items,
                        // and thus clicks, exist only when resumeListModelOut holds data.
                        if (resumeListModelOut != null && resumeListModelOut.getObj() != null && resumeListModelOut.getObj().size() > 0) {
                            adapter = new ResumeListAdapter(ResumeModelListActivity.this, resumeListModelOut.getObj());
                            gvResumeModel.setAdapter(adapter);
                        }
                    }
                });
    }

    @Override
    public void initLayoutViews() {
        super.initLayoutViews();
        flag = getIntent().getBooleanExtra("flag", false);
        resumeData = getIntent().getStringExtra("resumeData");
        textTopRegist.setVisibility(View.GONE);
        textTopTitle.setText("简历模板");
        gvResumeModel.setOnItemClickListener((parent, view, position, id) -> {
            resumeListModelOut.getObj().get(position).getTemplateType();
            Intent intent = new Intent(this, ResumeModelDetailActivity.class);
            // The item goes in as an extra, so its type must be Serializable or Parcelable for
            // this putExtra overload.
            intent.putExtra("resumeListData", resumeListModelOut.getObj().get(position));
            intent.putExtra("position", position);
            intent.putExtra("resumeData", resumeData);
            intent.putExtra("templateType", resumeListModelOut.getObj().get(position).getTemplateType());
            intent.putExtra("flag", flag);
            startActivity(intent);
        });
    }

    @OnClick(R.id.img_title_backup)
    public void onViewClicked() {
        finish();
    }

}
