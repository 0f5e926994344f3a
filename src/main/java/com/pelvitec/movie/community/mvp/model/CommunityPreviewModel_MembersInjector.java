/*
 * Fills the Gson and Application fields of a CommunityPreviewModel that was built elsewhere,
 * through Dagger's MembersInjector interface. CommunityPreviewModel_Factory reaches the same
 * static setters after calling the constructor.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityPreviewModel_MembersInjector implements MembersInjector<CommunityPreviewModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommunityPreviewModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CommunityPreviewModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CommunityPreviewModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CommunityPreviewModel instance) {
    // Each call fetches values from both providers and overwrites whatever the fields held before.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns without checks, so null is stored as given, and the field must be visible within this
   * package.
   */
  public static void injectMGson(CommunityPreviewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CommunityPreviewModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
