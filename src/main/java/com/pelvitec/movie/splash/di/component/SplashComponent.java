/*
 * Declares the launcher's Dagger graph, built on the app-wide AppComponent and the SplashModule
 * bindings.
 */
package com.pelvitec.movie.splash.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.splash.di.module.SplashModule;
import com.pelvitec.movie.splash.mvp.ui.activity.SplashActivity;

import dagger.Component;

@ActivityScope
@Component(modules = SplashModule.class, dependencies = AppComponent.class)
public interface SplashComponent {
    /**
     * Fills the activity's injected members from this graph.
     */
    void inject(SplashActivity activity);
}
