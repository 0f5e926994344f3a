/*
 * Members injector for ReviewLVideoActivity; its injectMembers call has an empty body.
 */
package com.pelvitec.movie.lvideo.mvp.ui.activity;

import dagger.MembersInjector;

public final class ReviewLVideoActivity_MembersInjector
    implements MembersInjector<ReviewLVideoActivity> {

  @Override
  public void injectMembers(ReviewLVideoActivity instance) {}
}
