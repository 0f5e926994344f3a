/*
 * Builds HomeContentPresenter instances for HomeContentFragment from a HomeContentModule and an
 * AppComponent. The view is never passed to the builder; each presenter receives it from the
 * module. The model also reaches the presenter through the module, after DoubleCheck has created
 * it on first use. inject finishes the presenter by setting five base fields from AppComponent and
 * assigns it to the fragment.
 */
package com.pelvitec.movie.home.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.home.di.module.HomeContentModule;
import com.pelvitec.movie.home.di.module.HomeContentModule_ProvideHomeContentModelFactory;
import com.pelvitec.movie.home.di.module.HomeContentModule_ProvideHomeContentViewFactory;
import com.pelvitec.movie.home.mvp.contract.HomeContentContract;
import com.pelvitec.movie.home.mvp.model.HomeContentModel;
import com.pelvitec.movie.home.mvp.presenter.HomeContentPresenter;
import com.pelvitec.movie.home.mvp.ui.fragment.HomeContentFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one HomeContentFragment's presenter from its module and an AppComponent. The model is made once per
 * component instance; presenters are not.
 */
public final class DaggerHomeContentComponent implements HomeContentComponent {
  /**
   * Message attached to the NullPointerException when an AppComponent accessor returns null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  /**
   * Kept for the component's lifetime and consulted on every presenter build.
   */
  private final HomeContentModule module;

  private final Provider<HomeContentModel> modelProvider;

  private DaggerHomeContentComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.module = builder.module;
    // Nothing is created here. newModel first runs when a presenter is built, and its result is
    // reused afterwards.
    this.modelProvider = DoubleCheck.provider((Provider<HomeContentModel>) this::newModel);
  }

  public static Builder builder() {
    return new Builder();
  }

  private HomeContentModel newModel() {
    HomeContentModel model = new HomeContentModel(Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL));
    // Gson and Application are written straight into the model's fields after construction, so its
    // constructor cannot rely on them.
    model.mGson = Preconditions.checkNotNull(appComponent.gson(), NOT_NULL);
    model.mApplication = Preconditions.checkNotNull(appComponent.application(), NOT_NULL);
    return model;
  }

  private HomeContentPresenter getHomeContentPresenter() {
    // The shared model is handed to the module's model proxy, whose result becomes the first
    // argument; the view comes from the module's view proxy.
    HomeContentPresenter instance = new HomeContentPresenter(HomeContentModule_ProvideHomeContentModelFactory.proxyProvideHomeContentModel(module, modelProvider.get()), HomeContentModule_ProvideHomeContentViewFactory.proxyProvideHomeContentView(module));
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL));
    HLWBasePresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), NOT_NULL));
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL));
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL));
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL));
    return instance;
  }

  @Override
  public void inject(HomeContentFragment fragment) {
    // Each inject call builds a separate presenter over the same model.
    BaseFragment_MembersInjector.injectMPresenter(fragment, getHomeContentPresenter());
  }

  public static final class Builder {
    private HomeContentModule module;

    private AppComponent appComponent;

    /**
     * The private constructor leaves builder() as the only way to obtain a Builder.
     */
    private Builder() {}

    public Builder homeContentModule(HomeContentModule module) {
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
    public HomeContentComponent build() {
      // The module is tested first, so a builder missing both inputs reports the module class.
      if (module == null) {
        throw new IllegalStateException(HomeContentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeContentComponent(this);
    }
  }
}
