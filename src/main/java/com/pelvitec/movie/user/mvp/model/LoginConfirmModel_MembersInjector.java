/*
 * Writes the Gson and Application fields of an existing LoginConfirmModel, taking each value from
 * a Provider stored when the injector is built.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginConfirmModel_MembersInjector implements MembersInjector<LoginConfirmModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LoginConfirmModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Sets Gson, then Application. Each call asks both providers again, so unscoped providers may
   * supply different objects each time.
   */
  @Override
  public void injectMembers(LoginConfirmModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LoginConfirmModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LoginConfirmModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
