/*
 * Shows an image and a description as an Epoxy row for an empty favourites list, and passes taps
 * to an optional callback. The layout is inflated in init before the child lookups run. Property
 * initialisers execute in order, so the lookups find the inflated views.
 */
package com.taltenia.ui.mine

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.taltenia.utils.click
import com.valderen.video.app.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SItemFavEmptyView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  init {
    inflate(context, R.layout.s_item_fav_empty, this)
  }

  private val mTvItemDesc: TextView = findViewById(R.id.tvItemDesc)
  private val mImageView: ImageView = findViewById(R.id.ivVipBg)

  @CallbackProp
  var clickListener: View.OnClickListener? = null

  @ModelProp
  @JvmOverloads
  fun backgroundImage(imageRes: Int) {
    mImageView.setImageResource(imageRes)
  }

  @AfterPropsSet
  fun clickListener() {
    this.click {
      clickListener?.onClick(it)
    }
  }

  @ModelProp
  @JvmOverloads
  fun desc(desc: CharSequence? = "") {
    // A null desc clears the text.
    mTvItemDesc.text = desc
  }
}
