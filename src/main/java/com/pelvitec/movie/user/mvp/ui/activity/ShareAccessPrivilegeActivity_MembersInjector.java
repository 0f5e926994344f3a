/*
 * Dagger members injector for ShareAccessPrivilegeActivity that has no fields to set: create
 * returns a new injector and injectMembers leaves the activity unchanged.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

@SuppressWarnings("all")
public final class ShareAccessPrivilegeActivity_MembersInjector implements MembersInjector<ShareAccessPrivilegeActivity> {


    public ShareAccessPrivilegeActivity_MembersInjector() {
    }

    public static MembersInjector<ShareAccessPrivilegeActivity> create(
    ) {
        return new ShareAccessPrivilegeActivity_MembersInjector();
    }

    @Override
    public void injectMembers(ShareAccessPrivilegeActivity instance) {
    }
}
