/*
 * Fills the mGson and mApplication fields of an already-constructed CommunityTagDetailModel from
 * two providers that the injector keeps for its whole life. injectMembers takes one value from
 * each provider and passes it to the static setters. Those setters assign the fields directly and
 * can also be called on their own.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityTagDetailModel_MembersInjector implements MembersInjector<CommunityTagDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommunityTagDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CommunityTagDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CommunityTagDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CommunityTagDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CommunityTagDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CommunityTagDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
