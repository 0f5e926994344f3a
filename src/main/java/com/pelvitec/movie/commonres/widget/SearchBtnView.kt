/*
 * A collapsible search box that has two states, both set by showRLSearchText. Collapsed, the field
 * wraps its text and sits centred, has a small gray icon and no clear button, and holds no focus.
 * Expanded, the field fills the container, shows the clear button, a larger black icon and the
 * keyboard, and takes focus. A tap on the box either expands it or, after setClickAble(false),
 * goes to an outside click listener. A search action sends non-empty text to the SearchListener,
 * and the clear button empties and collapses the box and then calls searchEmpty.
 */
package com.pelvitec.movie.commonres.widget

import android.content.Context
import android.text.TextUtils
import android.text.TextWatcher
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.common.use.util.KeyboardUtils
import com.jess.arms.utils.DeviceUtils
import com.pelvitec.movie.commonres.R
import com.pelvitec.movie.commonservice.search.service.SearchListener

//带清除按钮的搜索输入框
class SearchBtnView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : LinearLayout(context, attributeSet) {

    private lateinit var edt_search:EditText
    private lateinit var iv_close:ImageView
    private var searchListener:SearchListener? = null
    private lateinit var rl_edt_search:RelativeLayout

    private var showText = ""
    private var inputText = ""
    private var onMClickListener: OnClickListener? = null
    private var clickAble = true

    init {
        initView()
    }

    open fun initView(){
        // The view is inflated without a parent, so the layout's own root layout parameters are
        // dropped; that is why width and height are set by hand on the next line.
        val view = LayoutInflater.from(context).inflate(R.layout.widget_search_btn_view,null,false)
        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT)
        addView(view)
        rl_edt_search = view.findViewById(R.id.rl_edt_search)
        edt_search = view.findViewById<EditText>(R.id.edt_search)
        iv_close = view.findViewById<ImageView>(R.id.iv_close)
        // Both hint strings must be loaded before showRLSearchText(false) runs, because that call
        // writes inputText into the hint.
        showText = context.getString(R.string.community_input_works)
        inputText = context.getString(R.string.community_search_works)
        showRLSearchText(false)

