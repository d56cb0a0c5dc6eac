/*
 * An Epoxy view for the store header. It inflates its binding into itself, shows the coin text
 * from the coins prop, and wires the restore link to a debounced callback.
 */
package com.taltenia.ui.store

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.taltenia.utils.SClickUtils
import com.valderen.video.app.databinding.SItemStoreHeaderBinding

/**
 * Store header: the member's coin balance and the "Restore" purchases link.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ItemStoreHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = SItemStoreHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    @ModelProp
    fun coins(coins: String?) {
        // A null coins value shows "0" instead of an empty label.
        binding.tvCoinCount.text = coins ?: "0"
    }

    @CallbackProp
    fun setOnRestoreClick(listener: OnClickListener?) {
        // Taps within 1000 ms of the last counted one are dropped, and a null listener clears the
        // handler.
        SClickUtils.applySingleDebouncing(binding.tvRestore, listener)
    }
}
