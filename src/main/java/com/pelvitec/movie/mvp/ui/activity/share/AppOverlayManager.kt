/*
 * Keeps a drag-reveal drawer on whichever activity is in the foreground, rebuilding it through a
 * factory on each resume and carrying its side and handle position from one activity to the next.
 * Lifecycle callbacks track the resumed activity through a weak reference. A pause of that
 * activity saves the drawer's snapshot and drops the drawer. A resume rebuilds it only while
 * started and not closed, after clearing any leftover views tagged "share_drawer" from the decor
 * view.
 */
package com.pelvitec.movie.mvp.ui.activity.share

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import java.lang.ref.WeakReference

object AppOverlayManager {

    private var currentDrawer: DragRevealController? = null
    private var currentActivityRef: WeakReference<Activity>? = null

    private var started = false
    private var closed = false

    private var drawerFactory: ((Activity, side: DragRevealController.Side, cy: Float) -> DragRevealController)? = null

    // Last UI state, handed to the factory when the drawer is rebuilt
    private var memSide: DragRevealController.Side = DragRevealController.Side.LEFT
    /**
     * Starts at -1 and is passed unchanged to the factory until a snapshot replaces it.
     */
    private var memHandleCenterY: Float = -1f

    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityResumed(activity: Activity) {
            // A weak reference lets this singleton point at the activity without keeping it from
            // being garbage collected.
            currentActivityRef = WeakReference(activity)
            if (started && !closed) {
                // Rebuild the drawer on the resumed activity
                rebuildOnCurrent()
            }
        }

        override fun onActivityPaused(activity: Activity) {
            // Remember the drawer state before leaving the activity
            if (currentActivityRef?.get() === activity) {
                // The identity check means a pause from any activity other than the tracked one
                // leaves the drawer alone.
                captureSnapshot()
                // Clearing the drawer means the captureSnapshot inside rebuildOnCurrent finds
                // nothing and keeps the values saved here.
                currentDrawer = null
            }
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * Returns without building if the manager is not started or is closed, if the activity is
     * gone, finishing or destroyed, or if no factory is set.
     */
    private fun rebuildOnCurrent() {
        if (!started || closed) return
        val activity = currentActivityRef?.get() ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        val factory = drawerFactory ?: return

        captureSnapshot() // ensure mem is fresh
        // Defensive: remove any stale drawers that might still exist
        removeStaleDrawers(activity)

        currentDrawer = factory(activity, memSide, memHandleCenterY)
    }

    /**
     * Does nothing if there is no drawer or the snapshot is null, so the previous side and
     * position stay.
     */
    private fun captureSnapshot() {
        currentDrawer?.snapshot()?.let {
            memSide = it.side
            memHandleCenterY = it.handleCenterY
        }
    }

    private fun removeStaleDrawers(activity: Activity) {
        val root = (activity.window?.decorView as? ViewGroup) ?: return
        // Walks backward so that removing a child does not shift the indices still to be visited.
        for (i in root.childCount - 1 downTo 0) {
            val child = root.getChildAt(i)
            if (child?.tag == "share_drawer") root.removeView(child)
        }
    }
}
