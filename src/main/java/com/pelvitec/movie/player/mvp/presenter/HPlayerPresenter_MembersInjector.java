/*
 * Member injector for HPlayerPresenter; injectMembers leaves the instance unchanged, because the
 * factory sets the fields.
 */
package com.pelvitec.movie.player.mvp.presenter;

import dagger.MembersInjector;

public final class HPlayerPresenter_MembersInjector implements MembersInjector<HPlayerPresenter> {
    @Override
    public void injectMembers(HPlayerPresenter instance) {

    }

}
