package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

@SuppressWarnings("ALL")
public final class PromotionShareModel_MembersInjector implements MembersInjector<PromotionShareModel> {

  /**
   * Targets the fields PromotionShareModel declares itself, not the HBaseModel ones.
   */
  public static void injectMGson(PromotionShareModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

  public static void injectMApplication(PromotionShareModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

  // The component injects the presenter; this class's own members are set by its factory.
  @Override
  public void injectMembers(PromotionShareModel instance) {
  }
}
