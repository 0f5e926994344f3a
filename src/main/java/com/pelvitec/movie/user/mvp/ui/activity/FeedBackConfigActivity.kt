/*
 * Lets the user edit feedback settings held by a feedback service obtained through the router: a
 * title, three switches and one of four avatar images. onCreate applies the theme, binds views,
 * sets up the title bar and avatar choices, wires the submit button, then loads the stored values
 * into the views. The avatar choice uses three lists filled in the same order, so one index points
 * to a label, its clickable container and its image id. Submitting writes every value back to the
 * service and closes the screen.
 */
package com.pelvitec.movie.user.mvp.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvitec.movie.commonres.theme.HThemeCompat
import com.pelvitec.movie.commonres.widget.StatusBar
import com.pelvitec.movie.commonres.widget.SwitchButton
import com.pelvitec.movie.commonservice.fb.FBBizService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.user.R

@Route(path = "/user/FeedBackConfigActivity")
class FeedBackConfigActivity : AppCompatActivity() {

    private lateinit var edt_title: EditText
    private lateinit var sb_log: SwitchButton
    private lateinit var sb_order: SwitchButton
    private lateinit var sb_self_develop: SwitchButton
    private lateinit var sb_user_title: StatusBar
    private lateinit var tv_default: CheckedTextView
    private lateinit var tv_one: CheckedTextView
    private lateinit var tv_two: CheckedTextView
    private lateinit var tv_three: CheckedTextView

    /**
     * avatars, llAvatars and resIds are parallel: index 0 is the default choice, then one, two and
     * three, as filled by initAvatarView.
     */
    private val avatars = mutableListOf<CheckedTextView>()
    private val llAvatars = mutableListOf<LinearLayout>()
    private val resIds = mutableListOf<Int>()
    /**
     * Resolved on first access, which is the title read at the start of initData.
     */
    private val fbBizService : FBBizService by lazy {
        ARouterUtils.convertServiceForUri("/fb/service/FBBizServiceImpl") as FBBizService
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setTheme has to run before setContentView so the inflated layout picks up the chosen
        // style.
        loadingCurrentTheme()

        setContentView(R.layout.activity_feedback_config)
        // Views must be bound before the init calls use them, and initAvatarView must fill the
        // lists before initData looks up the saved avatar.
        initFindViewById()
        initTitle()
        initAvatarView()
        initView()
        initData()

    }

    /**
     * 加载当前的主题
     */
    private fun loadingCurrentTheme() {
        if (HThemeCompat.isThemeDay()) {
            setTheme(R.style.them_light)
        }else{
            setTheme(R.style.them_dark)
        }
    }

    private fun initFindViewById() {
        edt_title = findViewById(R.id.edt_title)
        ll_default = findViewById(R.id.ll_default)
        ll_one = findViewById(R.id.ll_one)
        ll_three = findViewById(R.id.ll_three)
        ll_two = findViewById(R.id.ll_two)
        sb_log = findViewById(R.id.sb_log)
        sb_order = findViewById(R.id.sb_order)
        sb_self_develop = findViewById(R.id.sb_self_develop)
        sb_user_title = findViewById(R.id.sb_user_title)
        tv_default = findViewById(R.id.tv_default)
        tv_one = findViewById(R.id.tv_one)
        tv_submit = findViewById(R.id.tv_submit)
        tv_three = findViewById(R.id.tv_three)
        tv_two = findViewById(R.id.tv_two)
    }

    private lateinit var ll_default: LinearLayout
    private lateinit var ll_one: LinearLayout
    private lateinit var ll_three: LinearLayout
    private lateinit var ll_two: LinearLayout
    private lateinit var tv_submit: TextView

    fun initData() {
        // 设置标题的配置
        val feedBackTitle = fbBizService.feedBackTitle
        edt_title.setText(feedBackTitle)

        val hasShowFixedType = fbBizService.hasShowFixedType()
        // Each flag is unwrapped with !!, so the service has to return a non-null value for all
        // three.
        sb_self_develop.isChecked = hasShowFixedType!!

        val processingOrderInfo = fbBizService.processingOrderInfo
        sb_order.isChecked = processingOrderInfo!!

        val showUploadLogBtn = fbBizService.showUploadLogBtn
        sb_log.isChecked =showUploadLogBtn!!

        // 设置默认选中的图片
        var avatarResId = fbBizService.officialAvatar
        // For example, if the stored avatar is R.mipmap.my_set_desk_ic_2, the lookup gives 2 and
        // tv_two is checked. An id not in resIds gives -1, and no label is checked.
        val select = getSelectAvatarPosition(avatarResId)
        if (select != -1){
            setSelectAvatar(select)
        }
    }

    fun initTitle(){
        // 意见反馈配置
        sb_user_title.setTitle("意见反馈配置")
        sb_user_title.setTitleColor(R.color.text_title)
        sb_user_title.setImageResId(R.mipmap.common_nav_back_black)
        sb_user_title.setWhiteToBlackImmersive(this)
        sb_user_title.setLeftOnClickListener { finish() }
    }

    fun initAvatarView(){
        avatars.add(tv_default)
        avatars.add(tv_one)
        avatars.add(tv_two)
        avatars.add(tv_three)

        llAvatars.add(ll_default)
        llAvatars.add(ll_one)
        llAvatars.add(ll_two)
        llAvatars.add(ll_three)

        resIds.add(R.mipmap.fb_chat_profile)
        resIds.add(R.mipmap.my_set_desk_ic_1)
        resIds.add(R.mipmap.my_set_desk_ic_2)
        resIds.add(R.mipmap.my_set_desk_ic_3)

        // The container at the same index as the label receives the click.
        avatars.forEachIndexed { index, checkedTextView ->
            llAvatars[index].setOnClickListener{
                // setSelectAvatar only checks a label, so clearing first keeps at most one label
                // checked.
                clearSelect()
                setSelectAvatar(index)
            }
        }
    }

    fun initView(){
        tv_submit.setOnClickListener{
            // 保存设置的标题
            val title = edt_title.text.toString()
            // An empty title leaves the stored title unchanged.
            if (!TextUtils.isEmpty(title)){
                fbBizService.feedBackTitle(title)
            }
            // 保存是否显示固定类型
            val isChecked = sb_self_develop.isChecked
            fbBizService.setHasShowFixedType(isChecked)
            // 保存订单的提示
            val showProcessInfo = sb_order.isChecked
            fbBizService.showProcessingOrderInfo(showProcessInfo)
            // 保存是否显示上传日志的按钮
            val showUpload = sb_log.isChecked
            fbBizService.showUploadLogBtn(showUpload)
            // 选中的头像
            val selectAvatar = getSelectAvatar()
            // 0 means no label is checked, so the stored avatar is kept.
            if (selectAvatar != 0){
                fbBizService.officialAvatar = selectAvatar
            }
            finish()
        }
    }

    fun setSelectAvatar(position: Int){
        avatars[position].isChecked = true
    }

    fun clearSelect(){
        avatars.forEach{ it.isChecked = false }
    }

    fun getSelectAvatar():Int{
        // Returns the image id of the first checked label in list order. The return inside the
        // inline lambda exits the whole function.
        avatars.forEachIndexed { index, checkedTextView -> if (checkedTextView.isChecked) return resIds[index] }
        return 0
    }

    fun getSelectAvatarPosition(resId: Int): Int{
        // Compares the Int values and returns the first matching index.
        resIds.forEachIndexed { index, i -> if (i.equals(resId)) return index }
        return -1
    }
}
