package com.pelvitec.movie.user.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelvitec.movie.commonservice.user.bean.OrderPaymentp;

import java.util.List;

/**
 * The orders to pick for a feedback: the first page replaces the list, later pages append.
 */
public interface FeedBackOrderContract {

    interface View extends IView {
        void addHeader(android.view.View headView);
        void setData(List<OrderPaymentp> data);
        void addData(List<OrderPaymentp> data);
        void addFooter(android.view.View footerView);
        void showError();
    }

    interface Model extends IModel {
    }
}
