/*
 * Dagger component in fragment scope that injects RedemptionMyCodeFragment, getting shared objects
 * from AppComponent and the RedemptionMyCodeContract.View from its builder.
 */
package com.pelvitec.movie.user.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.user.mvp.contract.RedemptionMyCodeContract;
import com.pelvitec.movie.user.mvp.ui.fragment.RedemptionMyCodeFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class)
public interface RedemptionMyCodeComponent {
    void inject(RedemptionMyCodeFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view as an instance so that anything needing RedemptionMyCodeContract.View in
         * this graph gets this fragment's object.
         */
        @BindsInstance
        RedemptionMyCodeComponent.Builder view(RedemptionMyCodeContract.View view);

        RedemptionMyCodeComponent.Builder appComponent(AppComponent appComponent);

        RedemptionMyCodeComponent build();
    }
}
