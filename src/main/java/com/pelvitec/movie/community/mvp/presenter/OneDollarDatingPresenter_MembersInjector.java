/*
 * Member injector whose injectMembers leaves the given presenter unchanged and returns at once.
 */
package com.pelvitec.movie.community.mvp.presenter;

import dagger.MembersInjector;

public final class OneDollarDatingPresenter_MembersInjector
		implements
			MembersInjector<OneDollarDatingPresenter> {
	@Override
	public void injectMembers(OneDollarDatingPresenter instance) {
	}
}
