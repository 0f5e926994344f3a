/*
 * Meets Dagger's MembersInjector contract for CommunityEditFragment; injectMembers assigns nothing
 * to the instance.
 */
package com.pelvitec.movie.community.mvp.ui.fragment;

import dagger.MembersInjector;

public final class CommunityEditFragment_MembersInjector implements MembersInjector<CommunityEditFragment> {

    @Override
    public void injectMembers(CommunityEditFragment instance) {
        // No members to inject.
    }
}
