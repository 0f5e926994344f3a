/*
 * Builds presenters for LongVideoFragment from a view and an AppComponent, both of which the
 * Builder insists on. initialize wraps the AppComponent getters as lazy providers that reject
 * null, and puts the model behind a caching provider so one model serves every presenter from a
 * component instance. inject is where a new presenter is assembled from these providers and stored
 * in the fragment.
 */
package com.pelvitec.movie.lvideo.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;
import com.pelvitec.movie.lvideo.mvp.contract.LongVideoContract;
import com.pelvitec.movie.lvideo.mvp.model.LongVideoModel;
import com.pelvitec.movie.lvideo.mvp.presenter.LongVideoPresenter;
import com.pelvitec.movie.lvideo.mvp.presenter.LongVideoPresenter_Factory;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.LongVideoFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires one LongVideoFragment's presenter from a view and an AppComponent, in the style of the
 * generated components. The model is shared per component instance; presenters are not.
 */
public final class DaggerLongVideoComponent implements LongVideoComponent {
  /**
   * Stored so providers can call its getters on demand instead of during construction.
   */
  private AppComponent appComponent;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Raw-typed DoubleCheck wrapper: the first get builds the model, and later gets return that same
   * model.
   */
  private Provider modelProvider;

  private Provider viewProvider;

  /**
   * Reached only from Builder.build, which guarantees that appComponent and view are non-null
   * here.
   */
  private DaggerLongVideoComponent(Builder builder) {
    initialize(builder);
  }

  public static LongVideoComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assign the AppComponent providers first; ModelProvider copies their values when constructed
   * and would hold nulls otherwise.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.repositoryManagerProvider = new Provider<IRepositoryManager>() {
      @Override
      public IRepositoryManager get() {
        // A null getter result becomes a NullPointerException with this message at first use, not
        // at build time.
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
    // A failed model build leaves DoubleCheck empty, so the next get retries rather than caching
    // the failure.
    this.modelProvider =
        DoubleCheck.provider(new ModelProvider(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Returns the Builder's single view on every get.
    this.viewProvider = InstanceFactory.create(builder.view);
  }

  /**
   * Each call builds a separate presenter, but all of them share this component's model and view.
   */
  @Override
  public void inject(LongVideoFragment fragment) {
    // The presenter is fully wired before it is handed over.
    BaseFragment_MembersInjector.injectMPresenter(fragment, getLongVideoPresenter());
  }

  @SuppressWarnings("unchecked")
  private LongVideoPresenter getLongVideoPresenter() {
    // The three inline providers are new per call and ask the AppComponent on every get;
    // repositoryManagerProvider is shared with the model.
    return LongVideoPresenter_Factory.provideInstance(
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
   * Private, yet callers get it from builder(), typed as the component's Builder interface.
   */
  private static final class Builder implements LongVideoComponent.Builder {
    private LongVideoContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public Builder view(LongVideoContract.View view) {
      // A null view fails right here with a NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public LongVideoComponent build() {
      // Checked before view, so when both are missing the message names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(LongVideoContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerLongVideoComponent(this);
    }
  }

  /** Builds the model and injects its Gson and Application, as the generated model factories do. */
  private static final class ModelProvider implements Provider<LongVideoModel> {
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
    public LongVideoModel get() {
      // The repository manager arrives through the constructor; Gson and Application are injected
      // afterwards and so are unset during construction.
      LongVideoModel model = new LongVideoModel(repositoryManagerProvider.get());
      HBaseModel_MembersInjector.injectMGson(model, gsonProvider.get());
      HBaseModel_MembersInjector.injectMApplication(model, applicationProvider.get());
      // Always a new model; reuse comes from the DoubleCheck wrapper set up in initialize.
      return model;
    }
  }
}
