/*
 * injectMembers has an empty body, so the presenter passed in is not modified.
 */
package com.pelvitec.movie.community.mvp.presenter;

import dagger.MembersInjector;

public final class MyInvestPresenter_MembersInjector
		implements
			MembersInjector<MyInvestPresenter> {
	@Override
	public void injectMembers(MyInvestPresenter instance) {
	}
}
