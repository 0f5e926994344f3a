/*
 * Injects nothing, since HotHeaderVIewPresenter declares no injected members of its own.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import dagger.MembersInjector;

// 热榜 头部presenter
public final class HotHeaderVIewPresenter_MembersInjector
    implements MembersInjector<HotHeaderVIewPresenter> {
  @Override
  public void injectMembers(HotHeaderVIewPresenter instance) {}
}
