package com.pelvitec.movie.content.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.content.mvp.contract.MyCollectContract;

/**
 * The likes screen keeps its tabs and edit state in the fragment; the presenter has no requests.
 */
@FragmentScope
public class MyCollectPresenter extends HLWBasePresenter<MyCollectContract.Model, MyCollectContract.View> {

    public MyCollectPresenter(MyCollectContract.View rootView) {
        super(null, rootView);
    }
}
