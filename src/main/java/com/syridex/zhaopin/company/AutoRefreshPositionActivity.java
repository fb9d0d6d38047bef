/*
 * Loads a company's job list with its automatic refresh counts, shows it through
 * AutoRefreshAdapter, and sends per-job counts back to the server on save. On create, the views
 * are bound, a looping loading animation starts, the activity registers on the EventBus, and the
 * list is fetched. Each successful fetch builds a new adapter from the parsed model. Bus events
 * then redraw one row, fetch the whole list again, or restyle the remaining-count header. Saving
 * reads the adapter's row maps into a JSON array and closes the screen when the server reports
 * success.
 */
package com.syridex.zhaopin.company;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.adapters.AutoRefreshAdapter;
import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.event.AutoRefreshCountEvent;
import com.syridex.zhaopin.event.AutoRefreshEvent;
import com.syridex.zhaopin.event.OnlinePositionDialogEvent;
import com.syridex.zhaopin.event.PositionManageEvent;
import com.syridex.zhaopin.event.RefreshCountEvent;
import com.syridex.zhaopin.event.RefreshPositionDialogEvent;
import com.syridex.zhaopin.models.AutoRefreshModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.SyridexGson;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Closes through setResult(981) on both the title back icon and the hardware back key. adapter and
 * positonModel stay null until the first successful list response.
 */
public class AutoRefreshPositionActivity extends SyridexSwipeCloseActivity {
    @BindView(R.id.com_post_manage)
    ListView com_post_manage;
    @BindView(R.id.img_title_backup1)
    ImageView img_title_backup1;
    @BindView(R.id.rel_refresh_position)
    RelativeLayout rel_refresh_position;
    @BindView(R.id.tv_refresh_position)
    TextView tv_refresh_position;
    @BindView(R.id.lin_loading)
    LinearLayout lin_loading;
    @BindView(R.id.text_top_right1)
    TextView text_top_right1;

