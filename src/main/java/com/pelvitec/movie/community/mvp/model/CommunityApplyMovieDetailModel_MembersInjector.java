/*
 * Fills the Gson and Application fields of a CommunityApplyMovieDetailModel that already exists,
 * using two stored providers. injectMembers writes through HBaseModel_MembersInjector first and
 * then through this class's static setters. The factory also calls those setters directly when it
 * builds the model.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityApplyMovieDetailModel_MembersInjector implements MembersInjector<CommunityApplyMovieDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommunityApplyMovieDetailModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CommunityApplyMovieDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CommunityApplyMovieDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CommunityApplyMovieDetailModel instance) {
    // Every write asks its provider for a value again, so one injection queries each provider
    // twice.
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CommunityApplyMovieDetailModel instance, Gson mGson) {
    // This class assigns the field directly from the same package, so the field cannot be private;
    // a null instance throws NullPointerException here.
    instance.mGson = mGson;
  }

  public static void injectMApplication(CommunityApplyMovieDetailModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
