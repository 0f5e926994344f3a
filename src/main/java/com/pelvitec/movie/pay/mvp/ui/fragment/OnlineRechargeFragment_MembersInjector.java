package com.pelvitec.movie.pay.mvp.ui.fragment;

import dagger.MembersInjector;

/**
 * Dagger members injector type for OnlineRechargeFragment; no members declared here.
 */
public final class OnlineRechargeFragment_MembersInjector implements MembersInjector<OnlineRechargeFragment> {

}
