/*
 * Meets Dagger's MembersInjector contract for FushMovieActivity; injectMembers assigns nothing to
 * the instance.
 */
package com.pelvitec.movie.community.mvp.ui.activity;

import dagger.MembersInjector;

public final class FushMovieActivity_MembersInjector implements MembersInjector<FushMovieActivity> {

    @Override
    public void injectMembers(FushMovieActivity instance) {
        // No members to inject.
    }
}
