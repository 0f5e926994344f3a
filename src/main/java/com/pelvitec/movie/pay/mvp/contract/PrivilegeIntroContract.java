package com.pelvitec.movie.pay.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.pelvitec.movie.common.mvp.IPageView;
import com.pelvitec.movie.pay.mvp.model.entity.rep.PrivilegeIntro;
import io.reactivex.Observable;

/**
 * The PrivilegeIntro screen: what its model fetches and what its presenter shows.
 */
public interface PrivilegeIntroContract {
    interface View extends IPageView {
    }

    interface Model extends IModel {
        Observable getVipAuthList();
    }
}
