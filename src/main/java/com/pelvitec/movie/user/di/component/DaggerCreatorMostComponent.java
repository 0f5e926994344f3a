/*
 * Gives a CreatorMostFragment its presenter when inject is called. The Builder gathers an
 * AppComponent and a CreatorMostModule and builds only when both are present. The constructor then
 * creates a model provider that is memoized per component, plus view and model providers that
 * delegate to the module. Each app-wide object is read from the AppComponent at use time through a
 * null-checking accessor.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.CreatorMostModule;
import com.pelvitec.movie.user.mvp.contract.CreatorMostContract;
import com.pelvitec.movie.user.mvp.model.CreatorMostModel;
import com.pelvitec.movie.user.mvp.model.CreatorMostModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.CreatorMostPresenter;
import com.pelvitec.movie.user.mvp.presenter.CreatorMostPresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.fragment.CreatorMostFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one CreatorMostFragment's presenter from a CreatorMostModule and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerCreatorMostComponent {
  /**
   * Message for the NullPointerException thrown when an AppComponent accessor returns null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * From the builder. It is consulted on every accessor call, and none of the returned objects are
   * stored here.
   */
  private final AppComponent appComponent;

  private final Provider<CreatorMostContract.View> viewProvider;

  private final Provider<CreatorMostContract.Model> modelProvider;

  private DaggerCreatorMostComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // DoubleCheck makes the model a per-component single instance, created on first use. Later
    // presenters from the same component reuse it.
    Provider<CreatorMostModel> model = DoubleCheck.provider(CreatorMostModel_Factory.create(this::repositoryManager, this::gson, this::application));
    CreatorMostModule module = builder.creatorMostModule;
    // The view comes straight from the module on each get, because this method reference holds no
    // cache.
    this.viewProvider = module::provideCreatorMostView;
    // Each get calls the module with the same cached model, so a repeated call never builds a
    // second model.
    this.modelProvider = () -> module.provideCreatorMostModel(model.get());
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each accessor asks the AppComponent afresh and raises NOT_NULL instead of returning null.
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
   * Providers go to the factory in place of values, so no AppComponent object is fetched until the
   * factory requests it.
   */
  private CreatorMostPresenter getCreatorMostPresenter() {
    return CreatorMostPresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler, this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  /**
   * Each call obtains another presenter and sets it on the fragment via the base fragment's
   * members injector.
   */
  public void inject(CreatorMostFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, getCreatorMostPresenter());
  }

  /**
   * Null arguments to the setters fail immediately with a NullPointerException. A missing input
   * fails in build.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private CreatorMostModule creatorMostModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder creatorMostModule(CreatorMostModule creatorMostModule) {
      this.creatorMostModule = Preconditions.checkNotNull(creatorMostModule);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public DaggerCreatorMostComponent build() {
      // Because AppComponent is checked first, an empty builder reports AppComponent, not the
      // module.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (creatorMostModule == null) {
        throw new IllegalStateException(CreatorMostModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCreatorMostComponent(this);
    }
  }
}
