/*
 * Holds the view passed at construction and hands it back, along with whatever model it is given,
 * unchanged to whoever asks.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.MypromotionContract;
import com.pelvitec.movie.user.mvp.model.MypromotionModel;

@dagger.Module
public class MypromotionModule {
    private MypromotionContract.View view;

    /**
     * 构建MypromotionModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MypromotionModule(MypromotionContract.View view) {
        this.view = view;
    }

    MypromotionContract.View provideMypromotionView() {
        return this.view;
    }


    /**
     * Returns the argument as is, narrowing its type to the contract interface; no copy is made.
     */
    MypromotionContract.Model provideMypromotionModel(MypromotionModel model) {
        return model;
    }


}
