/*
 * Builds the presenter for a SearchApplySMoiveFragment by passing suppliers to
 * SearchApplySMoivePresenter_Factory, then stores the result on the fragment. The builder must
 * receive the module and the AppComponent before build succeeds. On inject the model supplier
 * creates a SearchApplySMoiveModel on the repository manager and routes it through the module, and
 * the view supplier calls the module. The remaining five suppliers fetch and null-check values
 * from the AppComponent. The held module and AppComponent are reused by each inject.
 */
package com.pelvitec.movie.search.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.search.di.module.SearchApplySMoiveModule;
import com.pelvitec.movie.search.mvp.model.SearchApplySMoiveModel;
import com.pelvitec.movie.search.mvp.presenter.SearchApplySMoivePresenter_Factory;
import com.pelvitec.movie.search.mvp.ui.fragment.SearchApplySMoiveFragment;

import dagger.internal.Preconditions;

/**
 * Wires one SearchApplySMoiveFragment's presenter from its module (the view) and an AppComponent; each inject
 * builds a fresh presenter and model.
 */
public final class DaggerSearchApplySMoiveComponent implements SearchApplySMoiveComponent {
  /**
   * Read inside the suppliers, so each inject uses whatever it returns at that moment.
   */
  private final AppComponent appComponent;

  private final SearchApplySMoiveModule module;

  private DaggerSearchApplySMoiveComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.module = builder.module;
  }

  /**
   * Entry point for a builder; the builder's own constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SearchApplySMoiveFragment target) {
    // The argument order must match the factory's parameters: model, view, then the five base
    // values. Each null-checked supplier throws NullPointerException with that message when the
    // AppComponent yields null.
    BaseFragment_MembersInjector.injectMPresenter(target, SearchApplySMoivePresenter_Factory.provideInstance(
        () -> module.provideSearchApplySMoiveModel(new SearchApplySMoiveModel(appComponent.repositoryManager())),
        module::provideSearchApplySMoiveView,
        () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method")));
  }

  public static final class Builder {
    private SearchApplySMoiveModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder searchApplySMoiveModule(SearchApplySMoiveModule module) {
      // A null module fails here with NullPointerException rather than later in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /** Throws IllegalStateException if either input was never set. */
    public SearchApplySMoiveComponent build() {
      // The module is tested before the AppComponent; with both unset the error names
      // SearchApplySMoiveModule.
      if (module == null) {
        throw new IllegalStateException(SearchApplySMoiveModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchApplySMoiveComponent(this);
    }
  }
}
