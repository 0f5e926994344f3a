/*
 * Member injector for SelectPayPresenter whose injectMembers does nothing to the instance.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import dagger.MembersInjector;

public final class SelectPayPresenter_MembersInjector implements MembersInjector<SelectPayPresenter> {
  public SelectPayPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(SelectPayPresenter instance) {
  }
}
