/*
 * Implements ClearCacheComponent by building a presenter for a ClearCacheActivity and setting it
 * on the activity in inject. The Builder takes an AppComponent and a ClearCacheModule and returns
 * the component through the interface type only once both are present. The constructor links a
 * per-component model with the module's view and model providers. App-wide objects are pulled from
 * the AppComponent on demand, each guarded by a null check.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.ClearCacheModule;
import com.pelvitec.movie.user.di.module.ClearCacheModule_ProvideClearCacheModelFactory;
import com.pelvitec.movie.user.di.module.ClearCacheModule_ProvideClearCacheViewFactory;
import com.pelvitec.movie.user.mvp.contract.ClearCacheContract;
import com.pelvitec.movie.user.mvp.model.ClearCacheModel;
import com.pelvitec.movie.user.mvp.model.ClearCacheModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.ClearCachePresenter;
import com.pelvitec.movie.user.mvp.presenter.ClearCachePresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.activity.ClearCacheActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one ClearCacheActivity's presenter from a ClearCacheModule and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerClearCacheComponent implements ClearCacheComponent {
  /**
   * Message used when any AppComponent accessor below returns null, and that accessor then throws
   * a NullPointerException.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * Taken from the builder. It supplies all six app-wide objects, which are read at the time each
   * is needed rather than stored.
   */
  private final AppComponent appComponent;

  private final Provider<ClearCacheContract.View> viewProvider;

  private final Provider<ClearCacheContract.Model> modelProvider;

  private DaggerClearCacheComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // Wrapped in DoubleCheck, so the model is constructed at most once per component instance, on
    // the first get. For example, a second inject with the same component reuses the first model.
    Provider<ClearCacheModel> model = DoubleCheck.provider(ClearCacheModel_Factory.create(
        this::repositoryManager, this::gson, this::application));
    // The view and model factories share the one ClearCacheModule passed to the builder.
    this.viewProvider = ClearCacheModule_ProvideClearCacheViewFactory.create(builder.clearCacheModule);
    this.modelProvider = ClearCacheModule_ProvideClearCacheModelFactory.create(builder.clearCacheModule, model);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every accessor re-reads the AppComponent on each call and throws with NOT_NULL on a null
   * result, instead of passing null on.
   */
  private IRepositoryManager repositoryManager() {
    return Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL);
  }

  private Gson gson() {
    return Preconditions.checkNotNull(appComponent.gson(), NOT_NULL);
  }

  private Application application() {
    return Preconditions.checkNotNull(appComponent.application(), NOT_NULL);
  }

  private RxErrorHandler rxErrorHandler() {
    return Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL);
  }

  private ImageLoader imageLoader() {
    return Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL);
  }

  private AppManager appManager() {
    return Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL);
  }

  /**
   * Passes the providers and accessor references, not resolved objects, so lookups and null checks
   * happen only when the factory pulls each value.
   */
  private ClearCachePresenter getClearCachePresenter() {
    return ClearCachePresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler,
        this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  /**
   * Builds another presenter per call and assigns it as the activity's presenter via the base
   * activity's members injector.
   */
  @Override
  public void inject(ClearCacheActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, getClearCachePresenter());
  }

  /**
   * Setters throw a NullPointerException on null. build throws an IllegalStateException for any
   * input left unset.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private ClearCacheModule clearCacheModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder clearCacheModule(ClearCacheModule clearCacheModule) {
      this.clearCacheModule = Preconditions.checkNotNull(clearCacheModule);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public ClearCacheComponent build() {
      // The order of these checks decides the message: with neither input set, the message reports
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (clearCacheModule == null) {
        throw new IllegalStateException(ClearCacheModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerClearCacheComponent(this);
    }
  }
}
