/*
 * Fills mGson and mApplication on an AccountManagerModel that already exists, asking each provider
 * once per injectMembers call. The static setters assign the package-private fields directly and
 * are shared with AccountManagerModel_Factory, so both paths leave the model in the same state.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountManagerModel_MembersInjector implements MembersInjector<AccountManagerModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AccountManagerModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public void injectMembers(AccountManagerModel instance) {

      injectMGson(instance, mGsonProvider.get());
      injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A null Gson is accepted and simply clears the field.
   */
  public static void injectMGson(AccountManagerModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AccountManagerModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
