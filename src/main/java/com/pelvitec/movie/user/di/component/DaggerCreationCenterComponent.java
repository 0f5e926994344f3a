/*
 * Supplies a CreationCenterFragment with its presenter when inject is called. The Builder requires
 * an AppComponent and a CreationCenterModule. The constructor wraps them into a shared model
 * provider and two small providers that call into the module. App-wide objects are fetched from
 * the AppComponent only when needed, each through an accessor that rejects null.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.CreationCenterModule;
import com.pelvitec.movie.user.mvp.contract.CreationCenterContract;
import com.pelvitec.movie.user.mvp.model.CreationCenterModel;
import com.pelvitec.movie.user.mvp.model.CreationCenterModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.CreationCenterPresenter;
import com.pelvitec.movie.user.mvp.presenter.CreationCenterPresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.fragment.CreationCenterFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one CreationCenterFragment's presenter from a CreationCenterModule and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerCreationCenterComponent {
  /**
   * Message for the NullPointerException raised when an AppComponent accessor yields null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * Assigned from the builder. The accessors below read it on every call instead of caching the
   * objects it returns.
   */
  private final AppComponent appComponent;

  private final Provider<CreationCenterContract.View> viewProvider;

  private final Provider<CreationCenterContract.Model> modelProvider;

  private DaggerCreationCenterComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // DoubleCheck memoizes the first model, so every presenter made by this component works on
    // that one model instance.
    Provider<CreationCenterModel> model = DoubleCheck.provider(CreationCenterModel_Factory.create(this::repositoryManager, this::gson, this::application));
    CreationCenterModule module = builder.creationCenterModule;
    // Written as a method reference, so the module is called again on each get. Nothing in this
    // class caches the view.
    this.viewProvider = module::provideCreationCenterView;
    // Each get hands the single cached model to the module. What the module returns for it is the
    // module's choice.
    this.modelProvider = () -> module.provideCreationCenterModel(model.get());
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The accessors share one rule: query the AppComponent on each call and throw with NOT_NULL
   * instead of passing null on.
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
   * Providers and accessor references are passed instead of objects, so each lookup and null check
   * runs only when the factory reads that value.
   */
  private CreationCenterPresenter getCreationCenterPresenter() {
    return CreationCenterPresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler, this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  /**
   * Requests another presenter on each call and sets it on the fragment through the base
   * fragment's members injector.
   */
  public void inject(CreationCenterFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, getCreationCenterPresenter());
  }

  /**
   * A null passed to either setter fails at once with a NullPointerException. An input never set
   * fails later, in build.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private CreationCenterModule creationCenterModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder creationCenterModule(CreationCenterModule creationCenterModule) {
      this.creationCenterModule = Preconditions.checkNotNull(creationCenterModule);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public DaggerCreationCenterComponent build() {
      // AppComponent is tested before the module, so with both missing the exception names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (creationCenterModule == null) {
        throw new IllegalStateException(CreationCenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCreationCenterComponent(this);
    }
  }
}
