/*
 * Injects nothing into the like-list presenter; injectMembers has an empty body.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import dagger.MembersInjector;

public final class MyLikeLVideoPresenter_MembersInjector implements MembersInjector<MyLikeLVideoPresenter> {
  @Override
  public void injectMembers(MyLikeLVideoPresenter instance) {
  }
}
