/*
 * Control callback for stop requests that logs the outcome and passes it to the owner's
 * StateChangeListener, if one is set, as true or false with the response text.
 */
package com.syvorix.upnp;

import android.util.Log;

import com.syvorix.upnp.control.callback.ControlCallback;
import com.syvorix.upnp.entity.IResponse;

class StopControlCallback implements ControlCallback {
    /**
     * Dereferenced on both paths without a check, so it must be assigned before either callback
     * runs.
     */
    AndroidUpnpMrg owner;
    
    @Override
    public void success(IResponse response) {
        Log.e(AndroidUpnpMrg.TAG, "stop success");
        if(owner.mStateListener != null) {
        	owner.mStateListener.onStateChange(true, response.toString());
        }
    }

    @Override
    public void fail(IResponse response) {
        Log.e(AndroidUpnpMrg.TAG, "stop fail");
        if(owner.mStateListener != null) {
        	owner.mStateListener.onStateChange(false, response.toString());
        }
    }
}
