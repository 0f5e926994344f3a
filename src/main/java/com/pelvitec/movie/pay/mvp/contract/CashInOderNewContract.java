/*
 * Declares the view and model of a paged record screen. The view shows balance, unused income and
 * info text, a time and a filter label, and loading, error, empty and no-more states. The model
 * fetches one page of exchange records for each BasePageReq.
 */
package com.pelvitec.movie.pay.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.pay.mvp.model.entity.req.MultiTypePayData;
import io.reactivex.Observable;
import java.util.List;

/**
 * The CashInOderNew screen: what its model fetches and what its presenter shows.
 */
public interface CashInOderNewContract {
    interface View extends IView {
        void setBalance(String balance);

        void setUnUseIncome(String unUseIncome);

        void setInfo(String info);

        void setLoading();

        void setError();

        /**
         * Reports how many items the view currently holds.
         */
        int getDataSize();

        void finishRefresh();

        void finishLoadMore();

        void setEmpty();

        /**
         * setData and addData both take MultiTypePayData lists, the only list type the view
         * accepts.
         */
        void setData(List<MultiTypePayData> list);

        void addData(List<MultiTypePayData> list);

        void setNoMore();

        /**
         * Asks the view whether the given month is already among the items it holds.
         */
        boolean isExistMonth(int month);

        void clearData();

        void setTime(String time);

        void setFilterText(String text);
    }

    interface Model extends IModel {
        /**
         * Returns a raw Observable, so the presenter has to know the item type it receives.
         */
        Observable findExchangeRecord(BasePageReq basePageReq);
    }
}
