/*
 * Shows a bottom sheet for sharing one link through Facebook, through Messenger, or by copying it
 * and opening the system share chooser, and reports the outcome to an optional listener. Each
 * share button stores which target was picked in clicked; the Facebook and Messenger buttons also
 * store the click time in curtTime. When the fragment resumes after the other app or browser
 * returns, onResume compares the elapsed time with 3 s and calls showSuccess or showFail. Both of
 * these toast, notify the listener and dismiss. The toasts, title text and those dismiss calls run
 * only when a non-null context was passed in.
 */
package com.taltenia.views.dialog

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast

import com.airbnb.mvrx.MavericksView
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.MessageDialog
import com.facebook.share.widget.ShareDialog
import com.taltenia.ui.base.SBaseBottomSheetFragment
import com.taltenia.utils.ClickUtil
import com.taltenia.utils.setHtml
import com.taltenia.utils.ToastUtils
import com.taltenia.utils.trace.STraceManager
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SDialogShareBinding

import splitties.init.appCtx
import splitties.systemservices.clipboardManager

class SShareDialog(
    private val context: Context? = null,
    val url:String = "",
    val number:Int = 0,
    val listener: OnShareClick? = null
) : SBaseBottomSheetFragment<SDialogShareBinding>(), MavericksView {
    /**
     * Needs a non-null inflater, because the force-unwrap throws NullPointerException on null.
     */
    override fun inflateView(inflater: LayoutInflater?): SDialogShareBinding = SDialogShareBinding.inflate(inflater!!)

    /**
     * Both callbacks have empty default bodies, so an implementer overrides only the outcome it
     * cares about.
     */
    interface OnShareClick {
        fun shareSuccess() {}
        fun shareFailed() {}
    }

    override fun invalidate(){

    }

    private val tag = "SShareDialog"
    private val messagePck = "com.messenger.messengerpro.social.chat"


    /**
     * Time in milliseconds of the last Facebook or Messenger click, and 0 until one happens.
     */
    private var curtTime = 0L
    /**
     * Share target last picked: 1 for Facebook, 2 for Messenger, 3 for Copy Link and -1 when
     * nothing is pending. onResume acts only when the value is positive.
     */
    private var clicked = -1
    private fun showSuccess(){
        listener?.shareSuccess()
        context?.let {
            // If the fragment's getString throws, for example when the fragment is not attached,
            // the text is read from the application context's resources instead.
            ToastUtils.showToast(it,try { getString(R.string.label_share_successful) } catch (e: Exception) { appCtx.resources.getString(R.string.label_share_successful)}, 1000, 0, 0)
            dismiss()
        }
    }
    private fun showFail(){
        listener?.shareFailed()
        context?.let {
            ToastUtils.showToast(it, try { getString(R.string.label_share_failed) } catch (e: Exception) { appCtx.resources.getString(R.string.label_share_failed)}, 1000, 0, 0)
            dismiss()
        }
    }

    override fun init(bundle: Bundle?) {
        context?.let {
            binding.tvTitle.setHtml(it.getString(R.string.text_share_dialog_title))
            // Shows number followed by the localized coins label, separated by a space.
            binding.tvCoins.text = "$number ${try { context.getString(R.string.label_coins)} catch (e:Exception){appCtx.resources.getString(R.string.label_coins)}}"
        }
        binding.close.setOnClickListener {
            // Each button handler runs only when ClickUtil.isRealClick() returns true.
            if (ClickUtil.isRealClick()) {
                STraceManager.traceSharePanelOpen("close")
                dismiss()
            }
        }
        binding.ivFb.setOnClickListener {
            if (ClickUtil.isRealClick()) {
                clicked = 1
                curtTime = System.currentTimeMillis()
                STraceManager.traceSharePanelOpen("Facebook")
                // Uses the in-app Facebook share dialog when the SDK reports it can show link
                // content. Otherwise it opens the web sharer, with the URL percent-encoded as its
                // u parameter.
                val canShowMessageDialog = ShareDialog.canShow(ShareLinkContent::class.java)
                if (canShowMessageDialog) {
                    val dialog = ShareDialog(this)
                    val sd = ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(url))
                        .build()
                    dialog.show(sd)
                } else {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/sharer/sharer.php?u=${Uri.encode(url)}"))
                    startActivity(intent)
                }
            }
        }
        binding.ivMsg.setOnClickListener {
            if (ClickUtil.isRealClick()) {
                clicked = 2
                curtTime = System.currentTimeMillis()
                STraceManager.traceSharePanelOpen("Message")
                // Works the same way as the Facebook button, but the fallback first toasts that
                // Messenger is missing and then opens the Messenger web sharer.
                val canShowMessageDialog = MessageDialog.canShow(ShareLinkContent::class.java)
                if (canShowMessageDialog) {
                    val dialog = MessageDialog(this)
                    val sd = ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(url))
                        .build()
                    dialog.show(sd)
                } else {
                    Toast.makeText(requireContext(), "Facebook Messenger is not installed.", Toast.LENGTH_SHORT).show()
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.messenger.com/sharer/sharer.php?u=${Uri.encode(url)}"))
                    startActivity(intent)
                }
            }
        }
        binding.ivLink.setOnClickListener {
            if (ClickUtil.isRealClick()) {
                // Copy Link does not set curtTime, so onResume measures from the last Facebook or
                // Messenger click. If there was none, it measures from 0, which is always far over
                // 3 s.
                clicked = 3
                STraceManager.traceSharePanelOpen("Copy Link")
                clipboardManager.setPrimaryClip(ClipData.newPlainText("link", url))
                // The sheet is dismissed here, before the chooser is started below.
                context?.let {
                    ToastUtils.showToast(it, try { getString(R.string.label_link_copied) } catch (e: Exception) { appCtx.resources.getString(R.string.label_link_copied)}, 1000, 0, 0)
                    dismiss()
                }
                val sendIntent = Intent()
                sendIntent.setAction(Intent.ACTION_SEND)
                sendIntent.setType("text/plain")
                sendIntent.putExtra(Intent.EXTRA_TEXT, url)
                // If getString or startActivity throws, the chooser is started again with the
                // title read from application resources.
                try {
                    startActivity(
                        Intent.createChooser(
                            sendIntent,
                            getString(R.string.label_share_to)
                        )
                    )
                } catch (e: Exception) {
                    startActivity(
                        Intent.createChooser(
                            sendIntent,
                            appCtx.resources.getString(R.string.label_share_to)
                        )
                    )

                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Coming back within 3 seconds of a share click counts as a failed share
        if (System.currentTimeMillis() - curtTime > 3000 && clicked > 0) {
            showSuccess()
        }
        if (System.currentTimeMillis() - curtTime < 3000 && clicked > 0) {
            showFail()
        }
        // Resetting clicked stops later resumes, such as coming back from the background, from
        // reporting the same share again.
        if (clicked > 0) clicked = -1
    }

    /**
     * Returns true when the package manager finds packageName and false when the lookup throws
     * NameNotFoundException.
     */
    private fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, 1)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
