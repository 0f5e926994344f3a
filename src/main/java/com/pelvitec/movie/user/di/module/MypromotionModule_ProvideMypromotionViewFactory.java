/*
 * Produces the MypromotionContract.View by reading the view the MypromotionModule received in its
 * constructor; get() and the static provideInstance follow the same path.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.MypromotionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MypromotionModule_ProvideMypromotionViewFactory implements Factory<MypromotionContract.View> {
    /**
     * Module whose stored view is returned on every call, so the same view instance is handed back
     * each time.
     */
    private final MypromotionModule module;

    public MypromotionModule_ProvideMypromotionViewFactory(MypromotionModule module) {

        this.module = module;
    }

    @Override
    public MypromotionContract.View get() {
        return provideInstance(module);
    }

    public static MypromotionContract.View provideInstance(MypromotionModule module) {
        return proxyProvideMypromotionView(module);
    }

    public static MypromotionModule_ProvideMypromotionViewFactory create(MypromotionModule module) {
        return new MypromotionModule_ProvideMypromotionViewFactory(module);
    }

    /**
     * The module returns whatever view it was built with, so constructing MypromotionModule with
     * null makes this throw NullPointerException with the message below.
     */
    public static MypromotionContract.View proxyProvideMypromotionView(MypromotionModule instance) {
        return Preconditions.checkNotNull(instance.provideMypromotionView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
