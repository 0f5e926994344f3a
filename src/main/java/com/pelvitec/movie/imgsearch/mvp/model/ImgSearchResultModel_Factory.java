/*
 * Creates ImgSearchResultModel objects: the repository manager goes to the constructor, then Gson
 * and Application are set as members. provideInstance sets them twice, first through
 * HBaseModel_MembersInjector and then through ImgSearchResultModel_MembersInjector, which assigns
 * the mGson and mApplication fields on the model itself. No instance is cached, so every get
 * builds a new model.
 */
package com.pelvitec.movie.imgsearch.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImgSearchResultModel_Factory implements Factory<ImgSearchResultModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public ImgSearchResultModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {  
      this.repositoryManagerProvider = repositoryManagerProvider;  
      this.mGsonProvider = mGsonProvider;  
      this.mApplicationProvider = mApplicationProvider;  
  }

  @Override
  public ImgSearchResultModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ImgSearchResultModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    // Only the repository manager is a constructor argument, so Gson and Application are not
    // available while the constructor runs.
    ImgSearchResultModel instance = new ImgSearchResultModel(repositoryManagerProvider.get());
    // Each of these providers is called twice per model, once for the base setter and once for the
    // subclass setter, so a provider that returns a new object per call hands the two levels
    // different Gson or Application objects.
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ImgSearchResultModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ImgSearchResultModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ImgSearchResultModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ImgSearchResultModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
  
  /**
   * Builds a model with only the repository manager; unlike provideInstance it sets no Gson or
   * Application members, so those stay as the constructor left them.
   */
  public static ImgSearchResultModel newImgSearchResultModel(IRepositoryManager repositoryManager) {
    return new ImgSearchResultModel(repositoryManager);
  }
}
