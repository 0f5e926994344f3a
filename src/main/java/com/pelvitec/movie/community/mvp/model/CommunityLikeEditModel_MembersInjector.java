/*
 * Injects Gson and Application into an existing CommunityLikeEditModel in two rounds: first via
 * HBaseModel_MembersInjector for the base model, then via this class's own static setters. Each
 * round takes its own value from the providers. CommunityLikeEditModel_Factory also calls the
 * static setters after construction.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityLikeEditModel_MembersInjector implements MembersInjector<CommunityLikeEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommunityLikeEditModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CommunityLikeEditModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CommunityLikeEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CommunityLikeEditModel instance) {
    // Base-model injection runs first, so the subclass assignments below are the last writes on
    // each injectMembers call.
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CommunityLikeEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Writes the field directly, so it must stay reachable from this package.
   */
  public static void injectMApplication(CommunityLikeEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
