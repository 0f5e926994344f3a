/*
 * Sets Gson and Application on an InvestRecordModel that already exists, through two layers of
 * setters. HBaseModel_MembersInjector's static setters run first, then this class's own, which
 * assign the fields by direct access. InvestRecordModel_Factory reuses the static setters after
 * construction, so both paths inject in the same order.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvestRecordModel_MembersInjector implements MembersInjector<InvestRecordModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InvestRecordModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<InvestRecordModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new InvestRecordModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(InvestRecordModel instance) {
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(InvestRecordModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(InvestRecordModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
