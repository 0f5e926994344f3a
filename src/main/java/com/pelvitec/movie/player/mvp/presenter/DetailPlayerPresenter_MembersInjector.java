/*
 * Member injector for DetailPlayerPresenter; injectMembers makes no change, because the factory
 * fills the inherited fields.
 */
package com.pelvitec.movie.player.mvp.presenter;

import dagger.MembersInjector;

public final class DetailPlayerPresenter_MembersInjector implements MembersInjector<DetailPlayerPresenter> {
    @Override
    public void injectMembers(DetailPlayerPresenter instance) {

    }

}
