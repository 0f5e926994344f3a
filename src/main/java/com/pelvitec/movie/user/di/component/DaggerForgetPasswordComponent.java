/*
 * Supplies a ForgetPasswordActivity with its presenter and implements ForgetPasswordComponent for
 * it. The Builder takes an AppComponent and a ForgetPasswordModule. The constructor wraps the
 * model in a memoizing provider and lets the module's own provider factories expose the view and
 * the model. inject() feeds those providers and further AppComponent services to
 * ForgetPasswordPresenter_Factory and places the presenter on the activity.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.ForgetPasswordModule;
import com.pelvitec.movie.user.di.module.ForgetPasswordModule_ProvideForgetPasswordModelFactory;
import com.pelvitec.movie.user.di.module.ForgetPasswordModule_ProvideForgetPasswordViewFactory;
import com.pelvitec.movie.user.mvp.contract.ForgetPasswordContract;
import com.pelvitec.movie.user.mvp.model.ForgetPasswordModel;
import com.pelvitec.movie.user.mvp.model.ForgetPasswordModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.ForgetPasswordPresenter;
import com.pelvitec.movie.user.mvp.presenter.ForgetPasswordPresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.activity.ForgetPasswordActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one ForgetPasswordActivity's presenter from a ForgetPasswordModule and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerForgetPasswordComponent implements ForgetPasswordComponent {
  /**
   * Text of the NullPointerException raised when AppComponent hands back null from any accessor
   * below.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final Provider<ForgetPasswordContract.View> viewProvider;

  private final Provider<ForgetPasswordContract.Model> modelProvider;

  private DaggerForgetPasswordComponent(Builder builder) {
    // Must precede the provider wiring, since the method references read appComponent once they
    // are invoked.
    this.appComponent = builder.appComponent;
    // Memoized by DoubleCheck: one ForgetPasswordModel per component, built from the repository
    // manager, Gson and Application on the first get().
    Provider<ForgetPasswordModel> model = DoubleCheck.provider(ForgetPasswordModel_Factory.create(
        this::repositoryManager, this::gson, this::application));
    this.viewProvider = ForgetPasswordModule_ProvideForgetPasswordViewFactory.create(builder.forgetPasswordModule);
    // Both module factories capture the module read here, so replacing the builder's module later
    // does not affect this component.
    this.modelProvider = ForgetPasswordModule_ProvideForgetPasswordModelFactory.create(builder.forgetPasswordModule, model);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * repositoryManager and application serve both the model and the presenter; gson serves only the
   * model, and the remaining three serve only the presenter.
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

  private ForgetPasswordPresenter getForgetPasswordPresenter() {
    // Each dependency stays a provider, so its null check fires inside the factory rather than
    // here.
    return ForgetPasswordPresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler,
        this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  @Override
  public void inject(ForgetPasswordActivity activity) {
    // Fulfils the component interface by assigning the presenter to the activity's mPresenter
    // field.
    BaseActivity_MembersInjector.injectMPresenter(activity, getForgetPasswordPresenter());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ForgetPasswordModule forgetPasswordModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder forgetPasswordModule(ForgetPasswordModule forgetPasswordModule) {
      // Rejects null immediately with a NullPointerException instead of waiting for build().
      this.forgetPasswordModule = Preconditions.checkNotNull(forgetPasswordModule);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public ForgetPasswordComponent build() {
      // Both inputs are required; with the module set but no AppComponent, this throws
      // "com.jess.arms.di.component.AppComponent must be set".
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (forgetPasswordModule == null) {
        throw new IllegalStateException(ForgetPasswordModule.class.getCanonicalName() + " must be set");
      }
      // Returned as the interface type, so callers reach only inject(); each call builds a
      // separate component.
      return new DaggerForgetPasswordComponent(this);
    }
  }
}
