/*
 * Unlike the other actress components, this one takes the view from a SearchActressModule rather
 * than from the Builder. inject hands SearchActressPresenter_Factory.provideInstance a VideoModel
 * supplier, the module's provideSearchActressView as the view supplier and five AppComponent
 * accessors, then puts the resulting presenter into the activity. The Builder here is public and
 * checks the module before the AppComponent.
 */
package com.pelvitec.movie.actress.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.actress.di.module.SearchActressModule;
import com.pelvitec.movie.actress.mvp.presenter.SearchActressPresenter_Factory;
import com.pelvitec.movie.actress.mvp.ui.activity.SearchActressActivity;
import com.pelvitec.movie.player.mvp.model.VideoModel;

import dagger.internal.Preconditions;

/**
 * Wires the SearchActressActivity's presenter from the view its SearchActressModule holds and the
 * AppComponent, through the checked-in SearchActressPresenter_Factory.
 */
public final class DaggerSearchActressComponent implements SearchActressComponent {
  private final AppComponent appComponent;

  private final SearchActressModule searchActressModule;

  private DaggerSearchActressComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.searchActressModule = builder.searchActressModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SearchActressActivity fragment) {
    // provideSearchActressView runs only when the factory asks for the view, not when the
    // component is built. The VideoModel lambda makes a new model over the repository manager on
    // each call.
    BaseActivity_MembersInjector.injectMPresenter(fragment, SearchActressPresenter_Factory.provideInstance(
        () -> new VideoModel(appComponent.repositoryManager()), searchActressModule::provideSearchActressView,
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader,
        appComponent::appManager, appComponent::repositoryManager));
  }

  public static final class Builder {
    private SearchActressModule searchActressModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder searchActressModule(SearchActressModule searchActressModule) {
      // Null throws here, so build's checks only catch a setter that was never called.
      this.searchActressModule = Preconditions.checkNotNull(searchActressModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SearchActressComponent build() {
      // The module is checked first, so when both inputs are missing the message names
      // SearchActressModule.
      if (searchActressModule == null) {
        throw new IllegalStateException(SearchActressModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchActressComponent(this);
    }
  }
}
