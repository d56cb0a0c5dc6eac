/*
 * Shows a full-screen promotional popup with a cover image, a watch-now button and a skip label
 * that counts down for five seconds before the popup closes itself. onCreate binds the views,
 * wires the clicks and starts the timer in that order, because the handlers and the timer use
 * tvSkip, ivBg and countDownTimer. onShow sends an app_open trace for the content, and onDismiss
 * cancels the timer so it cannot fire after the popup closes. The popup also closes when it loses
 * window focus. Builder collects the optional fields before construction.
 */
package com.taltenia.views.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.lxj.xpopup.impl.FullScreenPopupView
import com.taltenia.data.trace.STraceTagBean
import com.taltenia.utils.trace.STraceManager
import com.valderen.video.app.R
import java.lang.ref.WeakReference

class SHomeFullScreenDialog(
    context: Context,
    private val contentId: String?,
    private val contentName: String?,
    private var imgUrl: String?,
    private val listener: OnFullClickListener?,
) :
    FullScreenPopupView(context) {
    private lateinit var tvSkip: AppCompatTextView
    private lateinit var ivBg: AppCompatImageView
    /**
     * Assigned only in startSkipCountdown. Anything that touches it before onCreate reaches that
     * step would throw an uninitialized-property error.
     */
    private lateinit var countDownTimer: CountDownTimer
    override fun getImplLayoutId() = R.layout.s_dialog_home_full_screen

    override fun onCreate() {
        super.onCreate()
        setupView()
        setupListeners()
        startSkipCountdown()
    }

    override fun onShow() {
        super.onShow()
        // Fires on every show and tags the content id and name with the index_home page.
        STraceManager.traceListImp(
            STraceTagBean(
                0,
                "app_open",
                contentId,
                contentName,
                "index_home"
            )
        )
    }

    private fun setupView() {
        tvSkip = findViewById(R.id.tv_skip)
        ivBg = findViewById(R.id.iv_bg)
        Glide.with(context).load(imgUrl).optionalCenterInside().into(ivBg)

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Only a popup that is still showing is dismissed, so a focus loss after it closes does
        // nothing here.
        if (dialog?.isShowing == true && !hasFocus) {
            dismiss()
        }
    }

    private fun setupListeners() {
        findViewById<AppCompatButton>(R.id.btn_watch_now).setOnClickListener {
            listener?.onClick(contentId)
            // Calling onFinish directly resets the label and dismisses. It does not cancel the
            // timer itself; onDismiss cancels it.
            countDownTimer.onFinish()
        }
        ivBg.setOnClickListener {
            listener?.onClick(contentId)
            countDownTimer.onFinish()
        }
        // Skip ends the countdown early without notifying the listener.
        tvSkip.setOnClickListener {
            countDownTimer.onFinish()
        }
        // Consume the back key so it cannot close the popup
        setOnKeyListener { _, code, event -> code == KeyEvent.KEYCODE_BACK }
    }

    private fun startSkipCountdown() {
        countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millis: Long) {
                // Shows whole seconds left plus one: with 4998 ms left, 4998 / 1000 is 4, so the
                // label reads (5s).
                tvSkip.text = StringBuilder(context.getString(R.string.label_skip)).append("(" + (millis / 1000 + 1) + "s)")
            }

            override fun onFinish() {
                tvSkip.text = context.getString(R.string.label_skip)
                dismiss()
            }
        }.start()
    }

    interface OnFullClickListener {
        fun onClick(contentId: String?)
    }

    override fun onDismiss() {
        super.onDismiss()
        countDownTimer.cancel()
    }


    class Builder(context: Context) {
        private var contentId: String? = null
        private var contentName: String? = null
        private var listener: OnFullClickListener? = null
        private val contextWeakReference: WeakReference<Context>
        private var imgUrl: String? = null


        init {
            contextWeakReference = WeakReference<Context>(context)
        }

        fun coverUrl(imgUrl: String?) = apply { this.imgUrl = imgUrl }
        fun contentId(contentId: String?) = apply { this.contentId = contentId }
        fun contentName(contentName: String?) = apply { this.contentName = contentName }
        fun listener(listener: OnFullClickListener?) = apply { this.listener = listener }

        /**
         * Fields that were never set stay null. The context must still be reachable here, because
         * a cleared reference fails the !! below.
         */
        fun build(): SHomeFullScreenDialog {
            val context = contextWeakReference.get()
            return SHomeFullScreenDialog(context!!, contentId, contentName, imgUrl, listener)

        }
    }
}
