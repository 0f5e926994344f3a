/*
 * Satisfies Dagger's MembersInjector contract for MyApplyMovieMainActivity; injectMembers leaves
 * the given activity untouched.
 */
package com.pelvitec.movie.community.mvp.ui.activity;

import dagger.MembersInjector;

public final class MyApplyMovieMainActivity_MembersInjector implements MembersInjector<MyApplyMovieMainActivity> {

    @Override
    public void injectMembers(MyApplyMovieMainActivity instance) {
        // No members to inject.
    }
}
