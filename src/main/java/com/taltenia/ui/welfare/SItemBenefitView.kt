/*
 * Renders one Epoxy row for a welfare benefit, with an icon, content text, a coin label, an
 * optional title and an action button that can be swapped for a loading indicator. The model props
 * fill these views directly, except the ad counts and state, which are only kept in fields. After
 * the props are applied, a click on the button and each change of the view to VISIBLE pass the
 * button's current text and those stored values to the listener.
 */
package com.taltenia.ui.welfare

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.taltenia.utils.ClickUtil
import com.taltenia.utils.SDebugLog
import com.taltenia.utils.gone
import com.taltenia.utils.visible
import com.valderen.video.app.R
import com.valderen.video.app.databinding.ItemWelfareBenefitBinding
import kotlin.jvm.JvmOverloads
import splitties.init.appCtx
import splitties.resources.drawable

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SItemBenefitView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Properties initialize in declaration order, so the layout must be inflated into this view here
   * before the findViewById lookups below can find its children.
   */
  private val binding = ItemWelfareBenefitBinding.bind(inflate(context, R.layout.item_welfare_benefit, this))
  private val ivIcon = findViewById<ImageView>(R.id.ivIcon)
  private val tvContent = findViewById<TextView>(R.id.tvContent)
  private val tvCons = findViewById<TextView>(R.id.tvCons)
  private val tvWatchAd = findViewById<TextView>(R.id.tvWatchAd)
  private val viewLoading = findViewById<View>(R.id.loading)

  @ModelProp
  fun buttonBackground(resId: Int?) {
    // A null resId clears the background. Only the grey gradient gets the s_white_50 text color,
    // and every other value, including null, gets s_white.
    tvWatchAd.background = resId?.let { appCtx.drawable(it) }
    if (resId != null && resId == R.drawable.s_bg_gradient_grey) {
      tvWatchAd.setTextColor(ContextCompat.getColor(context, R.color.s_white_50))
    } else {
      tvWatchAd.setTextColor(ContextCompat.getColor(context, R.color.s_white))
    }
  }

  override fun onVisibilityChanged(changedView: View, visibility: Int) {
    super.onVisibilityChanged(changedView, visibility)
    if (visibility == VISIBLE) {
      // The report uses whatever values are stored at that moment, so it can carry nulls if it
      // runs before the props are bound.
      onItemClickListener?.onVisible(tvWatchAd.text.toString(), adPlayFinishNum, adPlayNum, state)
    }
  }

  // A positive value swaps the button for the loading indicator
  @ModelProp
  fun showLoading(loading: Long?) {
    // Null maps to -1, so null, zero and negative values all show the button. For example, 5 hides
    // the button but keeps its space, and 0 shows it again.
    if ((loading ?: -1L) > 0L) {
      tvWatchAd.visibility = View.INVISIBLE
      viewLoading.visible()
    } else {
      tvWatchAd.visible()
      viewLoading.gone()
    }
  }

  /**
   * These are read only by the click and visibility callbacks.
   */
  private var adPlayFinishNum: Int? = null
  private var adPlayNum: Int? = null
  private var state: Int? = null

  @ModelProp
  fun showOrHideTitle(isShow: Boolean) {
    binding.tvTitle.isVisible = isShow
  }

  @ModelProp
  fun adPlayFinishNum(adPlayFinishNum: Int?) {
    this.adPlayFinishNum = adPlayFinishNum
  }

  @ModelProp
  fun adPlayNum(adPlayNum: Int?) {
    this.adPlayNum = adPlayNum
  }

  @ModelProp
  fun buttonName(name: String?) {
    tvWatchAd.text = name
  }

  @ModelProp
  fun coins(cons: String?) {
    // With "50", the label becomes "50", a space and the label_coins string. A null value leaves
    // only the space and the label.
    tvCons.text = "${cons.orEmpty()} ${context.getString(R.string.label_coins)}"
  }

  @ModelProp
  fun content(content: String?) {
    tvContent.text = content
  }

  @ModelProp
  fun icon(resId: Int?) {
    // A null value falls back to icon_welfare_ad.
    ivIcon.setImageResource(resId ?: R.drawable.icon_welfare_ad)
  }

  @AfterPropsSet
  fun useProps() {
    // This replaces the listener on each bind. The values are read at click time, and the listener
    // is only told when ClickUtil.isRealClick() returns true.
    tvWatchAd.setOnClickListener {
      if (ClickUtil.isRealClick()) {
        SDebugLog.d("taskClick", "Click")
        onItemClickListener?.onResponse(
          tvWatchAd.text.toString(),
          adPlayFinishNum,
          adPlayNum,
          state
        )
      }
    }
  }

  @ModelProp
  fun setTitle(@StringRes title: Int) {
    binding.tvTitle.setText(title)
  }

  @ModelProp
  fun state(state: Int?) {
    this.state = state
  }

  /**
   * The listener may be null, so every call to it goes through a safe call.
   */
  @set:CallbackProp
  var onItemClickListener: BenefitListener? = null

  interface BenefitListener {
    fun onResponse(name: String, adPlayFinishNum: Int?, adPlayNum: Int?, state: Int?)
    fun onVisible(name: String, adPlayFinishNum: Int?, adPlayNum: Int?, state: Int?)
  }
}
