/*
 * Satisfies Dagger's MembersInjector contract for CommunityPreviewActivity; injectMembers leaves
 * the given activity untouched.
 */
package com.pelvitec.movie.community.mvp.ui.activity;

import dagger.MembersInjector;

public final class CommunityPreviewActivity_MembersInjector implements MembersInjector<CommunityPreviewActivity> {

    @Override
    public void injectMembers(CommunityPreviewActivity instance) {
        // No members to inject.
    }
}
