/*
 * Member injector for SvPlayerPresenter that injects nothing, as the presenter declares no
 * injected fields of its own.
 */
package com.pelvitec.movie.svideo.mvp.presenter;

import dagger.MembersInjector;

public final class SvPlayerPresenter_MembersInjector implements MembersInjector<SvPlayerPresenter> {

  @Override
  public void injectMembers(SvPlayerPresenter instance) {}
}
