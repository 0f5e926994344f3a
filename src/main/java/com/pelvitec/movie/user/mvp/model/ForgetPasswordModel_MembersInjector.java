/*
 * Writes the Gson and Application fields of an existing ForgetPasswordModel. The factory calls the
 * static setters directly, while injectMembers fills both fields from the stored providers.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordModel_MembersInjector implements MembersInjector<ForgetPasswordModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ForgetPasswordModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Gson is set before Application. Each call asks both providers again, so repeated injection can
   * hand in different objects if the providers are not scoped.
   */
  @Override
  public void injectMembers(ForgetPasswordModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ForgetPasswordModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ForgetPasswordModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
