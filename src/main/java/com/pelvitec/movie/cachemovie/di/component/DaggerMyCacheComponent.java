/*
 * Builds one MyCacheActivity's presenter through MyCachePresenter_Factory, with the view and the
 * model both passed through MyCacheModule's provide methods. The builder needs the module and the
 * AppComponent, and build() must succeed before inject(activity). Each inject call makes a new
 * presenter; the model underneath comes from the one cached MyCacheModel.
 */
package com.pelvitec.movie.cachemovie.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.cachemovie.di.module.MyCacheModule;
import com.pelvitec.movie.cachemovie.di.module.MyCacheModule_ProvideMyCacheModelFactory;
import com.pelvitec.movie.cachemovie.di.module.MyCacheModule_ProvideMyCacheViewFactory;
import com.pelvitec.movie.cachemovie.mvp.model.MyCacheModel;
import com.pelvitec.movie.cachemovie.mvp.presenter.MyCachePresenter;
import com.pelvitec.movie.cachemovie.mvp.presenter.MyCachePresenter_Factory;
import com.pelvitec.movie.cachemovie.mvp.ui.activity.MyCacheActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one MyCacheActivity's presenter from its module and an AppComponent. The model is made
 * once per component instance; presenters are not.
 */
public final class DaggerMyCacheComponent implements MyCacheComponent {
  /**
   * Used when an AppComponent getter returns null; Preconditions.checkNotNull then throws
   * NullPointerException with this text.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  /**
   * Source of the view and the step the model passes through; build() refuses to run without it.
   */
  private final MyCacheModule module;

  private final Provider<MyCacheModel> modelProvider;

  private DaggerMyCacheComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.module = builder.module;
    // DoubleCheck builds the model on the first get() only and returns that instance afterwards,
    // from any thread.
    this.modelProvider = DoubleCheck.provider((Provider<MyCacheModel>) this::newModel);
  }

  public static Builder builder() {
    return new Builder();
  }

  private MyCacheModel newModel() {
    // Reached only through modelProvider, so it runs at most once per component.
    return new MyCacheModel(Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL));
  }

  private MyCachePresenter getMyCachePresenter() {
    // The cached model goes through the module's model method, and the view comes only from the
    // module; each lambda runs, with its null check, only when the factory calls get() on it.
    return MyCachePresenter_Factory.provideInstance(
        () -> MyCacheModule_ProvideMyCacheModelFactory.proxyProvideMyCacheModel(module, modelProvider.get()),
        () -> MyCacheModule_ProvideMyCacheViewFactory.proxyProvideMyCacheView(module),
        () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL),
        () -> Preconditions.checkNotNull(appComponent.application(), NOT_NULL),
        () -> Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL),
        () -> Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL),
        () -> Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL));
  }

  @Override
  public void inject(MyCacheActivity activity) {
    // Each inject call gives the activity a new presenter.
    BaseActivity_MembersInjector.injectMPresenter(activity, getMyCachePresenter());
  }

  public static final class Builder {
    private MyCacheModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder myCacheModule(MyCacheModule module) {
      // A null module fails here at once with NullPointerException, not in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if an input was never set.
     */
    public MyCacheComponent build() {
      // The module is checked before AppComponent, so with both missing the message names
      // MyCacheModule.
      if (module == null) {
        throw new IllegalStateException(MyCacheModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyCacheComponent(this);
    }
  }
}
