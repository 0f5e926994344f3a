/*
 * Loads a payment page into a WebView and tracks its loading progress. start puts the URL into the
 * "url" extra; initWidget hands the WebView to Pay365JavaScriptInterface.config, shows the base
 * loading view, and installs a WebChromeClient that drives the progress bar. The page itself is
 * loaded through Pay365JavaScriptInterface.load 500 ms later, so config and the chrome client are
 * in place before loading begins.
 */
package com.pelvitec.movie.pay.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.CommonPresenter
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.pay.R
import com.pelvitec.movie.pay.mvp.utils.Pay365JavaScriptInterface

 class Pay365Activity : HLWBaseActivity<CommonPresenter>() {

    companion object {
        fun start(context: Context, url: String?) {
            val intent = Intent(context, Pay365Activity::class.java)
            intent.putExtra("url", url)
            // FLAG_ACTIVITY_NEW_TASK lets start be called with a non-Activity context, such as the
            // application context, without the launch failing.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * No Dagger component is built for this screen, so nothing is injected into it.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pay_365
    }

    override fun initTitleBarView() {
        mTitleBarView.hasBackAndTitle("返回钱包充值")

    }

    private var mWebView: WebView? = null

    private var pbLoading: ProgressBar? = null


    override fun initWidget() {
        super.initWidget()
        val url = intent.getStringExtra("url")

        mWebView = findViewById<WebView>(R.id.wv_load)
        pbLoading = findViewById<ProgressBar>(R.id.pb_loading)
        Pay365JavaScriptInterface.config(mWebView!!, this);
        showLoadingView()
        mWebView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // At 100 the progress bar and the loading view from showLoadingView are hidden and
                // the WebView is made visible; any lower value keeps the bar visible, e.g. 40
                // shows it at 40.
                if (newProgress >= 100) {
                    pbLoading?.visibility = View.GONE
                    mWebView?.visibility = View.VISIBLE
                    hiddenLoading()
                } else {
                    pbLoading?.visibility = View.VISIBLE
                }
                pbLoading?.progress = newProgress
            }
        }
        // Handler() binds to the Looper of the calling thread, the main thread in initWidget, so
        // load runs on the UI thread; url is null when the extra was not supplied.
        Handler().postDelayed({
            Pay365JavaScriptInterface.load(mWebView!!, url)
        }, 500)
    }


}
