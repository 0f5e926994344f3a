/*
 * Builds the presenter for UpLongVideoFragment from AppComponent services and from the model and
 * view bindings of UpLongVideoModule. The Builder must receive both the module and the
 * AppComponent before build. initialize then wraps each needed AppComponent method in a provider
 * that calls it on every read and throws if the result is null. ModelProvider constructs a model
 * on the repository manager and then supplies its Gson and Application. The module's model factory
 * receives that provider, and the factory's result is cached. Each inject call asks the presenter
 * factory for a presenter built from these providers and passes it to injectMPresenter.
 */
package com.pelvitec.movie.lvideo.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;
import com.pelvitec.movie.lvideo.di.module.UpLongVideoModule;
import com.pelvitec.movie.lvideo.di.module.UpLongVideoModule_ProvideUpLongVideoModelFactory;
import com.pelvitec.movie.lvideo.di.module.UpLongVideoModule_ProvideUpLongVideoViewFactory;
import com.pelvitec.movie.lvideo.mvp.contract.UpLongVideoContract;
import com.pelvitec.movie.lvideo.mvp.model.UpLongVideoModel;
import com.pelvitec.movie.lvideo.mvp.presenter.UpLongVideoPresenter;
import com.pelvitec.movie.lvideo.mvp.presenter.UpLongVideoPresenter_Factory;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.UpLongVideoFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires one UpLongVideoFragment's presenter from a view and an AppComponent, in the style of the
 * generated components. The model is shared per component instance; presenters are not.
 */
public final class DaggerUpLongVideoComponent implements UpLongVideoComponent {
  /**
   * The anonymous providers read this field only inside their get methods, so it must hold the
   * AppComponent before any get runs.
   */
  private AppComponent appComponent;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * DoubleCheck runs the inner provider on the first get and returns that stored value on every
   * later get, so no model exists until something asks for one.
   */
  private Provider modelProvider;

  /**
   * This provider is not cached, so each get asks the module's view factory again.
   */
  private Provider viewProvider;

  private DaggerUpLongVideoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * No AppComponent method runs here: each provider only captures references, so building the
   * component never touches the services themselves.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.repositoryManagerProvider = new Provider<IRepositoryManager>() {
      @Override
      public IRepositoryManager get() {
        // checkNotNull throws NullPointerException with this message when the AppComponent returns
        // null, so a missing service fails at the lookup instead of inside the model or presenter.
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
    // ModelProvider makes a new model on every get, so reuse depends entirely on the DoubleCheck
    // wrapper below.
    final ModelProvider models = new ModelProvider(repositoryManagerProvider, gsonProvider, applicationProvider);
    this.modelProvider =
        DoubleCheck.provider(new Provider<Object>() {
          @Override
          public Object get() {
            // builder.upLongVideoModule is read when this body first runs, not when initialize
            // runs.
            return UpLongVideoModule_ProvideUpLongVideoModelFactory.provideInstance(builder.upLongVideoModule, models);
          }
        });
    // The module is captured once here, so the view factory always receives the module the builder
    // held at build time.
    final UpLongVideoModule module = builder.upLongVideoModule;
    this.viewProvider = new Provider() {
      @Override
      public Object get() {
        return UpLongVideoModule_ProvideUpLongVideoViewFactory.provideInstance(module);
      }
    };
  }

  @Override
  public void inject(UpLongVideoFragment fragment) {
    // The presenter is fully wired before it is handed over.
    BaseFragment_MembersInjector.injectMPresenter(fragment, getUpLongVideoPresenter());
  }

  /**
   * The arguments are positional and must stay in the order that
   * UpLongVideoPresenter_Factory.provideInstance declares. The three anonymous providers for the
   * error handler, image loader and app manager are created anew on each call and query the
   * AppComponent only when read.
   */
  @SuppressWarnings("unchecked")
  private UpLongVideoPresenter getUpLongVideoPresenter() {
    return UpLongVideoPresenter_Factory.provideInstance(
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
    private UpLongVideoModule upLongVideoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A null module throws NullPointerException here, and calling this again replaces the earlier
     * module.
     */
    public Builder upLongVideoModule(UpLongVideoModule upLongVideoModule) {
      this.upLongVideoModule = Preconditions.checkNotNull(upLongVideoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public UpLongVideoComponent build() {
      // The module is checked before the AppComponent, so when both are missing the message names
      // UpLongVideoModule. For example, builder().appComponent(app).build() throws
      // IllegalStateException with the module's canonical name followed by " must be set".
      if (upLongVideoModule == null) {
        throw new IllegalStateException(UpLongVideoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUpLongVideoComponent(this);
    }
  }

  /** Builds the model and injects its Gson and Application, as the generated model factories do. */
  private static final class ModelProvider implements Provider<UpLongVideoModel> {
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
    public UpLongVideoModel get() {
      // Each of the three reads queries the AppComponent afresh and throws if it yields null. Gson
      // and Application are handed over only after the constructor has returned.
      UpLongVideoModel model = new UpLongVideoModel(repositoryManagerProvider.get());
      HBaseModel_MembersInjector.injectMGson(model, gsonProvider.get());
      HBaseModel_MembersInjector.injectMApplication(model, applicationProvider.get());
      return model;
    }
  }
}
