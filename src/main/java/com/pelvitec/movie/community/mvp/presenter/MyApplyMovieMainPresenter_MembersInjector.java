/*
 * Member injector that does nothing: injectMembers leaves the supplied presenter exactly as it
 * was.
 */
package com.pelvitec.movie.community.mvp.presenter;

import dagger.MembersInjector;

public final class MyApplyMovieMainPresenter_MembersInjector
		implements
			MembersInjector<MyApplyMovieMainPresenter> {
	@Override
	public void injectMembers(MyApplyMovieMainPresenter instance) {
	}
}
