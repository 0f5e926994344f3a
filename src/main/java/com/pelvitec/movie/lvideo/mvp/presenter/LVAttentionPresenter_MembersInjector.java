/*
 * Injects nothing, as LVAttentionPresenter declares no injected members itself.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import dagger.MembersInjector;

/**
 * 短视频关注，面板
 */
public final class LVAttentionPresenter_MembersInjector
    implements MembersInjector<LVAttentionPresenter> {
  @Override
  public void injectMembers(LVAttentionPresenter instance) {}
}
