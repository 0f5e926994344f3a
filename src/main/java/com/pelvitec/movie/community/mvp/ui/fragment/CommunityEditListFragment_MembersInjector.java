/*
 * Satisfies Dagger's MembersInjector contract for CommunityEditListFragment; injectMembers leaves
 * the given fragment untouched.
 */
package com.pelvitec.movie.community.mvp.ui.fragment;

import dagger.MembersInjector;

public final class CommunityEditListFragment_MembersInjector implements MembersInjector<CommunityEditListFragment> {

    @Override
    public void injectMembers(CommunityEditListFragment instance) {
        // No members to inject.
    }
}
