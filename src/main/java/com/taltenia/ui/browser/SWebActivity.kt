/*
 * Shows a web page inside an activity registered at the route "/webView", and passes the launching
 * intent's extras to the page fragment as its Mavericks arguments. start() packs the URL, title
 * and forced-title flag into those extras. Back presses read the current page URL: backToNative=1
 * closes the activity, and any other value walks web history before falling back to default back
 * handling. File-chooser results in onActivityResult go to the pending upload callback, which is
 * then cleared so it fires only once.
 */
package com.taltenia.ui.browser

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import com.airbnb.mvrx.asMavericksArgs
import com.didi.drouter.annotation.Router
import com.taltenia.ui.base.SBaseActivity
import com.taltenia.utils.WebViewKeyboardUtils
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SActivityWebBinding
import kotlin.Lazy
import splitties.init.appCtx

@Router(path = "/webView")
class SWebActivity : SBaseActivity<SActivityWebBinding>(true, R.drawable.s_bg_common) {
    /**
     * The binding is inflated on the first read of `binding`, not at construction, so
     * layoutInflater is used only once the activity exists. Synchronized mode keeps concurrent
     * first reads to a single instance.
     */
    private val bindingLazy: Lazy<SActivityWebBinding> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SActivityWebBinding.inflate(layoutInflater)
    }

    /**
     * Maps the URL extra to a localized page label. Any other URL, or a missing extra, gives an
     * empty string.
     */
    val pageName: String
        get() {
            when (intent.getStringExtra(SWebFragment.URL)) {
                "https://www.app.example/readme" -> return appCtx.resources.getString(R.string.s_page_user_agreement)
                "https://www.app.example/secret" -> return appCtx.resources.getString(R.string.s_page_privacy_policy)
                "https://www.app.example/issue" -> return appCtx.resources.getString(R.string.s_page_contact_us)
                else -> {}
            }
            return ""
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Expects the frame container to already hold an SWebFragment, whose init reads URL, TITLE
        // and the other keys from these arguments.
        val fragment = binding.frameLayout.getFragment<SWebFragment>()
        fragment.arguments = intent?.extras?.asMavericksArgs()
        // A failure in the keyboard helper is only logged, so the page still opens.
        try {
            WebViewKeyboardUtils.assistActivity(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val webView = binding.frameLayout.getFragment<SWebFragment>().webView
        val url = webView.url
        if (url.isNullOrEmpty()) {
            super.onBackPressed()
        } else {
            // The isHierarchical guard is needed because getQueryParameter throws on opaque URIs
            // such as mailto:. A missing or non-numeric value becomes null and takes the history
            // branch. Example: "?backToNative=1" finishes the activity, while "?backToNative=0"
            // steps back in web history when it can.
            val back2Native = Uri.parse(url).takeIf { it.isHierarchical }?.getQueryParameter("backToNative")?.toIntOrNull()
            // 1 -> back native, 0 -> h5 back
            if (back2Native == 1) {
                finish()
            } else {
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    override val binding: SActivityWebBinding get() {
        return bindingLazy.value
    }

    var mUploadMessage: ValueCallback<Uri>? = null
    var mFilePathCallback: ValueCallback<Array<Uri>>? = null

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1 is the request code SCWebChromeClient's legacy openFileChooser starts the chooser with.
        if (requestCode == 1) {
            // A cancelled pick still calls back, with null, so the page's pending request ends.
            // The field is then nulled so the callback is never invoked twice.
            mUploadMessage?.onReceiveValue(if (resultCode == RESULT_OK) data?.data else null)
            mUploadMessage = null
        }
        // 101 is the request code SCWebChromeClient.onShowFileChooser starts the chooser with.
        if (requestCode == 101) {
            // Only data.data is read, wrapped in a one-element array. A cancel or a missing URI
            // passes null.
            mFilePathCallback?.onReceiveValue(if (resultCode == RESULT_OK) data?.data?.let { arrayOf(it) } else null)
            mFilePathCallback = null
        }
    }

    companion object {
        /**
         * With the default empty title and forceTitle=false, the fragment shows the page's own
         * title whenever the page reports one.
         */
        fun start(context: Context, url: String, title: String = "", forceTitle: Boolean = false) {
            val intent = Intent(context, SWebActivity::class.java)
            intent.putExtra(SWebFragment.URL, url)
            intent.putExtra(SWebFragment.TITLE, title)
            intent.putExtra(SWebFragment.FORCE_TITLE, forceTitle)
            context.startActivity(intent)
        }
    }
}
