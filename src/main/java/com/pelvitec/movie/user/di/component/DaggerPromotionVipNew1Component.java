/*
 * Builds the small object graph that gives a PromotionVipNew1Fragment its presenter. Builder
 * collects an AppComponent and a PromotionVipNew1Module, and build() rejects either one missing.
 * The private constructor then turns them into providers for the contract's view and model. The
 * model provider is memoized and fetches the repository manager, Gson and Application from the
 * AppComponent only on first use. Each inject call asks the presenter factory for an instance,
 * passing those providers plus method references that look up app-wide services on demand.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.PromotionVipNew1Module;
import com.pelvitec.movie.user.mvp.contract.PromotionVipNew1Contract;
import com.pelvitec.movie.user.mvp.model.PromotionVipNew1Model;
import com.pelvitec.movie.user.mvp.model.PromotionVipNew1Model_Factory;
import com.pelvitec.movie.user.mvp.presenter.PromotionVipNew1Presenter;
import com.pelvitec.movie.user.mvp.presenter.PromotionVipNew1Presenter_Factory;
import com.pelvitec.movie.user.mvp.ui.fragment.PromotionVipNew1Fragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one PromotionVipNew1Fragment's presenter from a PromotionVipNew1Module and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerPromotionVipNew1Component {
  /**
   * Message for the NullPointerException that Preconditions.checkNotNull throws when an
   * AppComponent accessor returns null. All six lookup methods below share it.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final Provider<PromotionVipNew1Contract.View> viewProvider;

  private final Provider<PromotionVipNew1Contract.Model> modelProvider;

  private DaggerPromotionVipNew1Component(Builder builder) {
    this.appComponent = builder.appComponent;
    // DoubleCheck wraps the model factory, so the first get() builds the model and every later
    // get() on this component returns that same instance, with locking for concurrent callers. The
    // this:: references delay the AppComponent reads until that first build, so the constructor
    // touches no app-wide service.
    Provider<PromotionVipNew1Model> model = DoubleCheck.provider(PromotionVipNew1Model_Factory.create(this::repositoryManager, this::gson, this::application));
    PromotionVipNew1Module module = builder.promotionVipNew1Module;
    // Nothing is cached here: each get() calls back into the module, so the module alone decides
    // whether repeated calls yield the same view.
    this.viewProvider = module::providePromotionVipNew1View;
    // The module may be called many times, but it is always handed the single memoized model built
    // above.
    this.modelProvider = () -> module.providePromotionVipNew1Model(model.get());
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

  private PromotionVipNew1Presenter getPromotionVipNew1Presenter() {
    // Runs once per inject. The five method references resolve only when the factory invokes them,
    // so a null from AppComponent shows up then as a NullPointerException, not at build time.
    return PromotionVipNew1Presenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler, this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  public void inject(PromotionVipNew1Fragment fragment) {
    // Sets the fragment's mPresenter through the framework's members injector. Injecting the same
    // fragment twice replaces its presenter with a second factory result.
    BaseFragment_MembersInjector.injectMPresenter(fragment, getPromotionVipNew1Presenter());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private PromotionVipNew1Module promotionVipNew1Module;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected immediately, so build() can fail only for an input that was never
      // supplied. A second call overwrites the first.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder promotionVipNew1Module(PromotionVipNew1Module promotionVipNew1Module) {
      this.promotionVipNew1Module = Preconditions.checkNotNull(promotionVipNew1Module);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public DaggerPromotionVipNew1Component build() {
      // The AppComponent is checked first, so when neither input was set the exception names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (promotionVipNew1Module == null) {
        throw new IllegalStateException(PromotionVipNew1Module.class.getCanonicalName() + " must be set");
      }
      // The constructor copies what it needs out of the builder, so later setter calls leave this
      // component unchanged. Calling build() again yields a separate component with its own
      // memoized model.
      return new DaggerPromotionVipNew1Component(this);
    }
  }
}
