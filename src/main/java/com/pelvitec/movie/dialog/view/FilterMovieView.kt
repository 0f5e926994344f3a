/*
 * A drop-down filter panel whose rows change with an integer status code: each code has one init,
 * one reset and one get method. init binds the views, fills the rows from the values
 * FilterDataManager saved for that status, and wires the buttons. Confirm reads the current
 * choices into a list, saves it back under the same status and passes it to the optional
 * FilterOnClickListener. Reset only moves the rows back to their first entry, and nothing is saved
 * or sent until confirm. Status 4 also shows a numeric amount field with minus and plus buttons.
 */
package com.pelvitec.movie.dialog.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.common.use.delayclick.HOnClickListener
import com.flyco.roundview.RoundFrameLayout
import com.flyco.roundview.RoundTextView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.pelvitec.movie.commonres.utils.FilterDataManager
import com.pelvitec.movie.commonres.utils.NumberUtils
import com.pelvitec.movie.commonres.widget.SelectView
import com.pelvitec.movie.commonsdk.RunEnv
import com.pelvitec.movie.commonservice.dialog.service.FilterOnClickListener
import com.pelvitec.movie.dialog.R

/**
 * The primary constructor leaves status at 0, so the popup builds the status-0 layout unless the
 * secondary constructor is used.
 */
class FilterMovieView(context: Context) : PartShadowPopupView(context) {

    private lateinit var tv_one: TextView
    private lateinit var sv_one: SelectView
    private lateinit var tv_two: TextView
    private lateinit var sv_two: SelectView
    private lateinit var tv_three: TextView
    private lateinit var sv_three: SelectView
    private lateinit var tv_money: TextView
    private lateinit var ll_money: LinearLayout
    private lateinit var rl_sub: RoundFrameLayout
    private lateinit var tv_value: EditText
    private lateinit var rl_add: RoundFrameLayout
    private lateinit var tv_reset: RoundTextView
    private lateinit var tv_confirm: RoundTextView
    private var filterOnClickListener: FilterOnClickListener? = null
    /**
     * Written by the constructor and setTime, but not read by any code in this class.
     */
    private var time: Int = 30
    /**
     * Selects which set of rows is built, reset and read. It must be set before init runs, because
     * init builds the layout from it.
     */
    private var status: Int = 0

    /**
     * Runs after the primary constructor, so both fields are in place before the popup's init
     * reads status.
     */
    constructor(context: Context, time: Int, status: Int) : this(context) {
        this.time = time
        this.status = status
    }

    override fun getImplLayoutId(): Int {
        return R.layout.m_filter_movie
    }

    /**
     * The order matters. The views must be bound before setStatus touches the lateinit fields, or
     * that access throws.
     */
    override fun init() {
        super.init()
        initFindViewById()
        setStatus(status)
        initListener()
    }

    fun initListener() {
        tv_reset.setOnClickListener {
            resetData(status)
        }
        // Results are saved and delivered before the panel closes.
        tv_confirm.setOnClickListener {
            getResultData(status)
            dismiss()
        }
    }

    /**
     * Each branch fills the rows for one status. Codes other than 0–4, 6 and 7 match no branch, so
     * the labels and rows keep their layout defaults.
     */
    fun setStatus(status: Int) {
        when (status) {
            0 -> { // 全部
                initAData()
            }
            1 -> { // 资源
                initRData()
            }
            2 -> { // 用户
                initUData()
            }
            3 -> { // 影视
                initMData()
            }
            4 -> { // 平台
                initPData()
                // The amount listeners are added only for status 4. Because this call comes after
                // initPData, the saved amount is written before the text watcher exists, so that
                // first write is not rewritten.
                initPListener()
            }
            6 -> { // 长期约(长租)
                initLongData()
            }
            7 -> { // 短期约(短租)
                initShortData()
            }
        }
    }

    fun resetData(status: Int) {
        when (status) {
            0 -> { // 全部
                resetAData()
            }
            1 -> { // 资源
                resetRData()
            }
            2 -> { // 用户
                resetUData()
            }
            3 -> { // 影视
                resetMData()
            }
            4 -> { // 平台
                resetPData()
            }
            6 -> { // 长期约(长租)
                resetLongData()
            }
            7 -> { // 短期约(短租)
                resetShortData()
            }
        }
    }

