package com.pelvitec.movie.pay.mvp.ui.fragment;

import dagger.MembersInjector;

/**
 * Dagger members injector type for IncomeRecordFragment; no members declared here.
 */
public final class IncomeRecordFragment_MembersInjector implements MembersInjector<IncomeRecordFragment> {

  // The component sets what this class needs itself, so this does nothing.
  @Override
  public void injectMembers(IncomeRecordFragment instance) {
  }
}
