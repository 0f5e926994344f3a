/*
 * A centered popup that shows an icon, a name and a content text and slides in from the top over
 * 650 ms. setData stores the three values, and init finds the views and then calls setData again
 * with whatever was stored. That way, values set before the popup is shown still appear. A touch
 * listener on the inner layout turns a vertical drag of more than 50 pixels into a dismissal, and
 * turns a touch without such a drag into a call to onMClickListener. Tapping the background layout
 * also dismisses the popup.
 */
package com.pelvitec.movie.dialog.view

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.animator.TranslateAnimator
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.util.XPopupUtils
import com.pelvitec.movie.dialog.R

class NoticeView(context: Context) : CenterPopupView(context) {


    private lateinit var ivIcon: ImageView
    private lateinit var tvName: TextView
    private lateinit var tvContent: TextView

    private var icon: Int = 0
    private var name: String? = null
    private var content: String? = null

    /**
     * Stores the values and writes them into the views once init() has found them; before
     * that, init() applies the stored values.
     */
    fun setData(icon: Int, name: String?, content: String?) {
        this.icon = icon
        this.name = name
        this.content = content
        // The views are looked up only in init. Writing to them earlier would throw on the
        // uninitialized lateinit properties, so the values stay stored until init re-applies them.
        if (!::ivIcon.isInitialized) return
        ivIcon.setImageResource(icon)
        tvName.text = name
        tvContent.text = content
    }

    var onMClickListener : View.OnClickListener? = null
    /**
     * Set to true when a drag dismisses the popup and cleared on the next ACTION_UP. This keeps
     * the finger lift that ends a drag from also counting as a click.
     */
    var isMoveDismiss = false

    fun setmOnClickListener(onClickListener: View.OnClickListener?){
        onMClickListener = onClickListener
    }


    override fun getImplLayoutId(): Int {
        return R.layout.m_notice_view
    }

    override fun init() {
        super.init()
        initFindViewById()
        // Re-applies the values stored by any setData call made before the views existed.
        setData(icon, name, content)
        initView()
    }

    private lateinit var llBg: LinearLayout
    private lateinit var llLayout: LinearLayout
    /**
     * 最大高度和宽度
     */
    override fun getMaxHeight(): Int {
        return XPopupUtils.getWindowHeight(context)
    }
    override fun getMaxWidth(): Int {
        return XPopupUtils.getWindowWidth(context)
    }

    /**
     * The touch position recorded at ACTION_DOWN, in the coordinates of the inner layout, against
     * which each move is measured.
     */
    var lastY = 0
    var lastX = 0
    private fun initView(){
        llBg.setOnClickListener {
            dismiss()
        }
        llLayout.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(view : View, event: MotionEvent?): Boolean {
                val x = event?.x?.toInt()
                val y = event?.y?.toInt()
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        if (x!=null)
                            lastX = x
                        if (y!=null)
                            lastY = y
                    }
                    MotionEvent.ACTION_MOVE -> {
                        var offsetY = 0
                        var offsetX = 0
                        // 偏移量
                        if (x!=null){
                            offsetX = x - lastX
                        }
                        if (y!=null){
                            offsetY = y - lastY
                        }

                        // Only the vertical distance decides. For example, a touch that goes down
                        // at y=100 and moves to y=160 gives offsetY 60, which is more than 50, so
                        // the popup dismisses. Moving up to y=40 gives -60 and dismisses as well.
                        if (Math.abs(offsetY)>50){
                            lastX = 0
                            lastY = 0
                            isMoveDismiss = true
                            dismiss()
                        }

                    }
                    MotionEvent.ACTION_UP -> {
                        if (!isMoveDismiss){
                            onMClickListener?.onClick(view)
                        }else{
                            isMoveDismiss = false
                        }
                    }
                }
                // Consuming every event, ACTION_DOWN included, is what makes the layout keep
                // receiving the MOVE and UP events that the code above depends on.
                return true
            }

        })
    }
    override fun getPopupAnimator(): PopupAnimator? {
        return TranslateAnimator(popupContentView, PopupAnimation.TranslateFromTop)
    }
    override fun getAnimationDuration(): Int {
        return 650
    }
    /**
     * Returning false means the popup view itself never consumes touches that reach it directly.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    private fun initFindViewById() {
        llBg = findViewById<LinearLayout>(R.id.ll_bg)
        llLayout = findViewById<LinearLayout>(R.id.ll_layout)
        ivIcon = findViewById<ImageView>(R.id.iv_icon)
        tvName = findViewById<TextView>(R.id.tv_name)
        tvContent = findViewById<TextView>(R.id.tv_content)
    }

}
