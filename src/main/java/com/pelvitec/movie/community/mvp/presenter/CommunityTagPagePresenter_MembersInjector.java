/*
 * No-op member injector: injectMembers returns without changing the presenter passed in.
 */
package com.pelvitec.movie.community.mvp.presenter;

import dagger.MembersInjector;

public final class CommunityTagPagePresenter_MembersInjector
		implements
			MembersInjector<CommunityTagPagePresenter> {
	@Override
	public void injectMembers(CommunityTagPagePresenter instance) {
	}
}
