/*
 * injectMembers does nothing, so member injection leaves an existing LoufengPayPresenter
 * unchanged.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import dagger.MembersInjector;

public final class LoufengPayPresenter_MembersInjector implements MembersInjector<LoufengPayPresenter> {
  public LoufengPayPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(LoufengPayPresenter instance) {
  }
}
