/*
 * Meets Dagger's MembersInjector contract for StoryMenuPresenter; its factory already injects the
 * base-presenter dependencies.
 */
package com.pelvitec.movie.community.mvp.presenter;

import dagger.MembersInjector;

public final class StoryMenuPresenter_MembersInjector implements MembersInjector<StoryMenuPresenter> {

    @Override
    public void injectMembers(StoryMenuPresenter instance) {
        // No members to inject.
    }
}
