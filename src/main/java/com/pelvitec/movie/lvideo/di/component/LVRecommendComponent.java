/*
 * Declares the Dagger component that injects an LVRecommendFragment, with the AppComponent as its
 * dependency and the view supplied through the builder.
 */
package com.pelvitec.movie.lvideo.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.lvideo.mvp.contract.LVRecommendContract;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.LVRecommendFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * FragmentScope. Build throws IllegalStateException unless both inputs are set.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface LVRecommendComponent {
        void inject(LVRecommendFragment fragment);

        @Component.Builder
        interface Builder {
                /**
                 * Whatever view is passed is supplied wherever this component needs
                 * LVRecommendContract.View. Null is not accepted.
                 */
                @BindsInstance
                LVRecommendComponent.Builder view(LVRecommendContract.View view);

                LVRecommendComponent.Builder appComponent(AppComponent appComponent);

                LVRecommendComponent build();
        }
}
