/*
 * Shows a tips dialog with one button, whose title, message and button text are set by the caller.
 * The confirm button logs the click with Tracker and then closes the dialog.
 */
package com.taltenia.views.dialog

import android.os.Bundle
import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.taltenia.utils.viewbindingdelegate.viewBindingFragment
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SDialogOneButtonTipsBinding

class SOneButtonTipsDialog : BaseDialogFragment(R.layout.s_dialog_one_button_tips) {

    /**
     * Making the binding calls requireView, which throws while the fragment has no view, so the
     * setters below need the dialog's view to exist.
     */
    private val binding by viewBindingFragment {
        SDialogOneButtonTipsBinding.bind(it.requireView())
    }
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.btConfirm.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setTips(tips: String) {
        binding.tvMessage.text = tips
    }

    fun setButtonText(text: String) {
        binding.btConfirm.text = text
    }
}
