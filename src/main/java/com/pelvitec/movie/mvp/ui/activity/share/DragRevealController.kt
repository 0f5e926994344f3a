/*
 * Keeps a side drawer floating above the activity's content. A container holding the dialog view
 * and a small handle view is added to the window's decor view and moved only through
 * translationX/Y. attach must run first: it builds the container and, after the first layout pass,
 * places it collapsed and installs the touch listeners. Dragging or tapping the handle reveals the
 * dialog, and dragging the expanded dialog pushes it back and may dock it to the other screen
 * edge. Each animation end updates the state and the handle's system-gesture exclusion, and close
 * tears everything down and reports through onClosed.
 */
package com.pelvitec.movie.mvp.ui.activity.share

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * dialogWidth and dialogHeight are pixel sizes; the container is dialogWidth plus the handle width
 * wide and dialogHeight tall.
 */
class DragRevealController(
    private val activity: Activity,
    private val dialogView: View,
    private val ballView: FloatShareEntry,
    private val dialogWidth: Int,
    private val dialogHeight: Int,
    private val onClosed: () -> Unit
) {
    enum class Side { LEFT, RIGHT }
    /**
     * DRAGGING_OUT is set by handle drags and DRAGGING_IN by dialog drags, while EXPANDED and
     * COLLAPSED are set only when an animation ends.
     */
    enum class State { COLLAPSED, DRAGGING_OUT, EXPANDED, DRAGGING_IN }

    private val decor: ViewGroup = activity.window.decorView as ViewGroup
    private val ballWidth: Int
        get() = ballView.ballWidth()
    private val totalWidth: Int get() = dialogWidth + ballWidth
    /**
     * Screen size is read from the decor view, so it is 0 until the decor has been laid out.
     */
    private val screenW: Int get() = decor.width
    private val screenH: Int get() = decor.height
    private var drawer: FrameLayout? = null       // 容器：含 dialog + ball
    /**
     * The edge the drawer docks to; it decides both the child order inside the container and the
     * collapsed and expanded X.
     */
    private var side: Side = Side.LEFT
    private var state: State = State.COLLAPSED
    /**
     * Updated on every drag so that animateCollapse and snapshot can restore the vertical
     * position.
     */
    private var handleCenterY = 0f                // 胶囊中心Y（像素，基于Activity坐标）
    /**
     * Raw screen coordinates and start translations captured on ACTION_DOWN; moves are applied as
     * deltas from them, and both touch handlers share these fields.
     */
    private var downRawX = 0f
    private var downRawY = 0f
    private var startTransX = 0f
    private var startTransY = 0f
    /**
     * Becomes true once movement exceeds touchSlop on either axis; until then, an up on the handle
     * counts as a tap.
     */
    private var dragging = false
    private val touchSlop = ViewConfiguration.get(activity).scaledTouchSlop
    /**
     * Fraction of the horizontal travel from collapsed to expanded that must be covered at release
     * for the drawer to expand.
     */
    var revealThreshold = 0.5f
    /**
     * Fraction of the dialog width that must remain on screen at release for the drawer to stay
     * expanded; at or below it, the drawer collapses.
     */
    var collapseThreshold = 0.5f

    fun attach(initSide: Side, initHandleCenterY: Float) {
        side = initSide
        ballView.setSide(side == Side.RIGHT)

        val container = FrameLayout(activity).apply {
            tag = "share_drawer"
        }
        (dialogView.parent as? ViewGroup)?.removeView(dialogView)
        (ballView.parent as? ViewGroup)?.removeView(ballView)

        val dlgLp = FrameLayout.LayoutParams(dialogWidth, dialogHeight)
        val ballLp = FrameLayout.LayoutParams(ballWidth, ballView.ballHeight())
        // Centres the handle vertically against the dialog.
        ballLp.topMargin = (dialogHeight - ballView.ballHeight()) / 2

        // LEFT puts the dialog at x 0 with the handle to its right; RIGHT puts the handle at x 0
        // with the dialog after it, so the handle always faces the screen centre.
        if (side == Side.LEFT) {
            dlgLp.leftMargin = 0
            ballLp.leftMargin = dialogWidth
        } else {
            ballLp.leftMargin = 0
            dlgLp.leftMargin = ballWidth
        }

        container.addView(dialogView, dlgLp)
        container.addView(ballView, ballLp)
        decor.addView(container, FrameLayout.LayoutParams(totalWidth, dialogHeight))
        drawer = container

        // Deferred until after layout so that screenW and screenH are real; a negative
        // initHandleCenterY means centre vertically.
        container.post {
            handleCenterY = if (initHandleCenterY < 0f) screenH / 2f else initHandleCenterY
            applyVerticalByHandleCenter()
            container.translationX = collapsedX()
            state = State.COLLAPSED
            bindTouch()
            ballView.post { updateGestureExclusion() }
        }
    }

    private fun applyVerticalByHandleCenter() {
        val d = drawer ?: return
        // For example, handleCenterY 1000 and dialogHeight 600 give translationY 700.
        d.translationY = handleCenterY - dialogHeight / 2f
    }

    /**
     * Only the handle stays on screen. On LEFT with dialogWidth 600, X is -600; on RIGHT with
     * screenW 1080 and ballWidth 55, X is 1025.
     */
    private fun collapsedX(): Float =
        if (side == Side.LEFT) -dialogWidth.toFloat() else (screenW - ballWidth).toFloat()

    /**
     * The whole container sits flush to its edge; on RIGHT this is 1080 - (600 + 55) = 425.
     */
    private fun expandedX(): Float =
        if (side == Side.LEFT) 0f else (screenW - totalWidth).toFloat()

    @SuppressLint("ClickableViewAccessibility")
    private fun bindTouch() {
        ballView.setOnTouchListener { v, ev -> handleBallTouch(ev) }
        dialogView.setOnTouchListener { v, ev -> handleDialogTouch(ev) }
    }

    private fun handleBallTouch(e: MotionEvent): Boolean {
        val c = drawer ?: return false
        // Handle gestures are ignored once expanded, when the handle has been set GONE.
        if (state == State.EXPANDED) return false

        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = e.rawX; downRawY = e.rawY
                startTransX = c.translationX; startTransY = c.translationY
                dragging = false
                // Consuming DOWN keeps the rest of the gesture coming to this listener.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.rawX - downRawX
                val dy = e.rawY - downRawY
                if (!dragging && (abs(dx) > touchSlop || abs(dy) > touchSlop)) {
                    dragging = true
                    state = State.DRAGGING_OUT
                }
                if (dragging) {
                    var tx = startTransX + dx
                    // X is clamped between the collapsed and expanded positions, so the handle can
                    // neither pull the drawer off its edge nor past full reveal.
                    val minX = min(collapsedX(), expandedX())
                    val maxX = max(collapsedX(), expandedX())
                    if (tx < minX) tx = minX
                    if (tx > maxX) tx = maxX
                    c.translationX = tx

                    var ty = startTransY + dy
                    // Y stays within the screen; if the dialog is taller than the screen, maxY is
                    // negative and only the top bound applies.
                    var minY = 0f
                    val maxY = (screenH - dialogHeight).toFloat()
                    if (ty < minY) ty = minY
                    if (maxY >= minY && ty > maxY) ty = maxY
                    c.translationY = ty
                    handleCenterY = ty + dialogHeight / 2f
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A drag is settled by how far it got, while a release that never crossed
                // touchSlop is a tap and expands straight away.
                if (dragging) finishPullOut(c) else animateExpand(c)
                dragging = false
                return true
            }
        }
        return false
    }

    private fun handleDialogTouch(e: MotionEvent): Boolean {
        val c = drawer ?: return false
        // Only the expanded dialog, or one already being pushed, reacts.
        if (state != State.EXPANDED && state != State.DRAGGING_IN) return false

        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = e.rawX; downRawY = e.rawY
                startTransX = c.translationX; startTransY = c.translationY
                dragging = false
                // Returning false on DOWN lets the dialog's own touch handling run as well.
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.rawX - downRawX
                val dy = e.rawY - downRawY
                if (!dragging && (abs(dx) > touchSlop || abs(dy) > touchSlop)) {
                    dragging = true
                    state = State.DRAGGING_IN
                }
                if (dragging) {
                    // Unlike the handle drag, X is not clamped here, so the dialog can be pushed
                    // across toward the opposite edge.
                    c.translationX = startTransX + dx
                    var ty = startTransY + dy
                    val maxY = (screenH - dialogHeight).toFloat()
                    if (ty < 0f) ty = 0f
                    if (maxY >= 0f && ty > maxY) ty = maxY
                    c.translationY = ty
                    handleCenterY = ty + dialogHeight / 2f
                    return true
                }
                return false
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) finishPushIn(c)
                dragging = false
                return false
            }
        }
        return false
    }

    private fun finishPullOut(c: FrameLayout) {
        // For example, a travel of 600 with translationX -240 from the collapsed -600 gives
        // 360/600 = 0.6, which meets 0.5 and expands.
        val total = abs(expandedX() - collapsedX())
        val curr = abs(c.translationX - collapsedX())
        val ratio = if (total == 0f) 0f else (curr / total)
        if (ratio >= revealThreshold) animateExpand(c) else animateCollapse(c)
    }

    private fun finishPushIn(c: FrameLayout) {
        // Offset of the dialog inside the container: 0 on LEFT and ballWidth on RIGHT.
        val ballLeft = if (side == Side.LEFT) 0f else ballWidth.toFloat()
        val curLeft = c.translationX + ballLeft
        val centerX = curLeft + dialogWidth / 2f
        // The drawer docks to whichever half holds the dialog's centre.
        val newSide = if (centerX > screenW / 2f) Side.RIGHT else Side.LEFT

        // Visible width is the dialog's overlap with 0..screenW. On LEFT with translationX -400
        // and width 600, 0..200 is visible, giving a ratio of 0.33, so the drawer collapses.
        val left = max(0f, curLeft)
        val right = min(screenW.toFloat(), curLeft + dialogWidth)
        val vis = max(0f, right - left)
        val ratio = vis / dialogWidth

        // The children are swapped before animating, so collapsedX and expandedX already use the
        // new side.
        if (newSide != side) {
            side = newSide
            relayoutForSide(c)
            ballView.setSide(side == Side.RIGHT)
        }

        if (ratio <= collapseThreshold) animateCollapse(c) else animateExpand(c)
    }

    private fun relayoutForSide(container: FrameLayout) {
        val dlgLp = dialogView.layoutParams as FrameLayout.LayoutParams
        val ballLp = ballView.layoutParams as FrameLayout.LayoutParams
        ballLp.topMargin = (dialogHeight - ballView.ballHeight()) / 2
        if (side == Side.LEFT) {
            dlgLp.leftMargin = 0
            ballLp.leftMargin = dialogWidth
        } else {
            ballLp.leftMargin = 0
            dlgLp.leftMargin = ballWidth
        }
        // Reassigning the params requests a new layout.
        dialogView.layoutParams = dlgLp
        ballView.layoutParams = ballLp
        // The exclusion is refreshed after the handle is laid out at its new position.
        ballView.post { updateGestureExclusion() }
    }

    private fun animateExpand(c: FrameLayout) {
        // The handle fades out, then is set GONE with its alpha restored to 1, so a later collapse
        // starts from a known alpha.
        ballView.animate().alpha(0f).setDuration(200L).setInterpolator(DecelerateInterpolator()).withEndAction {
            ballView.visibility = View.GONE
            ballView.alpha = 1f
        }.start()

        c.animate().translationX(expandedX()).setDuration(200L).setInterpolator(DecelerateInterpolator())
            .withEndAction { state = State.EXPANDED; updateGestureExclusion() }.start()
    }

    private fun animateCollapse(c: FrameLayout) {
        // The handle is made visible at alpha 0 before it fades in.
        ballView.visibility = View.VISIBLE
        ballView.alpha = 0f
        ballView.animate().alpha(1f).setDuration(200L).setInterpolator(DecelerateInterpolator()).start()

        c.animate().translationX(collapsedX())
            .translationY(handleCenterY - dialogHeight / 2f)
            .setDuration(200L).setInterpolator(DecelerateInterpolator())
            .withEndAction { state = State.COLLAPSED; updateGestureExclusion() }.start()
    }

    private fun updateGestureExclusion() {
        // System gesture exclusion exists only from API 29.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
        if (ballView.visibility != View.VISIBLE) {
            ballView.setSystemGestureExclusionRects(emptyList())
            return
        }
        // Before the first layout the size is 0, so the handle's fixed size is used instead. The
        // rect is in the handle's own coordinates, so edge swipes over it reach the app rather
        // than system navigation.
        val w = if (ballView.width > 0) ballView.width else ballView.ballWidth()
        val h = if (ballView.height > 0) ballView.height else ballView.ballHeight()
        ballView.setSystemGestureExclusionRects(listOf(Rect(0, 0, w, h)))
    }

    /**
     * Holds the side and handle centre needed to rebuild the drawer in the same place through
     * attach.
     */
    data class DrawerSnapshot(val side: Side, val handleCenterY: Float)

    fun snapshot(): DrawerSnapshot {
        return DrawerSnapshot(side, handleCenterY)
    }

    /**
     * Detaches the listeners, clears the exclusion and removes the container; onClosed runs even
     * when nothing was attached.
     */
    fun close() {
        drawer?.let {
            ballView.setOnTouchListener(null)
            dialogView.setOnTouchListener(null)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ballView.setSystemGestureExclusionRects(emptyList())
            }
            (it.parent as? ViewGroup)?.removeView(it)
        }
        drawer = null
        onClosed()
    }
}
