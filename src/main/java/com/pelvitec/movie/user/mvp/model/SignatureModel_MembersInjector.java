/*
 * Holds the setters SignatureModel_Factory uses to assign SignatureModel's Gson and Application
 * after construction. injectMembers itself performs no injection.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class SignatureModel_MembersInjector implements MembersInjector<SignatureModel> {
  @Override
  public void injectMembers(SignatureModel instance) {}

  /**
   * Writes the field directly, so it relies on mGson being visible within this package.
   */
  public static void injectMGson(SignatureModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SignatureModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
