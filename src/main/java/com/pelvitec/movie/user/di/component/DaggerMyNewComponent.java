/*
 * Implements MyNewComponent so that it can inject MyNewFragment. The builder collects a
 * MyNewContract.View and an AppComponent. initialize then wraps three AppComponent accessors in
 * small Provider classes and hands them to the model factory. Each inject call builds a new
 * MyRebuildNewPresenter from the shared model and the view, fills its base fields from
 * AppComponent, and stores it in the fragment. The model is created at most once for each
 * component instance, but presenters are never cached.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.MyNewContract;
import com.pelvitec.movie.user.mvp.model.MyNewModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.MyRebuildNewPresenter;
import com.pelvitec.movie.user.mvp.presenter.MyRebuildNewPresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.fragment.MyNewFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMyNewComponent implements MyNewComponent {
  private AppComponent appComponent;

  private MyNewContract.View view;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Raw Provider for the model, memoized by DoubleCheck so that every presenter from this
   * component shares one model; callers cast its result to MyNewContract.Model.
   */
  private Provider myNewModelProvider;

  private DaggerMyNewComponent(Builder builder) {
    initialize(builder);
  }

  public static MyNewComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The three providers must exist before myNewModelProvider because the factory takes them as
   * arguments; they only hold AppComponent, so no AppComponent accessor runs until the model is
   * first requested.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck makes the first get() create the model, and every later get() returns that same
    // object, even across threads.
    this.myNewModelProvider =
        DoubleCheck.provider(
            MyNewModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(MyNewFragment fragment) {
    injectMyNewFragment(fragment);
  }

  /**
   * Creates a new presenter on every call: the model comes from the shared provider and the view
   * from the builder, and then the base-class fields are injected.
   */
  private MyRebuildNewPresenter getMyRebuildNewPresenter() {
    return injectMyRebuildNewPresenter(
        MyRebuildNewPresenter_Factory.newMyRebuildNewPresenter(
            (MyNewContract.Model) myNewModelProvider.get(), view));
  }

  private MyRebuildNewPresenter injectMyRebuildNewPresenter(
      MyRebuildNewPresenter instance) {
    // Each base field is read from AppComponent at injection time; if an accessor returns null,
    // checkNotNull throws NullPointerException with this message instead of leaving the field
    // null.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    HLWBasePresenter_MembersInjector.injectMApplication(
        instance,
        Preconditions.checkNotNull(
            appComponent.application(),
            "Cannot return null from a non-@Nullable component method"));
    HLWBasePresenter_MembersInjector.injectMImageLoader(
        instance,
        Preconditions.checkNotNull(
            appComponent.imageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    HLWBasePresenter_MembersInjector.injectMAppManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.appManager(),
            "Cannot return null from a non-@Nullable component method"));
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.repositoryManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the presenter field is set. Calling inject twice on one fragment replaces its presenter
   * with a second, separate presenter that shares the same model.
   */
  private MyNewFragment injectMyNewFragment(MyNewFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getMyRebuildNewPresenter());
    return instance;
  }

  /**
   * Both setters reject null at once, and build rejects a value that was never set, so a component
   * never exists without a view and an AppComponent.
   */
  private static final class Builder implements MyNewComponent.Builder {
    private MyNewContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public Builder view(MyNewContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MyNewComponent build() {
      // AppComponent is checked before view, so when both are missing, the exception names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MyNewContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyNewComponent(this);
    }
  }

  /**
   * Reads the repository manager from AppComponent on every get() instead of keeping it;
   * GsonProvider and ApplicationProvider follow the same pattern for Gson and Application.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
