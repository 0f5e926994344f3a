/*
 * Robolectric tests in which typing a keyword from the brand's hot-search keyword file shows
 * matching film suggestions on two search screens. One server runs for the class and is kept in a
 * static field so setUp can build the file's address from its port. setUp opens the main screen
 * and waits until the session's brand points at that file, which shows that the brand has loaded.
 * suggestions keeps typing the word until the list appears and then returns the adapter's rows.
 * Every launched activity is tracked and destroyed in tearDown.
 */
package com.pelvitec.movie.search.app.service;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.search.R;
import com.pelvitec.movie.search.mvp.ui.activity.ApplyMovieSearchActivity;
import com.pelvitec.movie.search.mvp.ui.fragment.SearchNewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot-search keyword file that the brand names (hotSearchKeyWordPath), read through
 * SearchLikeServiceImpl: a typed keyword opens its suggestions on the search screens.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchLikeServiceImplTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Kept after start() so that each setUp can read the port.
     */
    private static stub.server.Server server;

    @org.junit.Rule
    public final org.junit.rules.TestRule screensClosed = ContentTestSupport.screensClosed();

    @BeforeClass
    public static void start() throws Exception {
        server = ContentTestSupport.startServer();
    }

    /** A session, and the brand as the splash loads it (BrandTask). */
    @Before
    public void setUp() throws Exception {
        ContentTestSupport.initApp();
        String file = "http://127.0.0.1:" + server.port() + "/file/search/keywords.json";
        com.pelvitec.movie.app.AppStartTest.mainScreen();
        // The brand arrives asynchronously after the main screen opens, so setUp waits until its
        // hot keyword path equals this address.
        ContentTestSupport.await(() -> file.equals(SessionManager.getDefault().getSessionBrand().getHotSearchKeyWordPath()));
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    private <A extends android.app.Activity> A launch(Class<A> type, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Types the word (again, until the file has come) and answers the suggestions shown. */
    private static List<?> suggestions(View screen, String word) throws InterruptedException {
        EditText box = screen.findViewById(R.id.et_search);
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // Setting the text inside the predicate re-types the word on every poll, so a change is
        // raised again after the keyword file arrives. The wait ends once rv_list becomes visible.
        ContentTestSupport.await(() -> {
            box.setText(word);
            return list.getVisibility() == View.VISIBLE;
        });
        // The tests compare these rows with List.equals, so both the order and the count must
        // match.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    @Test
    public void theSearchScreenSuggestsTheLongFilmsThatHoldATypedHotKeyword() throws Exception {
        SearchNewFragment search = new SearchNewFragment();
        search.setArguments(new Bundle());
        // commitNow attaches the fragment synchronously, so getView() is ready for suggestions.
        launch(FragmentActivity.class, new Intent()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, search).commitNow();
        // "Road" must suggest exactly these two films, in this order.
        assertEquals(List.of("The Long Road North", "Open Road"), suggestions(search.getView(), "Road"));
    }

    @Test
    public void theFilmRequestSearchSuggestsFromTheSameFile() throws Exception {
        // The "obj_id" extra is 7, the same value the search tests pass to the commit screen.
        ApplyMovieSearchActivity activity = launch(ApplyMovieSearchActivity.class, new Intent().putExtra("obj_id", 7));
        assertEquals(List.of("Harbour Lights"), suggestions(activity.getWindow().getDecorView(), "Harbour"));
    }
}
