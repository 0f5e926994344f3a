/*
 * Dagger component in FragmentScope that injects ActressListFragment. Its builder binds the
 * ActressListContract.View instance and takes the AppComponent dependency, and build() fails
 * unless both are set.
 */
package com.pelvitec.movie.actress.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.actress.mvp.contract.ActressListContract;
import com.pelvitec.movie.actress.mvp.ui.fragment.ActressListFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class)
public interface ActressListComponent {
    void inject(ActressListFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        ActressListComponent.Builder view(ActressListContract.View view);

        ActressListComponent.Builder appComponent(AppComponent appComponent);

        ActressListComponent build();
    }
}
