/*
 * Contract for the personal channel screen: the view exposes channelView and channelMoreView for a
 * presenter to fill, plus two text setters; the model adds nothing.
 */
package com.pelvitec.movie.home.mvp.contract

import androidx.recyclerview.widget.RecyclerView

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface PersonalChannelContract {
        interface View: IView {
                val channelView: RecyclerView
                fun setEditText(text: String)
                fun setResetText(text: String)
                val channelMoreView: RecyclerView
        }

        interface Model : IModel {
        }

    }
