/*
 * Shares a URL to Facebook from an Android activity. shareToFacebook picks the route. When the
 * Facebook app package is installed, it sends an explicit ACTION_SEND intent straight to that
 * app's share handler. If launching that intent throws, or the app is absent, it falls back to the
 * Facebook SDK ShareDialog. The SDK route keeps its CallbackManager in the object's single field,
 * and each dialog share replaces it.
 */
package com.taltenia.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareButton
import com.facebook.share.widget.ShareDialog

/**
 * 分享工具类
 */

object SShareUtils {
  /**
   * Holds the manager registered with the most recent ShareDialog. It is recreated on every
   * fbAPIShare call, so only the latest dialog's callback is attached to it.
   */
  private var facebookCallbackManager: CallbackManager? = null

  private fun fbAPIShare(activity: Activity, url: String) {
    facebookCallbackManager = CallbackManager.Factory.create()
    val shareDialog = ShareDialog(activity)
    shareDialog.registerCallback(
      facebookCallbackManager!!,
      object : FacebookCallback<Sharer.Result> {
        override fun onSuccess(result: Sharer.Result) {
          SDebugLog.d("facebook", "ShareToFacebook --onSuccess")
        }

        override fun onCancel() {
          SDebugLog.d("facebook", "ShareToFacebook --onCancel")
        }

        override fun onError(error: FacebookException) {
          SDebugLog.d("facebook", "ShareToFacebook --onError=$error")
        }
      },
    )
    val shareLinkContent = ShareLinkContent.Builder().setContentUrl(Uri.parse(url)).build()
    // The dialog is shown only when the SDK reports that link content can be shown; otherwise the
    // method returns without showing anything.
    if (ShareDialog.canShow(ShareLinkContent::class.java)) {
      shareDialog.show(shareLinkContent)
    }
  }

  private fun sysCallShareFB(activity: Activity, url: String) {
    // Targets the share handler inside the Facebook app by explicit component, so no chooser
    // appears; if that component cannot be resolved, startActivity throws and the catch below
    // takes over.
    val componentName =
      ComponentName(
        "com.facebook.katana",
        "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAliasCustomization",
      )
    try {
      val shareIntent =
        Intent(Intent.ACTION_SEND).apply {
          component = componentName
          type = "text/plain"
          putExtra(Intent.EXTRA_SUBJECT, "")
          putExtra(
            Intent.EXTRA_TEXT,
            url,
          )
          addCategory(Intent.CATEGORY_LAUNCHER)
          // Assigning flags replaces any earlier flags rather than adding to them, so only
          // NEW_TASK is set on the intent.
          flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

      // 启动Activity
      activity.startActivity(shareIntent)
    } catch (e: Exception) {
      e.printStackTrace()
      // Any failure to start the app, such as a missing component, falls back to the SDK dialog
      // with the same URL.
      fbAPIShare(activity, url)
    }
  }

  fun isInstallFacebook(context: Context): Boolean {
    var packageInfo: PackageInfo? = null
    try {
      // getPackageInfo throws NameNotFoundException when the package is absent, which leaves
      // packageInfo null so the method returns false.
      packageInfo = context.packageManager.getPackageInfo("com.facebook.katana", 0)
    } catch (e: PackageManager.NameNotFoundException) {
      e.printStackTrace()
    }
    return packageInfo != null
  }

  /**
   * Builds link content with a fixed quote and hashtag and attaches it to the given button. It
   * also opens a dialog at once in AUTOMATIC mode, letting the SDK choose how to present it. The
   * url default applies only when callers omit the argument.
   */
  fun sharFB(shareButton: ShareButton, url: String = "https://www.yourwebsite.com") {
    val shareLinkContent =
      ShareLinkContent.Builder()
        .setContentUrl(
          Uri.parse(url),
        )
        .setQuote("我是分享文案")
        .setShareHashtag(
          ShareHashtag.Builder()
            .setHashtag("#YourHashtag")
            .build(),
        )
        .build()

    // 更新分享按钮的内容
    shareButton.setShareContent(shareLinkContent)

    // 显示分享对话框
    ShareDialog().show(shareLinkContent, ShareDialog.Mode.AUTOMATIC)
  }

  fun shareToFacebook(activity: Activity, url: String) {
    // Entry point for callers; the Activity also serves as the Context for the install check.
    if (isInstallFacebook(activity)) {
      // 已安装Facebook
      sysCallShareFB(activity, url)
    } else {
      // 未安装Facebook
      fbAPIShare(activity, url)
    }
  }
}
