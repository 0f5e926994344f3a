package com.pelvitec.movie.pay.mvp.ui.fragment;

import dagger.MembersInjector;

/**
 * Dagger members injector type for BindVNBankFragment; no members declared here.
 */
public final class BindVNBankFragment_MembersInjector implements MembersInjector<BindVNBankFragment> {

  // The component sets what this class needs itself, so this does nothing.
  @Override
  public void injectMembers(BindVNBankFragment instance) {
  }
}
