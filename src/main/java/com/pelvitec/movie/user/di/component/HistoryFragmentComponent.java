/*
 * Dagger component in fragment scope that injects HistoryFragment, drawing shared objects from
 * AppComponent and taking the HistoryContract.View through its builder.
 */
package com.pelvitec.movie.user.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.user.mvp.contract.HistoryContract;
import com.pelvitec.movie.user.mvp.ui.fragment.HistoryFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class)
public interface HistoryFragmentComponent {
    void inject(HistoryFragment historyFragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view instance into the graph; both the view and appComponent must be supplied
         * before build returns a component.
         */
        @BindsInstance
        HistoryFragmentComponent.Builder view(HistoryContract.View view);

        HistoryFragmentComponent.Builder appComponent(AppComponent appComponent);

        HistoryFragmentComponent build();
    }
}
