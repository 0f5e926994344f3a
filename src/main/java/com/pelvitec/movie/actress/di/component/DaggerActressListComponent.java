/*
 * Sets the ActressListFragment's presenter from ActressListPresenter_Factory.provideInstance,
 * which receives seven suppliers over the view and AppComponent saved at build time; the model
 * supplier gives a VideoModel. Callers reach the private Builder only through builder(), typed as
 * ActressListComponent.Builder.
 */
package com.pelvitec.movie.actress.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.actress.mvp.contract.ActressListContract;
import com.pelvitec.movie.actress.mvp.presenter.ActressListPresenter_Factory;
import com.pelvitec.movie.actress.mvp.ui.fragment.ActressListFragment;
import com.pelvitec.movie.player.mvp.model.VideoModel;
import dagger.internal.Preconditions;

/**
 * Wires the ActressListFragment's presenter (ActressListPresenter) from its view and the AppComponent, through
 * the checked-in ActressListPresenter_Factory; each injection makes a new presenter and model.
 */
public final class DaggerActressListComponent implements ActressListComponent {
  private final AppComponent appComponent;

  private final ActressListContract.View view;

  private DaggerActressListComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
  }

  public static ActressListComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ActressListFragment fragment) {
    // The AppComponent accessors behind these method references run only when the factory invokes
    // them. The model lambda builds a new VideoModel on each call, using the same repository
    // manager that the last supplier also yields.
    BaseFragment_MembersInjector.injectMPresenter(fragment, ActressListPresenter_Factory.provideInstance(
        () -> new VideoModel(appComponent.repositoryManager()), () -> view, appComponent::rxErrorHandler, appComponent::application,
        appComponent::imageLoader, appComponent::appManager, appComponent::repositoryManager));
  }

  private static final class Builder implements ActressListComponent.Builder {
    private ActressListContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(ActressListContract.View view) {
      // view and appComponent may be set in either order and set again; the last non-null value
      // wins, and null throws at once.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ActressListComponent build() {
      // build confirms both inputs were set, checking AppComponent first, before making the
      // component.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ActressListContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerActressListComponent(this);
    }
  }
}
