/*
 * A confirmation dialog on SBaseDialog. init wires both buttons once the binding exists.
 */
package com.taltenia.ui.search.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.taltenia.views.dialog.SBaseDialog
import com.valderen.video.app.databinding.SDialogDeletedHistoryBinding

/**
 * Asks before the search history is cleared: "Delete" runs the callback (the caller dismisses),
 * "Cancel" closes.
 */
class DialogDeletedHistory(context: Context) : SBaseDialog<SDialogDeletedHistoryBinding>(context) {
    private var callback: (() -> Unit)? = null

    fun setDialogCallback(callback: () -> Unit) {
        this.callback = callback
    }

    override fun init(bundle: Bundle?) {
        binding.tvCancel.setOnClickListener { dismiss() }
        // Delete leaves the dialog open. If no callback is set, the tap does nothing.
        binding.tvDel.setOnClickListener { callback?.invoke() }
    }

    override fun inflateView(inflater: LayoutInflater?): SDialogDeletedHistoryBinding {
        // This uses the dialog's own layoutInflater, not the argument, so a null argument is
        // harmless.
        return SDialogDeletedHistoryBinding.inflate(layoutInflater)
    }
}
