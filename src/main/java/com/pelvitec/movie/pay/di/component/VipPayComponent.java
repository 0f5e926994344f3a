/*
 * Declares the Dagger component that injects VipPayFragment. It is bound to FragmentScope and
 * depends on the AppComponent.
 */
package com.pelvitec.movie.pay.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.pay.mvp.contract.VipPayContract;
import com.pelvitec.movie.pay.mvp.ui.fragment.VipPayFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * FragmentScope component of VipPayFragment: its presenter from the view and the AppComponent.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface VipPayComponent {
        void inject(VipPayFragment fragment);

        @Component.Builder
        interface Builder {
                @BindsInstance
                VipPayComponent.Builder view(VipPayContract.View view);

                /**
                 * Parent component whose exposed objects can be injected.
                 */
                VipPayComponent.Builder appComponent(AppComponent appComponent);

                VipPayComponent build();
        }
}
