/*
 * Builds the presenter for a SearchNewFragment with SearchNewPresenter_Factory and stores it on
 * the fragment. The builder needs the view and the AppComponent before build. Inject gives the
 * factory a null model, the held view and five null-checked values from the AppComponent. Each
 * inject yields a new presenter sharing the same view.
 */
package com.pelvitec.movie.search.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.search.mvp.contract.SearchNewContract;
import com.pelvitec.movie.search.mvp.presenter.SearchNewPresenter_Factory;
import com.pelvitec.movie.search.mvp.ui.fragment.SearchNewFragment;

import dagger.internal.Preconditions;

/**
 * Wires one SearchNewFragment's presenter from the bound view and an AppComponent; each inject builds a fresh
 * presenter (its contract's model has no calls, so none is made).
 */
public final class DaggerSearchNewComponent implements SearchNewComponent {
  /**
   * Read when the base-value suppliers are invoked during inject.
   */
  private final AppComponent appComponent;

  private final SearchNewContract.View view;

  private DaggerSearchNewComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
  }

  /**
   * Returns the private builder under the interface type, exposing only the two setters and build.
   */
  public static SearchNewComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SearchNewFragment fragment) {
    // The first supplier returns null, so no model object reaches the presenter. A null from any
    // AppComponent method makes its supplier throw NullPointerException with the message shown.
    BaseFragment_MembersInjector.injectMPresenter(fragment, SearchNewPresenter_Factory.provideInstance(
        () -> null,
        () -> view,
        () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method")));
  }

  private static final class Builder implements SearchNewComponent.Builder {
    private SearchNewContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(SearchNewContract.View view) {
      // A null view throws NullPointerException here, leaving build to catch only a view never
      // set.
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
    public SearchNewComponent build() {
      // AppComponent is checked before the view, so with neither set the message names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SearchNewContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchNewComponent(this);
    }
  }
}
