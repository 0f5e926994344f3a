/*
 * Shows a bottom sheet with a wheel picker over the given bank entries. It keeps the chosen entry
 * in selectBankInfo and its name in the title and bankName. initView fills the wheel, then
 * defaults the choice to the first entry. Wheel changes update all three fields. OK hands the
 * entry to the listener and dismisses, while cancel only dismisses. initBankInfoListener must be
 * called before OK is tapped, because the listener is lateinit.
 */
package com.pelvitec.movie.dialog.view

import android.content.Context
import android.widget.TextView
import com.jess.arms.utils.DeviceUtils
import com.lxj.xpopup.core.BottomPopupView
import com.pelvitec.movie.commonres.widget.WheelView
import com.pelvitec.movie.commonservice.dialog.service.BankInfoListener
import com.pelvitec.movie.commonservice.pay.bean.BankInfop
import com.pelvitec.movie.dialog.R

class BankView(context: Context, bankInfop: List<BankInfop>) : BottomPopupView(context) {

    var mBankInfop: List<BankInfop> = bankInfop

    private lateinit var tvCancel: TextView
    private lateinit var tvTitle: TextView
    private lateinit var tvOk: TextView
    private lateinit var wvBank: WheelView

    var selectBankInfo: BankInfop? = null
    private lateinit var mBankInfoListener: BankInfoListener
    var bankName: String? = null

    override fun getImplLayoutId(): Int {
        return R.layout.m_bank
    }

    override fun init() {
        super.init()
        initFindViewById()
        initView()
    }

    fun initView() {
        // mBankInfop must be non-empty, because index 0 is read here and below for the default
        // title and selection.
        tvTitle.text = mBankInfop[0]?.bankName
        wvBank.setOffset(2)
        val screenWidth: Int = DeviceUtils.getScreenWidth(context).toInt()
        wvBank.setWidth(screenWidth)
        // onSelected keeps the title, bankName and selectBankInfo on the same entry. setText
        // supplies each row's label, using an empty string for a null item or name.
        wvBank.setOnWheelViewListener(object : WheelView.OnWheelViewListener<BankInfop>() {
            override fun onSelected(selectedIndex: Int, item: BankInfop?) {
                bankName = item?.bankName
                tvTitle.text = bankName
                selectBankInfo = item
            }

            override fun setText(item: BankInfop?): String {
                return item?.bankName ?: ""
            }
        })
        wvBank.setItems(mBankInfop)

        // The default is set after setItems, so tapping OK without moving the wheel returns the
        // first entry.
        selectBankInfo = mBankInfop[0]
        tvTitle.text = mBankInfop[0]?.bankName
        bankName = mBankInfop[0]?.bankName

        tvCancel.setOnClickListener {
            dismiss()
        }
        tvOk.setOnClickListener {
            // Once initView has run, selectBankInfo holds an entry from the list.
            mBankInfoListener.onSelect(selectBankInfo)
            dismiss()
        }
    }

    fun initBankInfoListener(bankInfoListener: BankInfoListener) {
        mBankInfoListener = bankInfoListener
    }

    private fun initFindViewById() {
        tvCancel = findViewById(R.id.tvCancel)
        tvTitle = findViewById(R.id.tvTitle)
        tvOk = findViewById(R.id.tvOk)
        wvBank = findViewById(R.id.wvBank)
    }
}
