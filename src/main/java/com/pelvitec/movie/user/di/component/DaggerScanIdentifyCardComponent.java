/*
 * Wires ScanIdentifyCardActivity to its presenter. A Builder must receive an AppComponent and a
 * ScanIdentifyCardModule. The constructor then obtains view and model providers from the module's
 * provider factory classes, giving the model factory a memoized ScanIdentifyCardModel provider
 * that reads its inputs from the AppComponent only on first use. inject() requests a presenter
 * from the presenter factory with those providers and lazy service lookups, and sets it on the
 * activity.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.ScanIdentifyCardModule;
import com.pelvitec.movie.user.di.module.ScanIdentifyCardModule_ProvideScanIdentifyCardModelFactory;
import com.pelvitec.movie.user.di.module.ScanIdentifyCardModule_ProvideScanIdentifyCardViewFactory;
import com.pelvitec.movie.user.mvp.contract.ScanIdentifyCardContract;
import com.pelvitec.movie.user.mvp.model.ScanIdentifyCardModel;
import com.pelvitec.movie.user.mvp.model.ScanIdentifyCardModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.ScanIdentifyCardPresenter;
import com.pelvitec.movie.user.mvp.presenter.ScanIdentifyCardPresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.activity.ScanIdentifyCardActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one ScanIdentifyCardActivity's presenter from a ScanIdentifyCardModule and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerScanIdentifyCardComponent {
  /**
   * Message for the NullPointerException that checkNotNull raises when an AppComponent accessor
   * returns null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final Provider<ScanIdentifyCardContract.View> viewProvider;

  private final Provider<ScanIdentifyCardContract.Model> modelProvider;

  private DaggerScanIdentifyCardComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // DoubleCheck caches the first model built and returns it on every later get(). The method
    // references mean the repository manager, Gson and Application are fetched only when that
    // first build happens.
    Provider<ScanIdentifyCardModel> model = DoubleCheck.provider(ScanIdentifyCardModel_Factory.create(
        this::repositoryManager, this::gson, this::application));
    // The module is read straight from the builder field; build() has already confirmed it is
    // non-null.
    this.viewProvider = ScanIdentifyCardModule_ProvideScanIdentifyCardViewFactory.create(builder.scanIdentifyCardModule);
    // The memoized model provider goes to the model factory, so whatever model the module is given
    // is this component's single instance.
    this.modelProvider = ScanIdentifyCardModule_ProvideScanIdentifyCardModelFactory.create(builder.scanIdentifyCardModule, model);
  }

  public static Builder builder() {
    return new Builder();
  }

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

  private ScanIdentifyCardPresenter getScanIdentifyCardPresenter() {
    // Service arguments are references that resolve on demand, so a null service is reported via
    // NOT_NULL only when the factory calls for it.
    return ScanIdentifyCardPresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler,
        this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  public void inject(ScanIdentifyCardActivity activity) {
    // Places the presenter on the activity's mPresenter through the activity members injector;
    // injecting again replaces it.
    BaseActivity_MembersInjector.injectMPresenter(activity, getScanIdentifyCardPresenter());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ScanIdentifyCardModule scanIdentifyCardModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // Throws on null right away; the most recent non-null value wins.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder scanIdentifyCardModule(ScanIdentifyCardModule scanIdentifyCardModule) {
      this.scanIdentifyCardModule = Preconditions.checkNotNull(scanIdentifyCardModule);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public DaggerScanIdentifyCardComponent build() {
      // AppComponent is validated before the module, so it is named first when both are missing.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (scanIdentifyCardModule == null) {
        throw new IllegalStateException(ScanIdentifyCardModule.class.getCanonicalName() + " must be set");
      }
      // Builder values are read only in the constructor, so each build() produces an independent
      // component with its own model.
      return new DaggerScanIdentifyCardComponent(this);
    }
  }
}
