/*
 * Declares a fragment-scoped Dagger graph that injects IncomeRecordFragment, built from the
 * fragment's view instance and the AppComponent it depends on.
 */
package com.pelvitec.movie.agent.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.agent.mvp.contract.IncomeRecordContract;
import com.pelvitec.movie.agent.mvp.ui.fragment.IncomeRecordFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class)
public interface IncomeRecordComponent {
    void inject(IncomeRecordFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        IncomeRecordComponent.Builder view(IncomeRecordContract.View view);

        IncomeRecordComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Both setters must be called before build, which otherwise throws.
         */
        IncomeRecordComponent build();
    }
}
