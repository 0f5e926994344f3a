/*
 * Member injector for BasePlayerPresenter; injectMembers leaves the instance untouched, because
 * the factory sets the inherited fields.
 */
package com.pelvitec.movie.player.mvp.presenter;

import dagger.MembersInjector;

public final class BasePlayerPresenter_MembersInjector implements MembersInjector<BasePlayerPresenter> {
    @Override
    public void injectMembers(BasePlayerPresenter instance) {

    }

}