        // initListener must run after all lateinit views above are assigned, or it would throw
        // when it touches them.
        initListener()
    }

    /**
     * Gives the field and its background a light colour scheme, and can be called at any time
     * after construction.
     */
    open fun pinLightStyle() {
        edt_search.setTextColor(ContextCompat.getColor(context, R.color.color_main))
        edt_search.setHintTextColor(ContextCompat.getColor(context, R.color.color_999))
        rl_edt_search.setBackgroundResource(R.drawable.search_bg_light)
    }

    fun initListener() {
        setEditTextInputSpace()
        // Tapping either the container or the field acts the same way: it expands the box while
        // clickAble is true, and otherwise forwards the tapped view to onMClickListener.
        rl_edt_search.setOnClickListener {
            if (clickAble) {
                showRLSearchText(true)
            } else {
                onMClickListener?.onClick(it)
            }
        }
        edt_search.setOnClickListener {
            if (clickAble) {
                showRLSearchText(true)
            } else {
                onMClickListener?.onClick(it)
            }
        }
        // The listener returns what isActionSearch returns, so the search key is consumed while
        // other editor actions keep their default handling.
        edt_search.setOnEditorActionListener { _, actionId, _ ->
            isActionSearch(actionId)
        }
        iv_close.setOnClickListener {
            // setSearchText("") already collapses the box, which hides the keyboard; the next line
            // hides it again before the listener is told the text is gone.
            setSearchText("")
            setSoftInput(false)
            searchListener?.run{
                searchEmpty()
            }
        }
    }

    /**
     * Returns true for every search action, even when the text is empty, so an empty search is
     * consumed without notifying the listener.
     */
    fun isActionSearch(actionId: Int):Boolean{
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val searchText = edt_search.text.toString()
            if (!TextUtils.isEmpty(searchText)){
                setSoftInput(false)
                searchListener?.searchText(searchText)
            }
            return true
        }
        return false
    }
    /**
     * 设置输入框 显示文字
     */
    fun setSearchText(text:String){
        // Any non-empty text also expands the box, which shows the keyboard and requests focus;
        // empty text collapses it.
        if (text.isNotEmpty()){
            edt_search.setText(text)
            showRLSearchText(true)
        }else{
            edt_search.setText("")
            showRLSearchText(false)
        }
    }

    /**
     * 根据是否展开设置输入框View状态和清除按钮
     */
    fun showRLSearchText(show: Boolean) {
        // Changes made after this call in the same frame, such as the field's width and the clear
        // button's visibility, are animated inside rl_edt_search.
        TransitionManager.beginDelayedTransition(rl_edt_search)
        setSoftInput(show)
        // Both focus flags follow the state here, which overwrites the isFocusableInTouchMode
        // value that setClickAble set.
        edt_search.isFocusable = show
        edt_search.isFocusableInTouchMode = show
        if (show) {
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                    .apply {
                        // -1 is RelativeLayout.TRUE, which turns the centring rule on.
                        addRule(RelativeLayout.CENTER_IN_PARENT,-1)
                    }.run {
                        edt_search.layoutParams = this
                    }
        } else {
            // When collapsed, the field only wraps its hint, so the field and its icon sit
            // together in the centre.
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                    .apply {
                        addRule(RelativeLayout.CENTER_IN_PARENT,-1)
                    }.run {
                        edt_search.layoutParams = this
                    }
        }
        iv_close.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            // The expanded state uses showText as its hint and the collapsed state uses inputText.
            edt_search.hint = showText
            edt_search.requestFocus()
            setBounds(R.mipmap.common_nav_search_black,20.0f)

        } else {
            edt_search.hint = inputText
            edt_search.clearFocus()
            setBounds(R.mipmap.common_nav_search_gray,16.0f)
        }
    }

    /**
     * Replaces both hints and then collapses the box, which hides the keyboard but leaves any
     * typed text in place.
     */
    fun setTextHit(resShowText:Int,resInputText:Int){
        showText = context.getString(resShowText)
        inputText = context.getString(resInputText)
        showRLSearchText(false)
    }

    fun setBounds(resId: Int, size:Float) {
        val drawable1 = ContextCompat.getDrawable(context, resId)
        // setCompoundDrawables uses the drawable's own bounds, so the bounds must be set first;
        // both sides use the same size, giving a square icon. If the drawable is null, the field
        // shows no left icon.
        drawable1?.setBounds(0, 0, DeviceUtils.dpToPixel(context, size).toInt(), DeviceUtils.dpToPixel(context, size).toInt())
        edt_search.compoundDrawablePadding = DeviceUtils.dpToPixel(context,4.0f).toInt()
        edt_search.setCompoundDrawables(drawable1, null, null, null)
    }

    open fun setListener(searchListener : SearchListener){
        this.searchListener = searchListener
    }

    fun addTextChangedListener(watcher: TextWatcher){
        edt_search.addTextChangedListener(watcher)
    }

    /**
     * true shows the keyboard for edt_search and false hides it.
     */
    fun setSoftInput(isFocusable: Boolean) {
        if (isFocusable) KeyboardUtils.showSoftInput(edt_search)
        else KeyboardUtils.hideSoftInput(edt_search)
    }

    /**
     * Called first in initListener, and its body here is empty.
     */
    open fun setEditTextInputSpace() {
    }

    /**
     * With false, the field becomes clickable but cannot be focused by touch, so taps reach the
     * click listeners above and are forwarded instead of expanding the box.
     */
    fun setClickAble(clickAble: Boolean) {
        this.clickAble = clickAble
        edt_search.isClickable = !clickAble
        edt_search.isFocusableInTouchMode = clickAble
    }

    /**
     * This listener is used only while clickAble is false.
     */
    fun setMOnClickListener(onClickListener: View.OnClickListener) {
        onMClickListener = onClickListener
    }
}
