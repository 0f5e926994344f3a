package com.pelvitec.movie.common.base;

import com.pelvitec.movie.commonservice.api.BasePageReq;

/**
 * The page a paged list is at: the request it sends (page number, size, cursor and the list's own
 * query as data) and the totals it knows.
 */
public class PageEngine {

    public final Page mPage = new Page();

    private int totalCount;

    private int totalPage;

    private int dataSize;

    /** Whether the list ends when the entries loaded reach totalCount (a list with a known total). */
    private boolean paginationByData;

    public Page getmPage() {
        return mPage;
    }

    public Builder newBuilder() {
        return new Builder();
    }

    /** The list's own query, sent as the request's data. */
    public void setParam(Object param) {
        mPage.setData(param);
    }

    public Object getParam() {
        return mPage.getData();
    }

    public void setCurrentPage(int currentPage) {
        mPage.setCurrentPage(currentPage);
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /** The number of entries of a list kept on this device. */
    public void localTotalCount(int localTotal) {
        this.totalCount = localTotal;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Whether a page follows the current one, which brought received entries: with pagination by
     * data while the entries loaded so far stay under totalCount, else when the page was full.
     */
    public boolean hasNextPage(int received) {
        if (paginationByData) {
            int loaded = (mPage.getCurrentPage() - mPage.defaultPage) * mPage.getPageSize() + received;
            return loaded < totalCount;
        }
        return received >= mPage.getPageSize();
    }

    public int getDataSize() {
        return dataSize;
    }

    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
    }

    public class Builder {

        public Builder setPageSize(int pageSize) {
            mPage.setPageSize(pageSize);
            return this;
        }

        public Builder setDefaultPage(int defaultPage) {
            mPage.defaultPage = defaultPage;
            return this;
        }

        public Builder setPaginationByData(boolean paginationByData) {
            PageEngine.this.paginationByData = paginationByData;
            return this;
        }

        public Builder setLocalTotalCount(int localTotalCount) {
            localTotalCount(localTotalCount);
            return this;
        }

        /** Starts the list again from its first page. */
        public PageEngine builder() {
            mPage.reset();
            return PageEngine.this;
        }
    }

    /**
     * The paged request; the first page's number is defaultPage (1 unless set). Its data is whatever
     * each list's request carries, so it is the raw BasePageReq that every typed request takes.
     */
    @SuppressWarnings("rawtypes")
    public static class Page extends BasePageReq {

        transient int defaultPage = 1;

        public Page() {
            setPageSize(20);
            setCurrentPage(defaultPage);
        }

        /** Back to the first page, without a cursor. */
        public void reset() {
            setCurrentPage(defaultPage);
            setNextCursorMap(null);
        }

        public void next() {
            setCurrentPage(getCurrentPage() + 1);
        }
    }
}
