/*
 * Provides Dagger's MembersInjector for UploadLVideoActivity; injectMembers sets nothing.
 */
package com.pelvitec.movie.lvideo.mvp.ui.activity;

import dagger.MembersInjector;

public final class UploadLVideoActivity_MembersInjector implements MembersInjector<UploadLVideoActivity> {
  @Override
  public void injectMembers(UploadLVideoActivity instance) {
  }
}
