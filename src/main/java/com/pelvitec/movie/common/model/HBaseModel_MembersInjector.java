/*
 * Sets HBaseModel's Gson and Application by direct assignment, which the shared package and
 * protected fields allow.
 */
package com.pelvitec.movie.common.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Sets HBaseModel's injected fields; the model factories call the static methods.
 */
@SuppressWarnings("all")
public final class HBaseModel_MembersInjector implements MembersInjector<HBaseModel> {

  /**
   * Changes nothing; the two fields are set only by the static methods below.
   */
  @Override
  public void injectMembers(HBaseModel instance) {
  }

  public static void injectMGson(HBaseModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(HBaseModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
