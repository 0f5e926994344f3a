/*
 * Meets Dagger's MembersInjector contract for HPlayerFragment but injects nothing, since
 * injectMembers is empty.
 */
package com.pelvitec.movie.player.mvp.ui.fragment;

import dagger.MembersInjector;

public final class HPlayerFragment_MembersInjector implements MembersInjector<HPlayerFragment> {
    public HPlayerFragment_MembersInjector() {
    }

    @Override
    public void injectMembers(HPlayerFragment instance) {
    }
}
