/*
 * Activity-scoped Dagger component that injects WorksListNewActivity from AppComponent's exposed
 * bindings and a bound WorksListNewContract.View.
 */
package com.pelvitec.movie.lvideo.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.lvideo.mvp.contract.WorksListNewContract;
import com.pelvitec.movie.lvideo.mvp.ui.activity.WorksListNewActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ActivityScope. Build throws IllegalStateException unless both inputs are set.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface WorksListNewComponent {
        void inject(WorksListNewActivity activity);

        @Component.Builder
        interface Builder {
                /**
                 * Whatever view is passed here is the one object handed to every consumer of
                 * WorksListNewContract.View.
                 */
                @BindsInstance
                WorksListNewComponent.Builder view(WorksListNewContract.View view);

                WorksListNewComponent.Builder appComponent(AppComponent appComponent);

                WorksListNewComponent build();
        }
}
