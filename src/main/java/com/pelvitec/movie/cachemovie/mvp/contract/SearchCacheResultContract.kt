/*
 * Defines what the search result screen shows: data visibility, the current sort label and paging
 * from IPageView.
 */
package com.pelvitec.movie.cachemovie.mvp.contract

import com.jess.arms.mvp.IModel
import com.pelvitec.movie.common.mvp.IPageView

interface SearchCacheResultContract{

    interface View: IPageView{

        fun showData(show:Boolean);
        fun showSortType(sortType:String);

    }

    interface Model: IModel{

    }
}
