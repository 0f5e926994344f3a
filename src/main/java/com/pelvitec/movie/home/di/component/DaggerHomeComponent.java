/*
 * Builds HomePresenter instances for HomeFragment from a view and an AppComponent. After build
 * validates both, the constructor wraps newModel in DoubleCheck, so the model is created lazily
 * and then reused. Presenter assembly goes through HomePresenter_Factory.provideInstance, which
 * receives seven suppliers rather than ready values, and inject puts the result on the fragment.
 */
package com.pelvitec.movie.home.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;
import com.pelvitec.movie.home.mvp.contract.HomeContract;
import com.pelvitec.movie.home.mvp.model.HomeModel;
import com.pelvitec.movie.home.mvp.presenter.HomePresenter;
import com.pelvitec.movie.home.mvp.presenter.HomePresenter_Factory;
import com.pelvitec.movie.home.mvp.ui.fragment.HomeFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one HomeFragment's presenter from a view and an AppComponent. The model is made once per
 * component instance; presenters are not.
 */
public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Message for checkNotNull failures on AppComponent accessors; in this file only newModel uses
   * it.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final HomeContract.View view;

  private final Provider<HomeModel> modelProvider;

  private DaggerHomeComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
    this.modelProvider = DoubleCheck.provider((Provider<HomeModel>) this::newModel);
  }

  public static HomeComponent.Builder builder() {
    return new Builder();
  }

  private HomeModel newModel() {
    // The model's Gson and Application are injected after construction, each checked for null
    // first.
    HomeModel model = new HomeModel(Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL));
    HBaseModel_MembersInjector.injectMGson(model, Preconditions.checkNotNull(appComponent.gson(), NOT_NULL));
    HBaseModel_MembersInjector.injectMApplication(model, Preconditions.checkNotNull(appComponent.application(), NOT_NULL));
    return model;
  }

  private HomePresenter getHomePresenter() {
    // Model and view are wrapped in lambdas and the AppComponent accessors are passed as method
    // references, so none is evaluated here. The model lambda still goes through the memoized
    // provider.
    return HomePresenter_Factory.provideInstance(
        () -> modelProvider.get(),
        () -> view,
        appComponent::rxErrorHandler,
        appComponent::application,
        appComponent::imageLoader,
        appComponent::appManager,
        appComponent::repositoryManager);
  }

  @Override
  public void inject(HomeFragment fragment) {
    // A new presenter is obtained on every inject call.
    BaseFragment_MembersInjector.injectMPresenter(fragment, getHomePresenter());
  }

  private static final class Builder implements HomeComponent.Builder {
    private HomeContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(HomeContract.View view) {
      // A null view is rejected at once.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if an input was never set.
     */
    @Override
    public HomeComponent build() {
      // AppComponent is checked before the view, so with both unset the message names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(HomeContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }
  }
}
