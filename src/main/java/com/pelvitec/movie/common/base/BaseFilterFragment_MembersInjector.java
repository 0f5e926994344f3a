/*
 * Dagger members injector for BaseFilterFragment whose injectMembers leaves the instance
 * unchanged.
 */
package com.pelvitec.movie.common.base;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

@SuppressWarnings("all")
public final class BaseFilterFragment_MembersInjector<P extends IPresenter>
    implements MembersInjector<BaseFilterFragment<P>> {
  @Override
  public void injectMembers(BaseFilterFragment<P> instance) {
  }
}
