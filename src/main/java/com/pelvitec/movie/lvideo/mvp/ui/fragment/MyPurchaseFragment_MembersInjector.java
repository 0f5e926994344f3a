/*
 * Dagger members injector for MyPurchaseFragment; injectMembers leaves the instance unchanged.
 */
package com.pelvitec.movie.lvideo.mvp.ui.fragment;

import dagger.MembersInjector;

public final class MyPurchaseFragment_MembersInjector implements MembersInjector<MyPurchaseFragment> {

  @Override
  public void injectMembers(MyPurchaseFragment instance) {}
}
