/*
 * Wraps Cling-based UPnP casting behind a lazily created singleton that keeps only the application
 * context. When the UPnP service binds, the connection hands the service to the ClingManager
 * singleton, installs a new DeviceManager, attaches the browse listener and starts a device
 * search; on disconnect, the manager's service is cleared. playNew sends a media item through
 * ClingPlayControl and, on success, registers AVTransport and RenderingControl before notifying
 * the optional state listener. Transport-state broadcasts are turned into message codes and
 * handled by a Handler, which updates ClingPlayControl's current state on that handler's thread.
 */
package com.syvorix.upnp;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.syvorix.upnp.control.ClingPlayControl;
import com.syvorix.upnp.control.callback.ControlCallback;
import com.syvorix.upnp.entity.IResponse;
import com.syvorix.upnp.listener.BrowseRegistryListener;
import com.syvorix.upnp.service.ClingUpnpService;
import com.syvorix.upnp.service.manager.ClingManager;
import com.syvorix.upnp.service.manager.DeviceManager;
import com.syvorix.upnp.util.Utils;

import java.util.List;

/**
 * android upnp 管理器
 */
public class AndroidUpnpMrg {
    /**
     * Package-visible so the separate control callback classes log under the same tag.
     */
    static final String TAG = AndroidUpnpMrg.class.getSimpleName();
    
    /** 标准广播 广播 action*/
	public static final String PLAY_ACTION = "com.zane.androidupnp.action.playing";
	/**
	 * TransportStateBroadcastReceiver compares each of these action strings by equality and maps
	 * it to the matching *_ACTION_KEY message code below.
	 */
	public static final String PAUSE_ACTION = "com.zane.androidupnp.action.paused_playback";
	public static final String STOP_ACTION = "com.zane.androidupnp.action.stopped";
	public static final String TRANSITIONING_ACTION = "com.zane.androidupnp.action.transitioning";

    /**
     * Holds the application context rather than the caller's context, so the long-lived singleton
     * keeps no reference to a shorter-lived component.
     */
    private Context mContext;
    
    // state 改变监听
    StateChangeListener mStateListener;
    
    /**
     * Message codes for InnerHandler; they only need to differ from one another. ERROR_ACTION_KEY
     * is package-visible so PlayControlCallback can post it.
     */
    private static final int PLAY_ACTION_KEY = 161;
	private static final int PAUSE_ACTION_KEY = 162;
	private static final int STOP_ACTION_KEY = 163;
	private static final int TRANSITIONING_ACTION_KEY = 164;
	static final int ERROR_ACTION_KEY = 165;
	
	/**
	 * The no-argument Handler constructor binds to the Looper of the constructing thread, so the
	 * first getInstance call must come from a thread that has a Looper, or construction throws.
	 */
	Handler mHandler = new InnerHandler();
    
	// Cling库
	public ClingPlayControl mClingPlayControl = new ClingPlayControl();
    
    /**
     * One listener instance is reused and is added to the registry on each service connection.
     */
    private BrowseRegistryListener mBrowseRegistryListener = new BrowseRegistryListener();
    
    private ServiceConnection mUpnpServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
        	Log.e(TAG, "mUpnpServiceConnection onServiceConnected");
        	// This cast only holds for a binder returned by ClingUpnpService running in the same
        	// process.
        	ClingUpnpService.LocalBinder binder = (ClingUpnpService.LocalBinder) service;
        	ClingUpnpService beyondUpnpService = binder.getService();
        	
        	// The service and a fresh DeviceManager are set on the manager before the registry
        	// listener is added and the search starts, so the search runs against a fully wired
        	// manager.
        	ClingManager clingUpnpServiceManager = ClingManager.getInstance();
        	clingUpnpServiceManager.setUpnpService(beyondUpnpService);
        	clingUpnpServiceManager.setDeviceManager(new DeviceManager());
        	
