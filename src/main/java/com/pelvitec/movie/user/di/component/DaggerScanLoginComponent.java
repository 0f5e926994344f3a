/*
 * Builds ScanLoginPresenter objects and puts them into a ScanLoginActivity, taking app-wide
 * services from an AppComponent and the view and model bindings from a ScanLoginModule. The
 * Builder collects both inputs and rejects nulls, and the constructor turns them into providers.
 * Each inject call then asks the presenter factory for a new presenter. The ScanLoginModel sits
 * behind a DoubleCheck, while every AppComponent service is read again and null-checked each time
 * a provider is asked for it.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.ScanLoginModule;
import com.pelvitec.movie.user.di.module.ScanLoginModule_ProvideScanLoginModelFactory;
import com.pelvitec.movie.user.di.module.ScanLoginModule_ProvideScanLoginViewFactory;
import com.pelvitec.movie.user.mvp.contract.ScanLoginContract;
import com.pelvitec.movie.user.mvp.model.ScanLoginModel;
import com.pelvitec.movie.user.mvp.model.ScanLoginModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.ScanLoginPresenter;
import com.pelvitec.movie.user.mvp.presenter.ScanLoginPresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.activity.ScanLoginActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one ScanLoginActivity's presenter from a ScanLoginModule and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerScanLoginComponent {
  /**
   * Message for the NullPointerException thrown when an AppComponent accessor returns null; all
   * six wrapper methods below share it.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * Set once from the Builder and read only inside the wrapper methods, so nothing reaches it
   * before construction finishes.
   */
  private final AppComponent appComponent;

  private final Provider<ScanLoginContract.View> viewProvider;

  private final Provider<ScanLoginContract.Model> modelProvider;

  private DaggerScanLoginComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // The method references capture this but call into appComponent only when the factory runs,
    // which happens on the first get and not during construction; DoubleCheck keeps the first
    // ScanLoginModel built and returns it on every later get.
    Provider<ScanLoginModel> model = DoubleCheck.provider(ScanLoginModel_Factory.create(
        this::repositoryManager, this::gson, this::application));
    // Both module factories receive the same module instance, and the model factory receives the
    // memoized provider, so any model it draws is the single one for this component.
    this.viewProvider = ScanLoginModule_ProvideScanLoginViewFactory.create(builder.scanLoginModule);
    this.modelProvider = ScanLoginModule_ProvideScanLoginModelFactory.create(builder.scanLoginModule, model);
  }

  /**
   * Set both inputs, then call build; missing ones fail there.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: each call asks the AppComponent again, and a null becomes a NullPointerException
   * with NOT_NULL; both the model and the presenter use it.
   */
  private IRepositoryManager repositoryManager() {
    return Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL);
  }

  /**
   * Only the model factory uses this one.
   */
  private Gson gson() {
    return Preconditions.checkNotNull(appComponent.gson(), NOT_NULL);
  }

  private Application application() {
    return Preconditions.checkNotNull(appComponent.application(), NOT_NULL);
  }

  /**
   * This wrapper and the next two feed only the presenter.
   */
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
   * Runs once per inject, so every call yields a new presenter; the model and view providers come
   * first, then the five service providers.
   */
  private ScanLoginPresenter getScanLoginPresenter() {
    return ScanLoginPresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler,
        this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  /**
   * Example: two inject calls on one component give two presenters that draw on the same memoized
   * model provider.
   */
  public void inject(ScanLoginActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, getScanLoginPresenter());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ScanLoginModule scanLoginModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // A null fails here at once; calling again replaces the earlier value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder scanLoginModule(ScanLoginModule scanLoginModule) {
      this.scanLoginModule = Preconditions.checkNotNull(scanLoginModule);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public DaggerScanLoginComponent build() {
      // The checks run in this order, so if both inputs are missing the AppComponent message is
      // the one reported.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (scanLoginModule == null) {
        throw new IllegalStateException(ScanLoginModule.class.getCanonicalName() + " must be set");
      }
      // The Builder can be reused, and each build gives a separate component with its own memoized
      // model.
      return new DaggerScanLoginComponent(this);
    }
  }
}
