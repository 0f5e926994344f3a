package com.pelvitec.movie.pay.mvp.model.data;

import com.pelvitec.movie.commonservice.pay.bean.req.AccountRecordq;

import java.util.List;

/**
 * The state of the account detail list's requests: the page to load next, the chosen month and
 * income type, and how the next answer is shown (refresh or append, with or without loading).
 */
public class AccountRequestBuilder {

    private List<String> monthList;
    private Integer month = 0;
    private Integer incomeType;
    private int currentPage = 1;
    private boolean refresh;
    private boolean showLoading;
    private boolean timeFilter;

    /** The request of the next page; a refresh starts again at page 1. */
    public AccountRecordq build() {
        if (refresh) {
            currentPage = 1;
        }
        AccountRecordq q = new AccountRecordq();
        if (month != null && month > 0 && monthList != null && month <= monthList.size()) {
            q.setMonth(monthList.get(month - 1));
        }
        q.setIncomeType(incomeType);
        return q;
    }

    /** Back to no filter: all months, all types, first page. */
    public AccountRequestBuilder clearData() {
        month = 0;
        incomeType = null;
        timeFilter = false;
        refresh = true;
        showLoading = true;
        currentPage = 1;
        return this;
    }

    public AccountRequestBuilder setMonthList(List<String> monthList) {
        this.monthList = monthList;
        return this;
    }

    public AccountRequestBuilder setMonth(Integer month) {
        this.month = month;
        return this;
    }

    public AccountRequestBuilder setIncomeType(Integer incomeType) {
        this.incomeType = incomeType;
        return this;
    }

    public AccountRequestBuilder setRefresh(boolean refresh) {
        this.refresh = refresh;
        return this;
    }

    public AccountRequestBuilder setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        return this;
    }

    public AccountRequestBuilder setTimeFilter(boolean timeFilter) {
        this.timeFilter = timeFilter;
        return this;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public boolean isTimeFilter() {
        return timeFilter;
    }
}
