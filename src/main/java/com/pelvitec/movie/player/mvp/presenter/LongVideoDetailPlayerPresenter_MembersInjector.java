/*
 * Member injector for LongVideoDetailPlayerPresenter; injectMembers makes no change, because the
 * factory fills the inherited fields.
 */
package com.pelvitec.movie.player.mvp.presenter;

import dagger.MembersInjector;

public final class LongVideoDetailPlayerPresenter_MembersInjector implements MembersInjector<LongVideoDetailPlayerPresenter> {
    @Override
    public void injectMembers(LongVideoDetailPlayerPresenter instance) {

    }

}
