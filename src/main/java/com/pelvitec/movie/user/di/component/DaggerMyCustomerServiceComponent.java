/*
 * Builds the presenter for MyCustomerServiceFragment and injects it into the fragment. Instead of
 * a view, the Builder takes a MyCustomerServiceModule, and both the view and the model reach the
 * presenter through that module. The view provider calls the module on every get. The model
 * provider passes the single memoized MyCustomerServiceModel into the module's model method each
 * time. The AppComponent supplies the model's own dependencies and the other presenter services,
 * each fetched when needed and null-checked. The class implements no component interface, so
 * callers work with its own Builder and build() type.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.MyCustomerServiceModule;
import com.pelvitec.movie.user.mvp.contract.MyCustomerServiceContract;
import com.pelvitec.movie.user.mvp.model.MyCustomerServiceModel;
import com.pelvitec.movie.user.mvp.model.MyCustomerServiceModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.MyCustomerServicePresenter;
import com.pelvitec.movie.user.mvp.presenter.MyCustomerServicePresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.fragment.MyCustomerServiceFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one MyCustomerServiceFragment's presenter from a MyCustomerServiceModule and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerMyCustomerServiceComponent {
  /**
   * NullPointerException message shared by the accessors when an AppComponent service is null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final Provider<MyCustomerServiceContract.View> viewProvider;

  private final Provider<MyCustomerServiceContract.Model> modelProvider;

  private DaggerMyCustomerServiceComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // The concrete model is created on the first get() and reused afterwards; its AppComponent
    // dependencies are resolved only at that point.
    Provider<MyCustomerServiceModel> model = DoubleCheck.provider(MyCustomerServiceModel_Factory.create(this::repositoryManager, this::gson, this::application));
    // Captured by both providers below; build() has already made sure it is non-null.
    MyCustomerServiceModule module = builder.myCustomerServiceModule;
    // A method reference, so the module's view method runs on every get() instead of once here.
    this.viewProvider = module::provideMyCustomerServiceView;
    // Each get() passes the memoized model to the module again; the model itself is made once, but
    // what the module returns is not cached here.
    this.modelProvider = () -> module.provideMyCustomerServiceModel(model.get());
  }

  /**
   * Returns the concrete Builder, since this class has no component interface to expose instead.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each accessor asks the AppComponent afresh and throws NullPointerException with NOT_NULL on a
   * null result.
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

  private MyCustomerServicePresenter getMyCustomerServicePresenter() {
    // Invoked on each inject(); the model and view reach the presenter only through the
    // module-backed providers.
    return MyCustomerServicePresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler, this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  public void inject(MyCustomerServiceFragment fragment) {
    // Fragment form of injection: the fragment is given the presenter obtained in this call, and a
    // repeat call obtains another.
    BaseFragment_MembersInjector.injectMPresenter(fragment, getMyCustomerServicePresenter());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private MyCustomerServiceModule myCustomerServiceModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder myCustomerServiceModule(MyCustomerServiceModule myCustomerServiceModule) {
      // Null is refused here, so build() only finds null for an input never supplied; a second
      // call replaces the module.
      this.myCustomerServiceModule = Preconditions.checkNotNull(myCustomerServiceModule);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public DaggerMyCustomerServiceComponent build() {
      // AppComponent is validated before the module, which decides which name the message shows
      // when both are missing.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (myCustomerServiceModule == null) {
        throw new IllegalStateException(MyCustomerServiceModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyCustomerServiceComponent(this);
    }
  }
}
