package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

@SuppressWarnings("ALL")
public final class MypromotionModel_MembersInjector implements MembersInjector<MypromotionModel> {

  /**
   * Direct field write, so MypromotionModel must keep mGson visible within this package.
   */
  public static void injectMGson(MypromotionModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

  public static void injectMApplication(MypromotionModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

  // The component injects the presenter; this class's own members are set by its factory.
  @Override
  public void injectMembers(MypromotionModel instance) {
  }
}
