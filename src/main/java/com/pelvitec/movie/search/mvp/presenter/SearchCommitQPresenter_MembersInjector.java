/*
 * Dagger members injector for SearchCommitQPresenter whose injectMembers leaves the instance as it
 * is.
 */
package com.pelvitec.movie.search.mvp.presenter;

import dagger.MembersInjector;

public final class SearchCommitQPresenter_MembersInjector implements MembersInjector<SearchCommitQPresenter> {

    @Override
    public void injectMembers(SearchCommitQPresenter instance) {

    }
}
