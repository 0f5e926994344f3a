/*
 * Produces the presenter for UploadLVideoActivity by combining AppComponent services with the
 * model and view bindings from UploadLVideoModule. Both the module and the AppComponent must be
 * given to the Builder before build. initialize turns each needed AppComponent method into a
 * provider that calls it on every read and throws if it returns null. ModelProvider constructs a
 * model on the repository manager and then supplies Gson and Application. The module's model
 * factory receives ModelProvider, and the factory's result is cached. Each inject call obtains a
 * presenter from the presenter factory and passes it to injectMPresenter.
 */
package com.pelvitec.movie.lvideo.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;
import com.pelvitec.movie.lvideo.di.module.UploadLVideoModule;
import com.pelvitec.movie.lvideo.di.module.UploadLVideoModule_ProvideUploadLVideoModelFactory;
import com.pelvitec.movie.lvideo.di.module.UploadLVideoModule_ProvideUploadLVideoViewFactory;
import com.pelvitec.movie.lvideo.mvp.contract.UploadLVideoContract;
import com.pelvitec.movie.lvideo.mvp.model.UploadLVideoModel;
import com.pelvitec.movie.lvideo.mvp.presenter.UploadLVideoPresenter;
import com.pelvitec.movie.lvideo.mvp.presenter.UploadLVideoPresenter_Factory;
import com.pelvitec.movie.lvideo.mvp.ui.activity.UploadLVideoActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires one UploadLVideoActivity's presenter from a view and an AppComponent, in the style of the
 * generated components. The model is shared per component instance; presenters are not.
 */
public final class DaggerUploadLVideoComponent implements UploadLVideoComponent {
  /**
   * Each anonymous provider reads this field when its get runs, so it must hold the AppComponent
   * before any get.
   */
  private AppComponent appComponent;

  /**
   * Forwards to appComponent.repositoryManager() on each get; it is used both to construct models
   * and by the presenter factory.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Through DoubleCheck, the first get runs the inner provider and stores its result, which every
   * later get returns; until that first get no model exists.
   */
  private Provider modelProvider;

  private Provider viewProvider;

  private DaggerUploadLVideoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only wiring happens here: no provider is read, so no AppComponent method runs while the
   * component is built.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.repositoryManagerProvider = new Provider<IRepositoryManager>() {
      @Override
      public IRepositoryManager get() {
        // A null answer from the AppComponent makes checkNotNull throw NullPointerException with
        // this message.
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
    // ModelProvider itself builds a fresh model per get; sharing is supplied by the DoubleCheck
    // around the module's factory.
    final ModelProvider models = new ModelProvider(repositoryManagerProvider, gsonProvider, applicationProvider);
    this.modelProvider =
        DoubleCheck.provider(new Provider<Object>() {
          @Override
          public Object get() {
            // Reads builder.uploadLVideoModule at the time of the first get rather than during
            // initialize.
            return UploadLVideoModule_ProvideUploadLVideoModelFactory.provideInstance(builder.uploadLVideoModule, models);
          }
        });
    // The module is fixed here, so the view factory always gets the module held at build time.
    // Each get calls the factory again, with no caching.
    final UploadLVideoModule module = builder.uploadLVideoModule;
    this.viewProvider = new Provider() {
      @Override
      public Object get() {
        return UploadLVideoModule_ProvideUploadLVideoViewFactory.provideInstance(module);
      }
    };
  }

  @Override
  public void inject(UploadLVideoActivity activity) {
    // The presenter is fully wired before it is handed over.
    BaseActivity_MembersInjector.injectMPresenter(activity, getUploadLVideoPresenter());
  }

  /**
   * The providers are positional and must keep the parameter order of
   * UploadLVideoPresenter_Factory.provideInstance. The error handler, image loader and app manager
   * providers are recreated on each call and ask the AppComponent only when read.
   */
  @SuppressWarnings("unchecked")
  private UploadLVideoPresenter getUploadLVideoPresenter() {
    return UploadLVideoPresenter_Factory.provideInstance(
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
    private UploadLVideoModule uploadLVideoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws NullPointerException on null; calling it again replaces the stored module.
     */
    public Builder uploadLVideoModule(UploadLVideoModule uploadLVideoModule) {
      this.uploadLVideoModule = Preconditions.checkNotNull(uploadLVideoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public UploadLVideoComponent build() {
      // The module check comes first, so with both inputs absent the message names
      // UploadLVideoModule. For example, builder().appComponent(app).build() throws
      // IllegalStateException with the module's canonical name and " must be set".
      if (uploadLVideoModule == null) {
        throw new IllegalStateException(UploadLVideoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUploadLVideoComponent(this);
    }
  }

  /** Builds the model and injects its Gson and Application, as the generated model factories do. */
  private static final class ModelProvider implements Provider<UploadLVideoModel> {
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
    public UploadLVideoModel get() {
      // Each of the three reads goes to the AppComponent and throws on null. Gson and Application
      // are supplied only after the constructor returns.
      UploadLVideoModel model = new UploadLVideoModel(repositoryManagerProvider.get());
      HBaseModel_MembersInjector.injectMGson(model, gsonProvider.get());
      HBaseModel_MembersInjector.injectMApplication(model, applicationProvider.get());
      return model;
    }
  }
}
