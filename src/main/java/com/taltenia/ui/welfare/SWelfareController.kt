/*
 * Turns a SWelfareState into Epoxy models for the welfare screen. A sign-in card comes first when
 * sign data is present, followed by three task sections: new-user, commercial and daily. Each
 * section filters its TaskBeans and renders them through generateNewItemUI. That method picks the
 * button text, content, background and icon for each task, and writes the trace type and, on a
 * click, the new state back onto the bean itself. A click passes through state and type checks,
 * then is traced, and only then is the bean forwarded to onItemClickListener.
 */
package com.taltenia.ui.welfare

import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import com.taltenia.data.MemberSignResponse
import com.taltenia.data.TaskBean
import com.taltenia.ui.base.SBaseListener
import com.taltenia.utils.NoticePermissionUtil
import com.taltenia.utils.SAppLifecycleManager
import com.taltenia.utils.SStringUtils
import com.taltenia.utils.trace.STraceManager
import com.valderen.video.app.R
import splitties.init.appCtx

/**
 * fromUnlock is passed straight to the sign-in card's selectShowGroup. checkInClickListener goes
 * only to that card, and onItemClickListener receives clicked task beans.
 */
class SWelfareController(
    var context: Context,
    var fromUnlock: Boolean,
    var checkInClickListener: SBaseListener<String>? = null,
    var onItemClickListener: SBaseListener<TaskBean>? = null,
) :
    TypedEpoxyController<SWelfareState>() {

    /**
     * When data is null, no models are added. The sign card also needs signTaskInfo and a
     * non-empty memberSignResponseList.
     */
    override fun buildModels(data: SWelfareState?) {
        val taskList = data?.tasks?.signTaskInfo
        val signList = taskList?.memberSignResponseList
        if (data != null && taskList != null && !signList.isNullOrEmpty()) {
            // A null isSign counts as already signed today.
            val signToday = taskList.isSign ?: true
            // When today is unsigned, today's entry is the first unsigned day; otherwise it is the
            // last signed day. For [signed, signed, unsigned], isSign false picks index 2, and
            // isSign true picks index 1.
            var todaySignBean: MemberSignResponse? = if (taskList.isSign == false) {
                signList.firstOrNull { it?.isSign == false }
            } else {
                signList.lastOrNull { it?.isSign == true }
            }
            // When no entry matches, the ad flag defaults to false.
            val isTodayWatchSignAd = todaySignBean?.isWatchSignAd ?: false

            // The double-coins label is built from two strings joined with full-width parentheses.
            // If reading through the controller's context throws, it falls back to the application
            // context.
            SItemSignInViewModel_()
                .id("signIn")
                .checkInClickListener(checkInClickListener)
                .signList(signList)
                .signToday(signToday)
                .showTask(false)
                .selectShowGroup(fromUnlock)
                .selectShowRemind(data.pushStatus)
                .signWatchAdState(taskList.signWatchAdState ?: 0)
                .signRemindState(taskList.signRemindState == 1)
                .watchSignAdNum(
                    try {
                        "${context.getString(R.string.text_double_coins)}（${
                            context.getString(
                                R.string.label_watch_ad
                            )
                        }）"
                    } catch (e: Exception) {
                        "${appCtx.resources.getString(R.string.text_double_coins)}（${
                            appCtx.resources.getString(
                                R.string.label_watch_ad
                            )
                        }）"
                    }
                )
                .isWatchSignAd(isTodayWatchSignAd)
                .addTo(this)
        }
        val newUserTasks = data?.tasks?.newUserTasks
        if (!newUserTasks.isNullOrEmpty()) {
            // builtCount counts only the items actually rendered, so the section title lands on
            // the first shown task. If the first bean has type 8 and is skipped, the second bean
            // gets 0 and carries the title.
            var builtCount = 0
            for ((index, bean) in newUserTasks.withIndex()) {
                // Only types 0 through 11 are kept, except type 8, and push tasks that
                // needFilterOpenNotifyTask rejects are also dropped.
                if (bean != null && bean.type in 0..11) {
                    if (bean.type != 8 && !needFilterOpenNotifyTask(bean)) {
                        generateNewItemUI(
                            bean,
                            builtCount++,
                            R.string.label_new_user_benefits,
                            "new_user_task"
                        )
                    }

                }
            }
        }
        // Same filtering as the new-user section, with its own title and trace type.
        val commercialTasks = data?.tasks?.commercialTasks
        if (!commercialTasks.isNullOrEmpty()) {
            var builtCount = 0
            for ((index, bean) in commercialTasks.withIndex()) {
                if (bean != null && bean.type in 0..11) {
                    if (bean.type != 8 && !needFilterOpenNotifyTask(bean)) {
                        generateNewItemUI(
                            bean,
                            builtCount++,
                            R.string.label_watch_ads,
                            "commercial_task"
                        )
                    }
                }
            }
        }
        // Same filtering again, under the daily-tasks title.
        val dailyTasks = data?.tasks?.dailyTasks
        if (!dailyTasks.isNullOrEmpty()) {
            var builtCount = 0
            for ((index, bean) in dailyTasks.withIndex()) {
                if (bean != null && bean.type in 0..11) {
                    if (bean.type != 8 && !needFilterOpenNotifyTask(bean)) {
                        generateNewItemUI(
                            bean,
                            builtCount++,
                            R.string.label_daily_tasks,
                            "daily_task"
                        )
                    }
                }
            }
        }
    }

    private fun generateNewItemUI(bean: TaskBean, index: Int, resId: Int, traceType: String) {
        // Click tracing reads bean.traceType, while exposure tracing uses the parameter directly.
        bean.traceType = traceType
        val coinsRes = getCoinsRes(bean.type ?: 0)
        val nameAndBtnName = initTitleAndBtnName(bean)
        var btnName = nameAndBtnName.first
        val content = nameAndBtnName.second
        // Kept for comparison in onResponse, where it tells whether a type 0 button still shows
        // the watch-ad label.
        val adWatchAd = SStringUtils.getStrSecure(context, R.string.label_watch_ad)
        //优先使用广告冷却时间
        if ((bean.adIntervalTimeNow ?: -1) > -1) {
            // A cooldown of 0 or more replaces the button label with the number itself; for
            // example, 30 shows as "30". A null cooldown maps to -1 and keeps the normal label.
            btnName = bean.adIntervalTimeNow.toString()
        }
        SItemBenefitViewModel_()
            .id("benefit" + bean.id)
            .icon(coinsRes)
            .content(content)
            .adPlayFinishNum(bean.adPlayFinishNum)
            .adPlayNum(bean.adPlayNum)
            .state(bean.state)
            .showOrHideTitle(index == 0)
            .title(resId)
            .buttonBackground(
                when (bean.state) {
                    // States 0 and 3 get the purple background. State 1 is grey for type 2 and
                    // purple otherwise, state 2 is yellow, and any other state is grey.
                    0, 3 -> R.drawable.s_bg_gradient_purple
                    1 -> if (bean.type == 2) {
                        R.drawable.s_bg_gradient_grey
                    } else {
                        R.drawable.s_bg_gradient_purple
                    }

                    2 -> R.drawable.s_bg_rec_r8dp_f8d543
                    else -> R.drawable.s_bg_gradient_grey
                }
            )
            .buttonName(btnName)
            .coins(bean.award?.let { "+$it" })
            .showLoading(bean.showLoading)
            .onItemClickListener(object : SItemBenefitView.BenefitListener {
                // Fires an exposure trace using the section's trace type and the bean's
                // taskConfigId.
                override fun onVisible(
                    content: String,
                    adPlayFinishNum: Int?,
                    adPlayNum: Int?,
                    state: Int?,
                ) {
                    STraceManager.traceTaskExposure(
                        traceType,
                        bean.taskConfigId.toString(),
                        SAppLifecycleManager.geRouteSource()
                    )
                }

                override fun onResponse(
                    content: String,
                    adPlayFinishNum: Int?,
                    adPlayNum: Int?,
                    state: Int?,
                ) {
                    // States 4 and 5 are the claimed states in getTaskActionName, and clicks on
                    // them are ignored.
                    when (state) {
                        4, 5 -> return
                    }
                    // A type 0 task reacts only while its button shows the watch-ad label and
                    // progress is incomplete. A countdown label, or progress such as 3/3, stops
                    // the click here.
                    if (bean.type == 0 && (adWatchAd != content || adPlayFinishNum == adPlayNum)) {
                        return
                    }
                    // A type 2 task reacts only in state 0.
                    if (bean.type == 2 && state != 0) return
                    STraceManager.traceTaskClick(
                        bean.traceType,
                        bean.taskConfigId.toString(),
                        SAppLifecycleManager.geRouteSource()
                    )
                    // The state reported by the view is written onto the bean before the listener
                    // receives it.
                    bean.state = state
                    onItemClickListener?.onResponse(bean)

                }
            })
            .addTo(this)
    }

    /**
     * Maps state and then type to a button label. State 0 or 1 gives "enter" for types 1 and 9,
     * "watch" for type 7, and "go" otherwise. States 2 and 3 give "claim", states 4 and 5 give
     * "claimed", and any other state gives "go".
     */
    private fun getTaskActionName(bean: TaskBean): String {
        val btnActionGo = SStringUtils.getStrSecure(context, R.string.label_go)
        val btnActionClaim = SStringUtils.getStrSecure(context, R.string.label_claim)
        val btnActionClaimed = SStringUtils.getStrSecure(context, R.string.label_claimed)
        val btnActionCompleted = SStringUtils.getStrSecure(context, R.string.label_completed)
        val btnActionEnter = SStringUtils.getStrSecure(context, R.string.label_enter)
        val btnActionWatch = SStringUtils.getStrSecure(context, R.string.label_watch)
        val btnActionWatchAd = SStringUtils.getStrSecure(context, R.string.label_watch_ad)
        return when (bean.state) {
            0, 1 -> when (bean.type) {
                1, 9 -> btnActionEnter
                7 -> btnActionWatch
                else -> btnActionGo
            }

            2, 3 -> btnActionClaim
            4, 5 -> btnActionClaimed
            else -> {
                btnActionGo
            }
        }
    }

    /**
     * 更新文本
     */
    private fun initTitleAndBtnName(bean: TaskBean): Pair<String, String> {
        val btnActionGo = SStringUtils.getStrSecure(context, R.string.label_go)
        val adWatchAd = SStringUtils.getStrSecure(context, R.string.label_watch_ad)
        val btnActionOpen = SStringUtils.getStrSecure(context, R.string.label_open)
        val btnActionCompleted = SStringUtils.getStrSecure(context, R.string.label_completed)
        val btnActionEnter = SStringUtils.getStrSecure(context, R.string.label_enter)
        val toComplete = SStringUtils.getStrSecure(context, R.string.lable_to_complete)
        val btnWatch = SStringUtils.getStrSecure(context, R.string.label_watch)
        val btnActionClaim = SStringUtils.getStrSecure(context, R.string.label_claim)
        val btnActionClaimed = SStringUtils.getStrSecure(context, R.string.label_claimed)
        // Returns a pair of button text and content text. Types outside the listed cases get two
        // empty strings.
        return when (bean.type) {
            0 -> {
                // The content shows progress, for example "Name (2/5)". The button reads "watch
                // ad" unless the state is 4.
                val str = "${bean.name} (${bean.adPlayFinishNum}/${bean.adPlayNum})"
                var btnName = adWatchAd
                when (bean.state) {
                    4 -> btnName = btnActionClaimed // 已领取
                }
                Pair(btnName, str)
            }

            // These types take their button label from getTaskActionName and use the plain name,
            // or an empty string when the name is null.
            1, 2, 6, 9, 10, 11 -> {
                Pair(getTaskActionName(bean), bean.name ?: "")
            }

            // Social-link types always show "go" unless the state is 4, in which case they show
            // "claimed".
            3, 4, 5 -> {
                var btnName = btnActionGo
                when (bean.state) {
                    4 -> btnName = btnActionClaimed // 已领取
                }
                Pair(btnName, bean.name ?: "")
            }

            // Uses the state-based label and the same progress format as type 0.
            7 -> Pair(
                getTaskActionName(bean),
                "${bean.name} (${bean.adPlayFinishNum}/${bean.adPlayNum})"
            )

            else -> Pair("", "")
        }
    }

    /**
     * 过滤推送类任务
     */
    private fun needFilterOpenNotifyTask(bean: TaskBean): Boolean {
        // Hides a push task when notifications are already enabled and its state is 0 or 1. Other
        // states, or disabled notifications, keep it visible.
        return if (bean.isPushTask && NoticePermissionUtil.isNotifyEnabled(context)) {
            if (bean.state == 0) {
                true
            } else {
                bean.state == 1
            }
        } else {
            false
        }
    }

    companion object {
        /**
         * Maps a task type to its icon, and any unlisted type gets the normal icon. Within this
         * class, only types 0 through 11 (excluding 8) reach it, through generateNewItemUI.
         */
        fun getCoinsRes(beanType: Int): Int {
            return when (beanType) {
                0, 12 -> R.drawable.s_ic_welfare_ads
                1, 13 -> R.drawable.s_ic_welfare_email
                2, 17 -> R.drawable.s_ic_welfare_star
                3 -> R.drawable.s_ic_welfare_tt
                4 -> R.drawable.s_ic_welfare_fb
                5 -> R.drawable.s_ic_welfare_youtube
                6 -> R.drawable.s_ic_welfare_push
                7 -> R.drawable.s_ic_welfare_chapter_num
                9 -> R.drawable.s_ic_welfare_phone
                10 -> R.drawable.s_ic_welfare_version
                11 -> R.drawable.s_ic_welfare_survey

                14, 15 -> R.drawable.s_ic_welfare_sub

                18 -> R.drawable.s_ic_welfare_login
                else -> R.drawable.s_ic_welfare_normal
            }
        }
    }
}
