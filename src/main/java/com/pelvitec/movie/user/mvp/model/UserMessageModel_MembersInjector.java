/*
 * Holds the setters UserMessageModel_Factory uses after construction. Each assigns
 * UserMessageModel's package-visible mGson or mApplication field, and injectMembers leaves the
 * instance unchanged.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class UserMessageModel_MembersInjector implements MembersInjector<UserMessageModel> {
  @Override
  public void injectMembers(UserMessageModel instance) {}

  /**
   * Writes the field directly, so mGson must stay reachable from this package.
   */
  public static void injectMGson(UserMessageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(UserMessageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
