/*
 * Meets Dagger's MembersInjector contract for StoryMenuActivity; injectMembers assigns nothing to
 * the instance.
 */
package com.pelvitec.movie.community.mvp.ui.activity;

import dagger.MembersInjector;

public final class StoryMenuActivity_MembersInjector implements MembersInjector<StoryMenuActivity> {

    @Override
    public void injectMembers(StoryMenuActivity instance) {
        // No members to inject.
    }
}
