/*
 * Injects nothing, since LVHotPresenter has no injected members itself.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import dagger.MembersInjector;

/**
 * 小视频最热
 */
public final class LVHotPresenter_MembersInjector implements MembersInjector<LVHotPresenter> {
  @Override
  public void injectMembers(LVHotPresenter instance) {}
}
