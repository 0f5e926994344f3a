/*
 * Builds the presenter for a SearchHotFragment through SearchHotPresenter_Factory and stores it on
 * the fragment. The builder must get the view and the AppComponent before build. Inject passes a
 * null model, the held view and five null-checked AppComponent values to the factory. The same
 * view is reused for each presenter this component builds.
 */
package com.pelvitec.movie.search.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.search.mvp.contract.SearchHotContract;
import com.pelvitec.movie.search.mvp.presenter.SearchHotPresenter_Factory;
import com.pelvitec.movie.search.mvp.ui.fragment.SearchHotFragment;

import dagger.internal.Preconditions;

/**
 * Wires one SearchHotFragment's presenter from the bound view and an AppComponent; each inject builds a fresh
 * presenter (its contract's model has no calls, so none is made).
 */
public final class DaggerSearchHotComponent implements SearchHotComponent {
  /**
   * Read only when the base-value suppliers in inject are invoked.
   */
  private final AppComponent appComponent;

  private final SearchHotContract.View view;

  private DaggerSearchHotComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
  }

  /**
   * Returns the private builder as the interface type, so only the setters and build are
   * reachable.
   */
  public static SearchHotComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SearchHotFragment fragment) {
    // The model supplier yields null, so the presenter is given no model object. The AppComponent
    // suppliers throw NullPointerException with the message shown when a value is null.
    BaseFragment_MembersInjector.injectMPresenter(fragment, SearchHotPresenter_Factory.provideInstance(
        () -> null,
        () -> view,
        () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method")));
  }

  private static final class Builder implements SearchHotComponent.Builder {
    private SearchHotContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(SearchHotContract.View view) {
      // Null fails at once with NullPointerException; build only catches a view never set.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /** Throws IllegalStateException if either input was never set. */
    @Override
    public SearchHotComponent build() {
      // With both inputs missing, this AppComponent check fires before the view check.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SearchHotContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchHotComponent(this);
    }
  }
}
