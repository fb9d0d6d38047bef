/*
 * Shows a full-width dialog with a horizontal card carousel of quick-answer questions, and its
 * capture button stores the id of the card in focus. The theme constructor sets up the window and
 * the cache. onCreate builds the list and the click handlers, and setData then fills the adapter.
 * CardScaleHelper3 reports the focused position through a callback into positionItem, which
 * onClick reads to pick the question. setData needs the adapter that onCreate creates, so it works
 * only after the dialog has been shown.
 */
package com.syridex.zhaopin.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syridex.zhaopin.adapters.QuickAnswerAdapter;
import com.syridex.zhaopin.models.QuickAnswerModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.ACache;
import com.syridex.zhaopin.utils.CardScaleHelper3;
import com.syridex.zhaopin.utils.SyridexDensityUtil;

import java.util.List;

/**
 * 快速答题弹窗
 */
public class QuickAnswerDialog extends Dialog implements View.OnClickListener {
    private RecyclerView    recycler_list;
    private QuickAnswerAdapter quickAnswerAdapter;
    private CardScaleHelper3 mCardScaleHelper;
    //列表数据
    List<QuickAnswerModel.DetailBean> quickDetail;
    private Context                 context;
    private LinearLayoutManager linearLayoutManager;
    private OnClickShareListener    onClickShareListener;
    private LinearLayout ll_paishe;
    private TextView tv_quick_answer_title;
    private ImageView img_back;
    private QuickAnswerModel quickAnswerModel;
    /**
     * Index of the focused card. It stays 0 until the scale helper reports a position, and it is
     * assigned only from non-negative positions, so it never drops below 0.
     */
    private int positionItem;//当前对应的位置
    private ACache aCache;

    public QuickAnswerDialog(@NonNull Context context) {
        super(context);
    }



    /**
     * Only this constructor records the context and the cache that initViews and onClick read, and
     * the cast means the context has to be an Activity.
     */
    public QuickAnswerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        Activity activity = (Activity) context;
        setOwnerActivity(activity);
        this.context = context;
        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

        //设置显示动画
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = dialogWindow.getAttributes();
        wl.x = 0;
        // The vertical offset is the display height in pixels. Full width and content height are
        // set next, and all three take effect only when the attributes are written back below.
        wl.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        //设置窗口宽度为充满全屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗口
        dialogWindow.setAttributes(wl);

        //点击外部消失
        this.setCanceledOnTouchOutside(true);
        aCache = ACache.get(context);
    }

    protected QuickAnswerDialog(@NonNull Context context, boolean cancelable, @Nullable
            OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_quick_answer);

        initViews();

        initClickListener();
    }

    public void setOnClickShareListener(OnClickShareListener onClickShareListener) {
        this.onClickShareListener = onClickShareListener;
    }

    private void initViews() {
        ll_paishe = findViewById(R.id.ll_paishe);
        tv_quick_answer_title = findViewById(R.id.tv_quick_answer_title);
        img_back = findViewById(R.id.img_back);
        recycler_list = findViewById(R.id.recycler_list);
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recycler_list.setLayoutManager(linearLayoutManager);
        // Starts with a null list; rows arrive later through setData and updateRes.
        quickAnswerAdapter = new QuickAnswerAdapter(context,null);
        recycler_list.setAdapter(quickAnswerAdapter);
        //根据屏幕宽度计算左右两边剩余的宽度
        int space = (SyridexDensityUtil.getScreenWidthSize(context) - SyridexDensityUtil.dip2px(context, 209.0F)) / 2;

        mCardScaleHelper = new CardScaleHelper3();
        mCardScaleHelper.setOnListener(new CardScaleHelper3.OnBackgroundChangeListener() {
            @Override
            public void onBackgroundChange(int position) {
                if (position >= 0) {
                    positionItem = position;
                }
            }
        });
        //一共两个矩形 左右两边矩形的宽
        mCardScaleHelper.setShowLeftCardWidth((int) (24.0 * space / (34 + 24)));
        //卡片边距
        mCardScaleHelper.setPagePadding(34 * space / (34 + 24));
        mCardScaleHelper.attachToRecyclerView(recycler_list);
    }

    private void initClickListener() {
        ll_paishe.setOnClickListener(this);
        img_back.setOnClickListener(this);
    }

    /**
     * Null or empty lists are ignored, which leaves any earlier data and positionItem unchanged.
     * Otherwise the list is kept for onClick and handed to the adapter.
     */
    public void setData(List<QuickAnswerModel.DetailBean> detail) {
        if (detail!=null && detail.size()>0) {
            this.quickDetail = detail;
            quickAnswerAdapter.updateRes(quickDetail);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Saves the id of the card at positionItem under "questionId" in ACache, if there is
            // data, then closes.
            case R.id.ll_paishe:
                //拍摄
                if (quickDetail != null) {
                    // positionItem comes from the helper's last reported position, so it indexes
                    // into the list most recently passed to setData.
                    aCache.put("questionId",quickDetail.get(positionItem).getId());
                }
                dismiss();
                break;
            case R.id.img_back:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnClickShareListener {
        void onWxFriendClick();

        void onWxCircleClick();

        void onQQFriendClick();

        void onQQSpaceClick();

        void onBuildPoster();

        void onBuildPicture();
    }

}
