/*
 * Describes one member's third-party asset entry as a serializable value. Every property is
 * nullable and mutable but has no default, so each constructor call must pass all eleven
 * arguments, even if some are null.
 */
package com.taltenia.data

import java.io.Serializable

data class Records(
    var memberId: String?,
    var memberCode: String?,
    var thirdPartType: String?,
    var thirdPartId: String?,
    var coinAmount: Int?,
    var assertType: String?,
    var dueTime: String?,
    var priority: Int?,
    var lastLoginTime: String?,
    var isActive: Boolean?,
    var thirdPartNickName: String?
) : Serializable
