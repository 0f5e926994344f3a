/*
 * Dagger members injector for SearchFilterPresenter; its injectMembers sets no fields.
 */
package com.pelvitec.movie.home.mvp.presenter;

import dagger.MembersInjector;

public final class SearchFilterPresenter_MembersInjector implements MembersInjector<SearchFilterPresenter> {
    public void injectMembers(SearchFilterPresenter searchFilterPresenter) {
    }

}
