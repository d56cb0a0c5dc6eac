package com.taltenia.utils

import android.content.Context
import com.valderen.video.app.R
import splitties.init.appCtx
import java.nio.charset.StandardCharsets

object SStringUtils {

    // 将字符串的 UTF-8 字节拼成 "{b1,b2,...,}" 形式的字符串
    fun buildInf2SN(){
        // 1. 将字符串转换为 UTF-8 编码的字节数组
        val bytes = "接口名称".toByteArray(StandardCharsets.UTF_8)
        // 2. 将字节数组转换为数字数组的字符串表示
        val builder = StringBuilder("{")
        for (b in bytes) {
            builder.append(b)
            builder.append(",")
        }
        builder.append("}")
    }
    /**
     * Converts a price string (including currency symbol) to a Float value.
     *
     * @param priceString The price string to convert.
     * @return The numeric value as Float, or null if no numeric value is found.
     */
    fun convertPriceToFloat(priceString: String): Float? {
        // 使用正则表达式提取字符串中的数字和小数点
        val regex = "[\\d.,]+".toRegex()  // 匹配数字、小数点或千分位逗号
        // Takes the first run of digits, dots and commas and strips the commas, so "$1,299.99"
        // gives 1299.99. Returns null when there is no run or the run does not parse, as with ".".
        val matchResult = regex.find(priceString)

        return matchResult?.value?.replace(",", "")?.toFloatOrNull()
    }

    /**
     * Extracts the currency symbol from a price string.
     *
     * @param priceString The price string to extract currency symbol from.
     * @return The currency symbol as String, or null if no currency symbol is found.
     */
    fun extractCurrencySymbol(priceString: String): String? {
        // 使用正则表达式提取字符串开头的货币符号
        val regex = "^[^\\d.,]+".toRegex()  // 匹配开头的非数字或符号
        // Only characters before the first digit, dot or comma count, so "US$ 9.99" gives "US$",
        // and "9.99 €" gives null.
        val matchResult = regex.find(priceString)

        return matchResult?.value?.trim()
    }

    fun getCycleTitle(context: Context, type: Int?): String {
        // A null or unknown type maps to s_error and never throws.
        val r: Int = when (type) {
            1 -> {
                R.string.s_weekly
            }

            2 -> {
                R.string.s_monthly
            }

            3 -> {
                R.string.s_3_months
            }

            4 -> {
                R.string.s_6_months
            }

            5 -> {
                R.string.s_yearly
            }

            else -> {
                R.string.s_error
            }
        }
        // If reading through the given context throws, the application context is used for the
        // same id.
        return try {
            context.resources.getString(r)
        } catch (e: Exception) {
            appCtx.resources.getString(r)
        }

    }

    fun getSafeString(context: Context?,sRi:Int):String{
       return try {
            // A null context falls back to the application context.
            context?.resources?.getString(sRi)?: appCtx.resources.getString(sRi)
        }catch (e:Exception){
            appCtx.resources.getString(sRi)
        }
    }

    fun getStrSecure(context: Context?,sRi:Int):String{
        return try {
            // Unlike getSafeString, a null context gives "" rather than the application context's
            // string.
            context?.resources?.getString(sRi)?:""
        }catch (e:Exception){
            appCtx.resources.getString(sRi)
        }
    }
}
