package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class SearchResultUserModel_MembersInjector
    implements MembersInjector<SearchResultUserModel> {
  /**
   * Assigns the given values to the model's fields unchanged, without checking for null.
   */
  public static void injectMGson(SearchResultUserModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      SearchResultUserModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  // The component injects the presenter; this class's own members are set by its factory.
  @Override
  public void injectMembers(SearchResultUserModel instance) {
  }
}
