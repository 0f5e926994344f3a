/*
 * Dagger component in fragment scope that injects RedemptionRecordFragment, getting shared objects
 * from AppComponent and the RedemptionRecordContract.View from its builder.
 */
package com.pelvitec.movie.user.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.user.mvp.contract.RedemptionRecordContract;
import com.pelvitec.movie.user.mvp.ui.fragment.RedemptionRecordFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class)
public interface RedemptionRecordComponent {
    void inject(RedemptionRecordFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given view into the graph; the builder needs it and appComponent before build
         * returns a component.
         */
        @BindsInstance
        RedemptionRecordComponent.Builder view(RedemptionRecordContract.View view);

        RedemptionRecordComponent.Builder appComponent(AppComponent appComponent);

        RedemptionRecordComponent build();
    }
}
