/*
 * Gives MySearchPromotionPresenter a MembersInjector with no fields whose injectMembers leaves the
 * instance unchanged.
 */
package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

public final class MySearchPromotionPresenter_MembersInjector implements MembersInjector<MySearchPromotionPresenter> {

  public MySearchPromotionPresenter_MembersInjector() {}

  @Override
  public void injectMembers(MySearchPromotionPresenter instance) {
  }
}
