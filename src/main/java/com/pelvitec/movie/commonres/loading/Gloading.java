/*
 * Puts a state view over a screen's content, or over one view, and takes it away again. Gloading
 * picks the Adapter that builds the views. wrap returns a Holder bound to a container, and the
 * Holder's show methods ask the Adapter for the view of each state. One status view at a time is
 * kept in the container and is reused or replaced as the state changes.
 */
package com.pelvitec.movie.commonres.loading;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows a state view (loading, empty, failed, no network, download offer) over a screen or over
 * one view, and takes it away again. The looks come from an {@link Adapter}: the app's default one
 * ({@link #initDefault}) or one given to {@link #from}.
 */
public class Gloading {

    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOAD_SUCCESS = 2;
    public static final int STATUS_LOAD_FAILED = 3;
    public static final int STATUS_EMPTY_DATA = 4;
    public static final int STATUS_NO_NETWORK = 5;
    public static final int STATUS_GO_DOWNLOAD = 6;

    /**
     * Shared instance returned by getDefault; initDefault replaces it.
     */
    private static Gloading sDefault;
    private final Adapter adapter;

    /** Builds the view of a state; convertView is the view built for the previous state. */
    public interface Adapter {
        View getView(Holder holder, View convertView, int status);
    }

    private Gloading(Adapter adapter) {
        this.adapter = adapter;
    }

    public static Gloading from(Adapter adapter) {
        return new Gloading(adapter);
    }

    public static Gloading getDefault() {
        // Built on first use with GlobalViewAdapter if initDefault hasn't run. Holders made
        // earlier keep the adapter they were built with.
        if (sDefault == null) {
            sDefault = new Gloading(new GlobalViewAdapter());
        }
        return sDefault;
    }

    public static void initDefault(Adapter adapter) {
        sDefault = new Gloading(adapter);
    }

    /** Covers the activity's content. */
    public Holder wrap(Activity activity) {
        // The state views are added to the activity's content frame, on top of the layout already
        // there.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return new Holder(adapter, activity, content);
    }

    /**
     * Covers one view: the view is put into a frame in its place, and the state views go into
     * that frame above it.
     */
    public Holder wrap(View view) {
        FrameLayout wrapper = new FrameLayout(view.getContext());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // The frame takes the view's place at the same index with the same layout params, so the
        // surrounding layout is unchanged. If the view has no parent, the frame isn't attached
        // anywhere, and the caller can place it through getWrapper.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(view);
            // The view must leave its old parent before the frame can add it, because Android
            // won't add a child that already has a parent.
            parent.removeView(view);
            parent.addView(wrapper, index, lp);
        }
        wrapper.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(adapter, view.getContext(), wrapper);
    }

    public static class Holder {
        private final Adapter adapter;
        private final Context context;
        private final ViewGroup wrapper;
        private Runnable retryTask;
        private Object data;
        private View curStatusView;
        /**
         * Starts at 0, which matches none of the STATUS constants, until the first show call.
         */
        private int curStatus;

        private Holder(Adapter adapter, Context context, ViewGroup wrapper) {
            this.adapter = adapter;
            this.context = context;
            this.wrapper = wrapper;
        }

        public Holder withRetry(Runnable task) {
            retryTask = task;
            return this;
        }

        public Holder withData(Object data) {
            this.data = data;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T> T getData() {
            // The cast is unchecked: asking for a different type than was stored fails with
            // ClassCastException where the result is used.
            return (T) data;
        }

        public Runnable getRetryTask() {
            return retryTask;
        }

        public Context getContext() {
            return context;
        }

        public ViewGroup getWrapper() {
            return wrapper;
        }

        public int getCurStatus() {
            return curStatus;
        }

        public View getCurStatusView() {
            return curStatusView;
        }

        public void showLoading() {
            showLoadingStatus(STATUS_LOADING);
        }

        public void showLoadSuccess() {
            showLoadingStatus(STATUS_LOAD_SUCCESS);
        }

        public void showLoadFailed() {
            showLoadingStatus(STATUS_LOAD_FAILED);
        }

        public void showEmpty() {
            showLoadingStatus(STATUS_EMPTY_DATA);
        }

        public void showNoNetwork() {
            showLoadingStatus(STATUS_NO_NETWORK);
        }

        public void showGoDownload() {
            showLoadingStatus(STATUS_GO_DOWNLOAD);
        }

        /** Takes the state view away, leaving the content. */
        public void hiddenView() {
            // The view is only hidden, not removed, so the adapter gets it back as convertView for
            // the next state.
            curStatus = STATUS_LOAD_SUCCESS;
            if (curStatusView != null) {
                curStatusView.setVisibility(View.GONE);
            }
        }

        public void showLoadingStatus(int status) {
            if (status == STATUS_LOAD_SUCCESS) {
                hiddenView();
                return;
            }
            // The status is recorded before asking the adapter, so it changes even when the
            // adapter returns null.
            curStatus = status;
            View view = adapter.getView(this, curStatusView, status);
            // With no view for this status, the previous status view is left exactly as it was.
            if (view == null) {
                return;
            }
            // If the adapter reused convertView, nothing is swapped; otherwise the old view leaves
            // the container and the new one takes its place.
            if (view != curStatusView) {
                if (curStatusView != null) {
                    wrapper.removeView(curStatusView);
                }
                // A view still attached elsewhere is detached first, since addView would throw
                // otherwise.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                wrapper.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                curStatusView = view;
            }
            view.setVisibility(View.VISIBLE);
            // Raised above the wrapped content, which was added to the container earlier.
            view.bringToFront();
        }
    }
}
