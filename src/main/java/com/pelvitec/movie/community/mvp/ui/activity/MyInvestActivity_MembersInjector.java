/*
 * Meets Dagger's MembersInjector contract for MyInvestActivity; injectMembers assigns nothing to
 * the instance.
 */
package com.pelvitec.movie.community.mvp.ui.activity;

import dagger.MembersInjector;

public final class MyInvestActivity_MembersInjector implements MembersInjector<MyInvestActivity> {

    @Override
    public void injectMembers(MyInvestActivity instance) {
        // No members to inject.
    }
}
