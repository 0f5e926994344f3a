/*
 * Member injector for HPlayerNewPresenter that does nothing, since the class declares no injected
 * fields of its own.
 */
package com.pelvitec.movie.player.presenter;

import dagger.MembersInjector;

public final class HPlayerNewPresenter_MembersInjector
    implements MembersInjector<HPlayerNewPresenter> {
  @Override
  public void injectMembers(HPlayerNewPresenter instance) {
  }
}
