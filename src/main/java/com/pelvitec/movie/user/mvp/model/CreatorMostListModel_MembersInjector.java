/*
 * Injects Gson and Application into a CreatorMostListModel that already exists, asking each
 * provider once per injectMembers call. The static setters assign the model's package-private
 * fields directly and are the same ones CreatorMostListModel_Factory calls after construction, so
 * both paths set the same two fields.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreatorMostListModel_MembersInjector implements MembersInjector<CreatorMostListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CreatorMostListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public void injectMembers(CreatorMostListModel instance) {

      injectMGson(instance, mGsonProvider.get());
      injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A null argument is accepted and leaves the field null.
   */
  public static void injectMGson(CreatorMostListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CreatorMostListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
