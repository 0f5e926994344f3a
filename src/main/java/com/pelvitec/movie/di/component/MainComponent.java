/*
 * Declares the activity-scoped component that injects MainActivity with the help of MainModule and
 * the app-wide AppComponent.
 */
package com.pelvitec.movie.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.di.module.MainModule;
import com.pelvitec.movie.mvp.ui.activity.MainActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MainModule.class, dependencies = AppComponent.class)
public interface MainComponent {
    void inject(MainActivity activity);
}
