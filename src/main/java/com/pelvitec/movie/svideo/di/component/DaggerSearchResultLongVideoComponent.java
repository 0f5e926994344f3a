/*
 * Implements SearchResultLongVideoComponent: a Builder collects the module and AppComponent,
 * refusing null or missing ones, and inject passes suppliers for the model, the view and five
 * AppComponent objects to the presenter factory, then sets the result as the fragment's presenter.
 */
package com.pelvitec.movie.svideo.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.svideo.di.module.SearchResultLongVideoModule;
import com.pelvitec.movie.svideo.mvp.model.SearchResultLongVideoModel;
import com.pelvitec.movie.svideo.mvp.presenter.SearchResultLongVideoPresenter_Factory;
import com.pelvitec.movie.svideo.mvp.ui.fragment.SearchResultLongVideoFragment;

import dagger.internal.Preconditions;

/**
 * Wires one SearchResultLongVideoFragment's presenter from its module (the view) and an AppComponent; each inject
 * builds a fresh presenter and model.
 */
public final class DaggerSearchResultLongVideoComponent implements SearchResultLongVideoComponent {
  /**
   * Supplies the repository manager for the model and the framework objects the presenter needs.
   */
  private final AppComponent appComponent;

  /**
   * Supplies the view and passes the new model through.
   */
  private final SearchResultLongVideoModule module;

  /**
   * Copies both inputs from a Builder that build has already checked.
   */
  private DaggerSearchResultLongVideoComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.module = builder.module;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SearchResultLongVideoFragment fragment) {
    // Each supplier runs only when the factory asks; the model supplier builds a new
    // SearchResultLongVideoModel on the repository manager and hands it through the module. The
    // AppComponent getters are checked, so a null from any of them throws NullPointerException
    // with that message.
    BaseFragment_MembersInjector.injectMPresenter(fragment, SearchResultLongVideoPresenter_Factory.provideInstance(
        () -> module.provideSearchResultLongVideoModel(new SearchResultLongVideoModel(appComponent.repositoryManager())),
        module::provideSearchResultLongVideoView,
        () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"),
        () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method")));
  }

  public static final class Builder {
    private SearchResultLongVideoModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder searchResultLongVideoModule(SearchResultLongVideoModule module) {
      // Rejects null at once with NullPointerException, so build's null check only catches a
      // module that was never set.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /** Throws IllegalStateException if either input was never set. */
    public SearchResultLongVideoComponent build() {
      // A missing module is reported before a missing AppComponent.
      if (module == null) {
        throw new IllegalStateException(SearchResultLongVideoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchResultLongVideoComponent(this);
    }
  }
}
