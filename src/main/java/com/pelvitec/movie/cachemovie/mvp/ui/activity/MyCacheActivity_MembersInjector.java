/*
 * Dagger members injector for MyCacheActivity; injectMembers is empty, so it sets no fields.
 */
package com.pelvitec.movie.cachemovie.mvp.ui.activity;

import dagger.MembersInjector;

public final class MyCacheActivity_MembersInjector
    implements MembersInjector<MyCacheActivity> {
  @Override
  public void injectMembers(MyCacheActivity instance) {
  }

}
