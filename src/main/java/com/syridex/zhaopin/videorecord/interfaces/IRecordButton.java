/*
 * Contract for the record button: the screen pushes limits and progress in and marks part
 * boundaries with clipComplete, and hears back through OnRecordButtonListener on press, release
 * and deletion.
 */
package com.syridex.zhaopin.videorecord.interfaces;

/**
 * Hold-to-record button with the recorded parts drawn as a progress ring.
 */
public interface IRecordButton {

    void setOnRecordButtonListener(OnRecordButtonListener listener);

    /**
     * Same millisecond unit as setProgress.
     */
    void setMaxDuration(int maxDuration);

    void setMinDuration(int minDuration);

    /**
     * Recorded length so far in milliseconds.
     */
    void setProgress(int progress);

    /**
     * The part being recorded has ended; the next progress starts a new part.
     */
    void clipComplete();

    void deleteLast();

    void deleteAllPart();

    void resetRecordButton();

    /**
     * Recording ended because the video is complete.
     */
    void stopRecordByComplete();

    void release();

    interface OnRecordButtonListener {
        void onRecordStart();

        void onRecordPause();

        void onTakePhoto();

        /**
         * A part was deleted; {@code index} parts and {@code duration} ms remain.
         */
        void onDeleteParts(int index, long duration);
    }
}
