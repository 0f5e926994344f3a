/*
 * Builds the presenter for PromotionShareActivity and injects it into the activity. The Builder
 * collects an AppComponent and a PromotionShareModule, both required by build(). The constructor
 * memoizes a PromotionShareModel made from AppComponent services. It then takes the view and model
 * providers from the module's generated factories, handing the model factory the memoized
 * provider. inject() passes those providers and method references to the null-checked AppComponent
 * services to the presenter factory. The class implements PromotionShareComponent, but builder()
 * and build() use the concrete Builder and class types.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.PromotionShareModule;
import com.pelvitec.movie.user.di.module.PromotionShareModule_ProvidePromotionShareModelFactory;
import com.pelvitec.movie.user.di.module.PromotionShareModule_ProvidePromotionShareViewFactory;
import com.pelvitec.movie.user.mvp.contract.PromotionShareContract;
import com.pelvitec.movie.user.mvp.model.PromotionShareModel;
import com.pelvitec.movie.user.mvp.model.PromotionShareModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.PromotionSharePresenter;
import com.pelvitec.movie.user.mvp.presenter.PromotionSharePresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.activity.PromotionShareActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one PromotionShareActivity's presenter from a PromotionShareModule and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerPromotionShareComponent implements PromotionShareComponent {
  /**
   * Message of the NullPointerException each accessor throws on a null AppComponent service.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final Provider<PromotionShareContract.View> viewProvider;

  private final Provider<PromotionShareContract.Model> modelProvider;

  private DaggerPromotionShareComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // Made once per component on the first get(); only then are the repository manager, Gson and
    // Application fetched.
    Provider<PromotionShareModel> model = DoubleCheck.provider(PromotionShareModel_Factory.create(this::repositoryManager, this::gson, this::application));
    // Passed to both module factories; build() has already checked that it is non-null.
    PromotionShareModule module = builder.promotionShareModule;
    // Produced by the module's generated view factory for this module instance.
    this.viewProvider = PromotionShareModule_ProvidePromotionShareViewFactory.create(module);
    // The model factory gets the memoized provider, so any model it reads through it is this
    // component's single PromotionShareModel.
    this.modelProvider = PromotionShareModule_ProvidePromotionShareModelFactory.create(module, model);
  }

  /**
   * Returns the concrete Builder, which does not implement an interface builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call reads the AppComponent again and throws NullPointerException with NOT_NULL on null.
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

  private PromotionSharePresenter getPromotionSharePresenter() {
    // Runs on each inject(); the presenter is built from the module-produced providers and the
    // lazily resolved services.
    return PromotionSharePresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler, this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  @Override
  public void inject(PromotionShareActivity activity) {
    // Each call sets the presenter obtained in that call, so a repeat inject() replaces it while
    // the model stays shared.
    BaseActivity_MembersInjector.injectMPresenter(activity, getPromotionSharePresenter());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private PromotionShareModule promotionShareModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder promotionShareModule(PromotionShareModule promotionShareModule) {
      // Null is refused here, so build() sees null only for a setter never called; a later call
      // replaces the module.
      this.promotionShareModule = Preconditions.checkNotNull(promotionShareModule);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public DaggerPromotionShareComponent build() {
      // AppComponent is checked before the module, so its name appears in the message when both
      // are missing.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (promotionShareModule == null) {
        throw new IllegalStateException(PromotionShareModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPromotionShareComponent(this);
    }
  }
}
