/*
 * Periodically copies the ClingDeviceList singleton into two parallel lists, friendly names and
 * display strings, and reports them with the remaining seconds through GetDevicesBack. onFinish
 * reports the lists from the last tick with -1. The caller must assign callBack, mList and
 * displayList before starting, since every tick and the finish use them without null checks.
 */
package com.syvorix.upnp;

import android.os.CountDownTimer;

import com.syvorix.upnp.entity.ClingDevice;
import com.syvorix.upnp.entity.ClingDeviceList;

import java.util.Collection;
import java.util.List;

import org.fourthline.cling.model.meta.Device;

class DeviceListTimer extends CountDownTimer {
    
    protected DeviceListTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
    
    /**
     * These are package-visible fields that the creator fills in; the timer only clears and
     * refills the two lists, so it writes into lists the caller already owns.
     */
    AndroidUpnpMrg.GetDevicesBack callBack;
    List mList;
    List displayList;
    
    @Override
    public void onTick(long millisUntilFinished) {
        Collection<ClingDevice> list = ClingDeviceList.getInstance()
                .getClingDeviceList();
        if (list != null) {
            // mList and displayList are rebuilt each tick, and devices whose Device is null are skipped. When the
            // list is null, no callback fires that tick.
            mList.clear();
            displayList.clear();
            for (ClingDevice dev : list) {
                // 发现设备加入到集合
                Device device = dev.getDevice();
                if (device != null) {
                    mList.add(device.getDetails().getFriendlyName());
                    displayList.add(device.getDisplayString());
                }
            }
            
            // Seconds are truncated by integer division: 9500 ms left gives 9.
            callBack.getDevices(displayList, mList,
                    millisUntilFinished / 1000);
        }
    }
    
    @Override
    public void onFinish() {
        // If no tick ever saw a non-null device list, the lists are reported as the caller
        // supplied them.
        callBack.getDevices(displayList, mList, -1);
    }
    
}
