/*
 * Members injection for UploadLVideoPresenter is a no-op here, because injectMembers has an empty
 * body.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import dagger.MembersInjector;

public final class UploadLVideoPresenter_MembersInjector implements MembersInjector<UploadLVideoPresenter> {

  @Override
  public void injectMembers(UploadLVideoPresenter instance) {
    
  }
}
