/*
 * Renders one ranked entry of a hot list by inflating item_hot_list into itself and binding one
 * SContent's cover, title, introduction and joined category names. Every constructor calls
 * initView, so the child view fields are filled before initData dereferences them with !!.
 * Clicking the row records the click and routes to the player with the content id. The zero-based
 * position picks the rank badge: positions 0 to 2 switch between a large badge with a divider line
 * and a small badge depending on the app language, while 3 to 11 use the small badge in every
 * language.
 */
package com.taltenia.ui.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bytedance.applog.tracker.Tracker
import com.didi.drouter.api.DRouter
import com.taltenia.data.SContent
import com.taltenia.utils.language.AppLanguageUtils
import com.taltenia.views.SRoundImageView
import com.valderen.video.app.R

class HotListItem : RelativeLayout {
    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, set: AttributeSet?) : super(context, set) {
        initView()
    }

    constructor(context: Context?, set: AttributeSet?, s: Int) : super(context, set, s) {
        initView()
    }

    private var rly: RelativeLayout? = null
    private var iv: SRoundImageView? = null
    private var ivNumBig: ImageView? = null
    private var ivNum: ImageView? = null
    private var tvTitle: TextView? = null
    private var tvDes: TextView? = null
    private var tvTag: TextView? = null
    private var viewLine: View? = null

    private fun initView() {
        // Inflating with this as the root attaches the layout's children directly to this
        // RelativeLayout, so the lookups below search this item's own children.
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_hot_list, this)
        rly = inflate.findViewById(R.id.rly)
        iv = inflate.findViewById(R.id.iv)
        viewLine = inflate.findViewById(R.id.viewLine)
        tvTitle = inflate.findViewById(R.id.tvTitle)
        tvDes = inflate.findViewById(R.id.tvDes)
        tvTag = inflate.findViewById(R.id.tvTag)
        ivNumBig = inflate.findViewById(R.id.ivNumBig)
        ivNum = inflate.findViewById(R.id.ivNum)
    }

    fun initData(position: Int, sContent: SContent) {
        // Each initData call replaces the previous listener, so a rebound item always opens its
        // latest content.
        rly!!.setOnClickListener {
            Tracker.onClick(it)
            // extra_from_recommend is false for entries opened from this list.
            DRouter.build("/play")
                .putExtra("contentId", sContent.contentId)
                .putExtra("extra_from_recommend", false)
                .start()
        }
        // The default cover placeholder shows while the image at sContent.url loads.
        Glide.with(context)
            .load(sContent.url)
            .apply(RequestOptions.placeholderOf(R.drawable.s_deafault_cover))
            .into(iv!!)
        tvTitle!!.setText(sContent.contentName)
        tvDes!!.setText(sContent.introduce)

        // Joins category names with slashes, e.g. names Drama and Romance give "Drama/Romance"; a
        // null or empty classList leaves the tag text empty.
        val builder = StringBuilder()
        if (sContent.classList != null) {
            val classList = sContent.classList
            if (classList != null && !classList.isEmpty()) {
                for (i in classList.indices) {
                    if (i == 0) {
                        builder.append(classList[i].name)
                    } else {
                        builder.append("/").append(classList[i].name)
                    }
                }
            }
        }
        tvTag!!.setText(builder.toString())

        // The top three ranks use a large badge in English, the rest a small number badge
        when (position) {
            // Rank one outside English shows its small-badge drawable and hides the divider; in
            // English the large badge shows together with the divider.
            0 -> {
                // Any language code other than exactly "en" takes the small-badge branch.
                if (AppLanguageUtils.getAppLanguage() != "en") {
                    ivNum!!.setImageResource(R.drawable.ic_no_hot_1)
                    ivNumBig!!.visibility = GONE
                    ivNum!!.visibility = VISIBLE
                    viewLine!!.visibility = GONE
                } else {
                    ivNumBig!!.setImageResource(R.drawable.ic_hot_1)
                    ivNumBig!!.visibility = VISIBLE
                    ivNum!!.visibility = GONE
                    viewLine!!.visibility = VISIBLE
                }
            }

            1 -> {
                if (AppLanguageUtils.getAppLanguage() != "en") {
                    ivNum!!.setImageResource(R.drawable.ic_no_hot_2)
                    ivNumBig!!.visibility = GONE
                    ivNum!!.visibility = VISIBLE
                    viewLine!!.visibility = GONE
                } else {
                    ivNumBig!!.setImageResource(R.drawable.ic_hot_2)
                    ivNumBig!!.visibility = VISIBLE
                    ivNum!!.visibility = GONE
                    viewLine!!.visibility = VISIBLE
                }
            }

            2 -> {
                if (AppLanguageUtils.getAppLanguage() != "en") {
                    ivNum!!.setImageResource(R.drawable.ic_no_hot_3)
                    ivNumBig!!.visibility = GONE
                    ivNum!!.visibility = VISIBLE
                    viewLine!!.visibility = GONE
                } else {
                    ivNumBig!!.setImageResource(R.drawable.ic_hot_3)
                    ivNumBig!!.visibility = VISIBLE
                    ivNum!!.visibility = GONE
                    viewLine!!.visibility = VISIBLE
                }
            }

            else -> {
                // A negative position fails this check, so none of the badge views are changed for
                // it.
                if (position >= 3) {
                    ivNumBig!!.visibility = GONE
                    ivNum!!.visibility = VISIBLE
                    viewLine!!.visibility = GONE
                    // Positions 3 to 11 map to ranks 4 to 12, e.g. position 5 shows ic_hot_6; from
                    // position 12 up the small badge is made visible but its image is not set
                    // here.
                    when (position) {
                        3 -> ivNum!!.setImageResource(R.drawable.ic_hot_4)
                        4 -> ivNum!!.setImageResource(R.drawable.ic_hot_5)
                        5 -> ivNum!!.setImageResource(R.drawable.ic_hot_6)
                        6 -> ivNum!!.setImageResource(R.drawable.ic_hot_7)
                        7 -> ivNum!!.setImageResource(R.drawable.ic_hot_8)
                        8 -> ivNum!!.setImageResource(R.drawable.ic_hot_9)
                        9 -> ivNum!!.setImageResource(R.drawable.ic_hot_10)
                        10 -> ivNum!!.setImageResource(R.drawable.ic_hot_11)
                        11 -> ivNum!!.setImageResource(R.drawable.ic_hot_12)
                    }
                }
            }
        }
    }

}
