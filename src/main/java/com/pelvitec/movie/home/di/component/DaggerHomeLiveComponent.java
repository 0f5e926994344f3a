/*
 * Builds HomeLivePresenter instances for HomeLiveFragment from a HomeLiveModule and the app-wide
 * AppComponent. A Builder must receive both inputs before build() succeeds, and the component then
 * keeps them along with a memoizing model provider. Each inject call makes a new presenter from
 * the module's provider proxies and the shared model. It then sets the presenter's base fields
 * from AppComponent getters, and each getter's result passes a not-null check.
 */
package com.pelvitec.movie.home.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.home.di.module.HomeLiveModule;
import com.pelvitec.movie.home.di.module.HomeLiveModule_ProvideHomeLiveModelFactory;
import com.pelvitec.movie.home.di.module.HomeLiveModule_ProvideHomeLiveViewFactory;
import com.pelvitec.movie.home.mvp.contract.HomeLiveContract;
import com.pelvitec.movie.home.mvp.model.HomeLiveModel;
import com.pelvitec.movie.home.mvp.presenter.HomeLivePresenter;
import com.pelvitec.movie.home.mvp.ui.fragment.HomeLiveFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one HomeLiveFragment's presenter from its module and an AppComponent. The model is made once per
 * component instance; presenters are not.
 */
public final class DaggerHomeLiveComponent implements HomeLiveComponent {
  /**
   * Message that Preconditions.checkNotNull throws with when an AppComponent getter returns null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final HomeLiveModule module;

  /**
   * Wrapped by DoubleCheck, so newModel runs at most once per component, even across threads, and
   * every presenter shares one HomeLiveModel.
   */
  private final Provider<HomeLiveModel> modelProvider;

  private DaggerHomeLiveComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.module = builder.module;
    this.modelProvider = DoubleCheck.provider((Provider<HomeLiveModel>) this::newModel);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs on the first modelProvider.get(). The constructor takes the repository manager, then Gson
   * and Application are written straight into the model's fields. A null from any getter throws
   * NullPointerException here rather than later in use.
   */
  private HomeLiveModel newModel() {
    HomeLiveModel model = new HomeLiveModel(Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL));
    model.mGson = Preconditions.checkNotNull(appComponent.gson(), NOT_NULL);
    model.mApplication = Preconditions.checkNotNull(appComponent.application(), NOT_NULL);
    return model;
  }

  private HomeLivePresenter getHomeLivePresenter() {
    // The constructor gets its arguments through the module's proxies: the shared model and the
    // module's view. The five HLWBasePresenter fields are injected after construction, so they are
    // not yet set while the constructor runs.
    HomeLivePresenter instance = new HomeLivePresenter(HomeLiveModule_ProvideHomeLiveModelFactory.proxyProvideHomeLiveModel(module, modelProvider.get()), HomeLiveModule_ProvideHomeLiveViewFactory.proxyProvideHomeLiveView(module));
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL));
    HLWBasePresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), NOT_NULL));
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL));
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL));
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL));
    return instance;
  }

  @Override
  public void inject(HomeLiveFragment fragment) {
    // Each call replaces the fragment's presenter with a new one, so a second call leaves the
    // first presenter unreferenced by the fragment.
    BaseFragment_MembersInjector.injectMPresenter(fragment, getHomeLivePresenter());
  }

  public static final class Builder {
    private HomeLiveModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder homeLiveModule(HomeLiveModule module) {
      // Null is rejected at once with NullPointerException, so build() fails only for a setter
      // that was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if an input was never set.
     */
    public HomeLiveComponent build() {
      // The module is checked first, so if both inputs are missing the message names
      // HomeLiveModule.
      if (module == null) {
        throw new IllegalStateException(HomeLiveModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeLiveComponent(this);
    }
  }
}
