/*
 * Dagger MembersInjector for TitleLVideoPresenter; its injectMembers sets no field on the
 * instance.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import dagger.MembersInjector;

public final class TitleLVideoPresenter_MembersInjector implements MembersInjector<TitleLVideoPresenter> {
  public TitleLVideoPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(TitleLVideoPresenter instance) {
  }
}
