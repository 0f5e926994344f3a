/*
 * Dagger members injector for SearchApplyLongMoivePresenter; injectMembers does nothing to the
 * given instance.
 */
package com.pelvitec.movie.search.mvp.presenter;

import dagger.MembersInjector;

public final class SearchApplyLongMoivePresenter_MembersInjector implements MembersInjector<SearchApplyLongMoivePresenter> {

    @Override
    public void injectMembers(SearchApplyLongMoivePresenter instance) {
    }
}
