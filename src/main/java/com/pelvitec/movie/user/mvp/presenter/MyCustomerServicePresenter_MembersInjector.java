/*
 * Dagger member injector for MyCustomerServicePresenter. Its injectMembers leaves the instance
 * unchanged, since the factory sets the base fields through HLWBasePresenter_MembersInjector.
 */
package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

/**
 * ================================================
 * Modify 这个类是给 {@link MyCustomerServicePresenter} 提供注入方法的
 *
 * @see MyCustomerServicePresenter
 * <p>
 * ================================================
 */
public final class MyCustomerServicePresenter_MembersInjector implements MembersInjector<MyCustomerServicePresenter> {
  public MyCustomerServicePresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(MyCustomerServicePresenter instance) {
  }
}
