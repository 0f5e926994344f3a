/*
 * Builds SwitchPresenter objects and puts them into a SwitchActivity, combining AppComponent
 * services with view and model bindings from a SwitchModule. The Builder gathers both inputs and
 * rejects nulls, and the constructor wraps them in providers. The SwitchModel is memoized per
 * component through DoubleCheck, while service wrappers read the AppComponent again on each use.
 * Every inject call produces a new presenter.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.SwitchModule;
import com.pelvitec.movie.user.di.module.SwitchModule_ProvideSwitchModelFactory;
import com.pelvitec.movie.user.di.module.SwitchModule_ProvideSwitchViewFactory;
import com.pelvitec.movie.user.mvp.contract.SwitchContract;
import com.pelvitec.movie.user.mvp.model.SwitchModel;
import com.pelvitec.movie.user.mvp.model.SwitchModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.SwitchPresenter;
import com.pelvitec.movie.user.mvp.presenter.SwitchPresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.activity.SwitchActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one SwitchActivity's presenter from a SwitchModule and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerSwitchComponent {
  /**
   * Message for the NullPointerException thrown when any AppComponent accessor returns null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * Read only through the six wrappers; final after construction.
   */
  private final AppComponent appComponent;

  private final Provider<SwitchContract.View> viewProvider;

  private final Provider<SwitchContract.Model> modelProvider;

  private DaggerSwitchComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // The AppComponent is reached only when the model is first requested, and after that
    // DoubleCheck returns that one SwitchModel on every get.
    Provider<SwitchModel> model = DoubleCheck.provider(SwitchModel_Factory.create(
        this::repositoryManager, this::gson, this::application));
    // Both factories share the same module, and the model factory gets the memoized provider, so
    // any model it takes is the component's single instance.
    this.viewProvider = SwitchModule_ProvideSwitchViewFactory.create(builder.switchModule);
    this.modelProvider = SwitchModule_ProvideSwitchModelFactory.create(builder.switchModule, model);
  }

  /**
   * Set appComponent and switchModule, then build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fetched again on every call; a null turns into a NullPointerException with NOT_NULL. The model
   * and the presenter both depend on it.
   */
  private IRepositoryManager repositoryManager() {
    return Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL);
  }

  /**
   * Used only when the model is built.
   */
  private Gson gson() {
    return Preconditions.checkNotNull(appComponent.gson(), NOT_NULL);
  }

  private Application application() {
    return Preconditions.checkNotNull(appComponent.application(), NOT_NULL);
  }

  /**
   * This wrapper and the next two are passed only to the presenter.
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
   * Called once per inject, so each call returns a new presenter; the model and view providers
   * come first.
   */
  private SwitchPresenter getSwitchPresenter() {
    return SwitchPresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler,
        this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  /**
   * Example: calling inject twice on one activity replaces its presenter with a second new one
   * built from the same providers.
   */
  public void inject(SwitchActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, getSwitchPresenter());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private SwitchModule switchModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // Null is refused at once; a second call replaces the first value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder switchModule(SwitchModule switchModule) {
      this.switchModule = Preconditions.checkNotNull(switchModule);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public DaggerSwitchComponent build() {
      // The AppComponent is checked before the module, so its message wins when both are missing.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (switchModule == null) {
        throw new IllegalStateException(SwitchModule.class.getCanonicalName() + " must be set");
      }
      // Each build makes a separate component with its own memoized model.
      return new DaggerSwitchComponent(this);
    }
  }
}
