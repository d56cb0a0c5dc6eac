/*
 * Loads a URL in a WebView with JavaScript and DOM storage enabled, and titles the toolbar from
 * either the caller's title or the page's own title. init reads the Mavericks argument bundle and
 * builds the final URL from the URL argument plus optional TaskBean fields, then appends the
 * replyState flag. Page scripts reach the app through a bridge object registered as "jsValdeRen"
 * and built with mHandler. The handler finishes the page, opens the in-app player or opens the
 * store listing. A reload view retries only when the network is reported available.
 */
package com.taltenia.ui.browser

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.mvrx.args
import com.didi.drouter.api.DRouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.data.TaskBean
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.utils.SNetworkUtils
import com.taltenia.utils.SWeakReferenceHandler
import com.taltenia.utils.click
import com.taltenia.utils.highOpinionUrl
import com.taltenia.utils.visible
import com.taltenia.utils.webUrl
import com.taltenia.utils.trace.STraceManager
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SFragmentWebviewBinding
import splitties.init.appCtx

class SWebFragment : SBaseFragment<SFragmentWebviewBinding>(R.layout.s_fragment_webview) {
    /**
     * Reads through binding on every access, so it is only usable while the view binding exists.
     * The activity's back handler and mHandler both use it.
     */
    val webView: WebView
        get() = binding.webView

    companion object {
        /**
         * These keys are shared with SWebActivity.start, DRouter callers and init, so renaming one
         * breaks the lookups on the other side.
         */
        const val URL = "url"
        const val TITLE = "title"
        const val FORCE_TITLE = "forceTitle"
        const val PAGE_TYPE = "page_type"
        const val REPLY_STATE = "replyState"
    }

    private val args by args<Bundle>()

    override fun inflateView(inflater: LayoutInflater?): SFragmentWebviewBinding {
        return SFragmentWebviewBinding.inflate(inflater!!)
    }

