package com.pelvitec.movie.user.mvp.model.entity.data

import com.pelvitec.movie.commonres.entity.MyListBean
import com.pelvitec.movie.commonres.widget.PersonalNewView
import com.common.use.util.Utils
import com.pelvitec.movie.user.R

/**
 * The creator centre's ranking entries (make money, consumption, fans, popularity), in the ids
 * PersonalNewView hands to its creator listener.
 */
class CreatorDataHelper {
    val data = ArrayList<MyListBean>()

    fun initData() {
        data.clear()
        add(PersonalNewView.RANK_MAKE_MONEY, R.string.user_most_make_money)
        add(PersonalNewView.RANK_LOCAL_TYCOON, R.string.user_most_consumption_list)
        add(PersonalNewView.RANK_FANS, R.string.user_fans_list)
        add(PersonalNewView.RANK_POPULARITY, R.string.user_pop_list)
    }

    private fun add(id: Int, name: Int) {
        data.add(MyListBean(id, Utils.getApp().getString(name), R.mipmap.user_item_creator))
    }
}
