/*
 * Holds a deposit payment configuration that @Parcelize writes to a Parcel using only its
 * constructor properties, so the derived getters are recomputed after unparcelling. The getters
 * divide the amount fields by 100, and showPerTaxRate formats the fee rate for display.
 */
package com.pelvitec.movie.pay.mvp.model.entity.rep

import android.os.Parcelable
import com.pelvitec.movie.commonservice.user.bean.DepositHelp
import kotlinx.parcelize.Parcelize

/*支付配置信息*/
@Parcelize
class PayConfig(
    var currencyCode: String, //货币
    var helpDoc: DepositHelp, //存款帮助
    var payTime: Long, //支付时限（正整数数字，单位为秒）
    var perCardinalNumber: Int,//单笔基准数（充值金额须是此数字的整数倍，正整数数字）
    var perFrequency: Int, //在此统计时间内允许操作次数（正整数数字）
    var perMaxAmount: Int, //在此统计时间内允许充值最大总金额（正整数数字）
    var perMinAmount: Int, //代表期望客户在此项分类下每笔充值资金的最小值（正整数数字）
    var perTaxRate: Float, //手续费
    var perTotalAmount: Int //多少时间内可充值多少金额n=？次数；k=？时间；m=？金额
) : Parcelable {
    val realPayTime: Long
        get() {//支付时限（正整数数字，单位为秒）
            return payTime
        }

    val perCardinalNumberDollar: Int
        get() {//单笔基准数（充值金额须是此数字的整数倍，正整数数字，单位为元）
            // Integer division truncates, so 1050 gives 10 and any value below 100 gives 0.
            return perCardinalNumber / 100
        }

    fun showPerTaxRate(): String {
        // Zero and negative rates both show as "0". Other rates use Float.toString, so 0.5f gives
        // "0.5" and 1f gives "1.0".
        return if (perTaxRate <= 0.0f) {
            "0";
        } else {
            perTaxRate.toString()
        }
    }

    val perMinAmountDollar: Int
        get() {//代表期望客户在此项分类下每笔充值资金的最小值（正整数数字，单位为元）
            return perMinAmount / 100
        }

    val perMaxAmountDollar: Int//在此统计时间内允许充值最大总金额（正整数数字，单位为元）
        get() {
            return perMaxAmount / 100
        }

}
