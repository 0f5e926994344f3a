/*
 * Satisfies Dagger's MembersInjector contract for CommunityApplyMovieFragment; injectMembers
 * leaves the given fragment untouched.
 */
package com.pelvitec.movie.community.mvp.ui.fragment;

import dagger.MembersInjector;

public final class CommunityApplyMovieFragment_MembersInjector implements MembersInjector<CommunityApplyMovieFragment> {

    @Override
    public void injectMembers(CommunityApplyMovieFragment instance) {
        // No members to inject.
    }
}
