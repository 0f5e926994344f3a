/*
 * Declares the Dagger component that injects an LVHotTopActivity, taking the AppComponent as a
 * dependency and the activity's view as a bound instance.
 */
package com.pelvitec.movie.lvideo.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.lvideo.mvp.contract.LVHotTopContract;
import com.pelvitec.movie.lvideo.mvp.ui.activity.LVHotTopActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ActivityScope. Build throws IllegalStateException unless both inputs are set.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface LVHotTopComponent {
        void inject(LVHotTopActivity activity);

        @Component.Builder
        interface Builder {
                /**
                 * Binds the view as LVHotTopContract.View for this component. A null argument is
                 * rejected.
                 */
                @BindsInstance
                LVHotTopComponent.Builder view(LVHotTopContract.View view);

                LVHotTopComponent.Builder appComponent(AppComponent appComponent);

                LVHotTopComponent build();
        }
}
