/*
 * Fills each item_cling_device row from a ClingDevice: it shows the UPnP friendly name, adds a
 * not-supported suffix when the protocol check fails, and shows a tick icon for the selected
 * device.
 */
package com.pelvitec.movie.player.mvp.ui.adapter

import com.syvorix.upnp.entity.ClingDevice
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.player.R

class ClingDeviceAdapter : HLWBaseAdapter<ClingDevice, HLWBaseViewHolder>(R.layout.item_cling_device){
    override fun convert(holder: HLWBaseViewHolder?, data: ClingDevice?) {
        super.convert(holder, data)
        var deviceName = data?.device?.details?.friendlyName ?: "UnKnow"
        // Only an explicit false adds the suffix, so a null item shows the fallback name with no
        // suffix.
        if (data?.isProtocolSupport == false) {
            deviceName += "(${mContext.getString(R.string.player_device_not_support)})"
            holder?.setText(R.id.tvDeviceName, deviceName)
        }else{
            holder?.setText(R.id.tvDeviceName, deviceName)
        }

        if (data?.isSelected == true){
            //显示被选中
            holder?.setImageUrl(R.id.ivDeviceSelected, R.mipmap.common_ic_sel)
        }else {
            holder?.setImageUrl(R.id.ivDeviceSelected, 0)
        }
    }
}
