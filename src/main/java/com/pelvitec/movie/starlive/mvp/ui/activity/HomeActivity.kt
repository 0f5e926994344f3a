/*
 * Hosts one StarLiveFragment in a FrameLayout built in code, opened through the router path on the
 * class. The container gets the id R.id.home, so the fragment manager can find it again after the
 * activity is recreated.
 */
package com.pelvitec.movie.starlive.mvp.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvitec.movie.starlive.R
import com.pelvitec.movie.starlive.mvp.ui.fragment.StarLiveFragment

@Route(path = "/live/HomeActivity")
class HomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView: View = FrameLayout(this)
        rootView.id = R.id.home
        setContentView(rootView)
        // Adds the fragment only on a fresh start, because after recreation the fragment manager
        // restores it and adding again would stack a second copy.
        if (savedInstanceState == null) {
            val fragment: Fragment = StarLiveFragment.newInstance()
            supportFragmentManager.beginTransaction().add(rootView.id, fragment).commit()
        }
    }
}
