/*
 * Injects nothing, because HotTopListPresenter has no injected members of its own.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import dagger.MembersInjector;

/**
 * 小视频上传日和用户日。点赞榜和粉丝榜榜单页面
 */
public final class HotTopListPresenter_MembersInjector
    implements MembersInjector<HotTopListPresenter> {
  @Override
  public void injectMembers(HotTopListPresenter instance) {}
}
