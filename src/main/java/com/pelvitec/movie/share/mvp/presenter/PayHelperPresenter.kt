/*
 * Reads the screen's content from the launching Intent and pushes each non-empty value to the
 * view. It keeps the web_url extra, so a later click can open it in a web view. init must run
 * before onClick, since only init sets the link.
 */
package com.pelvitec.movie.share.mvp.presenter

import android.content.Intent
import android.text.TextUtils

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.commonres.utils.CommonUtils
import com.pelvitec.movie.commonres.utils.WebViewUtils
import com.pelvitec.movie.share.mvp.contract.PayHelperContract

@FragmentScope
class PayHelperPresenter(model: PayHelperContract.Model, rootView: PayHelperContract.View) :
        HLWBasePresenter<PayHelperContract.Model, PayHelperContract.View>(model, rootView) {

    /**
     * link becomes null when the Intent or its web_url extra is missing, and onClick then does
     * nothing.
     */
    private var link:String?=""

    override fun init(intent: Intent?) {
        super.init(intent)
        var data=intent?.getStringExtra("DATA")?:""
        var title=intent?.getStringExtra("title")?:""
        // Holds comma-separated image paths that are split into a list below. An empty list means
        // setUrls is never called.
        var num=intent?.getStringExtra("iamge_path")
        link=intent?.getStringExtra("web_url")
        if(!TextUtils.isEmpty(data)){//如果不为空,则填充显示
            mRootView.setText(data)
        }
        if(!TextUtils.isEmpty(title)){//如果不为空,则填充显示
            mRootView.setTitle(title)
        }
        var list=CommonUtils.getListByCommaSplit(num)
        if(list.isNotEmpty()){
            mRootView.setUrls(list)
        }
        //如有连接显示最下面的链接图标
        if(!TextUtils.isEmpty(link)){
            mRootView.showDownLine()
        }
    }

    fun onClick(){
        //如有连接，则跳转
        if(!TextUtils.isEmpty(link)){
            WebViewUtils.startWebViewActivity(mRootView.getHActivity(),link,"")
        }
    }
}