        	clingUpnpServiceManager.getRegistry().addListener(mBrowseRegistryListener);
        	// Search device
        	clingUpnpServiceManager.searchDevices();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        	Log.e(TAG, "mUpnpServiceConnection onServiceDisconnected");
        	// Only the service reference is cleared; the DeviceManager set on connect stays in
        	// place.
        	ClingManager.getInstance().setUpnpService(null);
        }
    };
    
    /**
     * Set once, on the first getInstance call, and not replaced afterwards.
     */
    private static AndroidUpnpMrg INSTANCE;

	private AndroidUpnpMrg(Context context) {
		mContext = context.getApplicationContext();
	}
    
    /**
     * Lazily creates the single instance on first call, keeping the caller's application context.
     */
    public static AndroidUpnpMrg getInstance(Context context) {
    	// Later calls ignore their context argument and return the existing instance.
    	if (Utils.isNull(INSTANCE)) {
    		INSTANCE = new AndroidUpnpMrg(context);
    	}
    	return INSTANCE;
    }
    
    /**
     * 播放
     * @param url
     */
    public void playNew(String url, String title, String author, String album) {
        // On success the two service registrations run before the listener is told; on failure
        // ERROR_ACTION_KEY is posted first, and the handler only logs it.
        mClingPlayControl.playNew(url, title, author, album, new ControlCallback() {
            @Override
            public void success(IResponse response) {
                Log.e(TAG, "play success");
                // Registry with the AVTransport service
                ClingManager.getInstance().registerAVTransport(mContext);
                // Registry with the RenderingControl service
                ClingManager.getInstance().registerRenderingControl(mContext);
                
                // The listener is optional; it receives response.toString() as its message text.
                if(mStateListener != null) {
                	mStateListener.onStateChange(true, response.toString());
                }
            }

            @Override
            public void fail(IResponse response) {
                Log.e(TAG, "play fail");
                mHandler.sendEmptyMessage(ERROR_ACTION_KEY);
                
                if(mStateListener != null) {
                	mStateListener.onStateChange(false, response.toString());
                }
            }
        });
    }
    
	/** device state change listener */
	public interface StateChangeListener {
		/**
		 * @param isSuccess
		 * @param msg 文本信息
		 */
		public void onStateChange(boolean isSuccess, String msg);
	}
	
	/**
	 * Codes for play, pause and stop become current states 1, 2 and 3 in ClingPlayControl; the
	 * transitioning and error codes only log, and any other code is ignored.
	 */
	private final class InnerHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case PLAY_ACTION_KEY:
				Log.i(TAG,"Execute PLAY_ACTION");
				mClingPlayControl.setCurrentState(1);
				break;

			case PAUSE_ACTION_KEY:
				Log.i(TAG,"Execute PAUSE_ACTION");
				mClingPlayControl.setCurrentState(2);
				break;

			case STOP_ACTION_KEY:
				Log.i(TAG,"Execute STOP_ACTION");
				mClingPlayControl.setCurrentState(3);
				break;

			case TRANSITIONING_ACTION_KEY:
				Log.i(TAG,"Execute TRANSITIONING_ACTION");
				break;
			case ERROR_ACTION_KEY:
				Log.e(TAG,"Execute ERROR_ACTION");
				break;
			}
		}
	}
	
    /**
     * If getAction() returns null, every constant.equals(action) test is false, so the intent is
     * logged and nothing is posted.
     */
    private class TransportStateBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			Log.e(TAG, "Receive playback intent:" + action);
			if (PLAY_ACTION.equals(action)) {
				mHandler.sendEmptyMessage(PLAY_ACTION_KEY);
				// Only a play broadcast sets the Config relative-time callback flag, right after
				// its message is posted.
				Config.getInstance().setHasRelTimePosCallback(true);
			} else if (PAUSE_ACTION.equals(action)) {
				mHandler.sendEmptyMessage(PAUSE_ACTION_KEY);
			} else if (STOP_ACTION.equals(action)) {
				mHandler.sendEmptyMessage(STOP_ACTION_KEY);
			} else if (TRANSITIONING_ACTION.equals(action)) {
				mHandler.sendEmptyMessage(TRANSITIONING_ACTION_KEY);
			}
		}
    }
	
	/**
	 * DeviceListTimer calls this on every tick with the whole seconds left, then once with -1 when
	 * the countdown ends.
	 */
	public interface GetDevicesBack {
		/**
		 * @param displayList
		 * @param aList
		 * @param second 剩余秒数, -1: 结束
		 */
		void getDevices(List displayList, List aList, long second);
	}
    
    
}
