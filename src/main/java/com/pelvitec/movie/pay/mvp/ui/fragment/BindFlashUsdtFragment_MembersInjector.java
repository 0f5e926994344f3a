package com.pelvitec.movie.pay.mvp.ui.fragment;

import dagger.MembersInjector;

/**
 * Dagger members injector type for BindFlashUsdtFragment; no members declared here.
 */
public final class BindFlashUsdtFragment_MembersInjector implements MembersInjector<BindFlashUsdtFragment> {

  // The component sets what this class needs itself, so this does nothing.
  @Override
  public void injectMembers(BindFlashUsdtFragment instance) {
  }
}
