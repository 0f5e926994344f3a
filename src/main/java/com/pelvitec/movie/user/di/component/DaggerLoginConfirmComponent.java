/*
 * Supplies a LoginConfirmActivity with its presenter. A Builder collects an AppComponent and a
 * LoginConfirmModule, and build() verifies both. The constructor wires a memoizing model provider
 * plus view and model providers made by the module's provider factories. inject() passes these,
 * together with AppComponent services, to LoginConfirmPresenter_Factory and assigns the result to
 * the activity. The class implements no component interface, so callers use it and its Builder
 * directly.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.LoginConfirmModule;
import com.pelvitec.movie.user.di.module.LoginConfirmModule_ProvideLoginConfirmModelFactory;
import com.pelvitec.movie.user.di.module.LoginConfirmModule_ProvideLoginConfirmViewFactory;
import com.pelvitec.movie.user.mvp.contract.LoginConfirmContract;
import com.pelvitec.movie.user.mvp.model.LoginConfirmModel;
import com.pelvitec.movie.user.mvp.model.LoginConfirmModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.LoginConfirmPresenter;
import com.pelvitec.movie.user.mvp.presenter.LoginConfirmPresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.activity.LoginConfirmActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one LoginConfirmActivity's presenter from a LoginConfirmModule and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerLoginConfirmComponent {
  /**
   * NullPointerException message used when AppComponent returns null from an accessor.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final Provider<LoginConfirmContract.View> viewProvider;

  private final Provider<LoginConfirmContract.Model> modelProvider;

  private DaggerLoginConfirmComponent(Builder builder) {
    // Stored before anything else, because the providers made next call methods that read it.
    this.appComponent = builder.appComponent;
    // Wrapping in DoubleCheck keeps one LoginConfirmModel per component, created on the first
    // get().
    Provider<LoginConfirmModel> model = DoubleCheck.provider(LoginConfirmModel_Factory.create(
        this::repositoryManager, this::gson, this::application));
    // The module factories get the module instance read here; the component keeps no other link to
    // the builder.
    this.viewProvider = LoginConfirmModule_ProvideLoginConfirmViewFactory.create(builder.loginConfirmModule);
    this.modelProvider = LoginConfirmModule_ProvideLoginConfirmModelFactory.create(builder.loginConfirmModule, model);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each accessor null-checks one AppComponent service at call time; repositoryManager is needed
   * by both the model and the presenter.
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

  private LoginConfirmPresenter getLoginConfirmPresenter() {
    // Providers go in unresolved, so a null AppComponent service surfaces only when the factory
    // calls get() on it.
    return LoginConfirmPresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler,
        this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  public void inject(LoginConfirmActivity activity) {
    // A repeat inject replaces the activity's mPresenter with another presenter from the same
    // providers.
    BaseActivity_MembersInjector.injectMPresenter(activity, getLoginConfirmPresenter());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private LoginConfirmModule loginConfirmModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder loginConfirmModule(LoginConfirmModule loginConfirmModule) {
      // Null is rejected with a NullPointerException; setting twice keeps the later module.
      this.loginConfirmModule = Preconditions.checkNotNull(loginConfirmModule);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public DaggerLoginConfirmComponent build() {
      // Checked before the module, so a builder with neither input reports
      // "com.jess.arms.di.component.AppComponent must be set".
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (loginConfirmModule == null) {
        throw new IllegalStateException(LoginConfirmModule.class.getCanonicalName() + " must be set");
      }
      // Calling build() again gives an independent component with a model of its own.
      return new DaggerLoginConfirmComponent(this);
    }
  }
}
