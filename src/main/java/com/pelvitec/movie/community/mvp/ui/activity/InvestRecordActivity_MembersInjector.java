/*
 * Meets Dagger's MembersInjector contract for InvestRecordActivity; injectMembers assigns nothing
 * to the instance.
 */
package com.pelvitec.movie.community.mvp.ui.activity;

import dagger.MembersInjector;

public final class InvestRecordActivity_MembersInjector implements MembersInjector<InvestRecordActivity> {

    @Override
    public void injectMembers(InvestRecordActivity instance) {
        // No members to inject.
    }
}
