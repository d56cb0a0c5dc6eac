/*
 * Shows a content card in an Epoxy row: a cover image, a name and an optional mark label. The
 * width, height and margin props only store values. useProps runs after all props are set and
 * applies those values to layout params. It also sends clicks to Tracker and then to
 * onItemClickListener. The cover loads through Glide with a default placeholder. The mark prop is
 * parsed as a flag and a label separated by "=".
 */
package com.taltenia.ui.home

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bytedance.applog.tracker.Tracker
import com.taltenia.data.trace.STraceTagBean
import com.valderen.video.app.R
import kotlin.jvm.JvmOverloads

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class SItemContentView
@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val tvName: TextView
    private val ivCover: ImageView
    private var tv_mark: TextView
    private var mWidth = 0
    private var mHeight = 0
    private var mIndex = 0
    var mTotalCount = 0

    @set:CallbackProp
    var onItemClickListener: OnClickListener? = null
    private var marginLeft = 0
    private var marginTop = 0
    private var marginRight = 0
    private var marginBottom = 0

    init {
        inflate(context, R.layout.s_item_content, this)
        tvName = findViewById(R.id.tv_name)
        ivCover = findViewById(R.id.iv_cover)
        tv_mark = findViewById(R.id.tv_mark)
    }

    @ModelProp
    fun cover(url: String?) {
        // A null url loads the default cover drawable straight away, with no placeholder step.
        if (url == null) {
            Glide.with(context)
                    .load(R.drawable.s_deafault_cover)
                    .into(ivCover)
            return
        }
        Glide
                .with(context)
                .load(url)
                .apply(
                        RequestOptions
                                .placeholderOf(R.drawable.s_deafault_cover)
                )
                .into(ivCover)
    }

    @ModelProp
    fun isShowMark(mark:String?){
        if(mark != null ){
            // For "1=New" the flag is "1" and the label is "New", so the mark shows. For "New"
            // alone both parts are "New", so it is hidden. For "1=" the label is blank, so it is
            // hidden too. A null mark leaves the previous text and visibility in place.
            val list = mark.split("=")
            if(list != null){
                val mark = list.firstOrNull()
                val lable = list.lastOrNull()
                    tv_mark.text = lable?:""
                    tv_mark.visibility = if("1" == mark  && !lable.isNullOrBlank()){
                        VISIBLE
                    }else{
                        GONE
                    }
            }
        }
    }

    @AfterPropsSet
    fun useProps() {
        setOnClickListener {
            Tracker.onClick(it)
            onItemClickListener?.onClick(it)
        }
        // A width or height of zero or less means wrap content. The name is as wide as the cover,
        // so width 300 makes both 300 px wide.
        ivCover.layoutParams.width = if (mWidth <= 0) LayoutParams.WRAP_CONTENT else mWidth
        ivCover.layoutParams.height = if (mHeight <= 0) LayoutParams.WRAP_CONTENT else mHeight
        tvName.layoutParams.width = if (mWidth <= 0) LayoutParams.WRAP_CONTENT else mWidth
        // The parent must supply MarginLayoutParams, or this cast throws.
        val marginLayoutParams = layoutParams as MarginLayoutParams
        marginLayoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom)
    }

    @ModelProp
    fun background(index: Int) {
        mIndex = index
    }

    @ModelProp
    fun height(height: Int) {
        mHeight = height
    }

    @ModelProp
    fun itemTag(tag: STraceTagBean?) {
        // The trace tag is stored on the cover under the R.id.s_mark key, not as the view's
        // default tag.
        ivCover.setTag(R.id.s_mark, tag)
    }

    @ModelProp
    fun marginBottom(bottom: Int) {
        marginBottom = bottom
    }

    @ModelProp
    fun marginLeft(left: Int) {
        marginLeft = left
    }

    @ModelProp
    fun marginRight(right: Int) {
        marginRight = right
    }

    @ModelProp
    fun marginTop(top: Int) {
        marginTop = top
    }

    @ModelProp
    fun name(name: String?) {
        // A null name keeps whatever text the view already shows.
        if (name == null) {
            return
        }
        tvName.text = name
    }

    @ModelProp
    fun totalCount(total: Int?) {
        // A null total is stored as 0.
        mTotalCount = total ?: 0
    }

    @ModelProp
    fun width(width: Int) {
        mWidth = width
    }
}
