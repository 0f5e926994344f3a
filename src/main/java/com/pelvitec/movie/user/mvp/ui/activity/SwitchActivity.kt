/*
 * Shows twelve feature switches whose on/off states are stored through SwitchUtils under the keys
 * "1" to "12". initWidget binds the views, initSwitch collects the switches into list and restores
 * each one's state, and initSwitchListener then saves every change under the same key. A switch's
 * key comes only from its position in list, so these three steps must run in that order. The
 * finish button exits the whole app through AppManager.
 */
package com.pelvitec.movie.user.mvp.ui.activity

import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.AppManager
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.commonres.widget.SwitchButton
import com.pelvitec.movie.commonsdk.utils.SwitchUtils
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.di.component.DaggerSwitchComponent
import com.pelvitec.movie.user.di.module.SwitchModule
import com.pelvitec.movie.user.mvp.contract.SwitchContract
import com.pelvitec.movie.user.mvp.presenter.SwitchPresenter

/**
 * 开关控制
 */
@Route(path = "/user/SwitchActivity")
class SwitchActivity : HLWBaseActivity<SwitchPresenter>(), SwitchContract.View {

    private lateinit var sb_upload: SwitchButton//1  上传
    private lateinit var sb_svideo: SwitchButton//2  小视频
    private lateinit var sb_download: SwitchButton//3  下载
    private lateinit var sb_com: SwitchButton//4  社区
    private lateinit var sb_live: SwitchButton//5  直播
    private lateinit var sb_yellow: SwitchButton//6
    private lateinit var sb_one_dollar: SwitchButton//7  1元
    private lateinit var sb_id_card: SwitchButton//8  身份证
    private lateinit var sb_chat: SwitchButton//9  聊天
    private lateinit var sb_lf: SwitchButton//10  靓粉
    private lateinit var sb_game: SwitchButton//11  游戏
    private lateinit var sb_agent: SwitchButton//12  代理
    private lateinit var tv_submit: TextView//完成

    /**
     * Position in this list sets each switch's key, so index i is stored as (i+1). Only initSwitch
     * fills it, and a second call would append all twelve again with the keys 13 to 24.
     */
    var list: MutableList<SwitchButton> = arrayListOf()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSwitchComponent
            .builder()
            .appComponent(appComponent)
            .switchModule(SwitchModule(this))
            .build()
            .inject(this)
    }

    override fun initTitleBarView() {
        mTitleBarView.hasBackAndTitle("配置开关")
    }

    override fun getLayoutId(): Int = R.layout.activity_switch

    override fun initWidget() {
        super.initWidget()
        initFindViewById()
        initSwitch()
        initSwitchListener()
    }

    private fun initSwitch(){
        // The add order must match the numbers in the field comments. For example, sb_live at
        // index 4 reads key "5", and reordering these lines would remap the saved states.
        list.add(sb_upload)
        list.add(sb_svideo)
        list.add(sb_download)
        list.add(sb_com)
        list.add(sb_live)
        list.add(sb_yellow)
        list.add(sb_one_dollar)
        list.add(sb_id_card)
        list.add(sb_chat)
        list.add(sb_lf)
        list.add(sb_game)
        list.add(sb_agent)
        // States are restored before any listener is attached, so this step does not write
        // anything back through saveKey.
        list.forEachIndexed { index, switchButton -> switchButton.isChecked = SwitchUtils.isKey((index+1).toString()) }
    }

    fun initSwitchListener(){
        // Each lambda captures its own i, so sb_download at index 2 saves under "3". If list is
        // still empty, no listener is set.
        for (i in 0 until list.size){
            list[i].setOnCheckedChangeListener { compoundButton, b ->
                SwitchUtils.saveKey((i+1).toString(),b)
            }
        }
        tv_submit.setOnClickListener {
            // Closes the entire app through AppManager, not just this screen.
            AppManager.getAppManager().appExit()
        }
    }

    private fun initFindViewById() {
        // Binds every lateinit field, and initSwitch and initSwitchListener fail unless this runs
        // first.
        sb_upload = findViewById<SwitchButton>(R.id.sb_upload)//1  上传
        sb_svideo = findViewById<SwitchButton>(R.id.sb_svideo)//2  小视频
        sb_download = findViewById<SwitchButton>(R.id.sb_download)//3  下载
        sb_com = findViewById<SwitchButton>(R.id.sb_com)//4  社区
        sb_live = findViewById<SwitchButton>(R.id.sb_live)//5  直播
        sb_yellow = findViewById<SwitchButton>(R.id.sb_yellow)//6
        sb_one_dollar = findViewById<SwitchButton>(R.id.sb_one_dollar)//7  1元
        sb_id_card = findViewById<SwitchButton>(R.id.sb_id_card)//8  身份证
        sb_chat = findViewById<SwitchButton>(R.id.sb_chat)//9  聊天
        sb_lf = findViewById<SwitchButton>(R.id.sb_lf)//10  靓粉
        sb_game = findViewById<SwitchButton>(R.id.sb_game)//11  游戏
        sb_agent = findViewById<SwitchButton>(R.id.sb_agent)//12  代理
        tv_submit = findViewById(R.id.tv_submit)
    }

}
