/*
 * Drives PatternLockDialog directly through onPatternDrawn on a plain Robolectric activity. The
 * tip text is read from the dialog's content view, and the stored pattern from SessionManager. The
 * pattern key is blanked in both the common cache and the shared preferences before and after each
 * test, so every case starts with no pattern set.
 */
package com.pelvitec.movie.net.mvp.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.common.use.util.Utils;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.net.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The gesture lock: a pattern is set by drawing it twice, and the lock opens only for it.
 */
@RunWith(RobolectricTestRunner.class)
public class PatternLockDialogTest {

    private Activity activity;

    @Before
    public void setUp() {
        // Utils is initialised with the application before anything touches the session cache.
        Utils.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The pattern is blanked in both stores, so whichever one the dialog reads, it sees no
        // pattern set.
        SessionManager.getDefault().putCommonCache(PatternLockDialog.KEY_PATTERN, "");
        SessionManager.getDefault().putCacheSP(PatternLockDialog.KEY_PATTERN, "");
    }

    /** No pattern left behind: the session cache outlives the test, and other classes start unlocked. */
    @After
    public void tearDown() {
        SessionManager.getDefault().putCommonCache(PatternLockDialog.KEY_PATTERN, "");
        SessionManager.getDefault().putCacheSP(PatternLockDialog.KEY_PATTERN, "");
    }

    /**
     * The tip is taken to be the first child of the dialog's root view under android.R.id.content;
     * changing the order of views in the dialog's layout breaks this lookup.
     */
    private static String findTip(PatternLockDialog dialog) {
        android.view.ViewGroup content = dialog.getWindow().getDecorView().findViewById(android.R.id.content);
        android.view.ViewGroup root = (android.view.ViewGroup) content.getChildAt(0);
        return ((TextView) root.getChildAt(0)).getText().toString();
    }

    @Test
    public void patternIsSetByDrawingItTwice() {
        AtomicInteger closed = new AtomicInteger();
        PatternLockDialog dialog = new PatternLockDialog(activity, PatternLockDialog.LOCK_TYPE_SETTING);
        dialog.setCloseListener(closed::incrementAndGet);
        dialog.show();

        // Three points are too few, so the too-short tip shows and the dialog waits for another
        // drawing.
        dialog.onPatternDrawn("012");
        assertEquals(activity.getString(R.string.net_pattern_too_short), findTip(dialog));
        // The first full drawing is kept; the different second one (6 instead of 5 at the end)
        // gives the not-same tip.
        dialog.onPatternDrawn("0125");
        dialog.onPatternDrawn("0126");
        assertEquals(activity.getString(R.string.net_pattern_not_same), findTip(dialog));
        // Drawing the same pattern twice sets it: the close listener fires exactly once, the
        // dialog is dismissed and "0125" is written to the common cache.
        dialog.onPatternDrawn("0125");
        dialog.onPatternDrawn("0125");

        assertEquals(1, closed.get());
        assertFalse(dialog.isShowing());
        assertEquals("0125", SessionManager.getDefault().getCommonCache(PatternLockDialog.KEY_PATTERN));
    }

    @Test
    public void lockOpensOnlyForTheStoredPattern() {
        // Only the common cache is given the pattern, and the locking dialog must read it from
        // there.
        SessionManager.getDefault().putCommonCache(PatternLockDialog.KEY_PATTERN, "3478");
        AtomicInteger closed = new AtomicInteger();
        PatternLockDialog dialog = new PatternLockDialog(activity, PatternLockDialog.LOCK_TYPE_LOCKING);
        dialog.setCloseListener(closed::incrementAndGet);
        dialog.show();

        // "3477" differs from the stored "3478" in its last point, so the wrong tip shows and the
        // dialog stays open.
        dialog.onPatternDrawn("3477");
        assertEquals(activity.getString(R.string.net_pattern_wrong), findTip(dialog));
        assertTrue(dialog.isShowing());
        // The stored pattern opens the lock: one close callback and the dialog no longer showing.
        dialog.onPatternDrawn("3478");
        assertEquals(1, closed.get());
        assertFalse(dialog.isShowing());
    }
}
