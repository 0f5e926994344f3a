/*
 * Assembles the dependencies that PromotionVipNewActivity needs and injects its presenter. A
 * Builder gathers an AppComponent and a PromotionVipNewModule, and build() fails fast if either is
 * absent. The constructor derives a view provider and a model provider from the module; the model
 * underneath is built lazily and at most once per component. inject() obtains a presenter from the
 * presenter factory, giving it those two providers and five lookups into the AppComponent, then
 * stores it on the activity.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.PromotionVipNewModule;
import com.pelvitec.movie.user.mvp.contract.PromotionVipNewContract;
import com.pelvitec.movie.user.mvp.model.PromotionVipNewModel;
import com.pelvitec.movie.user.mvp.model.PromotionVipNewModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.PromotionVipNewPresenter;
import com.pelvitec.movie.user.mvp.presenter.PromotionVipNewPresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.activity.PromotionVipNewActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one PromotionVipNewActivity's presenter from a PromotionVipNewModule and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerPromotionVipNewComponent {
  /**
   * Used as the NullPointerException text whenever an AppComponent accessor hands back null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final Provider<PromotionVipNewContract.View> viewProvider;

  private final Provider<PromotionVipNewContract.Model> modelProvider;

  private DaggerPromotionVipNewComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // Memoized through DoubleCheck: the factory runs on the first get() only, and its three inputs
    // are read from the AppComponent at that moment rather than now.
    Provider<PromotionVipNewModel> model = DoubleCheck.provider(PromotionVipNewModel_Factory.create(this::repositoryManager, this::gson, this::application));
    PromotionVipNewModule module = builder.promotionVipNewModule;
    // Bound as a method reference, so every get() re-invokes the module's view method instead of
    // storing a result.
    this.viewProvider = module::providePromotionVipNewView;
    // Each call passes the already-memoized model into the module, so the module never sees two
    // different model instances from one component.
    this.modelProvider = () -> module.providePromotionVipNewModel(model.get());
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

  private PromotionVipNewPresenter getPromotionVipNewPresenter() {
    // The service arguments are method references, not values, so AppComponent is queried only
    // when and as often as the factory calls them.
    return PromotionVipNewPresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler, this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  public void inject(PromotionVipNewActivity activity) {
    // Stores the presenter on the activity via the activity members injector. inject must run
    // before the activity reads that presenter.
    BaseActivity_MembersInjector.injectMPresenter(activity, getPromotionVipNewPresenter());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private PromotionVipNewModule promotionVipNewModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws here instead of surviving until build(); repeated calls keep only
      // the last value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder promotionVipNewModule(PromotionVipNewModule promotionVipNewModule) {
      this.promotionVipNewModule = Preconditions.checkNotNull(promotionVipNewModule);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public DaggerPromotionVipNewComponent build() {
      // Checks run in field order, so a builder with nothing set reports the missing AppComponent
      // first.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (promotionVipNewModule == null) {
        throw new IllegalStateException(PromotionVipNewModule.class.getCanonicalName() + " must be set");
      }
      // The builder stays usable afterwards; each build() produces an independent component whose
      // model is made separately.
      return new DaggerPromotionVipNewComponent(this);
    }
  }
}
