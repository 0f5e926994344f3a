/*
 * Implements MembersInjector for IncomeRecordPresenter with a no-argument constructor and an
 * injectMembers that sets nothing, so calling it leaves the presenter unchanged.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import dagger.MembersInjector;

/**
 * ================================================
 * {@link MembersInjector} 实现类,标准实现
 * ================================================
 */
@SuppressWarnings("MissingSuperCall")
public final class IncomeRecordPresenter_MembersInjector implements MembersInjector<IncomeRecordPresenter> {

  public IncomeRecordPresenter_MembersInjector() { }

  @Override
  public void injectMembers(IncomeRecordPresenter instance) {
    ;
  }

}
