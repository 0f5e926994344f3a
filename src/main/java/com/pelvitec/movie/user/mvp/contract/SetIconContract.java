/*
 * The View is told, by list position, which icon to draw as normal and which as selected; the
 * Model is empty.
 */
package com.pelvitec.movie.user.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Choosing the app's launcher icon.
 */
public interface SetIconContract {

    interface View extends IView {
        void setNormalIcon(int position);

        void setSelectIcon(int position);
    }

    interface Model extends IModel {
    }
}
