package com.taltenia.ui.models

import android.annotation.SuppressLint
import android.net.Uri
import android.text.Layout
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.OnVisibilityChanged
import com.airbnb.epoxy.OnVisibilityStateChanged
import com.didi.drouter.api.DRouter
import com.taltenia.utils.DensityUtil
import com.taltenia.utils.setHtml
import com.taltenia.utils.trace.STraceManager
import com.valderen.video.app.R
import splitties.init.appCtx

@EpoxyModelClass(layout = R.layout.s_item_text)
abstract class ItemTextView : EpoxyModelWithHolder<ItemTextViewHolder>() {

    /**
     * This must be set before bind, because reading an uninitialized lateinit property throws.
     */
    @EpoxyAttribute
    lateinit var text: CharSequence
    @EpoxyAttribute
    var backgroundDrawable: Int = 0
    @EpoxyAttribute
    var gravity: Int = -1
    @EpoxyAttribute
    var color: Int = 0
    @EpoxyAttribute
    var textSize: Float = 0f
    @EpoxyAttribute
    var marginLeft: Int = 0
    @EpoxyAttribute
    var marginRight: Int = 0
    @EpoxyAttribute
    var marginTop: Int = 0
    @EpoxyAttribute
    var marginBottom: Int = 0
    @EpoxyAttribute
    var enabled: Boolean = true
    @EpoxyAttribute
    var listener: () -> Unit = {}
    /**
     * This is written straight to layoutParams.width, so it takes pixel values or the LayoutParams
     * constants.
     */
    @EpoxyAttribute
    var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    @EpoxyAttribute
    var html: Boolean = false
    /**
     * This is passed as the web view title when the contact link is touched.
     */
    @EpoxyAttribute
    var title: String = ""
    @SuppressLint("ClickableViewAccessibility")
    override fun bind(holder: ItemTextViewHolder) {
        if (0 != backgroundDrawable) {
            holder.tvName.background = holder.tvName.resources.getDrawable(backgroundDrawable)
        }
        holder.tvName.isEnabled = enabled
        holder.tvName?.setOnClickListener {
            if (enabled) {
                listener.invoke()
            }
        }
        if (html) {
            try {
                holder.tvName.movementMethod = LinkMovementMethod.getInstance()
                // Opens the contact page when an app://contact_us link is touched
                holder.tvName.setOnTouchListener(View.OnTouchListener { view, event ->
                    when(event!!.action){
                        // Only the finger-up action is inspected; every other action falls through
                        // to the return below.
                        MotionEvent.ACTION_UP -> {
                            val widget = view!!  as TextView
                            val text = widget.text
                            if (text is Spanned) {
                                val buffer = text
                                val links = buffer.getSpans(0, buffer.length, URLSpan::class.java)
                                if (links.isNotEmpty()) {
                                    val x: Int = event.x.toInt()
                                    val y: Int = event.y.toInt()
                                    val layout: Layout = widget.layout
                                    // The touch point becomes a character offset: y picks the
                                    // line, and x picks the nearest offset on that line.
                                    val line: Int = layout.getLineForVertical(y)
                                    val off: Int = layout.getOffsetForHorizontal(line, x.toFloat())
                                    for (link in links) {
                                        val start = buffer.getSpanStart(link)
                                        val end = buffer.getSpanEnd(link)
                                        // The range is inclusive, so for a link spanning 5..12 an
                                        // offset of 12 still selects it; the break below makes the
                                        // first matching link win.
                                        if (off in start..end) {
                                            val uri = Uri.parse(link.url)
                                            // Only the app scheme with host contact_us acts here;
                                            // any other matching link just ends the loop.
                                            when (uri.scheme) {
                                                "app" -> {
                                                    when (uri.host) {
                                                        "contact_us" -> {
                                                            STraceManager.traceButtonClick("contact_us", appCtx.resources.getString(R.string.s_page_index_profile))
                                                            // Each ?. step skips the rest of the chain if a
                                                            // builder call returns null, and then no page opens.
                                                            DRouter.build("/webView")
                                                                ?.putExtra("url", "https://support.example/issue")
                                                                ?.putExtra("title", title)
                                                                ?.putExtra("forceTitle", true)
                                                                ?.putExtra("pageName", appCtx.resources.getString(R.string.s_page_contact_us))
                                                                ?.start()

                                                        }
                                                    }
                                                }
                                            }
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Returning false lets the TextView's own touch handling, including
                    // LinkMovementMethod, still process the event.
                    return@OnTouchListener false
                })
                holder.tvName.setHtml(text.toString())
            } catch (e: Exception) {
                // If anything in the html block throws, the raw text is shown, while the movement
                // method and touch listener already set stay on the view.
                holder.tvName.text = text
            }
        } else {
            // Views are recycled, so a listener left by an earlier html item is cleared here
            // before plain text is shown.
            holder.tvName.setOnTouchListener(null)
            holder.tvName.text = text
        }
        // A value of -1 keeps the gravity from the layout; any other value, 0 included, is
        // applied.
        if (-1 != gravity) {
            holder.tvName.gravity = gravity
        }
        // A value of 0 leaves the text color from the layout unchanged.
        if (0 != color) {
            holder.tvName.setTextColor(color)
        }
        holder.tvName.layoutParams.width = width
        holder.tvName.layoutParams.height = height
        // The TextView.textSize setter reads the value as sp, so 14f gives 14sp; zero or a
        // negative value keeps the layout size.
        if (textSize > 0f) {
            holder.tvName.textSize = textSize
        }
        // Margins are written only when at least one of them is positive.
        if (marginLeft > 0 || marginTop > 0 || marginRight > 0 || marginBottom > 0) {
            (holder.tvName.layoutParams as ViewGroup.MarginLayoutParams).also {
                // Each positive branch writes all four margins together, so a side left at 0 gets
                // dp2px of 0 instead of keeping its layout value.
                if (marginLeft > 0) {
                    it.setMargins(
                            DensityUtil.dp2px(holder.tvName.context, marginLeft),
                            DensityUtil.dp2px(holder.tvName.context, marginTop),
                            DensityUtil.dp2px(holder.tvName.context, marginRight),
                            DensityUtil.dp2px(holder.tvName.context, marginBottom)
                    )
                }
                if (marginTop > 0) {
                    it.setMargins(
                            DensityUtil.dp2px(holder.tvName.context, marginLeft),
                            DensityUtil.dp2px(holder.tvName.context, marginTop),
                            DensityUtil.dp2px(holder.tvName.context, marginRight),
                            DensityUtil.dp2px(holder.tvName.context, marginBottom)
                    )
                }
                if (marginRight > 0) {
                    it.setMargins(
                            DensityUtil.dp2px(holder.tvName.context, marginLeft),
                            DensityUtil.dp2px(holder.tvName.context, marginTop),
                            DensityUtil.dp2px(holder.tvName.context, marginRight),
                            DensityUtil.dp2px(holder.tvName.context, marginBottom)
                    )
                }
                if (marginBottom > 0) {
                    it.setMargins(
                            DensityUtil.dp2px(holder.tvName.context, marginLeft),
                            DensityUtil.dp2px(holder.tvName.context, marginTop),
                            DensityUtil.dp2px(holder.tvName.context, marginRight),
                            DensityUtil.dp2px(holder.tvName.context, marginBottom)
                    )
                }
            }.also {
                // Assigning layoutParams back requests a new layout, so the new margins take
                // effect.
                holder.tvName.layoutParams = it
            }
        }
        // This runs after both branches, so plain-text items also get LinkMovementMethod handling
        // for any URLSpans in text.
        holder.tvName.movementMethod = LinkMovementMethod.getInstance()
    }


    @OnVisibilityChanged
    fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int) {
    }

    @OnVisibilityStateChanged
    fun onVisibilityStateChanged(visibilityState: Int) {
    }
}
