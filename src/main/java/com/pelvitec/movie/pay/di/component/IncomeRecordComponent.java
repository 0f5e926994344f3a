/*
 * Declares the Dagger component that injects IncomeRecordFragment. It is bound to FragmentScope
 * and depends on the AppComponent for framework objects.
 */
package com.pelvitec.movie.pay.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.pay.mvp.contract.IncomeRecordContract;
import com.pelvitec.movie.pay.mvp.ui.fragment.IncomeRecordFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * FragmentScope component of IncomeRecordFragment: its presenter from the view and the AppComponent.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface IncomeRecordComponent {
        void inject(IncomeRecordFragment fragment);

        @Component.Builder
        interface Builder {
                @BindsInstance
                IncomeRecordComponent.Builder view(IncomeRecordContract.View view);

                /**
                 * Supplies the parent component. Only what AppComponent exposes can be injected
                 * from it.
                 */
                IncomeRecordComponent.Builder appComponent(AppComponent appComponent);

                IncomeRecordComponent build();
        }
}
