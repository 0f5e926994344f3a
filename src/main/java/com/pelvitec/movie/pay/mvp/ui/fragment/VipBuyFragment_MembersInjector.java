/*
 * Injects no members into VipBuyFragment; injectMembers leaves the instance unchanged.
 */
package com.pelvitec.movie.pay.mvp.ui.fragment;

import dagger.MembersInjector;

public final class VipBuyFragment_MembersInjector implements MembersInjector<VipBuyFragment> {

    @Override
    public void injectMembers(VipBuyFragment instance) {
    }
}
