/*
 * Adapts a rewarded ad to SAdWrapper, delegating unit id and response info to the wrapped ad.
 */
package com.taltenia.utils.ad.trace

import com.google.android.gms.ads.rewarded.RewardedAd

class SRewardedAdWrapper(private val ad: RewardedAd) : SAdWrapper() {

    override val adUnitId: String
        get() = ad.adUnitId
    override val responseInfo: SResponseInfoWrapper
        get() = SResponseInfoWrapper(ad.responseInfo)

}
