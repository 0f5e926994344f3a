/*
 * Draws a horizontal bar showing how much has been invested against the amount needed to open,
 * with a percentage label that slides along it. setAmount computes the percentage, lays out the
 * bar through drawProgress and fills the three text views. The bar consists of a left cap, a
 * middle image and a right cap. The middle image's width is the share not yet reached, and the
 * label's left margin is the track width minus that middle width. setProgress repeats the same
 * geometry at once, measuring the views itself instead of waiting for layout.
 */
package com.pelvitec.movie.community.mvp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jess.arms.utils.ArmsUtils
import com.pelvitec.movie.community.R

/**
 * 进度布局
 */
class OneYuanProgressView : FrameLayout {

    private lateinit var progressLeft: ImageView
    private lateinit var progressBar: ImageView
    private lateinit var progressMiddle: ImageView
    private lateinit var progressRight: ImageView
    private lateinit var progressTradAmount: TextView
    private lateinit var progressOpenAmount: TextView
    private lateinit var progressUpContainer: FrameLayout
    private lateinit var progressUpInfo: TextView
    private lateinit var progressContainer: LinearLayout

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    fun initView() {
        LayoutInflater.from(context).inflate(R.layout.widget_one_yuan_progress, this, true)
        progressUpContainer = findViewById(R.id.fl_one_yuan_progress)
        progressUpInfo = findViewById(R.id.tv_one_yuan_progress)
        progressBar = findViewById(R.id.iv_one_yuan_progress_bar)
        progressContainer = findViewById(R.id.iv_one_yuan_progress_container)
        progressLeft = findViewById(R.id.iv_one_yuan_progress_left)
        progressMiddle = findViewById(R.id.iv_one_yuan_progress_middle)
        progressRight = findViewById(R.id.iv_one_yuan_progress_right)
        progressTradAmount = findViewById(R.id.tv_one_yuan_progress_trad_amount)
        progressOpenAmount = findViewById(R.id.tv_one_yuan_progress_open_amount)
    }

    fun setAmount(investIn: Int, openAmount: Int) {
        // Example: 30 invested of 120 gives 25. A zero openAmount makes the float division
        // Infinity, or NaN when both are 0, which toInt turns into Int.MAX_VALUE or 0. Amounts
        // above openAmount give percentages over 100.
        val percent = (investIn.toFloat() / openAmount.toFloat() * 100).toInt()
        drawProgress(percent);
        setViewValue(investIn, openAmount, percent)
    }

    fun drawProgress(progress: Int) {
        // Deferred with post so progressBar.width is read on a later UI-thread pass rather than
        // during the caller's call, when the view may not yet be laid out and its width could be
        // 0.
        progressBar.post {
            val totalWidth = progressBar.width //获取总宽度
            val puWidth = ArmsUtils.dip2px(context, 28f)

            progressRight.measure(this.width,this.height)
            val prWidth = progressRight.measuredWidth

            // Track width is the bar minus a 28dp gap and the right cap's measured width. Example:
            // a 600px bar, 28dp at 70px and a 30px cap give 500px, so one percent (pW) is 5px.
            val seventyWidth = totalWidth - puWidth - prWidth; // 减去28dp 底部右侧图宽度和空白宽度

            var pW = seventyWidth / 100f
            var puContainerX: Float
            var middleIvWidth: Float;
            val layoutParams = progressMiddle.layoutParams as LinearLayout.LayoutParams
            // The middle width is the remaining share. At 40 percent with pW 5px it is 300px, and
            // the label margin below becomes 500 - 300 = 200px.
            middleIvWidth = pW * (100 - progress)
            // Within one percent of full. At 100 or more, the caps are hidden and the width
            // becomes 0. At 99, the caps stay and the width stays at one percent.
            if (middleIvWidth <= pW) {
                if (progress >= 100) {
                    progressRight.visibility = View.GONE
                    progressLeft.visibility = View.GONE
                    pW = 0f;
                } else {
                    progressRight.visibility = View.VISIBLE
                    progressLeft.visibility = View.VISIBLE
                }
            } else {
                progressRight.visibility = View.VISIBLE
                progressLeft.visibility = View.VISIBLE
                pW = middleIvWidth
            }

            layoutParams.width = pW.toInt()
            progressMiddle.layoutParams = layoutParams
            puContainerX = (seventyWidth - pW)
            // With zero middle width, the label margin also gains the right cap's width, e.g. 500
            // + 30 = 530px at 100 percent.
            if (pW == 0f) {
                puContainerX += prWidth
            }
            val progressLp = progressUpContainer.layoutParams as LinearLayout.LayoutParams //设置文字进度提示的底部位置
            progressLp.leftMargin = puContainerX.toInt()
            progressUpContainer.layoutParams = progressLp

        }

    }

    /**
     * 设置进度
     */
    fun setProgress(progress: Int) {
        // Measuring with UNSPECIFIED specs yields each view's own wanted size rather than its
        // laid-out size, so this runs at once instead of after layout as drawProgress does.
        progressBar.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        val totalWidth = progressBar.measuredWidth

        val puWidth = ArmsUtils.dip2px(context, 28f)

        progressRight.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val prWidth = progressRight.measuredWidth

        val seventyWidth = totalWidth - puWidth - prWidth; // 减去28dp 底部右侧图宽度和空白宽度

        var pW = seventyWidth / 100f
        var puContainerX: Float
        var middleIvWidth: Float; // middleIv 需要的长度
        val layoutParams = progressMiddle.layoutParams as LinearLayout.LayoutParams
        middleIvWidth = pW * (100 - progress)
        // Same near-full rule as drawProgress; otherwise middleIvWidth keeps the remaining share
        // computed above.
        if (middleIvWidth <= pW) {
            if (progress >= 100) {
                progressRight.visibility = View.GONE
                progressLeft.visibility = View.GONE
                middleIvWidth = 0f;
            } else {
                progressRight.visibility = View.VISIBLE
                progressLeft.visibility = View.VISIBLE
                middleIvWidth = pW
            }
        }

        layoutParams.width = middleIvWidth.toInt()
        progressMiddle.layoutParams = layoutParams
        puContainerX = (seventyWidth - middleIvWidth)
        if (middleIvWidth == 0f) {
            puContainerX += prWidth
        }
        Log.i("PB", "progressSize: ${pW}, totalWidth: ${seventyWidth}, middleIvWidth:${middleIvWidth}, puContainerX:${puContainerX}, pbWidth:${totalWidth}, puWidth: ${puWidth}, prWidth:${prWidth}")

        val progressLp = progressUpContainer.layoutParams as LinearLayout.LayoutParams //设置文字进度提示的底部位置
        progressLp.leftMargin = puContainerX.toInt()
        progressUpContainer.layoutParams = progressLp
    }

    private fun setViewValue(investIn: Int, openAmount: Int, percent: Int) {
        // Each label is the resource text followed by the raw integer; the percent label matches
        // the value used to draw the bar.
        progressTradAmount.text = context.getString(R.string.community_amount_inv) + investIn
        progressOpenAmount.text = context.getString(R.string.community_least_lottery) + openAmount
        progressUpInfo.text = percent.toString() + "%"
    }
}
