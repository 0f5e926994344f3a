/*
 * Member injector whose injectMembers sets nothing; the presenter gets its dependencies through
 * its factory.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import dagger.MembersInjector;

public final class ModifyPayPasswordPresenter_MembersInjector implements MembersInjector<ModifyPayPasswordPresenter> {
  @Override
  public void injectMembers(ModifyPayPasswordPresenter instance) {
  }
}
