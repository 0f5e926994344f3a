package com.pelvitec.movie.search.mvp.contract

import android.widget.EditText
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/**
 * The film-request search: the search box, its suggestions and the result pages to pick films from.
 */
interface ApplyMovieSearchContract {
    interface View : IView {
        fun replaceFragment(searchContent: String?)
        fun getCurrentIndex(): Int
        fun getEditText(): EditText
        fun setSelectNum(num: Int)
        fun getSearchText(): String?
        fun showCancelText(show: Boolean)
        val isShowContentView: Boolean
        fun showContentView(status: Int)
        fun setContentData(content: String?)
        fun setDatas(list: java.util.ArrayList<String>?)
        fun setSearchText(text: String?)
    }

    interface Model : IModel
}
