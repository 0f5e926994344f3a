package com.pelvitec.movie.actress.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelvitec.movie.commonservice.actress.bean.PActress;

/**
 * One actress's intro with the button that likes her.
 */
public interface ActressInfoContract {

    interface View extends IView {
        void showAVIntro(PActress pActress);

        void collected();

        void cancelCollect();
    }

    interface Model extends IModel {
    }
}