    private fun getResultData(status: Int) {
        when (status) {
            0 -> { // 全部
                getAData()
            }
            1 -> { // 资源
                getRData()
            }
            2 -> { // 用户
                getUData()
            }
            3 -> { // 影视
                getMData()
            }
            4 -> { // 平台
                getPData()
            }
            6 -> { // 长期约(长租)
                getLongData()
            }
            7 -> { // 短期约(短租)
                getShortData()
            }
        }
    }

    /**
     * 全部
     */
    private fun initAData() {
        // getDatas returns the saved selection for this status, one value per row in row order.
        // This branch reads indexes 0 to 2, so the list needs at least three entries.
        val manager = FilterDataManager
        val datas = manager.getDatas(0)
        tv_one.text = context.getString(R.string.dialog_type)
        tv_two.text = context.getString(R.string.dialog_city)
        tv_three.text = context.getString(R.string.dialog_sort)
        sv_one.setData(manager.getAStatus(), datas[0])
        sv_two.setData(manager.getACity(), datas[1])
        sv_three.setData(manager.getASorts(), datas[2])
        tv_money.visibility = View.GONE
        ll_money.visibility = View.GONE

        //是否显示地点
        tv_two.visibility = if (RunEnv.getInstance().showSameCity()) View.VISIBLE else View.GONE
        sv_two.visibility = if (RunEnv.getInstance().showSameCity()) View.VISIBLE else View.GONE
    }

    /**
     * Passes 0 in place of the saved value for each row. Nothing is saved here, so a reset
     * followed by closing without confirm keeps the old saved choices.
     */
    private fun resetAData() {
        val manager = FilterDataManager
        sv_one.setData(manager.getAStatus(), 0)
        sv_two.setData(manager.getACity(), 0)
        sv_three.setData(manager.getASorts(), 0)
    }

    /**
     * 资源
     */
    private fun initRData() {
        val manager = FilterDataManager
        val datas = manager.getDatas(1)
        tv_one.text = context.getString(R.string.dialog_type)
        tv_two.text = context.getString(R.string.dialog_city)
        tv_three.text = context.getString(R.string.dialog_sort)
        sv_one.setData(manager.getRStatus(), datas[0])
        sv_two.setData(manager.getRCity(), datas[1])
        sv_three.setData(manager.getRSorts(), datas[2])
        tv_money.visibility = View.GONE
        ll_money.visibility = View.GONE

        //是否显示地点
        tv_two.visibility = if (RunEnv.getInstance().showSameCity()) View.VISIBLE else View.GONE
        sv_two.visibility = if (RunEnv.getInstance().showSameCity()) View.VISIBLE else View.GONE
    }

    private fun resetRData() {
        val manager = FilterDataManager
        sv_one.setData(manager.getRStatus(), 0)
        sv_two.setData(manager.getRCity(), 0)
        sv_three.setData(manager.getRSorts(), 0)
    }

    /**
     * 用户
     */
    private fun initUData() {
        val manager = FilterDataManager
        val datas = manager.getDatas(2)
        tv_one.text = context.getString(R.string.dialog_type)
        tv_two.text = context.getString(R.string.dialog_city)
        sv_one.setData(manager.getUStatus(), datas[0])
        sv_two.setData(manager.getUCity(), datas[1])
        // This status has only two rows, so the third row and the amount area are hidden.
        sv_three.visibility = View.GONE
        tv_three.visibility = View.GONE
        tv_money.visibility = View.GONE
        ll_money.visibility = View.GONE

        //是否显示地点
        tv_two.visibility = if (RunEnv.getInstance().showSameCity()) View.VISIBLE else View.GONE
        sv_two.visibility = if (RunEnv.getInstance().showSameCity()) View.VISIBLE else View.GONE
    }

    private fun resetUData() {
        val manager = FilterDataManager
        sv_one.setData(manager.getUStatus(), 0)
        sv_two.setData(manager.getUCity(), 0)
    }

    /**
     * 影视
     */
    private fun initMData() {
        val manager = FilterDataManager
        val datas = manager.getDatas(3)
        tv_one.text = context.getString(R.string.dialog_type)
        // For this status the second row holds the sort options, not the city.
        tv_two.text = context.getString(R.string.dialog_sort)
        sv_one.setData(manager.getMStatus(), datas[0])
        sv_two.setData(manager.getMSort(), datas[1])
        sv_three.visibility = View.GONE
        tv_three.visibility = View.GONE
        tv_money.visibility = View.GONE
        ll_money.visibility = View.GONE
    }

