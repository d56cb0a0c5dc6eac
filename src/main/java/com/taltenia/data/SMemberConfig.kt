/*
 * Holds one member setting: a shard coin count that defaults to zero.
 */
package com.taltenia.data

import java.io.Serializable

data class SMemberConfig(
    val shardCoin: Int = 0
) : Serializable
