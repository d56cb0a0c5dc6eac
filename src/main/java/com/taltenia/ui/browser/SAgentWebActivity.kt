/*
 * Hosts a routed web page inside AgentWeb and links it to native actions. onActivityCreated reads
 * the "url" string extra and the serialized TaskBean extra, shows progress and calls initAgentWeb.
 * initAgentWeb builds the final address from the task fields, loads it and registers SJsInterface
 * under "jsValdeRen". Page calls post messages to mHandler, whose codes 1, 2 and 3 close the page,
 * open the store listing or route to "/play". File pickers started by the page keep their
 * ValueCallback in uploadMessage or mUploadMessage until onActivityResult delivers the result
 * under the matching request code.
 */
package com.taltenia.ui.browser

import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.annotation.RequiresApi

import com.didi.drouter.annotation.Router
import com.didi.drouter.api.DRouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.taltenia.data.TaskBean
import com.taltenia.ui.base.SBaseActivity
import com.taltenia.utils.SWeakReferenceHandler
import com.taltenia.utils.highOpinionUrl
import com.taltenia.utils.webUrl
import com.valderen.video.app.R
import com.valderen.video.app.databinding.ActivityWebBinding

/**
 * Registered with DRouter at "/webActivity". Callers must supply a "data" TaskBean extra, because
 * onActivityCreated casts it to a non-null type and that cast throws on null.
 */
@Router(path = "/webActivity")
class SAgentWebActivity : SBaseActivity<ActivityWebBinding>(true, R.drawable.s_bg_common) {

    /**
     * Pending callback from onShowFileChooser, answered and cleared in onActivityResult for
     * REQUEST_SELECT_FILE.
     */
    private var uploadMessage: ValueCallback<Array<Uri>>? = null
    /**
     * Single-Uri callback from the legacy openFileChooser path, answered and cleared for
     * FILECHOOSER_RESULTCODE.
     */
    private var mUploadMessage: ValueCallback<Uri>? = null
    override val binding: ActivityWebBinding by lazy { ActivityWebBinding.inflate(layoutInflater) }
    private lateinit var agentWeb: AgentWeb
    /**
     * Raw address from the intent; initAgentWeb passes it through webUrl and then highOpinionUrl
     * before loading it.
     */
    private var url: String = ""
    private lateinit var data: TaskBean
    /**
     * Request codes that tell the two picker paths apart in onActivityResult, so the two values
     * must differ.
     */
    private val REQUEST_SELECT_FILE = 100
    private val FILECHOOSER_RESULTCODE = 1

