/*
 * Injects nothing into the purchases presenter; injectMembers has an empty body.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import dagger.MembersInjector;

public final class MyPurchasePresenter_MembersInjector implements MembersInjector<MyPurchasePresenter> {
  @Override
  public void injectMembers(MyPurchasePresenter instance) {
  }
}
