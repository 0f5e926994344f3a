/*
 * inject passes seven suppliers, built from the stored view and AppComponent, to
 * ActressDetailPresenter_Factory.provideInstance and puts the returned presenter into the
 * activity. The Builder is private and reached only through builder(), typed as
 * ActressDetailComponent.Builder. Its build refuses to finish until both inputs are set.
 */
package com.pelvitec.movie.actress.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.actress.mvp.contract.ActressDetailContract;
import com.pelvitec.movie.actress.mvp.model.ActressModel;
import com.pelvitec.movie.actress.mvp.presenter.ActressDetailPresenter_Factory;
import com.pelvitec.movie.actress.mvp.ui.activity.ActressDetailActivity;
import dagger.internal.Preconditions;

/**
 * Wires the ActressDetailActivity's presenter (ActressDetailPresenter) from its view and the AppComponent, through
 * the checked-in ActressDetailPresenter_Factory; each injection makes a new presenter and model.
 */
public final class DaggerActressDetailComponent implements ActressDetailComponent {
  private final AppComponent appComponent;

  private final ActressDetailContract.View view;

  private DaggerActressDetailComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
  }

  public static ActressDetailComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ActressDetailActivity activity) {
    // The model supplier makes a new ActressModel over the repository manager each time it is
    // asked, and the same manager also goes in on its own as the last supplier. The method
    // references read the AppComponent only when the factory calls them.
    BaseActivity_MembersInjector.injectMPresenter(activity, ActressDetailPresenter_Factory.provideInstance(
        () -> new ActressModel(appComponent.repositoryManager()), () -> view, appComponent::rxErrorHandler, appComponent::application,
        appComponent::imageLoader, appComponent::appManager, appComponent::repositoryManager));
  }

  private static final class Builder implements ActressDetailComponent.Builder {
    private ActressDetailContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(ActressDetailContract.View view) {
      // Null fails here at once, so build reports only an input that was never set.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ActressDetailComponent build() {
      // AppComponent is checked first, so when both inputs are missing the message names it.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ActressDetailContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerActressDetailComponent(this);
    }
  }
}
