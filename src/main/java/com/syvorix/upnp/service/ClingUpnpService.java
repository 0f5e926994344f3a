/*
 * An Android bound service that creates one cling UpnpServiceImpl in onCreate and shuts it down in
 * onDestroy, so the stack runs for the service's lifetime. Its binder returns the service object
 * itself, which gives callers in the same process direct access to the registry and the control
 * point.
 */
package com.syvorix.upnp.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import org.fourthline.cling.UpnpServiceImpl;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

/**
 * Runs the UPnP stack while something is bound to it.
 */
public class ClingUpnpService extends Service {

    private UpnpServiceImpl mUpnpService;
    private final LocalBinder mBinder = new LocalBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        // getRegistry and getControlPoint rely on this instance, so they can only be used after
        // onCreate.
        mUpnpService = new UpnpServiceImpl();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        // The stack is stopped before the service is torn down. Its registry and control point
        // must not be used after this.
        mUpnpService.shutdown();
        super.onDestroy();
    }

    public Registry getRegistry() {
        return mUpnpService.getRegistry();
    }

    public ControlPoint getControlPoint() {
        return mUpnpService.getControlPoint();
    }

    /**
     * This only works in the same process: the binder hands back the object directly, with no
     * remote interface in between.
     */
    public class LocalBinder extends Binder {
        public ClingUpnpService getService() {
            return ClingUpnpService.this;
        }
    }
}
