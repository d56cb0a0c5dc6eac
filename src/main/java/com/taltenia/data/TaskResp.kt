/*
 * Models a task response: a sign-in status, a list of per-entry sign-in records, and a list of
 * task items, all with nullable fields. Every class implements java.io.Serializable, so whole
 * instances can be written out with Java serialization. TaskBean keeps the generated copy and
 * toString but overrides equality and hashing, and its var fields can change after construction.
 */
package com.taltenia.data

import java.io.Serializable

/**
 * Only isSign (true) and signAndroidAdId (null) have constructor defaults; every other argument
 * must be passed, even when it is null.
 */
data class TaskResp(
    val id: Long?,
    val isSign: Boolean? = true,
    var signWatchAdState: Int?,
    val signAndroidAdId: String? = null,
    val signRemindState: Int?,
    val memberSignResponseList: List<MemberSignResponse>?,
    val memberTaskDetailResponseList: List<TaskBean>?
) : Serializable {
    /**
     * prizeType and signRemark are typed Any?, so Java serialization succeeds only if the values
     * they hold are themselves serializable.
     */
    data class MemberSignResponse(
        val isSign: Boolean?,
        val num: Int?,
        val prizeNum: Int?,
        val prizeType: Any?,
        val signRemark: Any?,
        val watchSignAdNum: Int?,
        val isWatchSignAd: Boolean? = false
    ) : Serializable

    /**
     * showLoading defaults to -1 and countDown to false.
     */
    data class TaskBean(
        val adPlayFinishNum: Int?,
        val adIntervalTime: Int?,
        var adIntervalTimeNow: Int?,
        var countDown: Boolean? = false,
        val adPlayNum: Int?,
        val award: Int?,
        val id: Long?,
        val layerId: String?,
        var state: Int?,
        val taskConfigId: String?,
        val type: Int?,
        val updateBy: String?,
        val taskId: String?,
        val androidAdId: String?,
        var showLoading: Long? = -1,
        var name: String,
        var isShowTip: Int?,
        var tipMsg: String? = "",
        val jumpUrl: String?,
        val episodesNum: Int?,
        val episodesFinishNum: Int?,
    ) : Serializable {
        // episodesNum and episodesFinishNum take no part in equality or hashing
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Because a data class is final, this type check keeps equality symmetric and also
            // returns false for null.
            if (other !is TaskBean) return false
            // Kotlin's == on nullable values is null-safe, so two null fields count as equal.
            return adPlayFinishNum == other.adPlayFinishNum &&
                    adIntervalTime == other.adIntervalTime &&
                    adIntervalTimeNow == other.adIntervalTimeNow &&
                    countDown == other.countDown &&
                    adPlayNum == other.adPlayNum &&
                    award == other.award &&
                    id == other.id &&
                    layerId == other.layerId &&
                    state == other.state &&
                    taskConfigId == other.taskConfigId &&
                    type == other.type &&
                    updateBy == other.updateBy &&
                    taskId == other.taskId &&
                    androidAdId == other.androidAdId &&
                    showLoading == other.showLoading &&
                    name == other.name &&
                    isShowTip == other.isShowTip &&
                    tipMsg == other.tipMsg &&
                    jumpUrl == other.jumpUrl
        }

        override fun hashCode(): Int {
            // The mutable fields (state, countDown, showLoading and the rest) are hashed, so
            // changing one changes the hash of an instance already stored in a hash-based
            // collection.
            var result = adPlayFinishNum?.hashCode() ?: 0
            // Each step is 31 times the running total plus the next field's hash, with null
            // counting as 0. For adPlayFinishNum = 1 and adIntervalTime = 2, the total after this
            // line is 31 * 1 + 2 = 33. Overflow wraps silently.
            result = 31 * result + (adIntervalTime?.hashCode() ?: 0)
            result = 31 * result + (adIntervalTimeNow?.hashCode() ?: 0)
            result = 31 * result + (countDown?.hashCode() ?: 0)
            result = 31 * result + (adPlayNum?.hashCode() ?: 0)
            result = 31 * result + (award?.hashCode() ?: 0)
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + (layerId?.hashCode() ?: 0)
            result = 31 * result + (state?.hashCode() ?: 0)
            result = 31 * result + (taskConfigId?.hashCode() ?: 0)
            result = 31 * result + (type?.hashCode() ?: 0)
            result = 31 * result + (updateBy?.hashCode() ?: 0)
            result = 31 * result + (taskId?.hashCode() ?: 0)
            result = 31 * result + (androidAdId?.hashCode() ?: 0)
            result = 31 * result + (showLoading?.hashCode() ?: 0)
            // name is non-null, so it is hashed directly.
            result = 31 * result + name.hashCode()
            result = 31 * result + (isShowTip?.hashCode() ?: 0)
            result = 31 * result + (tipMsg?.hashCode() ?: 0)
            result = 31 * result + (jumpUrl?.hashCode() ?: 0)
            // This must hash the same fields that equals compares, or equal objects could get
            // different hashes.
            return result
        }
    }
}
