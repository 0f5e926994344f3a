/*
 * Binds each editing-skill item into a SkillVideoView row, giving the view its item and row
 * position, registering its container and play button as child-click targets, and passing on the
 * shared VideoOperationListener.
 */
package com.pelvitec.movie.user.mvp.adapter

import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.player.mvp.ui.widget.player.VideoOperationListener
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.mvp.model.entity.rep.EditingSkillp
import com.pelvitec.movie.user.widget.SkillVideoView

class EditingSkillAdapter : HLWBaseAdapter<EditingSkillp, HLWBaseViewHolder>(R.layout.item_edit_create_skill) {
    private var operationListener: VideoOperationListener? = null

    fun setOperationListener(operationListener: VideoOperationListener) {
        this.operationListener = operationListener
    }

    override fun convert(viewHolder: HLWBaseViewHolder?, model: EditingSkillp?) {
        val svv = viewHolder?.getView<SkillVideoView>(R.id.svv_editing)
        svv?.bindData(model)
        svv?.position = viewHolder!!.layoutPosition
        svv?.llContainer?.id?.let { viewHolder?.addOnClickListener(it) }
        svv?.ivPlay?.id?.let { viewHolder?.addOnClickListener(it) }
        // The listener is handed over only at bind time, so rows bound before setOperationListener
        // keep none until they are bound again.
        val listener = operationListener
        if (listener != null && svv != null) {
            svv.setOperationListener(listener)
        }
    }
}
