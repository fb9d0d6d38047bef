/*
 * Shows one trade catalog passed in as JSON, with a tab per position, and lets the user collect up
 * to six expected positions before saving them to the resume on the server. The selection lives in
 * four parallel lists (parent name, child name, parent id, child id) that share indexes. The add
 * button appends to all four, the popup's delete callback removes from all four, and both the save
 * request and the back result read them by index. onCreate must read the extras before building
 * views, because the first tab and the add button's state depend on both the catalog and the
 * incoming lists. Adding plays a flying-icon animation into the container icon, and the counters
 * update only when that flight ends.
 */
package com.syridex.zhaopin.partactivity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.models.IntelligenceRecommendModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.BezierTypeEvaluator;
import com.syridex.zhaopin.utils.Eyes2;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.ColorArcProgressBar2;
import com.syridex.zhaopin.views.SelectedPositionPopupWindow;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class SsbIntelligenceRecommendInfoActivity extends SyridexBaseActivity
        implements TabLayout.OnTabSelectedListener, SelectedPositionPopupWindow.OnDeletePositionListener {

    @BindView(R.id.img_title_backup1)
    ImageView img_title_backup1;
    @BindView(R.id.text_top_right1)
    TextView text_top_right1;
    @BindView(R.id.text_top_title1)
    TextView text_top_title1;
    @BindView(R.id.img_position_head)
    ImageView img_position_head;
    @BindView(R.id.tv_position_name)
    TextView tv_position_name;
    @BindView(R.id.tv_position_info)
    TextView tv_position_info;
    @BindView(R.id.tab_position)
    TabLayout tab_position;
    @BindView(R.id.progress)
    ColorArcProgressBar2 progress;
    @BindView(R.id.tv_position_hot)
    TextView tv_position_hot;
    @BindView(R.id.tv_expect_position_num)
    TextView tv_expect_position_num;
    @BindView(R.id.tv_except_percentage)
    TextView tv_except_percentage;
    @BindView(R.id.tv_recruit_percentage)
    TextView tv_recruit_percentage;
    @BindView(R.id.tv_salary_title2)
    TextView tv_salary_title2;
    @BindView(R.id.tv_base_salary)
    TextView tv_base_salary;
    @BindView(R.id.tv_get_salary)
    TextView tv_get_salary;
    @BindView(R.id.tv_work_content)
    TextView tv_work_content;
    @BindView(R.id.add_expect_position)
    TextView add_expect_position;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.img_container)
    ImageView img_container;
    @BindView(R.id.rel_nested)
    NestedScrollView rel_nested;
    @BindView(R.id.tv_choice_ok)
    TextView tv_choice_ok;
    @BindView(R.id.tv_point_position_num)
    TextView tv_point_position_num;
    /**
     * Catalog parsed from the "content" extra; when it is null the header and tabs stay empty.
     */
    private IntelligenceRecommendModel.MyTradeCatalogsBean myTradeCatalogsBean;
    /**
     * Positions of the catalog in tab order: tab index i shows element i.
     */
    private List<IntelligenceRecommendModel.MyTradeCatalogsBean.TradePositionsBean> tradePositions;
    /**
     * Position currently shown; the add button and the delete callback both act on it.
     */
    private IntelligenceRecommendModel.MyTradeCatalogsBean.TradePositionsBean tradePositionsBean;
    /**
     * Parent position names of the selection; index i here belongs with index i in the other three
     * lists.
     */
    private ArrayList<String> list_position = new ArrayList<>();
    private ArrayList<String> list_position1 = new ArrayList<>();
    private ArrayList<Integer> list_positionId = new ArrayList<>();
    /**
     * Child position ids; whether the shown position's id is in here decides the add button's
     * state, and the list's size caps the selection at six.
     */
    private ArrayList<Integer> list_positionId1 = new ArrayList<>();
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    private String origin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ssb_intelligence_recommend_info);
        Eyes2.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        // Extras first, since initLayoutViews reads the catalog and the selected ids; listeners
        // come last, so the tabs added while building views never reach onTabSelected.
        getBeforeData();
        initLayoutViews();
        bindViewListeners();
    }

    private void getBeforeData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String stringData = bundle.getString("content");
                // Gson returns null for a null string, so a missing "content" extra leaves the
                // catalog null.
                myTradeCatalogsBean = new Gson().fromJson(stringData, IntelligenceRecommendModel.MyTradeCatalogsBean.class);
                origin = bundle.getString("origin");
                // The four lists arrive under the same keys that backLastPage sends them back
                // under.
                list_position = bundle.getStringArrayList("pos");
                list_position1 = bundle.getStringArrayList("pos1");
                list_positionId = bundle.getIntegerArrayList("posId");
                list_positionId1 = bundle.getIntegerArrayList("posId1");
            }
        }
    }

    @Override
    public void initLayoutViews() {
        super.initLayoutViews();
        text_top_right1.setVisibility(View.GONE);
        if (myTradeCatalogsBean != null) {
            tv_position_name.setText(myTradeCatalogsBean.getName());
            text_top_title1.setText(myTradeCatalogsBean.getName());
            tv_position_info.setText(myTradeCatalogsBean.getDescription());
            Glide.with(this).load(myTradeCatalogsBean.getHead2()).into(img_position_head);
            tradePositions = myTradeCatalogsBean.getTradePositions();
            if (tradePositions != null && tradePositions.size() > 0) {
                int size = tradePositions.size();
                // Clearing first keeps tab indexes equal to list indexes, which onTabSelected
                // relies on.
                tab_position.removeAllTabs();
                for (int i = 0; i < size; i++) {
                    TabLayout.Tab tab = tab_position.newTab();
                    tab.setText(tradePositions.get(i).getPositionName());
                    tab_position.addTab(tab);
                }
                //默认第一个职位
                tradePositionsBean = tradePositions.get(0);
                // Shown explicitly because the tab listener is not attached yet when the first tab
                // is selected.
                setPositionInfo(tradePositionsBean);
            }
        }
        // Runs even without a catalog, so the counter and done button reflect the incoming
        // selection.
        setPositionNum();
    }

    //显示职位相关信息
    private void setPositionInfo(IntelligenceRecommendModel.MyTradeCatalogsBean.TradePositionsBean tradePositionsBean) {
        // Scans the selected child ids: a match marks the button as added and stops, and reaching
        // the last index without a match marks it addable. With ids [12, 30] and position 30, i=0
        // misses and is not last; i=1 matches and breaks. An empty list goes straight to the else
        // branch.
        int positionId = tradePositionsBean.getPositionId();
        int size = list_positionId1.size();
        if (size != 0) {
            for (int i = 0; i < size; i++) {
                int i1 = list_positionId1.get(i);
                if (i1 == positionId) {
                    addExceptState(true);
                    break;
                }
                if (i == list_positionId1.size() - 1) {
                    //如果集合里不包含当前职位
                    addExceptState(false);
                }
            }
        } else {
            addExceptState(false);
        }
        tv_except_percentage.setText("职位期望人数超越了" + tradePositionsBean.getExpectPositionRatio() + "%的职位");
        tv_recruit_percentage.setText("在招职位数量超越了" + tradePositionsBean.getPositionAmountRatio() + "%的职位");
        String cityStr = tradePositionsBean.getCityStr();
        // An empty city shows nothing rather than empty brackets.
        if (TextUtils.isEmpty(cityStr)) {
            tv_salary_title2.setText("");
        } else {
            tv_salary_title2.setText("（" + cityStr + "）");
        }
        tv_base_salary.setText("底薪：" + tradePositionsBean.getBaseSalaryAvg() + "元");
        tv_get_salary.setText("预计到手：" + tradePositionsBean.getSalaryMinimumAvg() + "-" + tradePositionsBean.getSalaryHighestAvg() + "元");
        tv_work_content.setText(tradePositionsBean.getWorkContent());
        // Heat is shown both as text and on the arc progress bar.
        int positionHeat = tradePositionsBean.getPositionHeat();
        tv_position_hot.setText(String.valueOf(positionHeat));
        progress.setCurrentValues(positionHeat);
    }

    @Override
    public void bindViewListeners() {
        super.bindViewListeners();
        img_title_backup1.setOnClickListener(this);
        add_expect_position.setOnClickListener(this);
        tab_position.addOnTabSelectedListener(this);
        img_container.setOnClickListener(this);
        tv_choice_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_title_backup1:
                backLastPage();
                break;
            case R.id.add_expect_position:
                // The limit is checked against the child-id list; at six, the tap only shows a
                // toast and nothing is appended.
                if (list_positionId1.size() >= 6) {
                    toast("最多选择6个职位");
                    return;
                }
                // Disabling the button at once stops a second tap from adding the same position
                // again while it is shown.
                addExceptState(true);
                int positionId = tradePositionsBean.getPositionId();
                String positionName = tradePositionsBean.getPositionName();
                int parentPositionId = tradePositionsBean.getParentPositionId();
                String parentPositionName = tradePositionsBean.getParentPositionName();
                // Each of the four lists gets one entry, so they stay index-aligned.
                list_position.add(parentPositionName);
                list_position1.add(positionName);
                list_positionId.add(parentPositionId);
                list_positionId1.add(positionId);
                // The counters are not updated here; the flight animation's end listener does
                // that.
                add(add_expect_position);
                break;
            case R.id.img_container:
                if (list_position1.size() == 0) {
                    return;
                }
                SelectedPositionPopupWindow positionPopupWindow = new SelectedPositionPopupWindow(this);
                positionPopupWindow.setOnDeletePositionListener(this);
                // Popup rows follow the child-name list, so an index from its delete callback
                // names the same entry in all four lists.
                positionPopupWindow.setPositionData(list_position1);
                positionPopupWindow.showUp(img_container, rl);
                break;
            case R.id.tv_choice_ok:
                postDoData();
                break;
        }
    }

    //选好，点击完成
    //---[parameters]------id（简历ID）、uid（用户ID）、resumeExpectPositions[0].position（期望职位 父级）、resumeExpectPositions[0].position1（期望职位 子级）、resumeExpectPositions[0].positionId（职位id 父级）、resumeExpectPositions[0].positionId1（职位id 子级）
    private void postDoData() {
        OkRequestParams params = new OkRequestParams();
        params.put("id", SyridexUtil.getResumeId(this));
        params.put("uid", SyridexUtil.getEid(this));
        // Loops over the parent-name list and reads the other three at the same i, so all four
        // must have equal length. Two selections give keys from resumeExpectPositions[0].position
        // through resumeExpectPositions[1].positionId1.
        int size = list_position.size();
        for (int i = 0; i < size; i++) {
            params.put("resumeExpectPositions[" + i + "].position", list_position.get(i));
            params.put("resumeExpectPositions[" + i + "].position1", list_position1.get(i));
            params.put("resumeExpectPositions[" + i + "].positionId", list_positionId.get(i).toString());
            params.put("resumeExpectPositions[" + i + "].positionId1", list_positionId1.get(i).toString());
        }
        // The request runs on the IO scheduler and its callbacks on the main thread, so they can
        // touch views and show toasts.
        RetrofitHelper.getServer().addResumeExpectPositions(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        JSONObject body_object = null;
                        try {
                            String json = value.string();
                            body_object = new JSONObject(json);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A body that cannot be read or parsed as JSON ends here, and the user
                        // stays on this screen.
                        if (body_object == null) {
                            return;
                        }
                        // optInt gives 0 when status is absent, so any status other than -3,
                        // including a missing one, counts as success.
                        int status = body_object.optInt("status");
                        if (status == -3) {
                            //状态为-3时跳转到错误页面
                            SyridexUtil.errorPage(SsbIntelligenceRecommendInfoActivity.this);
                            return;
                        }
                        //执行广播，发送刷新通知
                        SyridexUtil.sendBroadcast(SsbIntelligenceRecommendInfoActivity.this, "action_expected_job_position_updated");
                        //跳转主界面
                        SyridexJumpUtils.doJumpToActivity(SsbIntelligenceRecommendInfoActivity.this, SyridexMainActivity2.class);
                        // Finishes without calling setResult, unlike backLastPage.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport or server error only shows a network toast; the selection
                        // is kept.
                        toast("请检查网络");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void backLastPage() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("pos", list_position);
        bundle.putStringArrayList("pos1", list_position1);
        bundle.putIntegerArrayList("posId", list_positionId);
        bundle.putIntegerArrayList("posId1", list_positionId1);
        intent.putExtras(bundle);
        // Result code 2000 carries the possibly edited selection back; both the title back icon
        // and the system back key come through here.
        setResult(2000, intent);
        finish();
    }
    //是否添加到期望
    private void addExceptState(boolean b) {
        Drawable d = getResources().getDrawable(R.drawable.img_position_add);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // intrinsic size first.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // true means no icon, "added" styling and a disabled button; false means the plus icon,
        // addable styling and an enabled button.
        add_expect_position.setCompoundDrawables(b ? null : d, null, null, null);
        add_expect_position.setBackgroundResource(b ? R.drawable.highsift_false_btn : R.drawable.highsift_true_btn);
        add_expect_position.setText(b ? "已添加" : "添加至期望");
        add_expect_position.setEnabled(!b);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Tab position doubles as the index into tradePositions because the tabs were built from
        // it in order.
        tradePositionsBean = tradePositions.get(position);
        setPositionInfo(tradePositionsBean);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public void add(View v) {
        final int[] start_location = new int[2];// 一个整型数组，用来存储按钮在窗口内的X、Y坐标
        final int[] end_location = new int[2];// 一个整型数组，用来存储容器图标在窗口内的X、Y坐标
        // 同样获取控件的布局
        int[] end_location1 = new int[2];
        v.getLocationInWindow(start_location);// 这是获取按钮的在按钮所属当前窗口内的绝对位置坐标
        img_container.getLocationInWindow(end_location);
        rel_nested.getLocationInWindow(end_location1);
        PointF startPoint = new PointF();
        PointF endPoint = new PointF();
        PointF controlPoint = new PointF();
        Log.e(TAG, "add: " + v.getHeight() + "-" + v.getMeasuredHeight());
        startPoint.x = start_location[0];
        // 25 is half the 50px icon, which centres the icon on the button's vertical middle. With
        // the button top at 800 and height 100: 800 + 50 - 25 = 825, so the icon spans 825 to 875
        // around 850.
        startPoint.y = start_location[1] + v.getMeasuredHeight() / 2 - 25;//减去的数字更加好看
        // The same offset puts the icon's horizontal centre on the container's centre.
        endPoint.x = end_location[0] + img_container.getWidth() / 2 - 25;
        endPoint.y = end_location[1];
        // The control point takes the end's x and the start's y; BezierTypeEvaluator uses it to
        // bend the path between the two points.
        controlPoint.x = endPoint.x;
        controlPoint.y = startPoint.y;
        final ImageView imageView = new ImageView(this);
        // Layout params exist only after addView, so the 50px size is set after the icon is added
        // to rl.
        rl.addView(imageView);
        imageView.setBackgroundResource(R.drawable.img_red_point);
        imageView.setImageResource(R.drawable.img_position_add);
        imageView.setPadding(10, 10, 10, 10);
        imageView.getLayoutParams().width = 50;//设置ImageView的宽度为50像素
        imageView.getLayoutParams().height = 50;
        imageView.setVisibility(View.VISIBLE);
        imageView.setX(startPoint.x);//设置值
        imageView.setY(startPoint.y);
        ValueAnimator test = ValueAnimator.ofObject(new BezierTypeEvaluator(controlPoint), startPoint, endPoint);//三个参数，分别为：TypeEvaluator实例、起点、终点
        test.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {//添加属性动画值改变的监听
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF value = (PointF) animation.getAnimatedValue();
                imageView.setX(value.x);//刷新X坐标
                imageView.setY(value.y);//刷新Y坐标
            }
        });
        test.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Removing the temporary icon and refreshing the counters happen only when the
                // flight ends, not on the click.
                rl.removeView(imageView);//完成后移除图片
                setPositionNum();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        //这里给容器图标添加了放大的属性动画
        ObjectAnimator X = new ObjectAnimator();
        X = ObjectAnimator.ofFloat(img_container, "scaleX", 1f, 1.2f, 1f);//对应值的变化
        ObjectAnimator Y = new ObjectAnimator();
        Y = ObjectAnimator.ofFloat(img_container, "scaleY", 1f, 1.2f, 1f);
        X.setInterpolator(new AccelerateInterpolator());//常用的几种差值器之一加速
        Y.setInterpolator(new AccelerateInterpolator());
        AnimatorSet setAnim = new AnimatorSet();//可以建立组合动画，比如两个动画一起，一个动画完了后接着播另一个
        setAnim.play(X).with(Y).after(test);//移动动画结束后再同时播放缩放动画
        // The whole sequence lasts about 600 ms: 300 for the flight, then 300 for both scales
        // running together.
        setAnim.setDuration(300);//每个动画的时长
        setAnim.start();
    }

    private void setPositionNum() {
        // The text counter uses the child-id count and the badge uses the child-name count, which
        // match while the lists stay aligned. The badge and done button show only when something
        // is selected.
        int size = list_positionId1.size();
        tv_expect_position_num.setText("已选择" + size + "个期望职位");
        if (size > 0) {
            tv_point_position_num.setText(String.valueOf(list_position1.size()));
            tv_point_position_num.setVisibility(View.VISIBLE);
            tv_choice_ok.setVisibility(View.VISIBLE);
        } else {
            tv_point_position_num.setVisibility(View.GONE);
            tv_choice_ok.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        backLastPage();
    }

    @Override
    public void onDeletePosition(int position) {
        // The popup sends -1 to clear everything; any other value is an index. remove(int) on the
        // Integer lists removes by index, not by value.
        if (position == -1) {
            list_position.clear();
            list_position1.clear();
            list_positionId.clear();
            list_positionId1.clear();
        } else {
            list_position.remove(position);
            list_position1.remove(position);
            list_positionId.remove(position);
            list_positionId1.remove(position);
        }
        // Rechecks the shown position, so its add button becomes active again if it was the one
        // removed, then refreshes the counters.
        setPositionInfo(tradePositionsBean);
        setPositionNum();
    }
}
