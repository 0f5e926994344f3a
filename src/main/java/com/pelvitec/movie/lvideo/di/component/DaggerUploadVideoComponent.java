/*
 * Wires the presenter for UploadVideoFragment from AppComponent services and from the model and
 * view bindings of UploadVideoModule. The Builder requires the module and the AppComponent before
 * build succeeds. initialize wraps each needed AppComponent method in a provider that calls it
 * anew on every read and throws on a null result. ModelProvider constructs a model on the
 * repository manager and then hands it Gson and Application. The module's model factory is given
 * that provider, with its result cached. inject requests a presenter from the presenter factory
 * using these providers and gives it to injectMPresenter.
 */
package com.pelvitec.movie.lvideo.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;
import com.pelvitec.movie.lvideo.di.module.UploadVideoModule;
import com.pelvitec.movie.lvideo.di.module.UploadVideoModule_ProvideUploadVideoModelFactory;
import com.pelvitec.movie.lvideo.di.module.UploadVideoModule_ProvideUploadVideoViewFactory;
import com.pelvitec.movie.lvideo.mvp.contract.UploadVideoContract;
import com.pelvitec.movie.lvideo.mvp.model.UploadVideoModel;
import com.pelvitec.movie.lvideo.mvp.presenter.UploadVideoPresenter;
import com.pelvitec.movie.lvideo.mvp.presenter.UploadVideoPresenter_Factory;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.UploadVideoFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires one UploadVideoFragment's presenter from a view and an AppComponent, in the style of the
 * generated components. The model is shared per component instance; presenters are not.
 */
public final class DaggerUploadVideoComponent implements UploadVideoComponent {
  /**
   * The anonymous providers look this field up only inside get, so it must be set before any of
   * them is read.
   */
  private AppComponent appComponent;

  /**
   * Calls appComponent.repositoryManager() on every get; ModelProvider and the presenter factory
   * both receive this same provider.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * DoubleCheck invokes the inner provider on the first get only and replays that model on every
   * later get, so no model is created before then.
   */
  private Provider modelProvider;

  private Provider viewProvider;

  private DaggerUploadVideoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Building the component reads no provider, so the AppComponent is not called until some get
   * runs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.repositoryManagerProvider = new Provider<IRepositoryManager>() {
      @Override
      public IRepositoryManager get() {
        // checkNotNull turns a null from the AppComponent into a NullPointerException carrying
        // this message, at the point of lookup.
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
    // ModelProvider returns a new model on each get; only the DoubleCheck wrapper makes the model
    // shared.
    final ModelProvider models = new ModelProvider(repositoryManagerProvider, gsonProvider, applicationProvider);
    this.modelProvider =
        DoubleCheck.provider(new Provider<Object>() {
          @Override
          public Object get() {
            // builder.uploadVideoModule is fetched when this body first executes, not while
            // initialize runs.
            return UploadVideoModule_ProvideUploadVideoModelFactory.provideInstance(builder.uploadVideoModule, models);
          }
        });
    // The module is captured now, so the view factory keeps receiving the module present at build
    // time. The view provider is uncached, so each get invokes the factory again.
    final UploadVideoModule module = builder.uploadVideoModule;
    this.viewProvider = new Provider() {
      @Override
      public Object get() {
        return UploadVideoModule_ProvideUploadVideoViewFactory.provideInstance(module);
      }
    };
  }

  @Override
  public void inject(UploadVideoFragment fragment) {
    // The presenter is fully wired before it is handed over.
    BaseFragment_MembersInjector.injectMPresenter(fragment, getUploadVideoPresenter());
  }

  /**
   * The order of the providers must match the parameters of
   * UploadVideoPresenter_Factory.provideInstance. The providers for rxErrorHandler, imageLoader
   * and appManager are built fresh per call and reach the AppComponent only when read.
   */
  @SuppressWarnings("unchecked")
  private UploadVideoPresenter getUploadVideoPresenter() {
    return UploadVideoPresenter_Factory.provideInstance(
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

  public static final class Builder {
    private UploadVideoModule uploadVideoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Null is rejected with NullPointerException; a repeated call overwrites the earlier module.
     */
    public Builder uploadVideoModule(UploadVideoModule uploadVideoModule) {
      this.uploadVideoModule = Preconditions.checkNotNull(uploadVideoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public UploadVideoComponent build() {
      // The module is verified before the AppComponent, so if both are unset the message names
      // UploadVideoModule. For example, builder().appComponent(app).build() throws
      // IllegalStateException reading the module's canonical name plus " must be set".
      if (uploadVideoModule == null) {
        throw new IllegalStateException(UploadVideoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUploadVideoComponent(this);
    }
  }

  /** Builds the model and injects its Gson and Application, as the generated model factories do. */
  private static final class ModelProvider implements Provider<UploadVideoModel> {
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
    public UploadVideoModel get() {
      // Each of the three reads consults the AppComponent again and throws on null. Gson and
      // Application are passed only after the constructor has returned.
      UploadVideoModel model = new UploadVideoModel(repositoryManagerProvider.get());
      HBaseModel_MembersInjector.injectMGson(model, gsonProvider.get());
      HBaseModel_MembersInjector.injectMApplication(model, applicationProvider.get());
      return model;
    }
  }
}
