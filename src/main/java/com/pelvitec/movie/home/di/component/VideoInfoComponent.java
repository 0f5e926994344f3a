/*
 * Fragment-scoped Dagger component that injects VideoInfoFragment using AppComponent and
 * VideoInfoModule. The builder takes the VideoInfoContract.View and the AppComponent; build()
 * throws IllegalStateException if a required input is missing.
 */
package com.pelvitec.movie.home.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.home.di.module.VideoInfoModule;
import com.pelvitec.movie.home.mvp.contract.VideoInfoContract;
import com.pelvitec.movie.home.mvp.ui.fragment.VideoInfoFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = VideoInfoModule.class)
public interface VideoInfoComponent {
    void inject(VideoInfoFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds this view instance as VideoInfoContract.View inside the component's graph.
         */
        @BindsInstance
        Builder view(VideoInfoContract.View view);

        Builder appComponent(AppComponent appComponent);

        VideoInfoComponent build();
    }
}
