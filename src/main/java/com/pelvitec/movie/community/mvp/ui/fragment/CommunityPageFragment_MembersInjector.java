/*
 * Meets Dagger's MembersInjector contract for CommunityPageFragment; injectMembers assigns nothing
 * to the instance.
 */
package com.pelvitec.movie.community.mvp.ui.fragment;

import dagger.MembersInjector;

public final class CommunityPageFragment_MembersInjector implements MembersInjector<CommunityPageFragment> {

    @Override
    public void injectMembers(CommunityPageFragment instance) {
        // No members to inject.
    }
}
