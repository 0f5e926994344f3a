/*
 * Builds the presenter for a SearchFilterFragment through SearchFilterPresenter_Factory and stores
 * it on the fragment. The builder takes the view and the AppComponent, both required by build.
 * Inject supplies a null model, the held view, and five null-checked AppComponent values to the
 * factory. The same view object is handed to each presenter this component creates.
 */
package com.pelvitec.movie.search.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.search.mvp.contract.SearchFilterContract;
import com.pelvitec.movie.search.mvp.presenter.SearchFilterPresenter_Factory;
import com.pelvitec.movie.search.mvp.ui.fragment.SearchFilterFragment;

import dagger.internal.Preconditions;

/**
 * Wires one SearchFilterFragment's presenter from the bound view and an AppComponent; each inject builds a fresh
 * presenter (its contract's model has no calls, so none is made).
 */
public final class DaggerSearchFilterComponent implements SearchFilterComponent {
  /**
   * Source of the five base values, read when their suppliers are invoked.
   */
  private final AppComponent appComponent;

  private final SearchFilterContract.View view;

  private DaggerSearchFilterComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
  }

  /**
   * Returns the private builder typed as the interface, which exposes only the view and
   * appComponent setters and build.
   */
  public static SearchFilterComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SearchFilterFragment fragment) {
    // The first supplier returns null, so the presenter receives no model object. Each later
    // AppComponent supplier throws NullPointerException with the message shown when its value is
    // null.
    BaseFragment_MembersInjector.injectMPresenter(fragment, SearchFilterPresenter_Factory.provideInstance(
        () -> null,
        () -> view,
        () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Setters can be called in any order or repeated; the last value is kept.
   */
  private static final class Builder implements SearchFilterComponent.Builder {
    private SearchFilterContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(SearchFilterContract.View view) {
      // Null is rejected here with NullPointerException, leaving build's check for a view that was
      // never set.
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
    public SearchFilterComponent build() {
      // AppComponent is checked before the view, so with neither set the message names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SearchFilterContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchFilterComponent(this);
    }
  }
}
