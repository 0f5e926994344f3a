/*
 * Control callback for pause requests that only logs success or failure under the manager's shared
 * tag, changing no state and notifying no listener.
 */
package com.syvorix.upnp;

import android.util.Log;

import com.syvorix.upnp.control.callback.ControlCallback;
import com.syvorix.upnp.entity.IResponse;

class PauseControlCallback implements ControlCallback {
    
    @Override
    public void success(IResponse response) {
        Log.e(AndroidUpnpMrg.TAG, "pause success");
    }

    @Override
    public void fail(IResponse response) {
        Log.e(AndroidUpnpMrg.TAG, "pause fail");
    }
}
