/*
 * Sets the Gson and Application fields of an existing MyInvestModel, first through
 * HBaseModel_MembersInjector's setters and then through the static setters here, which assign the
 * fields directly. MyInvestModel_Factory uses these static setters after construction in the same
 * order.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyInvestModel_MembersInjector implements MembersInjector<MyInvestModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyInvestModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MyInvestModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MyInvestModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MyInvestModel instance) {
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MyInvestModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MyInvestModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
