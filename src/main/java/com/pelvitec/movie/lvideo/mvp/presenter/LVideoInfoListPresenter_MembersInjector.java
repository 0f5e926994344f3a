/*
 * Satisfies Dagger's MembersInjector contract for the list presenter, with an injectMembers that
 * changes nothing.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import dagger.MembersInjector;

public final class LVideoInfoListPresenter_MembersInjector implements MembersInjector<LVideoInfoListPresenter> {

  @Override
  public void injectMembers(LVideoInfoListPresenter instance) {
  }
}
