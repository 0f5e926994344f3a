/*
 * Meets Dagger's MembersInjector contract for CommunityHomeActivity; injectMembers assigns nothing
 * to the instance.
 */
package com.pelvitec.movie.community.mvp.ui.activity;

import dagger.MembersInjector;

public final class CommunityHomeActivity_MembersInjector implements MembersInjector<CommunityHomeActivity> {

    @Override
    public void injectMembers(CommunityHomeActivity instance) {
        // No members to inject.
    }
}
