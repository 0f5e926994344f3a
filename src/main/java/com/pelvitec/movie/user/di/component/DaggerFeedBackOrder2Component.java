/*
 * Builds the object graph that gives a FeedBackOrder2Activity its presenter. Builder takes an
 * AppComponent and a FeedBackOrder2Module, build() throws unless both are present, and the
 * constructor turns the module into view and model providers with a method reference and a lambda.
 * Each inject call creates a presenter from those providers plus AppComponent services read
 * through null-checked accessors. DoubleCheck makes one FeedBackOrder2Model per component, reused
 * by every presenter it creates.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.FeedBackOrder2Module;
import com.pelvitec.movie.user.mvp.contract.FeedBackOrder2Contract;
import com.pelvitec.movie.user.mvp.model.FeedBackOrder2Model;
import com.pelvitec.movie.user.mvp.model.FeedBackOrder2Model_Factory;
import com.pelvitec.movie.user.mvp.presenter.FeedBackOrder2Presenter;
import com.pelvitec.movie.user.mvp.presenter.FeedBackOrder2Presenter_Factory;
import com.pelvitec.movie.user.mvp.ui.activity.FeedBackOrder2Activity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one FeedBackOrder2Activity's presenter from a FeedBackOrder2Module and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerFeedBackOrder2Component {
  /**
   * Message for the NullPointerException thrown when an AppComponent accessor returns null, so the
   * failure points at the app-level binding.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final Provider<FeedBackOrder2Contract.View> viewProvider;

  private final Provider<FeedBackOrder2Contract.Model> modelProvider;

  /**
   * appComponent is stored before any provider is made, because each provider ends up reading it
   * through the accessors.
   */
  private DaggerFeedBackOrder2Component(Builder builder) {
    this.appComponent = builder.appComponent;
    // The first get() builds the model and caches it; every later get() on this component returns
    // that same instance. Its three dependencies are fetched from the AppComponent only at that
    // first get().
    Provider<FeedBackOrder2Model> model = DoubleCheck.provider(FeedBackOrder2Model_Factory.create(this::repositoryManager, this::gson, this::application));
    FeedBackOrder2Module module = builder.feedBackOrder2Module;
    // Captures the module instance now; its view method runs on each get(), once per presenter.
    this.viewProvider = module::provideFeedBackOrder2View;
    // Calls the module on every get(), passing the same cached FeedBackOrder2Model each time.
    this.modelProvider = () -> module.provideFeedBackOrder2Model(model.get());
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Reads the AppComponent afresh per call and throws NullPointerException with NOT_NULL on null;
   * no result is cached.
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

  private FeedBackOrder2Presenter getFeedBackOrder2Presenter() {
    // Creates a new presenter per call; AppComponent services go in as providers, so each is
    // fetched and null-checked only when requested.
    return FeedBackOrder2Presenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler, this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  public void inject(FeedBackOrder2Activity activity) {
    // Hands the presenter to the activity through the base activity's members injector.
    BaseActivity_MembersInjector.injectMPresenter(activity, getFeedBackOrder2Presenter());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private FeedBackOrder2Module feedBackOrder2Module;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected immediately with NullPointerException, so in build() a null field means
      // only that this setter was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder feedBackOrder2Module(FeedBackOrder2Module feedBackOrder2Module) {
      this.feedBackOrder2Module = Preconditions.checkNotNull(feedBackOrder2Module);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public DaggerFeedBackOrder2Component build() {
      // AppComponent is validated before the module; when neither is set the exception names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (feedBackOrder2Module == null) {
        throw new IllegalStateException(FeedBackOrder2Module.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedBackOrder2Component(this);
    }
  }
}
