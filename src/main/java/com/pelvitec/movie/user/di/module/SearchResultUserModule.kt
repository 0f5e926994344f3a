/*
 * Dagger module that supplies the view given to its constructor as SearchResultUserContract.View
 * and binds the injected SearchResultUserModel wherever the contract's Model interface is
 * requested.
 */
package com.pelvitec.movie.user.di.module

import com.pelvitec.movie.user.mvp.contract.SearchResultUserContract
import com.pelvitec.movie.user.mvp.model.SearchResultUserModel
import dagger.Module
import dagger.Provides

@Module
class SearchResultUserModule(private val view: SearchResultUserContract.View) {
    @Provides
    fun provideSearchResultUserView(): SearchResultUserContract.View {
        return this.view
    }

    @Provides
    fun provideSearchResultUserModel(model: SearchResultUserModel): SearchResultUserContract.Model {
        return model
    }
}
