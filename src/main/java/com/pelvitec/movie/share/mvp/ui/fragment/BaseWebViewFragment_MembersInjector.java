/*
 * A Dagger members injector for BaseWebViewFragment with any presenter type; injectMembers leaves
 * the instance untouched.
 */
package com.pelvitec.movie.share.mvp.ui.fragment;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

@SuppressWarnings("all")
public final class BaseWebViewFragment_MembersInjector<P extends IPresenter> implements MembersInjector<BaseWebViewFragment<P>> {
  @Override
  public void injectMembers(BaseWebViewFragment<P> instance) {
  }
}
