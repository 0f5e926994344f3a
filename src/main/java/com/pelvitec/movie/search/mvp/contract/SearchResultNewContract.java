package com.pelvitec.movie.search.mvp.contract;

import android.os.Bundle;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * The search result page: one tab a kind of result.
 */
public interface SearchResultNewContract {

    interface View extends IView {
        void showTitle(Bundle bundle);

        void bindViewPager();
    }

    interface Model extends IModel {
    }
}
