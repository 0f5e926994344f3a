/*
 * Dagger members injector for DownloadingPresenter whose injectMembers sets nothing, since the
 * presenter declares no injected fields of its own.
 */
package com.pelvitec.movie.cachemovie.mvp.presenter;

import dagger.MembersInjector;

public final class DownloadingPresenter_MembersInjector
    implements MembersInjector<DownloadingPresenter> {
  @Override
  public void injectMembers(DownloadingPresenter instance) {}
}
