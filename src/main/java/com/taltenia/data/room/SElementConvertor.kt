/*
 * Converts an SPayOrder to a JSON string and back with Gson, so Room can keep an SPayOrder field
 * as one text column.
 */
package com.taltenia.data.room

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.taltenia.data.room.entity.SPayOrder

class SElementConvertor {

    @TypeConverter
    fun revertOrder(cartItem: String?): SPayOrder {
        return Gson().fromJson(cartItem, SPayOrder::class.java)
    }

    @TypeConverter
    fun revertOrderToString(cartItem: SPayOrder?): String {
        val gson = Gson()
        return gson.toJson(cartItem)
    }
}
