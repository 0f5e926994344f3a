package com.pelvitec.movie.pay.mvp.ui.fragment;

import dagger.MembersInjector;

/**
 * Dagger members injector type for BindAlipayNewFragment; no members declared here.
 */
public final class BindAlipayNewFragment_MembersInjector implements MembersInjector<BindAlipayNewFragment> {

  // The component sets what this class needs itself, so this does nothing.
  @Override
  public void injectMembers(BindAlipayNewFragment instance) {
  }
}
