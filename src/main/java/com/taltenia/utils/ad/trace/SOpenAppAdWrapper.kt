/*
 * Adapts an app-open ad to SAdWrapper; both properties delegate to the wrapped ad on each read.
 */
package com.taltenia.utils.ad.trace

import com.google.android.gms.ads.appopen.AppOpenAd

class SOpenAppAdWrapper(private val ad: AppOpenAd) : SAdWrapper() {

    override val adUnitId: String
        get() = ad.adUnitId

    override val responseInfo: SResponseInfoWrapper
        get() = SResponseInfoWrapper(ad.responseInfo)

}
