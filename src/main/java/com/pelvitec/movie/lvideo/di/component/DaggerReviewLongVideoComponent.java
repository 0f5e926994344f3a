/*
 * Builds a ReviewLongVideoPresenter for a ReviewLongVideoActivity and sets it on the activity. The
 * Builder takes a ReviewLongVideoModule and an AppComponent. initialize wraps the AppComponent
 * accessors in null-checking providers, caches the module-supplied model through DoubleCheck, and
 * points the view provider at the module. inject first asks the module for its view: when the
 * module returns null, it replaces the view provider with one returning the activity being
 * injected, then builds the presenter. The view provider therefore has to be settled before
 * getReviewLongVideoPresenter runs.
 */
package com.pelvitec.movie.lvideo.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;
import com.pelvitec.movie.lvideo.di.module.ReviewLongVideoModule;
import com.pelvitec.movie.lvideo.di.module.ReviewLongVideoModule_ProvideReviewLongVideoModelFactory;
import com.pelvitec.movie.lvideo.di.module.ReviewLongVideoModule_ProvideReviewLongVideoViewFactory;
import com.pelvitec.movie.lvideo.mvp.contract.ReviewLongVideoContract;
import com.pelvitec.movie.lvideo.mvp.model.ReviewLongVideoModel;
import com.pelvitec.movie.lvideo.mvp.presenter.ReviewLongVideoPresenter;
import com.pelvitec.movie.lvideo.mvp.presenter.ReviewLongVideoPresenter_Factory;
import com.pelvitec.movie.lvideo.mvp.ui.activity.ReviewLongVideoActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires one ReviewLongVideoActivity's presenter from a view and an AppComponent, in the style of the
 * generated components. The model is shared per component instance; presenters are not.
 */
public final class DaggerReviewLongVideoComponent implements ReviewLongVideoComponent {
  /**
   * Read by every delegating provider on each get(), not captured once.
   */
  private AppComponent appComponent;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Raw-typed DoubleCheck wrapper: the module's model factory runs on the first request, and later
   * requests reuse that result.
   */
  private Provider modelProvider;

  private Provider viewProvider;

  /**
   * Kept so inject can ask the module directly whether it holds a view.
   */
  private ReviewLongVideoModule module;

  private DaggerReviewLongVideoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.repositoryManagerProvider = new Provider<IRepositoryManager>() {
      @Override
      public IRepositoryManager get() {
        // A null from the app component raises NullPointerException with this message, and the
        // check repeats on every get().
        return Preconditions.checkNotNull(appComponent.repositoryManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.gsonProvider = new Provider<Gson>() {
      @Override
      public Gson get() {
        return Preconditions.checkNotNull(appComponent.gson(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.applicationProvider = new Provider<Application>() {
      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.application(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // ModelProvider stores the provider references it is given, so the three above must be
    // assigned first; it reaches the module's model factory as a provider rather than as a
    // finished model.
    final ModelProvider models = new ModelProvider(repositoryManagerProvider, gsonProvider, applicationProvider);
    this.modelProvider =
        DoubleCheck.provider(new Provider<Object>() {
          @Override
          public Object get() {
            // The module is read from the builder at the first model request, not here, so a later
            // reviewLongVideoModule call on the builder made before that request would change the
            // module used for the model.
            return ReviewLongVideoModule_ProvideReviewLongVideoModelFactory.provideInstance(builder.reviewLongVideoModule, models);
          }
        });
    final ReviewLongVideoModule module = builder.reviewLongVideoModule;
    this.module = module;
    // Not cached: each get() asks the module's view factory again. inject may replace this
    // provider.
    this.viewProvider = new Provider() {
      @Override
      public Object get() {
        return ReviewLongVideoModule_ProvideReviewLongVideoViewFactory.provideInstance(module);
      }
    };
  }

  @Override
  public void inject(ReviewLongVideoActivity activity) {
    // The module is made without a view and nothing sets one: the screen being injected is the view.
    if (module.provideReviewLongVideoView() == null) {
      // The replacement stays in the field, so later presenters from this component receive this
      // activity until another inject call finds the module still without a view and swaps in the
      // new activity. If the module does return a view, the module-based provider is left in
      // place.
      viewProvider = () -> activity;
    }
    // The presenter is fully wired before it is handed over.
    BaseActivity_MembersInjector.injectMPresenter(activity, getReviewLongVideoPresenter());
  }

  /**
   * Hands the factory whatever viewProvider holds at call time, which is why inject adjusts it
   * first. A new presenter is made per call; the error handler, image loader and app manager
   * providers are also created per call.
   */
  @SuppressWarnings("unchecked")
  private ReviewLongVideoPresenter getReviewLongVideoPresenter() {
    return ReviewLongVideoPresenter_Factory.provideInstance(
        modelProvider,
        viewProvider,
        new Provider() {
          @Override
          public Object get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        },
        applicationProvider,
        new Provider() {
          @Override
          public Object get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(),
                "Cannot return null from a non-@Nullable component method");
          }
        },
        new Provider() {
          @Override
          public Object get() {
            return Preconditions.checkNotNull(appComponent.appManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        },
        repositoryManagerProvider);
  }

  /**
   * Setters reject null with NullPointerException; build() checks the module before appComponent
   * and throws IllegalStateException naming the first one missing.
   */
  public static final class Builder {
    private ReviewLongVideoModule reviewLongVideoModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder reviewLongVideoModule(ReviewLongVideoModule reviewLongVideoModule) {
      this.reviewLongVideoModule = Preconditions.checkNotNull(reviewLongVideoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ReviewLongVideoComponent build() {
      if (reviewLongVideoModule == null) {
        throw new IllegalStateException(ReviewLongVideoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReviewLongVideoComponent(this);
    }
  }

  /** Builds the model and injects its Gson and Application, as the generated model factories do. */
  private static final class ModelProvider implements Provider<ReviewLongVideoModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    ModelProvider(Provider<IRepositoryManager> repositoryManagerProvider,
        Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
      this.repositoryManagerProvider = repositoryManagerProvider;
      this.gsonProvider = gsonProvider;
      this.applicationProvider = applicationProvider;
    }

    /**
     * Builds a distinct model per call from fresh provider reads; Gson and Application are set
     * only after the constructor, so the constructor cannot use them.
     */
    @Override
    public ReviewLongVideoModel get() {
      ReviewLongVideoModel model = new ReviewLongVideoModel(repositoryManagerProvider.get());
      HBaseModel_MembersInjector.injectMGson(model, gsonProvider.get());
      HBaseModel_MembersInjector.injectMApplication(model, applicationProvider.get());
      return model;
    }
  }
}
