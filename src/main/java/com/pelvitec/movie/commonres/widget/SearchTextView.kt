/*
 * A search title bar made of a text field, a clear icon and a cancel text. The search key sends
 * non-empty text to SearchNormalListener.searchText and hides the keyboard. Whenever the field
 * becomes empty, the clear icon is hidden and searchEmpty is called. The cancel text calls
 * shutActivity, and the keyboard is hidden whenever the field loses focus.
 */
package com.pelvitec.movie.commonres.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.common.use.util.KeyboardUtils
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.commonres.R
import com.pelvitec.movie.commonres.utils.EditTextFilterUtils
import com.pelvitec.movie.commonservice.search.service.SearchNormalListener

class SearchTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : LinearLayout(context, attributeSet) {

    private lateinit var et_search: EditText
    private lateinit var iv_cancel: ImageView
    private lateinit var tv_cancel: TextView
    private var searchNormalListener: SearchNormalListener? = null

    init {
        initView()
    }

    open fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.include_search_title, null, false)
        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT)
        addView(view)
        et_search = view.findViewById<EditText>(R.id.et_search)
        iv_cancel = view.findViewById<ImageView>(R.id.iv_cancel)
        tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)

        initSearchView()
    }

    open fun initSearchView() {
        // The input filter is installed before the listeners, so it applies to everything typed
        // into the field.
        EditTextFilterUtils.setEditTextInputSpace(et_search)
        et_search.setOnEditorActionListener { _, actionId, _ ->
            isActionSearch(actionId, et_search.text.toString())
        }
        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The clear icon is visible only while the field holds text.
                iv_cancel.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
                // Runs on every change that leaves the field empty, whether from typing, from the
                // clear icon or from code calling setText("").
                if (s.toString().isEmpty()) {
                    searchNormalListener?.run{
                        searchEmpty()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })
        //失去焦点时隐藏软键盘
        et_search.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // The keyboard is hidden through the activity that AppManager reports as topmost,
                // not through the field itself.
                KeyboardUtils.hideSoftInput(AppManager.getAppManager().topActivity)
            }
        }

        iv_cancel.setOnClickListener {
            // Emptying the text fires afterTextChanged, which hides this icon and calls
            // searchEmpty.
            et_search.setText("")
        }
        tv_cancel.setOnClickListener {
            searchNormalListener?.run{
                shutActivity()
            }
        }
    }

    /**
     * Returns true for any search action so the key is consumed, even when the text is empty and
     * no search is sent; other actions return false.
     */
    open fun isActionSearch(actionId: Int, searchText: String): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(searchText)) {
                KeyboardUtils.hideSoftInput(AppManager.getAppManager().topActivity)
                searchNormalListener?.run{
                    searchText(searchText)
                }
            }
            return true
        }
        return false
    }

    open fun setSearchNormalListener(searchNormalListener: SearchNormalListener ){
        this.searchNormalListener = searchNormalListener
    }

    /**
     * Takes a string resource id, not text.
     */
    open fun setHitText(resId:Int){
        et_search.setHint(resId)
    }
}
