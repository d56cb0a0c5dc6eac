/*
 * Epoxy row view for a full-width content entry: a name, a cover image, a description, and an
 * optional Carousel placed inside the tags container. The setters store sizes, margins and the
 * carousel in fields, or write text and images directly. Epoxy then calls useProps, which swaps
 * the carousel into the container, wires the tracked click and sets the margins.
 */
package com.taltenia.ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bytedance.applog.tracker.Tracker
import com.valderen.video.app.R

@SuppressLint("ViewConstructor")
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SItemVerticalContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflation must precede the findViewById field initializers below.
     */
    init {
        inflate(context, R.layout.s_item_vertical_content, this)
        orientation = VERTICAL
    }

    private val tvName = findViewById<TextView>(R.id.tv_name)
    private val ivCover = findViewById<ImageView>(R.id.iv_cover)
    private val tvDesc = findViewById<TextView>(R.id.tv_desc)
    /**
     * This is the container the bound Carousel is placed in.
     */
    private var mTags = findViewById<LinearLayout>(R.id.tags)

    @set:CallbackProp
    var onItemClickListener: View.OnClickListener? = null

    private var mIndex = 0

    private var mHeight = 0
    private var mWidth = 0

    private var marginTop = 0

    private var marginBottom = 0

    private var marginLeft = 0

    private var marginRight = 0

    @set:CallbackProp
    var addFavoriteClickListener: View.OnClickListener? = null

    @AfterPropsSet
    fun useProps() {
        // Add only when the carousel has no parent and the container is empty. addView throws for
        // a view that already has a parent, and rebinds must not stack copies. A different
        // carousel replaces an earlier one, which is removed first.
        if (mTags.childCount > 0 && mTags.getChildAt(0) !== mCarousel) mTags.removeAllViews()
        // Example binds: carousel A into an empty container adds A. Rebinding A keeps it, because
        // it is already the first child and has a parent. Binding B removes A and adds B. Binding
        // null removes A and adds nothing.
        mCarousel?.let {
            if (it.parent == null && mTags.childCount == 0) {
                // The carousel's padding is zeroed so it lines up with the container edges.
                mCarousel?.setPadding(0, 0, 0, 0)
                // 将 Carousel 视图添加到 LinearLayout 容器中
                mTags.addView(mCarousel)
            }
        }
        setOnClickListener {
            Tracker.onClick(it)
            onItemClickListener?.onClick(it)
        }
        // Width is always MATCH_PARENT and height WRAP_CONTENT. Only the four margin props feed
        // into these params.
        val params = MarginLayoutParams(
            MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT
        )
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom)
        layoutParams = params
    }

    @ModelProp
    fun background(index: Int) {
        mIndex = index
    }

    @ModelProp
    fun width(w: Int) {
        mWidth = w
    }

    @ModelProp
    fun height(h: Int) {
        mHeight = h
    }

    @ModelProp
    fun marginTop(m: Int) {
        marginTop = m
    }

    @ModelProp
    fun marginBottom(m: Int) {
        marginBottom = m
    }

    @ModelProp
    fun marginLeft(m: Int) {
        marginLeft = m
    }

    @ModelProp
    fun marginRight(m: Int) {
        marginRight = m
    }

    /**
     * Set by carousel() and only attached to the container in useProps.
     */
    private var mCarousel: Carousel? = null

    /**
     * Epoxy by default requires a prop type to provide hashCode and equals for diffing. This
     * option lifts that for a View-typed prop.
     */
    @ModelProp(ModelProp.Option.IgnoreRequireHashCode)
    fun carousel(carousel: Carousel?) {
        mCarousel = carousel
    }


    @ModelProp
    fun name(name: String) {
        tvName.text = name
    }

    /**
     * The default cover shows until the url finishes loading.
     */
    @ModelProp
    fun cover(url: String) {
        Glide.with(context).load(url).apply(RequestOptions.placeholderOf(R.drawable.s_deafault_cover)).into(ivCover)
    }

    @ModelProp
    fun desc(d: String?) {
        // A null or empty description clears tvDesc.
        if (TextUtils.isEmpty(d)) { tvDesc.text = ""; return }
        tvDesc.text = d
    }
}
