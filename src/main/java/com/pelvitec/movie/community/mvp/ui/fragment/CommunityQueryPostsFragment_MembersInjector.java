/*
 * Satisfies Dagger's MembersInjector contract for CommunityQueryPostsFragment; injectMembers
 * leaves the given fragment untouched.
 */
package com.pelvitec.movie.community.mvp.ui.fragment;

import dagger.MembersInjector;

public final class CommunityQueryPostsFragment_MembersInjector implements MembersInjector<CommunityQueryPostsFragment> {

    @Override
    public void injectMembers(CommunityQueryPostsFragment instance) {
        // No members to inject.
    }
}
