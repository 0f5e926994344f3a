/*
 * Member injector for LocalPlayerPresenter; injectMembers leaves the instance unchanged, because
 * the factory sets the fields.
 */
package com.pelvitec.movie.player.mvp.presenter;

import dagger.MembersInjector;

public final class LocalPlayerPresenter_MembersInjector implements MembersInjector<LocalPlayerPresenter> {
    @Override
    public void injectMembers(LocalPlayerPresenter instance) {

    }

}
