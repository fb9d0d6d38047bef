package com.syridex.zhaopin.interfacessb;

/**
 * 提示弹窗 (SyridexUtil.showPromptDialog) 的按钮回调, 带上列表位置.
 */
public interface PromptDialogInterface {

    /** 点击取消. */
    void onClickCancel(int position);

    /** 点击确认. */
    void onClickSure(int position);
}
