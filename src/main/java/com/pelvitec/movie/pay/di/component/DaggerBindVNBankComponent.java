/*
 * Builds a presenter for the BindVNBank fragment and injects it. A Builder gathers the module and
 * the AppComponent, build verifies both are present, and the constructor fixes the view and a
 * model created lazily and kept. For each inject call, getPresenter joins the view and model
 * providers with providers that read the AppComponent, and the presenter lands in the fragment.
 * Repeated injections from one component give distinct presenters that share a single model.
 */
package com.pelvitec.movie.pay.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.pay.di.module.BindVNBankModule;
import com.pelvitec.movie.pay.mvp.contract.BindVNBankContract;
import com.pelvitec.movie.pay.mvp.model.BindVNBankModel_Factory;
import com.pelvitec.movie.pay.mvp.presenter.BindVNBankPresenter;
import com.pelvitec.movie.pay.mvp.presenter.BindVNBankPresenter_Factory;
import com.pelvitec.movie.pay.mvp.ui.fragment.BindVNBankFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the style of Dagger's generated code (no annotation processor runs): a fresh
 * BindVNBankPresenter for each injection, wired to the model shared by this component, the view and the
 * framework's parts from the AppComponent.
 */
public final class DaggerBindVNBankComponent implements BindVNBankComponent {
  /**
   * Holds the framework's services; each AppProvider captures it and only queries it when get is
   * called.
   */
  private final AppComponent appComponent;

  /**
   * Raw Provider that always returns the view fetched from the module at construction; because it
   * is raw, the constructor and getPresenter suppress unchecked warnings.
   */
  private final Provider viewProvider;

  /**
   * DoubleCheck caches the result: the first get builds the model through its factory, later gets
   * reuse it.
   */
  private final Provider modelProvider;

  @SuppressWarnings("unchecked")
  private DaggerBindVNBankComponent(Builder builder) {
    // The AppProviders created below capture this field's value, so it must be set first;
    // otherwise they would carry null and fail when first asked.
    this.appComponent = builder.appComponent;
    // provideBindVNBankView runs only at this point, once per component, giving all later
    // presenters the same view.
    final BindVNBankContract.View view = builder.bindVNBankModule.provideBindVNBankView();
    this.viewProvider = () -> view;
    this.modelProvider = DoubleCheck.provider(BindVNBankModel_Factory.create(
        new AppProvider<IRepositoryManager>(appComponent, appComponent -> appComponent.repositoryManager()),
        new AppProvider<Gson>(appComponent, appComponent -> appComponent.gson()),
        new AppProvider<Application>(appComponent, appComponent -> appComponent.application())));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * On each call a new factory with new AppProviders is made and one presenter taken from it; the
   * AppComponent is not touched until the factory reads a provider.
   */
  @SuppressWarnings("unchecked")
  private BindVNBankPresenter getPresenter() {
    return BindVNBankPresenter_Factory.create(modelProvider,
        viewProvider,
        new AppProvider<RxErrorHandler>(appComponent, appComponent -> appComponent.rxErrorHandler()),
        new AppProvider<Application>(appComponent, appComponent -> appComponent.application()),
        new AppProvider<ImageLoader>(appComponent, appComponent -> appComponent.imageLoader()),
        new AppProvider<AppManager>(appComponent, appComponent -> appComponent.appManager()),
        new AppProvider<IRepositoryManager>(appComponent, appComponent -> appComponent.repositoryManager())).get();
  }

  /**
   * A call produces another presenter using the shared model and view and assigns it to the
   * fragment via the framework's members injector.
   */
  @Override
  public void inject(BindVNBankFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, getPresenter());
  }

  public static final class Builder {
    private BindVNBankModule bindVNBankModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Null is turned away straight off with NullPointerException, so the IllegalStateException in
     * build only covers a setter that was never called.
     */
    public Builder bindVNBankModule(BindVNBankModule bindVNBankModule) {
      this.bindVNBankModule = Preconditions.checkNotNull(bindVNBankModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module check runs before the AppComponent check; with both absent, the message reports
     * the module.
     */
    public BindVNBankComponent build() {
      if (bindVNBankModule == null) {
        throw new IllegalStateException(BindVNBankModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindVNBankComponent(this);
    }
  }

  /**
   * Asks the AppComponent on every get, without caching; a null answer throws NullPointerException.
   */
  private static final class AppProvider<T> implements Provider<T> {
    private final AppComponent appComponent;

    /**
     * Run against appComponent on each get; every lambda passed in gets that same component as its
     * input.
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
