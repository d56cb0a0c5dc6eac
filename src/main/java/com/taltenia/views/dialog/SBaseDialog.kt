/*
 * A base for AlertDialogs that use view binding. onCreate sizes the window, inflates the
 * subclass's binding, sets it as content and then calls init. The window defaults to 70% of the
 * screen width and wrap-content height, and subclasses may override either.
 */
package com.taltenia.views.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import com.taltenia.utils.SScreenUtils
import com.valderen.video.app.R

abstract class SBaseDialog<VB : ViewBinding> constructor(
    context: Context,
    @StyleRes style: Int = R.style.common_dialog_style
) :
    AlertDialog(context, style) {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setLayout(windowWidth(), windowHeight())
        binding = inflateView(layoutInflater)
        setContentView(binding.root)
        init(savedInstanceState)
    }

    abstract fun init(bundle: Bundle?)

    abstract fun inflateView(inflater: LayoutInflater?): VB

    open fun windowWidth(): Int {
        // E.g. a 1080 px wide screen gives (1080 * 0.7).toInt() = 756 px.
        return (SScreenUtils.getScreenWidth(context) * 0.7).toInt()
    }

    open fun windowHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

}
