/*
 * Gathers, for one component, the providers the presenter factories take. The view is a fixed
 * instance. Each AppComponent service is a lambda that reads the component on every get and
 * rejects null. The model is one lazily built instance. The constructor checks the AppComponent
 * and the view at once, so the components fail at build() when either is missing.
 */
package com.pelvitec.movie.player.di.component;

import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The providers that the player module's components hand to the checked-in presenter factories,
 * each read from the AppComponent on get, as the generated components do.
 */
final class PlayerProviders {
    /**
     * Raw Provider types let one class serve every model and view type; the factories receive them
     * unchecked.
     */
    final Provider model;
    final Provider view;
    final Provider errorHandler;
    final Provider application;
    final Provider imageLoader;
    final Provider appManager;
    final Provider repositoryManager;

    /**
     * Lets each component pick the concrete model class while the shared injection steps stay
     * here.
     */
    interface ModelCreator {
        HBaseModel create(AppComponent appComponent);
    }

    PlayerProviders(AppComponent appComponent, Object view, ModelCreator modelCreator) {
        Preconditions.checkNotNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
        Preconditions.checkNotNull(view, "view must be set");
        this.view = InstanceFactory.create(view);
        // A null from the AppComponent throws when get is called, not during construction.
        this.errorHandler = () -> checked(appComponent.rxErrorHandler());
        this.application = () -> checked(appComponent.application());
        this.imageLoader = () -> checked(appComponent.imageLoader());
        this.appManager = () -> checked(appComponent.appManager());
        this.repositoryManager = () -> checked(appComponent.repositoryManager());
        // One model per component instance, built and injected as the model factories do.
        this.model = DoubleCheck.provider(() -> {
            HBaseModel model = modelCreator.create(appComponent);
            // Gson and Application are set after the model is constructed, so a model constructor
            // cannot use them yet.
            HBaseModel_MembersInjector.injectMGson(model, checked(appComponent.gson()));
            HBaseModel_MembersInjector.injectMApplication(model, checked(appComponent.application()));
            return model;
        });
    }

    /**
     * Returns the value unchanged when it is non-null; otherwise it throws a NullPointerException
     * with the message below.
     */
    private static <T> T checked(T value) {
        return Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
    }
}
