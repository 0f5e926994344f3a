/*
 * Member injector whose injectMembers returns immediately and leaves the presenter unchanged.
 */
package com.pelvitec.movie.community.mvp.presenter;

import dagger.MembersInjector;

public final class InvestRecordPresenter_MembersInjector
		implements
			MembersInjector<InvestRecordPresenter> {
	@Override
	public void injectMembers(InvestRecordPresenter instance) {
	}
}
