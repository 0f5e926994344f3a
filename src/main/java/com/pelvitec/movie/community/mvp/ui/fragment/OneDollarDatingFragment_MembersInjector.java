/*
 * Satisfies Dagger's MembersInjector contract for OneDollarDatingFragment; injectMembers leaves
 * the given fragment untouched.
 */
package com.pelvitec.movie.community.mvp.ui.fragment;

import dagger.MembersInjector;

public final class OneDollarDatingFragment_MembersInjector implements MembersInjector<OneDollarDatingFragment> {

    @Override
    public void injectMembers(OneDollarDatingFragment instance) {
        // No members to inject.
    }
}
