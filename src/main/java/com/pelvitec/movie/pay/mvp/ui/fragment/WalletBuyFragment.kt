/*
 * Reuses SVipBuyFragment under its own route, with getType returning 4.
 */
package com.pelvitec.movie.pay.mvp.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/pay/WalletBuyFragment")
class WalletBuyFragment : SVipBuyFragment() {
    override fun getType(): Int {
        return 4
    }
}
