/*
 * Dagger component in FragmentScope that injects MostPlayFragment. The builder binds the
 * MostPlayContract.View instance and takes the AppComponent it depends on, and build() fails
 * unless both were given.
 */
package com.pelvitec.movie.actress.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.actress.mvp.contract.MostPlayContract;
import com.pelvitec.movie.actress.mvp.ui.fragment.MostPlayFragment;

import dagger.BindsInstance;
import dagger.Component;

/*
 * desc:最多播放
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface MostPlayComponent {

    void inject(MostPlayFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        MostPlayComponent.Builder view(MostPlayContract.View view);

        MostPlayComponent.Builder appComponent(AppComponent appComponent);

        MostPlayComponent build();
    }
}
