/*
 * Meets Dagger's MembersInjector contract for PostCommunityPresenter; its factory already sets the
 * base-presenter dependencies.
 */
package com.pelvitec.movie.community.mvp.presenter;

import dagger.MembersInjector;

public final class PostCommunityPresenter_MembersInjector implements MembersInjector<PostCommunityPresenter> {

    @Override
    public void injectMembers(PostCommunityPresenter instance) {
        // No members to inject.
    }
}
