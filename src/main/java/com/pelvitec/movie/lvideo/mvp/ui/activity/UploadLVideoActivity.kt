/*
 * Runs the video upload screen. It collects a title, an uploaded video, tags, agreement to the
 * upload rules, a download choice, and an optional price with a free-preview window. The injected
 * presenter pushes configuration in through the contract methods (setPriceEditable,
 * setMovieDuration, setHotLabel, showPrice and others) and reads input back through getters such
 * as getPrice, canDownload and getVideoTitle. Four flags (hasTitle, hasAgreeTips, hasVideo,
 * hasTag) are each updated by their own listener, and each listener then calls setSubmitInfo to
 * recompute the submit button. initWidget binds every lateinit view in initFindViewById before
 * initView attaches listeners to them.
 */
package com.pelvitec.movie.lvideo.mvp.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.use.delayclick.HOnClickListener
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.DeviceUtils
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.utils.MoneyUnitUtils
import com.pelvitec.movie.commonservice.lvideo.bean.UploadInfoConfig
import com.pelvitec.movie.lvideo.R
import com.pelvitec.movie.lvideo.di.component.DaggerUploadLVideoComponent
import com.pelvitec.movie.lvideo.di.module.UploadLVideoModule
import com.pelvitec.movie.lvideo.mvp.contract.UploadLVideoContract
import com.pelvitec.movie.lvideo.mvp.model.data.TagDataManager
import com.pelvitec.movie.lvideo.mvp.model.data.VideoPicManager
import com.pelvitec.movie.lvideo.mvp.model.entity.TagBean
import com.pelvitec.movie.lvideo.mvp.presenter.UploadLVideoPresenter
import com.pelvitec.movie.lvideo.mvp.ui.widget.UpLoadVideoView
import com.pelvitec.movie.lvideo.mvp.ui.widget.UploadTimeView
import com.pelvitec.movie.lvideo.mvp.ui.widget.VideoTagDialogView

/**
 * 功能描述：上传视频页
 */
@Route(path = "/little_video/UploadLVideoActivity")
class UploadLVideoActivity : HLWBaseActivity<UploadLVideoPresenter>(), UploadLVideoContract.View {
    /**
     * Values returned by canDownload: agree when the allow-download option is checked, noAgree
     * otherwise.
     */
    private val agree = 1
    private val noAgree = 0

    private var hasAgreeTips = false
    private var hasVideo = false
    private var hasAgreeDownload = false//是不是选择了下载选项
    private var hasTag = false//视频类型
    var hasTitle = false //是不是填写了视频标题字段
    private val minSize = 4//最小输入标题字数
    /**
     * Bounds for the free-preview length (end minus start) that the submit check enforces when a
     * price is set; both stay 10 until setMovieDuration replaces them.
     */
    private var maxDuration = 10//免费时长上限，由setMovieDuration赋值
    private var minDuration = 10//免费时长下限，由setMovieDuration赋值
    /**
     * Set by setPriceEditable. While false, the price watcher forces the price field back to "0"
     * and hides the time window.
     */
    private var isSet: Boolean = false
    /**
     * Full tag list kept from setHotLabel, so the "more" listener can append the entries returned
     * by TagDataManager.getFifteenAfter.
     */
    private var tags: List<TagBean> ?=null

    /**
     * Last vertical scroll offset of scrollView in pixels, written by the scroll listener and read
     * by scrollView().
     */
    private var scrollviewHeight = 0

