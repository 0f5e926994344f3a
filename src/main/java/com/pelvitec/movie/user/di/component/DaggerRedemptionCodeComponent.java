/*
 * Implements RedemptionCodeComponent by injecting a RedemptionCodeActivity's presenter. The
 * Builder requires an AppComponent and a RedemptionCodeModule. Unlike lambda-based wiring, the
 * constructor obtains its view and model providers from the module's own provider factory classes,
 * handing the model factory a memoized RedemptionCodeModel provider. inject() builds a presenter
 * from those providers plus lazy AppComponent lookups and sets it on the activity.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.RedemptionCodeModule;
import com.pelvitec.movie.user.di.module.RedemptionCodeModule_ProvideRedemptionCodeModelFactory;
import com.pelvitec.movie.user.di.module.RedemptionCodeModule_ProvideRedemptionCodeViewFactory;
import com.pelvitec.movie.user.mvp.contract.RedemptionCodeContract;
import com.pelvitec.movie.user.mvp.model.RedemptionCodeModel;
import com.pelvitec.movie.user.mvp.model.RedemptionCodeModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.RedemptionCodePresenter;
import com.pelvitec.movie.user.mvp.presenter.RedemptionCodePresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.activity.RedemptionCodeActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one RedemptionCodeActivity's presenter from a RedemptionCodeModule and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerRedemptionCodeComponent implements RedemptionCodeComponent {
  /**
   * Text of the NullPointerException thrown by checkNotNull when any AppComponent accessor returns
   * null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final Provider<RedemptionCodeContract.View> viewProvider;

  private final Provider<RedemptionCodeContract.Model> modelProvider;

  private DaggerRedemptionCodeComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // Memoized with DoubleCheck: the first get() constructs the model from AppComponent lookups
    // made at that time, and later calls return the same object.
    Provider<RedemptionCodeModel> model = DoubleCheck.provider(RedemptionCodeModel_Factory.create(this::repositoryManager, this::gson, this::application));
    RedemptionCodeModule module = builder.redemptionCodeModule;
    // The view provider comes from the module's view factory class, which is given the module
    // itself.
    this.viewProvider = RedemptionCodeModule_ProvideRedemptionCodeViewFactory.create(module);
    // The model factory receives the module and the memoized model provider, so any model it pulls
    // is the single instance cached above.
    this.modelProvider = RedemptionCodeModule_ProvideRedemptionCodeModelFactory.create(module, model);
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

  private RedemptionCodePresenter getRedemptionCodePresenter() {
    // A presenter is obtained per call. AppComponent services are resolved through method
    // references only when the factory invokes them, so a null there surfaces as a
    // NullPointerException at that point.
    return RedemptionCodePresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler, this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  @Override
  public void inject(RedemptionCodeActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, getRedemptionCodePresenter());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private RedemptionCodeModule redemptionCodeModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here, so the only failure left for build() is an input never set;
      // repeated calls overwrite.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder redemptionCodeModule(RedemptionCodeModule redemptionCodeModule) {
      this.redemptionCodeModule = Preconditions.checkNotNull(redemptionCodeModule);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public DaggerRedemptionCodeComponent build() {
      // The order of these checks means an entirely empty builder reports AppComponent as missing.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (redemptionCodeModule == null) {
        throw new IllegalStateException(RedemptionCodeModule.class.getCanonicalName() + " must be set");
      }
      // Builder values are consumed during construction, so later setter calls do not reach this
      // component. Each build() creates its own memoized model.
      return new DaggerRedemptionCodeComponent(this);
    }
  }
}
