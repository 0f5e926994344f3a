/*
 * Builds the object graph that gives a FeedBackHistoryActivity its presenter. Builder collects an
 * AppComponent and a FeedBackHistoryModule, build() verifies both, and the constructor turns the
 * module into view and model providers via a method reference and a lambda. Each inject call
 * creates a presenter from those providers and from app-wide services read out of the AppComponent
 * by null-checked accessors. DoubleCheck keeps one FeedBackHistoryModel per component, shared by
 * all its presenters.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.FeedBackHistoryModule;
import com.pelvitec.movie.user.mvp.contract.FeedBackHistoryContract;
import com.pelvitec.movie.user.mvp.model.FeedBackHistoryModel;
import com.pelvitec.movie.user.mvp.model.FeedBackHistoryModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.FeedBackHistoryPresenter;
import com.pelvitec.movie.user.mvp.presenter.FeedBackHistoryPresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.activity.FeedBackHistoryActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one FeedBackHistoryActivity's presenter from a FeedBackHistoryModule and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerFeedBackHistoryComponent {
  /**
   * Message for the NullPointerException raised when an AppComponent accessor yields null, so the
   * failure is traced to the app-level binding.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final Provider<FeedBackHistoryContract.View> viewProvider;

  private final Provider<FeedBackHistoryContract.Model> modelProvider;

  /**
   * appComponent is set before the providers are created, since every provider eventually reads it
   * through the accessors.
   */
  private DaggerFeedBackHistoryComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // The first get() builds the model and caches it; later calls return that instance. Its
    // dependencies come from the AppComponent only when that first get() happens.
    Provider<FeedBackHistoryModel> model = DoubleCheck.provider(FeedBackHistoryModel_Factory.create(this::repositoryManager, this::gson, this::application));
    FeedBackHistoryModule module = builder.feedBackHistoryModule;
    // Binds the module instance now and calls its view method on each get(), once for each
    // presenter created.
    this.viewProvider = module::provideFeedBackHistoryView;
    // Each get() calls the module again, always with the same cached FeedBackHistoryModel from
    // model.get().
    this.modelProvider = () -> module.provideFeedBackHistoryModel(model.get());
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Reads the AppComponent on every call and throws NullPointerException with NOT_NULL if the
   * value is null; nothing is kept.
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

  private FeedBackHistoryPresenter getFeedBackHistoryPresenter() {
    // A new presenter per call; the AppComponent services reach the factory as providers and are
    // resolved and null-checked only on request.
    return FeedBackHistoryPresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler, this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  public void inject(FeedBackHistoryActivity activity) {
    // Injects the presenter into the activity through the base activity's members injector.
    BaseActivity_MembersInjector.injectMPresenter(activity, getFeedBackHistoryPresenter());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private FeedBackHistoryModule feedBackHistoryModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // Null fails right away with NullPointerException, so a null field seen by build() means the
      // setter was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder feedBackHistoryModule(FeedBackHistoryModule feedBackHistoryModule) {
      this.feedBackHistoryModule = Preconditions.checkNotNull(feedBackHistoryModule);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public DaggerFeedBackHistoryComponent build() {
      // The AppComponent check runs first; with both inputs unset, the exception names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (feedBackHistoryModule == null) {
        throw new IllegalStateException(FeedBackHistoryModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedBackHistoryComponent(this);
    }
  }
}
