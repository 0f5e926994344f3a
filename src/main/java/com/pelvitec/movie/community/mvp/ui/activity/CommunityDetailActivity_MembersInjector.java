/*
 * Satisfies Dagger's MembersInjector contract for CommunityDetailActivity; injectMembers leaves
 * the given instance exactly as it was.
 */
package com.pelvitec.movie.community.mvp.ui.activity;

import dagger.MembersInjector;

public final class CommunityDetailActivity_MembersInjector implements MembersInjector<CommunityDetailActivity> {

    @Override
    public void injectMembers(CommunityDetailActivity instance) {
        // No members to inject.
    }
}
