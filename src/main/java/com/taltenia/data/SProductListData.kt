package com.taltenia.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property into the parcel. Fields stay nullable despite their
 * empty defaults, so readers must still handle null.
 */
@Parcelize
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
)  : Parcelable
