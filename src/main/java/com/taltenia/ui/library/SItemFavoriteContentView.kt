/*
 * Epoxy view for one favorite content row: a vertical LinearLayout that inflates its layout and
 * keeps references to its child views. The generated model calls the @ModelProp setters. Text and
 * cover setters update the views at once, while size and margin setters only store values.
 * useProps, run after all props are set, attaches the click handlers and applies the stored cover
 * size and row margins. Size and margin changes therefore show only after useProps.
 */
package com.taltenia.ui.library

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.valderen.video.app.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SItemFavoriteContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    @set:CallbackProp
    var onItemClickListener: View.OnClickListener? = null
    @set:CallbackProp
    var onMoreClickListener: View.OnClickListener? = null
    private var mWidth = 0
    private var mHeight = 0
    private var marginLeft = 0
    private var mIndex = 0
    private var marginTop = 0
    private var marginRight = 0
    private var marginBottom = 0

    private val tvName: TextView
    private val ivCover: ImageView
    private val ivMore: ImageView
    private val tvWatched: TextView
    private val tvTotal: TextView


    init {
        // Attaches the layout to this view; the findViewById calls below depend on it.
        inflate(context, R.layout.s_item_favorite_content, this)
        orientation = LinearLayout.VERTICAL
        tvName = findViewById(R.id.tv_name)
        ivCover = findViewById(R.id.iv_cover)
        ivMore = findViewById(R.id.iv_more)
        tvWatched = findViewById(R.id.tv_watched)
        tvTotal = findViewById(R.id.tv_total)
    }
    @AfterPropsSet
    fun useProps() {
        // The lambdas read the listeners when a click happens, so a null listener makes the click
        // do nothing.
        this.setOnClickListener { onItemClickListener?.onClick(it) }
        ivMore.setOnClickListener { onMoreClickListener?.onClick(it) }
        // A width or height of zero or less becomes WRAP_CONTENT; for example, width(0) with
        // height(200) gives a wrap-content by 200 px cover.
        val layoutParams =
            LayoutParams(if (mWidth <= 0) LayoutParams.WRAP_CONTENT else mWidth, if (mHeight <= 0) LayoutParams.WRAP_CONTENT else mHeight)
        ivCover.layoutParams = layoutParams

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the width and wraps its
        // height inside the stored margins.
        val lp = LayoutParams(-1, -2)
        lp.setMargins(marginLeft, marginTop, marginRight, marginBottom)
        this.layoutParams = lp
    }

    @ModelProp
    fun width(width: Int) {
        mWidth = width
    }

    @ModelProp
    fun height(height: Int) {
        mHeight = height
    }

    @ModelProp
    fun marginLeft(marginLeft: Int) {
        this.marginLeft = marginLeft
    }

    @ModelProp
    fun marginTop(marginTop: Int) {
        this.marginTop = marginTop
    }

    @ModelProp
    fun marginRight(marginRight: Int) {
        this.marginRight = marginRight
    }

    @ModelProp
    fun marginBottom(marginBottom: Int) {
        this.marginBottom = marginBottom
    }

    @ModelProp
    fun background(index: Int) {
        mIndex = index
    }

    @ModelProp
    fun name(name: String) {
        tvName.text = name
    }

    @ModelProp
    fun watched(desc: String) {
        // An empty string is ignored, so the view keeps the text it showed before.
        if(desc.isEmpty()) return
        tvWatched.text = desc
    }

    @ModelProp
    fun total(totalInfo: String) {
        if(totalInfo.isEmpty()) return
        tvTotal.text = totalInfo
    }

    @ModelProp
    fun cover(url: String) {
        // The placeholder drawable is shown while Glide loads the URL into the cover.
        Glide.with(context)
            .load(url)
            .apply(RequestOptions.placeholderOf(R.drawable.s_deafault_cover))
            .into(ivCover)
    }
}
