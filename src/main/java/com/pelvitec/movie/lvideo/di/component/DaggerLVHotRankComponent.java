/*
 * Provides an LVHotRankFragment with its presenter, built from the builder's view and from objects
 * that AppComponent exposes. build confirms both inputs are present and hands the builder to the
 * constructor. There, initialize creates a lazy Provider around each AppComponent getter. inject
 * obtains a presenter from getLVHotRankPresenter, which gives the presenter factory these
 * providers plus the memoized model provider and the view provider. Since AppComponent is read
 * only inside get, a null result is reported at that time, not by build.
 */
package com.pelvitec.movie.lvideo.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;
import com.pelvitec.movie.lvideo.mvp.contract.LVHotRankContract;
import com.pelvitec.movie.lvideo.mvp.model.LVHotRankModel;
import com.pelvitec.movie.lvideo.mvp.presenter.LVHotRankPresenter;
import com.pelvitec.movie.lvideo.mvp.presenter.LVHotRankPresenter_Factory;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.LVHotRankFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires one LVHotRankFragment's presenter from a view and an AppComponent, in the style of the
 * generated components. The model is shared per component instance; presenters are not.
 */
public final class DaggerLVHotRankComponent implements LVHotRankComponent {
  /**
   * Every provider below reads it on each get. It cannot be null after a successful build.
   */
  private AppComponent appComponent;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Raw type with a DoubleCheck wrapper: the first request runs ModelProvider.get, and later
   * requests receive the stored model.
   */
  private Provider modelProvider;

  /**
   * Always yields the one view object given to the builder.
   */
  private Provider viewProvider;

  private DaggerLVHotRankComponent(Builder builder) {
    initialize(builder);
  }

  public static LVHotRankComponent.Builder builder() {
    return new Builder();
  }

  /**
   * ModelProvider is created from the three AppComponent providers, so those must be assigned
   * first or it would capture nulls.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.repositoryManagerProvider = new Provider<IRepositoryManager>() {
      @Override
      public IRepositoryManager get() {
        // Calls AppComponent on every get without caching. A null result throws
        // NullPointerException carrying the message below.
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
    this.modelProvider =
        DoubleCheck.provider(new ModelProvider(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
  }

  /**
   * Each call produces a new presenter, so two injections get two presenters using one shared
   * model.
   */
  @Override
  public void inject(LVHotRankFragment fragment) {
    // The presenter is fully wired before it is handed over.
    BaseFragment_MembersInjector.injectMPresenter(fragment, getLVHotRankPresenter());
  }

  @SuppressWarnings("unchecked")
  private LVHotRankPresenter getLVHotRankPresenter() {
    // Order follows the factory's parameters: model, view, error handler, application, image
    // loader, app manager, repository manager. The three anonymous raw providers are new on each
    // call.
    return LVHotRankPresenter_Factory.provideInstance(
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
   * Holds the view and AppComponent until build. Setters return this, and repeating one overwrites
   * its earlier value.
   */
  private static final class Builder implements LVHotRankComponent.Builder {
    private LVHotRankContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public Builder view(LVHotRankContract.View view) {
      // Null is rejected at once with NullPointerException, leaving build to detect only a setter
      // that was never called.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public LVHotRankComponent build() {
      // Because AppComponent is checked first, missing both inputs produces a message about
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(LVHotRankContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerLVHotRankComponent(this);
    }
  }

  /** Builds the model and injects its Gson and Application, as the generated model factories do. */
  private static final class ModelProvider implements Provider<LVHotRankModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    ModelProvider(Provider<IRepositoryManager> repositoryManagerProvider,
        Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
      this.repositoryManagerProvider = repositoryManagerProvider;
      this.gsonProvider = gsonProvider;
      this.applicationProvider = applicationProvider;
    }

    @Override
    public LVHotRankModel get() {
      // Only the repository manager is available to the constructor; Gson and Application are set
      // on the fields after it returns.
      LVHotRankModel model = new LVHotRankModel(repositoryManagerProvider.get());
      HBaseModel_MembersInjector.injectMGson(model, gsonProvider.get());
      HBaseModel_MembersInjector.injectMApplication(model, applicationProvider.get());
      return model;
    }
  }
}
