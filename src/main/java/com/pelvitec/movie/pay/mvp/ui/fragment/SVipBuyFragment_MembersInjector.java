package com.pelvitec.movie.pay.mvp.ui.fragment;

import dagger.MembersInjector;

/**
 * Dagger members injector type for SVipBuyFragment; no members declared here.
 */
public final class SVipBuyFragment_MembersInjector implements MembersInjector<SVipBuyFragment> {

  // The component sets what this class needs itself, so this does nothing.
  @Override
  public void injectMembers(SVipBuyFragment instance) {
  }
}
