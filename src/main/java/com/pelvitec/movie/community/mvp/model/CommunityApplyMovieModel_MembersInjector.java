/*
 * Fills the Gson and Application fields of a CommunityApplyMovieModel that already exists.
 * injectMembers runs the HBaseModel_MembersInjector setters first and then this class's own static
 * setters. The factory uses the same two steps right after construction.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityApplyMovieModel_MembersInjector implements MembersInjector<CommunityApplyMovieModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommunityApplyMovieModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CommunityApplyMovieModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CommunityApplyMovieModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CommunityApplyMovieModel instance) {
    // Values are fetched again for each write, so one injection queries each provider twice.
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CommunityApplyMovieModel instance, Gson mGson) {
    // Direct assignment from the same package requires a non-private field; a null instance throws
    // NullPointerException here.
    instance.mGson = mGson;
  }

  public static void injectMApplication(CommunityApplyMovieModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
