/*
 * Use follows one order: builder(), both setters, build, then inject with the activity. The
 * builder's two inputs become providers in the constructor: the module yields the view directly
 * and, through the model factory, a model cached by DoubleCheck. inject hands those providers and
 * five AppComponent method references to the presenter factory and writes the new presenter into
 * the activity's mPresenter through the activity members injector.
 */
package com.pelvitec.movie.community.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.community.di.module.CommunityApplyMovieDetailModule;
import com.pelvitec.movie.community.di.module.CommunityApplyMovieDetailModule_ProvideCommunityApplyMovieDetailModelFactory;
import com.pelvitec.movie.community.di.module.CommunityApplyMovieDetailModule_ProvideCommunityApplyMovieDetailViewFactory;
import com.pelvitec.movie.community.mvp.contract.CommunityApplyMovieDetailContract;
import com.pelvitec.movie.community.mvp.model.CommunityApplyMovieDetailModel_Factory;
import com.pelvitec.movie.community.mvp.presenter.CommunityApplyMovieDetailPresenter_Factory;
import com.pelvitec.movie.community.mvp.ui.activity.CommunityApplyMovieDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires one CommunityApplyMovieDetailActivity's presenter from its module's view and an AppComponent. The model is made once
 * per component instance.
 */
public final class DaggerCommunityApplyMovieDetailComponent {
  private final AppComponent appComponent;

  /**
   * Left unscoped: each get calls the module's view factory again instead of returning a stored
   * view.
   */
  private final Provider<CommunityApplyMovieDetailContract.View> viewProvider;

  private final Provider<CommunityApplyMovieDetailContract.Model> modelProvider;

  private DaggerCommunityApplyMovieDetailComponent(Builder builder) {
    // Assigned first because the method references on the next lines read this field at creation
    // and throw NullPointerException on null.
    this.appComponent = builder.appComponent;
    this.viewProvider = CommunityApplyMovieDetailModule_ProvideCommunityApplyMovieDetailViewFactory.create(builder.module);
    // DoubleCheck lets the first get build and keep the model; later gets, from any thread, return
    // that same model.
    this.modelProvider = DoubleCheck.provider(CommunityApplyMovieDetailModule_ProvideCommunityApplyMovieDetailModelFactory.create(builder.module,
        CommunityApplyMovieDetailModel_Factory.create(appComponent::repositoryManager, appComponent::gson, appComponent::application)));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(CommunityApplyMovieDetailActivity view) {
    // A fresh presenter per call; the AppComponent getters behind the method references are called
    // only when the factory asks for each value.
    BaseActivity_MembersInjector.injectMPresenter(view, CommunityApplyMovieDetailPresenter_Factory.provideInstance(modelProvider, viewProvider,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager, appComponent::repositoryManager));
  }

  public static final class Builder {
    private AppComponent appComponent;

    private CommunityApplyMovieDetailModule module;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder communityApplyMovieDetailModule(CommunityApplyMovieDetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws IllegalStateException if an input was never set.
     */
    public DaggerCommunityApplyMovieDetailComponent build() {
      // appComponent is checked first, so when both inputs are missing the message names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(CommunityApplyMovieDetailModule.class.getCanonicalName() + " must be set");
      }
      // The constructor reads the builder's fields once, so changing the builder afterwards leaves
      // this component untouched.
      return new DaggerCommunityApplyMovieDetailComponent(this);
    }
  }
}
