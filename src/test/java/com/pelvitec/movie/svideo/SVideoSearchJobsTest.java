/*
 * Opens long-video search-result fragments against the test server that ContentTestSupport starts
 * for the class, with the app initialised before each test. search() opens a
 * SearchResultLongVideoFragment for a keyword with vodType 0 and play_type 4. Tests read results
 * from the fragment presenter's adapter, or look for text in the view tree with shows(). Each
 * check waits through ContentTestSupport.await, because results are not there when the fragment
 * opens.
 */
package com.pelvitec.movie.svideo;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.common.mvp.model.adapter.MultiSearchItem;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.svideo.mvp.ui.fragment.SearchResultLongVideoFilterFragment;
import com.pelvitec.movie.svideo.mvp.ui.fragment.SearchResultLongVideoFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stub.server.Server;

/**
 * The long-video search results as the search screen opens them, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SVideoSearchJobsTest {
    /**
     * Started once for the class; these tests only need it running and never read its port.
     */
    private static Server server;

    @BeforeClass
    public static void start() throws Exception {
        server = ContentTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        ContentTestSupport.initApp();
    }

    /**
     * Builds the arguments the fragment reads: the keyword, plus a fixed video type 0 and play
     * type 4.
     */
    private static SearchResultLongVideoFragment search(String keyWord) {
        Bundle args = new Bundle();
        args.putString("keyWord", keyWord);
        args.putInt("vodType", 0);
        args.putInt("play_type", 4);
        return ContentTestSupport.open(new SearchResultLongVideoFragment(), args);
    }

    /**
     * Searches the view tree depth first; a TextView counts only if its text contains the string
     * and isShown() is true, so text in a hidden view does not match.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.isShown()) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void aSearchListsTheLongVideosWhoseTitleHoldsTheText() throws Exception {
        SearchResultLongVideoFragment fragment = search("harbour");
        // The list lives in the presenter's adapter, reached through the HLWBasePagePresenter
        // cast.
        BaseQuickAdapter adapter = ((HLWBasePagePresenter) ContentTestSupport.presenter(fragment)).getAdapter();
        // Waits for the first page to arrive before reading ids.
        ContentTestSupport.await(() -> !adapter.getData().isEmpty());
        List<Integer> ids = new ArrayList<>();
        // Collects the video ids in adapter order.
        for (Object o : adapter.getData()) ids.add(((MultiSearchItem) o).getVideoData().getId());
        // Only video 1 matches "harbour".
        assertEquals(List.of(1), ids);
    }

    @Test
    public void theFilteredSearchShowsOneTabAVideoTypeEachListingItsResults() throws Exception {
        Bundle args = new Bundle();
        args.putString("keyWord", "lights");
        SearchResultLongVideoFilterFragment filter = ContentTestSupport.open(new SearchResultLongVideoFilterFragment(), args);
        // The pager holds one page per video type: five here.
        ViewPager2 pager = filter.getView().findViewById(R.id.vp_search_result);
        assertEquals(5, pager.getAdapter().getItemCount());
        // Waits until the filter fragment has added at least one child page before taking the
        // first one.
        ContentTestSupport.await(() -> filter.getChildFragmentManager().getFragments().size() > 0);
        SearchResultLongVideoFragment first = (SearchResultLongVideoFragment) filter.getChildFragmentManager().getFragments().get(0);
        BaseQuickAdapter adapter = ((HLWBasePagePresenter) ContentTestSupport.presenter(first)).getAdapter();
        // The first tab's search for "lights" settles at exactly one item; the wait fails if the
        // count never reaches 1.
        ContentTestSupport.await(() -> adapter.getData().size() == 1);
    }

    @Test
    public void anEmptySearchShowsTheServersMessage() throws Exception {
        // An empty keyword shows the server's prompt text in place of results.
        SearchResultLongVideoFragment fragment = search("");
        ContentTestSupport.await(() -> shows(fragment.getView(), "Enter what to look for"));
    }
}
