/*
 * Dagger members injector for SearchFilterPresenter; injectMembers leaves the given instance
 * unchanged.
 */
package com.pelvitec.movie.search.mvp.presenter;

import dagger.MembersInjector;

public final class SearchFilterPresenter_MembersInjector implements MembersInjector<SearchFilterPresenter> {

    @Override
    public void injectMembers(SearchFilterPresenter instance) {

    }
}
