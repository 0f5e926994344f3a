/*
 * Meets Dagger's MembersInjector contract for CommunityFragment; injectMembers assigns nothing to
 * the instance.
 */
package com.pelvitec.movie.community.mvp.ui.fragment;

import dagger.MembersInjector;

public final class CommunityFragment_MembersInjector implements MembersInjector<CommunityFragment> {

    @Override
    public void injectMembers(CommunityFragment instance) {
        // No members to inject.
    }
}
