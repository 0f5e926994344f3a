/*
 * Builds an ActressCollectPresenter without a factory. The Builder makes sure an AppComponent and
 * a view were given, and the component keeps both. inject calls the presenter's constructor with
 * the view, then sets five base fields from the AppComponent before handing the presenter to the
 * fragment. Unlike the other actress components here, it exposes its Builder class directly rather
 * than through an interface.
 */
package com.pelvitec.movie.actress.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.actress.mvp.contract.ActressCollectContract;
import com.pelvitec.movie.actress.mvp.presenter.ActressCollectPresenter;
import com.pelvitec.movie.actress.mvp.ui.fragment.ActressCollectFragment;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Wires one ActressCollectFragment's presenter from a view and an AppComponent; each inject builds
 * a fresh presenter.
 */
public final class DaggerActressCollectComponent implements ActressCollectComponent {
  /**
   * Message for checkNotNull when an AppComponent accessor returns null, so inject throws with
   * this text rather than leaving a null field.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final ActressCollectContract.View view;

  private DaggerActressCollectComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ActressCollectFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, getActressCollectPresenter());
  }

  private ActressCollectPresenter getActressCollectPresenter() {
    // Only the view goes through the constructor; the five injections below come after it, so the
    // constructor cannot rely on those fields.
    ActressCollectPresenter instance = new ActressCollectPresenter(view);
    // Every AppComponent accessor is called again on each inject; a null from any of them throws
    // here, and the fragment gets no presenter.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL));
    HLWBasePresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), NOT_NULL));
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL));
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL));
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ActressCollectContract.View view;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected right here, so build can only fail for an input that was never set.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(ActressCollectContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public ActressCollectComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ActressCollectContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerActressCollectComponent(this);
    }
  }
}
