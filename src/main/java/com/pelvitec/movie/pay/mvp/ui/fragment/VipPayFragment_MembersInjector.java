/*
 * Injects no members into VipPayFragment; injectMembers leaves the instance unchanged.
 */
package com.pelvitec.movie.pay.mvp.ui.fragment;

import dagger.MembersInjector;

public final class VipPayFragment_MembersInjector implements MembersInjector<VipPayFragment> {

    @Override
    public void injectMembers(VipPayFragment instance) {
    }


}
