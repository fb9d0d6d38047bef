/*
 * Shows a swipeable gallery of photos passed in the launching Intent, with a page counter and an
 * optional delete button. onCreate copies the photo maps, builds one ZoomImageView per photo
 * loaded through Glide, and hands those views to MyAdapter; the page-change listener keeps index
 * in step with the visible page. Deleting goes through a confirmation dialog, then deletePhoto
 * posts the photo's pid and pos to a company or personal endpoint. On success the entry at that
 * page is removed from both parallel lists, EventBus events are posted, the remaining pos values
 * are renumbered from 1, and the activity closes once no photos remain. TouchListener drags and
 * pinch-zooms by editing a Matrix applied to imageView_single.
 */
package com.syridex.zhaopin.partactivity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.UpdataPhotoEvent;
import com.syridex.zhaopin.event.UpdateAddressEvent;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.ZoomImageView;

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
import org.json.JSONObject;

public class SyridexCompanyPhotoViewPagerActivity1 extends SyridexBaseActivity {
    @BindView(R.id.viewpager_com_photo)
    ViewPager viewPager;
    @BindView(R.id.tv_com_photo__viewpager_num)
    TextView textView;
    @BindView(R.id.img_com_photo_delete)
    ImageView img_delete;
    @BindView(R.id.text_gallety_title)
    TextView text_gallety_title;
    /**
     * Raw list read from the "img_url" extra; it is only read in onCreate to fill img_url_list.
     */
    private List<Map<String, Object>> img_url_list1;
    /**
     * Fresh maps holding pid, photo and pos, index-aligned with list_img so that one position
     * addresses both the photo data and its page view.
     */
    private List<Map<String, Object>> img_url_list = new ArrayList<>();
    private List<ImageView> list_img = null;
    /**
     * Zero-based position of the visible page: set from the "sub" extra, updated on page selection
     * and by the handler, and read by deletePhoto.
     */
    private int index;
    /**
     * Snapshot of index taken when the delete request is sent, so the response removes the
     * requested page even if the user swipes before it arrives.
     */
    private int deletePage;

    private int state_height;
    private int window_width, window_height;// 屏幕宽度和高度
    private ViewTreeObserver viewTreeObserver;

    private String eid = "";

    private MyAdapter imgAdapter;

