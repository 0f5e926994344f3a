/*
 * A compound view that inflates a feedback text field and a counter label. After every change the
 * label shows "length/200" and the length goes to inputListener. A touch handler keeps scrolling
 * parents from taking gestures while the field itself can scroll. getEtUserFeedBackText returns
 * the text with leading and trailing characters at or below ' ' removed.
 */
package com.pelvitec.movie.user.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.pelvitec.movie.user.R

/**
 * 文本输入框自定义View
 */
class FeedBackInputView constructor(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet) {

    /**
     * Root of the inflated layout, added as this view's only child.
     */
    lateinit var view: View

    var inputListener: EditInputListener? = null

    private lateinit var tv_user_size: TextView
    private lateinit var et_user_feed_back: EditText


    init {
        initView()
    }

    /**
     * 初始化View
     */
    fun initView() {
        // Inflated without a parent, so layout params are set explicitly before addView.
        view = LayoutInflater.from(context).inflate(R.layout.widget_feed_back_input_view, null, false)
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        view.layoutParams = layoutParams

        addView(view)

        // Must run after addView, because findViewById searches this view's children.
        initFindViewById()
        initEditView()
    }

    /**
     * 初始化编辑框
     */
    private fun initEditView() {
        et_user_feed_back.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // The "/200" is only label text; this code does not enforce any maximum.
                tv_user_size.text = "${s.length}/200"

                inputListener?.inputNum(s.toString().length)
            }

        })

        et_user_feed_back.setOnTouchListener { v, event ->
            // 输入框可以上下滚动时，不让父控件拦截事件
            if(v?.id == R.id.et_user_feed_back) {
                if(canVerticalScroll(et_user_feed_back)) {
                    // Asks the parent not to intercept while the field can scroll, and lifts that
                    // request on ACTION_UP.
                    v?.parent?.requestDisallowInterceptTouchEvent(true)
                    if(event?.action == MotionEvent.ACTION_UP) {
                        v?.parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            // Returning false lets the EditText still handle the event itself, for the cursor and
            // its own scrolling.
            return@setOnTouchListener false
        }
    }



    /**
     * EditText竖直方向是否可以滚动
     * @param editText  需要判断的EditText
     * @return  true：可以滚动   false：不可以滚动
     */
    private fun canVerticalScroll(editText: EditText): Boolean {
        // -1 checks scrolling up and 1 checks scrolling down, so any room to scroll either way
        // counts.
        return editText.canScrollVertically(-1) || editText.canScrollVertically(1)
    }


    /**
     * 监听用户输入
     */
    interface EditInputListener{
        /**
         * 输入了几个
         */
        fun inputNum(num: Int)
    }

    /**
     * Works like a manual trim: start moves past leading characters at or below ' ', then flag
     * flips and end moves back past trailing ones. Example: "  hi \n" gives "hi". All-blank text
     * gives "". The result is never null.
     */
    fun getEtUserFeedBackText(): String? {
        var start = 0
        val strings = et_user_feed_back.text.toString()
        var end = strings.length - 1
        var flag: Boolean = false
        while (start <= end) {
            val c: Char = strings.get(if (flag == false) start else end)
            if (flag != false) {
                if (c <= ' ') {
                    end--
                } else {
                    break
                }
            } else {
                if (c <= ' ') {
                    start++
                } else {
                    flag = true
                }
                continue
            }
        }
        return strings.subSequence(start, end + 1).toString()
    }

    /**
     * Same effect as assigning inputListener directly.
     */
    fun setmInputListener(inputListener: EditInputListener) {
        this.inputListener = inputListener
    }

    /**
     * 获取控件
     */
    private fun initFindViewById() {
        et_user_feed_back = findViewById(R.id.et_user_feed_back)
        tv_user_size = findViewById(R.id.tv_user_size)

    }
}
