/*
 * injectMembers performs no work and leaves the given presenter as it was.
 */
package com.pelvitec.movie.community.mvp.presenter;

import dagger.MembersInjector;

public final class FushMoviePresenter_MembersInjector
		implements
			MembersInjector<FushMoviePresenter> {
	@Override
	public void injectMembers(FushMoviePresenter instance) {
	}
}