    private fun resetMData() {
        val manager = FilterDataManager
        sv_one.setData(manager.getMStatus(), 0)
        sv_two.setData(manager.getMSort(), 0)
    }

    /**
     * 平台
     */
    private fun initPData() {
        val manager = FilterDataManager
        val datas = manager.getDatas(4)
        tv_one.text = context.getString(R.string.dialog_type)
        tv_two.text = context.getString(R.string.dialog_sort)
        sv_one.setData(manager.getPStatus(), datas[0])
        sv_two.setData(manager.getPSorts(), datas[1])
        // The amount is restored only when the saved list has a third entry. Otherwise the field
        // keeps its layout default.
        datas.getOrNull(2)?.let { setmMoney(it) }
        sv_three.visibility = View.GONE
        tv_three.visibility = View.GONE
    }

    /**
     * The amount field is not cleared here. A reset keeps the typed amount, and getPData still
     * sends it.
     */
    private fun resetPData() {
        val manager = FilterDataManager
        sv_one.setData(manager.getPStatus(), 0)
        sv_two.setData(manager.getPSorts(), 0)
    }

    /**
     * 长租
     */
    private fun initLongData() {
        val manager = FilterDataManager
        val datas = manager.getDatas(6)
        tv_one.text = context.getString(R.string.dialog_type)
        tv_two.text = context.getString(R.string.dialog_sort)
        tv_three.text = context.getString(R.string.dialog_price)
        sv_one.setData(manager.getLStatus(), datas[0])
        sv_two.setData(manager.getLSorts(), datas[1])
        sv_three.setData(manager.getLPrice(), datas[2])
        tv_money.visibility = View.GONE
        ll_money.visibility = View.GONE
    }

    private fun resetLongData() {
        val manager = FilterDataManager
        sv_one.setData(manager.getLStatus(), 0)
        sv_two.setData(manager.getLSorts(), 0)
        sv_three.setData(manager.getLPrice(), 0)
    }

    /**
     * 短租
     */
    private fun initShortData() {
        val manager = FilterDataManager
        val datas = manager.getDatas(7)
        // For this status the first row is sort and the second is price, so getShortData's local
        // names type and sort do not match what the rows hold.
        tv_one.text = context.getString(R.string.dialog_sort)
        tv_two.text = context.getString(R.string.dialog_price)
        sv_one.setData(manager.getSSorts(), datas[0])
        sv_two.setData(manager.getSPrice(), datas[1])
        sv_three.visibility = View.GONE
        tv_three.visibility = View.GONE
        tv_money.visibility = View.GONE
        ll_money.visibility = View.GONE
    }

    private fun resetShortData() {
        val manager = FilterDataManager
        sv_one.setData(manager.getSSorts(), 0)
        sv_two.setData(manager.getSPrice(), 0)
    }

