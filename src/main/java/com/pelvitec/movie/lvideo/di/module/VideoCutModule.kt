/*
 * Dagger module whose two @Provides methods supply the constructor-given view and expose
 * VideoCutModel as VideoCutContract's Model for injection.
 */
package com.pelvitec.movie.lvideo.di.module

import com.pelvitec.movie.lvideo.mvp.contract.VideoCutContract
import com.pelvitec.movie.lvideo.mvp.model.VideoCutModel
import dagger.Module
import dagger.Provides

@Module
class VideoCutModule(private val view: VideoCutContract.View) {
    @Provides
    fun provideVideoCutView(): VideoCutContract.View {
        return view
    }

    @Provides
    fun provideVideoCutModel(model: VideoCutModel): VideoCutContract.Model {
        return model
    }
}
