/*
 * Callers chain builder(), appComponent and the module setter, then build, and finally inject with
 * the fragment. The constructor turns the module into a view provider and a cached model provider.
 * inject then asks the presenter factory for a new presenter from those two providers plus method
 * references to the AppComponent's error handler, application, image loader, app manager and
 * repository manager, and stores it in the fragment's mPresenter.
 */
package com.pelvitec.movie.community.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.community.di.module.CommunityApplyMovieModule;
import com.pelvitec.movie.community.di.module.CommunityApplyMovieModule_ProvideCommunityApplyMovieModelFactory;
import com.pelvitec.movie.community.di.module.CommunityApplyMovieModule_ProvideCommunityApplyMovieViewFactory;
import com.pelvitec.movie.community.mvp.contract.CommunityApplyMovieContract;
import com.pelvitec.movie.community.mvp.model.CommunityApplyMovieModel_Factory;
import com.pelvitec.movie.community.mvp.presenter.CommunityApplyMoviePresenter_Factory;
import com.pelvitec.movie.community.mvp.ui.fragment.CommunityApplyMovieFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires one CommunityApplyMovieFragment's presenter from its module's view and an AppComponent. The model is made once
 * per component instance.
 */
public final class DaggerCommunityApplyMovieComponent {
  private final AppComponent appComponent;

  /**
   * Not wrapped in DoubleCheck, so every get goes back to the module's view factory.
   */
  private final Provider<CommunityApplyMovieContract.View> viewProvider;

  private final Provider<CommunityApplyMovieContract.Model> modelProvider;

  private DaggerCommunityApplyMovieComponent(Builder builder) {
    // Must run before the model provider is built: appComponent::repositoryManager evaluates the
    // field when the reference is created and would throw NullPointerException if it were still
    // null.
    this.appComponent = builder.appComponent;
    this.viewProvider = CommunityApplyMovieModule_ProvideCommunityApplyMovieViewFactory.create(builder.module);
    this.modelProvider = DoubleCheck.provider(CommunityApplyMovieModule_ProvideCommunityApplyMovieModelFactory.create(builder.module,
        CommunityApplyMovieModel_Factory.create(appComponent::repositoryManager, appComponent::gson, appComponent::application)));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call builds a new presenter, so injecting the same fragment twice replaces mPresenter
   * with a second instance that shares the cached model.
   */
  public void inject(CommunityApplyMovieFragment view) {
    BaseFragment_MembersInjector.injectMPresenter(view, CommunityApplyMoviePresenter_Factory.provideInstance(modelProvider, viewProvider,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager, appComponent::repositoryManager));
  }

  public static final class Builder {
    private AppComponent appComponent;

    private CommunityApplyMovieModule module;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull rejects null here with NullPointerException, so the null checks in build only
      // catch a setter that was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder communityApplyMovieModule(CommunityApplyMovieModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws IllegalStateException if an input was never set.
     */
    public DaggerCommunityApplyMovieComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(CommunityApplyMovieModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommunityApplyMovieComponent(this);
    }
  }
}
