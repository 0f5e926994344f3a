package com.pelvitec.movie.lvideo.mvp.presenter;

import dagger.MembersInjector;

/**
 * injectMembers changes nothing; the base presenter fields are filled by provideInstance alone.
 */
public final class ReviewLongVideoPresenter_MembersInjector
    implements MembersInjector<ReviewLongVideoPresenter> {
  // Nothing to inject beyond what the factory sets.
  @Override
  public void injectMembers(ReviewLongVideoPresenter instance) {
  }
}
