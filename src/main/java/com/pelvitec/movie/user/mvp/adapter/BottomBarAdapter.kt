/*
 * Binds each bottom-bar entry to a row and turns taps on its add/remove and move controls into
 * calls on one optional BottomBarListener. moveStatus picks whether the move control shows and
 * which arrow it carries, removeStatus picks which add/remove parts are shown, and the same two
 * fields decide at tap time which listener method runs. The handlers read the listener field when
 * tapped, so setListener works whether called before or after rows are bound.
 */
package com.pelvitec.movie.user.mvp.adapter

import android.widget.ImageView

import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.user.bean.BottomBarInfo
import com.pelvitec.movie.commonservice.user.listener.BottomBarListener
import com.pelvitec.movie.user.R

/**
 * 底部栏
 */
class BottomBarAdapter : HLWBaseAdapter<BottomBarInfo, HLWBaseViewHolder>(R.layout.item_bottom_bar) {

    private var listener: BottomBarListener? = null

    override fun convert(holder: HLWBaseViewHolder, data: BottomBarInfo) {
        // 1 shows the move control with the up arrow, 2 with the down arrow, 0 hides it and its
        // divider; any other value leaves these views as the holder last had them.
        when (data.moveStatus) {
            1 -> {//向上移动
                holder.setVisible(R.id.rl_move, true)
                holder.setVisible(R.id.v_line, true)
                holder.setImageResource(R.id.iv_move, R.mipmap.common_set_up)
            }
            2 -> {//向下移动
                holder.setVisible(R.id.rl_move, true)
                holder.setVisible(R.id.v_line, true)
                holder.setImageResource(R.id.iv_move, R.mipmap.common_set_down)
            }
            0 -> {
                holder.setVisible(R.id.rl_move, false)
                holder.setVisible(R.id.v_line,false)
            }
        }
        // Read once at bind time and captured by both click handlers, so the listener receives the
        // row's position from when it was last bound.
        val position = holder.layoutPosition
        holder.getView<ImageView>(R.id.iv_icon).isSelected = true//常亮
        holder.setImageResource(R.id.iv_icon, data.icon)
        holder.setText(R.id.tv_name, data.text)
        when (data.removeStatus) {
            1 -> {
                holder.setGone(R.id.rl_add, true)
                holder.setGone(R.id.v_add, true)
                holder.setGone(R.id.v_sub, true)
            }
            2 -> {//减
                holder.setGone(R.id.rl_add, true)
                holder.setGone(R.id.v_add, false)
                holder.setGone(R.id.v_sub, true)
            }
            0 -> {
                holder.setGone(R.id.rl_add, false)
            }
        }
        /**
         * 添加或者去除
         */
        holder.setOnClickListener(R.id.rl_add) {
            // A removeStatus of 0 or any other value makes this tap do nothing, and with no
            // listener set every tap is ignored.
            when (data.removeStatus) {
                1 -> {
                    if (listener != null) {
                        listener!!.addBottomBarInfo(data, position)
                    }
                }
                2 -> {
                    if (listener != null) {
                        listener!!.subBottomBarInfo(data, position)
                    }
                }
            }
        }
        /**
         * 向上或者向下移动
         */
        holder.setOnClickListener(R.id.rl_move) {
            when (data.moveStatus) {
                1 -> {
                    if (listener != null) {
                        listener!!.moveUpBottomBarInfo(data, position)
                    }
                }
                2 -> {
                    if (listener != null) {
                        listener!!.moveDownBottomBarInfo(data, position)
                    }
                }
            }
        }

    }

    fun setListener(listener: BottomBarListener) {
        this.listener = listener
    }
}
