/*
 * Assembles a SelectPicPresenter for a SelectPicActivity from a SelectPicModule and an
 * AppComponent, both of which must be given to the Builder before build. initialize turns the
 * AppComponent's services into providers that fetch on every get. It also wraps model creation in
 * DoubleCheck, so ModelProvider's work is done once per component. Each inject call feeds those
 * providers, plus three made on the spot, to the presenter factory, then passes the result to the
 * activity through BaseActivity_MembersInjector.
 */
package com.pelvitec.movie.lvideo.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;
import com.pelvitec.movie.lvideo.di.module.SelectPicModule;
import com.pelvitec.movie.lvideo.di.module.SelectPicModule_ProvideSelectPicModelFactory;
import com.pelvitec.movie.lvideo.di.module.SelectPicModule_ProvideSelectPicViewFactory;
import com.pelvitec.movie.lvideo.mvp.contract.SelectPicContract;
import com.pelvitec.movie.lvideo.mvp.model.SelectPicModel;
import com.pelvitec.movie.lvideo.mvp.presenter.SelectPicPresenter;
import com.pelvitec.movie.lvideo.mvp.presenter.SelectPicPresenter_Factory;
import com.pelvitec.movie.lvideo.mvp.ui.activity.SelectPicActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires one SelectPicActivity's presenter from a view and an AppComponent, in the style of the
 * generated components. The model is shared per component instance; presenters are not.
 */
public final class DaggerSelectPicComponent implements SelectPicComponent {
  private AppComponent appComponent;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider modelProvider;

  private Provider viewProvider;

  private DaggerSelectPicComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The providers below read this field each time their get runs instead of copying the services
    // now, so nothing is fetched from the AppComponent until a model or presenter is built.
    this.appComponent = builder.appComponent;
    this.repositoryManagerProvider = new Provider<IRepositoryManager>() {
      @Override
      public IRepositoryManager get() {
        // A null from the AppComponent becomes a NullPointerException with this message here,
        // before it can reach a model or presenter.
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
    // ModelProvider builds a new model on every get; the DoubleCheck wrapper below is what keeps
    // this to one construction per component.
    final ModelProvider models = new ModelProvider(repositoryManagerProvider, gsonProvider, applicationProvider);
    this.modelProvider =
        DoubleCheck.provider(new Provider<Object>() {
          @Override
          public Object get() {
            // builder.selectPicModule is read when the model is first requested; after a
            // successful run DoubleCheck returns the cached model without calling this body again.
            return SelectPicModule_ProvideSelectPicModelFactory.provideInstance(builder.selectPicModule, models);
          }
        });
    final SelectPicModule module = builder.selectPicModule;
    this.viewProvider = new Provider() {
      @Override
      public Object get() {
        // No caching here, so each presenter built by inject asks the module for its view anew.
        return SelectPicModule_ProvideSelectPicViewFactory.provideInstance(module);
      }
    };
  }

  /**
   * Every call builds a fresh presenter, so injecting the same activity twice gives it a second
   * presenter over the same model.
   */
  @Override
  public void inject(SelectPicActivity activity) {
    // The presenter is fully wired before it is handed over.
    BaseActivity_MembersInjector.injectMPresenter(activity, getSelectPicPresenter());
  }

  @SuppressWarnings("unchecked")
  private SelectPicPresenter getSelectPicPresenter() {
    // Arguments follow the order model, view, error handler, application, image loader, app
    // manager, repository manager. Because the providers are raw, the compiler does not match them
    // to the factory's parameters, so keep this order when editing.
    return SelectPicPresenter_Factory.provideInstance(
        modelProvider,
        viewProvider,
        new Provider() {
          @Override
          public Object get() {
            // This provider and the two after it are created on each presenter build and query the
            // AppComponent on every get, like the field providers.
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
   * Setters reject null at once with a NullPointerException; an input that is never set is
   * reported only when build runs.
   */
  public static final class Builder {
    private SelectPicModule selectPicModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder selectPicModule(SelectPicModule selectPicModule) {
      this.selectPicModule = Preconditions.checkNotNull(selectPicModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is checked before the AppComponent, so with neither set the IllegalStateException
     * names the module.
     */
    public SelectPicComponent build() {
      if (selectPicModule == null) {
        throw new IllegalStateException(SelectPicModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectPicComponent(this);
    }
  }

  /** Builds the model and injects its Gson and Application, as the generated model factories do. */
  private static final class ModelProvider implements Provider<SelectPicModel> {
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
    public SelectPicModel get() {
      // The repository manager is fetched first and is the only constructor argument. Gson and
      // Application are injected after construction, so the model's constructor runs before they
      // are set.
      SelectPicModel model = new SelectPicModel(repositoryManagerProvider.get());
      HBaseModel_MembersInjector.injectMGson(model, gsonProvider.get());
      HBaseModel_MembersInjector.injectMApplication(model, applicationProvider.get());
      return model;
    }
  }
}
