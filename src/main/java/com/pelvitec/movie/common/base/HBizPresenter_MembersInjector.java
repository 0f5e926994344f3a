/*
 * Dagger members injector for HBizPresenter whose injectMembers leaves every field as it was,
 * mRepositoryManager included.
 */
package com.pelvitec.movie.common.base;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelvitec.movie.commonservice.common.BizService;

import dagger.MembersInjector;

@SuppressWarnings("all")
public final class HBizPresenter_MembersInjector<
        B extends BizService, M extends IModel, V extends IView>
    implements MembersInjector<HBizPresenter<B, M, V>> {
  @Override
  public void injectMembers(HBizPresenter<B, M, V> instance) {
  }
}
