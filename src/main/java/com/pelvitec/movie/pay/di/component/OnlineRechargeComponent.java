/*
 * Declares the Dagger component that injects OnlineRechargeFragment. It is bound to FragmentScope
 * and depends on the AppComponent.
 */
package com.pelvitec.movie.pay.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.pay.mvp.contract.OnlineRechargeContract;
import com.pelvitec.movie.pay.mvp.ui.fragment.OnlineRechargeFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * FragmentScope component of OnlineRechargeFragment: its presenter from the view and the AppComponent.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface OnlineRechargeComponent {
        void inject(OnlineRechargeFragment fragment);

        @Component.Builder
        interface Builder {
                @BindsInstance
                OnlineRechargeComponent.Builder view(OnlineRechargeContract.View view);

                /**
                 * Supplies the parent component. Only its exposed objects are injectable from it.
                 */
                OnlineRechargeComponent.Builder appComponent(AppComponent appComponent);

                OnlineRechargeComponent build();
        }
}
