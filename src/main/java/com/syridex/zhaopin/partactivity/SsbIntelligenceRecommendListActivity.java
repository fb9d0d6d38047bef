/*
 * Shows a list of recommended position catalogs fetched for the current user, and tracks the
 * user's chosen expected positions as four parallel lists passed in through the launching intent.
 * Tapping an item opens the detail activity with the serialized item and the current lists. The
 * detail screen can hand back updated lists with result 2000, which replace the local ones and
 * reset the bottom button. That button either posts the selection to the server or skips it, and
 * back navigation returns the lists to the caller with the same result code. Network calls run on
 * the io scheduler and deliver on the main thread.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.syridex.zhaopin.adapters.SsbIntelligenceRecommendListAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.models.IntelligenceRecommendModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.ObservableScrollView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class SsbIntelligenceRecommendListActivity extends SyridexBaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.rel_title)
    RelativeLayout rel_title;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rel_jump)
    RelativeLayout rel_jump;
    @BindView(R.id.btn_jump)
    TextView btn_jump;
    @BindView(R.id.scroll_view)
    ObservableScrollView scroll_view;
    @BindView(R.id.list_view)
    ListView list_view;
    @BindView(R.id.img_adviser)
    ImageView img_adviser;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.lin_loading)
    LinearLayout lin_loading;


    private SsbIntelligenceRecommendListAdapter recommendListAdapter;
    private boolean isChoice;//如果没有选择 则先不选了  如果已选 则选好了
    /**
     * The four lists are parallel: index i of each belongs to the same selected position, and
     * postDoData reads them by that shared index.
     */
    private ArrayList<String> list_position = new ArrayList<>();
    private ArrayList<String> list_position1 = new ArrayList<>();
    private ArrayList<Integer> list_positionId = new ArrayList<>();
    private ArrayList<Integer> list_positionId1 = new ArrayList<>();

    //来自哪个页面
    private String origin;
    /**
     * Request code for the detail activity; onActivityResult acts only on results for this code.
     */
    private static final int INTELLIGENCERECOMMENDINFO = 1000;

    /**
     * Order matters here. Binding must come first because getBeforeData writes to btn_jump, and
     * the adapter is created in initLayoutViews before initViewDatas starts the request whose
     * callback fills it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ssb_intelligence_recommend_list);
        ButterKnife.bind(this);

        initAnimation();
        getBeforeData();
        initLayoutViews();
        bindViewListeners();
        initViewDatas();
    }

    /**
     * Reads the origin tag and the four selection lists from the launching extras. With no intent
     * or no extras, the fields keep their initial empty lists, isChoice stays false and the button
     * keeps its layout text.
     */
    private void getBeforeData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        origin = bundle.getString("origin");
        list_position = bundle.getStringArrayList("pos");
        list_position1 = bundle.getStringArrayList("pos1");
        list_positionId = bundle.getIntegerArrayList("posId");
        list_positionId1 = bundle.getIntegerArrayList("posId1");

        // A non-empty list_position1 counts as a selection already made: the button reads as done
        // and a tap will post. Otherwise it reads as skip. onActivityResult repeats the same rule.
        if (list_position1.size() > 0) {
            btn_jump.setText("我选好了");
            isChoice = true;
        } else {
            btn_jump.setText("先不选了");
            isChoice = false;
        }
    }

    @Override
    public void initLayoutViews() {
        super.initLayoutViews();
        // The adapter starts with no data; initViewDatas supplies the list once the request
        // succeeds.
        recommendListAdapter = new SsbIntelligenceRecommendListAdapter(this, null, R.layout.item_intelligence_recommend);
        list_view.setAdapter(recommendListAdapter);
    }

    @Override
    protected void initAnimation() {
        super.initAnimation();
        // The loading animation loops from the bundled asset until releaseAnimation hides its
        // container.
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    @Override
    protected void releaseAnimation() {
        super.releaseAnimation();
        // Hides the loading overlay and stops the looping animation; onNext calls this when a
        // response body arrives.
        lin_loading.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    @Override
    public void bindViewListeners() {
        super.bindViewListeners();
        img_back.setOnClickListener(this);
        rel_jump.setOnClickListener(this);
        // Switches the title bar between two looks based on the scroll offset. When y converted by
        // px2dip exceeds 40, the bar turns white with a dark back icon, a visible title and light
        // status-bar icons; otherwise it is transparent with a white icon and no title. This runs
        // on every scroll callback, so the chosen branch is reapplied each time, not only when the
        // threshold is crossed.
        scroll_view.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                Log.e(TAG, "onScrollChanged: " + x + "-" + y + "-" + oldx + "-" + oldy);
                if (SyridexDensityUtil.px2dip(SsbIntelligenceRecommendListActivity.this, y) > 40) {
                    rel_title.setBackgroundColor(getResources().getColor(R.color.bg_white));
                    img_back.setImageResource(R.drawable.ic_back_fang);
                    tv_title.setVisibility(View.VISIBLE);
                    setAndroidNativeLightStatusBar(true);
                } else {
                    rel_title.setBackgroundColor(getResources().getColor(R.color.transparent));
                    img_back.setImageResource(R.drawable.img_left_back_white);
                    tv_title.setVisibility(View.GONE);
                    setAndroidNativeLightStatusBar(false);
                }
            }
        });
        // Item taps go to onItemClick, while taps on img_back, rel_jump and img_adviser are
        // dispatched in onClick.
        list_view.setOnItemClickListener(this);
        img_adviser.setOnClickListener(this);
    }

    private void initViewDatas() {
        // Fetches the catalogs for the user id; the body is parsed on the main thread in onNext.
        RetrofitHelper.getServer().getMyTradeCatalogs(SyridexUtil.getEid(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        // The overlay is dropped before parsing, so it goes away whether or not
                        // the body parses.
                        releaseAnimation();
                        Gson gson = new Gson();
                        try {
                            IntelligenceRecommendModel model = gson.fromJson(value.string(), IntelligenceRecommendModel.class);
                            // Only a model whose no field equals 1 is applied. An empty or missing
                            // catalog list leaves the adapter as it was, and isPopUp equal to 1 is
                            // the only value that shows the adviser button.
                            if (null != model && model.getNo() == 1) {
                                List<IntelligenceRecommendModel.MyTradeCatalogsBean> list = model.getMyTradeCatalogs();
                                if (list != null && list.size() > 0) {
                                    recommendListAdapter.updateData(list);
                                }
                                if (model.getIsPopUp() == 1) {
                                    img_adviser.setVisibility(View.VISIBLE);
                                } else {
                                    img_adviser.setVisibility(View.GONE);
                                }
                            }
                        } catch (IOException | JsonParseException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport or stream error ends in this network toast.
                        toast("请检查网络");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_back://返回
                backLastPage();
                break;
            case R.id.rel_jump://跳过按钮
                // With a selection, the choice is sent to the server and leaving waits for its
                // response. Without one, the screen is left at once.
                if (isChoice) {
                    //请求添加接口
                    postDoData();
                } else {
                    // When launched from resume creation, skipping goes on to the main activity
                    // with a slide-out exit. From anywhere else it just closes without setting a
                    // result.
                    if (TextUtils.equals(origin, "createResume")) {
                        SyridexJumpUtils.doJumpToActivity(this, SyridexMainActivity2.class);
                        this.finish();
                        overridePendingTransition(0, R.anim.base_slide_right_out);
                    } else
                        finish();
                }
                break;
            case R.id.img_adviser://智能顾问
                // Opens the advisor page in the banner activity. Then, only if the share library
                // reports QQ installed, it also fires a view intent for the chat URI, so one tap
                // may start two activities.
                Intent intent = new Intent(this, SyridexBannerActivity.class);
                intent.putExtra("url", SyridexInterfaceUrl.WEBPOSITIONADVISOR);
                startActivity(intent);
                boolean installQQ = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ);
                if (installQQ) {
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1"));
                    startActivity(intent2);
                }
                break;
        }
    }


    private void postDoData() {
        // Posts the resume id, the user id and each selected position as indexed form fields. For
        // example, with two entries the keys run from resumeExpectPositions[0].position to
        // resumeExpectPositions[1].positionId1: eight fields plus the two ids.
        OkRequestParams params = new OkRequestParams();
        params.put("id", SyridexUtil.getResumeId(this));
        params.put("uid", SyridexUtil.getEid(this));
        // The loop count comes from list_position alone, so the other three lists must be at least
        // as long, with each index describing the same position.
        int len = list_position.size();
        for (int i = 0; i < len; i++) {
            params.put("resumeExpectPositions[" + i + "].position", list_position.get(i));
            params.put("resumeExpectPositions[" + i + "].position1", list_position1.get(i));
            params.put("resumeExpectPositions[" + i + "].positionId", list_positionId.get(i).toString());
            params.put("resumeExpectPositions[" + i + "].positionId1", list_positionId1.get(i).toString());
        }
        RetrofitHelper.getServer().addResumeExpectPositions(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        // A body that cannot be read, or is not a JSON object, leaves jsobj null;
                        // the callback then returns and the screen stays open.
                        JSONObject jsobj = null;
                        try {
                            String result = new String(value.string());
                            jsobj = new JSONObject(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (jsobj == null) {
                            return;
                        }

                        // Status -3 goes to the error page. Any other value, including a missing
                        // status (which optInt reads as 0), is treated as saved: a broadcast tells
                        // listeners the expected positions changed, then the screen leaves the
                        // same way as the skip path.
                        if (jsobj.optInt("status") == -3) {
                            SyridexUtil.errorPage(SsbIntelligenceRecommendListActivity.this);
                        } else {
                            SyridexUtil.sendBroadcast(SsbIntelligenceRecommendListActivity.this, "action_expected_job_position_updated");
                            if (TextUtils.equals(origin, "createResume")) {
                                SyridexJumpUtils.doJumpToActivity(SsbIntelligenceRecommendListActivity.this, SyridexMainActivity2.class);
                                SsbIntelligenceRecommendListActivity.this.finish();
                                overridePendingTransition(0, R.anim.base_slide_right_out);
                            } else {
                                finish();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("请检查网络");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * setSystemUiVisibility replaces the whole flag set, so each branch lists every flag it needs.
     * Both keep layout-fullscreen so content stays under the status bar, and the light-status-bar
     * flag draws dark icons over the white title.
     */
    private void setAndroidNativeLightStatusBar(boolean dark) {
        View decor = getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Passes the tapped item as JSON under content, together with origin and the current four
     * lists, and waits for the detail screen's result under the request code.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        IntelligenceRecommendModel.MyTradeCatalogsBean bean = recommendListAdapter.getItem(position);
        // A null item opens nothing.
        if (bean == null) return;
        Gson gson = new Gson();
        String s = gson.toJson(bean);
        Intent intent = new Intent(this, SsbIntelligenceRecommendInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("content", s);
        bundle.putString("origin", origin);
        bundle.putStringArrayList("pos", list_position);
        bundle.putStringArrayList("pos1", list_position1);
        bundle.putIntegerArrayList("posId", list_positionId);
        bundle.putIntegerArrayList("posId1", list_positionId1);
        intent.putExtras(bundle);

        startActivityForResult(intent, INTELLIGENCERECOMMENDINFO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no data, with another request code, or with a result code other than 2000
        // are ignored, and the lists stay as they were.
        if (null == data) return;
        if (requestCode == INTELLIGENCERECOMMENDINFO && resultCode == 2000) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // The returned lists replace the local ones outright. The button label and
                // isChoice are then recomputed by the same rule as in getBeforeData.
                list_position = bundle.getStringArrayList("pos");
                list_position1 = bundle.getStringArrayList("pos1");
                list_positionId = bundle.getIntegerArrayList("posId");
                list_positionId1 = bundle.getIntegerArrayList("posId1");

                if (list_position1.size() > 0) {
                    btn_jump.setText("我选好了");
                    isChoice = true;
                } else {
                    btn_jump.setText("先不选了");
                    isChoice = false;
                }
            }
        }
    }

    /**
     * Routes system back through backLastPage instead of the default, so the caller receives the
     * current lists.
     */
    @Override
    public void onBackPressed() {
        backLastPage();
    }

    /**
     * Returns the four lists with result code 2000, the same code this screen accepts from the
     * detail activity, then closes.
     */
    private void backLastPage() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("pos", list_position);
        bundle.putStringArrayList("pos1", list_position1);
        bundle.putIntegerArrayList("posId", list_positionId);
        bundle.putIntegerArrayList("posId1", list_positionId1);
        intent.putExtras(bundle);
        setResult(2000, intent);
        finish();
    }
}
