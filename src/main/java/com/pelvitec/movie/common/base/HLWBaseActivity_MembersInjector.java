/*
 * Dagger members injector for HLWBaseActivity; injectMembers sets no fields and leaves the
 * instance unchanged.
 */
package com.pelvitec.movie.common.base;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

public final class HLWBaseActivity_MembersInjector<P extends IPresenter> implements MembersInjector<HLWBaseActivity<P>> {
  @Override
  public void injectMembers(HLWBaseActivity<P> instance) {
  }
}
