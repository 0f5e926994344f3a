/*
 * Provides Dagger's MembersInjector for UploadExplanationActivity; injectMembers leaves the
 * instance untouched.
 */
package com.pelvitec.movie.lvideo.mvp.ui.activity;

import dagger.MembersInjector;

public final class UploadExplanationActivity_MembersInjector implements MembersInjector<UploadExplanationActivity> {
  @Override
  public void injectMembers(UploadExplanationActivity instance) {
  }
}
