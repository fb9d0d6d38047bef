/*
 * Custom-drawn view that combines touch handling with a segmented progress ring. Touches set the
 * pressed flag and call the listener, and the host feeds recorded milliseconds back through
 * setProgress and closes each part with clipComplete, which appends to partEnds. onDraw maps
 * milliseconds to degrees against maxDuration and draws the base ring, the red arc, white marks at
 * each part end and at the minimum, and then the inner disc. Deleting rolls progress back to the
 * previous part end and reports the remaining count and length to the listener.
 */
package com.syridex.zhaopin.videorecord.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.syridex.zhaopin.videorecord.interfaces.IRecordButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 按住拍 button of the recording screen. Pressing it asks to start (or resume) recording, letting
 * go asks to pause. Around it a ring shows the recorded length against the maximum: each recorded
 * part in red with a white gap between parts, and a mark where the minimum length is reached.
 * After the video is complete the button takes no more touches until it is reset.
 */
public class RecordButton extends View implements IRecordButton {

    /**
     * Width of each white mark in degrees, centred on its position.
     */
    private static final int GAP_DEGREES = 2;

    private OnRecordButtonListener listener;
    /**
     * Defaults of 15 s and 3 s apply until the setters are called.
     */
    private int maxDuration = 15 * 1000;
    private int minDuration = 3 * 1000;
    /**
     * setProgress clamps it to 0..maxDuration.
     */
    private int progress;
    /** Cumulative end of each finished part, in ms. */
    private final List<Integer> partEnds = new ArrayList<>();
    /**
     * pressed shrinks the inner disc and guards onRecordPause, so a release with no matching press
     * sends nothing. completed blocks all touches until a delete or reset.
     */
    private boolean pressed;
    private boolean completed;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float ringWidth;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A 6 dp stroke converted to pixels; the same width is used for the ring, the progress arc
        // and the marks.
        ringWidth = 6 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setColor(Color.parseColor("#80FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(ringWidth);
        progressPaint.setColor(Color.parseColor("#FB6749"));
        gapPaint.setStyle(Paint.Style.STROKE);
        gapPaint.setStrokeWidth(ringWidth);
        gapPaint.setColor(Color.WHITE);
        innerPaint.setStyle(Paint.Style.FILL);
        innerPaint.setColor(Color.parseColor("#FB6749"));
    }

    @Override
    public void setOnRecordButtonListener(OnRecordButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void setMaxDuration(int maxDuration) {
        // Zero or negative values are ignored, which keeps angleOf from dividing by zero.
        if (maxDuration > 0) {
            this.maxDuration = maxDuration;
        }
        invalidate();
    }

    @Override
    public void setMinDuration(int minDuration) {
        // Not checked here; onDraw skips the minimum mark unless the value lies between 0 and
        // maxDuration.
        this.minDuration = minDuration;
        invalidate();
    }

    @Override
    public void setProgress(int progress) {
        // Example: with the 15000 ms default, 16000 becomes 15000 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(maxDuration, progress));
        invalidate();
    }

    @Override
    public void clipComplete() {
        int lastEnd = partEnds.isEmpty() ? 0 : partEnds.get(partEnds.size() - 1);
        // A part end is only recorded when progress moved past the last one, so repeated calls add
        // no duplicate end.
        if (progress > lastEnd) {
            partEnds.add(progress);
        }
        invalidate();
    }

    @Override
    public void deleteLast() {
        if (!partEnds.isEmpty()) {
            partEnds.remove(partEnds.size() - 1);
        }
        // Progress rolls back to the end of the new last part. Example: ends [4000, 9000] become
        // [4000], progress becomes 4000, and the listener gets (1, 4000).
        progress = partEnds.isEmpty() ? 0 : partEnds.get(partEnds.size() - 1);
        // Deleting a part re-enables touches after a completed video.
        completed = false;
        if (listener != null) {
            listener.onDeleteParts(partEnds.size(), progress);
        }
        invalidate();
    }

    @Override
    public void deleteAllPart() {
        partEnds.clear();
        progress = 0;
        completed = false;
        if (listener != null) {
            listener.onDeleteParts(0, 0);
        }
        invalidate();
    }

    @Override
    public void resetRecordButton() {
        pressed = false;
        completed = false;
        invalidate();
    }

    @Override
    public void stopRecordByComplete() {
        pressed = false;
        completed = true;
        invalidate();
    }

    @Override
    public void release() {
        listener = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch pass on instead of being consumed.
        if (!isEnabled() || completed) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                invalidate();
                if (listener != null) {
                    listener.onRecordStart();
                }
                return true;
            case MotionEvent.ACTION_UP:
            // Cancel is handled like a release, so a gesture taken over by a parent still pauses
            // recording.
            case MotionEvent.ACTION_CANCEL:
                if (pressed) {
                    pressed = false;
                    invalidate();
                    if (listener != null) {
                        listener.onRecordPause();
                    }
                }
                return true;
            default:
                // Moves are consumed so that the gesture stays with this view until release.
                return true;
        }
    }

    private float angleOf(int ms) {
        // Example: 3750 ms of a 15000 ms maximum maps to 90 degrees.
        return 360f * ms / maxDuration;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Inset by half the stroke so the ring's outer edge meets the smaller side of the view.
        float radius = size / 2f - ringWidth / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        canvas.drawArc(oval, 0, 360, false, ringPaint);
        if (progress > 0) {
            // Starts at -90, the top, and grows clockwise.
            canvas.drawArc(oval, -90, angleOf(progress), false, progressPaint);
        }
        for (int end : partEnds) {
            canvas.drawArc(oval, -90 + angleOf(end) - GAP_DEGREES / 2f, GAP_DEGREES, false, gapPaint);
        }
        // The minimum mark is only drawn while progress is still below it.
        if (minDuration > 0 && minDuration < maxDuration && progress < minDuration) {
            canvas.drawArc(oval, -90 + angleOf(minDuration) - GAP_DEGREES / 2f, GAP_DEGREES, false, gapPaint);
        }
        // The inner disc shrinks while the button is held.
        float inner = (pressed ? 0.55f : 0.75f) * (radius - ringWidth);
        canvas.drawCircle(cx, cy, inner, innerPaint);
    }
}
