/*
 * Dagger members injector for ShareQRActivity with nothing to inject: create makes a new injector
 * and injectMembers does nothing.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

@SuppressWarnings("all")
public final class ShareQRActivity_MembersInjector implements MembersInjector<ShareQRActivity> {

  public ShareQRActivity_MembersInjector() {}

  public static MembersInjector<ShareQRActivity> create() {
    return new ShareQRActivity_MembersInjector();
  }



  @Override
  public void injectMembers(ShareQRActivity instance) {

  }
}
