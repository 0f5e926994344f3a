package com.pelvitec.movie.pay.mvp.ui.fragment;

import dagger.MembersInjector;

/**
 * Dagger members injector type for BindUsdtFragment; no members declared here.
 */
public final class BindUsdtFragment_MembersInjector implements MembersInjector<BindUsdtFragment> {

  // The component sets what this class needs itself, so this does nothing.
  @Override
  public void injectMembers(BindUsdtFragment instance) {
  }
}
