/*
 * A LinearLayout that inflates view_creator_strategy, finds two FrameLayouts and forwards their
 * clicks to an optional listener through the nested interface. The click handlers are wired once
 * during construction and read the listener field only when a click happens. This lets the
 * listener be set or replaced at any later time; until then, clicks do nothing.
 */
package com.pelvitec.movie.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.pelvitec.movie.user.R

class CreationStrategyView : LinearLayout {
    /**
     * Starts as null; the safe calls below make clicks a no-op until a listener is set.
     */
    private var creationStrategyListener: CreationStrategyListener? = null
    private lateinit var fl_skill: FrameLayout
    private lateinit var fl_tool: FrameLayout

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initView()
    }

    fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.view_creator_strategy, null, false)
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        view.layoutParams = layoutParams
        this.addView(view)

        // Must run before the click wiring, since fl_skill and fl_tool are lateinit and get
        // assigned there.
        initFindViewById()

        fl_skill.setOnClickListener {
            creationStrategyListener?.skillOnClick()
        }

        fl_tool.setOnClickListener {
            creationStrategyListener?.toolOnClick()
        }
    }

    fun setCreationStrategyOnClick(creationStrategyListener: CreationStrategyListener){
        this.creationStrategyListener=creationStrategyListener
    }

    private fun initFindViewById() {
        fl_skill= findViewById(R.id.fl_skill)
        fl_tool= findViewById(R.id.fl_tool)
    }

    /**
     * Each callback matches one frame: skill for fl_skill, tool for fl_tool.
     */
    interface CreationStrategyListener{
        fun skillOnClick()
        fun toolOnClick()
    }
}
