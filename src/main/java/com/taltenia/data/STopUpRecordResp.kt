/*
 * Carries one top-up record; every field is nullable and defaults to zero when absent.
 */
package com.taltenia.data

/**
 * Implementing java.io.Serializable lets instances go through standard Java serialization.
 */
data class STopUpRecordResp(
    val id: Long? = 0,
    val rechargeTime: Long? = 0,
    val coins: Int? = 0,
    val coinAccountType: Int? = 0, //1赠送金币 2普通金币 3订阅权益
    val coinsExpireTime: Long? = 0,//赠送金币过期时间
    val subscribeExpireTime: Long? = 0,//订阅过期时间
    val subscribeStartTime: Long? = 0//订阅开始使用时间
):java.io.Serializable{}
