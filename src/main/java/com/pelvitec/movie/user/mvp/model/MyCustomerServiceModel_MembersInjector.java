package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

@SuppressWarnings("ALL")
public final class MyCustomerServiceModel_MembersInjector implements MembersInjector<MyCustomerServiceModel> {

  /**
   * Assigns directly, so these fields in MyCustomerServiceModel must not become private or leave
   * this package.
   */
  public static void injectMGson(MyCustomerServiceModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

  public static void injectMApplication(
      MyCustomerServiceModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

  // The component injects the presenter; this class's own members are set by its factory.
  @Override
  public void injectMembers(MyCustomerServiceModel instance) {
  }
}
