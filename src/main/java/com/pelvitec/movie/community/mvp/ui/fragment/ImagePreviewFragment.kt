/*
 * Full-size image page hosted in CommunityPreviewActivity with a shared-element transition.
 * newFragment stores a transition name under "key" and an image URL under "url". onCreateView tags
 * the ImageView with that name and releases the activity's postponed enter transition on the first
 * pre-draw. onResume loads the URL, and tapping the image finishes the activity with the reverse
 * transition. getSharedElement exposes the ImageView so the host can map it.
 */
package com.pelvitec.movie.community.mvp.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.mvp.ui.activity.CommunityPreviewActivity

// 大图详情
class ImagePreviewFragment : Fragment() {

    private var activity: CommunityPreviewActivity? = null
    private var image: ImageView? = null
    private var index = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host is a different activity type.
        activity = getActivity() as CommunityPreviewActivity?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        index = arguments!!.getInt("index")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_large_detail, container, false)

        image = view.findViewById(R.id.image) as ImageView
        val key = arguments!!.getString("key")
        // A null key becomes an empty transition name rather than failing.
        ViewCompat.setTransitionName(image!!, key ?: "")
        image?.run {
            setOnClickListener {
                activity!!.supportFinishAfterTransition()
            }
        }

        // Starting the postponed transition in onPreDraw waits until layout is done, so the image
        // has its final bounds when the animation runs. Returning true lets that frame draw.
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (null != image) {
                    val observer = image?.viewTreeObserver
                    observer?.removeOnPreDrawListener(this)
                }
                // getActivity() is force-unwrapped, so this assumes the fragment is still attached
                // when the first frame is drawn.
                getActivity()!!.supportStartPostponedEnterTransition()
                return true
            }
        })
        return view
    }

    override fun onResume() {
        super.onResume()
        // Loading here runs on every resume, not only the first one, and a missing url is passed
        // on as an empty string.
        val url = arguments!!.getString("url")?: ""
        image?.run {
            HImageConfig(context).loadImg(this,url)
        }
    }

    fun getSharedElement(): View? {
        return image
    }

    companion object {

        /**
         * Values go into the arguments bundle rather than fields so they are still available if
         * the fragment is recreated.
         */
        fun newFragment(key: String?, url: String?): Fragment {
            val args = Bundle()
            args.putString("key", key)
            args.putString("url", url)
            val fragment = ImagePreviewFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
