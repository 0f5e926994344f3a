/*
 * Presenter for the history screen. Its only work is to pass the int posted on the
 * defualt_history_status event-bus tag to the view's setRefresh.
 */
package com.pelvitec.movie.user.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.user.mvp.contract.MyHistoryContract;

import org.simple.eventbus.Subscriber;

@FragmentScope
public class MyHistoryPresenter extends HLWBasePresenter<MyHistoryContract.Model, MyHistoryContract.View> {

    public MyHistoryPresenter(MyHistoryContract.Model model, MyHistoryContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The tag must match the posting side exactly, spelling included.
     */
    @Subscriber(tag = "defualt_history_status")
    public void setDefualtStatus(int type) {
        mRootView.setRefresh(type);
    }

}
