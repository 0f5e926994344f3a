/*
 * Builds the presenter of a StoryMenuActivity from a StoryMenuModule and an AppComponent. Callers
 * use builder(), set both inputs, call build(), then inject(activity). The constructor sets up a
 * view provider from the module and a cached model provider. Each inject() call gives these and
 * five AppComponent services to the presenter factory and stores the result with
 * BaseActivity_MembersInjector.
 */
package com.pelvitec.movie.community.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.community.di.module.StoryMenuModule;
import com.pelvitec.movie.community.di.module.StoryMenuModule_ProvideStoryMenuModelFactory;
import com.pelvitec.movie.community.di.module.StoryMenuModule_ProvideStoryMenuViewFactory;
import com.pelvitec.movie.community.mvp.contract.StoryMenuContract;
import com.pelvitec.movie.community.mvp.model.StoryMenuModel_Factory;
import com.pelvitec.movie.community.mvp.presenter.StoryMenuPresenter_Factory;
import com.pelvitec.movie.community.mvp.ui.activity.StoryMenuActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires one StoryMenuActivity's presenter from its module's view and an AppComponent. The model is made once
 * per component instance.
 */
public final class DaggerStoryMenuComponent {
  private final AppComponent appComponent;

  private final Provider<StoryMenuContract.View> viewProvider;

  /**
   * Wrapped in DoubleCheck, which returns the same model on each get() after the first, so all
   * presenters this component injects share it.
   */
  private final Provider<StoryMenuContract.Model> modelProvider;

  private DaggerStoryMenuComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewProvider = StoryMenuModule_ProvideStoryMenuViewFactory.create(builder.module);
    // The model's three inputs come from the AppComponent as method references, and are read only
    // when the model is built.
    this.modelProvider = DoubleCheck.provider(StoryMenuModule_ProvideStoryMenuModelFactory.create(builder.module,
        StoryMenuModel_Factory.create(appComponent::repositoryManager, appComponent::gson, appComponent::application)));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(StoryMenuActivity view) {
    // The presenter itself is not cached in this class, so each inject() call asks the factory
    // again.
    BaseActivity_MembersInjector.injectMPresenter(view, StoryMenuPresenter_Factory.provideInstance(modelProvider, viewProvider,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager, appComponent::repositoryManager));
  }

  public static final class Builder {
    private AppComponent appComponent;

    private StoryMenuModule module;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder storyMenuModule(StoryMenuModule module) {
      // checkNotNull throws NullPointerException for a null module. Setting the module twice keeps
      // the later one.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws IllegalStateException if an input was never set.
     */
    public DaggerStoryMenuComponent build() {
      // This check and the next one ensure the constructor is never reached with a null input.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(StoryMenuModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerStoryMenuComponent(this);
    }
  }
}
