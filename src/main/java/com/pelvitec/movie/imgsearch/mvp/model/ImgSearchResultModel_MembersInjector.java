/*
 * Fills the Gson and Application members of an existing ImgSearchResultModel from two providers.
 * injectMembers first runs the HBaseModel setters and then its own static setters, which write the
 * mGson and mApplication fields declared on the model; ImgSearchResultModel_Factory calls those
 * static setters directly.
 */
package com.pelvitec.movie.imgsearch.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImgSearchResultModel_MembersInjector
    implements MembersInjector<ImgSearchResultModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ImgSearchResultModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ImgSearchResultModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ImgSearchResultModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ImgSearchResultModel instance) {
    // Base members are set before the model's own fields, and every step calls its provider again,
    // so unscoped providers give each level its own object.
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly with no null check; passing null clears it.
   */
  public static void injectMGson(ImgSearchResultModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ImgSearchResultModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
