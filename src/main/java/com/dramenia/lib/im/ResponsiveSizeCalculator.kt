/*
 * Picks a pixel size by comparing a current width with a reference width. computeState yields 1, 2
 * or 3, and both resolvers map that state to one of four stored sizes. The setters convert dp to
 * pixels.
 */
package com.dramenia.lib.im

import android.content.Context
import com.dramenia.lib.utils.DensityUtils

/**
 * 按当前宽度与基准宽度的比较选择尺寸
 * */

class ResponsiveSizeCalculator(private val context: Context) {


    /**
     * These defaults are used as raw numbers until a setter replaces them with converted pixels.
     */
    private var expandedSize: Int = 82

    private var normalSize: Int = 136

    private var collapsedSize: Int = 136

    private var compactSize: Int = 77

    /**
     * Both widths start at 0, so until they are set the state is 3 and normalSize is returned.
     */
    private var referenceWidth = 0

    private var currentWidth = 0


    /**
     * 获取当前状态：1 小于基准，2 大于基准，3 等于基准
     * */

    fun computeState() = when {
        currentWidth > referenceWidth -> 2
        currentWidth < referenceWidth -> 1
        else -> 3
    }


    /**
     * 计算当前宽度尺寸，用于返回
     * */

    fun resolveSize() =
        when (computeState()) {
            // Example: reference 360 and current 320 give state 1, which returns collapsedSize
            // (136 by default).
            1 -> collapsedSize
            2 -> expandedSize
            else -> normalSize
        }


    /**
     * Only a narrower width (state 1) gives compactSize; states 2 and 3 fall back to normalSize.
     */
    fun resolveCompactSize(): Int {
        if (computeState() == 1) {
            return compactSize
        }
        return normalSize
    }


    /**
     * 设置紧凑尺寸
     * */

    fun setCompactSize(widthDpValue: Int) {
        compactSize = DensityUtils.dpToPx(context, widthDpValue)
    }

    /**
     * 设置正常尺寸
     * */

    fun setNormalSize(widthDpValue: Int) {
        normalSize = DensityUtils.dpToPx(context, widthDpValue)
    }

    /**
     * 设置收缩尺寸
     * */

    fun setCollapsedSize(widthDpValue: Int) {
        collapsedSize = DensityUtils.dpToPx(context, widthDpValue)
    }


    /**
     * 设置展开尺寸
     * */

    fun setExpandedSize(widthDpValue: Int) {
        expandedSize = DensityUtils.dpToPx(context, widthDpValue)
    }


    /**
     * 设置基准宽度
     * */

    fun setReferenceWidth(size: Int) {
        // Widths are stored unconverted, so both must use the same unit.
        referenceWidth = size
    }


    fun setCurrentWidth(actualSize: Int) {
        currentWidth = actualSize
    }

}
