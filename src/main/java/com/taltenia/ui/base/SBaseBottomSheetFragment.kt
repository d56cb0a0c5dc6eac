/*
 * Base bottom-sheet dialog fragment. It applies BottomSheetDialogStyle, inflates the subclass
 * binding, clears the sheet container's background and then calls init. Page shows and time on
 * page are reported to STraceManager under pageName. An empty pageName turns off both.
 * pageShowTimes works with isShowOneTime to limit show reports to the first resume. Most helpers
 * return early when the fragment is not added.
 */
package com.taltenia.ui.base

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.taltenia.utils.SAppLifecycleManager
import com.taltenia.utils.toastOnUi
import com.taltenia.utils.trace.STraceManager
import com.taltenia.views.SCustomProgressDialog
import com.valderen.video.app.R

abstract class SBaseBottomSheetFragment<VB:ViewBinding> : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, so reading it earlier throws.
     */
    lateinit var binding: VB
    private var dialog: SCustomProgressDialog? = null
    private var appearTime: Long = 0
    /**
     * Incremented after tracePageShow, so the first resume sees 0.
     */
    private var pageShowTimes = 0
    /**
     * The empty default turns off page tracing.
     */
    open val pageName: String
        get() = ""

    /**
     * Does nothing when the fragment is detached or tip is null or empty.
     */
    fun toast(tip: String?) {
        if (!isAdded) {
            return
        }
        if (!TextUtils.isEmpty(tip)) {
            toastOnUi(tip!!)
        }
    }

    open fun tracePageShow() {
        val pageName = pageName
        if (!TextUtils.isEmpty(pageName)) {
            // Example: with isShowOneTime true, the first resume sees 0 and is reported. The
            // second sees 1 and returns.
            if (isShowOneTime() && pageShowTimes >= 1) {
                return
            }
            STraceManager.tracePageShow(pageName, SAppLifecycleManager.geRouteSource())
        }
    }

    /**
     * Finishes the host activity, not just this sheet.
     */
    fun finish() {
        if (!isAdded) {
            return
        }
        activity?.finish()
    }

    fun showProgress() {
        if (!isAdded) {
            return
        }
        if (dialog == null) {
            // Uses the host activity as context and is created only once.
            dialog = SCustomProgressDialog(activity).instance(activity)
        }
        dialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    fun dismissProgress() {
        if (!isAdded) {
            return
        }
        dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    abstract fun inflateView(layoutInflater: LayoutInflater?): VB
    abstract fun init(savedInstanceState: Bundle?)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate so the style is set before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflateView(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.root.parent as View).setBackgroundColor(Color.TRANSPARENT)
        init(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Tells the lifecycle manager before the dialog dismissal goes on.
        SAppLifecycleManager.onDialogFinished(this)
        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
        // Requires a prior resume and a non-empty pageName.
        if (appearTime > 0 && !TextUtils.isEmpty(pageName)) {
            val stayTime = System.currentTimeMillis() - appearTime
            STraceManager.tracePageTime(pageName, stayTime)
        }
    }

    override fun onResume() {
        super.onResume()
        appearTime = System.currentTimeMillis()
        tracePageShow()
        pageShowTimes++
    }

    override fun onDestroy() {
        // Dismisses the dialog and drops the reference, so a later showProgress builds a new one.
        dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        dialog = null
        super.onDestroy()
    }

    /**
     * sub can override this method to control if only show this page once
     */
    open fun isShowOneTime(): Boolean {
        return false
    }

    /**
     * sub can override this method to refresh this page
     */
    open fun refresh() {
        if (!isAdded) {
            return
        }
    }
}
