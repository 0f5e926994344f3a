/*
 * Backs a screen with two three-column grids of plate columns: the upper list holds the columns
 * shown on the main page, and the lower list holds extra columns that can be added. Taps move
 * items between the two lists while edit mode is on. Outside edit mode, taps post EventBus events
 * that select or open a column. Leaving edit mode persists both lists through PlateColumnManager
 * and broadcasts the upper list under "refresh_main_channel". The reset action either strips
 * personality columns or restores both lists from PlateColumnManager's defaults.
 */
package com.pelvitec.movie.home.mvp.presenter

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.commondata.entity.PagerData
import com.pelvitec.movie.commondata.entity.PlateColumnManager
import com.pelvitec.movie.commondata.entity.rep.PlateColumn
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.home.R
import com.pelvitec.movie.home.mvp.contract.PersonalChannelContract
import com.pelvitec.movie.home.mvp.ui.adapter.ChannelAdapter
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

@FragmentScope
class PersonalChannelPresenter (model: PersonalChannelContract.Model, rootView: PersonalChannelContract.View) :
        HLWBasePresenter<PersonalChannelContract.Model, PersonalChannelContract.View>(model, rootView) {

    /**
     * Set only in init and used by setResetData, so setResetData must not run before init, or the
     * lateinit access throws.
     */
    private lateinit var mPopupWindowService: PopupWindowService

    /**
     * 编辑状态
     */
    private var isEdit = false

    /**
     * Shared by both click listeners and holds the last tapped item. It is not cleared afterwards,
     * so it means nothing between taps.
     */
    private var plateColumn: PlateColumn? = null

    /**
     * 可修改栏目管理adapter
     */
    private val channelAdapter : ChannelAdapter by lazy {
        ChannelAdapter()
    }

    /**
     * 更多栏目adapter
     */
    private val channelMoreAdapter : ChannelAdapter by lazy {
        ChannelAdapter()
    }

    /**
     * Resolves the popup service through its route before building the grids. The cast fails if
     * that route yields some other type.
     */
    override fun init(dataBundle: Bundle?) {
        super.init(dataBundle)
        mPopupWindowService= ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService") as PopupWindowService
        initRecyclerView()
    }

    fun initRecyclerView() {
        // Type 1 marks the upper adapter and type 2 the lower one; ChannelAdapter decides what
        // each type changes.
        channelAdapter.setType(1)
        channelMoreAdapter.setType(2)
        val gridLayoutManagerType = GridLayoutManager(mRootView.hActivity,3)
        val gridLayoutMoreManagerType = GridLayoutManager(mRootView.hActivity,3)

        mRootView.channelView.layoutManager = gridLayoutManagerType
        mRootView.channelMoreView.layoutManager = gridLayoutMoreManagerType

        mRootView.channelView.adapter = channelAdapter
        mRootView.channelMoreView.adapter = channelMoreAdapter

        channelAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.rl_layout){
                plateColumn = channelAdapter.data[position] as PlateColumn
                if (channelAdapter.isEdit()){
                    // In edit mode only columns with isPersonalityFlag set may leave the upper
                    // list, so taps on any other column are ignored.
                    if (plateColumn !=null&&!plateColumn!!.isPersonalityFlag){
                        return@setOnItemChildClickListener
                    }
                    channelAdapter.data.removeAt(position)
                    channelAdapter.notifyDataSetChanged()
                    if (plateColumn!=null){
                        channelMoreAdapter.data.add(plateColumn!!)
                        channelMoreAdapter.notifyDataSetChanged()
                    }
                }else{
                    // Outside edit mode a tap selects a column: the screen closes and the column's
                    // plateName is posted for the main page to switch to.
                    mRootView.killMyself()
                    EventBus.getDefault().post(plateColumn?.plateName,"refresh_index_channel")
                }
            }
        }

        channelMoreAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.rl_layout){
                // Lower-list items move up in edit mode whatever their personality flag. The move
                // only changes adapter data; nothing is saved until setEdit leaves edit mode.
                if (channelMoreAdapter.isEdit()){
                    plateColumn = channelMoreAdapter.data[position] as PlateColumn
                    channelMoreAdapter.data.removeAt(position)
                    channelMoreAdapter.notifyDataSetChanged()
                    if (plateColumn!=null){
                        channelAdapter.data.add(plateColumn!!)
                        channelAdapter.notifyDataSetChanged()
                    }
                }else{
                    plateColumn = channelMoreAdapter.data[position] as PlateColumn
                    val bundle = Bundle()
                    bundle.putParcelable("args_column_item", plateColumn)
                    bundle.putBoolean("is_activity", true)
                    // plateType chooses the fragment route: 3 gives ColumnFragment and 4 gives
                    // ColumnUpFragment. Any other type, or a null column, gives
                    // ColumnFlowFragment. The same bundle carries the column and is_activity=true.
                    val pagerData =
                               if (plateColumn!=null&& plateColumn!!.plateType ==3){
                                   PagerData("/home/ColumnFragment", bundle)
                               }else if (plateColumn!=null&& plateColumn!!.plateType ==4){
                                   PagerData("/home/ColumnUpFragment", bundle)
                               }else{
                                   PagerData("/home/ColumnFlowFragment", bundle)
                               }

                    EventBus.getDefault().post(pagerData, "into_activity")
                }
            }
        }

        // Loads the lists that were last stored, so edits survive reopening the screen.
        channelAdapter.setNewData(subData)
        channelMoreAdapter.setNewData(addData)
    }

    /**
     * The getter fetches from PlateColumnManager on every access and falls back to a new empty
     * list when the fetch returns null.
     */
    val subData: java.util.ArrayList<PlateColumn>
        get() = PlateColumnManager.fetchPlateColumnInfo()?: arrayListOf()

    val addData: MutableList<PlateColumn>
        get() = PlateColumnManager.fetchMorePlateColumnInfo()?: arrayListOf()

    fun setResetData() {
        // In edit mode the reset button strips personality columns at once. Otherwise it asks for
        // confirmation before restoring the defaults; cancel does nothing.
        if (isEdit){
            refreshResetData()
        }else{
            mPopupWindowService.centerPopupConfirm(mRootView.hActivity,
                    mRootView.hActivity.getString(R.string.home_sys_default),
                    mRootView.hActivity.getString(R.string.home_sort_tips),
                    mRootView.hActivity.getString(R.string.dialog_cancel),
                    { _ ->

                    },
                    mRootView.hActivity.getString(R.string.dialog_sure),
                    { _ ->
                        refreshRevertData()
                        // refreshRevertData has already saved and shown the defaults; this event
                        // tells other subscribers that a reset happened.
                        EventBus.getDefault().post(true,"refresh_main_reset_channel")
                    }
            )
        }

    }
    /**
     * 手动切换编辑状态
     */
    fun setEdit(){
        // Each call flips the mode. Only the edit→normal transition saves, so changes made during
        // editing persist only when the user taps finish.
        isEdit = !isEdit
        if (isEdit){
            mRootView.setEditText(mRootView.hActivity.getString(R.string.dialog_finish))
            mRootView.setResetText(mRootView.hActivity.getString(R.string.home_one_click_remove))
        }else{
            mRootView.setEditText(mRootView.hActivity.getString(R.string.common_edit))
            mRootView.setResetText(mRootView.hActivity.getString(R.string.home_sys_default))
            refreshPlateData()
            refreshMorePlateData()
        }
        // Both adapters receive the new status before the full redraw, so their items render in
        // the matching mode.
        channelAdapter.setStatus(isEdit)
        channelMoreAdapter.setStatus(isEdit)
        channelAdapter.notifyDataSetChanged()
        channelMoreAdapter.notifyDataSetChanged()
    }

    /**
     * 保存可修改栏目管理数据
     */
     fun refreshPlateData(){
        // The cast assumes the adapter's list is an ArrayList. The same instance is posted and
        // then saved, so subscribers see later in-place edits.
        val plateColumns = channelAdapter.data as ArrayList<PlateColumn>
        EventBus.getDefault().post(plateColumns, "refresh_main_channel")
        PlateColumnManager.savePlateColumnInfo(plateColumns)
    }

    /**
     * 保存更多栏目数据
     */
     fun refreshMorePlateData(){
        val plateColumns = channelMoreAdapter.data as ArrayList<PlateColumn>
        PlateColumnManager.saveMorePlateColumnInfo(plateColumns)
    }

    /**
     * 恢复默认数据
     */
    fun refreshRevertData(){
        // Each default list is saved before it is shown, so storage and display match even if
        // editing never ends.
        val plateColumns =PlateColumnManager.fetchDefaultPlateColumn()
        PlateColumnManager.savePlateColumnInfo(plateColumns)
        channelAdapter.setNewData(plateColumns)
        val morePlateColumns =PlateColumnManager.fetchMoreDefaultPlateColumnInfo()
        PlateColumnManager.saveMorePlateColumnInfo(morePlateColumns)
        channelMoreAdapter.setNewData(morePlateColumns)
    }

    /**
     * 清除个性模块
     */
    fun refreshResetData(){
        // Works on the adapter's own list in place. For example, the list [A(personal), B,
        // C(personal)] becomes [B], and A then C are appended to the lower list in their original
        // order. The result is saved only when setEdit leaves edit mode.
        val plateColumns = channelAdapter.data as ArrayList<PlateColumn>
        val tempColumn = ArrayList<PlateColumn>()
        val iterator = plateColumns.iterator()
        while (iterator.hasNext()){
            val next = iterator.next()
            if (next.isPersonalityFlag){
                tempColumn.add(next)
                iterator.remove()
            }
        }

        channelAdapter.setNewData(plateColumns)
        channelMoreAdapter.addData(tempColumn)
    }

    /**
     * 更多频道添加到首页
     */
    @Subscriber(tag = "refresh_main_add_channel")
    fun addChannel(plateColumn: PlateColumn){
        // Handles columns added from elsewhere. It saves the appended column and broadcasts the
        // new upper list at once, without waiting for edit mode to end.
        val plateColumns = channelAdapter.data as ArrayList<PlateColumn>
        plateColumns.add(plateColumn)
        channelAdapter.setNewData(plateColumns)
        PlateColumnManager.addPlateColumnInfo(plateColumn)
        EventBus.getDefault().post(plateColumns, "refresh_main_channel")

        val morePlateColumns= channelMoreAdapter.data as ArrayList<PlateColumn>
        // remove() uses PlateColumn equality and drops only the first match. If no item is equal,
        // the lower list is left unchanged.
        morePlateColumns.remove(plateColumn)
        channelMoreAdapter.setNewData(morePlateColumns)
        PlateColumnManager.removeMorePlateColumnInfo(plateColumn)
    }
}
