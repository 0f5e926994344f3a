/*
 * Runs edit mode for a list. It wraps each EditListener source in an HEditNewBean, keeps the
 * selection flags and draws each row's tick image. convertData replaces the backing list and
 * addConvertData appends to it. Both preselect new enabled items only while select-all is on. The
 * edit and selection operations change flags and then call refresh, which forwards to the
 * IEditListener. excDelete only passes the selected enabled beans to deleteAll, and those beans
 * leave the list when deleteSuccess is called later.
 */
package com.pelvitec.movie.common.helper

import android.view.View
import android.widget.ImageView
import com.pelvitec.movie.common.R
import com.pelvitec.movie.common.mvp.model.entity.HEditNewBean
import com.pelvitec.movie.common.view.HEditListView
import com.pelvitec.movie.commonservice.community.listener.EditListener
import java.util.ArrayList

class HEditNewHelper : HEditListView.IEditOperation {


    private var editListener: IEditListener? = null                                                 //刷新回调
    private var isEdit: Boolean = false                                                             //当前编辑模式
    /**
     * Besides tracking the mode, this decides whether beans converted later start out selected.
     */
    private var isSelectAll: Boolean = false                                                        //当前全选模式
    /**
     * Stays null until convertData runs, and the edit operations return early while it is null.
     */
    private var editBeanList: MutableList<HEditNewBean>? = null                                     //数据集合
    private var onItemClick: IOnItemClick? = null                                                   //item点击回调


    /**
     * 转换数据
     */
    fun convertData(originDatas: List<EditListener?>?): MutableList<HEditNewBean>? {
        // The list is replaced even for empty input, so passing an empty list clears earlier data.
        editBeanList = ArrayList()
        if (originDatas == null || originDatas.isEmpty()) {
            return editBeanList
        } else {
            var editBean: HEditNewBean? = null
            for (editListener in originDatas) {
                editBean = HEditNewBean()
                editBean.setData(editListener)

                if (isSelectAll) {
                    // With select-all on, an enabled source starts selected and a disabled one
                    // stays unselected; a null element throws here.
                    editBean.setSelect(editListener!!.isEnable)
                } else {
                    editBean.setSelect(false)
                }

                editBeanList?.add(editBean)
            }
            return editBeanList
        }
    }

    /**
     * 转换数据并追加到数据集合
     */
    fun addConvertData(originDatas: List<EditListener?>?): MutableList<HEditNewBean>? {
        // The returned list holds only the new beans for the caller to append, and the same bean
        // objects also go into editBeanList.
        val newItems: MutableList<HEditNewBean> = ArrayList()
        if (originDatas == null || originDatas.isEmpty()) {
            return newItems
        } else {
            for (editListener in originDatas!!) {
                var editBean = HEditNewBean()
                editBean.setData(editListener)

                if (isSelectAll) {
                    editBean.setSelect(editListener!!.isEnable)
                } else {
                    editBean.setSelect(false)
                }

                newItems.add(editBean)
                // Requires an earlier convertData call, because the backing list must already
                // exist.
                editBeanList!!.add(editBean)
            }

            return newItems
        }
    }

    /**
     * 绑定item注册编辑选中和非编辑模式模式
     * @param editView 　选中视图
     */
    fun bindItemView(editView: View, hEditBean: HEditNewBean) {
        changeEditState(editView, isEdit)
        changeSelectState(editView, hEditBean.isSelect(), hEditBean.isEnable())
    }

    /**
     * 点击切换选中状态
     */
    fun onEditOnClick(editView: View?, hEditBean: HEditNewBean) {
        // Clicks on disabled beans are ignored, and onItemClick fires only when the selection
        // actually toggles.
        if (hEditBean.isEnable()) {
            hEditBean.setSelect(!hEditBean.isSelect())
            editView?.let { changeSelectState(it, hEditBean.isSelect(), hEditBean.isEnable()) }
            onItemClick?.onItemClick()
        }
    }

    private fun changeEditState(editView: View, isEdit: Boolean) {
        if (isEdit) {
            editView.visibility = View.VISIBLE
        } else {
            editView.visibility = View.GONE
        }
    }

    private fun changeSelectState(editView: View, isSelect: Boolean, isEnable: Boolean) {
        // This cast throws if a view other than an ImageView is passed.
        val view = editView as ImageView
        // There are three images: selected and enabled, disabled whatever its selection, and
        // enabled but unselected.
        if (isSelect && isEnable) {
            view.setImageResource(R.mipmap.common_tick_sel)
        } else {
            if (!isEnable) {
                view.setImageResource(R.mipmap.common_tick_dis)
            } else {
                view.setImageResource(R.mipmap.common_tick_nor_gray)
            }
        }
    }

