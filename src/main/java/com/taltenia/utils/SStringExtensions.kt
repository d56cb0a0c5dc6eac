/*
 * Appends query parameters to URL strings and checks email shape. highOpinionUrl and webUrl both
 * pick '&' or '?' by whether the base already has a '?', then append fixed name=value pairs in a
 * set order. webUrl takes its values from app, device, network, language and account helpers, and
 * passes only the device build fields and the token through encodeQueryValue.
 */
package com.taltenia.utils

import com.taltenia.utils.language.AppLanguageUtils
import java.net.URLEncoder
import java.util.TimeZone

fun String.highOpinionUrl(
    taskConfigId: String?,
    taskDetailId: Long?,
    taskId: String?,
    type: Int?,
    layerId: String?,
    maxNum: Int?,
    finishNum: Int?,
): String {
    // 检查基础 URL 是否已经有查询参数
    val separator = if (this.contains("?")) "&" else "?"

    // 构建最终 URL
    return buildString {
        // Each value is appended in its string form, so a null argument appears as the text null,
        // e.g. taskId = null gives taskId=null.
        append(this@highOpinionUrl)
        append(separator) // 添加适当的分隔符
        append("taskConfigId=")
        append(taskConfigId)
        append("&taskDetailId=")
        append(taskDetailId)
        append("&taskId=")
        append(taskId)
        append("&type=")
        append(type)
        append("&layerId=")
        append(layerId)
        append("&maxNum=")
        append(maxNum)
        append("&finishNum=")
        append(finishNum)
    }
}


// 定义邮箱格式正则表达式
fun String.isEmail(): Boolean {
    return Regex("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}").matches(this)
}

/**
 * Form-encodes the value as UTF-8, so a space becomes '+', e.g. 'Pixel 7' gives 'Pixel+7'. A null
 * value is encoded as the text null.
 */
private fun encodeQueryValue(value: Any?): String = URLEncoder.encode(value.toString(), "UTF-8")

fun String.webUrl(): String {
    // 检查基础 URL 是否已经有查询参数
    val separator = if (this.contains("?")) "&" else "?"

    // 构建最终 URL
    return buildString {
        append(this@webUrl)
        append(separator) // 添加适当的分隔符
        append("versionCode=")
        append(SAppUtil.getAppVersionCode())
        append("&channel=")
        append(SAppUtil.getUmChannel())
        append("&versionName=")
        append(SAppUtil.getAppVersionName())
        append("&platform=1")
        append("&osVersion=")
        append(encodeQueryValue(android.os.Build.VERSION.RELEASE))
        append("&brand=")
        append(encodeQueryValue(android.os.Build.BRAND))
        append("&model=")
        append(encodeQueryValue(android.os.Build.MODEL))
        append("&network=")
        append(SNetworkUtils.getNetworkType())
        append("&manufacturer=")
        append(encodeQueryValue(android.os.Build.MANUFACTURER))
        append("&language=")
        append(com.taltenia.utils.language.AppLanguageUtils.getSystemLanguage())
        append("&currentLanguage=")
        append(AppLanguageUtils.getAppLanguageService())
        append("&timeZone=")
        append(TimeZone.getDefault().id)
        append("&token=")
        append(encodeQueryValue(SAccountManager.getInstance().token))
        append("&uid=")
        append(SAccountManager.getInstance().member)
        append("&uCode=")
        append(SAccountManager.getInstance().userCode)
    }
}
