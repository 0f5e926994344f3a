/*
 * Satisfies Dagger's MembersInjector contract for CommunityTagDetailActivity; injectMembers leaves
 * the given activity untouched.
 */
package com.pelvitec.movie.community.mvp.ui.activity;

import dagger.MembersInjector;

public final class CommunityTagDetailActivity_MembersInjector implements MembersInjector<CommunityTagDetailActivity> {

    @Override
    public void injectMembers(CommunityTagDetailActivity instance) {
        // No members to inject.
    }
}
