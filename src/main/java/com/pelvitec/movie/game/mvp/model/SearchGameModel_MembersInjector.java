/*
 * Writes Gson and Application into the fields of an existing SearchGameModel. injectMembers
 * obtains one value from each provider and hands it to the static setters, which
 * SearchGameModel_Factory also calls after constructing a model.
 */
package com.pelvitec.movie.game.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchGameModel_MembersInjector implements MembersInjector<SearchGameModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SearchGameModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SearchGameModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SearchGameModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SearchGameModel instance) {
    // Each provider is read once per call, in this order, so injecting again may assign different
    // objects.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // A direct field assignment, so mGson must be non-final and reachable from this package.
  public static void injectMGson(SearchGameModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SearchGameModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
