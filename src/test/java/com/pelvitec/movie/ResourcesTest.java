package com.pelvitec.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's manifest and the resource table that aapt built load, and a layout inflates through R. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void appResourcesAndLibraryLayoutsLoad() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.pelvitec.movie", context.getPackageName());
        assertEquals("Movie", context.getString(R.string.app_name));
        Context themed = new ContextThemeWrapper(context, androidx.appcompat.R.style.Theme_AppCompat_Light);
        View view = LayoutInflater.from(themed).inflate(androidx.appcompat.R.layout.abc_screen_simple, null);
        assertNotNull(view.findViewById(androidx.appcompat.R.id.action_bar_activity_content));
        // the checked-in R of the live-room plug-in keeps its fixed ids
        assertEquals("StarLive_LiveRoomTheme", context.getResources()
                .getResourceEntryName(com.elroro.star.live.star_live.R.style.StarLive_LiveRoomTheme));
    }
}
