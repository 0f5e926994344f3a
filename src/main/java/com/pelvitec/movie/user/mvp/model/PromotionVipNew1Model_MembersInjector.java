package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class PromotionVipNew1Model_MembersInjector
    implements MembersInjector<PromotionVipNew1Model> {
  /**
   * Each method assigns its argument straight to the model's field, with no null check.
   */
  public static void injectMGson(PromotionVipNew1Model instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PromotionVipNew1Model instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  // The component injects the presenter; this class's own members are set by its factory.
  @Override
  public void injectMembers(PromotionVipNew1Model instance) {
  }
}
