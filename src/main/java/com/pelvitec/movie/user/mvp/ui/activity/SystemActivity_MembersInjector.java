/*
 * Dagger members injector for SystemActivity that has nothing to set: create returns a new
 * injector and injectMembers leaves the activity as it is.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

@SuppressWarnings("all")
public final class SystemActivity_MembersInjector implements MembersInjector<SystemActivity> {


    public SystemActivity_MembersInjector() {
    }

    public static MembersInjector<SystemActivity> create() {
        return new SystemActivity_MembersInjector();
    }


    @Override
    public void injectMembers(SystemActivity instance) {
    }
}
