package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class QuestionDetailModel_MembersInjector
    implements MembersInjector<QuestionDetailModel> {
  /**
   * Writes the given values into the model's fields as they are, without checking for null.
   */
  public static void injectMGson(QuestionDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(QuestionDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  // The component injects the presenter; this class's own members are set by its factory.
  @Override
  public void injectMembers(QuestionDetailModel instance) {
  }
}
