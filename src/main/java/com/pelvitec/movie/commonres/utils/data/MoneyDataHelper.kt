package com.pelvitec.movie.commonres.utils.data

import com.pelvitec.movie.commonservice.wallet.bean.FindMyWalletp
import com.pelvitec.movie.commonservice.wallet.bean.Walletp
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The user's wallet as last fetched: balance and unused income are in cents; the texts show
 * them in whole units with two decimals.
 */
object MoneyDataHelper {

    private const val KEY_WALLET = "wallet_info"
    private const val KEY_FIND_MY_WALLET = "find_my_wallet_info"
    private const val KEY_EE_PAY_BALANCE = "ee_pay_balance"
    private const val KEY_MONEY = "money_info"

    /** The cached wallet; an empty one before any was fetched. */
    @get:JvmName("findMyWalletInfoValue")
    val findMyWalletInfo: FindMyWalletp
        get() = DataStore.get<FindMyWalletp>(KEY_FIND_MY_WALLET, FindMyWalletp::class.java) ?: FindMyWalletp()

    @JvmStatic
    fun getFindMyWalletInfo(): FindMyWalletp = findMyWalletInfo

    @JvmStatic
    fun saveFindMyWalletInfo(wallet: FindMyWalletp?) = DataStore.put(KEY_FIND_MY_WALLET, wallet)

    @JvmStatic
    fun saveWalletInfo(wallet: Walletp?) = DataStore.put(KEY_WALLET, wallet)

    /** Balance of the external e-pay wallet. */
    @JvmStatic
    fun putEEPayBalance(balance: Double) = DataStore.put(KEY_EE_PAY_BALANCE, balance)

    /** Wallet amount (cents) that came with the VIP goods. */
    @JvmStatic
    fun saveMoneyInfo(wallet: Number) = DataStore.put(KEY_MONEY, wallet.toLong())

    /** Balance in whole units. */
    @JvmStatic
    fun getRealBalance(): Double = toUnits(findMyWalletInfo.balance.toLong())

    @JvmStatic
    fun getTwoDecimalBalance(): String = twoDecimals(findMyWalletInfo.balance.toLong())

    @JvmStatic
    fun getTwoDecimalUnUseMoney(): String = twoDecimals(findMyWalletInfo.unusedIncome.toLong())

    private fun toUnits(cents: Long): Double = cents / 100.0

    /** 12345 cents give "123.45". */
    fun twoDecimals(cents: Long): String =
        BigDecimal(cents).divide(BigDecimal(100), 2, RoundingMode.DOWN).toPlainString()
}
