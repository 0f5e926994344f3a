/*
 * Supplies a FeedBackOrderActivity with its presenter. The Builder gathers an AppComponent and a
 * FeedBackOrderModule, build() checks that both are set, and the constructor turns them into
 * providers. One provider memoizes a model built from AppComponent lookups, and the view and model
 * providers are routed through the module. inject() passes those providers, plus further
 * AppComponent services, to FeedBackOrderPresenter_Factory and stores the result on the activity.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.FeedBackOrderModule;
import com.pelvitec.movie.user.mvp.contract.FeedBackOrderContract;
import com.pelvitec.movie.user.mvp.model.FeedBackOrderModel;
import com.pelvitec.movie.user.mvp.model.FeedBackOrderModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.FeedBackOrderPresenter;
import com.pelvitec.movie.user.mvp.presenter.FeedBackOrderPresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.activity.FeedBackOrderActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one FeedBackOrderActivity's presenter from a FeedBackOrderModule and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerFeedBackOrderComponent {
  /**
   * Message of the NullPointerException thrown when an AppComponent accessor below returns null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final Provider<FeedBackOrderContract.View> viewProvider;

  private final Provider<FeedBackOrderContract.Model> modelProvider;

  private DaggerFeedBackOrderComponent(Builder builder) {
    // Set first, because every method-reference provider created below reads this field when its
    // get() runs.
    this.appComponent = builder.appComponent;
    // DoubleCheck memoizes: the first get() builds the model, and later calls on this component
    // return that same object.
    Provider<FeedBackOrderModel> model = DoubleCheck.provider(FeedBackOrderModel_Factory.create(this::repositoryManager, this::gson, this::application));
    FeedBackOrderModule module = builder.feedBackOrderModule;
    this.viewProvider = module::provideFeedBackOrderView;
    // provideFeedBackOrderModel runs on each get(), but it always receives the one memoized model.
    this.modelProvider = () -> module.provideFeedBackOrderModel(model.get());
  }

  public static Builder builder() {
    return new Builder();
  }

  private IRepositoryManager repositoryManager() {
    return Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL);
  }

  private Gson gson() {
    return Preconditions.checkNotNull(appComponent.gson(), NOT_NULL);
  }

  private Application application() {
    return Preconditions.checkNotNull(appComponent.application(), NOT_NULL);
  }

  private RxErrorHandler rxErrorHandler() {
    return Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL);
  }

  private ImageLoader imageLoader() {
    return Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL);
  }

  private AppManager appManager() {
    return Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL);
  }

  private FeedBackOrderPresenter getFeedBackOrderPresenter() {
    // Hands over providers rather than objects, so each AppComponent lookup and its null check
    // runs only when the factory calls get().
    return FeedBackOrderPresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler, this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  public void inject(FeedBackOrderActivity activity) {
    // Sets the activity's mPresenter; a repeat call replaces it with a newly obtained presenter.
    BaseActivity_MembersInjector.injectMPresenter(activity, getFeedBackOrderPresenter());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private FeedBackOrderModule feedBackOrderModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder feedBackOrderModule(FeedBackOrderModule feedBackOrderModule) {
      this.feedBackOrderModule = Preconditions.checkNotNull(feedBackOrderModule);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public DaggerFeedBackOrderComponent build() {
      // AppComponent is checked first, so builder().build() with nothing set reports only
      // "com.jess.arms.di.component.AppComponent must be set".
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (feedBackOrderModule == null) {
        throw new IllegalStateException(FeedBackOrderModule.class.getCanonicalName() + " must be set");
      }
      // Each build() yields a separate component with its own memoized model; the constructor
      // copies the builder's fields, so later setter calls leave it untouched.
      return new DaggerFeedBackOrderComponent(this);
    }
  }
}
