/*
 * Toast helpers for Context and Fragment that share one Toast reference: each call cancels the
 * toast still showing and replaces it with a new Toasty toast built on the application context,
 * inside runOnUI.
 */
package com.taltenia.utils

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import es.dmoral.toasty.Toasty

private var toast: Toast? = null

fun Fragment.longToast(@StringRes stringRes: Int) =
    requireContext().longToastOnUi(stringRes)

fun Context.longToastOnUi(@StringRes stringRes: Int) {
    runOnUI {
        runCatching {
            toast?.cancel()
            toast = Toasty.normal(applicationContext, getString(stringRes), Toast.LENGTH_LONG)
            toast?.show()
        }
    }
}

fun Context.toastOnUi(@StringRes stringRes: Int) {
    runOnUI {
        runCatching {
            toast?.cancel()
            toast = Toasty.normal(applicationContext, getString(stringRes), Toast.LENGTH_SHORT)
            toast?.show()
        }
    }
}

fun Fragment.longToast(text: CharSequence) =
    requireContext().longToastOnUi(text)

fun Context.longToastOnUi(text: CharSequence?) {
    // Text containing 888404 is dropped without showing anything; null text passes this check and
    // is shown as the string null.
    if (text?.contains("888404") == true) return
    runOnUI {
        runCatching {
            toast?.cancel()
            toast = Toasty.normal(applicationContext, text.toString(), Toast.LENGTH_LONG)
            toast?.show()
        }
    }
}

fun Context.toastOnUi(text: CharSequence?) {
    if (text?.contains("888404") == true) return
    runOnUI {
        // Unlike the other three Context helpers, this one has no runCatching, so a failure here
        // is not swallowed.
        toast?.cancel()
        toast = Toasty.normal(applicationContext, text.toString(), Toast.LENGTH_SHORT)
        toast?.show()
    }
}

/**
 * requireActivity and requireContext throw if the fragment is not attached.
 */
fun Fragment.toastOnUi(@StringRes stringRes: Int) =
    requireActivity().toastOnUi(stringRes)

fun Fragment.toastOnUi(text: CharSequence) =
    requireActivity().toastOnUi(text)
