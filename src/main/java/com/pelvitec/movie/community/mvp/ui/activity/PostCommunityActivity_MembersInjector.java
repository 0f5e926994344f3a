/*
 * Meets Dagger's MembersInjector contract for PostCommunityActivity; injectMembers assigns nothing
 * to the instance.
 */
package com.pelvitec.movie.community.mvp.ui.activity;

import dagger.MembersInjector;

public final class PostCommunityActivity_MembersInjector implements MembersInjector<PostCommunityActivity> {

    @Override
    public void injectMembers(PostCommunityActivity instance) {
        // No members to inject.
    }
}
