/*
 * Builds the presenter for a BottomBarActivity and hands it to that activity through inject. The
 * Builder collects an AppComponent and a BottomBarModule and refuses to build until both are set.
 * The constructor then turns those inputs into providers. App-wide objects come from the
 * AppComponent lazily, each through a null-checked accessor, so nothing is looked up until a
 * presenter is requested.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.BottomBarModule;
import com.pelvitec.movie.user.di.module.BottomBarModule_ProvideBottomBarModelFactory;
import com.pelvitec.movie.user.di.module.BottomBarModule_ProvideBottomBarViewFactory;
import com.pelvitec.movie.user.mvp.contract.BottomBarContract;
import com.pelvitec.movie.user.mvp.model.BottomBarModel;
import com.pelvitec.movie.user.mvp.model.BottomBarModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.BottomBarPresenter;
import com.pelvitec.movie.user.mvp.presenter.BottomBarPresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.activity.BottomBarActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one BottomBarActivity's presenter from a BottomBarModule and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerBottomBarComponent {
  /**
   * Message for the NullPointerException thrown when the AppComponent returns null for one of the
   * app-wide objects fetched below.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * Set once from the builder and read by every accessor below each time one is called.
   */
  private final AppComponent appComponent;

  private final Provider<BottomBarContract.View> viewProvider;

  private final Provider<BottomBarContract.Model> modelProvider;

  private DaggerBottomBarComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // DoubleCheck keeps the first result, so the model is built on the first presenter request and
    // reused afterwards. Injecting two activities with one component gives both presenters the
    // same model. The method references capture this, not values, so the AppComponent is queried
    // only when the model is first built.
    Provider<BottomBarModel> model = DoubleCheck.provider(BottomBarModel_Factory.create(
        this::repositoryManager, this::gson, this::application));
    // Both module-backed providers take the same module instance, read from the builder here.
    this.viewProvider = BottomBarModule_ProvideBottomBarViewFactory.create(builder.bottomBarModule);
    this.modelProvider = BottomBarModule_ProvideBottomBarModelFactory.create(builder.bottomBarModule, model);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The six accessors all follow one pattern: ask the AppComponent on every call and fail fast
   * with NOT_NULL if it returns null.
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
   * Hands over providers rather than objects, so each AppComponent lookup and its null check run
   * only when the factory calls get on them.
   */
  private BottomBarPresenter getBottomBarPresenter() {
    return BottomBarPresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler,
        this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  /**
   * Each call asks the factory for another presenter and sets it on the activity through the base
   * activity's members injector.
   */
  public void inject(BottomBarActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, getBottomBarPresenter());
  }

  /**
   * Each setter rejects a null argument at once with a NullPointerException, and build rejects an
   * input that was never set.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private BottomBarModule bottomBarModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder bottomBarModule(BottomBarModule bottomBarModule) {
      this.bottomBarModule = Preconditions.checkNotNull(bottomBarModule);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public DaggerBottomBarComponent build() {
      // AppComponent is checked first, so if both inputs are missing, the message names only
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (bottomBarModule == null) {
        throw new IllegalStateException(BottomBarModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerBottomBarComponent(this);
    }
  }
}
