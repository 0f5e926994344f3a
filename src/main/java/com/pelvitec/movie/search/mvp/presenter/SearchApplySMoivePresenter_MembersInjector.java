/*
 * Dagger members injector for SearchApplySMoivePresenter; its injectMembers leaves the instance
 * untouched.
 */
package com.pelvitec.movie.search.mvp.presenter;

import dagger.MembersInjector;

public final class SearchApplySMoivePresenter_MembersInjector implements MembersInjector<SearchApplySMoivePresenter> {

    @Override
    public void injectMembers(SearchApplySMoivePresenter instance) {

    }
}
