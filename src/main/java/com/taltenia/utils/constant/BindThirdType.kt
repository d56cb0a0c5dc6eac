/*
 * String codes for third-party account binding, with getName turning a code into its display name.
 */
package com.taltenia.utils.constant

object BindThirdType {
    const val Google = "1"
    const val Facebook = "2"
    const val Apple = "3"
    const val TikTok = "4"

    /**
     * Null, or any unrecognized code such as "5", yields an empty string.
     */
    fun getName(bindType: String?): String {
        bindType?.let {
            return when (it) {
                Google -> "Google"
                Facebook -> "Facebook"
                Apple -> "Apple"
                TikTok -> "TikTok"
                else -> ""
            }
        }
        return ""
    }
}
