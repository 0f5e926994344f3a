/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: a presenter is started with its
 * activity's intent or its fragment's arguments and destroyed with its view.
 */
package com.jess.arms.mvp;

import android.content.Intent;
import android.os.Bundle;

public interface IPresenter {

    default void init(Intent intent) {
    }

    default void init(Bundle bundle) {
    }

    void onDestroy();
}
