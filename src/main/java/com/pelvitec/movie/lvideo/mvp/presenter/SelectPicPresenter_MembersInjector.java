package com.pelvitec.movie.lvideo.mvp.presenter;

import dagger.MembersInjector;

/**
 * injectMembers changes nothing; the base presenter fields are filled by provideInstance alone.
 */
public final class SelectPicPresenter_MembersInjector implements MembersInjector<SelectPicPresenter> {
  // Nothing to inject beyond what the factory sets.
  @Override
  public void injectMembers(SelectPicPresenter instance) {
  }
}
