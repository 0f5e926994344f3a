/*
 * Dagger member injector for MyHistoryPresenter. injectMembers does nothing to the instance, as
 * the factory fills the base fields via HLWBasePresenter_MembersInjector.
 */
package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

/**
 * ================================================
 * Modify 这个类是给 {@link MyHistoryPresenter} 提供注入方法的
 *
 * @see MyHistoryPresenter
 * <p>
 * ================================================
 */
public final class MyHistoryPresenter_MembersInjector implements MembersInjector<MyHistoryPresenter> {
  public MyHistoryPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(MyHistoryPresenter instance) {
  }
}
