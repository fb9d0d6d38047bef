/*
 * Process-wide holder of a list of bubble models and one select index, reached through a lazily
 * created singleton. Callers append with add, read back by position with get, and reset both with
 * clear. Only getInstance is synchronized; the list and the index have no locking of their own.
 */
package com.syridex.zhaopin.videorecord;

import com.syridex.zhaopin.videorecord.model.BubbleModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the caption bubbles placed on the cover of the video being made, and which cover frame
 * was chosen (select index, 0 = none), across the record, edit, effect and publish screens. It is
 * cleared when a new recording is made or a video is published.
 */
public class SsbBubbleViewInfoManager {

    /**
     * Created on the first getInstance call and then kept for the life of the process.
     */
    private static SsbBubbleViewInfoManager instance;

    /**
     * Kept in insertion order, and get indexes straight into it; add never stores a null model.
     */
    private final List<BubbleModel> bubbles = new ArrayList<>();
    private int selectIndex;

    public static synchronized SsbBubbleViewInfoManager getInstance() {
        if (instance == null) {
            instance = new SsbBubbleViewInfoManager();
        }
        return instance;
    }

    private SsbBubbleViewInfoManager() {
    }

    public void add(BubbleModel model) {
        if (model != null) {
            bubbles.add(model);
        }
    }

    /**
     * The bubble at {@code index}, or null when there is none.
     */
    public BubbleModel get(int index) {
        // An out-of-range index gives null instead of an exception, and so does any index when the
        // list is empty.
        if (index < 0 || index >= bubbles.size()) {
            return null;
        }
        return bubbles.get(index);
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    /**
     * Forgets all bubbles and the chosen frame.
     */
    public void clear() {
        bubbles.clear();
        selectIndex = 0;
    }
}
