/*
 * Serializable attribution record whose string fields default to empty and whose status defaults
 * to 0; toMap flattens the record, plus the mutable adCallFrom, into a string map.
 */
package com.taltenia.data

import java.io.Serializable

data class SAttributionNewData(
    val channelNo: String? = "",
    val message: String? = "",
    val sereal_dplink: String? = "",//dplink
    val utmSource: String? = "",
    val status: Int? = 0,
    val campaignId: String? = "",
    val campaignName: String? = "",
    val adSetId: String? = "",
    val adSetName: String? = "",
    val adId: String? = "",//adid
    val adName: String? = "",
    val attributeTypePoint: String? = "",
    val language: String? = "",
    val adType: String? = "",
    val attributionType: String? = "",
    val chIdTime: String? = ""
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it, yet
     * toMap still includes it.
     */
    var adCallFrom: String = ""

    fun toMap(): Map<String, String> {
        // A null field is written as the text "null", because toString on a null nullable value
        // returns that; a status of 0 becomes "0".
        return mapOf(
            "channelNo" to channelNo.toString(),
            "message" to message.toString(),
            "sereal_dplink" to sereal_dplink.toString(),
            "utmSource" to utmSource.toString(),
            "status" to status.toString(),
            "campaignId" to campaignId.toString(),
            "adSetId" to adSetId.toString(),
            "adSetName" to adSetName.toString(),
            "adId" to adId.toString(),
            "adName" to adName.toString(),
            "attributeTypePoint" to attributeTypePoint.toString(),
            "language" to language.toString(),
            "adType" to adType.toString(),
            "attributionType" to attributionType.toString(),
            "chIdTime" to chIdTime.toString(),
            "adCallFrom" to adCallFrom
        )
    }
}
