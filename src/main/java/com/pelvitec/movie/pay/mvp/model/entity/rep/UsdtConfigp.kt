/*
 * Holds the USDT deposit configuration as a Parcelable whose parcel carries only the constructor
 * properties. The real* getters divide the amount fields by 100 and return the payment time
 * unchanged.
 */
package com.pelvitec.movie.pay.mvp.model.entity.rep

import android.os.Parcelable
import com.pelvitec.movie.commonservice.user.bean.DepositHelp
import kotlinx.parcelize.Parcelize

/**
 * USDT支付配置信息
 * */
@Parcelize
class UsdtConfigp(
    var isSwitch: Int, //USDT开关
    var perCardinalNumber: Int,//单笔基准数（充值金额须是此数字的整数倍，正整数数字）
    var perFrequency: Int, //在此统计时间内允许操作次数（正整数数字）
    var perMaxAmount: Int, //在此统计时间内允许充值最大总金额（正整数数字）
    var perMinAmount: Int, //代表期望客户在此项分类下每笔充值资金的最小值（正整数数字）
    var perTaxRate: Float, //手续费
    var perTotalAmount: Int, //多少时间内可充值多少金额n=？次数；k=？时间；m=？金额
    var payTime: Long, //支付时限（正整数数字，单位为秒）
    var helpDoc: DepositHelp, //存款帮助
) : Parcelable {
    val realMaxAmount: Int
        get() {//最大金额除以100
            // Truncating division, so 99950 gives 999 and a limit under 100 gives 0.
            return perMaxAmount / 100
        }
    val realMinAmount: Int
        get() {//最小金额除以100
            return perMinAmount / 100
        }

    val realCardinalNumber: Int
        get() {//单笔基准数除以100
            return perCardinalNumber / 100
        }

    val realPayTime: Long
        get() {//支付时限（正整数数字，单位为秒）
            return payTime
        }
}
