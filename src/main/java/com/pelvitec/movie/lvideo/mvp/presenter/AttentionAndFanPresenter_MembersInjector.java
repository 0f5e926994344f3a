/*
 * injectMembers leaves any AttentionAndFanPresenter untouched. The factory sets its base fields
 * directly.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import dagger.MembersInjector;

public final class AttentionAndFanPresenter_MembersInjector implements MembersInjector<AttentionAndFanPresenter> {
  public AttentionAndFanPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(AttentionAndFanPresenter instance) {
  }
}
