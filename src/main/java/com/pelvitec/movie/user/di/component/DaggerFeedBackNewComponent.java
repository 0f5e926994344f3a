/*
 * Builds the object graph that gives a FeedBackNewFragment its presenter. Builder accepts an
 * AppComponent and a FeedBackNewModule, build() checks both were supplied, and the constructor
 * adapts the module into view and model providers. Each inject call creates a presenter from those
 * providers and from AppComponent services fetched through null-checked accessors. The model is
 * memoized with DoubleCheck, so one FeedBackNewModel serves every presenter of a component
 * instance.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.FeedBackNewModule;
import com.pelvitec.movie.user.mvp.contract.FeedBackNewContract;
import com.pelvitec.movie.user.mvp.model.FeedBackNewModel;
import com.pelvitec.movie.user.mvp.model.FeedBackNewModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.FeedBackNewPresenter;
import com.pelvitec.movie.user.mvp.presenter.FeedBackNewPresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.fragment.FeedBackNewFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one FeedBackNewFragment's presenter from a FeedBackNewModule and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerFeedBackNewComponent {
  /**
   * Message for the NullPointerException thrown when an AppComponent accessor returns null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final Provider<FeedBackNewContract.View> viewProvider;

  private final Provider<FeedBackNewContract.Model> modelProvider;

  /**
   * appComponent is assigned first because the accessors behind all providers dereference it.
   */
  private DaggerFeedBackNewComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // The first get() creates the model and caches it for this component; the AppComponent is not
    // queried for its dependencies until then.
    Provider<FeedBackNewModel> model = DoubleCheck.provider(FeedBackNewModel_Factory.create(this::repositoryManager, this::gson, this::application));
    FeedBackNewModule module = builder.feedBackNewModule;
    // The module instance is captured here, while its view method runs anew on each get().
    this.viewProvider = module::provideFeedBackNewView;
    // The module produces a model on each get(), always from the one cached FeedBackNewModel.
    this.modelProvider = () -> module.provideFeedBackNewModel(model.get());
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each accessor reads the AppComponent on every call and raises NullPointerException with
   * NOT_NULL for null, caching nothing.
   */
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

  private FeedBackNewPresenter getFeedBackNewPresenter() {
    // Returns a new presenter per call; the AppComponent services are handed over as providers,
    // resolved and null-checked only when the factory asks.
    return FeedBackNewPresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler, this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  public void inject(FeedBackNewFragment fragment) {
    // Sets the fragment's presenter through the base fragment's members injector; injecting again
    // supplies a new presenter over the same cached model.
    BaseFragment_MembersInjector.injectMPresenter(fragment, getFeedBackNewPresenter());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private FeedBackNewModule feedBackNewModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // Null triggers NullPointerException here, so build() only sees null if the setter was never
      // called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder feedBackNewModule(FeedBackNewModule feedBackNewModule) {
      this.feedBackNewModule = Preconditions.checkNotNull(feedBackNewModule);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public DaggerFeedBackNewComponent build() {
      // AppComponent is checked first; with both missing the message names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (feedBackNewModule == null) {
        throw new IllegalStateException(FeedBackNewModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedBackNewComponent(this);
    }
  }
}
