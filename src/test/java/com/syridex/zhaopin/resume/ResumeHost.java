/*
 * Shared steps for the resume tests: reaching the Mine tab inside the main screen's tab host,
 * opening the resume hub, pressing rows that start new screens, reading all visible texts, and
 * turning the custom picker wheel. The tab host and the wheel keep the state these steps need in
 * private fields, which are read by reflection. Renaming those fields breaks every test that calls
 * these helpers.
 */
package com.syridex.zhaopin.resume;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexMainActivity2;
import com.syridex.zhaopin.views.WheelView;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the resume tests share: the Mine tab, the resume hub, a picker wheel turned by hand. */
public final class ResumeHost {
    private ResumeHost() {
    }

    /** The Mine tab of the main screen, as the main screen builds it. */
    static Activity mine(Activity main) throws Exception {
        main.findViewById(R.id.ll_tab_mine).performClick();
        // The Mine tab runs as an embedded activity of the main screen's local activity manager.
        // It is fetched by its tab id after the tab click has created it.
        Field f = SyridexMainActivity2.class.getDeclaredField("localActivityManager");
        f.setAccessible(true);
        return ((LocalActivityManager) f.get(main)).getActivity("tab" + SyridexMainActivity2.TAB_MINE);
    }

    /** Mine → "my resume": the resume hub, once it shows the expected positions. */
    static Activity myResume(Activity main) throws Exception {
        Activity mine = mine(main);
        AppHost.tap(mine.findViewById(R.id.lin_my_resume));
        Activity resume = AppHost.followNext();
        // The hub fills from the server. The wait's result is not checked, so callers make their
        // own assertions on the texts.
        AppHost.waitFor(() -> shown(resume).toString().contains("普工"));
        return resume;
    }

    /** Opens the screen a row of a screen leads to. */
    static Activity open(Activity from, int row) {
        press(from.findViewById(row));
        return AppHost.followNext();
    }

    /**
     * Taps a view once the screen has drawn its frames since the last tap, as a finger does: the
     * click debouncer of the bound buttons re-arms on the next frame.
     */
    static void press(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.tap(view);
    }

    static List<String> shown(Activity screen) {
        return AppHost.texts(screen.getWindow().getDecorView());
    }

    /** Turns a picker wheel to the row showing this text and lets go, as a finger does. */
    public static void spin(View wheel, String item) throws Exception {
        ViewGroup rows = (ViewGroup) ((ViewGroup) wheel).getChildAt(0);
        int row = -1;
        // There is no break, so if several rows show the same text the last one wins.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (item.equals(((TextView) rows.getChildAt(i)).getText().toString())) {
                row = i;
            }
        }
        assertTrue(item + " not on the wheel", row >= 0);
        // Child positions count the wheel's offset rows and item indexes do not. For example, with
        // offset 1 and the text on child 3, the index is 2 and the scroll target is two item
        // heights.
        int index = row - field(wheel, "offset");
        // Scrolling before the wheel is laid out would have nothing to act on, so the code waits
        // until the rows are taller than the visible wheel.
        AppHost.waitFor(() -> rows.getHeight() > wheel.getHeight() && wheel.getHeight() > 0);
        wheel.scrollTo(0, index * field(wheel, "itemHeight"));
        long now = SystemClock.uptimeMillis();
        // The lifting finger makes the wheel settle on the row at its scroll position. The wait
        // below confirms that the selected index matches.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(AppHost.waitFor(() -> ((WheelView) wheel).getSeletedIndex() == index));
    }

    /**
     * Reads a private int field of the wheel by name, such as the offset or the item height.
     */
    private static int field(View wheel, String name) throws Exception {
        Field f = WheelView.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.getInt(wheel);
    }
}
