/*
 * Dagger member injector for MyCustomerServiceFragment; injectMembers leaves the instance
 * unchanged.
 */
package com.pelvitec.movie.user.mvp.ui.fragment;

import dagger.MembersInjector;

public final class MyCustomerServiceFragment_MembersInjector
    implements MembersInjector<MyCustomerServiceFragment> {
  @Override
  public void injectMembers(MyCustomerServiceFragment instance) {}
}
