/*
 * Control callback for seek requests that only logs success or failure under the manager's shared
 * tag, changing no state and notifying no listener.
 */
package com.syvorix.upnp;

import android.util.Log;

import com.syvorix.upnp.control.callback.ControlCallback;
import com.syvorix.upnp.entity.IResponse;

class SeekControlCallback implements ControlCallback {
    
    @Override
    public void success(IResponse response) {
        Log.e(AndroidUpnpMrg.TAG, "seek success");
    }

    @Override
    public void fail(IResponse response) {
        Log.e(AndroidUpnpMrg.TAG, "seek fail");
    }
}
