/*
 * Dagger component in fragment scope that injects MyHistoryFragment, taking shared objects from
 * AppComponent and binding the MyHistoryContract.View through its builder.
 */
package com.pelvitec.movie.user.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.user.mvp.contract.MyHistoryContract;
import com.pelvitec.movie.user.mvp.ui.fragment.MyHistoryFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class)
public interface MyHistoryComponent {
    void inject(MyHistoryFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the fragment's view into the graph; build needs both this and appComponent to be
         * set.
         */
        @BindsInstance
        MyHistoryComponent.Builder view(MyHistoryContract.View view);

        MyHistoryComponent.Builder appComponent(AppComponent appComponent);

        MyHistoryComponent build();
    }
}
