/*
 * Satisfies Dagger's MembersInjector contract for CommunityApplyMovieDetailActivity with a method
 * that leaves the passed instance unchanged.
 */
package com.pelvitec.movie.community.mvp.ui.activity;

import dagger.MembersInjector;

public final class CommunityApplyMovieDetailActivity_MembersInjector implements MembersInjector<CommunityApplyMovieDetailActivity> {

    @Override
    public void injectMembers(CommunityApplyMovieDetailActivity instance) {
        // No members to inject.
    }
}
