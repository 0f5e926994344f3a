/*
 * Activity-scoped Dagger component for TitleLVideoActivity whose builder takes a
 * TitleLVideoContract.View and an AppComponent, and inject sets the activity's @Inject fields.
 */
package com.pelvitec.movie.lvideo.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.lvideo.mvp.contract.TitleLVideoContract;
import com.pelvitec.movie.lvideo.mvp.ui.activity.TitleLVideoActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ActivityScope. Build throws IllegalStateException unless both inputs are set.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface TitleLVideoComponent {
        void inject(TitleLVideoActivity activity);

        @Component.Builder
        interface Builder {
                /**
                 * The bound view is what every consumer of TitleLVideoContract.View in this graph
                 * receives.
                 */
                @BindsInstance
                TitleLVideoComponent.Builder view(TitleLVideoContract.View view);

                TitleLVideoComponent.Builder appComponent(AppComponent appComponent);

                /**
                 * Returns a fresh component each time it is called.
                 */
                TitleLVideoComponent build();
        }
}
