/*
 * Dagger module whose @Provides methods bind PersonalChannelContract.View to the instance passed
 * in at construction. It also binds the contract's Model to a PersonalChannelModel that Dagger
 * builds.
 */
package com.pelvitec.movie.home.di.module

import com.pelvitec.movie.home.mvp.contract.PersonalChannelContract
import com.pelvitec.movie.home.mvp.model.PersonalChannelModel

import dagger.Module
import dagger.Provides

@Module
//构建PersonalChannelModule时,将View的实现类或实例传进来,这样就可以提供view给presenter
class PersonalChannelModule(private val view: PersonalChannelContract.View) {

    @Provides
    fun providePersonalChannelView(): PersonalChannelContract.View {
        return view
    }

    @Provides
    fun providePersonalChannelModel(model: PersonalChannelModel): PersonalChannelContract.Model {
        return model
    }
}
