package com.taltenia.data

import android.os.Parcel
import android.os.Parcelable

/**
 * One store product: a coin pack (type 1) or a subscription (type 0, extendProductId starting with
 * "sub"). extendProductId is the Google Play product id; payConfigId / subscribeConfigId name the
 * server config the order is created against. price, displayPrice and originalPrice are plain
 * dollar amounts such as "4.99"; formattedPrice(2) are the store's localized prices, filled in on
 * the device. cycle: 1 week, 2 month, 3 quarter, 4 half year, 5 year.
 * contentId, styleType and positionId describe a recommendation slot (the store's product recommend).
 * Parcelable by hand (it travels in Bundles and inside SProductListData).
 */
data class SProductResp(
    val productId: String? = "",
    var extendProductId: String? = "",
    val externalProductId: String? = "",
    val displayExternalProductId: String? = "",
    val originalProductId: String? = "",
    val originalExtendProductId: String? = "",
    var payConfigId: String? = "",
    val payConfigName: String? = "",
    var subscribeConfigId: String? = "",
    val subscribeConfigName: String? = "",
    val operationConfigId: String? = "",
    val type: Int? = 1,
    val price: String? = "",
    val displayPrice: String? = "",
    val originalPrice: String? = "",
    var formattedPrice: String = "",
    var formattedPrice2: String? = "",
    val coinsBuy: Int? = 0,
    val coinsBonus: Int? = 0,
    val coinSuffixText: String? = "",
    val cycle: Int? = 0,
    var subscribeText: String? = "",
    var title: String? = "",
    val imageUrl: String? = "",
    val discount: Int? = null,
    val checked: Int? = 0,
    val gesture: Int? = 0,
    val cornerTip: Int? = 0,
    val marketingCopy: String? = "",
    val displayLimit: Boolean? = false,
    val contentId: String? = "",
    val styleType: Int? = null,
    val positionId: String? = "",
) : Parcelable {

    constructor(p: Parcel) : this(
        p.readString(), p.readString(), p.readString(), p.readString(), p.readString(),
        p.readString(), p.readString(), p.readString(), p.readString(), p.readString(),
        p.readString(), p.readValue(Int::class.java.classLoader) as Int?, p.readString(),
        p.readString(), p.readString(), p.readString() ?: "", p.readString(),
        p.readValue(Int::class.java.classLoader) as Int?, p.readValue(Int::class.java.classLoader) as Int?,
        p.readString(), p.readValue(Int::class.java.classLoader) as Int?, p.readString(), p.readString(),
        p.readString(), p.readValue(Int::class.java.classLoader) as Int?,
        p.readValue(Int::class.java.classLoader) as Int?, p.readValue(Int::class.java.classLoader) as Int?,
        p.readValue(Int::class.java.classLoader) as Int?, p.readString(),
        p.readValue(Boolean::class.java.classLoader) as Boolean?, p.readString(),
        p.readValue(Int::class.java.classLoader) as Int?, p.readString(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(productId, extendProductId, externalProductId, displayExternalProductId, originalProductId,
            originalExtendProductId, payConfigId, payConfigName, subscribeConfigId, subscribeConfigName,
            operationConfigId).forEach { dest.writeString(it) }
        dest.writeValue(type)
        listOf(price, displayPrice, originalPrice, formattedPrice, formattedPrice2).forEach { dest.writeString(it) }
        dest.writeValue(coinsBuy)
        dest.writeValue(coinsBonus)
        dest.writeString(coinSuffixText)
        dest.writeValue(cycle)
        listOf(subscribeText, title, imageUrl).forEach { dest.writeString(it) }
        listOf(discount, checked, gesture, cornerTip).forEach { dest.writeValue(it) }
        dest.writeString(marketingCopy)
        dest.writeValue(displayLimit)
        dest.writeString(contentId)
        dest.writeValue(styleType)
        dest.writeString(positionId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SProductResp> {
        override fun createFromParcel(source: Parcel): SProductResp = SProductResp(source)
        override fun newArray(size: Int): Array<SProductResp?> = arrayOfNulls(size)
    }
}
