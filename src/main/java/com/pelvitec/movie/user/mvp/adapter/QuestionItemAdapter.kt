/*
 * Binds each question's title to a row. Tapping the row opens the question detail screen with the
 * whole question object attached.
 */
package com.pelvitec.movie.user.mvp.adapter

import android.os.Bundle
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.user.bean.Questionp
import com.pelvitec.movie.user.R

class QuestionItemAdapter :
    HLWBaseAdapter<Questionp?, HLWBaseViewHolder?>(R.layout.item_item_question) {
    override fun convert(hlwBaseViewHolder: HLWBaseViewHolder?, data: Questionp?) {
        hlwBaseViewHolder?.setText(R.id.tv_title, data?.title)

        hlwBaseViewHolder?.itemView?.setOnClickListener {
            var bun = Bundle()
            // The question is passed as a Parcelable under "DATA", so the detail screen receives
            // the full object rather than an id.
            bun.putParcelable("DATA", data)
            StartActivityUtils.questionDetail(bun)
        }
    }
}