    override fun canSelectAll(): Boolean {
        return true
    }

    /**
     * 显示编辑
     */
    override fun showEdit() {
        // The flag is set before the null check, so rows bound later still show their edit views
        // even when there is no data yet.
        isEdit = true
        if (editBeanList == null) {
            return
        }
        refresh()
    }

    /**
     * 退出编辑
     */
    override fun cancelEdit() {
        isEdit = false
        // Clearing this flag makes items loaded after leaving edit mode arrive unselected.
        isSelectAll = false
        if (editBeanList == null) return
        for (bean in editBeanList!!) {
            bean.setSelect(false)
        }
        refresh()
    }

    /**
     * 选中所有
     */
    override fun selectAll() {
        // On an empty list the select-all flag is left unchanged and no refresh happens.
        if (editBeanList == null || editBeanList!!.isEmpty()) {
            return
        }
        for (bean in editBeanList!!) {
            // Disabled beans are marked selected too, but selectCount and deletion ignore them.
            bean.setSelect(true)
        }
        isSelectAll = true
        refresh()

    }

    /**
     * 取消选中所有
     */
    override fun cancelSelectAll() {
        if (editBeanList == null || editBeanList!!.isEmpty()) {
            return
        }
        for (bean in editBeanList!!) {
            bean.setSelect(false)
        }
        isSelectAll = false
        refresh()
    }

    /**
     * 执行删除
     */
    override fun excDelete() {
        // The flag is cleared even when nothing is deleted, and no refresh is called here.
        isSelectAll = false
        if (editBeanList != null && !editBeanList!!.isEmpty()) {
            val deleteList: MutableList<HEditNewBean> = ArrayList()
            for (bean in editBeanList!!) {
                if (bean.isSelect() && bean.isEnable()) {
                    deleteList.add(bean)
                }
            }
            // deleteAll is not called when no enabled bean is selected.
            if (deleteList.size == 0) {
                return
            }
            editListener?.deleteAll(deleteList)
        } else {
            return
        }
    }

    /**
     * 删除成功
     */
    override fun deleteSuccess() {
        if (editBeanList != null && !editBeanList!!.isEmpty()) {
            // Iterator removal avoids ConcurrentModificationException. It removes whatever enabled
            // bean is selected now, which may differ from the list sent to deleteAll.
            val iterator: MutableIterator<HEditNewBean> = editBeanList!!.iterator()
            while (iterator.hasNext()) {
                val bean = iterator.next()
                if (bean.isSelect() && bean.isEnable()) {
                    iterator.remove()
                }
            }
            // The refresh happens only after something may have been removed; an empty list
            // returns without one.
            refresh()
        } else {
            return
        }
    }

    /**
     * 选择的个数
     */
    override fun selectCount(): Int {
        var selectCount = 0
        if (editBeanList == null || editBeanList!!.isEmpty()) {
            return selectCount
        }
        for (bean in editBeanList!!) {
            // Only enabled beans count, so selected disabled beans set by selectAll are excluded.
            if (bean.isSelect() && bean.isEnable()) {
                selectCount++
            }
        }
        return selectCount
    }

    /**
     * 是否全选
     */
    override fun isSelectAll(): Boolean {
        var count = 0
        if (editBeanList == null || editBeanList!!.isEmpty()) {
            return false
        }
        for (bean in editBeanList!!) {
            if (bean.isEnable()) {
                count++
            }
        }
        // This is computed from the beans, not from the isSelectAll field. For example, with 3
        // enabled beans selected and 1 disabled bean, count is 3 and selectCount is 3, so the
        // result is true. With no enabled beans the result is false.
        return if (count == 0) false else count == selectCount()
    }


    /**
     * 刷新
     */
    fun refresh() {
        // Without a registered listener, this and every operation that calls it have no visible
        // effect.
        editListener?.refresh()
    }

    /**
     * 编辑监听，用来对编辑动作统一
     */
    interface IEditListener {
        fun refresh()

        /**
         * The list passed in is new, but its beans are the same objects as those in the backing
         * list.
         */
        fun deleteAll(selctBeanList: MutableList<HEditNewBean>?)  //删除
    }

    /**
     * 编辑列表item点击事件
     */
    interface IOnItemClick {
        fun onItemClick()
    }

    fun setEditListener(listener: IEditListener?) {
        this.editListener = listener
    }

    fun setOnItemClick(listener: IOnItemClick?) {
        this.onItemClick = listener
    }

    /**
     * Returns the stored mode flag, which showEdit and cancelEdit set.
     */
    fun isEdit() = isEdit

}
