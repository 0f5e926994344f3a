/*
 * Builds the object graph that gives a FeedBackDetail2Activity its presenter. Builder gathers an
 * AppComponent and a FeedBackDetail2Module, build() refuses to proceed if either is missing, and
 * the constructor turns them into lambda-based view and model providers. Each inject call creates
 * a presenter from those providers plus AppComponent services fetched through null-checked
 * accessors. One DoubleCheck-memoized FeedBackDetail2Model is shared by every presenter this
 * component makes.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.FeedBackDetail2Module;
import com.pelvitec.movie.user.mvp.contract.FeedBackDetail2Contract;
import com.pelvitec.movie.user.mvp.model.FeedBackDetail2Model;
import com.pelvitec.movie.user.mvp.model.FeedBackDetail2Model_Factory;
import com.pelvitec.movie.user.mvp.presenter.FeedBackDetail2Presenter;
import com.pelvitec.movie.user.mvp.presenter.FeedBackDetail2Presenter_Factory;
import com.pelvitec.movie.user.mvp.ui.activity.FeedBackDetail2Activity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one FeedBackDetail2Activity's presenter from a FeedBackDetail2Module and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerFeedBackDetail2Component {
  /**
   * Message for the NullPointerException raised when an AppComponent accessor returns null,
   * pointing the failure at the app-level binding.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final Provider<FeedBackDetail2Contract.View> viewProvider;

  private final Provider<FeedBackDetail2Contract.Model> modelProvider;

  /**
   * The AppComponent must be assigned before any provider runs, because every accessor below
   * dereferences it.
   */
  private DaggerFeedBackDetail2Component(Builder builder) {
    this.appComponent = builder.appComponent;
    // The first get() builds the model and caches it; later calls on this component return the
    // same instance. Its three dependencies are read from the AppComponent only at that first
    // get().
    Provider<FeedBackDetail2Model> model = DoubleCheck.provider(FeedBackDetail2Model_Factory.create(this::repositoryManager, this::gson, this::application));
    FeedBackDetail2Module module = builder.feedBackDetail2Module;
    // The method reference binds the module instance now, but the module method runs on every
    // get(), so each presenter gets whatever view the module returns at that moment.
    this.viewProvider = module::provideFeedBackDetail2View;
    // The lambda calls the module again on every get() but always passes model.get(), which after
    // the first call is the same cached FeedBackDetail2Model.
    this.modelProvider = () -> module.provideFeedBackDetail2Model(model.get());
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Queries the AppComponent on each call and throws NullPointerException with NOT_NULL for a null
   * result; nothing is cached here.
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

  private FeedBackDetail2Presenter getFeedBackDetail2Presenter() {
    // Each call yields a new presenter; the AppComponent services reach the factory as providers,
    // so they are resolved and null-checked only when requested.
    return FeedBackDetail2Presenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler, this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  public void inject(FeedBackDetail2Activity activity) {
    // Stores the presenter into the activity through the base activity's members injector.
    BaseActivity_MembersInjector.injectMPresenter(activity, getFeedBackDetail2Presenter());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private FeedBackDetail2Module feedBackDetail2Module;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // Null fails here with NullPointerException, so a null field in build() can only mean the
      // setter was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder feedBackDetail2Module(FeedBackDetail2Module feedBackDetail2Module) {
      this.feedBackDetail2Module = Preconditions.checkNotNull(feedBackDetail2Module);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public DaggerFeedBackDetail2Component build() {
      // AppComponent is checked before the module, so with both unset the message names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (feedBackDetail2Module == null) {
        throw new IllegalStateException(FeedBackDetail2Module.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedBackDetail2Component(this);
    }
  }
}
