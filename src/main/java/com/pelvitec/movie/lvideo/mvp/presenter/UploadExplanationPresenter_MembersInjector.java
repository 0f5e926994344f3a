/*
 * Implements members injection for UploadExplanationPresenter with an empty body, so nothing is
 * set on the instance.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import dagger.MembersInjector;

public final class UploadExplanationPresenter_MembersInjector implements MembersInjector<UploadExplanationPresenter> {

  @Override
  public void injectMembers(UploadExplanationPresenter instance) {
    
  }
}
