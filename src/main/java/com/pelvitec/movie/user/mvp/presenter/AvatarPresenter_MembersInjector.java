/*
 * Members injector for AvatarPresenter whose injectMembers leaves the instance unchanged.
 */
package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

public final class AvatarPresenter_MembersInjector implements MembersInjector<AvatarPresenter> {
  @Override
  public void injectMembers(AvatarPresenter instance) {

  }
}
