/*
 * Implements MembersInjector for BindUsdtPresenter with an empty injectMembers, so nothing is set.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import dagger.MembersInjector;

public final class BindUsdtPresenter_MembersInjector implements MembersInjector<BindUsdtPresenter> {
    @Override
    public void injectMembers(BindUsdtPresenter instance) {
    }
}
