/*
 * Draws one day cell of the check-in strip. It inflates its layout in a vertical orientation and
 * offers three setters, which SItemSignInView calls on each bind to write the day label, the coin
 * text and a visual status.
 */
package com.taltenia.ui.welfare

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.taltenia.utils.SSharedPreferencesUtil
import com.valderen.video.app.R
import splitties.init.appCtx
import splitties.resources.color

class SSignDayView(context: Context, set: AttributeSet?) : LinearLayout(context, set) {

    private val ivBg: ImageView
    private val tvDay: TextView
    private val ivIcon: ImageView
    private val tvCoins: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.layout_sign_day, this)
        ivBg = findViewById(R.id.ivBg)
        tvDay = findViewById(R.id.tvDay)
        ivIcon = findViewById(R.id.ivIcon)
        tvCoins = findViewById(R.id.tvDesc)
    }

    /**
     * 0 -当前天未完成的签到
     * 1 -未完成的签到
     * 2 -已完成的签到，打对勾的
     */
    fun setStatus(status: Int) {
        // Read on every status change, so the coin icon follows the "isShowHalloween" preference
        // at the time of the bind. A missing preferences instance counts as false.
        val isSignning = SSharedPreferencesUtil.getInstance()?.getBoolean("isShowHalloween") ?: false
        val coinsIcon = if (isSignning){
             R.drawable.icon_welfare_sign_coins_halloween
        }else{
            R.drawable.icon_welfare_sign_coins
        }
        // Any status other than 0 or 1 is drawn as completed. Status 1 does not set tvDay's color,
        // so the label keeps the color the layout or an earlier call gave it.
        when (status) {
            0 -> {
                ivBg.setImageResource(R.drawable.s_rec_bg_171717_r8dp_s1dp_white)
                ivIcon.setImageResource(coinsIcon)
                tvCoins.setTextColor(appCtx.color(R.color.s_white))
                tvDay.setTextColor(appCtx.color(R.color.s_white))
            }
            1 -> {
                ivBg.setImageResource(R.drawable.s_rec_bg_171717_r8dp)
                ivIcon.setImageResource(coinsIcon)
                tvCoins.setTextColor(appCtx.color(R.color.s_white))
            }
            else -> {
                ivBg.setImageResource(R.drawable.s_bg_gradient_3a3a3a)
                ivIcon.setImageResource(R.drawable.icon_welfare_done)
                tvCoins.setTextColor(appCtx.color(R.color.s_white_30))
                tvDay.setTextColor(appCtx.color(R.color.s_white_30))
            }
        }
    }

    fun setCoins(coins: String?) {
        // SItemSignInView passes an empty string for a missing prize, which leaves only the plus
        // sign.
        tvCoins.text = "+%s".format(coins)
    }

    fun setDay(day: String?) {
        // The day string fills the placeholder in the label_day resource.
        tvDay.text = context.getString(R.string.label_day,day)
    }
}
