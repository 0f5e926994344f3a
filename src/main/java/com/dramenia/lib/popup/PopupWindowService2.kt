/*
 * Builds every popup with XPopup. The choice and cancel dialogs forward their buttons to the given
 * callbacks, the image viewers load through a Glide-backed loader, and the video preview plays in
 * its own centered popup. Only the upload progress popup is kept in a field, so calls on it must
 * follow showUploadProgress, then any number of updateProgress, then dismiss. The short-named
 * methods show, showPopup and showConfirm forward to the longer ones.
 */
package com.dramenia.lib.popup

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import com.dramenia.lib.R
import com.dramenia.lib.data.comm.FBSessionManager
import com.dramenia.lib.im.ImageViewProvider
import com.dramenia.lib.widget.dialog.BottomSexChooseView
import com.dramenia.lib.widget.dialog.CenterPopupDialog
import com.dramenia.lib.widget.dialog.CommentInputView
import com.dramenia.lib.widget.dialog.UploadProgressBarView
import com.dramenia.lib.widget.dialog.listener.OnInputCallBack
import com.dramenia.lib.widget.dialog.listener.OnSelect
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.bumptech.glide.Glide

/**
 * The SDK's popups: picture-or-video choice, upload progress with its cancel confirmation,
 * picture and video previews, and the chat's input box.
 */
class PopupWindowService2 {
    /**
     * Holds the one progress popup in view. A second showUploadProgress replaces the reference,
     * and dismiss then closes only the newer popup.
     */
    private var progressView: UploadProgressBarView? = null

    /** Picture (0) or video (1); the last entry cancels. */
    fun showSelect(context: Context, onSelect: OnSelect) {
        val view = BottomSexChooseView(context, false)
        view.setChooseType(BottomSexChooseView.CHOOSE_TYPE_IMG_OR_VIDEO)
        view.setStringData(null, arrayOf(context.getString(R.string.fb_pick_picture), context.getString(R.string.fb_pick_video),
            context.getString(R.string.fb_cancel)), null)
        // Positions 0 and 1 reach onSelect; position 2, the cancel entry, calls nothing.
        view.setOnSelectListener { position, _ -> if (position < 2) onSelect.onSelect(position) }
        XPopup.Builder(context).asCustom(view).show()
    }

    fun show(context: Context, onSelect: OnSelect) = showSelect(context, onSelect)

    /** The progress of an upload; the close mark calls onClose. */
    fun showUploadProgress(context: Context?, onClose: View.OnClickListener) {
        // A null context returns at once, showing nothing and leaving progressView as it was.
        val view = UploadProgressBarView(context ?: return)
        view.setOnCloseListener(onClose)
        progressView = view
        // Outside taps and the back key are both turned off, so from the popup itself only the
        // close mark, which runs onClose, responds.
        XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(view).show()
    }

    fun showPopup(context: Context?, onClose: View.OnClickListener) = showUploadProgress(context, onClose)

    fun updateProgress(progress: Long, status: Int) {
        // Does nothing when no progress popup is held.
        progressView?.setProgress(progress, status)
    }

    fun dismiss() {
        progressView?.dismiss()
        // Cleared so that later updateProgress calls are ignored until a new popup is shown.
        progressView = null
    }

    /** Asks whether to cancel the upload. */
    fun showCancelDialog(context: Context?, onConfirm: Runnable, onCancel: Runnable) {
        // With a null context, nothing shows and neither runnable runs.
        val dialog = CenterPopupDialog(context ?: return)
        dialog.setTextContent(context.getString(R.string.fb_cancel_upload_ask))
        // The confirm button runs onConfirm and the left button runs onCancel.
        dialog.setConfirmListener { onConfirm.run() }
        dialog.setLeftConfirmListener { onCancel.run() }
        XPopup.Builder(context).asCustom(dialog).show()
    }

    fun showConfirm(context: Context?, onConfirm: Runnable, onCancel: Runnable) = showCancelDialog(context, onConfirm, onCancel)

    fun showImagePreview(
        activity: Activity, imageView: ImageView, position: Int, urls: ArrayList<String>,
        isShowSave: Boolean, provider: ImageViewProvider
    ) {
        // On each swipe to an index, the viewer's source view becomes the provider's image view
        // for that index, so closing animates back to that picture.
        XPopup.Builder(activity).asImageViewer(imageView, position, urls.toMutableList<Any>(),
            { popup, index -> popup.updateSrcView(provider.getImageView(index)) }, GlideLoader()).show()
    }

    fun showImage(context: Context, imageView: ImageView, url: String) {
        // Shows one picture with no swipe list, so the source view never needs updating.
        XPopup.Builder(context).asImageViewer(imageView, 0, mutableListOf<Any>(url), null, GlideLoader()).show()
    }

    /** Plays the video over the page. */
    fun showVideoPreview(url: String, imageView: ImageView) {
        val context = imageView.context
        // The url passes through the session manager's imgUrl before playing; the image view only
        // supplies its context.
        XPopup.Builder(context).asCustom(VideoPopup(context, FBSessionManager.getDefault().imgUrl(url))).show()
    }

    fun showInputPopup(
        activity: Activity, content: String, hint: String, maxLength: Int,
        isAddFile: Boolean, autoDismiss: Boolean, callBack: OnInputCallBack
    ) {
        val view = CommentInputView(activity)
            .setContent(content)
            .setHintText(hint)
            .setInputMaxLength(maxLength)
            .isAddFile(isAddFile)
            .setConfirmListener { callBack.onConfirm(it) }
            .setCancelListener { callBack.onCancel(it) }
            .setOnCommentInput(object : CommentInputView.OnCommentInput {
                override fun setBtnStatus(enable: Boolean) = callBack.setBtnStatus(enable)
                override fun onAddFile() {}
            })
        // The keyboard opens together with the popup.
        XPopup.Builder(activity).autoOpenSoftInput(true).asCustom(view).show()
    }

    private class GlideLoader : XPopupImageLoader {
        override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
            // Glide loads whatever the viewer holds at that position, here the URL strings from
            // the callers.
            Glide.with(imageView).load(uri).into(imageView)
        }
    }

    private class VideoPopup(context: Context, private val url: String) : CenterPopupView(context) {
        override fun getImplLayoutId(): Int = R.layout.video_viewer_pop_fb

        /**
         * Playback starts as soon as the popup's content is set up, with no tap needed.
         */
        override fun init() {
            super.init()
            val videoView = findViewById<VideoView>(R.id.fb_video_view)
            videoView.setVideoURI(Uri.parse(url))
            videoView.start()
        }
    }
}
