/*
 * Assembles the presenter for UploadExplanationActivity from AppComponent services plus the model
 * and view bindings of UploadExplanationModule. Builder.build demands both the module and the
 * AppComponent. initialize wraps each needed AppComponent method in a provider that is called back
 * on every read and throws on a null result. ModelProvider creates a model around the repository
 * manager and then passes it Gson and Application. The module's model factory receives that
 * provider behind a cache. inject asks the presenter factory for a presenter wired from these
 * providers and hands it to injectMPresenter.
 */
package com.pelvitec.movie.lvideo.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;
import com.pelvitec.movie.lvideo.di.module.UploadExplanationModule;
import com.pelvitec.movie.lvideo.di.module.UploadExplanationModule_ProvideUploadExplanationModelFactory;
import com.pelvitec.movie.lvideo.di.module.UploadExplanationModule_ProvideUploadExplanationViewFactory;
import com.pelvitec.movie.lvideo.mvp.contract.UploadExplanationContract;
import com.pelvitec.movie.lvideo.mvp.model.UploadExplanationModel;
import com.pelvitec.movie.lvideo.mvp.presenter.UploadExplanationPresenter;
import com.pelvitec.movie.lvideo.mvp.presenter.UploadExplanationPresenter_Factory;
import com.pelvitec.movie.lvideo.mvp.ui.activity.UploadExplanationActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires one UploadExplanationActivity's presenter from a view and an AppComponent, in the style of the
 * generated components. The model is shared per component instance; presenters are not.
 */
public final class DaggerUploadExplanationComponent implements UploadExplanationComponent {
  /**
   * Every anonymous provider dereferences this field inside get rather than holding its own copy,
   * so it must be assigned before any provider is read.
   */
  private AppComponent appComponent;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * This provider is shared by ModelProvider, which uses it for the model's Application, and by
   * the presenter factory.
   */
  private Provider<Application> applicationProvider;

  /**
   * DoubleCheck runs the wrapped provider once, on the first get, and hands back that same model
   * afterwards; before that first get no model has been made.
   */
  private Provider modelProvider;

  private Provider viewProvider;

  private DaggerUploadExplanationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing here calls the AppComponent, because providers are only created and linked. Failures
   * from null services therefore appear later, at the first get that reaches them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.repositoryManagerProvider = new Provider<IRepositoryManager>() {
      @Override
      public IRepositoryManager get() {
        // Preconditions.checkNotNull raises NullPointerException carrying this message if the
        // AppComponent returns null.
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
    // ModelProvider builds a new model on each get; sharing comes only from the DoubleCheck
    // wrapper it is placed behind.
    final ModelProvider models = new ModelProvider(repositoryManagerProvider, gsonProvider, applicationProvider);
    this.modelProvider =
        DoubleCheck.provider(new Provider<Object>() {
          @Override
          public Object get() {
            // builder.uploadExplanationModule is looked up when this body first runs, not during
            // initialize.
            return UploadExplanationModule_ProvideUploadExplanationModelFactory.provideInstance(builder.uploadExplanationModule, models);
          }
        });
    // The module is held in a local, so later builder changes cannot alter what the view factory
    // gets. No caching is applied, so each get asks the factory again.
    final UploadExplanationModule module = builder.uploadExplanationModule;
    this.viewProvider = new Provider() {
      @Override
      public Object get() {
        return UploadExplanationModule_ProvideUploadExplanationViewFactory.provideInstance(module);
      }
    };
  }

  @Override
  public void inject(UploadExplanationActivity activity) {
    // The presenter is fully wired before it is handed over.
    BaseActivity_MembersInjector.injectMPresenter(activity, getUploadExplanationPresenter());
  }

  @SuppressWarnings("unchecked")
  private UploadExplanationPresenter getUploadExplanationPresenter() {
    return UploadExplanationPresenter_Factory.provideInstance(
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
    private UploadExplanationModule uploadExplanationModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Null throws NullPointerException immediately, and a second call overwrites the first module.
     */
    public Builder uploadExplanationModule(UploadExplanationModule uploadExplanationModule) {
      this.uploadExplanationModule = Preconditions.checkNotNull(uploadExplanationModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public UploadExplanationComponent build() {
      // The module is checked before the AppComponent, so with neither set the
      // IllegalStateException names UploadExplanationModule. For example,
      // builder().appComponent(app).build() fails with that module's canonical name plus " must be
      // set".
      if (uploadExplanationModule == null) {
        throw new IllegalStateException(UploadExplanationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUploadExplanationComponent(this);
    }
  }

  /** Builds the model and injects its Gson and Application, as the generated model factories do. */
  private static final class ModelProvider implements Provider<UploadExplanationModel> {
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
    public UploadExplanationModel get() {
      // The three reads each go back to the AppComponent and throw if it returns null. Gson and
      // Application reach the model only after its constructor has finished.
      UploadExplanationModel model = new UploadExplanationModel(repositoryManagerProvider.get());
      HBaseModel_MembersInjector.injectMGson(model, gsonProvider.get());
      HBaseModel_MembersInjector.injectMApplication(model, applicationProvider.get());
      return model;
    }
  }
}
