/*
 * Satisfies Dagger's MembersInjector contract for CommunityApplyMovieEditItemFragment with a
 * method that leaves the passed instance unchanged.
 */
package com.pelvitec.movie.community.mvp.ui.fragment;

import dagger.MembersInjector;

public final class CommunityApplyMovieEditItemFragment_MembersInjector implements MembersInjector<CommunityApplyMovieEditItemFragment> {

    @Override
    public void injectMembers(CommunityApplyMovieEditItemFragment instance) {
        // No members to inject.
    }
}
