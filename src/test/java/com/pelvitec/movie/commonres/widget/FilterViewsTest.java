/*
 * Robolectric tests for two filter widgets hosted in a themed plain Activity. One is a category
 * panel that stops at five chosen categories; the other is a label grid that reports the row,
 * index and text of a tapped label. Each test sets the view as content, gives it data and drains
 * the main looper so the RecyclerView binds its rows. It then clicks item views directly and reads
 * back the listener calls and selection state.
 */
package com.pelvitec.movie.commonres.widget;

import com.pelvitec.movie.commonres.R;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvitec.movie.commonres.widget.filter.FilterLabelView;
import com.pelvitec.movie.commonservice.lvideo.bean.SearchTypep;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The filter panels: chosen labels are reported, and categories stop at the limit of five. */
@RunWith(RobolectricTestRunner.class)
public class FilterViewsTest {

    private Activity activity;

    @Before
    public void setUp() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        // The theme is applied before setup() creates the activity, so it is in place when the
        // widgets inflate.
        controller.get().setTheme(R.style.them_light);
        activity = controller.setup().get();
    }

    @Test
    public void categoriesStopAtTheLimit() throws InterruptedException {
        FilterClassificationNewView view = new FilterClassificationNewView(activity);
        List<SearchTypep> types = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            SearchTypep type = new SearchTypep();
            type.setId(i);
            type.setName("t" + i);
            types.add(type);
        }
        activity.setContentView(view);
        view.setData(types);
        // Running pending layout here is what lets findViewHolderForAdapterPosition return holders
        // for the clicks below.
        ShadowLooper.idleMainLooper();
        List<Integer> changed = new ArrayList<>();
        view.setSelectListener((type, position) -> changed.add(position));
        for (int i = 0; i < 6; i++) {
            Thread.sleep(210); // taps closer than 200 ms apart are ignored
            view.rvList.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        // Six taps on distinct categories leave five chosen. The listener fired only for positions
        // 0 to 4, so the tap at the limit neither selects nor reports.
        assertEquals(5, view.getSelectData().size());
        assertEquals(Arrays.asList(0, 1, 2, 3, 4), changed);
        Thread.sleep(210);
        // Tapping a chosen category again removes it, dropping the count from five to four. The
        // sleep keeps this tap outside the ignored window.
        view.rvList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(4, view.getSelectData().size());
    }

    @Test
    public void choosingALabelReportsItsRow() {
        FilterLabelView view = new FilterLabelView(activity);
        activity.setContentView(view);
        view.setDataList(Arrays.asList(Arrays.asList("All", "Asia"), Arrays.asList("Any", "Free")));
        ShadowLooper.idleMainLooper();
        List<String> chosen = new ArrayList<>();
        view.setOnTabClickListener((type, position, value) -> chosen.add(type + ":" + position + ":" + value));
        // Position 1 is the second row; its first child holds the labels, and child 1 of that is
        // "Free".
        RecyclerView.ViewHolder row = view.findViewHolderForAdapterPosition(1);
        ViewGroup labels = (ViewGroup) ((ViewGroup) row.itemView).getChildAt(0);
        View free = labels.getChildAt(1);
        free.performClick();
        ShadowLooper.idleMainLooper();
        // The listener receives the row as type, the label index as position and the label text,
        // joined here as "1:1:Free".
        assertEquals(Arrays.asList("1:1:Free"), chosen);
        // The row is looked up again after the looper runs, so the check reads the view as it is
        // bound now.
        row = view.findViewHolderForAdapterPosition(1);
        labels = (ViewGroup) ((ViewGroup) row.itemView).getChildAt(0);
        assertEquals(true, ((TextView) labels.getChildAt(1)).isSelected());
    }
}
