/*
 * MVP contract with an empty model and view callbacks that fill text, title, images and the link
 * icon.
 */
package com.pelvitec.movie.share.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface PayHelperContract{
    interface Model: IModel

    interface View: IView{
        fun setText(url:String)
        fun setTitle(title:String)
        fun setUrls(urls:List<String>)
        fun showDownLine()
    }
}
