/*
 * A Dagger module with two @Provides methods. One binds TestContract.View to the view given at
 * construction; the other binds TestContract.Model to whatever TestModel the graph supplies. Both
 * return their values as-is, so nulls reach the factories' checks.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.TestContract;
import com.pelvitec.movie.user.mvp.model.TestModel;

import dagger.Module;
import dagger.Provides;

@Module
public class TestModule {

    private TestContract.View view;

    public TestModule(TestContract.View view) {
        this.view = view;
    }

    @Provides
    TestContract.View provideTestView() {
        return this.view;
    }

    @Provides
    TestContract.Model provideTestModel(TestModel model) {
        return model;
    }
}
