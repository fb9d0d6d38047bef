/*
 * Centered single-choice list of company positions with a confirm button. onCreate binds the views
 * and builds an empty PosterChoicePositionAdapter. setData fills the list and preselects the first
 * row, and onItemClick moves the check mark between rows while tracking the index in
 * choicePosition. Confirm passes that index to the OnClickChoiceListener and closes the dialog.
 * Because the adapter is created in onCreate, setData must come after the dialog is created or
 * shown.
 */
package com.syridex.zhaopin.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.adapters.PosterChoicePositionAdapter;
import com.syridex.zhaopin.models.CompanyPositionResults;
import com.syridex.zhaopin.partactivity.R;

import java.util.List;

/**
 * 选择岗位
 */
public class ChoicePositionDialog extends Dialog implements View.OnClickListener,PosterChoicePositionAdapter.OnItemClickListener{

    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;

    @BindView(R.id.btn_sure)
    ImageView btn_sure;

    private Context context;

    private OnClickChoiceListener onClickListener;

    private PosterChoicePositionAdapter choicePositionAdapter;

    /**
     * Index of the checked row. It is kept in step with the items' check flags by setData and
     * onItemClick.
     */
    private int choicePosition;

    public ChoicePositionDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The window is centered, wraps its content, and does not close on outside taps, so confirm is
     * the intended way out.
     */
    public ChoicePositionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.dialog);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        this.setCanceledOnTouchOutside(false);
    }

    protected ChoicePositionDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_share_poster_choice_position);
        ButterKnife.bind(this);

        initViews();
        initClickListener();
    }

    /**
     * The name says share, but it registers the listener that receives the confirmed position.
     */
    public void setOnClickShareListener(OnClickChoiceListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private void initViews() {
        recycler_list.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        // The adapter starts with no data. setData supplies the list later.
        choicePositionAdapter = new PosterChoicePositionAdapter(context,null);
        recycler_list.setAdapter(choicePositionAdapter);
        choicePositionAdapter.setOnItemClickListener(this);
    }

    private void initClickListener(){
        btn_sure.setOnClickListener(this);
    }

    /**
     * Resets the selection to row 0 and checks the first item when the list is non-empty. Other
     * items keep whatever check flags they already carry. With a null or empty list,
     * choicePosition is still 0.
     */
    public void setData(List<CompanyPositionResults> dataList){
        choicePosition = 0;
        if(dataList != null && dataList.size() > 0){
            dataList.get(0).setCheck(true);
        }
        choicePositionAdapter.updateRes(dataList);
    }

    /**
     * Reports choicePosition even if no row was ever tapped (0 after setData), then dismisses
     * whether or not a listener is set.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_sure:
                if(onClickListener != null){
                    onClickListener.onClickItemPosition(choicePosition);
                }
                dismiss();
                break;
        }
    }

    /**
     * Unchecks the old row and checks the new one, then refreshes only those two rows. Tapping the
     * already checked row changes nothing. For example, moving from 0 to 2 redraws rows 0 and 2.
     */
    @Override
    public void onItemClick(int position) {
        if(choicePosition != position){
            choicePositionAdapter.getItem(choicePosition).setCheck(false);
            choicePositionAdapter.getItem(position).setCheck(true);
            choicePositionAdapter.notifyItemChanged(choicePosition);
            choicePositionAdapter.notifyItemChanged(position);
            choicePosition = position;
        }
    }

    /**
     * Receives the index in the list passed to setData, not any id from the item.
     */
    public interface OnClickChoiceListener{

        void onClickItemPosition(int position);
    }
}
