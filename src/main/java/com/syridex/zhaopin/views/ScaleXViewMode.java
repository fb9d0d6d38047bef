/*
 * Scales each RecyclerView child by the distance of its centre from the parent's centre, shrinking
 * both axes by mScaleRatio per pixel and moving it up as it shrinks.
 */
package com.syridex.zhaopin.views;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.syridex.zhaopin.partactivity.R;

public class ScaleXViewMode implements ItemViewMode {

    private float mScaleRatio = 0.001f;

    public ScaleXViewMode() {
    }

    public ScaleXViewMode(float scaleRatio) {
        mScaleRatio = scaleRatio;
    }

    @Override
    public void applyToView(View view, RecyclerView parent) {
        float viewCenterX = view.getWidth() * 0.5f;
        float recyclerCenterX = parent.getWidth() * 0.5f;

        // Example: parent 1000 wide, child 200 wide at x 100 gives 500 − 100 − 100 = 300, scale 1
        // − 0.3 = 0.7, translationY −7.5.
        float distance = recyclerCenterX - viewCenterX - view.getX();
        float absDistance = Math.abs(distance);
        float scaleX = 1 - absDistance * mScaleRatio;
        boolean isCenter = (boolean) view.getTag(R.string.tag_is_center);

        Log.e(view.getId()+"", "applyToView: " + scaleX);

        view.setScaleX(scaleX);
        view.setScaleY(scaleX);

        view.setTranslationY((scaleX - 1) * 25);

    }

}
