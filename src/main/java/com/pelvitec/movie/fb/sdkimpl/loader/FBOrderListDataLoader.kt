/*
 * Tells the order list which columns to show for each config key. Order IDs show only for keys
 * 90001 and 90002, and status shows for every key except 40002.
 */
package com.pelvitec.movie.fb.sdkimpl.loader

import com.dramenia.lib.client.OrderListDataLoader

class FBOrderListDataLoader: OrderListDataLoader {
    override fun showOrderId(typeCfKey: String): Boolean {
        return typeCfKey == "90001" || typeCfKey == "90002"
    }

    override fun showStatus(typeCfKey: String): Boolean {
        return typeCfKey != "40002"
    }

}
