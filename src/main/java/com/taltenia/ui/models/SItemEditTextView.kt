/*
 * Backs an Epoxy model for a titled text-input row by inflating s_item_edittext and keeping the
 * edit field, a star label and the title. Epoxy calls the prop setters first and then useProps.
 * useProps installs a fresh TextWatcher that forwards each edited string to textChangeListener.
 * Removing the previous watcher first stops a recycled view from reporting each edit once for
 * every past bind.
 */
package com.taltenia.ui.models

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.taltenia.ui.base.SBaseListener
import com.valderen.video.app.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SItemEditTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.s_item_edittext, this)
    }

    /**
     * These lookups must come after the init block, because initializers run in declaration order;
     * placed earlier, findViewById would return null into a non-null type and fail.
     */
    private val mEditText: EditText = findViewById(R.id.etContent)
    private val mTvStar: TextView = findViewById(R.id.tvStar)
    private val mTvTitle: TextView = findViewById(R.id.tvTitle)

    @set:CallbackProp
    var textChangeListener: SBaseListener<String>? = null

    private var mTextWatcher: TextWatcher? = null

    /**
     * 设置ItemView的标题
     */
    @ModelProp
    @JvmOverloads
    fun title(s: String? = "") {
        mTvTitle.text = s
    }

    @ModelProp
    @JvmOverloads
    fun hint(s: String? = "") {
        mEditText.hint = s
    }

    @ModelProp
    @JvmOverloads
    fun gravity(integer: Int? = Gravity.TOP) {
        // A null value falls back to Gravity.TOP.
        mEditText.gravity = integer ?: Gravity.TOP
    }

    @ModelProp
    @JvmOverloads
    fun height(integer: Int? = 0) {
        // The value is in dp: 120 at density 2.0 gives 240 px, and null falls back to 50 dp.
        mEditText.layoutParams.height = integer?.let { (it*context.resources.displayMetrics.density).toInt() } ?: (50*context.resources.displayMetrics.density).toInt()
    }

    @AfterPropsSet
    fun useProps() {
        mTextWatcher?.let { mEditText.removeTextChangedListener(it) }
        mTextWatcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // The listener is read on every change, so one set or replaced by a later bind is
                // picked up without a new watcher.
                textChangeListener?.onResponse(editable.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        mEditText.addTextChangedListener(mTextWatcher)
    }

}
