/*
 * Members injector for ReviewLongVideoActivity; injectMembers does nothing, so no field is
 * assigned.
 */
package com.pelvitec.movie.lvideo.mvp.ui.activity;

import dagger.MembersInjector;

public final class ReviewLongVideoActivity_MembersInjector
    implements MembersInjector<ReviewLongVideoActivity> {

  @Override
  public void injectMembers(ReviewLongVideoActivity instance) {}
}
