package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.TestContract;
import com.pelvitec.movie.user.mvp.model.TestModel;

import dagger.Module;

@Module
public class TestModule {

    private TestContract.View view;

    /**
     * The view given here is returned as-is on every request. A null view fails when it is
     * injected.
     */
    public TestModule(TestContract.View view) {
        this.view = view;
    }

    TestContract.View provideTestView() {
        return this.view;
    }

    TestContract.Model provideTestModel(TestModel model) {
        return model;
    }
}
