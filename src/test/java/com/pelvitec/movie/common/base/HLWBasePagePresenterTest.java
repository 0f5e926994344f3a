/*
 * Tests HLWBasePagePresenter through a presenter that answers each page request with the next
 * observable in a queue, and a view that records every state it is given. Each test loads with
 * loadFirstData, then with onLoadMore or refresh, and checks which page numbers were asked for,
 * what the adapter holds and which states were reported. Subclasses change one hook at a time:
 * hiding entries, continuing to load after a page is all hidden, or paging local data with no
 * request at all. Trampoline schedulers make each load finish within the call.
 */
package com.pelvitec.movie.common.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.mvp.IModel;
import com.pelvitec.movie.common.mvp.IPageView;
import com.pelvitec.movie.commonservice.api.BaseRep;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * A paged list through its presenter: pages fill the adapter and set the pull-to-refresh state as
 * StatusViewUse decides; a failed first load shows the error view.
 */
@RunWith(RobolectricTestRunner.class)
public class HLWBasePagePresenterTest {

    /** The view: records the states it is given. */
    static class PageView implements IPageView {
        /**
         * Each entry is "pull <status>", "error" or "empty", in the order the presenter reports
         * them.
         */
        final List<String> states = new ArrayList<>();
        BaseQuickAdapter adapter;

        @Override
        public void setAdapter(BaseQuickAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void finishPullToRefresh(int status) {
            states.add("pull " + status);
        }

        @Override
        public void showErrorView() {
            states.add("error");
        }

        @Override
        public void showEmptyView() {
            states.add("empty");
        }

        @Override
        public Activity getHActivity() {
            // No test here needs an activity, so the view returns none.
            return null;
        }
    }

    /** Answers the pages it is given, one a request, and records the page numbers asked for. */
    static class ListPresenter extends HLWBasePagePresenter<IModel, PageView, List<String>> {
        /**
         * exePageRequest takes the first entry for each request, so a request no test has queued
         * an answer for fails with an IndexOutOfBoundsException.
         */
        final List<Observable<BaseRep<List<String>>>> answers = new ArrayList<>();
        final List<Integer> pagesAsked = new ArrayList<>();

        ListPresenter(PageView view) {
            // No model is passed; page data comes only from answers.
            super(null, view);
            // A page size of 2 is what makes a page of fewer than 2 entries count as the last page
            // in these tests.
            mPageEngine.newBuilder().setPageSize(2).builder();
        }

        @Override
        protected BaseQuickAdapter providerAdapter() {
            return new BaseQuickAdapter<String, BaseViewHolder>(0) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                }
            };
        }

