/*
 * Produces the presenter of a PostCommunityActivity from a PostCommunityModule and an
 * AppComponent. A caller must use builder(), supply both inputs, call build(), and only then call
 * inject(activity). The constructor builds the providers once. inject() passes the model and view
 * providers and five AppComponent services to the presenter factory, then places the presenter
 * into the activity via BaseActivity_MembersInjector.
 */
package com.pelvitec.movie.community.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.community.di.module.PostCommunityModule;
import com.pelvitec.movie.community.di.module.PostCommunityModule_ProvidePostCommunityModelFactory;
import com.pelvitec.movie.community.di.module.PostCommunityModule_ProvidePostCommunityViewFactory;
import com.pelvitec.movie.community.mvp.contract.PostCommunityContract;
import com.pelvitec.movie.community.mvp.model.PostCommunityModel_Factory;
import com.pelvitec.movie.community.mvp.presenter.PostCommunityPresenter_Factory;
import com.pelvitec.movie.community.mvp.ui.activity.PostCommunityActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires one PostCommunityActivity's presenter from its module's view and an AppComponent. The model is made once
 * per component instance.
 */
public final class DaggerPostCommunityComponent {
  /**
   * Read in the constructor for the model's dependencies, and again in every inject() call for the
   * presenter's.
   */
  private final AppComponent appComponent;

  private final Provider<PostCommunityContract.View> viewProvider;

  private final Provider<PostCommunityContract.Model> modelProvider;

  private DaggerPostCommunityComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewProvider = PostCommunityModule_ProvidePostCommunityViewFactory.create(builder.module);
    // DoubleCheck keeps the first model the inner factory yields, so the model is shared across
    // inject() calls while the presenter is not.
    this.modelProvider = DoubleCheck.provider(PostCommunityModule_ProvidePostCommunityModelFactory.create(builder.module,
        PostCommunityModel_Factory.create(appComponent::repositoryManager, appComponent::gson, appComponent::application)));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(PostCommunityActivity view) {
    BaseActivity_MembersInjector.injectMPresenter(view, PostCommunityPresenter_Factory.provideInstance(modelProvider, viewProvider,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager, appComponent::repositoryManager));
  }

  public static final class Builder {
    private AppComponent appComponent;

    private PostCommunityModule module;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Dagger's Preconditions.checkNotNull throws NullPointerException at once on null. A repeat
      // call simply replaces the stored AppComponent.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder postCommunityModule(PostCommunityModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws IllegalStateException if an input was never set.
     */
    public DaggerPostCommunityComponent build() {
      // build() refuses to construct a component with either input unset, because the constructor
      // uses both without checking them.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(PostCommunityModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPostCommunityComponent(this);
    }
  }
}
