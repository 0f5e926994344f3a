/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: a model is destroyed with its
 * presenter.
 */
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
