/*
 * Dagger members injector for ApplyMovieSearchPresenter; its injectMembers leaves the given
 * instance unchanged.
 */
package com.pelvitec.movie.search.mvp.presenter;

import dagger.MembersInjector;

public final class ApplyMovieSearchPresenter_MembersInjector implements MembersInjector<ApplyMovieSearchPresenter> {

    @Override
    public void injectMembers(ApplyMovieSearchPresenter instance) {

    }
}
