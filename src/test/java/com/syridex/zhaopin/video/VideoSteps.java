/*
 * Holds the steps the video tests share, as statics on a class that cannot be instantiated.
 * recordToPublish presses the record button by touch events and gives Robolectric's media reader a
 * duration for the recorded file. It then walks the preprocess and editor screens to the publish
 * screen. publish fills in the summary and waits out the upload; recordAndPublish chains the two
 * and destroys the recorder once it has finished. freshProcess clears static state that would
 * otherwise carry an earlier test's recorder and fragments, so it belongs before each test.
 */
package com.syridex.zhaopin.video;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.syridex.zhaopin.R;

import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import static com.syridex.zhaopin.AppHost.followNext;
import static com.syridex.zhaopin.AppHost.waitFor;

/** Steps the video tests share: the recorder driven as a user does, up to the publish screen. */
final class VideoSteps {
    private VideoSteps() {
    }

    /**
     * On the open recorder: holds the record button for a while, taps finish, and goes through the
     * preprocessing and the editor (the host's media reader given the clip's length) to the
     * publish screen, which it returns.
     */
    static Activity recordToPublish(Activity recorder) {
        View button = recorder.findViewById(R.id.record_button);
        long t = SystemClock.uptimeMillis();
        // Same down time and coordinates for press and release, so the two events form one gesture
        // on the button.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The condition never holds, so this lets waitFor's whole wait pass while the button stays
        // pressed.
        waitFor(() -> false);
        button.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        recorder.findViewById(R.id.rel_record_video_finish).performClick();
        Activity preprocess = followNext();
        // Registered under the exact path passed to the preprocess screen, before the next screen
        // is awaited; "10000" is the duration in milliseconds, a ten-second clip.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(preprocess.getIntent().getStringExtra("key_video_editer_path")),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        Activity editor = followNext();
        editor.findViewById(R.id.ll_fabu).performClick();
        return followNext();
    }

    /** On the publish screen: writes the summary and publishes; the upload runs on the main screen's video tab. */
    static void publish(Activity publish, String summary) {
        ((EditText) publish.findViewById(R.id.et_video_summary)).setText(summary);
        publish.findViewById(R.id.publish_video).performClick();
        // The publish screen closes itself on success, and the upload goes on elsewhere after
        // that.
        waitFor(publish::isFinishing);
        // A never-true condition again, giving the upload waitFor's full wait to run.
        waitFor(() -> false);
        // The main screen it asks for is the one still open underneath.
        while (com.syridex.zhaopin.AppHost.nextStarted() != null) {
        }
    }

    /** Records on the open recorder and publishes; the recorder, once the publish has closed it, is destroyed as the system does. */
    static void recordAndPublish(Activity recorder, String summary) {
        publish(recordToPublish(recorder), summary);
        // Robolectric does not destroy a finished activity by itself, so onDestroy is run here; a
        // recorder still open is left alone.
        if (recorder.isFinishing()) {
            new android.app.Instrumentation().callActivityOnDestroy(recorder);
        }
    }

    /** A new app process starts without the recorder, event bus and video pages of an earlier test's screens. */
    static void freshProcess() {
        com.syridex.zhaopin.AppHost.freshEventBus();
        try {
            // Clearing the static instance keeps the next test from reusing a recorder bound to an
            // earlier test's activity.
            java.lang.reflect.Field f = com.tencent.ugc.TXUGCRecord.class.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
            // The video tab's and the player's pages are kept on their tab constants, one set per process.
            for (Class<? extends Enum<?>> tabs : java.util.Arrays.asList(com.syridex.zhaopin.models.MainVideoTab.class,
                    com.syridex.zhaopin.models.MainVideoListTab.class)) {
                // The same field name is looked up on each enum class, and every constant's
                // fragment is cleared.
                f = tabs.getDeclaredField("fragment");
                f.setAccessible(true);
                for (Enum<?> tab : tabs.getEnumConstants()) {
                    f.set(tab, null);
                }
            }
        } catch (ReflectiveOperationException e) {
            // A reflective failure fails the test outright rather than letting it run on stale
            // static state.
            throw new AssertionError(e);
        }
    }
}
