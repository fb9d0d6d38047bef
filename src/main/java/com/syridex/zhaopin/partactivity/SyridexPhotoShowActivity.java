/*
 * Shows the photos handed over by the previous screen in a horizontal, page-snapping list, with a
 * page counter, a row of dot indicators and a delete action. onCreate reads the extras first,
 * because the flag they carry is passed to the adapter built in initLayoutViews; it then wires the
 * listeners and fills the list through getData. The current page is kept in index, which is
 * updated when scrolling settles and read by deletePhoto. After a confirmed delete, the request
 * goes to one of two endpoints. Any reply status other than -3 removes the entry, renumbers pos,
 * rebuilds the dots and posts update events. The title bar slides in or out on each
 * PhotoShowHideEvent.
 */
package com.syridex.zhaopin.partactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.PhotoShowAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.PhotoShowHideEvent;
import com.syridex.zhaopin.event.UpdataPhotoEvent;
import com.syridex.zhaopin.event.UpdateAddressEvent;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 图片展示界面
 */
public class SyridexPhotoShowActivity extends SyridexBaseActivity implements PhotoShowAdapter.OnFinishListener {

    @BindView(R.id.recycler_photo_show)
    RecyclerView recycler_photo_show;
    @BindView(R.id.banner_dot0)
    RadioGroup banner_dot0;
    @BindView(R.id.rel_title)
    RelativeLayout rel_title;
    @BindView(R.id.img_title_backup1)
    ImageView img_title_backup1;
    @BindView(R.id.text_top_title1)
    TextView text_top_title1;
    @BindView(R.id.text_top_right1)
    TextView text_top_right1;
    /**
     * Photos shown in the pager, each a new map holding pid, photo and pos. It is built from the
     * incoming list without that list's first entry.
     */
    private List<Map<String, Object>> img_url_list = new ArrayList<>();
    /**
     * 0-based page currently shown; it starts at sub - 1 and then follows the settled scroll
     * position.
     */
    private int index;
    /**
     * The list received from the previous screen, kept so that an entry can also be removed from
     * it after a delete.
     */
    private List<Map<String, Object>> img_url_list1;
    private PhotoShowAdapter mAdapter;
    /**
     * Position captured before index may be decremented, so the removal after a delete uses the
     * page that was on screen when the delete started.
     */
    private int deletePage;
    private String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_photo_show);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEvent receives PhotoShowHideEvent
        // only while this activity exists.
        EventBus.getDefault().register(this);
        /*获取前一个界面的数据*/
        getBeforeData();
        /*初始化布局*/
        initLayoutViews();
        /*绑定监听*/
        bindViewListeners();
        /*获取数据*/
        getData();
    }

    /**
     * Copies pid, photo and pos of each incoming entry, from position 1 on, into fresh maps. With
     * sub = 3 and five incoming entries, four photos are shown, index is 2 and the title reads
     * 3/4.
     */
    private void getBeforeData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        /*先取出上一个界面数据，再添加*/
        img_url_list1 = (List<Map<String, Object>>) bundle.getSerializable("img_url");
        if (img_url_list1 != null) {
            for (int i = 1; i < img_url_list1.size(); i++) {
                Map map = new HashMap();
                map.put("pid", img_url_list1.get(i).get("pid"));
                map.put("photo", img_url_list1.get(i).get("photo"));
                map.put("pos", img_url_list1.get(i).get("pos"));
                img_url_list.add(map);
            }
            index = bundle.getInt("sub") - 1;
            text_top_title1.setText((index + 1) + "/" + img_url_list.size());
        }
        // The flag must be read before initLayoutViews hands it to the adapter. With "show", the
        // title bar slides down over 100 ms from one bar height above its place.
        flag = bundle.getString("flag");
        if (TextUtils.equals("show", flag)) {
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_SELF, -1.0f,
                    Animation.RELATIVE_TO_SELF, 0f);
            animation.setDuration(100);
            rel_title.startAnimation(animation);
            rel_title.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initLayoutViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycler_photo_show.setLayoutManager(linearLayoutManager);
        // Created with no data; getData fills it later through updateRes.
        mAdapter = new PhotoShowAdapter(this, null, recycler_photo_show, flag);
        recycler_photo_show.setAdapter(mAdapter);
        mAdapter.setOnFinishListener(this);
        /*横向滚动一页一页*/
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recycler_photo_show);
    }

    @Override
    public void bindViewListeners() {
        img_title_backup1.setOnClickListener(this);
        text_top_right1.setOnClickListener(this);
        recycler_photo_show.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * 滚动状态变化
             * @param recyclerView
             * @param newState
             */
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The counter, index and checked dot follow the first visible item only once
                // scrolling stops, which the snap helper makes a whole page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    text_top_title1.setText((firstVisibleItemPosition + 1) + "/" + img_url_list.size());
                    index = firstVisibleItemPosition;
                    ((RadioButton) banner_dot0.getChildAt(firstVisibleItemPosition)).setChecked(true);
                }
            }

            /**
             * 滚动时
             * @param recyclerView
             * @param dx
             * @param dy
             */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    private void getData() {
        /*添加数据*/
        mAdapter.updateRes(img_url_list);
        // This single params object gets a 4dp left margin and is set on every dot after the
        // first; the first dot gets its own 8dp square with no margin.
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                SyridexDensityUtil.dip2px(this, 8),
                SyridexDensityUtil.dip2px(this, 8));
        // Jumps straight to the current page, so the list opens on the photo chosen on the
        // previous screen.
        recycler_photo_show.scrollToPosition(index);
        // Dots are rebuilt from scratch on each call, so after a delete their count matches the
        // shortened list.
        banner_dot0.removeAllViews();
        if (img_url_list != null && img_url_list.size() > 0) {
            /*创建点*/
            for (int i = 0; i < img_url_list.size(); i++) {
                RadioButton r = new RadioButton(this);
                if (i == 0) {
                    r.setLayoutParams(new RadioGroup.LayoutParams(
                            SyridexDensityUtil.dip2px(this, 8),
                            SyridexDensityUtil.dip2px(this, 8)));
                } else {
                    params.leftMargin = SyridexDensityUtil.dip2px(this, 4);
                    r.setLayoutParams(params);
                }
                r.setButtonDrawable(null);
                r.setBackgroundResource(R.drawable.banner_point);
                banner_dot0.addView(r);
            }
            /*当前页选中*/
            ((RadioButton) banner_dot0.getChildAt(index)).setChecked(true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_title_backup1:
                SyridexPhotoShowActivity.this.onBackPressed();
                break;
            case R.id.text_top_right1:
                // Asks for confirmation first; the delete request is sent only from the dialog's
                // positive button.
                showTipDialog(SyridexPhotoShowActivity.this.getResources().getString(R.string.dialog_delete_photo),
                        SyridexPhotoShowActivity.this.getResources().getString(R.string.delete),
                        SyridexPhotoShowActivity.this.getResources().getString(R.string.cancel));
                break;
        }
    }

    /**
     * 删除弹窗
     *
     * @param content 内容
     * @param ok      确认
     * @param cancel  取消
     */
    private void showTipDialog(String content, String ok, String cancel) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(content);
        dialog.setPositiveButton(ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A repeated tap within the fast-click window is ignored and leaves the dialog
                // open.
                if (SyridexUtil.isFastDoubleClick()) {
                    return;
                }
                deletePhoto();
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }

    /**
     * 删除照片
     */
    private void deletePhoto() {
        for (int i = 0; i < img_url_list.size(); i++) {
            Log.e(TAG, "deletePhoto: ==========" + i + "----" + img_url_list.get(i).get("pid") + "---" + img_url_list.get(i).get("pos"));
        }
        // Both values are cast straight to int, so pid and pos in each map must be Integer values.
        int pid = (int) img_url_list.get(index).get("pid");
        int pos = (int) img_url_list.get(index).get("pos");
        deletePage = index;
        Log.e(TAG, "deletePhoto: ==========" + index + "-----" + img_url_list.size());
        String ePid = SyridexUtil.getEid(this);
        OkRequestParams params = new OkRequestParams();
        String url = null;
        // Company accounts call the enterprise endpoint with the id as enterpriseId; other
        // accounts call the user endpoint with the same id as uid.
        if (SyridexUtil.checkIsCompany(getApplicationContext())) {
            url = SyridexInterfaceUrl.DELETEPHOTO;
            params.put("enterpriseId", ePid);
        } else {
            params.put("uid", ePid);
            url = SyridexInterfaceUrl.DELETEPHOTOUSER;
        }
        params.put("id", String.valueOf(pid));
        params.put("pos", String.valueOf(pos));
        // The request runs on an io thread, and the reply is handled on the main thread, where the
        // views and lists are changed.
        RetrofitHelper.getServer().getResponseBody(url, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        JSONObject jsonObject = null;
                        try {
                            String response = responseBody.string();
                            jsonObject = new JSONObject(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                            toast("删除失败");
                            return;
                        }
                        // An unreadable body shows the failure toast. A status of -3 opens the
                        // error page and leaves the list unchanged; any other status is handled as
                        // a completed delete.
                        int status = jsonObject.optInt("status");
                        if (status == -3) {
                            SyridexUtil.errorPage(SyridexPhotoShowActivity.this);
                        } else {
                            EventBus.getDefault().post(new UpdateAddressEvent("flash"));
                            // Deleting the last page steps index back to the new last page. With
                            // three photos and index 2, index becomes 1 and the title reads 2/2
                            // after the removal.
                            if (index == img_url_list.size() - 1) {
                                index--;
                            }
                            img_url_list.remove(deletePage);
                            img_url_list1.remove(deletePage);
                            EventBus.getDefault().post(new UpdataPhotoEvent(deletePage));
                            /*重新编号，从1开始*/
                            for (int i = 0, len = img_url_list.size(); i < len; i++) {
                                img_url_list.get(i).put("pos", i + 1);
                            }
                            // Reloads the adapter, rebuilds the dots and jumps to the adjusted
                            // index.
                            getData();
                            text_top_title1.setText((index + 1) + "/" + img_url_list.size());
                            // Once the last photo is removed there is nothing left to show, so the
                            // screen closes.
                            if (img_url_list.size() == 0) {
                                onBackPressed();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("删除失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Subscribe
    public void onEvent(PhotoShowHideEvent event) {
        // Each event toggles the title bar. A visible bar slides up by its own height and is set
        // GONE, and a GONE bar slides back down. An INVISIBLE bar is left as it is.
        if (rel_title.getVisibility() == View.VISIBLE) {
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, -1.0f);
            animation.setDuration(100);
            rel_title.startAnimation(animation);
            rel_title.setVisibility(View.GONE);
        } else if (rel_title.getVisibility() == View.GONE) {
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_SELF, -1.0f,
                    Animation.RELATIVE_TO_SELF, 0f);
            animation.setDuration(100);
            rel_title.startAnimation(animation);
            rel_title.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFinish() {

        // Called by the adapter through OnFinishListener; it closes the screen the same way the
        // back arrow does.
        onBackPressed();
    }

    /**
     * 选中的位置
     */
    @Override
    public void finishAfterTransition() {
        // Reports the page on screen as "index", a 0-based position in img_url_list, which is one
        // less than the matching "sub".
        Intent intent = new Intent();
        LinearLayoutManager layoutManager = (LinearLayoutManager) recycler_photo_show.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        intent.putExtra("index", firstVisibleItemPosition);
        // The result is set before the super call so that it goes back with the finishing
        // activity.
        setResult(RESULT_OK, intent);
        super.finishAfterTransition();
    }
}
