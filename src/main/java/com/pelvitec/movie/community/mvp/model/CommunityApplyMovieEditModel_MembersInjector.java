/*
 * Fills the Gson and Application fields of a CommunityApplyMovieEditModel that already exists.
 * injectMembers runs the HBaseModel_MembersInjector setters first and then this class's own static
 * setters. The factory reuses those static setters, in the same order, after it constructs the
 * model.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityApplyMovieEditModel_MembersInjector implements MembersInjector<CommunityApplyMovieEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommunityApplyMovieEditModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CommunityApplyMovieEditModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CommunityApplyMovieEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CommunityApplyMovieEditModel instance) {
    // Each setter call gets its own value from the provider, so a single injectMembers call
    // queries each provider twice.
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CommunityApplyMovieEditModel instance, Gson mGson) {
    // Writing the field directly from this package needs it to be non-private; a null instance
    // throws NullPointerException here.
    instance.mGson = mGson;
  }

  public static void injectMApplication(CommunityApplyMovieEditModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
