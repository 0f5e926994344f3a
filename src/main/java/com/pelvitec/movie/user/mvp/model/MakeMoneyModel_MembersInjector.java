/*
 * Injects Gson and Application into an existing MakeMoneyModel in two passes. HBaseModel's setters
 * run first, then the static setters here that write this class's fields.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MakeMoneyModel_MembersInjector implements MembersInjector<MakeMoneyModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MakeMoneyModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Calls the providers four times in all, Gson then Application for each pass. The objects shared
   * between the passes depend on how the providers are scoped.
   */
  @Override
  public void injectMembers(MakeMoneyModel instance) {
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MakeMoneyModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MakeMoneyModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
