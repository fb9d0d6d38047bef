/*
 * Builds, in code, a beauty-settings panel: a 0–9 slider above a horizontally scrolling row of
 * item labels. Tapping a label selects it, colours it and moves the slider to that item's stored
 * level; dragging the slider writes the level into the shared BeautyParams through setLevel and
 * then notifies the listener with the item's key. ITEM_NAMES and ITEM_KEYS are parallel arrays, so
 * an item's index picks both its label and its key.
 */
package com.syridex.zhaopin.tencentvideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * 美颜设置面板: a row of items (美颜, 美白, 红润, 瘦脸, 大眼, V脸, 下巴, 短脸, 瘦鼻) and a slider
 * from 0 to 9 for the chosen item. Moving the slider stores the level in the panel's BeautyParams
 * and tells the listener which item changed (the key numbers below).
 */
public class BeautySettingPannel extends LinearLayout {

    /**
     * Keys passed to the listener; only the nine in ITEM_KEYS have items here, and the others read
     * as 0 in getLevel and are ignored by setLevel.
     */
    public static final int BEAUTYPARAM_BEAUTY = 1;
    public static final int BEAUTYPARAM_WHITE = 2;
    public static final int BEAUTYPARAM_FACESLIM = 3;
    public static final int BEAUTYPARAM_BIGEYE = 4;
    public static final int BEAUTYPARAM_FILTER = 5;
    public static final int BEAUTYPARAM_FILTER_MIX_LEVEL = 6;
    public static final int BEAUTYPARAM_MOTION_TMPL = 7;
    public static final int BEAUTYPARAM_GREEN = 8;
    public static final int BEAUTYPARAM_BEAUTY_STYLE = 9;
    public static final int BEAUTYPARAM_RUDDY = 10;
    public static final int BEAUTYPARAM_NOSESCALE = 11;
    public static final int BEAUTYPARAM_CHINSLIME = 12;
    public static final int BEAUTYPARAM_FACEV = 13;
    public static final int BEAUTYPARAM_FACESHORT = 14;

    /** 美颜参数. Levels run from 0 (off) to 9. */
    public static class BeautyParams {
        public int mBeautyStyle;
        /**
         * Starting levels shown when an item is first selected: 4 for 美颜, 1 for 美白, 0 for the
         * rest.
         */
        public int mBeautyLevel = 4;
        public int mWhiteLevel = 1;
        public int mRuddyLevel;
        public int mFaceSlimLevel;
        public int mBigEyeLevel;
        public int mFaceVLevel;
        public int mChinSlimLevel;
        public int mFaceShortLevel;
        public int mNoseScaleLevel;
        public int mFilterMixLevel;
        public Bitmap mFilterBmp;
        public String mMotionTmplPath;
        public String mGreenFile;
    }

    public interface IOnBeautyParamsChangeListener {
        void onBeautyParamsChange(BeautyParams params, int key);
    }

    private static final String[] ITEM_NAMES = {"美颜", "美白", "红润", "瘦脸", "大眼", "V脸", "下巴", "短脸", "瘦鼻"};
    /**
     * Must stay the same length and order as ITEM_NAMES; index 2 is 红润 and maps to
     * BEAUTYPARAM_RUDDY (10).
     */
    private static final int[] ITEM_KEYS = {BEAUTYPARAM_BEAUTY, BEAUTYPARAM_WHITE, BEAUTYPARAM_RUDDY,
            BEAUTYPARAM_FACESLIM, BEAUTYPARAM_BIGEYE, BEAUTYPARAM_FACEV, BEAUTYPARAM_CHINSLIME,
            BEAUTYPARAM_FACESHORT, BEAUTYPARAM_NOSESCALE};

    /**
     * The same object is passed on every listener call, so a listener that keeps it sees later
     * changes.
     */
    private final BeautyParams mBeautyParams = new BeautyParams();
    private final TextView[] mItems = new TextView[ITEM_NAMES.length];
    private final SeekBar mSeekBar;
    /**
     * Index into ITEM_NAMES and ITEM_KEYS of the selected item; slider drags always edit this
     * item.
     */
    private int mCurrentItem;
    private IOnBeautyParamsChangeListener mListener;

    public BeautySettingPannel(Context context) {
        this(context, null);
    }

