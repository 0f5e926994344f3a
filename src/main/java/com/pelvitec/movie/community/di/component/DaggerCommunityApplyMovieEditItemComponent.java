/*
 * Steps run in a fixed order: builder(), the AppComponent and module setters, build, then inject
 * with the fragment. The constructor derives a view provider from the module and a model provider
 * that the module builds from a model factory over the AppComponent's repository manager, Gson and
 * application. inject passes both providers plus five AppComponent method references to the
 * presenter factory and places the result in the fragment's mPresenter.
 */
package com.pelvitec.movie.community.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.community.di.module.CommunityApplyMovieEditItemModule;
import com.pelvitec.movie.community.di.module.CommunityApplyMovieEditItemModule_ProvideCommunityApplyMovieEditItemModelFactory;
import com.pelvitec.movie.community.di.module.CommunityApplyMovieEditItemModule_ProvideCommunityApplyMovieEditItemViewFactory;
import com.pelvitec.movie.community.mvp.contract.CommunityApplyMovieEditItemContract;
import com.pelvitec.movie.community.mvp.model.CommunityApplyMovieEditItemModel_Factory;
import com.pelvitec.movie.community.mvp.presenter.CommunityApplyMovieEditItemPresenter_Factory;
import com.pelvitec.movie.community.mvp.ui.fragment.CommunityApplyMovieEditItemFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires one CommunityApplyMovieEditItemFragment's presenter from its module's view and an AppComponent. The model is made once
 * per component instance.
 */
public final class DaggerCommunityApplyMovieEditItemComponent {
  private final AppComponent appComponent;

  private final Provider<CommunityApplyMovieEditItemContract.View> viewProvider;

  /**
   * DoubleCheck makes the first get build the model and every later get return the stored one,
   * safely across threads.
   */
  private final Provider<CommunityApplyMovieEditItemContract.Model> modelProvider;

  private DaggerCommunityApplyMovieEditItemComponent(Builder builder) {
    // Ordering matters: the method references below evaluate this field as they are created, so
    // reading it while still null throws NullPointerException.
    this.appComponent = builder.appComponent;
    // No caching here, so each get returns whatever the module's view factory produces at that
    // moment.
    this.viewProvider = CommunityApplyMovieEditItemModule_ProvideCommunityApplyMovieEditItemViewFactory.create(builder.module);
    this.modelProvider = DoubleCheck.provider(CommunityApplyMovieEditItemModule_ProvideCommunityApplyMovieEditItemModelFactory.create(builder.module,
        CommunityApplyMovieEditItemModel_Factory.create(appComponent::repositoryManager, appComponent::gson, appComponent::application)));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(CommunityApplyMovieEditItemFragment view) {
    // Every call yields a new presenter; two injects give two presenters over the same cached
    // model.
    BaseFragment_MembersInjector.injectMPresenter(view, CommunityApplyMovieEditItemPresenter_Factory.provideInstance(modelProvider, viewProvider,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager, appComponent::repositoryManager));
  }

  public static final class Builder {
    private AppComponent appComponent;

    private CommunityApplyMovieEditItemModule module;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a bad argument surfaces
      // at the setter call.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder communityApplyMovieEditItemModule(CommunityApplyMovieEditItemModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws IllegalStateException if an input was never set.
     */
    public DaggerCommunityApplyMovieEditItemComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(CommunityApplyMovieEditItemModule.class.getCanonicalName() + " must be set");
      }
      // build can run again, and each run gives a separate component with its own cached model.
      return new DaggerCommunityApplyMovieEditItemComponent(this);
    }
  }
}
