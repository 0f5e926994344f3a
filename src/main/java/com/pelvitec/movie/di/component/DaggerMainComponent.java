/*
 * Builds MainActivity's presenter from the view and model that MainModule supplies and from the
 * app-wide services in AppComponent. The Builder requires both inputs before build. Each inject
 * call creates a new presenter, while the model is made once per component and then shared. The
 * presenter's base-class fields are filled from AppComponent after construction, and every
 * AppComponent getter goes through checkNotNull with NOT_NULL as its message.
 */
package com.pelvitec.movie.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.di.module.MainModule;
import com.pelvitec.movie.mvp.model.MainModel;
import com.pelvitec.movie.mvp.presenter.MainPresenter;
import com.pelvitec.movie.mvp.ui.activity.MainActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires MainActivity's presenter from MainModule and the AppComponent. The model is made once per
 * component instance.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * The message checkNotNull uses when an AppComponent getter returns null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final MainModule mainModule;

  private final Provider<MainModel> mainModelProvider;

  private DaggerMainComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.mainModule = builder.mainModule;
    // DoubleCheck builds MainModel on the first get and returns that same instance afterwards,
    // even when get is called from several threads.
    this.mainModelProvider = DoubleCheck.provider((Provider<MainModel>) () ->
        new MainModel(Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL)));
  }

  public static Builder builder() {
    return new Builder();
  }

  private MainPresenter getMainPresenter() {
    // A new presenter is built on each call; only the model instance is shared between them.
    MainPresenter instance = new MainPresenter(
        mainModule.provideMainModel(mainModelProvider.get()), mainModule.provideMainView());
    // The base presenter's fields are set after its constructor has run, so the constructor cannot
    // use them yet.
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
  public void inject(MainActivity activity) {
    // Each inject call gives the activity a fresh presenter.
    BaseActivity_MembersInjector.injectMPresenter(activity, getMainPresenter());
  }

  public static final class Builder {
    private MainModule mainModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder mainModule(MainModule mainModule) {
      // A null argument throws at once, not later in build.
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if an input was never set.
     */
    public MainComponent build() {
      // build fails fast when either input was never given.
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }
  }
}
