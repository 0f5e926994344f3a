/*
 * Member injector for BaseLVideoPresenter over any model, view and third type argument.
 * injectMembers returns at once and changes no field of the instance.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import com.jess.arms.mvp.IModel;
import com.pelvitec.movie.lvideo.mvp.model.IPageLVideoView;

import dagger.MembersInjector;

public final class BaseLVideoPresenter_MembersInjector<M extends IModel, V extends IPageLVideoView, P> implements MembersInjector<BaseLVideoPresenter<M, V, P>> {
  public BaseLVideoPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(BaseLVideoPresenter<M, V, P> instance) {
  }
}
