/*
 * Binds each question group as a title above a nested vertical list of its questions. Every bind
 * installs a fresh layout manager and a fresh QuestionItemAdapter fed with the group's content
 * list.
 */
package com.pelvitec.movie.user.mvp.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.user.bean.QuestionQAp
import com.pelvitec.movie.user.R

class QuestionAdapter :
    HLWBaseAdapter<QuestionQAp?, HLWBaseViewHolder?>(R.layout.item_question) {
    override fun convert(hlwBaseViewHolder: HLWBaseViewHolder?, data: QuestionQAp?) {
        hlwBaseViewHolder?.setText(R.id.tv_title, data?.name)
        hlwBaseViewHolder?.getView<RecyclerView>(R.id.rv_list)?.layoutManager = LinearLayoutManager(mContext)
        // A new child adapter is created on each bind. A recycled row therefore never keeps the
        // previous group's questions.
        val adapter = QuestionItemAdapter()
        hlwBaseViewHolder?.getView<RecyclerView>(R.id.rv_list)?.adapter = adapter
        adapter.setNewData(data?.contentVoList)
    }
}
