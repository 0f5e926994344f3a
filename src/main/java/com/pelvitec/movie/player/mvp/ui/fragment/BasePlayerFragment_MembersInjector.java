/*
 * Dagger member injector for the player fragment; injectMembers has nothing to inject and leaves
 * the instance unchanged.
 */
package com.pelvitec.movie.player.mvp.ui.fragment;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

public final class BasePlayerFragment_MembersInjector<P extends IPresenter> implements MembersInjector<BasePlayerFragment<P>> {

   public BasePlayerFragment_MembersInjector() {
    }

    @Override
    public void injectMembers(BasePlayerFragment<P> instance) {
    }

}
