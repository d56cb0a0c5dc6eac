/*
 * Base activity that sets up the window, sets the subclass's view binding as content and reports
 * page shows and time on page to STraceManager. In onCreate the window is marked secure and given
 * a background. If fullScreen is set, it is made edge-to-edge. Then the content is set and
 * onActivityCreated runs, and only after that is pageName resolved. onResume reports a page show
 * and stamps appearTime, and onPause reports how long has passed since that stamp. A single
 * progress dialog is created lazily and reused.
 */
package com.taltenia.ui.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.MavericksView
import com.ironsource.mediationsdk.IronSource
import com.taltenia.utils.SAppLifecycleManager
import com.taltenia.utils.language.AppLanguageUtils
import com.taltenia.utils.toastOnUi
import com.taltenia.utils.trace.STraceManager
import com.taltenia.views.SCustomProgressDialog
import com.valderen.video.app.R
import splitties.init.appCtx
import splitties.resources.drawable
import splitties.resources.str

/**
 * A backgroundRes of -1 means no drawable, so the window and decor view stay transparent.
 */
abstract class SBaseActivity<VB:ViewBinding>(
    private val fullScreen: Boolean = false,
    private val backgroundRes: Int = -1
) : AppCompatActivity(), MavericksView {
    companion object {
        const val PAGE_NAME = "pageName"
    }

    abstract fun onActivityCreated(savedInstanceState: Bundle?)
    abstract val binding: VB
    private var pageName: String? = null

    val TAG: String = javaClass.simpleName

    /**
     * Stays null until the first showProgress call, then the same instance is reused.
     */
    private var dialog: SCustomProgressDialog? = null
    /**
     * Stays 0 until the first onResume, so tracePageTime reports nothing before then.
     */
    private var appearTime: Long = 0

    fun getBackgroundRes(): Int {
        return backgroundRes
    }

    fun getFullScreen(): Boolean {
        return fullScreen
    }

    fun toast(resource: String) {
        toastOnUi(resource)
    }

    /**
     * Shows the dialog only when it is not already visible, so repeated calls never stack dialogs.
     */
    fun showProgress() {
        if (dialog == null) {
            dialog = SCustomProgressDialog(this).instance(this)
        }
        dialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    fun dismissProgress() {
        dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * The base handling only hides the progress dialog, and subclasses override it for more.
     */
    open fun handleApiException(throwable: Throwable) {
        dismissProgress()
    }

    open fun tracePageShow() {
        if (pageName != null) {
            // The launcher page reports under the start-page name
            val pageName =
                if (pageName == appCtx.str(R.string.my_app_name)) appCtx.str(
                    R.string.s_page_start
                ) else pageName!!
            STraceManager.tracePageShow(pageName, SAppLifecycleManager.geRouteSource())
        }
    }

    /**
     * Empty, so Mavericks state changes do not redraw anything at the base level.
     */
    override fun invalidate() {
    }

    /**
     * Example: appearTime 10000 and now 13500 give a stayTime of 3500 ms. A null pageName is sent
     * as "".
     */
    open fun tracePageTime() {
        if (appearTime > 0) {
            val stayTime = System.currentTimeMillis() - appearTime
            STraceManager.tracePageTime(pageName ?: "", stayTime)
        }

    }


    /**
     * Notifies the lifecycle manager before the activity finishes.
     */
    override fun finish() {
        SAppLifecycleManager.onActivityFinished(this)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and screen recording of every subclass, and it is cleared
        // again in onDestroy.
        window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        if (backgroundRes == -1) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.background = null
        } else {
            window.setBackgroundDrawable(appCtx.drawable(backgroundRes))
            window.decorView.background = appCtx.drawable(backgroundRes)
        }

        // Content is drawn behind the system bars, so subclasses must handle insets themselves.
        if (fullScreen) {
            window.statusBarColor = Color.TRANSPARENT
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }

        // binding is first read here, so a subclass must be able to build it at this point.
        setContentView(binding.root)
        onActivityCreated(savedInstanceState)

        // Set after onActivityCreated, so pageName is still null inside that callback. The intent
        // extra takes precedence over the manager's pageName.
        pageName = intent?.getStringExtra(PAGE_NAME) ?: SAppLifecycleManager.pageName
    }

    override fun onDestroy() {
        super.onDestroy()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onPause() {
        super.onPause()
        tracePageTime()
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        // Reports the show before the new appearTime stamp is taken.
        tracePageShow()
        appearTime = System.currentTimeMillis()
        IronSource.onResume(this)

    }


    /**
     * Passes the incoming context through AppLanguageUtils, so resources resolve against the
     * context it returns.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(AppLanguageUtils.attachBaseContext(newBase))
    }
}
