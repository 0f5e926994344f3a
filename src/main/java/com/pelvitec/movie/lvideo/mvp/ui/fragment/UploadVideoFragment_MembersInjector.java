package com.pelvitec.movie.lvideo.mvp.ui.fragment;

import dagger.MembersInjector;

/**
 * Dagger members injector for UploadVideoFragment; injectMembers leaves the instance unchanged.
 */
public final class UploadVideoFragment_MembersInjector implements MembersInjector<UploadVideoFragment> {

  @Override
  public void injectMembers(UploadVideoFragment instance) {}
}
