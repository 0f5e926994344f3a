package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class QuestionModel_MembersInjector implements MembersInjector<QuestionModel> {
  /**
   * Sets QuestionModel's own fields. Its factory calls these after HBaseModel's injector, never
   * before.
   */
  public static void injectMGson(QuestionModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(QuestionModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  // The component injects the presenter; this class's own members are set by its factory.
  @Override
  public void injectMembers(QuestionModel instance) {
  }
}