    @BindView(R.id.text_top_title1)
    TextView text_top_title1;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    /**
     * Replaced with a new instance on every successful fetch, so rows always reflect the latest
     * response.
     */
    private AutoRefreshAdapter adapter;
    private AutoRefreshModel positonModel;
private int shareType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initAnimation, which uses the bound animationView, and
        // before the list request whose callbacks touch bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_refresh);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        initAnimation();
        // Registered here and unregistered in onDestroy, so bus events reach the activity only
        // between those two calls.
        EventBus.getDefault().register(this);
        initViewBase();
        bindListener();
        getPositionData();
    }


    @Override
    protected void initAnimation() {
        super.initAnimation();
        // Lottie reads the animation JSON and its image assets from the app's assets, and loops it
        // until releaseAnimation stops it.
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    @Override
    protected void releaseAnimation() {
        super.releaseAnimation();
        // Called from both the success and the error callbacks, so the loading overlay is hidden
        // whichever way the request ends.
        lin_loading.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }
    @Override
    public void initViewBase() {
        super.initViewBase();
        // Defaults to 0 when the launching intent carries no such extra.
        shareType = getIntent().getIntExtra("shareType", 0);
        text_top_right1.setText("保存");
        text_top_title1.setText("自动刷新");
    }

    private void getPositionData() {
        // The company id returned by SyridexUtil.getEid is the only request parameter. The request
        // runs on the IO scheduler and its callbacks run on the main thread.
        String eid = SyridexUtil.getEid(AutoRefreshPositionActivity.this);
        RetrofitHelper.getServer()
                .getAutoRefreshJobList(eid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        releaseAnimation();
                        try {
                            String jsonString = body.string();
                            try {
                                JSONObject obj = new JSONObject(jsonString);
                                // A status of -3 opens the shared error page and stops here,
                                // before the body is parsed into the model.
                                if (obj.optInt("status") == -3) {
                                    SyridexUtil.errorPage(AutoRefreshPositionActivity.this);
                                    return;
                                }
                            } catch (JSONException e) {
                                // A body that is not a JSON object is only logged. Parsing then
                                // still goes on to Gson below.
                                e.printStackTrace();
                            }
                            // A null model leaves the current header text and list untouched.
                            positonModel = SyridexGson.fromJson(jsonString, AutoRefreshModel.class);
                            if (positonModel != null) {
                                // The plain remaining-count text set here is replaced later by the
                                // styled text whenever a count event arrives.
                                tv_refresh_position.setText("剩余刷新次数：" + positonModel.getRefreshJobCount() + "次");
                                adapter = new AutoRefreshAdapter(AutoRefreshPositionActivity.this, positonModel);
                                com_post_manage.setAdapter(adapter);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        releaseAnimation();
                        // Network or HTTP failures only show a toast. The list keeps whatever it
                        // showed before.
                        toast("服务器开小差了");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    // Highlights the number that follows the fixed-length text prefix
    private void positionRefreshCount(int count, int dayRefreshCount){
        // Both prefixes are fixed: "当前账号还可分配：" is 9 chars including the full-width colon, and
        // "您还有" is 3. For example, count 12 gives len 2, so chars 9 to 11 get the color and the
        // 22dp size. A negative count, or a count of 0 with a negative dayRefreshCount, matches no
        // branch and leaves the text as it was.
        if (count>0){
            SpannableStringBuilder builder = new SpannableStringBuilder("当前账号还可分配：" + count + "次");
            int len=String.valueOf(count).length();
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#FB6749"));
            builder.setSpan(blueSpan, 9, 9+len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The true flag makes the size 22 dip rather than raw pixels.
            builder.setSpan(new AbsoluteSizeSpan(22, true), 9, 9+len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_refresh_position.setText(builder);
        }else if (count==0&&dayRefreshCount>0){
            // Used only when no allocations remain but cards do. For example, dayRefreshCount 5
            // gives len 1, so only char 3 is styled, at 18dp.
            SpannableStringBuilder builder = new SpannableStringBuilder("您还有" + dayRefreshCount+ "张职位刷新卡可用");
            int len=String.valueOf(dayRefreshCount).length();
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#FB6749"));
            builder.setSpan(blueSpan, 3, 3+len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(18, true), 3, 3+len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_refresh_position.setText(builder);
        }else if (count==0&&dayRefreshCount==0){
            // Same layout as the first branch, with count 0 giving one styled char at index 9.
            SpannableStringBuilder builder = new SpannableStringBuilder("当前账号还可分配："+ count+ "次");
            int len=String.valueOf(count).length();
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#FB6749"));
            builder.setSpan(blueSpan, 9, 9+len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(22, true), 9, 9+len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_refresh_position.setText(builder);
        }
    }


    @Override
    public void bindListener() {
        super.bindListener();
        img_title_backup1.setOnClickListener(this);
        text_top_right1.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.img_title_backup1) {
            // 981 is the same result code the hardware back key sets, so the caller sees one code
            // for either exit. This path also plays the slide-right exit animation.
            setResult(981);
            finish();
            overridePendingTransition(0, R.anim.base_slide_right_out);
        }
        if (i == R.id.text_top_right1) {
            // The title's right-hand text view acts as the save button.
            saveJobAutoRefresh();
        }
    }

    private void saveJobAutoRefresh() {
        // Nothing to save until the job list has been loaded
        if (adapter == null) {
            return;
        }
        Map<String, Object> infoMap = new HashMap<>();
        // Both maps are read by the keys "0", "1", and so on up to size minus one, so they must be
        // keyed by consecutive row positions. Each value must parse as an int.
        Map<String, String> mRefreshCountMap = adapter.getRefreshCount();
        Map<String, String> mPositionIdMap = adapter.getPositionId();
        List<JSONObject> list = new ArrayList<>();
        try {
            // Each row becomes one object. Two rows give text like [{"refreshCount":2,"jobId":15},
            // {"refreshCount":0,"jobId":16}], since List.toString joins the JSONObject strings
            // with ", " inside brackets.
            for (int y = 0; y < mRefreshCountMap.size(); y++) {
                JSONObject json = new JSONObject();
                json.put("refreshCount", Integer.parseInt(mRefreshCountMap.get(y + "")));
                json.put("jobId", Integer.parseInt(mPositionIdMap.get(y + "")));
                list.add(json);
            }
            // The array is sent as a single string form field named "list".
            infoMap.put("list", list.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitHelper.getServer()
                .saveJobAutoRefresh(infoMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            String jsonString = body.string();
                            try {
                                JSONObject obj = new JSONObject(jsonString);
                                // Only "no" equal to 1 counts as success and closes the screen.
                                // Any other value, or a missing field, shows the failure toast and
                                // keeps the screen open.
                                if (obj.optInt("no") == 1) {
                                    toast("设置成功");
                                    finish();
                                } else {
                                    toast("设置失败");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.e("qweqwe", jsonString);
                        } catch (IOException e) {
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


    @Subscribe
    public void onEvent(AutoRefreshEvent event) {
        // Asks the adapter to redraw only the row at the event's position, using the ListView to
        // find that row.
        if (event != null)
            adapter.updataView(event.getmPosition(), com_post_manage);
    }

    @Subscribe
    public void onEvent(PositionManageEvent event) {
        if (event != null) {
            // A position change from elsewhere re-runs the whole fetch, which replaces the adapter
            // and resets any unsaved edits.
            getPositionData();
        }
    }

    @Subscribe
    public void onEvent(AutoRefreshCountEvent event) {
        if (event != null) {
            // Passing 0 for dayRefreshCount means a count of 0 falls into the "当前账号还可分配：0次"
            // branch.
            positionRefreshCount(event.getCount(),0);
        }
    }

    @Subscribe
    public void onEvent(RefreshCountEvent event) {
        int count = event.getCount();
        int dayRefreshCount = event.getPropCount();
        // A negative count hides the whole header. Zero or above restyles the text and shows it.
        if (count>=0){
            positionRefreshCount(count,dayRefreshCount);
            rel_refresh_position.setVisibility(View.VISIBLE);
        }else {
            rel_refresh_position.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEvent(OnlinePositionDialogEvent event) {
    }

    @Subscribe
    public void onEvent(RefreshPositionDialogEvent event) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps the bus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Forwards every result to the share API. Any exception it throws is only printed, so
            // the activity never crashes on it.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the key-down of back, closing with the same result code as the title icon
        // but without the custom exit animation.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(981);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
