/*
 * Supplies an InvitationCodeActivity with its presenter. The Builder takes an AppComponent and the
 * view instance directly. The constructor keeps the view in a constant provider and the model
 * behind a memoizing provider fed by AppComponent lookups. inject() combines these with the
 * remaining AppComponent services through InvitationCodePresenter_Factory and sets the activity's
 * presenter. Only the InvitationCodeComponent and Builder interfaces are visible to callers.
 */
package com.pelvitec.movie.user.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.user.mvp.contract.InvitationCodeContract;
import com.pelvitec.movie.user.mvp.model.InvitationCodeModel;
import com.pelvitec.movie.user.mvp.model.InvitationCodeModel_Factory;
import com.pelvitec.movie.user.mvp.presenter.InvitationCodePresenter;
import com.pelvitec.movie.user.mvp.presenter.InvitationCodePresenter_Factory;
import com.pelvitec.movie.user.mvp.ui.activity.InvitationCodeActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one InvitationCodeActivity's presenter from a view and an AppComponent, as the
 * generated code would. The model is made once per component instance; presenters are not.
 */
public final class DaggerInvitationCodeComponent implements InvitationCodeComponent {
  /**
   * Used as the NullPointerException message if AppComponent returns null from an accessor below.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  private final AppComponent appComponent;

  private final Provider<InvitationCodeContract.View> viewProvider;

  private final Provider<InvitationCodeContract.Model> modelProvider;

  private DaggerInvitationCodeComponent(Builder builder) {
    // Assigned before the method references are created, because they read it when called.
    this.appComponent = builder.appComponent;
    // One InvitationCodeModel per component: the first get() creates it, and every later get()
    // returns it.
    Provider<InvitationCodeModel> model = DoubleCheck.provider(InvitationCodeModel_Factory.create(
        this::repositoryManager, this::gson, this::application));
    InvitationCodeContract.View view = builder.view;
    // A fixed reference; every get() gives back the builder's view.
    this.viewProvider = () -> view;
    // The memoized model is handed out as the contract type without any module step.
    this.modelProvider = model::get;
  }

  public static InvitationCodeComponent.Builder builder() {
    return new Builder();
  }

  private IRepositoryManager repositoryManager() {
    return Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL);
  }

  private Gson gson() {
    return Preconditions.checkNotNull(appComponent.gson(), NOT_NULL);
  }

  /**
   * application feeds both factories, like repositoryManager; gson reaches only the model.
   */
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

  private InvitationCodePresenter getInvitationCodePresenter() {
    // The presenter factory receives providers, so each AppComponent call runs only if and when it
    // calls get().
    return InvitationCodePresenter_Factory.provideInstance(modelProvider, viewProvider, this::rxErrorHandler,
        this::application, this::imageLoader, this::appManager, this::repositoryManager);
  }

  @Override
  public void inject(InvitationCodeActivity activity) {
    // Writes the new presenter into the activity's mPresenter field.
    BaseActivity_MembersInjector.injectMPresenter(activity, getInvitationCodePresenter());
  }

  private static final class Builder implements InvitationCodeComponent.Builder {
    private AppComponent appComponent;

    private InvitationCodeContract.View view;

    private Builder() {}

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(InvitationCodeContract.View view) {
      // Fails with a NullPointerException right away on a null view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /** Throws IllegalStateException if an input was never set. */
    @Override
    public InvitationCodeComponent build() {
      // Missing inputs are reported one at a time: builder().build() names AppComponent first,
      // never both.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(InvitationCodeContract.View.class.getCanonicalName() + " must be set");
      }
      // Makes a new component per call, each with its own memoized model and its own copy of the
      // view reference.
      return new DaggerInvitationCodeComponent(this);
    }
  }
}
