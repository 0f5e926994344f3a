/*
 * Prints each device addition or removal to standard output, with the device's friendly name and
 * the local time formatted as yyyy-MM-dd HH:mm:ss.
 */
package com.syvorix.upnp;

import com.syvorix.upnp.entity.ClingDevice;
import com.syvorix.upnp.entity.IDevice;
import com.syvorix.upnp.listener.DeviceListChangedListener;

import java.text.SimpleDateFormat;

/**
 * 设备监听日志
 *
 */
class DeviceLogListener implements DeviceListChangedListener {
	@Override
	public void onDeviceAdded(IDevice device) {
		// Assumes every IDevice passed in is a ClingDevice with a non-null Device; otherwise the
		// cast or the dereference throws.
		String name = ((ClingDevice)device).getDevice().getDetails().getFriendlyName();
		long cruTime = System.currentTimeMillis();
		// A new formatter per call means no SimpleDateFormat instance is shared between callback
		// threads.
		String getTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cruTime);
		System.out.println("-----> 设备监听  发现设备--》" + name + " 时间->" + getTime);
	}

	@Override
	public void onDeviceRemoved(IDevice device) {
		String name = ((ClingDevice)device).getDevice().getDetails().getFriendlyName();
		long cruTime = System.currentTimeMillis();
		String getTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cruTime);
		System.out.println("-----> 设备监听  去除设备--》" + name + " 时间->" + getTime);
	}
}
