/*
 * Produces the presenter for a CreationCenterNewActivity and sets it on the activity in inject.
 * The Builder must receive an AppComponent and a CreationCenterNewModule before build succeeds.
 * The constructor then combines a once-per-component model with module-backed view and model
 * providers. Objects such as the repository manager and Gson are requested from the AppComponent
 * lazily, and a null result stops with an exception.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.CreationCenterNewModule;
import com.pelvitec.movie.user.mvp.contract.CreationCenterNewContract;
import com.pelvitec.movie.user.mvp.model.CreationCenterNewModel;
import com.pelvitec.movie.user.mvp.model.CreationCenterNewModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.CreationCenterNewPresenter;
import com.pelvitec.movie.user.mvp.presenter.CreationCenterNewPresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.activity.CreationCenterNewActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one CreationCenterNewActivity's presenter from a CreationCenterNewModule and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerCreationCenterNewComponent {
  /**
   * Message attached to the NullPointerException when the AppComponent returns null from any
   * accessor below.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * Kept from the builder. The accessors consult it each time they run, so it is the only link to
   * app-wide objects.
   */
  private final AppComponent appComponent;

  private final Provider<CreationCenterNewContract.View> viewProvider;

  private final Provider<CreationCenterNewContract.Model> modelProvider;

  private DaggerCreationCenterNewComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // DoubleCheck builds the model on the first get and returns that same instance afterwards. Two
    // injections through one component therefore share a model.
    Provider<CreationCenterNewModel> model = DoubleCheck.provider(CreationCenterNewModel_Factory.create(this::repositoryManager, this::gson, this::application));
    CreationCenterNewModule module = builder.creationCenterNewModule;
    // A method reference, so each get calls the module anew and the view is never cached here.
    this.viewProvider = module::provideCreationCenterNewView;
    // Every get passes the one memoized model into the module. Whether the module returns that
    // model as-is depends on the module.
    this.modelProvider = () -> module.provideCreationCenterNewModel(model.get());
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same pattern for all six accessors: ask the AppComponent on each call and throw with NOT_NULL
   * if it answers null.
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

  /**
   * Only providers and references are passed, so AppComponent lookups and their null checks are
   * deferred until the factory calls get.
   */
  private CreationCenterNewPresenter getCreationCenterNewPresenter() {
    return CreationCenterNewPresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler, this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  /**
   * A new presenter is requested per call and installed as the activity's presenter through the
   * base activity's members injector.
   */
  public void inject(CreationCenterNewActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, getCreationCenterNewPresenter());
  }

  /**
   * Both setters throw a NullPointerException on null input. build throws an IllegalStateException
   * if either was skipped.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private CreationCenterNewModule creationCenterNewModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder creationCenterNewModule(CreationCenterNewModule creationCenterNewModule) {
      this.creationCenterNewModule = Preconditions.checkNotNull(creationCenterNewModule);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public DaggerCreationCenterNewComponent build() {
      // AppComponent is checked ahead of the module, so with both missing the message mentions
      // AppComponent only.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (creationCenterNewModule == null) {
        throw new IllegalStateException(CreationCenterNewModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCreationCenterNewComponent(this);
    }
  }
}
