/*
 * Supplies MyCustomerServiceContract.View by calling
 * MyCustomerServiceModule.provideMyCustomerServiceView on every get(). Both the instance path and
 * the static path end in proxyProvideMyCustomerServiceView, which throws on a null view, and
 * nothing is cached.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.MyCustomerServiceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyCustomerServiceModule_ProvideMyCustomerServiceViewFactory
        implements Factory<MyCustomerServiceContract.View> {
    private final MyCustomerServiceModule module;

    /**
     * Only records the module; no view is requested until get() is called.
     */
    public MyCustomerServiceModule_ProvideMyCustomerServiceViewFactory(
        MyCustomerServiceModule module) {
        this.module = module;
    }

    @Override
    public MyCustomerServiceContract.View get() {
        return provideInstance(module);
    }

    public static MyCustomerServiceContract.View provideInstance(MyCustomerServiceModule module) {
        // Static form of get(), taking the module directly.
        return proxyProvideMyCustomerServiceView(module);
    }

    public static MyCustomerServiceModule_ProvideMyCustomerServiceViewFactory create(
            MyCustomerServiceModule module
    ) {
        return new MyCustomerServiceModule_ProvideMyCustomerServiceViewFactory(module);
    }

    public static MyCustomerServiceContract.View proxyProvideMyCustomerServiceView(
            MyCustomerServiceModule instance
    ) {
        // Returns the module's view unchanged, or throws NullPointerException with the message
        // below when it is null.
        return
        Preconditions.checkNotNull(
            instance.provideMyCustomerServiceView(),
            "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
