/*
 * Provides Dagger's MembersInjector for UploadLAreaActivity; injectMembers sets nothing.
 */
package com.pelvitec.movie.lvideo.mvp.ui.activity;

import dagger.MembersInjector;

public final class UploadLAreaActivity_MembersInjector implements MembersInjector<UploadLAreaActivity> {
  @Override
  public void injectMembers(UploadLAreaActivity instance) {
  }
}
