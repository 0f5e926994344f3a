/*
 * Builds SplashActivity's presenter in the shape of a Dagger component. SplashModule supplies the
 * view and passes the model through, and the AppComponent supplies the presenter's base fields.
 * Each inject makes a new presenter. The model, however, comes from a double-checked provider, so
 * one component gives every presenter it makes the same model.
 */
package com.pelvitec.movie.splash.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.splash.di.module.SplashModule;
import com.pelvitec.movie.splash.mvp.model.SplashModel;
import com.pelvitec.movie.splash.mvp.presenter.SplashPresenter;
import com.pelvitec.movie.splash.mvp.ui.activity.SplashActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires SplashActivity's presenter from SplashModule and the AppComponent. The model is made once per
 * component instance.
 */
public final class DaggerSplashComponent implements SplashComponent {
  /**
   * When an AppComponent method returns null, checkNotNull throws NullPointerException with this
   * message.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final SplashModule splashModule;

  private final Provider<SplashModel> splashModelProvider;

  private DaggerSplashComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.splashModule = builder.splashModule;
    // DoubleCheck runs the lambda at most once per component, on the first get(), even with
    // concurrent callers. The repository manager is read at that moment, not at construction.
    this.splashModelProvider = DoubleCheck.provider((Provider<SplashModel>) () ->
        new SplashModel(Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL)));
  }

  public static Builder builder() {
    return new Builder();
  }

  private SplashPresenter getSplashPresenter() {
    // The shared model passes through splashModule.provideSplashModel, and the presenter gets
    // whatever that method returns.
    SplashPresenter instance = new SplashPresenter(
        splashModule.provideSplashModel(splashModelProvider.get()), splashModule.provideSplashView());
    // Each base field is checked for null as it is set, so a missing AppComponent service fails
    // here rather than later inside the presenter.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(
        instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL));
    HLWBasePresenter_MembersInjector.injectMApplication(
        instance, Preconditions.checkNotNull(appComponent.application(), NOT_NULL));
    HLWBasePresenter_MembersInjector.injectMImageLoader(
        instance, Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL));
    HLWBasePresenter_MembersInjector.injectMAppManager(
        instance, Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL));
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(
        instance, Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL));
    return instance;
  }

  @Override
  public void inject(SplashActivity activity) {
    // A second inject on the same component gives a new presenter that shares the first one's
    // model.
    BaseActivity_MembersInjector.injectMPresenter(activity, getSplashPresenter());
  }

  public static final class Builder {
    private SplashModule splashModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if an input was never set.
     */
    public SplashComponent build() {
      // Required inputs are checked here, since a setter that is never called leaves its field
      // null, and the setters only reject null arguments.
      if (splashModule == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }
  }
}
