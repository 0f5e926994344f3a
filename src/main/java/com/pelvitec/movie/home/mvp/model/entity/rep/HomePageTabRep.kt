/*
 * Parcelable home-page tab description that carries background images, its page items, an order
 * number and integer flags. Its three predicates read those flags to tell whether the tab is a
 * game page or a live page, and whether it may show the yellow state.
 */
package com.pelvitec.movie.home.mvp.model.entity.rep

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class HomePageTabRep(
    var bgImg: String? = null,
    var bgImgSelect: String? = null,
    var id: Int? = 0,
    var itemList: MutableList<PageItem> = mutableListOf(),
    var name: String? = null,
    var orderNum: Int? = 0,
    var yellowState: Int? = 0, // 0 代表可以显示黄色推荐图，非0不显示
    var flag: Int? = 0,
    var isGame:Int=0
) : Parcelable {
    fun isGamePage(): Boolean {
        return isGame == 1
    }

    fun isLivePage(): Boolean {
        return flag == 1
    }

    /**
     * A null yellowState counts as unsupported, and so does every non-zero value; only exactly 0
     * returns true.
     */
    fun isSupportYellowState(): Boolean {
        return yellowState != null && yellowState == 0
    }
}
