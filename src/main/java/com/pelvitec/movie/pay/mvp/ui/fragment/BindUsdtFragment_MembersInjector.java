package com.pelvitec.movie.pay.mvp.ui.fragment;

import dagger.MembersInjector;

/**
 * Dagger members injector type for BindUsdtFragment; no members declared here.
 */
public final class BindUsdtFragment_MembersInjector implements MembersInjector<BindUsdtFragment> {

}
