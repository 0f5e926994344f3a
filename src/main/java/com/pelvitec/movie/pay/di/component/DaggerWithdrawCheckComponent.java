/*
 * Builds WithdrawCheckActivity's presenter and sets it on the activity. The private Builder
 * implements WithdrawCheckComponent.Builder, so callers pass the view instance directly rather
 * than a module, and build() requires both the AppComponent and the view. The constructor holds
 * the view in a fixed provider and memoizes the model with DoubleCheck. Each inject call then
 * creates a fresh presenter whose framework parts come from the AppComponent through AppProvider.
 */
package com.pelvitec.movie.pay.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.pay.mvp.contract.WithdrawCheckContract;
import com.pelvitec.movie.pay.mvp.model.WithdrawCheckModel_Factory;
import com.pelvitec.movie.pay.mvp.presenter.WithdrawCheckPresenter;
import com.pelvitec.movie.pay.mvp.presenter.WithdrawCheckPresenter_Factory;
import com.pelvitec.movie.pay.mvp.ui.activity.WithdrawCheckActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the style of Dagger's generated code (no annotation processor runs): a fresh
 * WithdrawCheckPresenter for each injection, wired to the model shared by this component, the view and the
 * framework's parts from the AppComponent.
 */
public final class DaggerWithdrawCheckComponent implements WithdrawCheckComponent {
  private final AppComponent appComponent;

  /**
   * Always returns the view given to the Builder.
   */
  private final Provider viewProvider;

  /**
   * Memoized by DoubleCheck, so every presenter this component builds receives the same model
   * object.
   */
  private final Provider modelProvider;

  @SuppressWarnings("unchecked")
  private DaggerWithdrawCheckComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // Taken from the Builder as given, and build() has already rejected a missing view.
    final WithdrawCheckContract.View view = builder.view;
    this.viewProvider = () -> view;
    // The repository manager, Gson and Application providers are read only when the model is first
    // requested.
    this.modelProvider = DoubleCheck.provider(WithdrawCheckModel_Factory.create(
        new AppProvider<IRepositoryManager>(appComponent, appComponent -> appComponent.repositoryManager()),
        new AppProvider<Gson>(appComponent, appComponent -> appComponent.gson()),
        new AppProvider<Application>(appComponent, appComponent -> appComponent.application())));
  }

  /**
   * Returns the interface type because the Builder class is private, so callers can reach only
   * view, appComponent and build.
   */
  public static WithdrawCheckComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private WithdrawCheckPresenter getPresenter() {
    // create(...).get() makes a new presenter on every call. The model provider is the one piece
    // they share.
    return WithdrawCheckPresenter_Factory.create(modelProvider,
        viewProvider,
        new AppProvider<RxErrorHandler>(appComponent, appComponent -> appComponent.rxErrorHandler()),
        new AppProvider<Application>(appComponent, appComponent -> appComponent.application()),
        new AppProvider<ImageLoader>(appComponent, appComponent -> appComponent.imageLoader()),
        new AppProvider<AppManager>(appComponent, appComponent -> appComponent.appManager()),
        new AppProvider<IRepositoryManager>(appComponent, appComponent -> appComponent.repositoryManager())).get();
  }

  @Override
  public void inject(WithdrawCheckActivity activity) {
    // Replaces the activity's presenter field each time inject is called.
    BaseActivity_MembersInjector.injectMPresenter(activity, getPresenter());
  }

  private static final class Builder implements WithdrawCheckComponent.Builder {
    private WithdrawCheckContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public Builder view(WithdrawCheckContract.View view) {
      // A null view throws NullPointerException here, before build() runs.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public WithdrawCheckComponent build() {
      // AppComponent is checked before the view, so when both are missing the message names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(WithdrawCheckContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerWithdrawCheckComponent(this);
    }
  }

  /**
   * Asks the AppComponent on every get, without caching; a null answer throws NullPointerException.
   */
  private static final class AppProvider<T> implements Provider<T> {
    private final AppComponent appComponent;

    private final java.util.function.Function<AppComponent, T> getter;

    AppProvider(AppComponent appComponent, java.util.function.Function<AppComponent, T> getter) {
      this.appComponent = appComponent;
      this.getter = getter;
    }

    @Override
    public T get() {
      return Preconditions.checkNotNull(
          getter.apply(appComponent), "Cannot return null from a non-@Nullable component method");
    }
  }
}
