/*
 * The View takes a first list, a further list and an error state, with raw List types; the Model
 * is empty.
 */
package com.pelvitec.movie.user.mvp.contract;


import java.util.List;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface SystemMessageContract {

    interface View extends IView {
        void setData(List _list);
        void showError();
        void setMoreData(List _list);
    }

    interface Model extends IModel {
    }
}
