/*
 * Fulfils the members-injector contract for RedemptionMyCodePresenter with an empty injectMembers
 * that sets no fields.
 */
package com.pelvitec.movie.user.mvp.presenter;

import dagger.MembersInjector;

public final class RedemptionMyCodePresenter_MembersInjector
    implements MembersInjector<RedemptionMyCodePresenter> {
  @Override
  public void injectMembers(RedemptionMyCodePresenter instance) {}
}
