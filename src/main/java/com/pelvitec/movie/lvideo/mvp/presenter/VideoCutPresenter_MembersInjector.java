/*
 * Gives VideoCutPresenter an empty members-injection step, so no field is set by it.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import dagger.MembersInjector;

public final class VideoCutPresenter_MembersInjector implements MembersInjector<VideoCutPresenter> {

  @Override
  public void injectMembers(VideoCutPresenter instance) {
    
  }
}
