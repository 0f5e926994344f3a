/*
 * Routes a scanned QR string to a login-confirmation screen, an identity lookup or a web page.
 * handleResult picks the path; decodeResult parses the URL query, decrypts its value into
 * "brand:token" and, when the brand matches the session brand and the user is logged in,
 * decodeFinish opens the confirm screen. brand and token stay on the instance, so
 * upVideoLoginTokenBind, called later, sends the same token, and it does nothing if none was
 * decoded. Most failure paths call restartScan so scanning resumes.
 */
package com.pelvitec.movie.user.mvp.utils

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.common.use.util.StringUtils
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.IView
import com.pelvitec.movie.common.Transformer
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonsdk.utils.DesUtil
import com.pelvitec.movie.commonsdk.utils.ToastUtils
import com.pelvitec.movie.commonsdk.utils.Utils
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService
import com.pelvitec.movie.commonservice.user.listener.LoadDialogListener
import com.pelvitec.movie.commonservice.user.service.ScanBizService
import com.pelvitec.movie.commonservice.user.service.UserModelService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.user.R
import java.net.URL
import java.net.URLDecoder

class UserQRCtl(internal  val zxqrCtl: ZXQRCtl, internal val mActivity: FragmentActivity){
    /**
     * The two service casts without "?" throw if their route yields nothing; the popup service
     * cast allows null, so its calls go through "?.".
     */
    private val scanBizService:ScanBizService
    internal  var mPopupWindowService:PopupWindowService? = null
    private val userModelService: UserModelService
    /**
     * Set by decodeResult and read by decodeFinish and upVideoLoginTokenBind; an empty token and a
     * brand of -1 mean nothing has been decoded.
     */
    private var token = ""
    private var brand = -1

    init {
        this.scanBizService = ARouterUtils.convertServiceForUri("/user/ScanModelServiceImpl") as ScanBizService
        mPopupWindowService= ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService") as PopupWindowService?
        this.userModelService = ARouterUtils.convertServiceForUri("/user/service/UserModelServiceImpl") as UserModelService
    }

    fun handleResult(data: String, scanType:Int, rootView: IView){
        // Scan type 2 with a plain login URL goes to decodeResult; data containing "identitycard",
        // or any other scan type, takes the identity path.
        val isScanTaskCard  =  (scanType==2) && !data.contains("identitycard")
        if( isScanTaskCard ){
            decodeResult(data)
        }else{
            // "== true" treats a missing session user or flag as no permission, which shows the
            // scan error and resumes scanning.
            if (SessionManager.getDefault().sessionUser?.isGlobalCanIdentifyCard == true){
                scanBizService.identifyInfo(data,true,mActivity, object: LoadDialogListener {
                    override fun onError(text: String) {
                        ToastUtils.showShort(text)
                        zxqrCtl.restartScan()
                    }
                    override fun showDialog() {
                        rootView.showLoadingView()
                    }
                    override fun hiddenDialog() {
                         zxqrCtl.restartScan()
                        rootView.hiddenLoading()
                    }
                })
            }else{
                zxqrCtl.restartScan()
                ToastUtils.showShort(AppManager.getAppManager().getTopActivity()?.getString(R.string.error_scan))
            }
        }
    }

    fun decodeResult(data: String) {
        try {
            val url = URL(data)
            val query = url.query
            if (query != null && query.contains("=")) {
                // Takes the text between the first and second '=' of the query and URL-decodes it,
                // so "c=ab%2B" gives "ab+".
                val sweepCode = URLDecoder.decode(query.split("=")[1], "UTF-8")
                val loginParam = DesUtil.decrypt(sweepCode,"YOUR_DES_KEY")
                if (loginParam!=null && loginParam.contains(":")) {
                    // "5:xyz" gives brand 5 and token "xyz"; a non-numeric brand throws, is
                    // caught, and the data opens as a web page instead.
                    val values = loginParam.split(":")
                    brand = values[0].toInt()
                    token = values[1]
                    if(checkBrand()) checkUserInfo()
                    else {
                        mPopupWindowService?.centerPopupOneConfirm( mActivity, mActivity.getString(R.string.error_permission), AppManager.getAppManager().getTopActivity()?.getString(
                            R.string.dialog_sure), {
                            mActivity.finish()},false,false)
                    }
                    // Once a brand:token payload is read, the web fallback is skipped whether or
                    // not the brand check passed.
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached when the data is not a URL, has no "=" in its query, decrypts to nothing with a
        // colon, or any step throws.
        startWithWeb(data)
    }



    private fun startWithWeb(url: String) {
        val bundle = Bundle()
        bundle.putString("web_url", url)
        bundle.putBoolean("web_has_right_icon", true)
        StartActivityUtils.normalWebviewActivity(bundle)
    }


    private fun checkUserInfo() {
        // The second callback closes this screen and opens login; the first and third resume
        // scanning. Only a true result goes on to the confirm screen.
        if( StartActivityUtils.isLogin(mActivity,{ zxqrCtl.restartScan() },{ mActivity.finish();StartActivityUtils.login() },{ zxqrCtl.restartScan() }) ){
            decodeFinish()
        }
    }

    private fun checkBrand(): Boolean {
        val sessionBrandId = SessionManager.getDefault().sessionBrand?.id
        // A missing session brand never matches, so the permission popup is shown and the screen
        // closes on confirm.
        return sessionBrandId!=null && brand==sessionBrandId
    }

    fun decodeFinish() {
        val bundle = Bundle()
        bundle.putInt("login_params_brand", brand)
        bundle.putString("login_params_token", token)
        Utils.navigation(mActivity,"/user/LoginConfirmActivity", bundle, 33052)
    }

    //同意/拒绝 bindType：1：confirm
    fun upVideoLoginTokenBind(bindType:Int,rootView:IView){
        // Without a decoded token nothing is sent and no callback runs.
        if(StringUtils.isEmpty(token))return
        userModelService.upVideoLoginTokenBind(
            token,
            bindType,
            Transformer.getInstance().composeHasLoading(rootView),object : NetModelCallback<String>{
                override fun onSuccess(data: String) {
                    // The success toast appears only for bindType 1, but the screen closes after
                    // any successful call.
                    if(bindType==1) ToastUtils.showShort(AppManager.getAppManager().getTopActivity()?.getString(R.string.success_permission))
                    mActivity.finish()
                }
                override fun onFail(msg: String) {
                    // The server message is shown; confirming it resumes scanning instead of
                    // closing the screen.
                    mPopupWindowService?.centerPopupOneConfirm( mActivity, msg, AppManager.getAppManager().getTopActivity()?.getString(
                        R.string.dialog_sure), {
                        zxqrCtl.restartScan()
                    },false,false)
                }
            })
    }
}
