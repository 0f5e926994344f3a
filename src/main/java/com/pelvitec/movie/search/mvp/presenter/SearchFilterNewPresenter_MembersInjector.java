/*
 * Dagger members injector for SearchFilterNewPresenter; its injectMembers makes no change to the
 * instance.
 */
package com.pelvitec.movie.search.mvp.presenter;

import dagger.MembersInjector;

public final class SearchFilterNewPresenter_MembersInjector implements MembersInjector<SearchFilterNewPresenter> {

    @Override
    public void injectMembers(SearchFilterNewPresenter instance) {

    }
}
