/*
 * Receipt verification result with reward points; pageName, routeSource, price and orderType are
 * var, so they can be set after construction.
 */
package com.taltenia.data

import java.io.Serializable

data class VerifyReceiptResp(
    val verifyReceiptFlag: Boolean?,//是否验证订单完成
    val fillInEmailFlag: Boolean?,//代表是否引导填写注册式邮箱
    val reward: Int?,//奖励积分
    var pageName: String?,
    var routeSource: String?,
    var price: Float?,
    var orderType: Int?
) : Serializable
