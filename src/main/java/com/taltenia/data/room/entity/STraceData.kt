package com.taltenia.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import androidx.room.TypeConverters

import com.google.gson.JsonObject
import com.google.gson.JsonParser

@Entity(tableName = "trace")
@TypeConverters(STraceData.JsonObjectConverter::class)
class STraceData {
    /**
     * Room generates a key only when id is 0. Here id defaults to 0, so each inserted trace
     * gets its own generated key.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L
    var itemData: JsonObject = JsonObject()
    var isUpload:Boolean = false
    class JsonObjectConverter {
        @TypeConverter
        fun fromJsonString(json: String?): JsonObject? {
            // asJsonObject throws if the stored JSON is not an object.
            return if (json != null) JsonParser.parseString(json).asJsonObject else null
        }

        @TypeConverter
        fun toJsonString(jsonObject: JsonObject?): String? {
            return jsonObject?.toString()  // 将 JsonObject 转换为 JSON 字符串
        }
    }
}
