/*
 * Checks that a Banner with three pages and a 1000 ms delay turns its pages by itself and wraps
 * round, and that a tap reaches both click listeners. Time moves only when the main looper is
 * idled for a set span. After 1100 ms the banner shows item 1. After 3100 ms it has passed item 2
 * at 2000 ms and wrapped to 0 at 3000 ms. At 4100 ms it is on item 1 again, and that page is
 * tapped.
 */
package com.ms.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ms.banner.holder.BannerData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The banner pages its items on its own, wraps round, and reports taps with the page's item. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    @Test
    public void bannerAutoPlaysWrapsAndReportsClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Banner banner = new Banner(activity);
        activity.setContentView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        List<BannerData<String>> items = new ArrayList<>();
        for (String name : new String[]{"a", "b", "c"}) {
            BannerData<String> item = new BannerData<>();
            item.setData(name);
            item.setTitle("title " + name);
            items.add(item);
        }
        List<Integer> positions = new ArrayList<>();
        List<Object> tags = new ArrayList<>();
        banner.setBannerTitles(Arrays.asList("title a", "title b", "title c"))
                .setAutoPlay(true)
                .setDelayTime(1000)
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE)
                .setPages(items, (context, position, data) -> {
                    TextView page = new TextView(context);
                    page.setText(data.getData());
                    return page;
                })
                .setOnBannerClickListener((datas, position) -> positions.add(position))
                .setOnClickBannerListener(v -> tags.add(v.getTag()))
                .start();
        shadowOf(Looper.getMainLooper()).idle();
        // The adapter holds exactly three pages, one for each item.
        assertEquals(3, banner.viewPager.getAdapter().getCount());
        assertEquals(0, banner.getCurrentItem());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(1, banner.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // Wrapping: the third step, from item 2, goes back to item 0.
        assertEquals(0, banner.getCurrentItem());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        View page = null;
        // ViewPager keeps neighbouring pages as children, so the page is found by its tag, which
        // must be the BannerData item itself (compared by identity).
        for (int i = 0; i < banner.viewPager.getChildCount(); i++) {
            if (banner.viewPager.getChildAt(i).getTag() == items.get(1)) page = banner.viewPager.getChildAt(i);
        }
        assertNotNull(page);
        page.performClick();
        // OnBannerClickListener gets position 1, and OnClickBannerListener gets the view whose tag
        // is item 1.
        assertEquals(Arrays.asList(1), positions);
        assertEquals(Arrays.asList((Object) items.get(1)), tags);
    }
}
