/*
 * Builds the presenter for a SearchCommitQActivity via SearchCommitQPresenter_Factory and assigns
 * it to the activity. Build requires both the module and the AppComponent. Inject passes seven
 * suppliers. The first makes a SearchCommitQModel on the repository manager and routes it through
 * the module, the second asks the module for the view, and the last five read the AppComponent
 * with null checks. One component can inject repeatedly with the same module and AppComponent.
 */
package com.pelvitec.movie.search.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.search.di.module.SearchCommitQModule;
import com.pelvitec.movie.search.mvp.model.SearchCommitQModel;
import com.pelvitec.movie.search.mvp.presenter.SearchCommitQPresenter_Factory;
import com.pelvitec.movie.search.mvp.ui.activity.SearchCommitQActivity;

import dagger.internal.Preconditions;

/**
 * Wires one SearchCommitQActivity's presenter from its module (the view) and an AppComponent; each inject
 * builds a fresh presenter and model.
 */
public final class DaggerSearchCommitQComponent implements SearchCommitQComponent {
  /**
   * Not read at build time; only the suppliers in inject query it.
   */
  private final AppComponent appComponent;

  private final SearchCommitQModule module;

  private DaggerSearchCommitQComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.module = builder.module;
  }

  /**
   * Returns a fresh builder; the builder's constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SearchCommitQActivity target) {
    // Nothing is fetched when these lambdas are created; the AppComponent is queried only when a
    // supplier is invoked. Any of the last five throws NullPointerException with the message shown
    // if its value comes back null.
    BaseActivity_MembersInjector.injectMPresenter(target, SearchCommitQPresenter_Factory.provideInstance(
        () -> module.provideSearchCommitQModel(new SearchCommitQModel(appComponent.repositoryManager())),
        module::provideSearchCommitQView,
        () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method")));
  }

  public static final class Builder {
    private SearchCommitQModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder searchCommitQModule(SearchCommitQModule module) {
      // NullPointerException on a null argument, so build only has to catch a setter that was
      // skipped.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /** Throws IllegalStateException if either input was never set. */
    public SearchCommitQComponent build() {
      // Module first, then AppComponent, so a builder with neither set reports
      // SearchCommitQModule.
      if (module == null) {
        throw new IllegalStateException(SearchCommitQModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchCommitQComponent(this);
    }
  }
}
