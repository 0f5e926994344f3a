/*
 * Builds InvitationCodeModel objects. The repository manager is passed to the constructor, then
 * the Gson and Application fields are filled through InvitationCodeModel_MembersInjector's static
 * setters.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvitationCodeModel_Factory implements Factory<InvitationCodeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InvitationCodeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Returns a new model on every call, and each call fetches a value from all three providers.
   */
  @Override
  public InvitationCodeModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The constructor runs before either field is set, so the UserDao it builds depends only on the
   * repository manager. Gson is injected before Application.
   */
  public static InvitationCodeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    InvitationCodeModel instance = new InvitationCodeModel(repositoryManagerProvider.get());
    InvitationCodeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    InvitationCodeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers and nothing else. No provider is asked for a value until get runs.
   */
  public static InvitationCodeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new InvitationCodeModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
