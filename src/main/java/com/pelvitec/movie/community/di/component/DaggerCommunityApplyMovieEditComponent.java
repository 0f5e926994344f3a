/*
 * Callers go through builder(), set the AppComponent and module, call build, then inject the
 * fragment. The constructor makes a view provider straight from the module and a model provider
 * that builds the model from the AppComponent's repository manager, Gson and application, cached
 * by DoubleCheck. inject combines these with further AppComponent method references into a new
 * presenter and stores it in the fragment's mPresenter.
 */
package com.pelvitec.movie.community.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.community.di.module.CommunityApplyMovieEditModule;
import com.pelvitec.movie.community.di.module.CommunityApplyMovieEditModule_ProvideCommunityApplyMovieEditModelFactory;
import com.pelvitec.movie.community.di.module.CommunityApplyMovieEditModule_ProvideCommunityApplyMovieEditViewFactory;
import com.pelvitec.movie.community.mvp.contract.CommunityApplyMovieEditContract;
import com.pelvitec.movie.community.mvp.model.CommunityApplyMovieEditModel_Factory;
import com.pelvitec.movie.community.mvp.presenter.CommunityApplyMovieEditPresenter_Factory;
import com.pelvitec.movie.community.mvp.ui.fragment.CommunityApplyMovieEditFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires one CommunityApplyMovieEditFragment's presenter from its module's view and an AppComponent. The model is made once
 * per component instance.
 */
public final class DaggerCommunityApplyMovieEditComponent {
  private final AppComponent appComponent;

  private final Provider<CommunityApplyMovieEditContract.View> viewProvider;

  /**
   * Shared by every inject on this component, so all presenters it creates use one model.
   */
  private final Provider<CommunityApplyMovieEditContract.Model> modelProvider;

  private DaggerCommunityApplyMovieEditComponent(Builder builder) {
    // Has to come before the model provider line, since appComponent::gson and the other
    // references dereference the field when created and throw NullPointerException if it is null.
    this.appComponent = builder.appComponent;
    this.viewProvider = CommunityApplyMovieEditModule_ProvideCommunityApplyMovieEditViewFactory.create(builder.module);
    this.modelProvider = DoubleCheck.provider(CommunityApplyMovieEditModule_ProvideCommunityApplyMovieEditModelFactory.create(builder.module,
        CommunityApplyMovieEditModel_Factory.create(appComponent::repositoryManager, appComponent::gson, appComponent::application)));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(CommunityApplyMovieEditFragment view) {
    // Builds a new presenter on each call; the fragment members injector writes it into
    // mPresenter.
    BaseFragment_MembersInjector.injectMPresenter(view, CommunityApplyMovieEditPresenter_Factory.provideInstance(modelProvider, viewProvider,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager, appComponent::repositoryManager));
  }

  public static final class Builder {
    private AppComponent appComponent;

    private CommunityApplyMovieEditModule module;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder communityApplyMovieEditModule(CommunityApplyMovieEditModule module) {
      // A null module fails here at once with NullPointerException rather than later in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws IllegalStateException if an input was never set.
     */
    public DaggerCommunityApplyMovieEditComponent build() {
      // Only a setter that was skipped reaches these checks, since both setters already refuse
      // null.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(CommunityApplyMovieEditModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommunityApplyMovieEditComponent(this);
    }
  }
}
