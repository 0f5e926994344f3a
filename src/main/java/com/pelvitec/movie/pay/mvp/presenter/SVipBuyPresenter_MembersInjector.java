/*
 * Member injector for SVipBuyPresenter whose injectMembers leaves the instance as it is.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import dagger.MembersInjector;

public final class SVipBuyPresenter_MembersInjector implements MembersInjector<SVipBuyPresenter> {
  public SVipBuyPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(SVipBuyPresenter instance) {
  }
}
