/*
 * Turns a MyApplyMovieMainModule and an AppComponent into the presenter of a
 * MyApplyMovieMainActivity. Callers go through builder(), set both inputs, call build(), then call
 * inject(activity). The constructor prepares a view provider and a cached model provider once.
 * inject() passes them, with five AppComponent services, to the presenter factory and stores the
 * result through BaseActivity_MembersInjector.injectMPresenter.
 */
package com.pelvitec.movie.community.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.community.di.module.MyApplyMovieMainModule;
import com.pelvitec.movie.community.di.module.MyApplyMovieMainModule_ProvideMyApplyMovieMainModelFactory;
import com.pelvitec.movie.community.di.module.MyApplyMovieMainModule_ProvideMyApplyMovieMainViewFactory;
import com.pelvitec.movie.community.mvp.contract.MyApplyMovieMainContract;
import com.pelvitec.movie.community.mvp.model.MyApplyMovieMainModel_Factory;
import com.pelvitec.movie.community.mvp.presenter.MyApplyMovieMainPresenter_Factory;
import com.pelvitec.movie.community.mvp.ui.activity.MyApplyMovieMainActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires one MyApplyMovieMainActivity's presenter from its module's view and an AppComponent. The model is made once
 * per component instance.
 */
public final class DaggerMyApplyMovieMainComponent {
  /**
   * Kept so inject() can pass its services as method references, and each of those calls the
   * AppComponent only when the factory asks for that value.
   */
  private final AppComponent appComponent;

  /**
   * Not wrapped in DoubleCheck, because the module returns its one stored view on every call.
   */
  private final Provider<MyApplyMovieMainContract.View> viewProvider;

  /**
   * DoubleCheck holds the first model from the inner factory and returns it on later calls, so
   * repeated inject() calls share it.
   */
  private final Provider<MyApplyMovieMainContract.Model> modelProvider;

  private DaggerMyApplyMovieMainComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.viewProvider = MyApplyMovieMainModule_ProvideMyApplyMovieMainViewFactory.create(builder.module);
    this.modelProvider = DoubleCheck.provider(MyApplyMovieMainModule_ProvideMyApplyMovieMainModelFactory.create(builder.module,
        MyApplyMovieMainModel_Factory.create(appComponent::repositoryManager, appComponent::gson, appComponent::application)));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(MyApplyMovieMainActivity view) {
    BaseActivity_MembersInjector.injectMPresenter(view, MyApplyMovieMainPresenter_Factory.provideInstance(modelProvider, viewProvider,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager, appComponent::repositoryManager));
  }

  public static final class Builder {
    private AppComponent appComponent;

    private MyApplyMovieMainModule module;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Dagger's checkNotNull throws NullPointerException on null, so a missing AppComponent fails
      // here instead of in build(). Calling again replaces the value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder myApplyMovieMainModule(MyApplyMovieMainModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws IllegalStateException if an input was never set.
     */
    public DaggerMyApplyMovieMainComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // This check runs after the AppComponent check, so when both inputs are missing the message
      // names AppComponent.
      if (module == null) {
        throw new IllegalStateException(MyApplyMovieMainModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyApplyMovieMainComponent(this);
    }
  }
}
