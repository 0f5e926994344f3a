/*
 * Implements BindBankNewComponent. Builder validates and keeps the view and the AppComponent,
 * build hands them to the constructor, which turns them into providers, and inject gives the
 * fragment a presenter from getPresenter. The order is builder, view and appComponent, build, then
 * inject; only the memoised model carries over between inject calls.
 */
package com.pelvitec.movie.pay.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.pay.mvp.contract.BindBankNewContract;
import com.pelvitec.movie.pay.mvp.model.BindBankNewModel_Factory;
import com.pelvitec.movie.pay.mvp.presenter.BindBankNewPresenter;
import com.pelvitec.movie.pay.mvp.ui.fragment.BindBankNewFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Written by hand in the style of Dagger's generated code (no annotation processor runs): a fresh
 * BindBankNewPresenter for each injection, wired to the model shared by this component, the view and the
 * framework's parts from the AppComponent.
 */
public final class DaggerBindBankNewComponent implements BindBankNewComponent {
  private final AppComponent appComponent;

  /**
   * Raw Provider types, so the results are cast in getPresenter, and the unchecked warnings are
   * suppressed.
   */
  private final Provider viewProvider;

  private final Provider modelProvider;

  @SuppressWarnings("unchecked")
  private DaggerBindBankNewComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    final BindBankNewContract.View view = builder.view;
    // The lambda captures the builder's view, so every get returns that one instance.
    this.viewProvider = () -> view;
    // DoubleCheck keeps the first model the factory builds and returns it on every later get. The
    // three AppProviders fetch the repository manager, Gson and application from the AppComponent
    // each time the factory calls them.
    this.modelProvider = DoubleCheck.provider(BindBankNewModel_Factory.create(
        new AppProvider<IRepositoryManager>(appComponent, appComponent -> appComponent.repositoryManager()),
        new AppProvider<Gson>(appComponent, appComponent -> appComponent.gson()),
        new AppProvider<Application>(appComponent, appComponent -> appComponent.application())));
  }

  public static BindBankNewComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private BindBankNewPresenter getPresenter() {
    // Repeated injects create separate presenters that share one model.
    BindBankNewPresenter instance = new BindBankNewPresenter((BindBankNewContract.Model) modelProvider.get(), (BindBankNewContract.View) viewProvider.get());
    // These setters run after the constructor, so the presenter's constructor sees none of the
    // five fields set.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, appComponent.rxErrorHandler());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, appComponent.application());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, appComponent.imageLoader());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, appComponent.appManager());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, appComponent.repositoryManager());
    return instance;
  }

  @Override
  public void inject(BindBankNewFragment fragment) {
    // Each call replaces whatever presenter the fragment held with a new one.
    BaseFragment_MembersInjector.injectMPresenter(fragment, getPresenter());
  }

  private static final class Builder implements BindBankNewComponent.Builder {
    private BindBankNewContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public Builder view(BindBankNewContract.View view) {
      // A null view fails here with NullPointerException, before build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BindBankNewComponent build() {
      // build refuses to run unless both setters were called: a missing one throws
      // IllegalStateException with the type's canonical name and " must be set".
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(BindBankNewContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindBankNewComponent(this);
    }
  }

  /**
   * Asks the AppComponent on every get, without caching; a null answer throws NullPointerException.
   */
  private static final class AppProvider<T> implements Provider<T> {
    private final AppComponent appComponent;

    private final java.util.function.Function<AppComponent, T> getter;

    AppProvider(AppComponent appComponent, java.util.function.Function<AppComponent, T> getter) {
      this.appComponent = appComponent;
      this.getter = getter;
    }

    @Override
    public T get() {
      return Preconditions.checkNotNull(
          getter.apply(appComponent), "Cannot return null from a non-@Nullable component method");
    }
  }
}