    //Money
    fun initPListener() {
        rl_sub.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(v: View?) {
                // Decrementing stops at zero. From 0 the value would be -1, so nothing is written.
                val value = getValueMoney() - 1
                if (value >= 0) {
                    setmMoney(value)
                }
            }
        })
        rl_add.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(v: View?) {
                setmMoney(getValueMoney() + 1)
            }
        })
        tv_value.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // setText inside this method fires the watcher again. Each branch ends in a state that
            // makes no further change. Empty text becomes "0", which is one character long and is
            // left alone.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    setmMoney(0)
                    return
                }
                var input = s.toString()
                // Drops one leading zero for each pass. For example, "05" becomes "5". "007"
                // becomes "07" and then "7" on the next pass.
                if (input.length > 1 && input[0].toString() == "0") {
                    input = input.substring(1, input.length)
                    tv_value.setText(input)
                } else if (input.length > 6) {
                    tv_value.setText("99999")
                }
                // Moves the cursor to the end after a rewrite, because setText would otherwise
                // leave it at the start.
                tv_value.setSelection(tv_value.text.length)
            }
        })
    }

    /**
     * Also used by initPData to restore a saved amount. Once initPListener has run, every call
     * here goes through the text watcher.
     */
    fun setmMoney(value: Int) {
        tv_value.setText(value.toString())
    }

    /**
     * Parses the field with toInt. The watcher keeps the field from being empty, because it turns
     * empty text into "0".
     */
    private fun getValueMoney(): Int {
        val value = tv_value.text.toString()
        return value.toInt()
    }

    /**
     * 获取全部
     */
    private fun getAData() {
        val type = sv_one.getSelectData()
        // The list always has three entries, even when the city row is hidden. That keeps index 1
        // meaning city for initAData the next time it runs.
        val city = if (RunEnv.getInstance().showSameCity()) sv_two.getSelectData() else 0
        val sort = sv_three.getSelectData()
        val select = listOf(type, city, sort)
        // The saved list is exactly what initAData reads back as datas[0..2], so the order of
        // entries must match the row order.
        FilterDataManager.saveData(status, select)
        filterOnClickListener?.onFilterData(select)
    }

    /**
     * 获取资源
     */
    private fun getRData() {
        val type = sv_one.getSelectData()
        val city = if (RunEnv.getInstance().showSameCity()) sv_two.getSelectData() else 0
        val sort = sv_three.getSelectData()
        val select = listOf(type, city, sort)
        FilterDataManager.saveData(status, select)
        filterOnClickListener?.onFilterData(select)
    }

    /**
     * 获取用户
     */
    private fun getUData() {
        val type = sv_one.getSelectData()
        val city = if (RunEnv.getInstance().showSameCity()) sv_two.getSelectData() else 0
        // Two entries only, matching the two rows initUData reads back.
        val select = listOf(type, city)
        FilterDataManager.saveData(status, select)
        filterOnClickListener?.onFilterData(select)
    }

    /**
     * 获取影视
     */
    private fun getMData() {
        val type = sv_one.getSelectData()
        val sort = sv_two.getSelectData()
        val select = listOf(type, sort)
        FilterDataManager.saveData(status, select)
        filterOnClickListener?.onFilterData(select)
    }

    /**
     * 获取平台
     */
    private fun getPData() {
        val type = sv_one.getSelectData()
        val sort = sv_two.getSelectData()
        val value = tv_value.text.toString()
        // Converts the amount with NumberUtils rather than toInt. It is stored as the third entry,
        // which initPData restores through getOrNull(2).
        val valueInt = NumberUtils.getStrintToInt(value)
        val select = listOf(type, sort, valueInt)
        FilterDataManager.saveData(status, select)
        filterOnClickListener?.onFilterData(select)
    }


    /**
     * 获取长期约
     */
    private fun getLongData() {
        val type = sv_one.getSelectData()
        val sort = sv_two.getSelectData()
        val price = sv_three.getSelectData()
        // Index 2 is the price row, read back into sv_three by initLongData.
        val select = listOf(type, sort, price)
        FilterDataManager.saveData(status, select)
        filterOnClickListener?.onFilterData(select)
    }

    /**
     * 获取短期约
     */
    private fun getShortData() {
        val type = sv_one.getSelectData()
        val sort = sv_two.getSelectData()
        val select = listOf(type, sort)
        FilterDataManager.saveData(status, select)
        filterOnClickListener?.onFilterData(select)
    }

    /**
     * 设置点击
     */
    fun setFilterClickListener(filterOnClickListener: FilterOnClickListener) {
        this.filterOnClickListener = filterOnClickListener
    }

    fun setTime(time: Int) {
        this.time = time
    }

    /**
     * Binds every field, including the amount controls that some statuses hide, so any status
     * branch can use any field after init.
     */
    private fun initFindViewById() {

        tv_one = findViewById<TextView>(R.id.tv_one)
        sv_one = findViewById<SelectView>(R.id.sv_one)
        tv_two = findViewById<TextView>(R.id.tv_two)
        sv_two = findViewById<SelectView>(R.id.sv_two)
        tv_three = findViewById<TextView>(R.id.tv_three)
        sv_three = findViewById<SelectView>(R.id.sv_three)
        tv_money = findViewById<TextView>(R.id.tv_money)
        ll_money = findViewById<LinearLayout>(R.id.ll_money)
        rl_sub = findViewById<RoundFrameLayout>(R.id.rl_sub)
        tv_value = findViewById<EditText>(R.id.tv_value)
        rl_add = findViewById<RoundFrameLayout>(R.id.rl_add)
        tv_reset = findViewById<RoundTextView>(R.id.tv_reset)
        tv_confirm = findViewById<RoundTextView>(R.id.tv_confirm)
    }

    companion object
}
