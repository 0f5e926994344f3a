/*
 * Fragment-scoped Dagger component for MyPurchaseFragment that takes a MyPurchaseContract.View and
 * the AppComponent, and its inject method sets the fragment's @Inject fields from them.
 */
package com.pelvitec.movie.lvideo.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.lvideo.mvp.contract.MyPurchaseContract;
import com.pelvitec.movie.lvideo.mvp.ui.fragment.MyPurchaseFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * FragmentScope. Build throws IllegalStateException unless both inputs are set.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface MyPurchaseComponent {
        /**
         * Does members injection only and does not construct the fragment itself.
         */
        void inject(MyPurchaseFragment fragment);

        @Component.Builder
        interface Builder {
                /**
                 * Each builder method returns the builder so calls can chain, and null is rejected
                 * here.
                 */
                @BindsInstance
                MyPurchaseComponent.Builder view(MyPurchaseContract.View view);

                MyPurchaseComponent.Builder appComponent(AppComponent appComponent);

                MyPurchaseComponent build();
        }
}
