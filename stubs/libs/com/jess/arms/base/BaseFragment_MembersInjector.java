/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: sets a BaseFragment's presenter,
 * as Dagger's generated injector does, for the app's Dagger components.
 */
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

public final class BaseFragment_MembersInjector {
    private BaseFragment_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(BaseFragment<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
