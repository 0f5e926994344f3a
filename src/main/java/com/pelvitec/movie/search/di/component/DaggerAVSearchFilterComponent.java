/*
 * Builds the presenter for an AVSearchFilterFragment and stores it on the fragment. A caller sets
 * the view and the AppComponent on the builder, calls build, then inject. Inject makes a new model
 * on the repository manager, passes model and view to the presenter constructor, fills five base
 * fields from the AppComponent, and only then hands the presenter over. The same view and
 * AppComponent serve each inject call.
 */
package com.pelvitec.movie.search.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.search.mvp.contract.AVSearchFilterContract;
import com.pelvitec.movie.search.mvp.model.SearchFilterNewModel;
import com.pelvitec.movie.search.mvp.presenter.AVSearchFilterPresenter;
import com.pelvitec.movie.search.mvp.ui.fragment.AVSearchFilterFragment;

import dagger.internal.Preconditions;

/**
 * Wires one AVSearchFilterFragment's presenter from the bound view and an AppComponent; each
 * inject builds a fresh presenter and model (SearchFilterNewModel: the search types and the
 * filtered videos).
 */
public final class DaggerAVSearchFilterComponent implements AVSearchFilterComponent {
  /**
   * Each inject reads the repository manager, error handler, application, image loader and app
   * manager from here.
   */
  private final AppComponent appComponent;

  private final AVSearchFilterContract.View view;

  /**
   * Copies the builder's two inputs, which build has already checked are non-null.
   */
  private DaggerAVSearchFilterComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
  }

  /**
   * Returns the private builder typed as the component's interface, so callers see only the two
   * setters and build.
   */
  public static AVSearchFilterComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AVSearchFilterFragment fragment) {
    AVSearchFilterPresenter presenter = new AVSearchFilterPresenter(new SearchFilterNewModel(appComponent.repositoryManager()), view);
    // These base fields are set after the constructor has run, so the constructor cannot use them.
    // The values go in as the AppComponent returns them, without the null checks that the
    // factory-based components apply.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(presenter, appComponent.rxErrorHandler());
    HLWBasePresenter_MembersInjector.injectMApplication(presenter, appComponent.application());
    HLWBasePresenter_MembersInjector.injectMImageLoader(presenter, appComponent.imageLoader());
    HLWBasePresenter_MembersInjector.injectMAppManager(presenter, appComponent.appManager());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(presenter, appComponent.repositoryManager());
    // Assigned last, so the fragment receives a presenter whose base fields are already set.
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenter);
  }

  /**
   * Setters may be called in any order and more than once; the last value wins.
   */
  private static final class Builder implements AVSearchFilterComponent.Builder {
    private AVSearchFilterContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(AVSearchFilterContract.View view) {
      // A null argument throws NullPointerException here, so build's null checks only fire for a
      // setter that was never called.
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
    public AVSearchFilterComponent build() {
      // AppComponent is checked first, so with neither input set the message names AppComponent
      // rather than the view.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(AVSearchFilterContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerAVSearchFilterComponent(this);
    }
  }
}
