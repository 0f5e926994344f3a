package com.pelvitec.movie.pay.mvp.ui.fragment;

import dagger.MembersInjector;

/**
 * Dagger members injector type for BindBankNewFragment; no members declared here.
 */
public final class BindBankNewFragment_MembersInjector implements MembersInjector<BindBankNewFragment> {

  // The component sets what this class needs itself, so this does nothing.
  @Override
  public void injectMembers(BindBankNewFragment instance) {
  }
}
