package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.MyInvestContract;
import com.pelvitec.movie.community.mvp.model.MyInvestModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the screen's View and Model contracts for MyInvest; each instance carries one View.
 */
@Module
public class MyInvestModule {
    private MyInvestContract.View view;

    public MyInvestModule(MyInvestContract.View view) {
        this.view = view;
    }

    @Provides
    MyInvestContract.View provideMyInvestView() {
        return this.view;
    }

    @Provides
    MyInvestContract.Model provideMyInvestModel(MyInvestModel model) {
        return model;
    }
}
