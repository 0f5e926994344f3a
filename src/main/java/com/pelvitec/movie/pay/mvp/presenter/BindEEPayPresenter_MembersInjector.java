/*
 * Meets the MembersInjector contract for BindEEPayPresenter; injectMembers leaves the instance
 * untouched.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import dagger.MembersInjector;

public final class BindEEPayPresenter_MembersInjector implements MembersInjector<BindEEPayPresenter> {
    @Override
    public void injectMembers(BindEEPayPresenter instance) {
    }
}
