/*
 * Member injector with an empty injectMembers; it leaves the given instance unchanged.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import dagger.MembersInjector;

public final class NotExistPresenter_MembersInjector implements MembersInjector<NotExistPresenter> {
  @Override
  public void injectMembers(NotExistPresenter instance) {
  }
}
