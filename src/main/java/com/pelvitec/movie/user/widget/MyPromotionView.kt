/*
 * Shows a Lottie animation beside a promotion text. Init inflates the layout into this view, binds
 * both children, loads the animation from assets and starts it. It picks the JSON file by whether
 * the language has been changed. setValue then fills the text.
 */
package com.pelvitec.movie.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.pelvitec.movie.commonsdk.RunEnv
import com.pelvitec.movie.user.R

class MyPromotionView(context: Context,attrs: AttributeSet?): LinearLayout(context,attrs) {
    private lateinit var lv_animaiton: LottieAnimationView;
    private lateinit var tv_promotion:TextView

    init {
        initView()
    }

    fun initView(){
        val view = LayoutInflater.from(context).inflate(R.layout.widget_my_promotion,this,true)
        initFindViewById()
        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT)

        // Image assets referenced by the animation JSON are read from the images folder in assets.
        lv_animaiton.setImageAssetsFolder("images");
        if (RunEnv.getInstance().hasChangeLanguage()) {
            lv_animaiton.setAnimation("data_l.json")
        } else {
            lv_animaiton.setAnimation("data.json")
        }
        lv_animaiton.playAnimation()

    }

    fun setValue(value:String){
        // value fills the resource's format placeholder; String.format here uses the default
        // locale.
        tv_promotion.text = String.format(context.getString(R.string.user_promotion_make_money),value)
    }

    private fun initFindViewById(){
        lv_animaiton = findViewById(R.id.lv_animaiton)
        tv_promotion = findViewById(R.id.tv_promotion)
    }
}
