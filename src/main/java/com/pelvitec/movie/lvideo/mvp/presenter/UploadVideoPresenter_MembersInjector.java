/*
 * Implements members injection for UploadVideoPresenter with an empty body, leaving the instance
 * untouched.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import dagger.MembersInjector;

public final class UploadVideoPresenter_MembersInjector implements MembersInjector<UploadVideoPresenter> {

  @Override
  public void injectMembers(UploadVideoPresenter instance) {
    
  }
}
