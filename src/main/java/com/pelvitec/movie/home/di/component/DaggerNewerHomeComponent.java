/*
 * Builds NewerHomePresenter instances for NewerHomeFragment from a NewerHomeModule and the
 * AppComponent. The Builder needs both inputs, and the component holds them together with a
 * memoizing provider for the model. Construction of each presenter is handed to
 * NewerHomePresenter_Factory as seven providers. Two of them read through the module's proxies,
 * and five are references to AppComponent getters.
 */
package com.pelvitec.movie.home.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;
import com.pelvitec.movie.home.di.module.NewerHomeModule;
import com.pelvitec.movie.home.di.module.NewerHomeModule_ProvideNewerHomeModelFactory;
import com.pelvitec.movie.home.di.module.NewerHomeModule_ProvideNewerHomeViewFactory;
import com.pelvitec.movie.home.mvp.contract.NewerHomeContract;
import com.pelvitec.movie.home.mvp.model.NewerHomeModel;
import com.pelvitec.movie.home.mvp.presenter.NewerHomePresenter;
import com.pelvitec.movie.home.mvp.presenter.NewerHomePresenter_Factory;
import com.pelvitec.movie.home.mvp.ui.fragment.NewerHomeFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one NewerHomeFragment's presenter from its module and an AppComponent. The model is made once per
 * component instance; presenters are not.
 */
public final class DaggerNewerHomeComponent implements NewerHomeComponent {
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final NewerHomeModule module;

  /**
   * Memoized by DoubleCheck, so newModel runs on the first get() only, and every presenter from
   * this component shares one NewerHomeModel.
   */
  private final Provider<NewerHomeModel> modelProvider;

  private DaggerNewerHomeComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.module = builder.module;
    this.modelProvider = DoubleCheck.provider((Provider<NewerHomeModel>) this::newModel);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Gson and Application go in through HBaseModel's members injector after construction. Each
   * getter's result passes checkNotNull, so a null fails here with NOT_NULL's message.
   */
  private NewerHomeModel newModel() {
    NewerHomeModel model = new NewerHomeModel(Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL));
    HBaseModel_MembersInjector.injectMGson(model, Preconditions.checkNotNull(appComponent.gson(), NOT_NULL));
    HBaseModel_MembersInjector.injectMApplication(model, Preconditions.checkNotNull(appComponent.application(), NOT_NULL));
    return model;
  }

  private NewerHomePresenter getNewerHomePresenter() {
    // The lambdas and method references are Providers. Each AppComponent getter and
    // modelProvider.get() runs only when the factory calls get() on it, not when this method
    // starts.
    return NewerHomePresenter_Factory.provideInstance(
        () -> NewerHomeModule_ProvideNewerHomeModelFactory.proxyProvideNewerHomeModel(module, modelProvider.get()),
        () -> NewerHomeModule_ProvideNewerHomeViewFactory.proxyProvideNewerHomeView(module),
        appComponent::rxErrorHandler,
        appComponent::application,
        appComponent::imageLoader,
        appComponent::appManager,
        appComponent::repositoryManager);
  }

  @Override
  public void inject(NewerHomeFragment fragment) {
    // A new presenter per call, but the model inside it is the component's shared one.
    BaseFragment_MembersInjector.injectMPresenter(fragment, getNewerHomePresenter());
  }

  public static final class Builder {
    private NewerHomeModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder newerHomeModule(NewerHomeModule module) {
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
    public NewerHomeComponent build() {
      // The module is checked first, so if both inputs are missing the message names
      // NewerHomeModule.
      if (module == null) {
        throw new IllegalStateException(NewerHomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewerHomeComponent(this);
    }
  }
}
