/*
 * Declares the Dagger component that injects AttentionAndFanFragment. It draws app-wide objects
 * from an AppComponent dependency and is created through the builder below.
 */
package com.pelvitec.movie.lvideo.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.lvideo.mvp.contract.AttentionAndFanContract;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.AttentionAndFanFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * FragmentScope. Build throws IllegalStateException unless both inputs are set.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface AttentionAndFanComponent {
        void inject(AttentionAndFanFragment fragment);

        @Component.Builder
        interface Builder {
                @BindsInstance
                AttentionAndFanComponent.Builder view(AttentionAndFanContract.View view);

                AttentionAndFanComponent.Builder appComponent(AppComponent appComponent);

                AttentionAndFanComponent build();
        }
}
