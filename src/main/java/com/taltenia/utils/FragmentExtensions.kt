/*
 * Extension helpers let a Fragment show dialog fragments through its child fragment manager. A
 * further helper starts an activity whose Intent is configured by a lambda.
 */
package com.taltenia.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Fragment.show
 */
inline fun <reified T : DialogFragment> Fragment.showDialogFragment(
    arguments: Bundle.() -> Unit = {},
) {
    // Creating the fragment by reflection requires a public no-argument constructor.
    val fragment = T::class.java.newInstance()

    val args = Bundle().apply {
        arguments()
    }

    // A Bundle is always attached, even when the lambda adds nothing.
    fragment.arguments = args
    // The tag is the class's simple name, so dialogs of the same class share one tag.
    fragment.show(
        childFragmentManager,
        T::class.simpleName
    )
}

/**
 * Fragment.show
 */
fun Fragment.showDialogFragment(
    dialogFragment: DialogFragment,
) {
    dialogFragment.show(
        childFragmentManager,
        dialogFragment::class.simpleName
    )
}

/**
 * Fragment.startActivity
 */
inline fun <reified T : Activity> Fragment.startActivity(
    configIntent: Intent.() -> Unit = {}
) {
    // requireContext throws when the fragment is not attached.
    val intent = Intent(requireContext(), T::class.java).apply {
        configIntent()
    }
    startActivity(intent)
}
