/*
 * Leaves each VideoInfoPresenter unchanged, because injectMembers has an empty body.
 */
package com.pelvitec.movie.home.mvp.presenter;

import dagger.MembersInjector;

public final class VideoInfoPresenter_MembersInjector
    implements MembersInjector<VideoInfoPresenter> {

  @Override
  public void injectMembers(VideoInfoPresenter instance) {}
}
