/*
 * Implements BindAlipayNewComponent. The Builder checks and holds the view and the AppComponent,
 * build passes them to the constructor, which wraps them in providers, and inject sets the
 * fragment's presenter from getPresenter. Calls run in the order builder, view and appComponent,
 * build, then inject; the memoised model is the only thing that lasts across inject calls.
 */
package com.pelvitec.movie.pay.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.pay.mvp.contract.BindAlipayNewContract;
import com.pelvitec.movie.pay.mvp.model.BindAlipayNewModel_Factory;
import com.pelvitec.movie.pay.mvp.presenter.BindAlipayNewPresenter;
import com.pelvitec.movie.pay.mvp.ui.fragment.BindAlipayNewFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Written by hand in the style of Dagger's generated code (no annotation processor runs): a fresh
 * BindAlipayNewPresenter for each injection, wired to the model shared by this component, the view and the
 * framework's parts from the AppComponent.
 */
public final class DaggerBindAlipayNewComponent implements BindAlipayNewComponent {
  private final AppComponent appComponent;

  /**
   * Raw Provider types, so getPresenter casts what they return, and the unchecked warnings are
   * suppressed.
   */
  private final Provider viewProvider;

  private final Provider modelProvider;

  @SuppressWarnings("unchecked")
  private DaggerBindAlipayNewComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    final BindAlipayNewContract.View view = builder.view;
    // Every get returns the same view instance that was given to the builder.
    this.viewProvider = () -> view;
    // DoubleCheck memoises: the first get builds the model through the factory, and every later
    // get returns that model. The AppProviders read the repository manager, Gson and application
    // from the AppComponent whenever the factory asks for them.
    this.modelProvider = DoubleCheck.provider(BindAlipayNewModel_Factory.create(
        new AppProvider<IRepositoryManager>(appComponent, appComponent -> appComponent.repositoryManager()),
        new AppProvider<Gson>(appComponent, appComponent -> appComponent.gson()),
        new AppProvider<Application>(appComponent, appComponent -> appComponent.application())));
  }

  public static BindAlipayNewComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private BindAlipayNewPresenter getPresenter() {
    // Two inject calls get two presenters over one model.
    BindAlipayNewPresenter instance = new BindAlipayNewPresenter((BindAlipayNewContract.Model) modelProvider.get(), (BindAlipayNewContract.View) viewProvider.get());
    // The five fields are set after construction, so the presenter's constructor runs before any
    // of them holds a value.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, appComponent.rxErrorHandler());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, appComponent.application());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, appComponent.imageLoader());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, appComponent.appManager());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, appComponent.repositoryManager());
    return instance;
  }

  @Override
  public void inject(BindAlipayNewFragment fragment) {
    // Each call overwrites the fragment's presenter field with a new presenter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, getPresenter());
  }

  private static final class Builder implements BindAlipayNewComponent.Builder {
    private BindAlipayNewContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public Builder view(BindAlipayNewContract.View view) {
      // A null view throws NullPointerException here, before build is reached.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BindAlipayNewComponent build() {
      // Both setters are required, and a missing one throws IllegalStateException whose message is
      // the type's canonical name followed by " must be set".
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(BindAlipayNewContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindAlipayNewComponent(this);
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
