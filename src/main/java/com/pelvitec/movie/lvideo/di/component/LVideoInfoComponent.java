/*
 * Declares the Dagger component that injects an LVideoInfoActivity, taking the AppComponent as a
 * dependency and the activity's view as a bound instance.
 */
package com.pelvitec.movie.lvideo.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.lvideo.mvp.contract.LVideoInfoContract;
import com.pelvitec.movie.lvideo.mvp.ui.activity.LVideoInfoActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ActivityScope. Build throws IllegalStateException unless both inputs are set.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface LVideoInfoComponent {
        void inject(LVideoInfoActivity activity);

        @Component.Builder
        interface Builder {
                /**
                 * The view passed here is supplied wherever LVideoInfoContract.View is needed in
                 * this component, and null is rejected.
                 */
                @BindsInstance
                LVideoInfoComponent.Builder view(LVideoInfoContract.View view);

                LVideoInfoComponent.Builder appComponent(AppComponent appComponent);

                LVideoInfoComponent build();
        }
}
