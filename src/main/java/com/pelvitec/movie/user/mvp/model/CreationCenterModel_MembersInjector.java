/*
 * Injects Gson and Application into a CreationCenterModel that already exists, asking each
 * provider once per injectMembers call. The static setters write the model's package-private
 * fields directly and are shared with CreationCenterModel_Factory, so injection by either path
 * sets the same two fields.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreationCenterModel_MembersInjector implements MembersInjector<CreationCenterModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CreationCenterModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public void injectMembers(CreationCenterModel instance) {

      injectMGson(instance, mGsonProvider.get());
      injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A null argument is accepted and leaves the field null.
   */
  public static void injectMGson(CreationCenterModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CreationCenterModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
