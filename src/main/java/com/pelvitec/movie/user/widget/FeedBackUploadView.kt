/*
 * Wraps a SelectPicOrVideoView so a feedback screen can pick pictures or videos and read them back
 * as PostFile entries. Construction inflates the layout, finds the picker, caps selection at six
 * items and seeds it with limits from the stored upload config. Every public method forwards to
 * that picker.
 */
package com.pelvitec.movie.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.pelvitec.movie.commonres.entity.PostFile
import com.pelvitec.movie.commonres.utils.data.UploadFeedBackInfoUtils
import com.pelvitec.movie.commonres.widget.SelectPicOrVideoView
import com.pelvitec.movie.commonservice.uploadfile.bean.PhoneMedia
import com.pelvitec.movie.user.R

class FeedBackUploadView(context: Context,attrs: AttributeSet?): LinearLayout(context,attrs) {
    lateinit var view:View
    private lateinit var sv_select:SelectPicOrVideoView
    private var mPhoneMedia = PhoneMedia();

    init {
        initView()
    }

    fun initView(){
        // Inflated with no parent, so the layout root's own params are dropped; the next line sets
        // them by hand before adding the view.
        view = LayoutInflater.from(context).inflate(R.layout.widget_feed_back_upload_view,null,false)
        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT)
        addView(view);
        // Must follow addView, since findViewById searches this view's children, and must precede
        // the two calls below, which use the lateinit picker.
        initFindViewById()
        setMaxSelectNum(6)
        initPhoneMedia()
    }
    private fun initPhoneMedia(){
        // When no config is stored, each of the three limits falls back to 0.
        val uploadInfo = UploadFeedBackInfoUtils.getUploadConfig()
        mPhoneMedia.maxDuration = uploadInfo?.uploadMaxDuration?:0
        mPhoneMedia.minDuration =  uploadInfo?.uploadMinDuration?:0
        mPhoneMedia.fileMaxSize =  uploadInfo?.uploadMaxSize?:0

        sv_select.setPhoneMedia(mPhoneMedia)
    }
    fun setPhoneMedia(phoneMedia: PhoneMedia){
        // Replaces the object built at init, so the config-derived limits apply only if the caller
        // copies them in.
        mPhoneMedia = phoneMedia
        sv_select.setPhoneMedia(mPhoneMedia)
    }
    fun getPostfile():List<PostFile>?{
        return sv_select.getPostFile()
    }
    fun setMaxSelectNum(maxNum:Int){
        sv_select.setMaxSelectNum(maxNum)
    }
    fun changeVideoCover(videoCoverPath:String?){
        sv_select.changeVideoCover(videoCoverPath)
    }
    fun setExampleHeaderView(){
        sv_select.setExampleHeaderView()
    }
    private fun initFindViewById(){
        sv_select = findViewById(R.id.sv_select)
    }
}