    private fun buildContactUsView() {
        // A missing PAGE_TYPE defaults to 1, which returns early and leaves the toolbar unchanged.
        // Any other value shows the feedback icon.
        val pageType = args.getInt(PAGE_TYPE, 1)
        if (pageType == 1) return
        binding.cBar.setRightImageRes(R.drawable.s_icon_feedback)
        binding.cBar.findViewById<AppCompatImageView>(R.id.iv_right).apply {
            visible()
            click {
                STraceManager
                    .traceButtonClick("contact_us", appCtx.resources.getString(R.string.s_page_index_profile))
                // Opens a second web page for the contact URL with a forced title, then finishes
                // this one. getString can throw when the fragment is detached, so the application
                // context resources are the fallback.
                DRouter.build("/webView")
                    .putExtra(SWebFragment.URL, "https://www.app.example/issue")
                    .putExtra(SWebFragment.TITLE, try {
                        getString(R.string.s_title_contact_us)
                    } catch (e: Exception) {
                        appCtx.resources.getString(R.string.s_title_contact_us)
                    })
                    .putExtra(SWebFragment.FORCE_TITLE, true)
                    .putExtra("pageName", appCtx.resources.getString(R.string.s_page_contact_us))
                    .start()
                finish()
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        val url = args.getString(URL)
        val title = args.getString(TITLE)
        val forceTitle = args.getBoolean(FORCE_TITLE, false)
        val replyState = args.getBoolean(REPLY_STATE)
        // "data" optionally carries a TaskBean. When it is absent, every task value passed to
        // highOpinionUrl is null.
        taskBean = args.getSerializable("data") as TaskBean?
        binding.webView.setBackgroundColor(0)
        binding.webView.settings.apply {
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            domStorageEnabled = true
            allowContentAccess = true
            useWideViewPort = true
            loadWithOverviewMode = true
            javaScriptEnabled = true
        }
        // Registered before loadUrl so that page scripts find the bridge on the first load.
        binding.webView.addJavascriptInterface(SJsInterface(mHandler), "jsValdeRen")
        // Routes the toolbar back arrow through the activity's onBackPressed, so the backToNative
        // and history rules apply here too.
        binding.cBar.getToolBar().setNavigationOnClickListener { activity?.onBackPressed() }
        buildContactUsView()
        binding.webView.webViewClient = SCWebViewClient(
            requireContext(), object : SCWebViewClient.OnPageChangeListener {
                override fun onStart(p0: WebView?, p1: String?, p2: Bitmap?) {
                }

                override fun onComplete(p0: WebView) {
                }

                override fun onPageFinished(p0: WebView) {
                    // The progress started by the initial load or by a reload is dismissed only
                    // here. onStart and onComplete do nothing.
                    dismissProgress()
                }
            }
        )

        binding.webView.webChromeClient =
            SCWebChromeClient(requireContext(), object : SCWebChromeClient.OnTitleChangeListener {
                override fun onChange(pageTitle: String?) {
                    // Example: with forceTitle false and a page title of "Help", the toolbar shows
                    // "Help". An empty page title, or forceTitle true, shows the caller's title
                    // instead.
                    if (TextUtils.isEmpty(pageTitle) || forceTitle) {
                        binding.cBar.setTitle(title)
                    } else {
                        binding.cBar.setTitle(pageTitle ?: getString(R.string.my_app_name))
                    }
                }
            })
        binding.viewReload.setOnClickListener {
            if (SNetworkUtils.isAvailable()) {
                showProgress()
                binding.webView.visibility = View.VISIBLE
                binding.viewLoadError.visibility = View.GONE
                binding.webView.reload()
            } else {
                try {
                    toast(resources.getString(R.string.s_check_your_network))
                } catch (e: Exception) {
                    toast(appCtx.resources.getString(R.string.s_check_your_network))
                }
            }
        }

        // With no network, the error view replaces the WebView and no progress is shown, but
        // loadUrl below still runs.
        if (SNetworkUtils.isAvailable()) {
            binding.webView.visibility = View.VISIBLE
            binding.viewLoadError.visibility = View.GONE
            showProgress()
        } else {
            binding.webView.visibility = View.GONE
            binding.viewLoadError.visibility = View.VISIBLE
        }

        val pageUrl = url?.webUrl()?.highOpinionUrl(
            taskBean?.taskConfigId,
            taskBean?.id,
            taskBean?.taskId,
            taskBean?.type,
            taskBean?.layerId,
            taskBean?.adPlayNum,
            taskBean?.adPlayFinishNum
        )
        // replyState comes from getBoolean with a default of false, so a missing key appends
        // "&replyState=false".
        binding.webView.loadUrl("$pageUrl&replyState=$replyState")
        // Consuming every long click suppresses the WebView's default long-press handling.
        binding.webView.setOnLongClickListener { true }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webView.destroy()
    }

    /**
     * The bridge posts messages here. The body uses the enclosing fragment's webView, finish and
     * startActivity rather than the parameter t.
     */
    private val mHandler: Handler = SWeakReferenceHandler(this, object : SWeakReferenceHandler.IHandlerMessageByRef<SWebFragment> {
        override fun handleMessageByRef(t: SWebFragment, msg: Message?) {
            when (msg?.what) {
                // 任务完成信号
                1 -> {
                    // Posts an empty string on the "welfare_task" channel to notify its observers,
                    // then closes this page.
                    LiveEventBus.get<String>("welfare_task").post("")
                    finish()
                }
                // 跳转到应用内播放页
                3 -> {
                    val data = msg.data
                    val contentId = data?.getString("contentId")
                    // A null or empty contentId is ignored. "from" is "Halloween_LandingPage" when
                    // the current URL contains "hallowmas", and "h5" otherwise.
                    if (contentId.isNullOrEmpty().not()) {
                        val url: String? = webView.url
                        DRouter.build("/play").putExtra("contentId", contentId).putExtra(
                            "from",
                            if (url != null && url.contains("hallowmas")) "Halloween_LandingPage" else "h5"
                        ).start()
                    }
                }
                // 跳转到应用商店
                2 -> {
                    val googleMarketUrl: String = "market://details?id=com.sereal.short.app"
                    try {
                        // First targets the store app's package. If no activity handles that, the
                        // ActivityNotFoundException branch opens the web listing instead.
                        val intent = Intent("android.intent.action.VIEW", Uri.parse(googleMarketUrl))
                        intent.setPackage("com.android.vending")
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    } catch (ex1: ActivityNotFoundException) {
                        val intent = Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.sereal.short.app")
                        )
                        startActivity(intent)
                    }
                }
            }
        }
    })

    /**
     * Set in init from the "data" argument and read only when building the page URL.
     */
    private var taskBean: TaskBean? = null
}
