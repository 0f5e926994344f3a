/*
 * Member injector whose injectMembers leaves the given presenter untouched and returns at once.
 */
package com.pelvitec.movie.community.mvp.presenter;

import dagger.MembersInjector;

public final class CommunityTagDetailPresenter_MembersInjector
		implements
			MembersInjector<CommunityTagDetailPresenter> {
	@Override
	public void injectMembers(CommunityTagDetailPresenter instance) {
	}
}