    /**
     * After onCreate this holds the last view created in the loop; TouchListener reads and writes
     * this view's matrix.
     */
    private ZoomImageView imageView_single = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_com_photo_viewpager);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String flag = intent.getStringExtra("flag");
        // The album title depends on whether the user is a company; "show" shows the delete
        // button, "yulan" hides it with the same title, and any other flag hides it and shows the
        // other album's title.
        if (SyridexUtil.checkIsCompany(getApplicationContext())) {
            if (flag.equals("show")) {
                img_delete.setVisibility(View.VISIBLE);
                text_gallety_title.setText("企业相册");
            } else if (flag.equals("yulan")) {
                img_delete.setVisibility(View.GONE);
                text_gallety_title.setText("企业相册");
            } else {
                img_delete.setVisibility(View.GONE);
                text_gallety_title.setText("个人相册");
            }

        } else {
            if (flag.equals("show")) {
                img_delete.setVisibility(View.VISIBLE);
                text_gallety_title.setText("个人相册");
            } else if (flag.equals("yulan")) {
                img_delete.setVisibility(View.GONE);
                text_gallety_title.setText("个人相册");
            } else {
                img_delete.setVisibility(View.GONE);
                text_gallety_title.setText("企业相册");
            }
        }

        //获得手机的宽度和高度
        WindowManager wm = this.getWindowManager();
        window_width = wm.getDefaultDisplay().getWidth();
        window_height = wm.getDefaultDisplay().getHeight();

        // 接收页面传值
        Bundle bundle = getIntent().getExtras();
        try {
            // The cast is unchecked; if reading the extra throws, img_url_list1 stays null and the
            // gallery starts empty.
            img_url_list1 = (List<Map<String, Object>>) bundle.getSerializable("img_url");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (img_url_list1 != null) {
            // Copying starts at index 1, so the first entry of the passed list gets no page; a
            // passed list of 4 yields 3 pages.
            for (int i = 1; i < img_url_list1.size(); i++) {
                // Only the three keys go into new maps, so renumbering pos after a delete changes
                // these maps rather than the ones read from the extra.
                Map<String, Object> temp = new HashMap<>();
                temp.put("pid", img_url_list1.get(i).get("pid"));
                temp.put("photo", img_url_list1.get(i).get("photo"));
                temp.put("pos", img_url_list1.get(i).get("pos"));
                img_url_list.add(temp);
            }
        }

        // sub is a one-based page number: sub = 2 gives index 1 and the counter "2/3" for three
        // photos.
        int sub = bundle.getInt("sub");
        index = sub - 1;

        int img_size = img_url_list.size();
        System.out.println("----img_size" + img_size);
        textView.setText(sub + "/" + img_size);

        list_img = new ArrayList<>();

        // All page views are created up front; MATRIX scale type lets the image matrix control
        // placement and zoom.
        for (int i = 0; i < img_size; i++) {
            imageView_single = new ZoomImageView(this);
            imageView_single.setScaleType(ImageView.ScaleType.MATRIX);

            Glide.with(this).load(img_url_list.get(i).get("photo")).apply(new RequestOptions().fitCenter()).into(imageView_single);

            list_img.add(imageView_single);

        }
        imgAdapter = new MyAdapter();
        viewPager.setAdapter(imgAdapter);
        viewPager.setCurrentItem(index);//设置当前滑到哪一页
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeping index current makes the delete button act on the page being shown.
                index = position;
                Log.e(TAG, "onPageSelected: " + index);
                textView.setText((1 + position) + "/" + list_img.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * A message whose arg1 carries a page position overwrites index.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            index = msg.arg1;
        }
    };

    /**
     * Dispatches by view id: back closes with a slide-out animation, delete asks for confirmation
     * first.
     */
    public void onClick_com_photo_viewpager(View view) {
        if (view != null) {
            switch (view.getId()) {
                case R.id.img_com_photo_viewpager_back:
                    finish();
                    overridePendingTransition(0, R.anim.base_slide_right_out);
                    break;

                case R.id.img_com_photo_delete:
                    showTipDialog(getResources().getString(R.string.dialog_delete_photo), getResources().getString(R.string.delete), getResources().getString(R.string.cancel));
                    break;
            }
        }
    }

    private void showTipDialog(String message, String strSure, String strCancle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SyridexCompanyPhotoViewPagerActivity1.this);
        builder.setMessage(message);
        builder.setPositiveButton(strSure, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // During a fast repeat tap it returns before dismissing, so the dialog stays open
                // and no second request is sent.
                if (SyridexUtil.isFastDoubleClick()) {
                    return;
                }
                deletePhoto();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(strCancle, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void deletePhoto() {
        for (int i = 0; i < img_url_list.size(); i++) {
            Log.e(TAG, "deletePhoto: ==========" + i + "----" + img_url_list.get(i).get("pid") + "---" + img_url_list.get(i).get("pos"));
        }

        // The (int) casts unbox the stored values, so pid and pos must be held as Integer or a
        // ClassCastException is thrown.
        int pid = (int) img_url_list.get(index).get("pid");
        int pos = (int) img_url_list.get(index).get("pos");
        deletePage = index;
        Log.e(TAG, "deletePhoto: ==========" + index + "-----" + img_url_list.size());

        eid = SyridexUtil.getEid(SyridexCompanyPhotoViewPagerActivity1.this);

        String url;
        OkRequestParams params = new OkRequestParams();
        // Companies use one endpoint and send the stored id as enterpriseId; other users use
        // another endpoint and send it as uid.
        if (SyridexUtil.checkIsCompany(getApplicationContext())) {                          //企业
            url = SyridexInterfaceUrl.DELETEPHOTO;
            // 传值
            params.put("enterpriseId", eid);
        } else {                                                                                      //个人用户
            url = SyridexInterfaceUrl.DELETEPHOTOUSER;
            // 传值
            params.put("uid", eid);
        }
        params.put("id", String.valueOf(pid));
        params.put("pos", String.valueOf(pos));

        // The request runs on the io scheduler and results arrive on the main thread, where onNext
        // changes the lists and views.
        RetrofitHelper.getServer().deletePhoto(url, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        JSONObject json = null;
                        try {
                            // If the body cannot be read or parsed, a failure toast is shown and
                            // the lists stay unchanged.
                            String content = value.string();
                            json = new JSONObject(content);
                        } catch (Exception e) {
                            e.printStackTrace();
                            toast("删除失败");
                            return;
                        }

                        // Status -3 opens the error page and leaves the lists as they are; any
                        // other status falls through and is handled as a successful delete.
                        if (json.optInt("status") == -3) {
                            SyridexUtil.errorPage(SyridexCompanyPhotoViewPagerActivity1.this);
                            return;
                        }

                        EventBus.getDefault().post(new UpdateAddressEvent("flash"));

                        // Both lists lose the same index so they stay aligned for the adapter and
                        // later deletes.
                        list_img.remove(deletePage);
                        img_url_list.remove(deletePage);

                        // The event carries the removed position so listeners can drop the same
                        // entry.
                        EventBus.getDefault().post(new UpdataPhotoEvent(deletePage));         //删除成功后刷新页面

                        // Renumbers pos to 1..n in list order: deleting the second of pos 1, 2, 3
                        // leaves pos 1, 2.
                        for (int i = 0, size = img_url_list.size(); i < size; i++) {
                            img_url_list.get(i).put("pos", i + 1);
                        }

                        // The counter keeps the removed page's number, since that position now
                        // holds the following photo.
                        textView.setText((1 + deletePage) + "/" + list_img.size());

                        // Because getItemPosition always returns POSITION_NONE, every page is
                        // rebuilt from the shortened list.
                        imgAdapter.notifyDataSetChanged();

                        // Once the last photo is deleted the activity closes with the same
                        // animation as the back button.
                        if (list_img.size() == 0) {
                            finish();
                            overridePendingTransition(0, R.anim.base_slide_right_out);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request failure only shows a toast; no list or page changes.
                        toast("删除失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Each page object is the ImageView from list_img itself, which is why isViewFromObject
     * compares identity.
     */
    public class MyAdapter extends PagerAdapter {
        private int mChildCount = 0;

        @Override
        public int getCount() {
            return list_img.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Log.e("song", "position" + position);

            // A View can have only one parent, so a view still attached from an earlier pass is
            // detached before being added again.
            if (list_img.get(position).getParent() != null) {
                ((ViewPager) list_img.get(position).getParent()).removeView(list_img.get(position));
            }
            ((ViewPager) container).addView(list_img.get(position), 0);

            return list_img.get(position);
        }

        public void notifyDataSetChanged() {
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        // 始终返回 POSITION_NONE，使删除后所有页面重新创建
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }

    /**
     * Turns touches into a drag or pinch-zoom matrix; mode 0 means no gesture, and each gesture
     * starts from a snapshot of the current image matrix.
     */
    private final class TouchListener implements View.OnTouchListener {

        /**
         * 记录是拖拉照片模式还是放大缩小照片模式
         */
        private int mode = 0;// 初始状态
        /**
         * 拖拉照片模式
         */
        private static final int MODE_DRAG = 1;
        /**
         * 放大缩小照片模式
         */
        private static final int MODE_ZOOM = 2;

        /**
         * 用于记录开始时候的坐标位置
         */
        private PointF startPoint = new PointF();
        /**
         * 用于记录拖拉图片移动的坐标位置
         */
        private Matrix matrix = new Matrix();
        /**
         * 用于记录图片要进行拖拉时候的坐标位置
         */
        private Matrix currentMatrix = new Matrix();

        /**
         * 两个手指的开始距离
         */
        private float startDis;
        /**
         * 两个手指的中间点
         */
        private PointF midPoint;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                // 手指压下屏幕
                case MotionEvent.ACTION_DOWN:
                    mode = MODE_DRAG;
                    // The snapshot lets each move apply the total offset since touch-down instead
                    // of accumulating small steps.
                    currentMatrix.set(imageView_single.getImageMatrix());// 记录ImageView当前的移动位置
                    startPoint.set(event.getX(), event.getY());// 开始点
                    break;
                // 手指在屏幕上移动，该事件会被不断触发
                case MotionEvent.ACTION_MOVE:
                    // 拖拉图片
                    if (mode == MODE_DRAG) {
                        float dx = event.getX() - startPoint.x; // 得到x轴的移动距离
                        float dy = event.getY() - startPoint.y; // 得到y轴的移动距离
                        // Resetting to the snapshot before translating: down at (100,100) and a
                        // move to (130,90) gives a translation of (30,-10).
                        matrix.set(currentMatrix);// 在没有进行移动之前的位置基础上进行移动
                        matrix.postTranslate(dx, dy);
                    }
                    // 放大缩小图片
                    else if (mode == MODE_ZOOM) {
                        float endDis = distance(event);// 结束距离
                        // Below 10 pixels the fingers are treated as together and the matrix is
                        // left unchanged, keeping the ratio away from tiny distances.
                        if (endDis > 10f) { // 两个手指并拢在一起的时候像素大于10
                            // Scale is current over starting distance: 200 to 300 pixels gives
                            // 1.5, applied around the midpoint taken at pointer-down.
                            float scale = endDis / startDis;// 得到缩放倍数
                            matrix.set(currentMatrix);
                            matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        }
                    }
                    break;
                // 手指离开屏幕
                case MotionEvent.ACTION_UP:
                    // 当触点离开屏幕，但是屏幕上还有触点(手指)
                case MotionEvent.ACTION_POINTER_UP:
                    // Lifting any finger ends the gesture; the matrix keeps its last value until
                    // the next touch-down or second finger.
                    mode = 0;
                    break;
                // 当屏幕上已经有触点（手指），再有一个触点压下屏幕
                case MotionEvent.ACTION_POINTER_DOWN:
                    mode = MODE_ZOOM;
                    /** 计算两个手指间的距离 */
                    startDis = distance(event);
                    /** 计算两个手指间的中间点 */
                    if (startDis > 10f) { // 两个手指并拢在一起的时候像素大于10
                        midPoint = mid(event);
                        //记录当前的缩放
                        currentMatrix.set(imageView_single.getImageMatrix());
                    }
                    break;
            }
            // The matrix is applied on every event, including lifts, and returning true consumes
            // the whole gesture.
            imageView_single.setImageMatrix(matrix);// 设置ImageView的Matrix
            return true;// 返回true，表示该事件已被处理
        }

        /**
         * 计算两个手指间的距离
         */
        private float distance(MotionEvent event) {
            // Uses pointers 0 and 1, so it assumes at least two pointers are down.
            float x = event.getX(1) - event.getX(0);
            float y = event.getY(1) - event.getY(0);
            return (float) Math.sqrt(x * x + y * y);
        }

        /**
         * 计算两个手指间的中间点
         */
        private PointF mid(MotionEvent event) {
            float midX = (event.getX(1) + event.getX(0)) / 2;
            float midY = (event.getY(1) + event.getY(0)) / 2;
            return new PointF(midX, midY);
        }
    }
}
