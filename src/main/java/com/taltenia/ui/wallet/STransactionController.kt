/*
 * Turns a transaction-record state into an Epoxy list for a wallet screen. The list is a
 * transparent 4-unit spacer, then one top-up record row per entry in transactionList, each
 * followed by a 1-unit divider. Each row's title and icon come from the entry's coinAccountType
 * through two separate lookups: getCoinsDesc returns a localized string and getCoinsRes returns a
 * drawable. The two tables do not cover the same codes, so a code can get an icon with an empty
 * title, or a title with the default icon. String lookups try the passed Context first and use the
 * app-wide splitties context if that call throws.
 */
package com.taltenia.ui.wallet

import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import com.taltenia.ui.mine.ItemGapModel_
import com.taltenia.utils.formatTimestamp
import com.valderen.video.app.R
import splitties.init.appCtx

/**
 * Calling setData on this TypedEpoxyController runs buildModels with the given state; the fragment
 * builds one instance in onAttach with its own Context.
 */
class STransactionController(
    private val context: Context,
    private val viewModel: STransactionViewModel
) : TypedEpoxyController<STransactionState>() {

    /**
     * Maps a coin-account type code to a row title. Null and any code not listed, such as 3, 16 or
     * 27, give an empty string, so the row shows no title text. Codes 7, 12 and 19 all share the
     * lable_watch_ads string.
     */
    private fun getCoinsDesc(coinType: Int?): String {
        return when (coinType) {
            // Each branch tries getString on the controller's Context; if that throws, it repeats
            // the same lookup on the application context, so a failing lookup still yields the
            // title.
            1 ->
                try {
                    context.getString(R.string.label_top_up_case)
                } catch (e: Exception) {
                    appCtx.resources.getString(R.string.label_top_up_case)
                }

            2 ->
                try {
                    context.getString(R.string.label_top_up_give_away)
                } catch (e: Exception) {
                    appCtx.resources.getString(R.string.label_top_up_give_away)
                }

            4 ->
                try {
                    context.getString(R.string.lable_give_away)
                } catch (e: Exception) {
                    appCtx.resources.getString(R.string.lable_give_away)
                }

            7 ->
                try {
                    context.getString(R.string.lable_watch_ads)
                } catch (e: Exception) {
                    appCtx.resources.getString(R.string.lable_watch_ads)
                }

            8 ->
                try {
                    context.getString(R.string.text_get_reware)
                } catch (e: Exception) {
                    appCtx.resources.getString(R.string.text_get_reware)
                }

            11 ->
                try {
                    context.getString(R.string.label_check_in)
                } catch (e: Exception) {
                    appCtx.resources.getString(R.string.label_check_in)
                }

            12 ->
                try {
                    context.getString(R.string.lable_watch_ads)
                } catch (e: Exception) {
                    appCtx.resources.getString(R.string.lable_watch_ads)
                }

            13 ->
                try {
                    context.getString(R.string.label_enter_email_address)
                } catch (e: Exception) {
                    appCtx.resources.getString(R.string.label_enter_email_address)
                }

            14 -> {
                try {
                    context.getString(R.string.s_subscription)
                } catch (e: Exception) {
                    appCtx.resources.getString(R.string.s_subscription)
                }
            }

            15 -> {
                try {
                    context.getString(R.string.label_subscription_check_in)
                } catch (e: Exception) {
                    appCtx.resources.getString(R.string.label_subscription_check_in)
                }
            }

            17 ->
                try {
                    context.getString(R.string.lable_write_a_review)
                } catch (e: Exception) {
                    appCtx.resources.getString(R.string.lable_write_a_review)
                }

            18 ->
                try {
                    context.getString(R.string.lable_login_rewards)
                } catch (e: Exception) {
                    appCtx.resources.getString(R.string.lable_login_rewards)
                }

            19 ->
                try {
                    context.getString(R.string.lable_watch_ads)
                } catch (e: Exception) {
                    appCtx.resources.getString(R.string.lable_watch_ads)
                }

            20 ->
                try {
                    context.getString(R.string.title_bind_phone_number)
                } catch (e: Exception) {
                    appCtx.resources.getString(R.string.title_bind_phone_number)
                }

            21 ->
                try {
                    context.getString(R.string.text_watch_episodes)
                } catch (e: Exception) {
                    appCtx.resources.getString(R.string.text_watch_episodes)
                }

            22 ->
                try {
                    context.getString(R.string.label_follow_tiktok)
                } catch (e: Exception) {
                    appCtx.resources.getString(R.string.label_follow_tiktok)
                }

            23 ->
                try {
                    context.getString(R.string.label_follow_facebook)
                } catch (e: Exception) {
                    appCtx.resources.getString(R.string.label_follow_facebook)
                }

            24 ->
                try {
                    context.getString(R.string.label_follow_youtube)
                } catch (e: Exception) {
                    appCtx.resources.getString(R.string.label_follow_youtube)
                }

            25 ->
                try {
                    context.getString(R.string.label_turn_push)
                } catch (e: Exception) {
                    appCtx.resources.getString(R.string.label_turn_push)
                }

            26 ->
                try {
                    context.getString(R.string.label_version_update)
                } catch (e: Exception) {
                    appCtx.resources.getString(R.string.label_version_update)
                }

            // Code 29 has a title here but no case in getCoinsRes, so its row shows the default
            // s_ic_welfare_normal icon.
            29 ->
                try {
                    context.getString(R.string.label_share)
                } catch (e: Exception) {
                    appCtx.resources.getString(R.string.label_share)
                }

            else -> {
                ""
            }
        }
    }

    /**
     * Epoxy calls this with the latest state. A null state still emits the leading spacer but no
     * record rows or dividers.
     */
    override fun buildModels(data: STransactionState?) {
        // The leading spacer has a fixed id, so Epoxy keeps it as the same item across every
        // rebuild.
        itemGapModel {
            id("itemGap_margin_4")
            color(R.color.s_transparent)
            height(4F)
        }
        data?.apply {
            transactionList.forEachIndexed { index, resp ->
                sItemTopUpRecord(this@STransactionController.context) {
                    // Row ids come from the record id, which lets Epoxy diff rows as pages are
                    // added. Ids must be unique within one build, so each record id must differ
                    // from the others.
                    id("item_transaction_${data.transactionList[index].id}")
                    title(this@STransactionController.getCoinsDesc(resp.coinAccountType))
                    // The icon is set only for a non-null type because getCoinsRes takes a
                    // non-null Int. A null type leaves the row with the model's own default icon.
                    resp.coinAccountType?.let {
                        sIconRes(this@STransactionController.getCoinsRes(resp.coinAccountType))
                    }
                    // The time is set only when rechargeTime exists and formatTimestamp returns a
                    // non-null string; otherwise the time field is left unset.
                    resp.rechargeTime?.let {
                        formatTimestamp(it)?.let {
                            time(it)
                        }
                    }
                    // toString is called on the nullable type, so a null type is passed on as the
                    // text "null".
                    coinsType(resp.coinAccountType.toString())
                    resp.subscribeExpireTime?.let {
                        formatTimestamp(it)?.let {
                            subscribeExpireTime(it)
                        }
                    }
                    resp.subscribeStartTime?.let {
                        formatTimestamp(it)?.let {
                            subscribeStartTime(it)
                        }
                    }
                    // A missing coinsExpireTime and a zero one both mean no expiry. For example,
                    // null or 0 gives the permanently-valid label, while a nonzero value such as 5
                    // gives the valid-to label, a space, and that timestamp formatted as
                    // yyyy-MM-dd HH:mm.
                    desc(if ((resp.coinsExpireTime ?: 0L) == 0L) {
                        try {
                            this@STransactionController.context.getString(R.string.label_permanently_valid)
                        } catch (e: Exception) {
                            appCtx.resources.getString(R.string.label_permanently_valid)
                        }
                    } else {
                        StringBuilder(
                            try {
                                this@STransactionController.context.getString(R.string.label_valid_to)
                            } catch (e: Exception) {
                                appCtx.resources.getString(R.string.label_valid_to)
                            }).append(" ")
                            .append(
                                resp.coinsExpireTime?.let {
                                    formatTimestamp(
                                        it,
                                        "yyyy-MM-dd HH:mm"
                                    )
                                }
                            ).toString()
                    })
                    // A null coin count shows as +0, and every count gets a leading plus sign, so
                    // 50 becomes +50.
                    coins("+${resp.coins ?: 0}")
                }
                // A divider follows every row, including the last one. Its id uses the list index,
                // which is unique within one build.
                itemGapModel {
                    id("itemGap $index")
                    color(R.color.s_white_30)
                    height(1F)
                }
            }
        }
    }

    /**
     * 获取不同货币的icon资源
     *
     * @param coinType 货币类型ID，对应不同的资源类型
     * @return 返回对应货币类型的资源ID，如果未找到则返回默认资源
     */
    private fun getCoinsRes(coinType: Int): Int {
        // 定义所有可能的icon资源
        val adsIcon = R.drawable.s_ic_welfare_ads
        // Each drawable is held in its own local value, and the when below assigns one of them to
        // result.
        val topUpIcon = R.drawable.s_ic_welfare_top_up
        val surveyIcon = R.drawable.s_ic_welfare_survey
        val checkInIcon = R.drawable.s_ic_welfare_check_in
        val emailIcon = R.drawable.s_ic_welfare_email
        val subIcon = R.drawable.s_ic_welfare_sub
        val starIcon = R.drawable.s_ic_welfare_star
        val loginIcon = R.drawable.s_ic_welfare_login
        val phoneIcon = R.drawable.s_ic_welfare_phone
        val chapterNumIcon = R.drawable.s_ic_welfare_chapter_num
        val ttIcon = R.drawable.s_ic_welfare_tt
        val fbIcon = R.drawable.s_ic_welfare_fb
        val ytIcon = R.drawable.s_ic_welfare_youtube
        val pushIcon = R.drawable.s_ic_welfare_push
        val versionIcon = R.drawable.s_ic_welfare_version

// 当前资源ID
        var result = R.drawable.s_ic_welfare_normal // 返回默认资源

        // Only the listed codes change result; any other code, such as 27 or 29, keeps the default
        // icon set above. For example, 16 gives s_ic_welfare_sub, while getCoinsDesc gives 16 an
        // empty title.
        when (coinType) {
            //观看广告
            7,
            12,
            19 -> {
                result = adsIcon
            }
            //充值
            1,
            2,
            3 -> {
                // Codes 1 and 2 have titles in getCoinsDesc. Code 3 shares this top-up icon, but
                // its title is empty.
                result = topUpIcon
            }
            //问卷调查
            8 -> {
                // Code 8 shows the survey icon, and its title comes from text_get_reware.
                result = surveyIcon
            }
            //签到
            11 -> {
                result = checkInIcon
            }
            //邮箱
            13 -> {
                result = emailIcon
            }
            //订阅
            14,
            15,
            16 -> {
                result = subIcon
            }
            //留评
            17 -> {
                result = starIcon
            }
            //登录
            18 -> {
                result = loginIcon
            }
            //手机号
            20 -> {
                result = phoneIcon
            }
            //短剧播放
            21 -> {
                result = chapterNumIcon
            }
            //TT
            22 -> {
                result = ttIcon
            }
            //FB
            23 -> {
                result = fbIcon
            }
            //YT
            24 -> {
                result = ytIcon
            }
            //PUSH
            25 -> {
                result = pushIcon
            }
            //版本更新
            26 -> {
                result = versionIcon
            }
        }

        return result
    }
}
