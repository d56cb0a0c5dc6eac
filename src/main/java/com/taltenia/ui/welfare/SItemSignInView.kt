/*
 * Renders a seven-day check-in card in an Epoxy list, built from a list of daily sign records and
 * several flags. Each @ModelProp setter only stores its value or switches a view. The
 * @AfterPropsSet hook then attaches the click handlers and calls fillItems. fillItems finds the
 * first unsigned day, shows the streak count, sets up the check-in button, and writes a day
 * number, prize and status into each of the seven SSignDayView cells. Clicks are not handled here;
 * they are reported through checkInClickListener as fixed string keys.
 */
package com.taltenia.ui.welfare

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bytedance.applog.tracker.Tracker
import com.taltenia.data.MemberSignResponse
import com.taltenia.ui.base.SBaseListener
import com.taltenia.utils.SSharedPreferencesUtil
import com.taltenia.utils.setHtml
import com.taltenia.utils.visible
import com.taltenia.views.SSwitchButton
import com.valderen.video.app.R
import kotlin.jvm.JvmOverloads

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SItemSignInView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val tvDays: TextView
    private val tvDescEnd: TextView
    private val defaultDescEnd: CharSequence
    private val signDayView1: SSignDayView
    private val signDayView2: SSignDayView
    private val signDayView3: SSignDayView
    private val signDayView4: SSignDayView
    private val signDayView5: SSignDayView
    private val signDayView6: SSignDayView
    private val signDayView7: SSignDayView
    private val tvCheckIn: TextView
    private val tvBenefits: TextView
    private val groupTop: Group
    private val groupTitleDec: Group
    private val ivBack: ImageView
    private val groupRemind: Group
    private val swRemind: SSwitchButton
    private val swView: View
    /**
     * Stored by setSignList and read only in useProps, so the cells show the list from the most
     * recent props bind.
     */
    private var mSignLists: List<MemberSignResponse?>? = null
    private var mWatchSignAd = false
    private var mSignRemindState = false
    private var isSignToday = false
    private var swCheck = false
    private var isPushEnable = false
    private var mSignWatchAdState = false
    private var rewardStr = ""

    init {
        inflate(context, R.layout.item_sign_in, this)
        tvDays = findViewById(R.id.tvDays)
        tvDescEnd = findViewById(R.id.tvDescEnd)
        // Saved before any update so the layout's own description can be put back when the streak
        // drops to one day or none.
        defaultDescEnd = tvDescEnd.text
        signDayView1 = findViewById(R.id.signDayView1)
        signDayView2 = findViewById(R.id.signDayView2)
        signDayView3 = findViewById(R.id.signDayView3)
        signDayView4 = findViewById(R.id.signDayView4)
        signDayView5 = findViewById(R.id.signDayView5)
        signDayView6 = findViewById(R.id.signDayView6)
        signDayView7 = findViewById(R.id.signDayView7)
        tvCheckIn = findViewById(R.id.tvCheckIn)
        tvBenefits = findViewById(R.id.tvBenefits)
        groupTop = findViewById(R.id.group_top)
        groupTitleDec = findViewById(R.id.group_title_dec)
        ivBack = findViewById(R.id.iv_back)
        groupRemind = findViewById(R.id.group_remind)
        swRemind = findViewById(R.id.sw_push)
        swView = findViewById(R.id.view_sw)

        // A true "isShowHalloween" preference swaps the transparent background for the themed
        // drawable. A missing preferences instance counts as false. This is checked only once, at
        // construction.
        if (SSharedPreferencesUtil.getInstance()?.getBoolean("isShowHalloween") ?: false) {
            setBackgroundResource(R.drawable.s_bg_halloween_reward_top)
        } else {
            setBackgroundResource(R.color.s_transparent)
        }
    }

    private fun fillItems(list: List<MemberSignResponse?>?) {
        // On a null or empty list nothing is touched, so the views keep whatever the previous bind
        // showed.
        if (list.isNullOrEmpty()) {
            return
        }
        val signCount = list.count { it?.isSign ?: false }
        tvDays.text = "%s".format(signCount)
        // Example: three signed records show "3" with the days-straight text, while zero or one
        // signed record uses the default description.
        if (signCount > 1) {
            tvDescEnd.text = context.getString(R.string.text_days_straight)
        } else {
            tvDescEnd.text = defaultDescEnd
        }
        var signedLastIdx =
            list.indexOfFirst { it?.isSign == false } // -1 所有天数都签到过,最后一天签到
        // If every record is signed, the index moves past the end when today is done, which gives
        // the finished button state. Otherwise it goes back to 0, so day one becomes today and the
        // cycle starts again.
        if (signedLastIdx < 0) {
            signedLastIdx = if (isSignToday) {
                list.size
            } else {
                0
            }
        }
        //计算signedIdx,今天未签时在原数据基础-1
        val signedIdx = if (isSignToday) {
            signedLastIdx
        } else {
            signedLastIdx - 1
        }
        // Example: with days 0–2 signed and today done, signedLastIdx and signedIdx are both 3, so
        // the button shows the fourth record's prize as tomorrow's reward.
        if (isSignToday) {
            if (signedLastIdx == list.size) {
                tvCheckIn.isEnabled = false
                tvCheckIn.text = "Continue tomorrow"
            } else {
                // Ad mode is on only when signWatchAdState received 1. In ad mode the disabled
                // tomorrow state appears only after the ad has been watched; until then the button
                // stays active and shows rewardStr.
                if (mSignWatchAdState) {
                    // 广告模式
                    if (mWatchSignAd) {
                        signAndLookAd(list, signedIdx)
                    } else {
                        tvCheckIn.isEnabled = true
                        tvCheckIn.alpha = 1f
                        tvCheckIn.text = rewardStr
                    }
                } else {
                    signAndLookAd(list, signedIdx)
                }
            }
        } else {
            // Today is unsigned here, so signedLastIdx points at today's record and the button
            // offers its prizeNum through the HTML string.
            tvCheckIn.isEnabled = true
            tvCheckIn.alpha = 1f
            val defText = context.getString(R.string.text_check_in_coins)
            val text = String.format(defText, list[signedLastIdx]?.prizeNum ?: "")
            tvCheckIn.setHtml(text)
        }
        // Example with three signed days: indices 0–2 get 2, and index 3 gets 0 only while today
        // is unsigned. Once today is signed it gets 1 like the later days.
        list.forEachIndexed { index, day ->
            //已签的状态
            val signStatus = if (index < signedLastIdx) {
                2
                //未签-未达成的状态
            } else if (signedLastIdx != index || isSignToday) {
                1
                // 未签-达成的状态
            } else {
                0
            }
            // Only the first seven records map to cells and any extra ones are ignored. A missing
            // num falls back to the position plus one.
            when(index) {
                0 -> setData(signDayView1,(day?.num?:1).toString(),day?.prizeNum,signStatus)
                1 -> setData(signDayView2,(day?.num?:2).toString(),day?.prizeNum,signStatus)
                2 -> setData(signDayView3,(day?.num?:3).toString(),day?.prizeNum,signStatus)
                3 -> setData(signDayView4,(day?.num?:4).toString(),day?.prizeNum,signStatus)
                4 -> setData(signDayView5,(day?.num?:5).toString(),day?.prizeNum,signStatus)
                5 -> setData(signDayView6,(day?.num?:6).toString(),day?.prizeNum,signStatus)
                6 -> setData(signDayView7,(day?.num?:7).toString(),day?.prizeNum,signStatus)
            }
        }
        // The switch ignores touches and only mirrors isPushEnable. Taps land on swView, which
        // reports "welfare_enable_sign_push" in useProps.
        swRemind.isEnabled = false
        swRemind.isClickable = false
        swRemind.isChecked = isPushEnable
        // When signRemindState is false, the reminder row keeps the visibility the layout or the
        // last bind gave it.
        if (mSignRemindState) {
            groupRemind.visibility = if (isPushEnable) View.GONE else View.VISIBLE
        }
    }

    /**
     * Shows a disabled, dimmed "tomorrow" button with the prize from list[signedIdx]. When today
     * is signed, fillItems passes the first unsigned index, which is tomorrow's record.
     */
    private fun signAndLookAd(
        list: List<MemberSignResponse?>,
        signedIdx: Int,
    ) {
        //当天签完了
        tvCheckIn.isEnabled = false
        val defText = context.getString(R.string.text_tomorrow_check_in_coins)
        val text = String.format(defText, list[signedIdx]?.prizeNum ?: "")
        tvCheckIn.setHtml(text)
        tvCheckIn.alpha = 0.3f
    }

    @ModelProp
    fun setSignList(signLists: List<MemberSignResponse?>?) {
        mSignLists = signLists
    }


    @set:CallbackProp
    var checkInClickListener: SBaseListener<String>? = null


    @ModelProp
    @JvmOverloads
    fun setSignToday(b: Boolean? = false) {
        isSignToday = b == true
    }

    /**
     * Epoxy calls this after every prop of a bind is applied, so fillItems sees the final list and
     * flags whatever order the setters ran in. The listeners are attached again on each bind.
     */
    @AfterPropsSet
    fun useProps() {
        tvCheckIn.setOnClickListener {
            Tracker.onClick(it)
            checkInClickListener?.onResponse("welfare_check_in")
        }
        ivBack.setOnClickListener {
            Tracker.onClick(it)
            checkInClickListener?.onResponse("welfare_back")
        }
        fillItems(mSignLists)
        swView.setOnClickListener {
            Tracker.onClick(it)
            checkInClickListener?.onResponse("welfare_enable_sign_push")
        }
    }

    @ModelProp
    fun setWatchSignAdNum(text: String) {
        rewardStr = text
    }

    @ModelProp
    fun isWatchSignAd(watchSignAd: Boolean) {
        mWatchSignAd = watchSignAd
    }

    @ModelProp
    @JvmOverloads
    fun showTask(b: Boolean? = false) {
        tvBenefits.visible(b == true)
    }

    @ModelProp
    fun signRemindState(state: Boolean) {
        mSignRemindState = state
    }

    @ModelProp
    fun signWatchAdState(state: Int) {
        // Any value other than 1 turns ad mode off.
        mSignWatchAdState = state == 1
    }

    @ModelProp
    fun selectShowRemind(pushEnable: Boolean) {
        isPushEnable = pushEnable
    }

    @ModelProp
    fun selectShowGroup(show: Boolean) {
        // Exactly one of the two header groups is visible at a time.
        if (show) {
            groupTop.visibility = VISIBLE
            groupTitleDec.visibility = GONE
        } else {
            groupTop.visibility = GONE
            groupTitleDec.visibility = VISIBLE
        }
    }
    /**
     * Copies one record into a cell. A null prize is passed on as an empty coin string.
     */
    fun setData(
        signDayView: SSignDayView,
        day: String,
        coins: Int?,
        status: Int
    ){
        signDayView.setDay(day)
        signDayView.setCoins(coins?.toString() ?: "")
        signDayView.setStatus(status)
    }
}
