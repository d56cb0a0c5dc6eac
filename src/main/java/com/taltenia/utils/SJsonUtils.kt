package com.taltenia.utils

import com.google.gson.JsonObject

object SJsonUtils {

    /**
     * Flat copy of a JSON object: strings, numbers and booleans keep their type, nested objects and
     * arrays become their JSON text, and null members are left out.
     */
    fun toHashMap(json: JsonObject?): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        json?.entrySet()?.forEach { (key, value) ->
            when {
                value == null || value.isJsonNull -> Unit
                value.isJsonPrimitive -> {
                    val p = value.asJsonPrimitive
                    map[key] = when {
                        p.isBoolean -> p.asBoolean
                        p.isNumber -> p.asNumber
                        else -> p.asString
                    }
                }
                else -> map[key] = value.toString()
            }
        }
        return map
    }
}