        @Override
        protected Observable exePageRequest() {
            // The page number is read before the answer is returned, so each entry is the page
            // this request is for.
            pagesAsked.add(mPageEngine.getmPage().getCurrentPage());
            return answers.remove(0);
        }
    }

    /**
     * The copy into an ArrayList makes the list mutable; HidingPresenter removes from it in place,
     * and the fixed-size list from Arrays.asList would throw on a removal. Replies get the code
     * "0000", while the refused reply in the second test has a different code and leads to the
     * error view.
     */
    private static Observable<BaseRep<List<String>>> page(String... entries) {
        BaseRep<List<String>> rep = new BaseRep<>();
        rep.setCode("0000");
        rep.setData(new ArrayList<>(Arrays.asList(entries)));
        return Observable.just(rep);
    }

    private PageView view;
    private ListPresenter presenter;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        view = new PageView();
        presenter = new ListPresenter(view);
        // The cast picks the init overload that takes a Bundle.
        presenter.init((android.os.Bundle) null);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void pagesFillTheListUntilAShortPage() {
        // Page 1 holds 2 entries, a full page, so more may follow ("pull 1"); page 2 holds 1 of 2,
        // so it is the last ("pull 5").
        presenter.answers.add(page("a", "b"));
        presenter.answers.add(page("c"));
        presenter.loadFirstData();
        presenter.onLoadMore();

        assertEquals(Arrays.asList(1, 2), presenter.pagesAsked);
        assertEquals(Arrays.asList("a", "b", "c"), view.adapter.getData());
        // a full first page may have more, the short second page is the last
        assertEquals(Arrays.asList("pull 1", "pull 5"), view.states);
    }

    @Test
    public void emptyFirstPageAndFailedLoadShowTheirStates() {
        // A first page with no entries shows the empty view and then sets the pull state to 20.
        presenter.answers.add(page());
        presenter.loadFirstData();
        assertEquals(Arrays.asList("empty", "pull 20"), view.states);

        view.states.clear();
        BaseRep<List<String>> refused = new BaseRep<>();
        refused.setCode("3001");
        presenter.answers.add(Observable.just(refused));
        // A reply with the refused code on the first load shows the error view and sets the pull
        // state to 11.
        presenter.loadFirstData();
        assertEquals(Arrays.asList("error", "pull 11"), view.states);
    }

    @Test
    public void aListWithAKnownTotalEndsAtItsTotal() {
        // 4 entries in all: the second full page is the last one
        presenter.mPageEngine.newBuilder().setPaginationByData(true).setLocalTotalCount(4).builder();
        presenter.answers.add(page("a", "b"));
        presenter.answers.add(page("c", "d"));
        presenter.loadFirstData();
        presenter.onLoadMore();

        assertEquals(Arrays.asList("a", "b", "c", "d"), view.adapter.getData());
        assertEquals(Arrays.asList("pull 1", "pull 5"), view.states);
    }

    /** Hides the entries marked "-", as the lists that drop what the user hid do, and then goes on to the next page. */
    static class HidingPresenter extends ListPresenter {
        HidingPresenter(PageView view) {
            super(view);
        }

        /**
         * Entries are removed from the list that was passed in, and that same list is returned.
         */
        @Override
        protected List convertPageHiddenData(List<String> entries) {
            entries.removeIf(e -> e.startsWith("-"));
            return entries;
        }

        @Override
        protected boolean whileLoadMore() {
            return true;
        }
    }

    @Test
    public void aRefreshWhoseFirstPageIsAllHiddenShowsTheNextPageInstead() {
        HidingPresenter hiding = new HidingPresenter(view);
        hiding.init((android.os.Bundle) null);
        hiding.answers.add(page("a", "b"));
        hiding.answers.add(page("-c", "-d"));
        hiding.answers.add(page("e"));
        hiding.loadFirstData();
        hiding.refresh();

        // Page 1 is asked for by the first load and again by refresh; the refresh page "-c", "-d"
        // hides to nothing, so page 2 is asked for, and its "e" replaces "a", "b" in the list.
        assertEquals(Arrays.asList(1, 1, 2), hiding.pagesAsked);
        assertEquals(Arrays.asList("e"), view.adapter.getData());
    }

    /** Pages a list kept on the device, as the cache lists do: no request, and loadPageBefore answers false. */
    static class LocalListPresenter extends ListPresenter {
        final List<String> store = new ArrayList<>(Arrays.asList("a", "b", "c"));

        LocalListPresenter(PageView view) {
            super(view);
        }

        @Override
        protected boolean loadPageBefore() {
            return false;
        }

        @Override
        protected Observable exePageRequest() {
            return null;
        }

        @Override
        protected List<String> convertPageData(List<String> reply) {
            // The current page gives the start: page 1 starts at 0 and gives "a", "b"; page 2
            // starts at 2 and gives "c". Math.min keeps later pages in range, so page 3 starts at
            // min(4, 3) = 3 and gives an empty list. The ArrayList copy keeps the page apart from
            // store, since subList is only a view of it.
            int from = (mPageEngine.getmPage().getCurrentPage() - 1) * 2;
            return new ArrayList<>(store.subList(Math.min(from, store.size()), Math.min(from + 2, store.size())));
        }
    }

    @Test
    public void aListOfLocalDataIsPagedWithoutARequest() {
        LocalListPresenter local = new LocalListPresenter(view);
        local.init((android.os.Bundle) null);
        local.loadFirstData();
        local.onLoadMore();

        assertEquals(Arrays.asList("a", "b", "c"), view.adapter.getData());
        // Local pages end the same way as remote ones: a full page, then a short one.
        assertEquals(Arrays.asList("pull 1", "pull 5"), view.states);
    }
}