    public BeautySettingPannel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        // Padding scales with screen density: 12 dp is 24 px at density 2, doubled to 48 px at the
        // slider's sides.
        int pad = (int) (12 * density);

        mSeekBar = new SeekBar(context);
        // Slider steps 0 to 9 match the level range of BeautyParams.
        mSeekBar.setMax(9);
        mSeekBar.setPadding(pad * 2, pad, pad * 2, pad);
        addView(mSeekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.setHorizontalScrollBarEnabled(false);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        for (int i = 0; i < ITEM_NAMES.length; i++) {
            TextView item = new TextView(context);
            item.setText(ITEM_NAMES[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(pad, pad, pad, pad);
            final int index = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    selectItem(index);
                }
            });
            mItems[i] = item;
            row.addView(item);
        }
        scroll.addView(row);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags write levels; the setProgress in selectItem also fires this
                // callback with fromUser false and must not report a change.
                if (fromUser) {
                    setLevel(ITEM_KEYS[mCurrentItem], progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Selecting 美颜 here shows its default level of 4 without notifying anyone.
        selectItem(0);
    }

    public void setBeautyParamsChangeListener(IOnBeautyParamsChangeListener listener) {
        mListener = listener;
    }

    /** 关闭曝光调节: this panel offers no exposure item, so there is nothing to take away. */
    public void disableExposure() {
    }

    private void selectItem(int index) {
        mCurrentItem = index;
        for (int i = 0; i < mItems.length; i++) {
            // The selected label gets a highlight colour and all others are reset to white.
            mItems[i].setTextColor(i == index ? 0xFFFB6749 : Color.WHITE);
        }
        // Loads the new item's level into the slider; choosing 红润 for the first time shows 0.
        mSeekBar.setProgress(getLevel(ITEM_KEYS[index]));
    }

    private int getLevel(int key) {
        switch (key) {
            case BEAUTYPARAM_BEAUTY:
                return mBeautyParams.mBeautyLevel;
            case BEAUTYPARAM_WHITE:
                return mBeautyParams.mWhiteLevel;
            case BEAUTYPARAM_RUDDY:
                return mBeautyParams.mRuddyLevel;
            case BEAUTYPARAM_FACESLIM:
                return mBeautyParams.mFaceSlimLevel;
            case BEAUTYPARAM_BIGEYE:
                return mBeautyParams.mBigEyeLevel;
            case BEAUTYPARAM_FACEV:
                return mBeautyParams.mFaceVLevel;
            case BEAUTYPARAM_CHINSLIME:
                return mBeautyParams.mChinSlimLevel;
            case BEAUTYPARAM_FACESHORT:
                return mBeautyParams.mFaceShortLevel;
            case BEAUTYPARAM_NOSESCALE:
                return mBeautyParams.mNoseScaleLevel;
            default:
                // Keys without an item here read as level 0.
                return 0;
        }
    }

    private void setLevel(int key, int level) {
        switch (key) {
            case BEAUTYPARAM_BEAUTY:
                mBeautyParams.mBeautyLevel = level;
                break;
            case BEAUTYPARAM_WHITE:
                mBeautyParams.mWhiteLevel = level;
                break;
            case BEAUTYPARAM_RUDDY:
                mBeautyParams.mRuddyLevel = level;
                break;
            case BEAUTYPARAM_FACESLIM:
                mBeautyParams.mFaceSlimLevel = level;
                break;
            case BEAUTYPARAM_BIGEYE:
                mBeautyParams.mBigEyeLevel = level;
                break;
            case BEAUTYPARAM_FACEV:
                mBeautyParams.mFaceVLevel = level;
                break;
            case BEAUTYPARAM_CHINSLIME:
                mBeautyParams.mChinSlimLevel = level;
                break;
            case BEAUTYPARAM_FACESHORT:
                mBeautyParams.mFaceShortLevel = level;
                break;
            case BEAUTYPARAM_NOSESCALE:
                mBeautyParams.mNoseScaleLevel = level;
                break;
            default:
                // Returns without notifying, so the listener only hears about keys this panel
                // stores.
                return;
        }
        // Without a listener the level is still kept and shown again when the item is reselected.
        if (mListener != null) {
            mListener.onBeautyParamsChange(mBeautyParams, key);
        }
    }
}
