/*
 * Shows job description templates fetched from the server and lets the user pick one. onCreate
 * binds the views, reads the launch extras in setTitle and only then calls getJobProfileTemplate,
 * because the request depends on positionId1 from those extras. The network callback fills
 * stringList and shows the first template. The tv_huan click handler reads that same list to cycle
 * through the other templates. Tapping the text copies it, and tv_ok returns it to the caller.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.models.JobProfileTemplateModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexGson;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.ResponseBody;

/**
 * 职位描述模板界面
 */

public class JobDescriptionTemplateActivity extends SyridexSwipeCloseActivity {

    @BindView(R.id.tv_huan)
    TextView tv_huan;
    /**
     * Holds the currently shown template text, which is the value both the copy handler and the
     * confirm handler read.
     */
    @BindView(R.id.tv_description)
    TextView tv_tip;
    @BindView(R.id.tv_tip_position)
    TextView tv_tip_position;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    private ImageView img_back;
    private TextView tv_title;
    private TextView save;
    private String title;
    private String content;
    private int tab = 0;
    private String url;
    private String id;
    /**
     * Left at 0 when the extra is missing, since Bundle.getInt defaults to 0, and that case sends
     * no positionId.
     */
    private int positionId1;//职位ID 传0时不传参
    private String positionName;//职位名称


    private JobProfileTemplateModel jobProfileTemplateModel;
    /**
     * Starts empty and is replaced as a whole by the network callback, so cycling does nothing
     * until a non-empty result arrives.
     */
    private List<JobProfileTemplateModel.ResultBean> stringList = new ArrayList<>();
    /**
     * Starts at 1 because index 0 is already displayed after loading, which makes the first cycle
     * click show the second template.
     */
    private int start = 1;

    public int getRandomCount() {
        Random random = new Random();
        return random.nextInt(3);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_description_template);
        Eyes.setStatusBarLightMode(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Must precede setTitle, which attaches listeners to the bound views.
        ButterKnife.bind(this);
        setTitle();
        // Runs after setTitle so that positionId1 has already been read from the extras.
        getJobProfileTemplate();

    }


    //设置标题信息
    private void setTitle() {
        img_back = findViewById(R.id.img_title_backup);
        tv_title = findViewById(R.id.text_top_title);
        save = findViewById(R.id.text_top_regist);
        // The launching intent must carry extras, because getExtras returns null otherwise and the
        // following getString calls would then fail.
        Bundle bundle = getIntent().getExtras();
        content = bundle.getString("content");
        title = bundle.getString("title");
        tab = bundle.getInt("tab");
        positionId1 = bundle.getInt("positionId1");
        positionName = bundle.getString("positionName");
        if ("企业简介".equals(title)) {
            url = bundle.getString("url");
            id = bundle.getString("id");
        }

        tv_title.setText("职位描述模板");
        save.setText("保存");
        save.setVisibility(View.GONE);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Replaces the default exit animation with a slide to the right.
                overridePendingTransition(0, R.anim.base_slide_right_out);
            }
        });

        tv_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SyridexUtil.copyTexltToClipboard(JobDescriptionTemplateActivity.this, tv_tip.getText().toString(),
                        "已复制职位描述模板");
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("description", tv_tip.getText().toString());
                // The caller receives the chosen text under the key "description" with result code
                // 102.
                setResult(102, intent);
                finish();
            }
        });
        if (!TextUtils.isEmpty(positionName)) {
            tv_tip_position.setText(positionName);
        }
        tv_huan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cycling uses start modulo the list size. With three templates, successive clicks
                // show index 1, then 2, then 0. A single template is always shown again.
                int j = stringList.size();
                if (j == 1) {
                    tv_tip.setText(stringList.get(0).getContent());
                } else if (j > 1) {
                    tv_tip.setText(stringList.get(start % j).getContent());

                }
                // Increments even while the list is empty, so clicks made before loading finishes
                // shift which template the first later click shows.
                start++;


            }
        });


    }

    /**
     * 获取职位描述模板
     */
    private void getJobProfileTemplate() {
        OkRequestParams requestParams = new OkRequestParams();
        // Only positive ids are sent, so the server receives no filter for the default value 0.
        if (positionId1 > 0) {
            requestParams.put("positionId", String.valueOf(positionId1));
        }
        // The request runs on the io scheduler while results are delivered on the main thread, so
        // onNext can update the views directly.
        RetrofitHelper.getServer().getResponseBody(SyridexInterfaceUrl.GETJOBPROFILETEMPLATE, requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            String json = body.string();
                            jobProfileTemplateModel = SyridexGson.fromJson(json, JobProfileTemplateModel
                                    .class);
                            // A null model, a null result or an empty result leaves both the
                            // displayed text and stringList unchanged.
                            if (jobProfileTemplateModel != null && jobProfileTemplateModel.getResult() != null && jobProfileTemplateModel.getResult().size() > 0) {
                                JobProfileTemplateModel.ResultBean resultBean = jobProfileTemplateModel.getResult().get(0);
                                String s = resultBean.getContent();
                                // An empty first template keeps the previous text, but the list is
                                // still replaced below.
                                if (!TextUtils.isEmpty(s)) {
                                    tv_tip.setText(s);
                                }
                                stringList = jobProfileTemplateModel.getResult();


                            }

                        } catch (IOException e) {
                            // A read failure only logs the error, so the screen keeps its current
                            // text and an empty list.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private String[] tipData = new String[]{
            "星河网络科技有限公司成立于2015年8月，公司现有员工100余人，已开设青岛、北京、上海等多家分公司。星河深耕基础岗位招聘行业，致力于打造一个真实、高效、有趣的短视频招聘平台，服务4亿基础岗位求职者，让求职变得更简单、更快乐。",
            "云帆公司成立于2017年，目前已经有员工近百人，主要经营公司注册、代理记账、工商登记和报税等业务，能够为员工提供销售、财务方面领域的专业培训。",
            "林记餐饮集团创立于1998年，二十多年坚持用心做，真实料，放心吃。目前已经发展成为旗下拥有“林记面馆 · 私家菜馆”、“林记面馆 · 光速厨房”、“巷口食堂”、“金边饺子”等四个品牌30多家分店的全国餐饮连锁企业。"
    };
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            int j = editable.length();
            String content = editable.length() + "/" + "2000";
            if (editable.length() > 2000) {

                SpannableString spannableString = new SpannableString(content);
                Log.e(TAG, "afterTextChanged: " + content.indexOf("/"));
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FB6749")),
                        0, content.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }
    };


}
