/*
 * Holds the member-layer ids, display position and product lists for one product listing and
 * converts them to and from an Android Parcel. writeToParcel and CREATOR.createFromParcel must use
 * the same field order, because a Parcel has no field names.
 */
package com.taltenia.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Every constructor property is written into the parcel (by hand: kotlin-parcelize does not run in
 * this build). Fields stay nullable despite their empty defaults, so readers must still handle null.
 */
data class SProductListData(
    var memberLayerId: String? = "",
    var memberLayerGroupId: String? = "",
    val productMemberLayerId: String? = "",
    val productMemberLayerGroupId: String? = "",
    val subscribeMemberLayerId: String? = "",
    val subscribeMemberLayerGroupId: String? = "",
    val subscribeConfigShowPosition: Int? = 0,
    val subscribeProducts: List<SProductResp>? = emptyList(),
    val templateProducts: List<SProductResp>? = emptyList(),
    val promotionProducts: List<SProductResp>? = emptyList(),
    val recommendProduct: SProductResp? = null,
    val highPricePage: Boolean? = false
)  : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes six strings, then the position, three lists, the recommended product and the flag;
     * createFromParcel reads them back in exactly this order, so adding or moving a field means
     * changing both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(memberLayerId, memberLayerGroupId, productMemberLayerId, productMemberLayerGroupId,
            subscribeMemberLayerId, subscribeMemberLayerGroupId).forEach(dest::writeString)
        // writeValue, not writeInt, so a null position survives; it is read back with readValue
        // and cast to Int?.
        dest.writeValue(subscribeConfigShowPosition)
        listOf(subscribeProducts, templateProducts, promotionProducts).forEach(dest::writeTypedList)
        // writeTypedObject writes a presence marker first, so a null recommendProduct reads back
        // as null.
        dest.writeTypedObject(recommendProduct, flags)
        dest.writeValue(highPricePage)
    }

    companion object CREATOR : Parcelable.Creator<SProductListData> {
        /**
         * A list written as null comes back null from createTypedArrayList, not as an empty list.
         */
        override fun createFromParcel(p: Parcel) = SProductListData(p.readString(), p.readString(),
            p.readString(), p.readString(), p.readString(), p.readString(), p.readValue(null) as Int?,
            p.createTypedArrayList(SProductResp.CREATOR), p.createTypedArrayList(SProductResp.CREATOR),
            p.createTypedArrayList(SProductResp.CREATOR), p.readTypedObject(SProductResp.CREATOR),
            p.readValue(null) as Boolean?)

        override fun newArray(size: Int) = arrayOfNulls<SProductListData>(size)
    }
}
