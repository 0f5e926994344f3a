/*
 * A view for feedback lists that takes a first page, later pages, a refresh and an error state;
 * the model is empty.
 */
package com.pelvitec.movie.user.mvp.contract;


import java.util.List;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface FeedBackContract {

    interface View extends IView {
        void setData(List data);
        void showError();
        void refreshData();
        void setMoreData(List data);
    }

    interface Model extends IModel {
    }
}
