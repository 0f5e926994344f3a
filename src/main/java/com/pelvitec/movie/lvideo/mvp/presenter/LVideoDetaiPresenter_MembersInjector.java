/*
 * Satisfies Dagger's MembersInjector contract for the detail presenter, with an injectMembers that
 * changes nothing.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import dagger.MembersInjector;

public final class LVideoDetaiPresenter_MembersInjector implements MembersInjector<LVideoDetaiPresenter> {

  @Override
  public void injectMembers(LVideoDetaiPresenter instance) {
  }
}
