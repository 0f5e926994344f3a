package com.pelvitec.movie.agent.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.agent.mvp.contract.GameCenterNewMainContract;
import com.pelvitec.movie.common.base.HLWBasePresenter;

/**
 * The game centre screen's presenter: the fragment it holds does the work.
 */
@ActivityScope
public class GameCenterNewMainPresenter extends HLWBasePresenter<GameCenterNewMainContract.Model, GameCenterNewMainContract.View> {

    public GameCenterNewMainPresenter(GameCenterNewMainContract.Model model, GameCenterNewMainContract.View rootView) {
        super(model, rootView);
    }
}
