/*
 * Connects a CommunityQueryPostsFragment to its presenter. The Builder stores an AppComponent and
 * a CommunityQueryPostsModule. build() refuses to continue if either was never set, and then the
 * constructor creates the view provider and a DoubleCheck model provider. inject passes these and
 * AppComponent services to CommunityQueryPostsPresenter_Factory and stores the presenter in the
 * fragment.
 */
package com.pelvitec.movie.community.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.community.di.module.CommunityQueryPostsModule;
import com.pelvitec.movie.community.di.module.CommunityQueryPostsModule_ProvideCommunityQueryPostsModelFactory;
import com.pelvitec.movie.community.di.module.CommunityQueryPostsModule_ProvideCommunityQueryPostsViewFactory;
import com.pelvitec.movie.community.mvp.contract.CommunityQueryPostsContract;
import com.pelvitec.movie.community.mvp.model.CommunityQueryPostsModel_Factory;
import com.pelvitec.movie.community.mvp.presenter.CommunityQueryPostsPresenter_Factory;
import com.pelvitec.movie.community.mvp.ui.fragment.CommunityQueryPostsFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires one CommunityQueryPostsFragment's presenter from its module's view and an AppComponent. The model is made once
 * per component instance.
 */
public final class DaggerCommunityQueryPostsComponent {
  /**
   * Shared by the model factory and inject. Every service they use is fetched from it through a
   * method reference.
   */
  private final AppComponent appComponent;

  private final Provider<CommunityQueryPostsContract.View> viewProvider;

  private final Provider<CommunityQueryPostsContract.Model> modelProvider;

  /**
   * Runs only from build(), after both inputs are checked, so builder.module is never null here.
   */
  private DaggerCommunityQueryPostsComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewProvider = CommunityQueryPostsModule_ProvideCommunityQueryPostsViewFactory.create(builder.module);
    // The model is built lazily: nothing is created until the first inject asks the DoubleCheck
    // provider. From then on the same model is returned.
    this.modelProvider = DoubleCheck.provider(CommunityQueryPostsModule_ProvideCommunityQueryPostsModelFactory.create(builder.module,
        CommunityQueryPostsModel_Factory.create(appComponent::repositoryManager, appComponent::gson, appComponent::application)));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(CommunityQueryPostsFragment view) {
    // Each call may inject a different fragment. All of them receive presenters built around the
    // one cached model of this component.
    BaseFragment_MembersInjector.injectMPresenter(view, CommunityQueryPostsPresenter_Factory.provideInstance(modelProvider, viewProvider,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager, appComponent::repositoryManager));
  }

  public static final class Builder {
    private AppComponent appComponent;

    private CommunityQueryPostsModule module;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder communityQueryPostsModule(CommunityQueryPostsModule module) {
      // Null is rejected here with NullPointerException. Setting the module a second time
      // overwrites the first value.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws IllegalStateException if an input was never set.
     */
    public DaggerCommunityQueryPostsComponent build() {
      // The AppComponent check comes first. With both inputs missing, the error names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(CommunityQueryPostsModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommunityQueryPostsComponent(this);
    }
  }
}
