package com.pelvitec.movie.svideo.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelvitec.movie.commonservice.content.bean.PVideoPage;

import java.util.List;

/**
 * The "you may also like" list beside the short-video player (SvPlayerPresenter).
 */
public interface SvPlayerContract {

    interface View extends IView {
        void initLikeDataSuccess(List<PVideoPage> datas, boolean isRefresh);

        void initLikeDataError(String error);

        /** The collect state of the entry at this position changed. */
        void svCollect(int position);
    }

    interface Model extends IModel {
    }
}