    /**
     * Builds the web view inside the given parent, loads the task-specific address and exposes the
     * JS bridge; url and data must already be set, which onActivityCreated does before calling
     * this.
     */
    fun initAgentWeb(ll_web_view: ViewGroup) {
        val webViewClient: WebViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Hides the progress indicator that onActivityCreated showed before loading.
                dismissProgress()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            }
        }
        val webChromeClient: WebChromeClient = object : WebChromeClient() {

            @TargetApi(21)
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // A callback still pending from an earlier picker is answered with null, so that
                // request does not stay open forever.
                if (uploadMessage != null) {
                    uploadMessage?.onReceiveValue(null)
                    uploadMessage = null
                }
                uploadMessage = filePathCallback
                val intent = fileChooserParams?.createIntent()
                if (intent != null) {
                    try {
                        // The picked files come back through onActivityResult under
                        // REQUEST_SELECT_FILE.
                        startActivityForResult(intent, REQUEST_SELECT_FILE)
                    } catch (e: ActivityNotFoundException) {
                        // No activity can handle the intent, so the callback is dropped and false
                        // tells the WebView the chooser was not shown.
                        uploadMessage = null
                        return false
                    }
                }
                return true
            }

            // Legacy single-file entry point; it offers only images and reports back under
            // FILECHOOSER_RESULTCODE.
            override fun openFileChooser(uploadMessage: ValueCallback<Uri>?) {
                mUploadMessage = uploadMessage
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                i.type = "image/*"
                startActivityForResult(
                    Intent.createChooser(i, "File Chooser"),
                    FILECHOOSER_RESULTCODE
                )
            }

            override fun openFileChooser(
                uploadMessage: ValueCallback<Uri>?,
                acceptType: String?,
                capture: String?
            ) {
                // The accept type and capture hints are not used, so every request picks an image.
                openFileChooser(uploadMessage)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
            }

        }


        url.webUrl()

        val url1 = url.webUrl()
        var url2: String? = null

        // When webUrl gives a non-null address, highOpinionUrl adds the task's config id, id, task
        // id, type, layer id and ad play counts to it before it is loaded.
        url2 = url1?.let {
            it.highOpinionUrl(
                data.taskConfigId,
                data.id,
                data.taskId,
                data.type,
                data.layerId,
                data.adPlayNum,
                data.adPlayFinishNum
            )
        }
        // The view fills the parent through -1 (match-parent) layout params, uses a transparent
        // progress indicator and runs with the STRICT_CHECK security type.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(ll_web_view, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(resources.getColor(R.color.s_transparent)) //进度条颜色
            .setWebChromeClient(webChromeClient)
            .setWebViewClient(webViewClient)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .createAgentWeb()
            .ready()
            .go(url2)
        // Colour 0 is fully transparent, so the activity's background drawable shows through both
        // the parent layout and the WebView.
        agentWeb.webCreator.webParentLayout.setBackgroundColor(0)
        agentWeb.webCreator.webView.setBackgroundColor(0)
        // Pages call window.jsValdeRen.goBack, jumpGoogle or h5GoToVideo. These calls arrive off
        // the main thread, so SJsInterface only posts messages to mHandler.
        agentWeb.webCreator.webView.addJavascriptInterface(SJsInterface(mHandler), "jsValdeRen")

    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val int = intent
        // A missing extra becomes the text "null" through toString and never a Kotlin null.
        url = int.getStringExtra("url").toString()
        data = int.getSerializableExtra("data") as TaskBean
        showProgress()
        initAgentWeb(binding.layout)
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        // Drops queued bridge messages first, so none of them can close the page or navigate after
        // teardown, then releases AgentWeb.
        mHandler.removeCallbacksAndMessages(null)
        agentWeb.destroy()
        super.onDestroy()
    }
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // parseResult turns the result code and returned intent into the Uri array, or into null
        // when the pick was cancelled.
        if (requestCode == REQUEST_SELECT_FILE) {
            if (uploadMessage == null) return
            uploadMessage!!.onReceiveValue(
                android.webkit.WebChromeClient.FileChooserParams.parseResult(
                    resultCode,
                    intent
                )
            )
            uploadMessage = null
        } else if (requestCode == FILECHOOSER_RESULTCODE) {
            if (mUploadMessage == null) return
            // A cancelled pick or a missing intent delivers null, so the page's request still
            // completes.
            val result = if (intent == null || resultCode != RESULT_OK) null else intent.data
            mUploadMessage!!.onReceiveValue(result)
            mUploadMessage = null
        }
    }


    /**
     * Built from SWeakReferenceHandler with this activity; its callback receives the activity as t
     * along with each message that SJsInterface sends.
     */
    private val mHandler: Handler =
        SWeakReferenceHandler(this, object : SWeakReferenceHandler.IHandlerMessageByRef<SAgentWebActivity> {
            override fun handleMessageByRef(t: SAgentWebActivity, msg: Message?) {
                when(msg?.what){
                    1->{
                        // Posts an empty string on the "welfare_task" channel before closing, so
                        // observers of that channel learn the page was left.
                        LiveEventBus.get<String>("welfare_task").post("")
                        finish()
                    }
                    2->{
                        try {
                            // Tries the store app first, pinned to its package and started in a
                            // new task.
                            val uri = Uri.parse("market://details?id=com.sereal.short.app")
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            intent.setPackage("com.android.vending")
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // Google Play app is not installed, open the store web page instead
                            val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sereal.short.app")
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(intent)
                        }

                    }
                    3->{
                        val contentId = msg?.data?.getString("contentId")
                        // Null or empty ids are ignored; otherwise DRouter opens "/play" with the
                        // id as the "contentId" extra.
                        if (contentId.isNullOrEmpty()) return
                        DRouter.build("/play").putExtra("contentId",contentId).start()
                    }
                }
            }
        })
}
