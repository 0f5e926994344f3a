/*
 * Fills the Gson and Application fields of a CommunityApplyMovieEditItemModel that already exists.
 * injectMembers writes through HBaseModel_MembersInjector first and then through this class's
 * static setters. The factory calls the same setters in the same order right after it runs the
 * constructor.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityApplyMovieEditItemModel_MembersInjector implements MembersInjector<CommunityApplyMovieEditItemModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommunityApplyMovieEditItemModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CommunityApplyMovieEditItemModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CommunityApplyMovieEditItemModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CommunityApplyMovieEditItemModel instance) {
    // Each write fetches a new value from its provider, so each provider is queried twice per
    // injection.
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CommunityApplyMovieEditItemModel instance, Gson mGson) {
    // The assignment is made straight from this package, so the field must not be private; passing
    // a null instance throws NullPointerException.
    instance.mGson = mGson;
  }

  public static void injectMApplication(CommunityApplyMovieEditItemModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
