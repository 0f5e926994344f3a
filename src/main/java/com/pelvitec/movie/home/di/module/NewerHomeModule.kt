/*
 * @Provides methods let Dagger bind NewerHomeContract.View to the instance given at construction
 * and NewerHomeContract.Model to an injected NewerHomeModel, so a presenter depends only on
 * contract types.
 */
package com.pelvitec.movie.home.di.module

import com.pelvitec.movie.home.mvp.contract.NewerHomeContract
import com.pelvitec.movie.home.mvp.model.NewerHomeModel

import dagger.Module
import dagger.Provides

@Module
//构建NewerHomeModule时,将View的实现类或实例传进来,这样就可以提供view给presenter
class NewerHomeModule(private val view: NewerHomeContract.View) {

    @Provides
    fun provideNewerHomeView(): NewerHomeContract.View {
        return view
    }

    @Provides
    fun provideNewerHomeModel(model: NewerHomeModel): NewerHomeContract.Model {
        return model
    }
}
