/*
 * A status row for paged lists. The layout is inflated into this LinearLayout when it is built,
 * and its four child views are looked up once. status() then switches them between a tappable
 * "more" prompt, a tappable failure prompt with an icon, a playing loading animation, and a hidden
 * state. Taps are passed to the RefreshDataListener from setListener, which is read at tap time,
 * so it can be set before or after status().
 */
package com.pelvitec.movie.community.mvp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.airbnb.lottie.LottieAnimationView
import com.pelvitec.movie.community.R

class StatusView : LinearLayout {

    /**
     * status() compares against these values directly, so any other integer passed to it changes
     * nothing.
     */
    companion object {

        const val STATUS_LOADING = 2

        const val STATUS_MORE = 0

        const val STATUS_FAIL = 1

        const val STATUS_NO_MORE = 3

    }

    /**
     * These four views are assigned in initControls, which the constructor runs right after
     * inflation.
     */
    private lateinit var fl_layout: FrameLayout

    private lateinit var iv_icon: ImageView

    private lateinit var lav_loading: LottieAnimationView

    private lateinit var tv_name: TextView

    private var listener: RefreshDataListener? = null

    /**
     * loadMore is called by a tap in the STATUS_MORE state and loadFailure by a tap in the
     * STATUS_FAIL state.
     */
    interface RefreshDataListener {
        fun loadMore()

        fun loadFailure()
    }

    /**
     * Only this two-argument constructor exists, so the view is built from XML or with an explicit
     * attribute set.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    fun initView() {
        // attachToRoot is true, so the inflated children become children of this view; this must
        // come before initControls, whose findViewById calls search them.
        LayoutInflater.from(context).inflate(R.layout.widget_status_view, this, true)
        initControls()
    }

    private fun initControls() {
        fl_layout = findViewById(R.id.fl_layout)
        iv_icon = findViewById(R.id.iv_icon)
        lav_loading = findViewById(R.id.lav_loading)
        tv_name = findViewById(R.id.tv_name)
    }

    /**
     * 状态
     */
    fun status(status: Int) {
        // Each shown state sets the visibility of the icon and animation, so switching from
        // loading to more or fail also stops the animation.
        if (status == STATUS_MORE) {
            this.fl_layout.visibility = View.VISIBLE
            this.iv_icon.visibility = View.GONE
            this.lav_loading.visibility = View.GONE
            this.lav_loading.cancelAnimation()
            TextViewCompat.setTextAppearance(tv_name, R.style.text_system1_12_regular)
            this.tv_name.text = context.getString(R.string.community_more_detail)
            // Each call replaces the container's click listener, so only the current state's
            // action fires on a tap.
            this.fl_layout.setOnClickListener {
                listener?.loadMore()
            }
        } else if (status == STATUS_FAIL) {
            this.fl_layout.visibility = View.VISIBLE
            this.iv_icon.visibility = View.VISIBLE
            this.lav_loading.visibility = View.GONE
            this.lav_loading.cancelAnimation()
            TextViewCompat.setTextAppearance(tv_name, R.style.text_99_12_regular)
            this.tv_name.text = context.getString(R.string.error_load_fail)
            this.fl_layout.setOnClickListener {
                listener?.loadFailure()
            }

        } else if (status == STATUS_LOADING) {
            this.fl_layout.visibility = View.VISIBLE
            this.iv_icon.visibility = View.GONE
            this.lav_loading.visibility = View.VISIBLE
            this.lav_loading.playAnimation()
            TextViewCompat.setTextAppearance(tv_name, R.style.text_99_12_regular)
            this.tv_name.text = context.getString(R.string.toast_data_loading)
            // Swallow clicks while loading
            this.fl_layout.setOnClickListener { }
        } else if (status == STATUS_NO_MORE) {
            // Only the container is hidden; a later status() call makes it visible again and
            // rewrites its children.
            this.fl_layout.visibility = View.GONE
        }
    }


    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    fun setListener(listener: RefreshDataListener) {
        this.listener = listener
    }

}