    private lateinit var scrollView:NestedScrollView
    private lateinit var edtTitle:EditText
    private lateinit var uploadView: UpLoadVideoView
    private lateinit var ll_upload_video_line: View
    private lateinit var ll_upload_video_line_2: View
    private lateinit var llPrice: LinearLayout
    private lateinit var etPrice: EditText
    private lateinit var tvPriceText: TextView
    private lateinit var tvPriceInfoTwo: TextView
    private lateinit var tvPriceInfoThree: TextView
    private lateinit var tvConfigInfo: TextView
    private lateinit var uploadTime: UploadTimeView
    private lateinit var ll_upload_time_line: View
    private lateinit var ll_agree: LinearLayout
    private lateinit var tvAgreeDownload: CheckedTextView
    private lateinit var tvNoAgreeDownload: CheckedTextView
    private lateinit var videoTagView: VideoTagDialogView
    private lateinit var rlAgree: RelativeLayout
    private lateinit var ivAgree: ImageView
    private lateinit var tvUploadTips: TextView
    private lateinit var tvSubmit: TextView


    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerUploadLVideoComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .uploadLVideoModule(UploadLVideoModule(this))
            .build()
            .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_upload_lvideo
    }

    override fun initTitleBarView() {
        mTitleBarView.hasBackAndTitleAndRTxt(getString(R.string.svideo_upload_title),getString(R.string.svideo_upload_mine))
        mTitleBarView.chooseWhiteTheme();
    }

    override fun onRightTitleClick() {
        StartActivityUtils.upload()
    }

    override fun initWidget() {
        super.initWidget()
        initFindViewById()
        scrollView.setNestedScrollingEnabled(false)
        // Starts the tag view with an empty list; real tags arrive later through setHotLabel.
        videoTagView.setDatas(ArrayList())//设置空集合
        initView()
        initLoading()
    }

    fun initView(){
        //下载是否放开
        initAgreeDownloadBtn()
        //上传视频标题
        initInputTitle()
        //确认上传
        tvSubmit.setOnClickListener(object : HOnClickListener(){
            override fun onMultiClick(p0: View) {
                // getPrice and presenter price are both in hundredths, so the message divides by
                // 100 with integer division. Example: with a presenter price of 500 the cap is 5,
                // and an input of "6" gives 600 > 500, which is rejected.
                if(getPrice() !=0 && getPrice() > mPresenter!!.price){
                    showMessage(String.format(getString(R.string.svideo_input_money),mPresenter!!.price/100))
                    return
                }
                // For a paid video, the preview length end minus start must lie within
                // minDuration..maxDuration inclusive. Example: with min 10 and max 30, start 5 and
                // end 20 gives 15, which passes; end 45 gives 40, which is rejected.
                if(getPrice()!=0 && (getEndreeTime()-getStartFreeTime()>  maxDuration || getEndreeTime()-getStartFreeTime()< minDuration)){
                    showMessage(String.format(getString(R.string.svideo_try)))
                    return
                }
                // The loading dialog is shown and the button disabled before validation starts, so
                // further taps cannot send the same request again while it runs; setSubmitEnable
                // is the contract method for re-enabling it.
                showLoadingView()
                setSubmitEnable(false)
                mPresenter?.validateUpLevelUpload(
                    edtTitle.text.toString().trim(),uploadView.getUrl()
                )
            }

        })
        //初始化上传规范提示
        initAgreeTips()
        //视频是否上传成功监听
        uploadView.setListener {
            // The upload widget reports whether a video is present; that state feeds the submit
            // check.
            hasVideo = it
            setSubmitInfo()
        }
        //视频类型或者其他标签
        videoTagView.addViewListener({
            edtTitle.clearFocus()
        })
        videoTagView.setSelectTagsListener {
            // At least one selected tag is required to submit.
            hasTag = it.size > 0
            setSubmitInfo()
        }
        videoTagView.setOnMoreListener{
            videoTagView.addDatas(TagDataManager.getFifteenAfter(tags))
        }

        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener{
                // Only the offset is stored; scrolling itself is not altered here.
                v, scrollX, scrollY, oldScrollX,  oldScrollY -> scrollviewHeight = v!!.scrollY
        })

        uploadTime.setOnStartTimeOnClick{
            scrollView()
        }
        uploadTime.setOnEndTimeOnClick{
            scrollView()
        }
    }

    private fun scrollView(){
        // If the current offset is below 320dp, smooth-scrolls to exactly 320dp; otherwise nothing
        // moves. Example: at density 3 the target is 960px, so an offset of 400 scrolls to 960 and
        // an offset of 1000 stays.
        if(scrollviewHeight - DeviceUtils.dpToPixel(this,320f) < 0 ){
            scrollView.smoothScrollTo(0,DeviceUtils.dpToPixel(this,320f).toInt())
        }
    }

    private fun initInputTitle(){

        edtTitle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Requires at least minSize (4) characters of raw text; the length > 0 test is
                // already implied by that.
                hasTitle = s.toString().length > 0 && s.toString().length >= minSize
                setSubmitInfo()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        etPrice.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                val content = s.toString()
                // When the price is not editable, any other text is replaced by "0". That setText
                // re-enters this watcher with "0", which falls to the else branch, hides the time
                // window, and stops.
                if(!isSet && content != "0"){
                    etPrice.setText("0")
                    uploadTime.setEnable(false)
                    uploadTime.visibility = View.GONE
                    ll_upload_time_line.visibility = View.GONE
                }else{
                    // moneyPrice is the cap in whole units (price/100, truncated). Larger input is
                    // clamped to the cap and the cursor is moved to the end; the re-entered
                    // watcher then sees a value not above the cap and shows the time window.
                    // Example: price 550 gives a cap of 5, so typing 7 becomes "5". A cap of 0
                    // skips clamping.
                    val moneyPrice = mPresenter!!.price/100
                    if(!content.isEmpty() && (content.toDoubleOrNull() ?: 0.0) > moneyPrice && moneyPrice != 0){
                        etPrice.setText(moneyPrice.toString())
                        etPrice.setSelection(etPrice.text.length)
                        uploadTime.setEnable(true)
                        uploadTime.visibility = View.VISIBLE
                        ll_upload_time_line.visibility = View.VISIBLE
                    }else{
                        // Empty text or "0" means free, so the preview window is hidden; any other
                        // accepted amount shows it.
                        if(content.isEmpty() || content == "0"){
                            uploadTime.setEnable(false)
                            uploadTime.visibility = View.GONE
                            ll_upload_time_line.visibility = View.GONE
                        }else{
                            uploadTime.setEnable(true)
                            uploadTime.visibility = View.VISIBLE
                            ll_upload_time_line.visibility = View.VISIBLE
                        }
                    }
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    private fun initAgreeTips(){
        rlAgree.setOnClickListener {
            hasAgreeTips = !hasAgreeTips
            setHasAgreeTips()
        }
        tvUploadTips.setOnClickListener {
            val bundle = Bundle()
            // The explanation page receives the presenter's type, or 2 when there is no presenter.
            bundle.putInt("type",if(mPresenter !=null) mPresenter!!.getType() else 2)
            StartActivityUtils.uploadExplanation(bundle)
        }
    }

    /**
     * 是否允许下载
     */
    private fun initAgreeDownloadBtn(){
        tvAgreeDownload.setOnClickListener {
            //当前被选中的时候不能重新点击选中
            if(!tvAgreeDownload.isChecked){
                setCheckAgree(true)
            }
        }
        tvNoAgreeDownload.setOnClickListener {
            //当前被选中的时候不能重新点击选中
            if(!tvNoAgreeDownload.isChecked){
                setCheckAgree(false)
            }
        }
    }

    private fun setCheckAgree(check:Boolean){
        // Records that a choice was made. The two CheckedTextViews are always left with exactly
        // one checked.
        hasAgreeDownload = true
        if(check){
            tvAgreeDownload.isChecked = true
            tvNoAgreeDownload.isChecked = false
        }else{
            tvAgreeDownload.isChecked = false
            tvNoAgreeDownload.isChecked = true
        }
        setSubmitInfo()
    }

    private fun setSubmitInfo(){
        // Only title, rule agreement, video and tag gate submission; the download choice and price
        // do not.
        val hasInfo = hasTitle &&  hasAgreeTips && hasVideo && hasTag
        tvSubmit.isEnabled = hasInfo
        tvSubmit.setBackgroundResource(if(hasInfo) R.drawable.lv_upload_submit_bg else R.drawable.btn_white_enable_nomal)
        tvSubmit.setTextColor(ContextCompat.getColor(this,if(hasInfo) R.color.text_button_change else R.color.color_text_white))
    }

    /**
     * Toggles only the enabled state, leaving the background and text colour that setSubmitInfo
     * last set.
     */
    override fun setSubmitEnable(enable:Boolean){
        tvSubmit.isEnabled = enable
    }

    override fun showAgreeView(show:Boolean) {
        ll_agree.visibility = if(show) View.VISIBLE else View.GONE
    }

    override fun killMyself() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result 1001 carries a "position" index (default 0). The cover bitmap at that index is
        // taken from the VideoPicManager singleton and shown. A null result intent is ignored.
        if (requestCode == 1001) {
            data ?: return
            var position = data.getIntExtra("position",0)
            uploadView.setBitmap(VideoPicManager.getInstance().getBitmap(position))
            uploadView.setPosition(position)
        }

    }

    override fun getBitmap():Bitmap{
        return uploadView.getBitmap()
    }

    override fun showPrice(show:Boolean){
        ll_upload_video_line.visibility = if(show) View.VISIBLE else View.GONE
        ll_upload_video_line_2.visibility = if(show) View.VISIBLE else View.GONE
        llPrice.visibility = if(show) View.VISIBLE else View.GONE
    }

    override fun setTips(uploadInfoConfig: UploadInfoConfig,type:Int){
        uploadView.setTips(uploadInfoConfig ,type)
    }

    override fun canDownload(): Int {
        // Depends only on tvAgreeDownload, so it also returns noAgree if the user never picked
        // either option.
        return if(tvAgreeDownload.isChecked) agree else noAgree
    }

    override fun getVideoTitle(): String {
        return edtTitle.text.toString()
    }

    override fun getVodTagNames(): ArrayList<TagBean> {
        return videoTagView.getSelectTagBean()
    }

    override fun getPrice(): Int {
        // Converts the typed amount to hundredths with rounding, for example "3.5" becomes 350;
        // empty or blank text gives 0.
        return  if(TextUtils.isEmpty(etPrice.text.toString().trim()))
            0
        else
            Math.round(etPrice.text.toString().trim().toDouble() * 100).toInt()
    }

    override fun setCutVideo(videoUrl: String?) {
        uploadView.setShowVideo(videoUrl)
    }

    private fun setHasAgreeTips(){
        // Updates the checkbox icon to match hasAgreeTips, then recomputes the submit button.
        ivAgree.setImageResource(if(hasAgreeTips) R.mipmap.common_rb_pre_red else R.mipmap.common_rb_nor_gray)
        setSubmitInfo()
    }

    override fun agreeExplanation(agree:Boolean){
        // Lets the presenter set the agreement state directly, with the same icon and button
        // refresh as a tap.
        hasAgreeTips = agree
        setHasAgreeTips()
    }

    override fun setHotLabel(tags: List<TagBean>,type: Int) {
        this.tags = tags
        // For type 1, only the batch returned by getFifteenBefore is shown at first. For other
        // types the whole list is shown. In both cases setType's flag is true only when there are
        // more than 15 tags.
        if(type == 1){
            videoTagView.setDatas(TagDataManager.getFifteenBefore(tags))//15个以内
            if(tags.size > 15){
                videoTagView.setType(type,true)
            }else{
                videoTagView.setType(type,false)
            }
        } else{
            videoTagView.setDatas(tags)
            videoTagView.setType(type,tags.size > 15)
        }
    }
    
    override fun showLoadingView() {
        mLoadingDialog.showDialog()
    }

    override fun hiddenLoading() {
        mLoadingDialog.hiddenDialog()
    }

    override fun showConfigInfo(text:String){
        tvConfigInfo.setText(text)
    }
    
    override fun setPriceInfo(text:String,priceInfo:String){
        MoneyUnitUtils.setIconText(tvPriceText,text,priceInfo)
    }

    override fun setPriceInfoText(info: String) {
        tvPriceText.setText(info)
    }

    override fun setPriceInfoTwo(priceInfo: String) {
        tvPriceInfoTwo.setText(priceInfo)
    }

    override fun setPriceEditable(isSet:Boolean) {
        // Read by the price watcher on the next text change; text already in the field is not
        // re-checked here.
        this.isSet = isSet
    }

    override fun showThreeText(show: Boolean) {
        tvPriceInfoThree.visibility = if(show) View.VISIBLE else View.GONE
    }

    override fun setPriceInfoThree(priceInfo: String) {
        tvPriceInfoThree.setText(priceInfo)
    }

    override fun setMovieDuration(
        time: Int,
        minDuration:Int,
        maxDuration:Int
    ) {
        // Stored for the submit-time length check and also passed to uploadTime, which receives
        // the same bounds.
        this.maxDuration = maxDuration
        this.minDuration = minDuration
        uploadTime.setTime(time,minDuration,maxDuration)
    }

    override fun getEndreeTime(): Int {
        // The end and start of the free-preview window come from uploadTime; submit uses their
        // difference.
        return uploadTime.getEndTime()
    }

    override fun getStartFreeTime(): Int {
        return uploadTime.getStartTime()
    }

    private fun initFindViewById(){
        // Every lateinit view is bound here, so this must run before any listener setup or
        // contract call touches them.
        scrollView = findViewById(R.id.scrollView)
        edtTitle = findViewById(R.id.edtTitle)
        uploadView = findViewById(R.id.uploadView)
        ll_upload_video_line = findViewById(R.id.ll_upload_video_line)
        ll_upload_video_line_2 = findViewById(R.id.ll_upload_video_line_2)
        llPrice = findViewById(R.id.llPrice)
        tvConfigInfo = findViewById(R.id.tvConfigInfo)
        etPrice = findViewById(R.id.etPrice)
        tvPriceText = findViewById(R.id.tvPriceText)
        tvPriceInfoTwo = findViewById(R.id.tvPriceInfoTwo)
        tvPriceInfoThree = findViewById(R.id.tvPriceInfoThree)
        uploadTime = findViewById(R.id.uploadTime)
        ll_upload_time_line = findViewById(R.id.ll_upload_time_line)
        ll_agree = findViewById(R.id.ll_agree)
        tvAgreeDownload = findViewById(R.id.tvAgreeDownload)
        tvNoAgreeDownload = findViewById(R.id.tvNoAgreeDownload)
        videoTagView = findViewById(R.id.videoTagView)
        rlAgree = findViewById(R.id.rlAgree)
        ivAgree = findViewById(R.id.ivAgree)
        tvUploadTips = findViewById(R.id.tvUploadTips)
        tvSubmit = findViewById(R.id.tvSubmit)
    }
}
