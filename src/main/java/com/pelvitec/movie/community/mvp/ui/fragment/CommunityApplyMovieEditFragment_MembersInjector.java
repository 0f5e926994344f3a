/*
 * Satisfies Dagger's MembersInjector contract for CommunityApplyMovieEditFragment with a method
 * that leaves the passed instance unchanged.
 */
package com.pelvitec.movie.community.mvp.ui.fragment;

import dagger.MembersInjector;

public final class CommunityApplyMovieEditFragment_MembersInjector implements MembersInjector<CommunityApplyMovieEditFragment> {

    @Override
    public void injectMembers(CommunityApplyMovieEditFragment instance) {
        // No members to inject.
    }
}
