/*
 * Builds ShareQRPresenter objects and puts them into a ShareQRActivity, using AppComponent
 * services and view and model bindings from a ShareQRModule. It implements ShareQRComponent, but
 * its Builder is public and builder() returns that concrete class. The constructor memoizes
 * ShareQRModel with DoubleCheck and passes it to the module's generated factories. Each inject
 * call then makes a new presenter, and the AppComponent services are null-checked each time they
 * are fetched.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.ShareQRModule;
import com.pelvitec.movie.user.di.module.ShareQRModule_ProvideShareQRModelFactory;
import com.pelvitec.movie.user.di.module.ShareQRModule_ProvideShareQRViewFactory;
import com.pelvitec.movie.user.mvp.contract.ShareQRContract;
import com.pelvitec.movie.user.mvp.model.ShareQRModel;
import com.pelvitec.movie.user.mvp.model.ShareQRModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.ShareQRPresenter;
import com.pelvitec.movie.user.mvp.presenter.ShareQRPresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.activity.ShareQRActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one ShareQRActivity's presenter from a ShareQRModule and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerShareQRComponent implements ShareQRComponent {
  /**
   * Message for the NullPointerException thrown when an AppComponent accessor returns null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * Read only by the wrapper methods, never reassigned.
   */
  private final AppComponent appComponent;

  private final Provider<ShareQRContract.View> viewProvider;

  private final Provider<ShareQRContract.Model> modelProvider;

  private DaggerShareQRComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // The AppComponent is reached only when the model is first requested, and DoubleCheck returns
    // that same ShareQRModel on every later get.
    Provider<ShareQRModel> model = DoubleCheck.provider(ShareQRModel_Factory.create(this::repositoryManager, this::gson, this::application));
    // The same module object backs both factories.
    ShareQRModule module = builder.shareQRModule;
    this.viewProvider = ShareQRModule_ProvideShareQRViewFactory.create(module);
    // The model factory receives the memoized provider, so any model it draws is this component's
    // single instance.
    this.modelProvider = ShareQRModule_ProvideShareQRModelFactory.create(module, model);
  }

  /**
   * Returns the concrete Builder, whose setters and build are its own methods rather than an
   * interface's.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: each call asks the AppComponent again and turns a null into a NullPointerException
   * with NOT_NULL. Both the model and the presenter use it.
   */
  private IRepositoryManager repositoryManager() {
    return Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL);
  }

  /**
   * Only the model uses this one.
   */
  private Gson gson() {
    return Preconditions.checkNotNull(appComponent.gson(), NOT_NULL);
  }

  private Application application() {
    return Preconditions.checkNotNull(appComponent.application(), NOT_NULL);
  }

  /**
   * This wrapper and the next two serve only the presenter.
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
   * A new presenter is made on every call; the argument order puts the model and view providers
   * first.
   */
  private ShareQRPresenter getShareQRPresenter() {
    return ShareQRPresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler, this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  @Override
  public void inject(ShareQRActivity activity) {
    // Example: two activities injected by one component get two presenters fed by the same
    // memoized model provider.
    BaseActivity_MembersInjector.injectMPresenter(activity, getShareQRPresenter());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ShareQRModule shareQRModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // Null fails here at once; a repeated call replaces the earlier value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder shareQRModule(ShareQRModule shareQRModule) {
      this.shareQRModule = Preconditions.checkNotNull(shareQRModule);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public DaggerShareQRComponent build() {
      // The AppComponent is checked first, so its message appears when both inputs are missing.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (shareQRModule == null) {
        throw new IllegalStateException(ShareQRModule.class.getCanonicalName() + " must be set");
      }
      // Each build gives a separate component with its own memoized model.
      return new DaggerShareQRComponent(this);
    }
  }
}
