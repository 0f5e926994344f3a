/*
 * Robolectric tests for the feature switches that RunEnv reads, and for the reflection wrapper and
 * singleton cache. setUp reloads the switches before each test, so a key saved in one test does
 * not carry into the next.
 */
package com.pelvitec.movie.commonsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import com.pelvitec.movie.commonsdk.utils.ReflectUtils;
import com.pelvitec.movie.commonsdk.utils.Singleton;
import com.pelvitec.movie.commonsdk.utils.SwitchUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Feature switches, reflection and singletons that the modules rest on. */
@RunWith(RobolectricTestRunner.class)
public class CommonSdkTest {

    @Before
    public void setUp() {
        SwitchUtils.INSTANCE.initSwitch();
    }

    @Test
    public void offlineSwitchClosesAFeatureTheBrandShips() {
        assertFalse(RunEnv.getInstance().closeSVideo());
        // Saving key "2" as false makes closeSVideo report true. closeDown stays false, so this
        // key leaves the download feature alone.
        SwitchUtils.INSTANCE.saveKey("2", false);
        assertTrue(RunEnv.getInstance().closeSVideo());
        assertFalse(RunEnv.getInstance().closeDown());
        SwitchUtils.INSTANCE.saveKey("2", true);
        // After the key is set back to true and reloaded, the feature reads as open again.
        SwitchUtils.INSTANCE.initSwitch();
        assertFalse(RunEnv.getInstance().closeSVideo());
        // An unknown module name yields null.
        assertNull(RunEnv.getInstance().fetchMultiBrandCtl("no.such.module"));
    }

    /**
     * Screen inherits a private field and a private method it cannot see, so reflection on a
     * Screen must search the superclass.
     */
    static class Base {
        private boolean mHidden;
        private final StringBuilder calls = new StringBuilder();

        private String register(String key, Runnable listener) {
            calls.append(key);
            return "ok:" + key;
        }
    }

    static class Screen extends Base {
    }

    @Test
    public void reflectionReachesPrivateMembersOfSuperclasses() {
        Screen screen = new Screen();
        ReflectUtils.reflect(screen).field("mHidden", Boolean.TRUE);
        assertEquals(Boolean.TRUE, ReflectUtils.reflect(screen).field("mHidden").get());
        // The cast fixes the argument type used to match register(String, Runnable), and get()
        // returns that method's result.
        String result = ReflectUtils.reflect(screen).method("register", "key_touch", (Runnable) () -> { }).get();
        assertEquals("ok:key_touch", result);
        assertEquals(Base.class, ReflectUtils.forName(Base.class.getName()));
        // Two lookups for the same class must return the very same instance.
        assertSame(Singleton.getSingleton(StringBuilder.class), Singleton.getSingleton(StringBuilder.class));
    }
}
