package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class PromotionVipNewModel_MembersInjector
    implements MembersInjector<PromotionVipNewModel> {
  /**
   * Plain field assignments: whatever value is passed, null included, is stored unchecked.
   */
  public static void injectMGson(PromotionVipNewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PromotionVipNewModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  // The component injects the presenter; this class's own members are set by its factory.
  @Override
  public void injectMembers(PromotionVipNewModel instance) {
  }
}
