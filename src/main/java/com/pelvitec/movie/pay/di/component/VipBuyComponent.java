/*
 * Declares the Dagger component that injects VipBuyFragment. It carries FragmentScope and depends
 * on the AppComponent.
 */
package com.pelvitec.movie.pay.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.pay.mvp.contract.VipBuyContract;
import com.pelvitec.movie.pay.mvp.ui.fragment.VipBuyFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * FragmentScope component of VipBuyFragment: its presenter from the view and the AppComponent.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface VipBuyComponent {
        void inject(VipBuyFragment fragment);

        @Component.Builder
        interface Builder {
                @BindsInstance
                VipBuyComponent.Builder view(VipBuyContract.View view);

                /**
                 * Parent component that provides the shared framework objects.
                 */
                VipBuyComponent.Builder appComponent(AppComponent appComponent);

                VipBuyComponent build();
        }
}
