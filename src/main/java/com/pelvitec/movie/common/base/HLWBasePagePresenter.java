package com.pelvitec.movie.common.base;


import android.os.Handler;
import android.os.Looper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.mvp.IModel;
import com.pelvitec.movie.common.mvp.IPageView;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Presenter of a paged list. D is what one page's reply carries.
 * <p>
 * A load (loadData) first runs loadPageBefore, moves mPageEngine to the page (the first page for
 * a first load or a refresh, the next one for load-more; mCurrentPage is that page's number),
 * sends exePageRequest (none for a list of local data: an empty reply stands in), and hands the
 * reply's data to handlerResponse, which turns it through
 * convertPageData (to the list's entries) and convertPageHiddenData (drops the entries not to
 * show), fills the adapter, sets the view's states through StatusViewUse, then calls loadPageEnd.
 * When every entry of a full page was dropped and whileLoadMore says so, the next page is loaded
 * at once. A failed load goes to handlerError.
 */
public abstract class HLWBasePagePresenter<M extends IModel, V extends IPageView, D> extends HLWBasePresenter<M, V> {

    /** First load: the loading view covers the list. */
    public static final int REQUEST_FIRST = 1;
    /** Pull to refresh. */
    public static final int REQUEST_REFRESH = 2;
    /** Load more. */
    public static final int REQUEST_MORE = 3;

    protected PageEngine mPageEngine = new PageEngine();

    protected BaseQuickAdapter mAdapter;

    protected StatusViewUse mStatusViewUse;

    protected int mCurrentPage;

    protected int requestDataType = REQUEST_FIRST;

    public HLWBasePagePresenter(M model, V rootView) {
        super(model, rootView);
        mStatusViewUse = new StatusViewUse(rootView);
    }

    /**
     * Makes the list's adapter and hands it to the view.
     */
    @Override
    public void init() {
        super.init();
        mAdapter = providerAdapter();
        if (mRootView != null) {
            mRootView.setAdapter(mAdapter);
        }
        // A list that a View hosts has no resume to load it in (page fragments and activities load there).
        if (mRootView instanceof android.view.View) {
            loadFirstData();
        }
    }

    protected abstract BaseQuickAdapter providerAdapter();

    /**
     * The request of the page that mPageEngine is at.
     */
    protected abstract Observable exePageRequest();

    /**
     * Runs before each load (the edit lists build their helper here). Its answer stops nothing:
     * lists answer true or false alike and all of them load.
     */
    protected boolean loadPageBefore() {
        return true;
    }

    /**
     * After a page has been shown.
     */
    protected void loadPageEnd() {
    }

    /**
     * Whether to load the next page at once when all entries of a full page were dropped.
     */
    protected boolean whileLoadMore() {
        return false;
    }

    /**
     * The list entries of one page's data; a list is taken as it is.
     */
    protected List convertPageData(D data) {
        return data instanceof List ? (List) data : null;
    }

    /**
     * The entries to show (the list convertPageData gave, as the page's type D); all of them
     * unless a subclass drops some.
     */
    protected List convertPageHiddenData(D data) {
        return data instanceof List ? (List) data : null;
    }

    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    public int getRequestDataType() {
        return requestDataType;
    }

    public void setRequestDataType(int requestDataType) {
        this.requestDataType = requestDataType;
    }

    public void loadFirstData() {
        loadData(REQUEST_FIRST);
    }

    /**
     * Loads the first page again without covering the list.
     */
    public void refresh() {
        loadData(REQUEST_REFRESH);
    }

    public void onRefresh() {
        loadData(REQUEST_REFRESH);
    }

    public void onLoadMore() {
        loadData(REQUEST_MORE);
    }

    @SuppressWarnings("unchecked")
    /** Whether a page was asked for yet. */
    public boolean isLoadStarted() {
        return loadStarted;
    }

    private boolean loadStarted;

    /** Whether the next load goes on to the following page while keeping its request kind. */
    private boolean skipToNextPage;

    /** Whether the last page the server gave was full, so that another may follow. */
    protected boolean netHasNextPage = true;

    public void loadData(int requestDataType) {
        loadStarted = true;
        setRequestDataType(requestDataType);
        loadPageBefore();
        PageEngine.Page page = mPageEngine.getmPage();
        if (requestDataType == REQUEST_MORE || skipToNextPage) {
            page.next();
        } else {
            page.reset();
        }
        skipToNextPage = false;
        mCurrentPage = page.getCurrentPage();
        if (requestDataType == REQUEST_FIRST && mRootView != null) {
            mRootView.showLoadingView();
        }
        Observable observable = exePageRequest();
        if (observable == null) {
            // no request: the list shows local data, which convertPageData cuts from its own store
            handlerResponse(requestDataType, (D) new ArrayList<>());
            return;
        }
        observable.compose(composeNoLoading()).subscribe(new ResultHandleSubscriber<D>(mApplication) {
            @Override
            public void onSuccessHandler(D data) {
                if (mRootView == null) {
                    return;
                }
                if (mBaseResponse.getTotalCount() != null) {
                    mPageEngine.setTotalCount(mBaseResponse.getTotalCount());
                }
                handlerResponse(requestDataType, data);
            }

            @Override
            public void onErrorHandlerCode(String code) {
                if (mRootView == null) {
                    return;
                }
                handlerError(code, errorMessage(code));
            }
        });
    }

    /**
     * Shows one page's data: a first page replaces the adapter's entries, a further page adds to
     * them; a page shorter than the page size is the last one. When every entry of a full page was
     * dropped and whileLoadMore says so, the next page is loaded instead.
     */
    @SuppressWarnings("unchecked")
    public void handlerResponse(int requestDataType, D data) {
        setRequestDataType(requestDataType);
        List entries = convertPageData(data);
        int received = entries == null ? 0 : entries.size();
        netHasNextPage = mPageEngine.hasNextPage(received);
        List shown = convertPageHiddenData((D) entries);
        boolean empty = shown == null || shown.isEmpty();
        int pageSize = mPageEngine.getmPage().getPageSize();
        if (empty && received >= pageSize && whileLoadMore()) {
            skipToNextPage = true;
            loadData(requestDataType);
            return;
        }
        mStatusViewUse.hiddenLoading(requestDataType);
        if (mAdapter != null) {
            if (requestDataType == REQUEST_MORE) {
                if (!empty) {
                    mAdapter.addData(shown);
                }
            } else {
                mAdapter.setNewData(empty ? new ArrayList() : shown);
            }
        }
        if (empty && requestDataType != REQUEST_MORE) {
            mStatusViewUse.showEmptyView(requestDataType);
        } else if (!mPageEngine.hasNextPage(received)) {
            mStatusViewUse.showNoNextPage(requestDataType);
        } else {
            mStatusViewUse.showHasNextPage(requestDataType);
        }
        loadPageEnd();
    }

    /** Adds entries at the end of the list. */
    @SuppressWarnings("unchecked")
    public void addAdapterData(List data) {
        if (mAdapter != null && data != null && !data.isEmpty()) {
            mAdapter.addData(data);
        }
    }

    /** Adds entries at the given position of the list, keeping their order. */
    @SuppressWarnings("unchecked")
    public void addAdapterData(int index, List data) {
        if (mAdapter == null || data == null) {
            return;
        }
        for (int i = data.size() - 1; i >= 0; i--) {
            mAdapter.addData(index, data.get(i));
        }
    }

    /**
     * Shows, a moment after the page has been drawn, that no further page follows.
     */
    public void showDelayEnd() {
        final int type = requestDataType;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (mRootView != null) {
                mStatusViewUse.showNoNextPage(type);
            }
        }, 300);
    }

    /**
     * A failed load: the error state of its request kind, with its message.
     */
    public void handlerError(String errorCode, String errorMsg) {
        showErrorView(requestDataType);
    }

    public void showErrorView(int requestDataType) {
        if (requestDataType == REQUEST_MORE) {
            // the page that failed is asked again by the next load-more
            mPageEngine.getmPage().setCurrentPage(mPageEngine.getmPage().getCurrentPage() - 1);
        }
        mStatusViewUse.showErrorView(requestDataType);
    }
}
