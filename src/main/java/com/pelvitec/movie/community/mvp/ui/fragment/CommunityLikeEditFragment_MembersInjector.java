/*
 * Satisfies Dagger's MembersInjector contract for CommunityLikeEditFragment; injectMembers leaves
 * the given fragment untouched.
 */
package com.pelvitec.movie.community.mvp.ui.fragment;

import dagger.MembersInjector;

public final class CommunityLikeEditFragment_MembersInjector implements MembersInjector<CommunityLikeEditFragment> {

    @Override
    public void injectMembers(CommunityLikeEditFragment instance) {
        // No members to inject.
    }
}
