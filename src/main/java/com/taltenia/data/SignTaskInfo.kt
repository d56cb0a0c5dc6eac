/*
 * Serializable holder for sign-in task state and ad settings.
 */
package com.taltenia.data

import java.io.Serializable

data class SignTaskInfo(
    val memberSignResponseList: List<MemberSignResponse>?,
    val isSign: Boolean?=true,
    var signWatchAdState: Int?,  //签到广告观看状态
    val signRemindState: Int?,  //签到提示设置
    val signAndroidAdId : String?=null
):Serializable
