/*
 * Shows the top header of a profile list as an Epoxy model view: it inflates its layout, fills in
 * name, ID, avatar, VIP icon and badge from model props, and routes clicks for messages, settings
 * and the name. Epoxy calls the @ModelProp setters first, then the @AfterPropsSet methods.
 * showBadge only stores the flag in badgeShow. useProps then shows or hides the badge icon from
 * it, and the message click later sends the same flag as replyState.
 */
package com.taltenia.ui.mine

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.didi.drouter.api.DRouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.ui.base.SBaseListener
import com.taltenia.utils.click
import com.taltenia.utils.gone
import com.taltenia.utils.trace.STraceManager
import com.taltenia.utils.visible
import com.taltenia.views.SRoundImageView
import com.valderen.video.app.R

import splitties.init.appCtx

/**
 * Epoxy generates a model for this view that matches the parent's width and wraps its own height.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SMineTopView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var i: Int = 0
    private val mTvUserName: TextView
    private val mTvUserId: TextView
    private val mIvAvatar: SRoundImageView
    private val mIvSetting: View
    private val iVMessage: View
    /**
     * Holds the last value passed to showBadge and is read later by useProps and by the message
     * click.
     */
    private var badgeShow = false
    private val ivBadge: AppCompatImageView
    private val ivVip: ImageView

    init {
        inflate(context, R.layout.s_item_mine_top, this)
        mIvAvatar = findViewById(R.id.avatar)
        mTvUserName = findViewById(R.id.userName)
        mTvUserId = findViewById(R.id.userId)
        mIvSetting = findViewById(R.id.iVSetting)
        iVMessage = findViewById(R.id.iVMessage)
        ivBadge = findViewById(R.id.iv_badge)
        ivVip = findViewById(R.id.iv_vip)
        // Posts false on the internal-mail event and logs the click, then opens the web view route
        // with the stored badge flag as replyState.
        iVMessage.click {
            LiveEventBus.get<Boolean>("event_internal_mail").post(false)
            STraceManager.traceButtonClick(
                "s_internal_mail", appCtx.resources.getString(R.string.s_page_index_profile)
            )
            // 内信
            DRouter.build("/webView")
                .putExtra("url", "https://www.app.example/feedBacks")
                .putExtra("title", kotlin.runCatching {
                    // Looks up the title through the view's context and falls back to the
                    // application resources if that lookup throws.
                    return@runCatching context.getString(R.string.label_message)
                }.getOrElse {
                    return@getOrElse appCtx.resources.getString(R.string.label_message)
                })
                .putExtra("forceTitle", true)
                .putExtra(
                    "pageName",
                    appCtx.resources.getString(R.string.label_message)
                )
                .putExtra("page_type", 2)
                .putExtra("replyState", badgeShow).start()
        }
        // Opens the settings route first and logs the button click after it.
        mIvSetting.click {
            DRouter.build("/setting").start()
            STraceManager.traceButtonClick(
                appCtx.resources.getString(R.string.s_button_name_setting),
                appCtx.resources.getString(R.string.s_page_setting),
            )
        }


        mIvAvatar.click {
        }
    }

    @ModelProp
    fun isBind(bind: Boolean?) {
        // Null counts as unbound and gets the underline. Only the underline flag is toggled;
        // other paint flags are kept.
        if (bind == true) {
            mTvUserName.paint.flags = mTvUserName.paint.flags and Paint.UNDERLINE_TEXT_FLAG.inv()
        } else {
            mTvUserName.paint.flags = mTvUserName.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    @ModelProp
    fun userAvatar(avatar: String?) {
        // A null or empty avatar shows the default resource; otherwise the URL is loaded with that
        // same resource passed as the fallback.
        if (TextUtils.isEmpty(avatar)) {
            mIvAvatar.setImageResource(R.drawable.s_icon_avatar)
        } else {
            mIvAvatar.setImage(avatar, R.drawable.s_icon_avatar)
        }
    }

    @ModelProp
    fun vipVisibility(visibility: Int) {
        // Only 0 hides the VIP icon; any other value, such as 4 or 8, shows it.
        if (visibility == 0) {
            ivVip.visibility = GONE
        } else {
            ivVip.visibility = VISIBLE
        }
    }

    @ModelProp
    fun userName(userName: String?) {
        mTvUserName.text = userName
    }

    @ModelProp
    fun userId(userId: String?) {
        // For example, "42" becomes "UID: 42" and null becomes "UID: null".
        mTvUserId.text = String.format("UID: %s", userId)
    }

    /**
     * Read when the name is clicked, so the click uses whichever listener is set then, and calls
     * nothing if it is null.
     */
    @set:CallbackProp
    var clickListener: SBaseListener<Int>? = null

    @AfterPropsSet
    fun clickListener() {
        // Registered again after every prop update; the listener receives the name view's id, not
        // a position.
        mTvUserName.click {
            clickListener?.onResponse(mTvUserName.id)

            STraceManager.traceButtonClick(
                appCtx.resources.getString(R.string.s_button_name_login_in),
                appCtx.resources.getString(R.string.s_page_index_profile)
            )


        }
    }

    @ModelProp
    fun showBadge(badgeShow: Boolean) {
        // Only stored here; the badge icon changes in useProps once all props are set.
        this.badgeShow = badgeShow
    }

    @AfterPropsSet
    fun useProps() {
        if (badgeShow) {
            ivBadge.visible()
        } else {
            ivBadge.gone()
        }
    }


}
