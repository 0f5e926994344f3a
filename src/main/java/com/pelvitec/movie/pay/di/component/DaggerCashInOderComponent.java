/*
 * Builds a presenter for the CashInOder activity and injects it. The Builder, reachable only
 * through the CashInOderComponent.Builder interface, takes the view directly and the AppComponent.
 * Its build method checks both, and the constructor fixes the view and a model created lazily and
 * kept. Every inject call goes through getPresenter, which joins those providers with providers
 * reading the AppComponent, and sets the presenter on the activity. Activities injected by one
 * component share the model but not the presenter.
 */
package com.pelvitec.movie.pay.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.pay.mvp.contract.CashInOderContract;
import com.pelvitec.movie.pay.mvp.model.CashInOderModel_Factory;
import com.pelvitec.movie.pay.mvp.presenter.CashInOderPresenter;
import com.pelvitec.movie.pay.mvp.presenter.CashInOderPresenter_Factory;
import com.pelvitec.movie.pay.mvp.ui.activity.CashInOderActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the style of Dagger's generated code (no annotation processor runs): a fresh
 * CashInOderPresenter for each injection, wired to the model shared by this component, the view and the
 * framework's parts from the AppComponent.
 */
public final class DaggerCashInOderComponent implements CashInOderComponent {
  /**
   * Supplies the framework's services; AppProviders capture this reference and call it only from
   * their get.
   */
  private final AppComponent appComponent;

  /**
   * Raw Provider returning the view that was passed to the Builder; its raw type is why the
   * constructor and getPresenter suppress unchecked warnings.
   */
  private final Provider viewProvider;

  /**
   * DoubleCheck makes the model on the first get and returns that same instance afterwards.
   */
  private final Provider modelProvider;

  @SuppressWarnings("unchecked")
  private DaggerCashInOderComponent(Builder builder) {
    // Must come before the AppProviders are created below, since they capture this field's value;
    // if it came later they would hold null and throw on first get.
    this.appComponent = builder.appComponent;
    // The view comes straight from the Builder, with no module involved, and stays fixed for this
    // component.
    final CashInOderContract.View view = builder.view;
    this.viewProvider = () -> view;
    this.modelProvider = DoubleCheck.provider(CashInOderModel_Factory.create(
        new AppProvider<IRepositoryManager>(appComponent, appComponent -> appComponent.repositoryManager()),
        new AppProvider<Gson>(appComponent, appComponent -> appComponent.gson()),
        new AppProvider<Application>(appComponent, appComponent -> appComponent.application())));
  }

  /**
   * Declared to return the interface type, so callers cannot name the private Builder class.
   */
  public static CashInOderComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each call makes a new factory and new AppProviders and draws one presenter; AppComponent
   * getters run only when the factory reads them.
   */
  @SuppressWarnings("unchecked")
  private CashInOderPresenter getPresenter() {
    return CashInOderPresenter_Factory.create(modelProvider,
        viewProvider,
        new AppProvider<RxErrorHandler>(appComponent, appComponent -> appComponent.rxErrorHandler()),
        new AppProvider<Application>(appComponent, appComponent -> appComponent.application()),
        new AppProvider<ImageLoader>(appComponent, appComponent -> appComponent.imageLoader()),
        new AppProvider<AppManager>(appComponent, appComponent -> appComponent.appManager()),
        new AppProvider<IRepositoryManager>(appComponent, appComponent -> appComponent.repositoryManager())).get();
  }

  /**
   * Every call makes another presenter over the shared model and view and sets it on the activity
   * through the framework's members injector.
   */
  @Override
  public void inject(CashInOderActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, getPresenter());
  }

  private static final class Builder implements CashInOderComponent.Builder {
    private CashInOderContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Null fails here immediately with NullPointerException; build reports a missing view only if
     * this was never called.
     */
    @Override
    public Builder view(CashInOderContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks the AppComponent before the view, so with both unset the message names AppComponent.
     */
    @Override
    public CashInOderComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(CashInOderContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerCashInOderComponent(this);
    }
  }

  /**
   * Asks the AppComponent on every get, without caching; a null answer throws NullPointerException.
   */
  private static final class AppProvider<T> implements Provider<T> {
    private final AppComponent appComponent;

    /**
     * Applied to appComponent on every get; the lambdas receive that same component.
     */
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
