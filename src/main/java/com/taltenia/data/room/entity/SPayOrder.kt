/*
 * Room entity for the orders table, with one row per purchase keyed by the non-null id; every
 * other field is nullable, and acknowledged defaults to false.
 */
package com.taltenia.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "orders"
)
data class SPayOrder(
    @PrimaryKey
    var id: String,

    var packageName: String?,   // 包名

    var productId: String?,     // 商品ID

    var purchaseTime: Long?,    // 购买时间

    var purchaseState: Int?,    // 购买状态

    var purchaseToken: String?, // 商品Token

    var obfuscatedAccountId: String?, // 用户ID

    var quantity: Int?,           // 商品数量

    var acknowledged: Boolean? = false,    // 是否已应答

    var updateTimeValue: Long?,   // 刷新时间

    var consumptionState: Int?,   // 消费状态

    var userId: String?,
)
