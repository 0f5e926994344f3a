/*
 * Injects Gson and Application into an AccountManagerListModel that already exists, repeating the
 * steps provideInstance takes after construction. injectMembers fills the HBaseModel values first
 * and then the same-named fields declared by the subclass. The two static setters are also called
 * directly by AccountManagerListModel_Factory, so both paths set the same fields.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountManagerListModel_MembersInjector implements MembersInjector<AccountManagerListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AccountManagerListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public void injectMembers(AccountManagerListModel instance) {

    // Each provider is asked twice, once for the base level and once for the subclass level.
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
      injectMGson(instance, mGsonProvider.get());
      injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field directly, which requires this class to stay in the model's
   * package. A null argument simply leaves the field null.
   */
  public static void injectMGson(AccountManagerListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AccountManagerListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
