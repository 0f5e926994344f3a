/*
 * Declares the graph that DaggerBindBankNewComponent implements: the caller sets a view and an
 * AppComponent on the builder, builds, then calls inject so the fragment receives its presenter.
 */
package com.pelvitec.movie.pay.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.pay.mvp.contract.BindBankNewContract;
import com.pelvitec.movie.pay.mvp.ui.fragment.BindBankNewFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * FragmentScope component of BindBankNewFragment: its presenter from the view and the AppComponent.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface BindBankNewComponent {
        void inject(BindBankNewFragment fragment);

        @Component.Builder
        interface Builder {
                /**
                 * BindsInstance binds the given object itself as the graph's
                 * BindBankNewContract.View, without a module.
                 */
                @BindsInstance
                BindBankNewComponent.Builder view(BindBankNewContract.View view);

                BindBankNewComponent.Builder appComponent(AppComponent appComponent);

                BindBankNewComponent build();
        }
}
