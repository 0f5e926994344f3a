/*
 * Builds a presenter for the BindUsdt fragment and injects it. A Builder takes the module and the
 * AppComponent; build refuses to proceed unless both were given, then the constructor pins the
 * view and sets up a model made on first use. Every inject call goes through getPresenter, which
 * combines the view and model providers with providers reading the AppComponent, and places the
 * result in the fragment. Fragments injected by the same component get separate presenters over
 * one shared model.
 */
package com.pelvitec.movie.pay.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.pay.di.module.BindUsdtModule;
import com.pelvitec.movie.pay.mvp.contract.BindUsdtContract;
import com.pelvitec.movie.pay.mvp.model.BindUsdtModel_Factory;
import com.pelvitec.movie.pay.mvp.presenter.BindUsdtPresenter;
import com.pelvitec.movie.pay.mvp.presenter.BindUsdtPresenter_Factory;
import com.pelvitec.movie.pay.mvp.ui.fragment.BindUsdtFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the style of Dagger's generated code (no annotation processor runs): a fresh
 * BindUsdtPresenter for each injection, wired to the model shared by this component, the view and the
 * framework's parts from the AppComponent.
 */
public final class DaggerBindUsdtComponent implements BindUsdtComponent {
  /**
   * Framework services come from here; the AppProviders hold this reference and call into it only
   * when their get runs.
   */
  private final AppComponent appComponent;

  /**
   * Raw Provider returning the single view obtained from the module during construction; raw
   * typing forces the unchecked suppressions on the constructor and getPresenter.
   */
  private final Provider viewProvider;

  /**
   * Memoized by DoubleCheck: the model is created on the first get, and that instance is returned
   * for the rest of this component's life.
   */
  private final Provider modelProvider;

  @SuppressWarnings("unchecked")
  private DaggerBindUsdtComponent(Builder builder) {
    // Has to precede the AppProvider creation below, since each captures this field as it stands;
    // swapped, they would capture null and throw on first use.
    this.appComponent = builder.appComponent;
    // provideBindUsdtView is called just once here, so all presenters from this component see the
    // same view object.
    final BindUsdtContract.View view = builder.bindUsdtModule.provideBindUsdtView();
    this.viewProvider = () -> view;
    this.modelProvider = DoubleCheck.provider(BindUsdtModel_Factory.create(
        new AppProvider<IRepositoryManager>(appComponent, appComponent -> appComponent.repositoryManager()),
        new AppProvider<Gson>(appComponent, appComponent -> appComponent.gson()),
        new AppProvider<Application>(appComponent, appComponent -> appComponent.application())));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh factory and fresh AppProviders per call and pulls one presenter out;
   * AppComponent getters are invoked only as the factory asks for them.
   */
  @SuppressWarnings("unchecked")
  private BindUsdtPresenter getPresenter() {
    return BindUsdtPresenter_Factory.create(modelProvider,
        viewProvider,
        new AppProvider<RxErrorHandler>(appComponent, appComponent -> appComponent.rxErrorHandler()),
        new AppProvider<Application>(appComponent, appComponent -> appComponent.application()),
        new AppProvider<ImageLoader>(appComponent, appComponent -> appComponent.imageLoader()),
        new AppProvider<AppManager>(appComponent, appComponent -> appComponent.appManager()),
        new AppProvider<IRepositoryManager>(appComponent, appComponent -> appComponent.repositoryManager())).get();
  }

  /**
   * Every call yields another presenter over the shared model and view, stored in the fragment by
   * the framework's members injector.
   */
  @Override
  public void inject(BindUsdtFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, getPresenter());
  }

  public static final class Builder {
    private BindUsdtModule bindUsdtModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A null argument fails immediately with NullPointerException, which leaves build's
     * IllegalStateException for the case where this setter was skipped.
     */
    public Builder bindUsdtModule(BindUsdtModule bindUsdtModule) {
      this.bindUsdtModule = Preconditions.checkNotNull(bindUsdtModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is checked first, so if both inputs are missing the error names the module.
     */
    public BindUsdtComponent build() {
      if (bindUsdtModule == null) {
        throw new IllegalStateException(BindUsdtModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindUsdtComponent(this);
    }
  }

  /**
   * Asks the AppComponent on every get, without caching; a null answer throws NullPointerException.
   */
  private static final class AppProvider<T> implements Provider<T> {
    private final AppComponent appComponent;

    /**
     * Applied to appComponent on each get; the lambdas given here are called with that same
     * component.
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
