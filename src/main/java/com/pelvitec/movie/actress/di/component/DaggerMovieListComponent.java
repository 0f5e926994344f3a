/*
 * Puts a presenter from MovieListPresenter_Factory.provideInstance into MovieListFragment, built
 * from an ActressModel supplier and the view and AppComponent accessors saved by the Builder. The
 * Builder is private and handed out by builder() as MovieListComponent.Builder; its build throws
 * IllegalStateException if the view or the AppComponent is missing.
 */
package com.pelvitec.movie.actress.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.actress.mvp.contract.MovieListContract;
import com.pelvitec.movie.actress.mvp.model.ActressModel;
import com.pelvitec.movie.actress.mvp.presenter.MovieListPresenter_Factory;
import com.pelvitec.movie.actress.mvp.ui.fragment.MovieListFragment;
import dagger.internal.Preconditions;

/**
 * Wires the MovieListFragment's presenter (MovieListPresenter) from its view and the AppComponent, through
 * the checked-in MovieListPresenter_Factory; each injection makes a new presenter and model.
 */
public final class DaggerMovieListComponent implements MovieListComponent {
  private final AppComponent appComponent;

  private final MovieListContract.View view;

  private DaggerMovieListComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
  }

  public static MovieListComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MovieListFragment fragment) {
    // Nothing is read from the AppComponent until the factory calls a supplier. The model supplier
    // then makes a new ActressModel around the repository manager, the same manager that the last
    // supplier returns.
    BaseFragment_MembersInjector.injectMPresenter(fragment, MovieListPresenter_Factory.provideInstance(
        () -> new ActressModel(appComponent.repositoryManager()), () -> view, appComponent::rxErrorHandler, appComponent::application,
        appComponent::imageLoader, appComponent::appManager, appComponent::repositoryManager));
  }

  private static final class Builder implements MovieListComponent.Builder {
    private MovieListContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(MovieListContract.View view) {
      // Rejects null at once, so the later build check only catches a setter that was never
      // called.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MovieListComponent build() {
      // AppComponent is tested before the view, so it is the one named when both are absent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MovieListContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerMovieListComponent(this);
    }
  }
}
