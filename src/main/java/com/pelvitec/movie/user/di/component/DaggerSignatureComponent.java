/*
 * Builds SignaturePresenter objects and puts them into a SignatureActivity, combining AppComponent
 * services with view and model bindings from a SignatureModule. The Builder requires both inputs
 * and rejects nulls, and the constructor turns them into providers. The SignatureModel is memoized
 * by DoubleCheck, while each AppComponent service is fetched and null-checked every time it is
 * used. Each inject call asks the presenter factory for a new presenter.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.SignatureModule;
import com.pelvitec.movie.user.di.module.SignatureModule_ProvideSignatureModelFactory;
import com.pelvitec.movie.user.di.module.SignatureModule_ProvideSignatureViewFactory;
import com.pelvitec.movie.user.mvp.contract.SignatureContract;
import com.pelvitec.movie.user.mvp.model.SignatureModel;
import com.pelvitec.movie.user.mvp.model.SignatureModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.SignaturePresenter;
import com.pelvitec.movie.user.mvp.presenter.SignaturePresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.activity.SignatureActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one SignatureActivity's presenter from a SignatureModule and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerSignatureComponent {
  /**
   * Message for the NullPointerException thrown when an AppComponent accessor returns null; the
   * six wrappers below share it.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * Set once from the Builder and read only by the wrappers.
   */
  private final AppComponent appComponent;

  private final Provider<SignatureContract.View> viewProvider;

  private final Provider<SignatureContract.Model> modelProvider;

  private DaggerSignatureComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // The wrappers run only when the model is first built, not during construction, and after that
    // DoubleCheck returns the same SignatureModel every time.
    Provider<SignatureModel> model = DoubleCheck.provider(SignatureModel_Factory.create(
        this::repositoryManager, this::gson, this::application));
    // Both module factories use the same module, and the model factory receives the memoized
    // provider, so any model it draws is the single instance.
    this.viewProvider = SignatureModule_ProvideSignatureViewFactory.create(builder.signatureModule);
    this.modelProvider = SignatureModule_ProvideSignatureModelFactory.create(builder.signatureModule, model);
  }

  /**
   * Both setters must be called before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asked for again on every call; a null becomes a NullPointerException carrying NOT_NULL. Both
   * the model and the presenter use it.
   */
  private IRepositoryManager repositoryManager() {
    return Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL);
  }

  /**
   * Only the model factory uses gson.
   */
  private Gson gson() {
    return Preconditions.checkNotNull(appComponent.gson(), NOT_NULL);
  }

  private Application application() {
    return Preconditions.checkNotNull(appComponent.application(), NOT_NULL);
  }

  /**
   * This wrapper and the two after it reach only the presenter.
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
   * Runs once per inject, so each call yields a new presenter; the model and view providers come
   * before the five service providers.
   */
  private SignaturePresenter getSignaturePresenter() {
    return SignaturePresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler,
        this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  /**
   * Example: injecting two activities with one component gives two presenters, both drawing on the
   * same memoized model provider.
   */
  public void inject(SignatureActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, getSignaturePresenter());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private SignatureModule signatureModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here at once; calling again replaces the earlier value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder signatureModule(SignatureModule signatureModule) {
      this.signatureModule = Preconditions.checkNotNull(signatureModule);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public DaggerSignatureComponent build() {
      // The checks run in this order, so when both inputs are missing the AppComponent message is
      // the one thrown.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (signatureModule == null) {
        throw new IllegalStateException(SignatureModule.class.getCanonicalName() + " must be set");
      }
      // Reusing the Builder gives separate components, each with its own model.
      return new DaggerSignatureComponent(this);
    }
  }
}
