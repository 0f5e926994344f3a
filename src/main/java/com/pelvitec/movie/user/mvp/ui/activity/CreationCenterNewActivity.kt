/*
 * Hosts a single CreationCenterFragment inside R.id.ll_fragment, with no title bar. The launching
 * intent's extras are passed on to the fragment, together with an added is_activity flag set to
 * true.
 */
package com.pelvitec.movie.user.mvp.ui.activity

import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.di.component.DaggerCreationCenterNewComponent
import com.pelvitec.movie.user.di.module.CreationCenterNewModule
import com.pelvitec.movie.user.mvp.contract.CreationCenterNewContract
import com.pelvitec.movie.user.mvp.presenter.CreationCenterNewPresenter
import com.pelvitec.movie.user.mvp.ui.fragment.CreationCenterFragment

/**
 *视频-创作中心
 */
@Route(path = "/user/CreationCenterNewActivity")
class CreationCenterNewActivity : HLWBaseActivity<CreationCenterNewPresenter>(),
        CreationCenterNewContract.View {
    private var mCreationCenterFragment: CreationCenterFragment? = null
    private var mFragmentManager: FragmentManager? = null
    /**
     * 开启dagger注入
     * @param appComponent 引用Dagger2生成的代码
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerCreationCenterNewComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .creationCenterNewModule(CreationCenterNewModule(this))
                .build()
                .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_creation_center_new
    }

    override fun initTitleBarView() {
        mTitleBarView.hasNoTitle()
    }

    override fun killMyself() {
        finish()
    }
    override fun initWidget() {
        super.initWidget()
        initView()
    }

    fun initView() {
        mCreationCenterFragment = CreationCenterFragment()
        // The !! means the activity throws NullPointerException if it is started without any
        // extras.
        val bundle = intent.extras!!
        // The is_activity flag is written into the same bundle that becomes the fragment's
        // arguments.
        bundle.putBoolean("is_activity", true)
        mCreationCenterFragment?.setArguments(bundle)
        mFragmentManager = supportFragmentManager
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction?.run {
            add(R.id.ll_fragment, mCreationCenterFragment!!)
        }
       fragmentTransaction?.run { show(mCreationCenterFragment!!) }
        // commitAllowingStateLoss still commits after the activity's state has been saved. In that
        // case, this transaction can be missing when the state is restored.
        fragmentTransaction?.run { commitAllowingStateLoss() }

    }

}
