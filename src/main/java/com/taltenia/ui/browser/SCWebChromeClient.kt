/*
 * WebChromeClient that forwards page titles to an OnTitleChangeListener, reports loading progress
 * to Tracker and routes file picker requests to an SWebActivity host. Both picker paths act only
 * when the context given is an SWebActivity. They store the WebView callback on that activity and
 * start a picker under request code 1 for single-Uri requests or 101 for multi-Uri requests, and
 * that activity later delivers the result.
 */
package com.taltenia.ui.browser

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast

import com.bytedance.applog.tracker.Tracker

class SCWebChromeClient : WebChromeClient {

    private var mContext: Context? = null
    private lateinit var titleChangeListener: OnTitleChangeListener

    /**
     * This constructor leaves mContext null and the listener unassigned, so titles are not
     * forwarded and the picker paths do nothing.
     */
    constructor() : super()
    constructor(mContext: Context?, onTitleChange: OnTitleChangeListener) {
        this.mContext = mContext
        titleChangeListener = onTitleChange
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        Tracker.onProgressChanged(this, view, newProgress)
        super.onProgressChanged(view, newProgress)
    }

    interface OnTitleChangeListener {
        fun onChange(title: String?)
    }


    override fun onReceivedTitle(
        view: WebView?,
        title: String?
    ) {
        super.onReceivedTitle(view, title)
        // The check is needed because the no-argument constructor never assigns the lateinit
        // listener.
        if (::titleChangeListener.isInitialized) titleChangeListener.onChange(title)
    }


    /**
     * All three openFileChooser overloads end in openFileChooserImpl and do not use the accept
     * type or capture values.
     */
    override fun openFileChooser(
        uploadMsg: ValueCallback<Uri>,
        acceptType: String?,
        capture: String?
    ) {
        openFileChooserImpl(uploadMsg)
    }

    fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
        openFileChooserImpl(uploadMsg)
    }

    fun openFileChooser(
        uploadMsg: ValueCallback<Uri>,
        acceptType: String?
    ) {
        openFileChooserImpl(uploadMsg)
    }

    /**
     * Offers only images, through a system chooser.
     */
    private fun openFileChooserImpl(uploadMsg: ValueCallback<Uri>) {
        if (mContext is SWebActivity) {
            (mContext as SWebActivity).mUploadMessage = uploadMsg
            val i = Intent(Intent.ACTION_GET_CONTENT)
            i.addCategory(Intent.CATEGORY_OPENABLE)
            i.type = "image/*"
            (mContext as SWebActivity).startActivityForResult(
                Intent.createChooser(i, "File Chooser"),
                1
            )
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        if (mContext is SWebActivity) {
            (mContext as SWebActivity).mFilePathCallback = filePathCallback
            val i = Intent(Intent.ACTION_GET_CONTENT)
            i.addCategory(Intent.CATEGORY_OPENABLE)
            i.type = "image/*"
            try {
                // Starts the params' own intent, with the image GET_CONTENT intent and a title
                // attached as extras.
                val intent = fileChooserParams.createIntent()
                intent.putExtra(Intent.EXTRA_INTENT, i)
                intent.putExtra(Intent.EXTRA_TITLE, "Image Chooser")
                (mContext as SWebActivity?)?.startActivityForResult(intent, 101)
            } catch (e: Exception) {
                // On any failure the callback is answered with null at once and a toast reports
                // the error.
                filePathCallback.onReceiveValue(null)
                Toast.makeText(mContext, "文件资源打开失败!", Toast.LENGTH_SHORT).show()
            }
        }
        // Returning true tells the WebView this client handles the request.
        return true
    }
}
