/*
 * ActressInfoFragment gets its presenter from ActressInfoPresenter_Factory.provideInstance, fed
 * with seven suppliers over the view and AppComponent that the Builder stored. The Builder class
 * is private: callers get it from builder() as the ActressInfoComponent.Builder interface, and
 * build throws IllegalStateException unless both view and AppComponent were given.
 */
package com.pelvitec.movie.actress.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.actress.mvp.contract.ActressInfoContract;
import com.pelvitec.movie.actress.mvp.model.ActressModel;
import com.pelvitec.movie.actress.mvp.presenter.ActressInfoPresenter_Factory;
import com.pelvitec.movie.actress.mvp.ui.fragment.ActressInfoFragment;
import dagger.internal.Preconditions;

/**
 * Wires the ActressInfoFragment's presenter (ActressInfoPresenter) from its view and the AppComponent, through
 * the checked-in ActressInfoPresenter_Factory; each injection makes a new presenter and model.
 */
public final class DaggerActressInfoComponent implements ActressInfoComponent {
  private final AppComponent appComponent;

  private final ActressInfoContract.View view;

  private DaggerActressInfoComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
  }

  public static ActressInfoComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ActressInfoFragment fragment) {
    // The suppliers are lambdas and method references, so each AppComponent accessor runs only
    // when the factory pulls it. The first supplier builds a fresh ActressModel over the
    // repository manager, which is passed again as the last supplier.
    BaseFragment_MembersInjector.injectMPresenter(fragment, ActressInfoPresenter_Factory.provideInstance(
        () -> new ActressModel(appComponent.repositoryManager()), () -> view, appComponent::rxErrorHandler, appComponent::application,
        appComponent::imageLoader, appComponent::appManager, appComponent::repositoryManager));
  }

  private static final class Builder implements ActressInfoComponent.Builder {
    private ActressInfoContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(ActressInfoContract.View view) {
      // checkNotNull throws for a null argument here, before build ever runs.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ActressInfoComponent build() {
      // The checks run AppComponent first, then view, so a Builder missing both reports the
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ActressInfoContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerActressInfoComponent(this);
    }
  }
}
