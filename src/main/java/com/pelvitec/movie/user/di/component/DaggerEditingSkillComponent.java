/*
 * Assembles the presenter of an EditingSkillActivity and sets it on the activity in inject. The
 * Builder accepts an AppComponent and an EditingSkillModule and builds only when both are set. The
 * constructor creates one cached model provider and wraps the module's view and model methods as
 * providers. Shared app objects are requested from the AppComponent only when needed, each through
 * an accessor that rejects null.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.di.module.EditingSkillModule;
import com.pelvitec.movie.user.mvp.contract.EditingSkillContract;
import com.pelvitec.movie.user.mvp.model.EditingSkillModel;
import com.pelvitec.movie.user.mvp.model.EditingSkillModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.EditingSkillPresenter;
import com.pelvitec.movie.user.mvp.presenter.EditingSkillPresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.activity.EditingSkillActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one EditingSkillActivity's presenter from a EditingSkillModule and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerEditingSkillComponent {
  /**
   * Message used when an AppComponent accessor returns null and the accessor throws a
   * NullPointerException.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * Comes from the builder. Every accessor reads it anew, so objects from the AppComponent are
   * never cached here.
   */
  private final AppComponent appComponent;

  private final Provider<EditingSkillContract.View> viewProvider;

  private final Provider<EditingSkillContract.Model> modelProvider;

  private DaggerEditingSkillComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    // DoubleCheck makes the model lazy and single per component. The first presenter request
    // builds it, and later ones reuse it.
    Provider<EditingSkillModel> model = DoubleCheck.provider(EditingSkillModel_Factory.create(this::repositoryManager, this::gson, this::application));
    EditingSkillModule module = builder.editingSkillModule;
    // Calls the module on every get, because a plain method reference does no caching.
    this.viewProvider = module::provideEditingSkillView;
    // Each get gives the module the same memoized model, so the model is never rebuilt within this
    // component.
    this.modelProvider = () -> module.provideEditingSkillModel(model.get());
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each accessor re-queries the AppComponent and throws with NOT_NULL instead of passing null
   * along.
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
   * Supplies providers, not objects, so AppComponent lookups and their null checks wait until the
   * factory calls get.
   */
  private EditingSkillPresenter getEditingSkillPresenter() {
    return EditingSkillPresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler, this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  /**
   * Requests another presenter each time and assigns it to the activity through the base
   * activity's members injector.
   */
  public void inject(EditingSkillActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, getEditingSkillPresenter());
  }

  /**
   * Passing null to a setter throws a NullPointerException at once. Omitting a setter makes build
   * throw an IllegalStateException.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private EditingSkillModule editingSkillModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder editingSkillModule(EditingSkillModule editingSkillModule) {
      this.editingSkillModule = Preconditions.checkNotNull(editingSkillModule);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    public DaggerEditingSkillComponent build() {
      // AppComponent is checked before the module, so an empty builder reports AppComponent first.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (editingSkillModule == null) {
        throw new IllegalStateException(EditingSkillModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditingSkillComponent(this);
    }
  }
}
