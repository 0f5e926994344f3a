/*
 * Dagger component in FragmentScope that injects ActressInfoFragment. Its builder binds the
 * ActressInfoContract.View instance and takes the AppComponent dependency, and build() fails
 * unless both are set.
 */
package com.pelvitec.movie.actress.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.actress.mvp.contract.ActressInfoContract;
import com.pelvitec.movie.actress.mvp.ui.fragment.ActressInfoFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class)
public interface ActressInfoComponent {
    void inject(ActressInfoFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        ActressInfoComponent.Builder view(ActressInfoContract.View view);

        ActressInfoComponent.Builder appComponent(AppComponent appComponent);

        ActressInfoComponent build();
    }
}
