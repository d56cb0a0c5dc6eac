/*
 * Adapts a native ad to SAdWrapper, taking adUnitId from its advertiser, or an empty string.
 */
package com.taltenia.utils.ad.trace

import com.google.android.gms.ads.nativead.NativeAd

class SNativeAdWrapper(private val ad: NativeAd) : SAdWrapper() {

    override val adUnitId: String
        get() = ad.advertiser ?: ""
    override val responseInfo: SResponseInfoWrapper
        get() = SResponseInfoWrapper(ad.responseInfo!!)

}
