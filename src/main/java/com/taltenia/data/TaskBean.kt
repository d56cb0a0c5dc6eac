package com.taltenia.data

import java.io.Serializable

/**
 * Var fields such as state feed equals and hashCode, so mutating one breaks lookups while the bean
 * is a hash key.
 */
data class TaskBean(
    // 任务对应的用户id
    val id: Long?,
    // 任务ID
    val taskId: String?,
    // 配置ID
    val taskConfigId: String?,
    // 任务类型，6 为推送任务
    val type: Int?,
    // 用户id
    val memberId: Long?,
    // 用户编码
    val memberCode: Int?,
    // 任务状态
    var state: Int?,
    // 任务奖励
    val award: Int?,
    // 预期观看次数
    val adPlayNum: Int?,
    // 已看次数
    val adPlayFinishNum: Int?,
    // 剩余次数
    val remainNumb: Int?,
    // 用户创建时间
    val memberCreateDateTime: String?,
    // 用户更新时间
    val memberUpdateDateTime: String?,
    // 用户时区
    val memberTimeZone: String?,
    // 当前任务处于的层级
    val layerId: String?,
    // 任务名称
    var name: String?,
    // 广告ID
    var androidAdId: String?,
    // 任务排序
    var sort: Int?,
    // 广告间隔时间
    var adIntervalTime: Int?,
    // 是否显示Tip提示
    var isShowTip: Int?,
    // Tip提示内容
    var tipMsg: String? = "",
    // 跳转url
    val jumpUrl: String?,
    // 支持版本
    val appVersion: String?,
    var showLoading: Long? = -1,
    // 广告间隔剩余时间
    var adIntervalTimeNow: Int?,
    // 是否显示倒计时
    val countDown: Boolean? = false,
    // 用户跟踪类型
    var traceType: String?

) : Serializable {
    /**
     * True only when type is exactly 6; a null type gives false. Being declared in the body, it is
     * left out of equals and hashCode.
     */
    val isPushTask = this.type == 6
}
