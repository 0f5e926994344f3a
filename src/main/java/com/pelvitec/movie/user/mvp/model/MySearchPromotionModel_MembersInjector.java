package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

@SuppressWarnings("ALL")
public final class MySearchPromotionModel_MembersInjector implements MembersInjector<MySearchPromotionModel> {

  /**
   * Writes the fields MySearchPromotionModel declares, not those inherited from HBaseModel.
   */
  public static void injectMGson(MySearchPromotionModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

  public static void injectMApplication(MySearchPromotionModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

  // The component injects the presenter; this class's own members are set by its factory.
  @Override
  public void injectMembers(MySearchPromotionModel instance) {
  }
}
