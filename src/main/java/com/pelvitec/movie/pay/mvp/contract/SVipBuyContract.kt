/*
 * Defines the View side of the VIP and SVIP purchase screen; its Model adds nothing to IModel. The
 * presenter switches between wallet and VIP views, fills in prices, lists and marquees, and reads
 * the order type back through getType. It also reports the payment outcome through these
 * callbacks.
 */
package com.pelvitec.movie.pay.mvp.contract

import com.pelvitec.movie.pay.mvp.model.entity.rep.WalletPayNewp
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.pelvitec.movie.commonservice.pay.bean.rep.PayResultp
import com.pelvitec.movie.commonservice.pay.bean.rep.VIPListInfop

import java.util.ArrayList

interface SVipBuyContract {
    interface Model : IModel

    /**
     * getType is the only method here that returns a value, letting the presenter pull the order
     * type from the view.
     */
    interface View : IView {
        fun showWalletView()
        fun showVipView()
        //设置充值活动列表
        fun setWalletPayList(walletPayList: List<WalletPayNewp>)

        /**
         * 设置默认VIP价格
         * @param price 价格
         * @param payId 充值id
         * @param buyName 购买名称
         */
        fun setDefualtInfo(price: Int, payId: Int, buyName: String)


        /**
         * 重置VIP价格
         */
        fun setDefualtPrice(
            price: Int,
            firstCharge: Int,
            hasFirstPay: Boolean,
            isVipAndHalfYearSvip: Boolean = false
        )


        /**
         *设置SVIP文案
         * */
        fun setSVIPText(text: String)

        /**
         * 返回订单类型
         */
        fun getType(): Int
        /**
         * Failure carries no payload, while success goes through paySuccess and other payment
         * types go through otherPay with a PayResultp.
         */
        fun payFailure()

        /**
         * 刷新钱包金额
         */
        fun refreshWalletBalance()
        fun showBack(isActivity: Boolean)
        /**
         * Pairs with hiddenVipMarquee; the wallet marquee, by contrast, takes no names.
         */
        fun showVipMarquee(vipLeftScrollPersons: MutableList<String>)
        fun hiddenVipMarquee()
        fun showWalletMarquee()
        /**
         * info may be null, so the view must handle missing VIP data.
         */
        fun setVipData(info: VIPListInfop?)

        /**
         * 充值成功
         */
        fun paySuccess()

        /**
         * 最少充值金额
         */
        fun setMiniMoney(miniMoney: Int)

        /**
         * 展示付款结果对话框
         */
        fun showResultDialog()

        /**
         * 控制按钮是否可用
         * @param isEnable Boolean
         */
        fun setEnableBtn(isEnable: Boolean)

        /**
         * 设置标题
         */
        fun setTitle()

        /**
         * 其他支付类型
         */
        fun otherPay(result: PayResultp)

    }
}
