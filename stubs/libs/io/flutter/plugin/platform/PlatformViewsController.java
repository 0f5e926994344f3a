// Stand-in for the Flutter engine embedding (io.flutter, not served; the engine is not rebuilt): answers the "flutter/platform_views"
// channel. "create" {id, viewType, params} builds the view with the factory registered for viewType, its
// params decoded by the factory's codec, and adds it to the host container; "dispose" {id} disposes it.
package io.flutter.plugin.platform;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public class PlatformViewsController implements PlatformViewRegistry {

    private final Map<String, PlatformViewFactory> factories = new HashMap<>();
    private final Map<Integer, PlatformView> views = new HashMap<>();
    private final Context appContext;
    private Context context;
    private ViewGroup container;

    public PlatformViewsController(Context appContext, BinaryMessenger messenger) {
        this.appContext = appContext;
        new MethodChannel(messenger, "flutter/platform_views").setMethodCallHandler((call, result) -> {
            Map<?, ?> args = call.arguments();
            int id = ((Number) args.get("id")).intValue();
            if ("create".equals(call.method)) {
                PlatformViewFactory factory = factories.get((String) args.get("viewType"));
                if (factory == null) {
                    result.error("error", "Trying to create a platform view of unregistered type: " + args.get("viewType"), null);
                    return;
                }
                Object params = args.get("params");
                Object createArgs = params instanceof byte[]
                        ? factory.getCreateArgsCodec().decodeMessage(ByteBuffer.wrap((byte[]) params)) : null;
                PlatformView view = factory.create(context != null ? context : appContext, id, createArgs);
                // An id that is already in use silently replaces the earlier view here without
                // disposing it, whereas Flutter refuses to create a platform view whose id is
                // already created.
                views.put(id, view);
                attach(view);
                result.success(id);
            } else if ("dispose".equals(call.method)) {
                PlatformView view = views.remove(id);
                if (view != null) {
                    View v = view.getView();
                    if (v != null && v.getParent() instanceof ViewGroup) {
                        ((ViewGroup) v.getParent()).removeView(v);
                    }
                    view.dispose();
                }
                result.success(null);
            } else {
                // Calls such as "resize", "touch", "setDirection" and "clearFocus" get
                // notImplemented in this stub, unlike Flutter, which handles them; views also fill
                // the container here instead of taking the size sent with "create".
                result.notImplemented();
            }
        });
    }

    @Override
    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        if (factories.containsKey(viewTypeId)) {
            return false;
        }
        factories.put(viewTypeId, factory);
        return true;
    }

    /** The view the Flutter UI is drawn in; platform views are placed in it. */
    public void attach(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
        for (PlatformView view : views.values()) {
            attach(view);
        }
    }

    public void detach() {
        if (container != null) {
            for (PlatformView view : views.values()) {
                View v = view.getView();
                if (v != null && v.getParent() == container) {
                    container.removeView(v);
                }
            }
        }
        context = null;
        container = null;
    }

    public PlatformView getPlatformViewById(int id) {
        return views.get(id);
    }

    private void attach(PlatformView view) {
        View v = view.getView();
        if (container != null && v != null && v.getParent() == null) {
            container.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
