/*
 * The View takes a first list of raw items, a further list and an error state; the Model is empty.
 */
package com.pelvitec.movie.user.mvp.contract;


import java.util.List;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface UserMessageContract {

    interface View extends IView {
        void setData(List _list);
        void setMoreData(List _list);
        void showError();
    }

    interface Model extends IModel {
    }
}
