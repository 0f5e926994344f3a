/*
 * Shows a centered popup with rows that open the income/expense record screen or the order history
 * screen, plus an optional ee_wallet recharge row. init first looks up the views, then initView
 * wires the click handlers and applies showEEWallet. Every click handler dismisses the popup.
 */
package com.pelvitec.movie.dialog.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.dialog.R

class RecordListView(context: Context) : CenterPopupView(context) {

    /**ee支付*/
    var eepayOnClickListener: OnClickListener? = null

    private lateinit var fl_layout: FrameLayout
    private lateinit var ll_recharge_ee_wallet: LinearLayout// ee_wallet充值
    private lateinit var tv_recharge_order: TextView
    private lateinit var tv_recharge_record: TextView
    private lateinit var view_recharge_ee_wallet_line: View// ee_wallet充值分割线View

    /**显示ee_wallet充值*/
    var showEEWallet: Boolean = false

    override fun getImplLayoutId(): Int {
        return R.layout.m_record_list_view
    }

    /**
     * Allows the popup to be as wide as the window.
     */
    override fun getMaxWidth(): Int {
        return XPopupUtils.getWindowWidth(context)
    }


    override fun init() {
        super.init()
        initFindViewById()
        initView()
    }

    fun initView() {
        // 收支记录
        tv_recharge_record.setOnClickListener {
            dismiss()
            StartActivityUtils.payChargeRecord()
        }

        // 历史订单
        tv_recharge_order.setOnClickListener {
            dismiss()
            StartActivityUtils.JCOrder()
        }

        // ee_wallet充值
        ll_recharge_ee_wallet.setOnClickListener {
            eepayOnClickListener?.onClick(it)
            dismiss()
        }

        // Tapping fl_layout also dismisses the popup.
        fl_layout.setOnClickListener {
            dismiss()
        }

        // 显示ee_wallet充值
        view_recharge_ee_wallet_line.visibility = if (showEEWallet) View.VISIBLE else View.GONE
        ll_recharge_ee_wallet.visibility = if (showEEWallet) View.VISIBLE else View.GONE
    }

    /**
     * Must run before initView, since reading an unassigned lateinit field throws.
     */
    private fun initFindViewById() {
        fl_layout = findViewById(R.id.fl_layout)
        ll_recharge_ee_wallet = findViewById(R.id.ll_recharge_ee_wallet)
        tv_recharge_order = findViewById(R.id.tv_recharge_order)
        tv_recharge_record = findViewById(R.id.tv_recharge_record)
        view_recharge_ee_wallet_line = findViewById(R.id.view_recharge_ee_wallet_line)
    }
}
