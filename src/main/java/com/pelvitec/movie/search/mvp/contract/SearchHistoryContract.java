/*
 * The view shows or hides each of three parts (history, popular words and rank info) through a
 * show/hide pair, and receives rank lists keyed by Integer. The model's only call fetches the
 * popular words.
 */
package com.pelvitec.movie.search.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.search.bean.RankInfo;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The search landing page: saved history, the words searched most in the last 7 days, the rank tabs.
 */
public interface SearchHistoryContract {

    interface View extends IView {
        void getTagDataSuccess(Map<Integer, List<RankInfo>> tagData);

        void showHistoryData(LinkedList<String> data);

        void hideHistoryData();

        void showSearchData(LinkedList<String> data);

        void hideSearchData();

        void showRankInfo();

        void hideRankInfo();
    }

    interface Model extends IModel {
        /**
         * SearchHistoryModel sends this through Api with HBaseModel's base request.
         */
        Observable<BaseRep<LinkedList<String>>> querySearchBy7Days();
    }
}
