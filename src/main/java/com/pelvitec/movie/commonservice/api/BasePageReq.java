package com.pelvitec.movie.commonservice.api;

import java.util.Map;

/**
 * Paged request envelope: page number and size beside the payload, or a cursor map for
 * cursor-paged lists.
 */
public class BasePageReq<T> extends BaseReq<T> {

    private static final long serialVersionUID = 1L;

    private int currentPage;

    private int pageSize;

    private Map<String, Object> nextCursorMap;

    public BasePageReq() {
    }

    public BasePageReq(T data) {
        super(data);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /** Moves on to the next page. */
    public void next() {
        currentPage++;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public Map<String, Object> getNextCursorMap() {
        return nextCursorMap;
    }

    public void setNextCursorMap(Map<String, Object> nextCursorMap) {
        this.nextCursorMap = nextCursorMap;
    }
}
