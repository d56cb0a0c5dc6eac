/*
 * Shows a full-width dialog with a title, a cover image that opens the content, and a close icon;
 * outside taps are disabled. init runs setupView before setupListeners. Each handler reports to
 * the optional listener before dismissing: the cover passes contentId and the close icon calls
 * onClose. Builder gathers the optional fields through chained setters and builds with a weakly
 * held context.
 */
package com.taltenia.views.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.taltenia.utils.DensityUtil
import com.taltenia.utils.SScreenUtils
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SDialogHomeRecommendBinding
import java.lang.ref.WeakReference

class SHomeRecommendDialog(
    context: Context,
    private var imgUrl: String?,
    private var title: String?,
    private val contentId: String?,
    private val listener: OnClickListener?,

    ) :
    SBaseDialog<SDialogHomeRecommendBinding>(context) {
    private var resizedBitmap: Bitmap? = null

    private fun changeImageWH(url: String?) {
        try {
            Glide.with(context).asBitmap()
                .load(ContextCompat.getDrawable(context, R.drawable.s_bg_login))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val width = SScreenUtils.getScreenWidth(context) - DensityUtil.dp2px(context, 24)
                        val height = (width * 1.4).toInt()
                        resizedBitmap = Bitmap.createScaledBitmap(resource, width, height, false)
                        binding.ivCover.setImageBitmap(resizedBitmap)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        resizedBitmap?.recycle()
                    }
                })

        } catch (_: Exception) {
        }
    }

    private fun setupView() {
        setCanceledOnTouchOutside(false)
        // A null title becomes an empty string before it reaches the label.
        binding.tvTitle.text = title ?: ""
        binding.ivCover.setImage(imgUrl, R.drawable.s_deafault_cover)
    }

    private fun setupListeners() {

        // Each handler calls the listener first and dismisses second, so the callback runs while
        // the dialog is still showing.
        binding.ivCover.setOnClickListener {
            listener?.onClick(contentId)
            dismiss()
        }
        // Close reports through onClose, which carries no contentId.
        binding.ivClose.setOnClickListener {
            listener?.onClose()
            dismiss()
        }
        // Consume the back key so it cannot close the dialog
        setOnKeyListener { _, code, event -> code == KeyEvent.KEYCODE_BACK }
    }


    interface OnClickListener {
        fun onClose()
        fun onClick(contentId: String?)
    }

    override fun init(savedInstanceState: Bundle?) {
        setupView()
        setupListeners()
    }

    override fun inflateView(inflater: LayoutInflater?) = SDialogHomeRecommendBinding.inflate(layoutInflater)

    override fun windowWidth(): Int {
        // Uses the full screen width with no margin, unlike the 73 percent used by the clipboard
        // and guide-login dialogs.
        return SScreenUtils.getScreenWidth(context)
    }

    /**
     * Holds the context weakly, so the builder does not keep it alive.
     */
    class Builder(context: Context) {
        private val contextWeakReference: WeakReference<Context>
        private var imgUrl: String? = null
        private var title: String? = null
        private var contentId: String? = null
        private var listener: OnClickListener? = null

        init {
            contextWeakReference = WeakReference<Context>(context)
        }

        /**
         * Fields that were never set stay null. The context must still be reachable here, because
         * a cleared reference fails the !! below.
         */
        fun build(): SHomeRecommendDialog {
            val context = contextWeakReference.get()
            return SHomeRecommendDialog(context!!, imgUrl, title, contentId, listener)
        }

        fun coverUrl(imgUrl: String?): Builder {
            this.imgUrl = imgUrl
            return this
        }

        /**
         * Despite its name, this only stores the value. Every setter returns this so calls can be
         * chained, and a later call overwrites an earlier one.
         */
        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun contentId(contentId: String?): Builder {
            this.contentId = contentId
            return this
        }

        fun listener(listener: OnClickListener?): Builder {
            this.listener = listener
            return this
        }
    }
}
