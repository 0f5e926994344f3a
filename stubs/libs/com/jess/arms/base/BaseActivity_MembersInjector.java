/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: sets a BaseActivity's presenter,
 * as Dagger's generated injector does, for the app's hand-written Dagger components.
 */
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

public final class BaseActivity_MembersInjector {
    private BaseActivity_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(BaseActivity<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
