/*
 * Shows a user's creation counts for shelf, removed and not passed, and links to the upload list
 * and the creator center. Construction inflates the layout and binds every child view, so setNum
 * and setNoRankCreationInfo work only after init. Both take a CreationInfo whose upNum, downNum
 * and reject fill the three counters. setNoRankCreationInfo also hides the creator info block,
 * shows the creation image and sends taps on it to the creator center.
 */
package com.pelvitec.movie.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jess.arms.utils.DeviceUtils
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonservice.user.bean.CreationInfo
import com.pelvitec.movie.user.R

class MyCreationView(context: Context,attrs: AttributeSet?):LinearLayout(context,attrs) {
    private lateinit var ll_works:LinearLayout
    private lateinit var tv_shelf:TextView
    private lateinit var tv_remove:TextView
    private lateinit var tv_no_pass:TextView
    private lateinit var ll_creation_info:LinearLayout
    private lateinit var tv_creation_person:TextView
    private lateinit var iv_creation_info:ImageView
    private lateinit var iv_line:ImageView
    private lateinit var ll_size:LinearLayout
    private lateinit var fl_right:FrameLayout

    init {
        initView()
    }
    fun initView(){
        // Inflated with no parent, so the root's params are set by hand before it is added.
        val view = LayoutInflater.from(context).inflate(R.layout.view_my_creation,null,false)
        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT)
        addView(view)
        // Must run after addView, because findViewById only searches children that are already
        // attached.
        initFindViewById()
    }
    private fun setShelfNum(num:Int){
        // The raw integer is shown with no formatting, so 0 displays as 0 and negative values keep
        // their sign.
        tv_shelf.text = num.toString()
    }
    private fun setRemoveNum(num:Int){
        tv_remove.text = num.toString()
    }
    private fun setNoPassNum(num:Int){
        tv_no_pass.text = num.toString()
    }
    fun setNum(data: CreationInfo){
        setShelfNum(data.upNum)
        setRemoveNum(data.downNum)
        setNoPassNum(data.reject)

        // Each call sets a new listener that replaces the previous one, so repeated calls leave
        // exactly one listener.
        ll_works.setOnClickListener {
            StartActivityUtils.uploadList(1,0);
        }
    }
    fun setNoRankCreationInfo(data: CreationInfo){
        showCreatorInfo(false);
        setNum(data)
        // showCreatorInfo has just made this image visible, so the new resource shows at once.
        iv_creation_info.setImageResource(R.mipmap.create_creator)
        iv_creation_info.setOnClickListener {
            StartActivityUtils.upCenter()
        }
    }
    private fun setLineParams(size:Float){
        setLineParams(size,0.0f);
    }
    private fun setLineParams(size:Float,rightSize:Float){
        val params = iv_line.layoutParams as LayoutParams
        params.setMargins(DeviceUtils.dpToPixel(context,size).toInt(),0,DeviceUtils.dpToPixel(context,rightSize).toInt(),0)
    }
    private fun setCreatorPaddingSize(){
        val size = DeviceUtils.getScreenWidth(context)-DeviceUtils.dpToPixel(context,20f).toInt()*2-DeviceUtils.dpToPixel(context,16f)-tv_creation_person.width-ll_size.width-fl_right.width
        val params = LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)
        params.leftMargin = (size/3).toInt()
        params.rightMargin = params.leftMargin
        params.gravity = Gravity.CENTER
        iv_line.layoutParams = params;
    }
    private fun setLevelPaddingSize(){
        val size = DeviceUtils.dpToPixel(context,335f).toInt()-DeviceUtils.dpToPixel(context,16f)-tv_creation_person.width-DeviceUtils.dpToPixel(context,180f)
        val params = LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)
        params.leftMargin = (size/3).toInt()
        params.gravity = Gravity.CENTER
        iv_line.layoutParams = params;
    }
    fun showCreatorInfo(show:Boolean){
        // the creator info block is always hidden, whatever is passed
        ll_creation_info.visibility = View.GONE
        // Only the image stays visible; the person text and the divider line are hidden along with
        // the block.
        iv_creation_info.visibility = View.VISIBLE
        tv_creation_person.visibility = View.GONE
        iv_line.visibility = View.GONE
    }
    private fun initFindViewById(){
        ll_works = findViewById(R.id.ll_works)
        tv_shelf = findViewById(R.id.tv_shelf)
        tv_remove = findViewById(R.id.tv_remove)
        tv_no_pass = findViewById(R.id.tv_no_pass)
        iv_creation_info = findViewById(R.id.iv_creation_info)
        ll_creation_info = findViewById(R.id.ll_creation_info)
        tv_creation_person = findViewById(R.id.tv_creation_person)
        iv_line = findViewById(R.id.iv_line)
        ll_size = findViewById(R.id.ll_size)
        fl_right = findViewById(R.id.fl_right)
    }
}
