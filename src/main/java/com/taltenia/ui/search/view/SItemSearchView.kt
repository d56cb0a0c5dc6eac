/*
 * An Epoxy view whose three props write straight into the bound layout. The cover is loaded with
 * Glide, and the click prop goes onto the whole row.
 */
package com.taltenia.ui.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bumptech.glide.Glide
import com.valderen.video.app.databinding.ItemTrendingViewBinding

/**
 * A drama row of the search page (trending list and search results): cover, name and introduction.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SItemSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ItemTrendingViewBinding.inflate(LayoutInflater.from(context), this, true)

    @ModelProp
    fun showTitle(title: String) {
        binding.itemTitle.text = title
    }

    @ModelProp
    fun showDes(des: String) {
        binding.tvDes.text = des
    }

    @ModelProp
    fun showPic(url: String) {
        // Glide is tied to the image view, so a new load replaces any pending one when the row is
        // reused.
        Glide.with(binding.ivItemLogo).load(url).into(binding.ivItemLogo)
    }

    @CallbackProp
    fun setOnItemClick(listener: View.OnClickListener?) {
        // Passing null removes the row's click handler.
        setOnClickListener(listener)
    }
}
