/*
 * Provides an empty members-injection step for UploadLAreaPresenter, so no field is written.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import dagger.MembersInjector;

public final class UploadLAreaPresenter_MembersInjector implements MembersInjector<UploadLAreaPresenter> {

  @Override
  public void injectMembers(UploadLAreaPresenter instance) {
    
  }
}
