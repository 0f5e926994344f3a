/*
 * The view gets its rank list through initView; the model declares no calls, so the list is handed
 * in from outside.
 */
package com.pelvitec.movie.search.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelvitec.movie.commonservice.search.bean.RankInfo;

import java.util.List;

/**
 * One page of the hot-rank pager.
 */
public interface SearchHotContract {

    interface View extends IView {
        void initView(List<RankInfo> list);
    }

    interface Model extends IModel {
    }
}
