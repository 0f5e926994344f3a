package com.pelvitec.movie.lvideo.mvp.presenter;

import dagger.MembersInjector;

/**
 * Calling injectMembers leaves the instance unchanged; base fields come only from provideInstance.
 */
public final class ReportPresenter_MembersInjector
    implements MembersInjector<ReportPresenter> {
  // Nothing to inject beyond what the factory sets.
  @Override
  public void injectMembers(ReportPresenter instance) {
  }
}
