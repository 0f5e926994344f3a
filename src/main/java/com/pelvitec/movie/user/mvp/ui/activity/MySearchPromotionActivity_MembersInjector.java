/*
 * Dagger members injector for MySearchPromotionActivity; its injectMembers leaves the given
 * instance's fields untouched.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

public final class MySearchPromotionActivity_MembersInjector implements MembersInjector<MySearchPromotionActivity> {

  @Override
  public void injectMembers(MySearchPromotionActivity instance) {

  }
}
