/*
 * MostPlayFragment receives its presenter from MostPlayPresenter_Factory.provideInstance, which is
 * given a VideoModel supplier, the stored view and five AppComponent accessors. builder() returns
 * the private Builder as the MostPlayComponent.Builder interface, and build refuses to go on
 * without both inputs.
 */
package com.pelvitec.movie.actress.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.actress.mvp.contract.MostPlayContract;
import com.pelvitec.movie.actress.mvp.presenter.MostPlayPresenter_Factory;
import com.pelvitec.movie.actress.mvp.ui.fragment.MostPlayFragment;
import com.pelvitec.movie.player.mvp.model.VideoModel;
import dagger.internal.Preconditions;

/**
 * Wires the MostPlayFragment's presenter (MostPlayPresenter) from its view and the AppComponent, through
 * the checked-in MostPlayPresenter_Factory; each injection makes a new presenter and model.
 */
public final class DaggerMostPlayComponent implements MostPlayComponent {
  private final AppComponent appComponent;

  private final MostPlayContract.View view;

  private DaggerMostPlayComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
  }

  public static MostPlayComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MostPlayFragment fragment) {
    // A fresh VideoModel is made over the repository manager whenever the factory calls the first
    // supplier. The other suppliers forward to the view field and to AppComponent methods, which
    // are not called until then.
    BaseFragment_MembersInjector.injectMPresenter(fragment, MostPlayPresenter_Factory.provideInstance(
        () -> new VideoModel(appComponent.repositoryManager()), () -> view, appComponent::rxErrorHandler, appComponent::application,
        appComponent::imageLoader, appComponent::appManager, appComponent::repositoryManager));
  }

  private static final class Builder implements MostPlayComponent.Builder {
    private MostPlayContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(MostPlayContract.View view) {
      // checkNotNull throws NullPointerException for a null argument, so each field either holds a
      // set value or stays unset.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MostPlayComponent build() {
      // The missing-input message names AppComponent first, then the view, matching the check
      // order.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MostPlayContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerMostPlayComponent(this);
    }
  }
}
