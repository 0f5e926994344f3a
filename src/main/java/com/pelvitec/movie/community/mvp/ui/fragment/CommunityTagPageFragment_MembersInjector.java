/*
 * Satisfies Dagger's MembersInjector contract for CommunityTagPageFragment; injectMembers leaves
 * the given fragment untouched.
 */
package com.pelvitec.movie.community.mvp.ui.fragment;

import dagger.MembersInjector;

public final class CommunityTagPageFragment_MembersInjector implements MembersInjector<CommunityTagPageFragment> {

    @Override
    public void injectMembers(CommunityTagPageFragment instance) {
        // No members to inject.
    }
}
