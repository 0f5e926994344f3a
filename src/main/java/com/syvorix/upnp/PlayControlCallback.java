/*
 * Control callback for play requests. Success is only logged; failure also posts ERROR_ACTION_KEY
 * to the owner's handler, so owner must be set before a failure arrives.
 */
package com.syvorix.upnp;

import android.util.Log;

import com.syvorix.upnp.control.callback.ControlCallback;
import com.syvorix.upnp.entity.IResponse;

class PlayControlCallback implements ControlCallback {
	AndroidUpnpMrg owner;
	
    @Override
    public void success(IResponse response) {
        Log.e(AndroidUpnpMrg.TAG, "play success");
    }

    @Override
    public void fail(IResponse response) {
        Log.e(AndroidUpnpMrg.TAG, "play fail");
        owner.mHandler.sendEmptyMessage(AndroidUpnpMrg.ERROR_ACTION_KEY);
    }
}
