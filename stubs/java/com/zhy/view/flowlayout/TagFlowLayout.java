/*
 * Stand-in for com.zhy.view.flowlayout.TagFlowLayout (the flow-layout library is not served
 * here). A FlowLayout whose tags come from a TagAdapter; a tap on a tag selects or unselects it,
 * keeping at most max_select tags selected (layout attribute max_select or setMaxSelectCount;
 * -1 = no limit, 1 = single choice, where a tap moves the selection), and reports taps and the
 * changed selection to its listeners.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    /** Told the selected positions after every change a tap makes. */
    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    /** Told of every tap on a tag; true when the tap was handled. */
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter tagAdapter;
    private int selectedMax = -1;
    /**
     * Kept only in memory: the library's TagFlowLayout also saves the selected positions in its
     * instance state so they come back after the view is re-created, which this stub does not do.
     */
    private final Set<Integer> selectedView = new LinkedHashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readMaxSelect(attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readMaxSelect(attrs);
    }

    /**
     * Matches an attribute named max_select in any namespace, where the library reads it through
     * its own styleable attributes.
     */
    private void readMaxSelect(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("max_select".equals(attrs.getAttributeName(i))) {
                selectedMax = attrs.getAttributeIntValue(i, -1);
            }
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setMaxSelectCount(int count) {
        selectedMax = count;
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    public void setAdapter(TagAdapter adapter) {
        if (tagAdapter != null) {
            tagAdapter.setOnDataChangedListener(null);
        }
        tagAdapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(this);
        }
        selectedView.clear();
        rebuild();
    }

    /** The selected positions, in the order they were selected. */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(selectedView);
    }

    @Override
    public void onChanged() {
        selectedView.clear();
        rebuild();
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        removeAllViews();
        TagAdapter adapter = tagAdapter;
        if (adapter == null) {
            return;
        }
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            View tag = adapter.getView(this, i, item);
            TagView frame = new TagView(getContext());
            tag.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams tagLp = tag.getLayoutParams();
            if (tagLp instanceof MarginLayoutParams) {
                // The tag's margins space the frames in the flow.
                MarginLayoutParams m = (MarginLayoutParams) tagLp;
                MarginLayoutParams frameLp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                frameLp.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
                frame.setLayoutParams(frameLp);
            } else {
                frame.setLayoutParams(generateDefaultLayoutParams());
            }
            frame.addView(tag, new android.widget.FrameLayout.LayoutParams(
                    tagLp != null ? tagLp.width : LayoutParams.WRAP_CONTENT,
                    tagLp != null ? tagLp.height : LayoutParams.WRAP_CONTENT));
            addView(frame);
            if (preChecked.contains(i) || adapter.setSelected(i, item)) {
                select(i, frame);
            }
            final int position = i;
            frame.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTapped((TagView) v, position);
                }
            });
        }
    }

    private void select(int position, TagView frame) {
        frame.setChecked(true);
        selectedView.add(position);
        tagAdapter.onSelected(position, frame.getTagView());
    }

    private void unselect(int position, TagView frame) {
        frame.setChecked(false);
        selectedView.remove(position);
        tagAdapter.unSelected(position, frame.getTagView());
    }

    private void onTagTapped(TagView frame, int position) {
        boolean changed = false;
        if (frame.isChecked()) {
            unselect(position, frame);
            changed = true;
        } else if (selectedMax == 1 && selectedView.size() == 1) {
            int previous = selectedView.iterator().next();
            unselect(previous, (TagView) getChildAt(previous));
            select(position, frame);
            changed = true;
        } else if (selectedMax < 0 || selectedView.size() < selectedMax) {
            select(position, frame);
            changed = true;
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(frame, position, this);
        }
        if (changed && onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selectedView));
        }
    }
}
