/*
 * Dagger members injector for MyCachePresenter; injectMembers sets nothing, so the presenter gets
 * no field injection through it.
 */
package com.pelvitec.movie.cachemovie.mvp.presenter;

import dagger.MembersInjector;

public final class MyCachePresenter_MembersInjector
    implements MembersInjector<MyCachePresenter> {
  @Override
  public void injectMembers(MyCachePresenter instance) {
  }

}
