/*
 * Gives ActressInfoNewFragment a presenter from ActressInfoNewPresenter_Factory.provideInstance,
 * supplying the view and AppComponent held since build. Its model is a VideoModel from the player
 * package, not the ActressModel that several sibling components use. The private Builder is handed
 * out through builder() as the ActressInfoNewComponent.Builder interface.
 */
package com.pelvitec.movie.actress.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.actress.mvp.contract.ActressInfoNewContract;
import com.pelvitec.movie.actress.mvp.presenter.ActressInfoNewPresenter_Factory;
import com.pelvitec.movie.actress.mvp.ui.fragment.ActressInfoNewFragment;
import com.pelvitec.movie.player.mvp.model.VideoModel;
import dagger.internal.Preconditions;

/**
 * Wires the ActressInfoNewFragment's presenter (ActressInfoNewPresenter) from its view and the AppComponent, through
 * the checked-in ActressInfoNewPresenter_Factory; each injection makes a new presenter and model.
 */
public final class DaggerActressInfoNewComponent implements ActressInfoNewComponent {
  private final AppComponent appComponent;

  private final ActressInfoNewContract.View view;

  private DaggerActressInfoNewComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
  }

  public static ActressInfoNewComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ActressInfoNewFragment fragment) {
    // Each supplier is read only when the factory asks. The first makes a new VideoModel over the
    // repository manager, the view supplier returns the stored view, and the rest forward to the
    // AppComponent accessors, with repositoryManager passed once more.
    BaseFragment_MembersInjector.injectMPresenter(fragment, ActressInfoNewPresenter_Factory.provideInstance(
        () -> new VideoModel(appComponent.repositoryManager()), () -> view, appComponent::rxErrorHandler, appComponent::application,
        appComponent::imageLoader, appComponent::appManager, appComponent::repositoryManager));
  }

  private static final class Builder implements ActressInfoNewComponent.Builder {
    private ActressInfoNewContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(ActressInfoNewContract.View view) {
      // A null argument throws from checkNotNull here rather than later in build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ActressInfoNewComponent build() {
      // With both inputs absent, the AppComponent message wins, since it is tested first.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ActressInfoNewContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerActressInfoNewComponent(this);
    }
  }
}
