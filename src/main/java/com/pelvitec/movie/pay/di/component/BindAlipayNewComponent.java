/*
 * Declares the graph that DaggerBindAlipayNewComponent implements: the caller gives the builder a
 * view and an AppComponent, calls build, then calls inject to give the fragment its presenter.
 */
package com.pelvitec.movie.pay.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.pay.mvp.contract.BindAlipayNewContract;
import com.pelvitec.movie.pay.mvp.ui.fragment.BindAlipayNewFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * FragmentScope component of BindAlipayNewFragment: its presenter from the view and the AppComponent.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface BindAlipayNewComponent {
        void inject(BindAlipayNewFragment fragment);

        @Component.Builder
        interface Builder {
                /**
                 * BindsInstance makes this exact object the answer wherever the graph needs
                 * BindAlipayNewContract.View.
                 */
                @BindsInstance
                BindAlipayNewComponent.Builder view(BindAlipayNewContract.View view);

                BindAlipayNewComponent.Builder appComponent(AppComponent appComponent);

                BindAlipayNewComponent build();
        }
}
