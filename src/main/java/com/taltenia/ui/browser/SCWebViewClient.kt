/*
 * WebViewClient that sends payment links and non-web links to other apps and reports the page
 * lifecycle to an OnPageChangeListener. Page start and finish are forwarded as onStart and
 * onPageFinished, and finish, resource errors and HTTP errors also raise onComplete through
 * loadComplete. shouldOverrideUrlLoading checks the weixin pay prefix first, then parseScheme.
 * Only URLs that pass both checks go to Tracker and the default handling.
 */
package com.taltenia.ui.browser

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.bytedance.applog.tracker.Tracker

class SCWebViewClient : WebViewClient {

    private var mContext: Context? = null
    private var pageChangeListener: OnPageChangeListener? = null

    /**
     * With this constructor mContext and the listener stay null, so every listener call is
     * skipped.
     */
    constructor() : super()

    constructor(ctx: Context, pageChangeListener: OnPageChangeListener) {
        this.mContext = ctx
        this.pageChangeListener = pageChangeListener
    }

    private fun parseScheme(url: String): Boolean {
        return (url.contains("platformapi/startapp")
                || url.contains("alipay")
                || (!url.contains("web-other") && !url.startsWith("http")))
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        pageChangeListener?.onPageFinished(view)
        loadComplete(view)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        pageChangeListener?.onStart(view, url, favicon)
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        loadComplete(view)
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        loadComplete(view)
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(
        view: WebView,
        url: String
    ): Boolean {
        // Pay links go to an external app. If none can be started, a toast asks the user to
        // install one and a download page is loaded in its place.
        if (url.startsWith("weixin://wap/pay?")) {
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(url)
                mContext!!.startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(mContext, "Unable to pay, please install wechat!", Toast.LENGTH_SHORT)
                    .show()
                Tracker.loadUrl(view, "http://log.umsns.com/link/weixin/download/")
            }
            // Returning true keeps the WebView from loading the scheme itself, whether or not an
            // app opened.
            return true
        }
        if (parseScheme(url)) {
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(url)
                mContext!!.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }
        // Ordinary web URLs go to Tracker.loadUrl, and the superclass decides the return value.
        Tracker.loadUrl(view, url)
        return super.shouldOverrideUrlLoading(view, url)
    }

    private fun loadComplete(view: WebView) {
        if (pageChangeListener != null) {
            pageChangeListener!!.onComplete(view)
        }
    }

    /**
     * onComplete follows onPageFinished and also every reported load or HTTP error, so it can fire
     * several times for one page.
     */
    interface OnPageChangeListener {
        fun onPageFinished(view: WebView)
        fun onStart(view: WebView?, url: String?, favicon: Bitmap?)
        fun onComplete(view: WebView)
    }

}
